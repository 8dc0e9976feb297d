/*
 * Builds request maps for the store management screen and sends them through the ApiService
 * obtained from the repository manager. Each method puts a "service" key naming the backend
 * operation into a new HashMap, adds its own fields and returns the Retrofit Observable. Nothing
 * is sent until the caller subscribes to that Observable. Gson and Application are set by field
 * injection after the constructor runs, and are dropped again in onDestroy.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.StoreInfoBean;
import com.app.huadaxia.mvp.contract.StoreMannageContract;
import com.app.huadaxia.mvp.model.api.service.ApiService;
import com.app.huadaxia.mvp.ui.activity.user.store.StoreMannageActivity;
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
public class StoreMannageModel extends BaseModel implements StoreMannageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StoreMannageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Releases the injected references when the activity-scoped model is torn down, so it no
     * longer keeps the Application reachable.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<StoreInfoBean>> getStoreInfo() {
        Map<String, String> param = new HashMap<>();
        param.put("service", "service.shopApplyIntall.getShopIndex");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getStoreInfo(param);
    }

    @Override
    public Observable<BaseResponse> updateShopIndexNameOrArea(StoreMannageActivity.UpdateShopParam shopParam) {
        Map<String, String> param = new HashMap<>();
        param.put("service", "service.shopApplyIntall.updateShopIndexNameOrArea");
        param.put("isNameOrArea", "1");
        param.put("shopName", shopParam.shopName);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(param);
    }

    @Override
    public Observable<BaseResponse> updateShopExplain(String shopExplain) {
        Map<String, String> param = new HashMap<>();
        param.put("service", "service.shopApplyIntall.updateShopExplain");
        param.put("shopExplain", shopExplain);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(param);
    }


}
