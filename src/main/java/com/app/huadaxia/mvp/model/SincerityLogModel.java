/*
 * Fetches the shop's sincerity log through ApiService.getSincerityLog. The form map holds only the
 * service name, so no shop code or page number is sent and every call makes the same request.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.SincerityBean;
import com.app.huadaxia.mvp.contract.SincerityLogContract;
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
public class SincerityLogModel extends BaseModel implements SincerityLogContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SincerityLogModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        // Runs after the base cleanup, so the model keeps no injected reference once destroyed.
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<SincerityBean>> getSincerityLog() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.shopMyInfo.getSincerityLog");
        // Nothing is sent until the returned Observable is subscribed, and each new subscription
        // sends the request again.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getSincerityLog(map);
    }
}
