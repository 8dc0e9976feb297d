package com.solnevel.mvpframe.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.huadaxia.BuildConfig;
import com.app.huadaxia.R;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import okhttp3.Request;

/**
 * 全局配置：服务器地址、请求令牌、网络错误提示、标题栏
 */
public final class GlobalConfiguration implements ConfigModule {
    /** 系统属性 huadaxia.base.url 可把请求指向另一台服务器，默认 BuildConfig.BASE_URL */
    public static final String BASE_URL_PROPERTY = "huadaxia.base.url";

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, BuildConfig.BASE_URL);
        builder.baseurl(baseUrl)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // 写死 BuildConfig.BASE_URL 的请求（版本更新）也发往配置的服务器
                    String url = chain.request().url().toString();
                    if (url.startsWith(BuildConfig.BASE_URL))
                        request.url(baseUrl + url.substring(BuildConfig.BASE_URL.length()));
                    if (AppLifecyclesImpl.loginBean != null && AppLifecyclesImpl.loginBean.getAccessToken() != null)
                        request.header("token", AppLifecyclesImpl.loginBean.getAccessToken());
                    return chain.proceed(request.build());
                })
                .responseErrorListener((ctx, t) -> ArmsUtils.snackbarText("网络异常，请稍后重试"));
    }

    @Override
    public void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // 标题栏：显示 setTitle 设置的标题，返回键关闭页面
                TextView title = activity.findViewById(R.id.toolbar_title);
                CharSequence text = activity.getTitle();
                if (title != null && text != null && !text.toString().equals(activity.getString(R.string.app_name)))
                    title.setText(text);
                View back = activity.findViewById(R.id.toolbar_back);
                if (back != null && !back.hasOnClickListeners()) back.setOnClickListener(v -> activity.onBackPressed());
            }

            @Override public void onActivityCreated(@NonNull Activity a, Bundle b) { }
            @Override public void onActivityResumed(@NonNull Activity a) { }
            @Override public void onActivityPaused(@NonNull Activity a) { }
            @Override public void onActivityStopped(@NonNull Activity a) { }
            @Override public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle b) { }
            @Override public void onActivityDestroyed(@NonNull Activity a) { }
        });
    }
}
