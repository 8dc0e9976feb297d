package com.solnevel.xlibs.util;

import android.widget.Toast;

import com.solnevel.xlibs.XFrame;

public class ToastUtil {
    public static void showToast(String msg) {
        Toast.makeText(XFrame.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
