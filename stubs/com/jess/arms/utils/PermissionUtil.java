// Stands in for MVPArms' PermissionUtil: asks for the permissions not yet granted and reports the outcome
package com.jess.arms.utils;

import androidx.annotation.NonNull;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public final class PermissionUtil {
    private PermissionUtil() {}

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    public static void requestPermission(RequestPermission callback, RxPermissions rxPermissions, RxErrorHandler errorHandler, String... permissions) {
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) if (!rxPermissions.isGranted(permission)) needed.add(permission);
        if (needed.isEmpty()) {
            callback.onRequestPermissionSuccess();
            return;
        }
        rxPermissions.requestEach(needed.toArray(new String[0])).buffer(needed.size())
                .subscribe(new ErrorHandleSubscriber<List<RxPermissions.Permission>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull List<RxPermissions.Permission> results) {
                        List<String> denied = new ArrayList<>();
                        List<String> neverAgain = new ArrayList<>();
                        for (RxPermissions.Permission p : results) {
                            if (!p.granted) (p.shouldShowRequestPermissionRationale ? denied : neverAgain).add(p.name);
                        }
                        // Only one callback fires here: when some permissions are denied and
                        // others blocked for good, only the never-again list is reported, while
                        // MVPArms calls both failure callbacks, each with its own list.
                        if (!neverAgain.isEmpty()) callback.onRequestPermissionFailureWithAskNeverAgain(neverAgain);
                        else if (!denied.isEmpty()) callback.onRequestPermissionFailure(denied);
                        else callback.onRequestPermissionSuccess();
                    }
                });
    }
}
