package com.solnevel.mvpframe.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.app.huadaxia.BuildConfig;
import com.app.huadaxia.bean.LoginBean;
import com.app.huadaxia.bean.UserCenterBean;
import com.app.huadaxia.bean.WindowStatus;
import com.app.huadaxia.service.FloatWindowService;
import com.hjq.toast.ToastUtils;
import com.solnevel.xlibs.XFrame;
import com.jess.arms.base.delegate.AppLifecycles;
import com.solnevel.xlibs.cache.XCache;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

import timber.log.Timber;

/**
 * 应用启动：恢复登录与悬浮窗状态
 */
public class AppLifecyclesImpl implements AppLifecycles {
    public static LoginBean loginBean;
    public static UserCenterBean userCenterBean;
    public static WindowStatus windowStatus = new WindowStatus();
    public static Intent windowServiceIntent;
    private static Application application;

    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    @Override
    public void onCreate(@NonNull Application app) {
        application = app;
        if (BuildConfig.LOG_DEBUG) Timber.plant(new Timber.DebugTree());
        ToastUtils.init(app);
        XFrame.init(app);
        loginBean = (LoginBean) XCache.get(app).getAsObject("USER_INFO");
        WindowStatus status = (WindowStatus) XCache.get(app).getAsObject("WINDOW_STATUS");
        windowStatus = status != null ? status : new WindowStatus();
        windowServiceIntent = new Intent(app, FloatWindowService.class);
    }

    @Override
    public void onTerminate(@NonNull Application app) {
    }

    /**
     * 同意隐私政策后开启崩溃记录：写入 files/crash.log，再交给原处理器
     */
    public static void startCrashReport() {
        Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            try (PrintWriter w = new PrintWriter(new FileWriter(new File(application.getFilesDir(), "crash.log"), true))) {
                e.printStackTrace(w);
            } catch (Exception ignored) {
            }
            if (next != null) next.uncaughtException(t, e);
        });
    }
}
