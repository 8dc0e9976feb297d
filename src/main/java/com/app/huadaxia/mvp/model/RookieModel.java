/*
 * Fetches the shop record status for RookieContract by sending a map whose only key is "service",
 * set to shop.applyShopService.findShopInfo, and returns the Observable unsubscribed.
 * RegisterModel.ShopRecordStatusModel builds the same request, so a change to the service name
 * must be made in both places. Gson and Application are injected but read by no method, and they
 * are cleared in onDestroy.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.ShopRecordStatusBean;
import com.app.huadaxia.mvp.contract.RookieContract;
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
public class RookieModel extends BaseModel implements RookieContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RookieModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<ShopRecordStatusBean>> getShopRecordStatus() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "shop.applyShopService.findShopInfo");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getShopRecordStatus(params);
    }
}
