/*
 * Checks for location, external-storage write and external-storage read permissions, and asks the
 * user for them from either an activity or a fragment. isAuth builds a list of the permissions not
 * yet granted and uses it only to decide whether to ask. The request goes through PermissionUtil
 * with an RxPermissions instance bound to the same host and the caller's RxErrorHandler. The
 * result callbacks take no action, so callers learn nothing about the outcome from this class.
 */
package com.app.huadaxia.common;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest.permission;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class CheckPermission {
    /**
     * Returns at once when all three permissions are already granted; nothing is requested in that
     * case.
     */
    public static void isAuth(final FragmentActivity activity, RxErrorHandler mRxErrorHandler) {
        List<String> mPermissions = new ArrayList<>();
        if (!hasPermission(activity, permission.ACCESS_FINE_LOCATION)) {
            mPermissions.add(permission.ACCESS_FINE_LOCATION);
        }
        if (!hasPermission(activity, WRITE_EXTERNAL_STORAGE)) {
            mPermissions.add(WRITE_EXTERNAL_STORAGE);
        }
        if (!hasPermission(activity, READ_EXTERNAL_STORAGE)) {
            mPermissions.add(READ_EXTERNAL_STORAGE);
        }
        // Any missing permission triggers a request naming all three, so for example a missing
        // read permission alone still sends location, write and read together.
        if (mPermissions.size() > 0) {
            requestPermission(activity, mRxErrorHandler, permission.ACCESS_FINE_LOCATION, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);//请求定位和存储权限
        }
    }

    /**
     * checkCallingOrSelfPermission passes if either the calling process or this app holds the
     * permission, and only PERMISSION_GRANTED counts as true.
     */
    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The fragment must be attached, because getContext() returns null otherwise and this line
     * would throw NullPointerException.
     */
    public static boolean hasPermission(Fragment context, String permission) {
        return context.getContext().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Same flow as the activity version, but it checks permissions through the fragment's context
     * and requests them through it.
     */
    public static void isAuth(final Fragment fragment, RxErrorHandler mRxErrorHandler) {
        List<String> mPermissions = new ArrayList<>();
        if (!hasPermission(fragment, permission.ACCESS_FINE_LOCATION)) {
            mPermissions.add(permission.ACCESS_FINE_LOCATION);
        }
        if (!hasPermission(fragment, WRITE_EXTERNAL_STORAGE)) {
            mPermissions.add(WRITE_EXTERNAL_STORAGE);
        }
        if (!hasPermission(fragment, READ_EXTERNAL_STORAGE)) {
            mPermissions.add(READ_EXTERNAL_STORAGE);
        }
        if (mPermissions.size() > 0) {
            requestPermission(fragment, mRxErrorHandler, permission.ACCESS_FINE_LOCATION, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);//请求定位和存储权限
        }
    }

    /**
     * RxPermissions is built on the fragment passed in, so the request is tied to that fragment
     * rather than to its activity.
     */
    private static void requestPermission(Fragment fragment, RxErrorHandler mRxErrorHandler, String... permissionStr) {
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, new RxPermissions(fragment), mRxErrorHandler, permissionStr);
    }

    /**
     * Activity counterpart of the fragment request above, with the same varargs passed on
     * unchanged to PermissionUtil.
     */
    private static void requestPermission(FragmentActivity fragmentActivity, RxErrorHandler mRxErrorHandler, String... permissionStr) {
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }

        }, new RxPermissions(fragmentActivity), mRxErrorHandler, permissionStr);
    }

}
