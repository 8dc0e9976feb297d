/*
 * Loads the data for the store application screen. getShopData sends a string map holding only a
 * service name through ApiService and returns the reply as an RxJava Observable. Gson and
 * Application are injected into fields after construction and released in onDestroy.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.StoreApplyBean;
import com.app.huadaxia.mvp.contract.StoreApplyContract;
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
public class StoreApplyModel extends BaseModel implements StoreApplyContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public StoreApplyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<StoreApplyBean>> getShopData() {
        Map<String, String> params = new HashMap<>();
        // The map holds only the service name and no shop identifier.
        params.put("service", "shop.applyShopService.findApplyShopInfo");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getShopDetail(params);
    }
}
