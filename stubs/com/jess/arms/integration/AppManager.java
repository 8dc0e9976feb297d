// Stands in for MVPArms' AppManager: keeps the open activities (through ActivityLifecycleCallbacks)
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AppManager implements Application.ActivityLifecycleCallbacks {
    private static final AppManager sAppManager = new AppManager();
    private final List<Activity> mActivityList = new ArrayList<>();
    private Application mApplication;

    private AppManager() {}

    public static AppManager getAppManager() {
        return sAppManager;
    }

    public void init(Application application) {
        this.mApplication = application;
        mActivityList.clear();
        application.registerActivityLifecycleCallbacks(this);
    }

    @Nullable
    public Activity getTopActivity() {
        return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
    }

    @Nullable
    public Activity findActivity(Class<?> activityClass) {
        for (Activity activity : mActivityList) if (activity.getClass() == activityClass) return activity;
        return null;
    }

    public void killActivity(Class<?> activityClass) {
        for (Activity activity : new ArrayList<>(mActivityList)) if (activity.getClass() == activityClass) activity.finish();
    }

    /** Finishes every activity but those of the given classes. */
    public void killAll(Class<?>... excludeActivityClasses) {
        List<Class<?>> excludes = Arrays.asList(excludeActivityClasses);
        for (Activity activity : new ArrayList<>(mActivityList)) if (!excludes.contains(activity.getClass())) activity.finish();
    }

    public void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top != null) {
            top.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
        }
    }

    public void showToast(String message) {
        Activity top = getTopActivity();
        // The message shows as a Toast over the top activity, or over the application when no
        // activity is open; MVPArms' AppManager shows a Snackbar in the top activity instead.
        Toast.makeText(top != null ? top : mApplication, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        mActivityList.add(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        mActivityList.remove(activity);
    }

    @Override public void onActivityStarted(@NonNull Activity activity) {}
    @Override public void onActivityResumed(@NonNull Activity activity) {}
    @Override public void onActivityPaused(@NonNull Activity activity) {}
    @Override public void onActivityStopped(@NonNull Activity activity) {}
    @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}
}
