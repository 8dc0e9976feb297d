/*
 * Serves as the data source for the push distance settings. Each request method builds a string
 * map whose service entry names the remote operation, sends it through the ApiService that the
 * repository manager supplies, and returns the reply as an RxJava Observable. Gson and Application
 * are filled in after construction and cleared in onDestroy.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.DistanceModelList;
import com.app.huadaxia.mvp.contract.SetPushDistanceContract;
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
public class SetPushDistanceModel extends BaseModel implements SetPushDistanceContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public SetPushDistanceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup. Neither request method reads these two fields, so clearing
        // them only drops the references.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> savePushDistance(String kilometer) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "service.app.push.message.setUserPushKilometer");
        // The kilometer text is sent exactly as received, with no parsing or range check. HashMap
        // accepts null values, so a null argument goes into the request as null.
        params.put("pushKilometer", kilometer);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(params);
    }

    @Override
    public Observable<BaseResponse<DistanceModelList>> getDistance() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "service.app.push.message.findPushKilometerTemplate");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getDistanceModel(params);
    }
}
