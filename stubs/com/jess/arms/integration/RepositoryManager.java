// Stands in for MVPArms' RepositoryManager: creates each Retrofit service once
package com.jess.arms.integration;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

public class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    public RepositoryManager(Retrofit retrofit) {
        this.mRetrofit = retrofit;
    }

    @NonNull
    @Override
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        Object s = mServices.get(service);
        // Services stay in a HashMap for the manager's life; MVPArms uses a size-bounded cache.
        if (s == null) mServices.put(service, s = mRetrofit.create(service));
        return service.cast(s);
    }
}
