/*
 * Builds request parameter maps for choosing a store and hands them to the ApiService obtained
 * from the repository manager inherited from BaseModel. Each call's Observable is returned without
 * subscribing. The store list and the shop assignment go through the map-based endpoints, while
 * area data and its timestamp are fetched by fixed file paths.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.StoreListBean;
import com.app.huadaxia.bean.cityPicker.ProvinceBean;
import com.app.huadaxia.mvp.contract.SelectStoreContract;
import com.app.huadaxia.mvp.model.api.service.ApiService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SelectStoreModel extends BaseModel implements SelectStoreContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SelectStoreModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after base teardown. None of the request methods in this
        // class read mGson or mApplication, so they do not depend on these fields.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<StoreListBean>> getShopList(Map<String,String> params) {
        // Writes into the caller's map, replacing any existing service or version entry. The map
        // must be non-null and mutable, or put throws.
        params.put("service","service.shopService.qryShopList");
        params.put("version","1.0.1");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getShopList(params);
    }

    @Override
    public Observable<List<ProvinceBean>> getAreaInfo() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAreaItem("hdx/files/system/regionFile.json");
    }

    @Override
    public Observable<BaseResponse> chooseShop(String jobId, String shopId, String pwd) {
        Map<String,String> params = new HashMap<>();
        params.put("service","service.appOrderService.appointShop");
        params.put("version","1.0.2");
        params.put("orderCode",jobId);
        params.put("shopAccountCode",shopId);
        params.put("password",pwd);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(params);
    }

    @Override
    public Observable<Object> getAreaVersion() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseArea("hdx/files/system/timestampFile.txt");
    }
}
