// Stands in for RxPermissions: asks Android for permissions through a headless fragment and emits each result
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

public class RxPermissions {
    private final FragmentActivity mActivity;
    private final Fragment mFragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.mActivity = activity;
        this.mFragment = null;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.mActivity = null;
        this.mFragment = fragment;
    }

    public boolean isGranted(String permission) {
        Context context = mActivity != null ? mActivity : mFragment.requireContext();
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the permissions; emits one Permission per name once Android answers, then completes. */
    public Observable<Permission> requestEach(String... permissions) {
        FragmentManager manager = mActivity != null ? mActivity.getSupportFragmentManager() : mFragment.getChildFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.mPermissions = permissions;
        manager.beginTransaction().add(fragment, null).commitAllowingStateLoss();
        return fragment.mResults;
    }

    public static class Permission {
        public final String name;
        public final boolean granted;
        public final boolean shouldShowRequestPermissionRationale;

        Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
            this.name = name;
            this.granted = granted;
            this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
        }
    }

    /** Sends the request once it is added, and takes the answer. */
    public static class RequestFragment extends Fragment {
        String[] mPermissions;
        final ReplaySubject<Permission> mResults = ReplaySubject.create();

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mPermissions != null) requestPermissions(mPermissions, 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            for (int i = 0; i < permissions.length; i++) {
                mResults.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED,
                        shouldShowRequestPermissionRationale(permissions[i])));
            }
            mResults.onComplete();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
