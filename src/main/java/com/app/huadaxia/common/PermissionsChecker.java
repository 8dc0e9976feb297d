/*
 * Tests whether a context still lacks runtime permissions. PERMISSIONS is the shared list that
 * Init.checkPermission requests.
 */
package com.app.huadaxia.common;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 权限管理
 */
public class PermissionsChecker {
    private final Context context;
    public static final String[] PERMISSIONS = new String[]{
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.CALL_PHONE
    };

    public PermissionsChecker(Context context) {
        this.context = context;
    }

    /**
     * Stops at the first denied permission and returns true; an empty argument list returns false.
     */
    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    private boolean lacksPermission(String permission) {
        // Only PERMISSION_DENIED counts as lacking; every other result counts as granted.
        return ContextCompat.checkSelfPermission(this.context, permission) == PackageManager.PERMISSION_DENIED;
    }
}
