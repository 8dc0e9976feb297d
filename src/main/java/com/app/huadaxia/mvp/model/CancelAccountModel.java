/*
 * Activity-scoped model that issues two account requests through the repository manager's Retrofit
 * ApiService, each as a map of form parameters whose service key selects the backend operation.
 * Both return the Observable from getBaseResponse unchanged, and nothing here subscribes to it.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.mvp.contract.CancelAccountContract;
import com.app.huadaxia.mvp.model.api.service.ApiService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CancelAccountModel extends BaseModel implements CancelAccountContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CancelAccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> CancelAccount() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.userRegisterService.cancellation");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    @Override
    public Observable<BaseResponse> logout(String cid) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appLoginService.loginOut");
        // A null cid is sent as an empty string so the map never holds a null value; for example
        // logout(null) sends cid as an empty value alongside the service key.
        map.put("cid", cid == null ? "" : cid);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }
}
