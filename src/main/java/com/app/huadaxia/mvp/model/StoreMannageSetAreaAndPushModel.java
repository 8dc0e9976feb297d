/*
 * Builds form-field requests for a store's delivery area and push-frequency settings and returns
 * them as RxJava Observables without subscribing. Each method fills a fresh map whose "service"
 * entry names the backend operation, then passes it to the ApiService obtained from the repository
 * manager. The two reads use typed endpoints, and the two writes share the generic getBaseResponse
 * endpoint. No network work happens until a caller subscribes to the returned Observable.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.StorePushCountBean;
import com.app.huadaxia.bean.StoreSendAreaBean;
import com.app.huadaxia.mvp.contract.StoreMannageSetAreaAndPushContract;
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
public class StoreMannageSetAreaAndPushModel extends BaseModel implements StoreMannageSetAreaAndPushContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StoreMannageSetAreaAndPushModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<StoreSendAreaBean>> getSendArea() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "service.shopApplyState.getSendArea");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getSendArea(params);
    }

    @Override
    public Observable<BaseResponse<StorePushCountBean>> getPushCount() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "service.app.push.message.getPushFrequency");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPushCount(params);
    }

    @Override
    public Observable<BaseResponse> setDistance(Integer kilometre, String pushFrequencyCode) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "service.shopApplyState.updateSendArea");
        params.put("kilometre", String.valueOf(kilometre));
        params.put("pushFrequencyCode", pushFrequencyCode);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(params);
    }

    @Override
    public Observable<BaseResponse> setPushCount(String pushFrequencyCode) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "service.app.push.message.setPushFrequency");
        params.put("pushFrequencyCode", pushFrequencyCode);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(params);
    }
}
