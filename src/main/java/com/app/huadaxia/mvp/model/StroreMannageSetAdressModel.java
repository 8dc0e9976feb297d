/*
 * Supplies the store address screen with region data and saves a new store location.
 * updateShopIndexNameOrArea posts to the same backend operation as the name update, but with
 * isNameOrArea "2" and the address fields. getAreaInfo fetches a fixed region file and parses it
 * into ProvinceBean objects. getAreaVersion fetches a fixed timestamp file and returns it as an
 * untyped Object. All calls go through the ApiService obtained from the repository manager.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.cityPicker.ProvinceBean;
import com.app.huadaxia.mvp.contract.StroreMannageSetAdressContract;
import com.app.huadaxia.mvp.model.api.service.ApiService;
import com.app.huadaxia.mvp.ui.activity.user.store.StoreMannageActivity;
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
public class StroreMannageSetAdressModel extends BaseModel implements StroreMannageSetAdressContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StroreMannageSetAdressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseResponse> updateShopIndexNameOrArea(StoreMannageActivity.UpdateShopParam shopParam) {
        Map<String, String> param = new HashMap<>();
        param.put("service", "service.shopApplyIntall.updateShopIndexNameOrArea");
        param.put("isNameOrArea", "2");
        param.put("area", shopParam.area);
        param.put("areaAddress", shopParam.areaAddress);
        param.put("address", shopParam.address);
        // The coordinates are optional: a null lng or lat leaves its key out, so an address
        // without a map position can still be submitted. area, areaAddress and address are always
        // put, even when they are null.
        if (shopParam.lng != null) param.put("lng", shopParam.lng);
        if (shopParam.lat != null) param.put("lat", shopParam.lat);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(param);
    }

    @Override
    public Observable<List<ProvinceBean>> getAreaInfo() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAreaItem("hdx/files/system/regionFile.json");
    }

    @Override
    public Observable<Object> getAreaVersion() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseArea("hdx/files/system/timestampFile.txt");
    }


}
