/*
 * Holds no state of its own. Binding returns a plain Binder with no methods, and on destroy it
 * closes the port of every printer manager that still reports a connection.
 */
package com.app.huadaxia.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.example.lib_printer.DeviceConnFactoryManager;

/**
 * 打印服务：打印机设置页可启动或绑定它；服务结束时断开仍连着的蓝牙打印机
 */
public class PrinterService extends Service {
    private final IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        for (DeviceConnFactoryManager manager : DeviceConnFactoryManager.getDeviceConnFactoryManagers().values()) {
            if (manager.getConnState()) manager.closePort();
        }
        super.onDestroy();
    }
}
