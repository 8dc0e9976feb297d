// Stands in for MVPArms' BaseApplication: runs the manifest's ConfigModules and builds the AppComponent
package com.jess.arms.base;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.ManifestParser;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application implements App {
    private List<ConfigModule> mModules;
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private AppComponent mAppComponent;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mModules = ManifestParser.parse(base);
        for (ConfigModule module : mModules) module.injectAppLifecycle(base, mAppLifecycles);
        for (AppLifecycles lifecycle : mAppLifecycles) lifecycle.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        List<ActivityLifecycleCallbacks> callbacks = new ArrayList<>();
        for (ConfigModule module : mModules) {
            module.applyOptions(this, builder);
            module.injectActivityLifecycle(this, callbacks);
        }
        mAppComponent = builder.build().appComponent(this);
        AppManager.getAppManager().init(this);
        // Only the modules' callbacks are registered, not the library's own activity and fragment
        // lifecycle handlers, so BaseActivity and BaseFragment inject themselves in this stub.
        for (ActivityLifecycleCallbacks callback : callbacks) registerActivityLifecycleCallbacks(callback);
        for (AppLifecycles lifecycle : mAppLifecycles) lifecycle.onCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (AppLifecycles lifecycle : mAppLifecycles) lifecycle.onTerminate(this);
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
