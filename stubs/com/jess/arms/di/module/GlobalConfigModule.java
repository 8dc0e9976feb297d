// Stands in for MVPArms' GlobalConfigModule (with its App/Client modules): options from the ConfigModules, and the objects built from them
package com.jess.arms.di.module;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GlobalConfigModule {
    private final Builder mOptions;

    private GlobalConfigModule(Builder options) {
        this.mOptions = options;
    }

    public static Builder builder() {
        return new Builder();
    }

    public AppComponent appComponent(Application application) {
        Gson gson = new Gson();
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        for (Interceptor interceptor : mOptions.interceptors) client.addInterceptor(interceptor);
        OkHttpClient okHttpClient = client.build();
        // No default base URL is supplied here, so a module that never calls baseurl makes
        // Retrofit's builder throw on null, while MVPArms falls back to a default URL.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(mOptions.baseUrl).client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        IRepositoryManager repositoryManager = new RepositoryManager(retrofit);
        RxErrorHandler rxErrorHandler = RxErrorHandler.builder().with(application)
                .responseErrorListener(mOptions.responseErrorListener).build();
        ImageLoader imageLoader = new ImageLoader(new GlideImageLoaderStrategy());
        return new AppComponent() {
            @Override public Application application() { return application; }
            @Override public IRepositoryManager repositoryManager() { return repositoryManager; }
            @Override public Gson gson() { return gson; }
            @Override public RxErrorHandler rxErrorHandler() { return rxErrorHandler; }
            @Override public ImageLoader imageLoader() { return imageLoader; }
            @Override public AppManager appManager() { return AppManager.getAppManager(); }
            @Override public OkHttpClient okHttpClient() { return okHttpClient; }
        };
    }

    public static final class Builder {
        private String baseUrl;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private ResponseErrorListener responseErrorListener;

        private Builder() {}

        public Builder baseurl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            this.interceptors.add(interceptor);
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
