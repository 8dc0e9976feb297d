/*
 * Sends a shop application form to the server. applyShop copies the fields of the activity's
 * AddShopApplyBean into a String map under the shop application service. It posts the map through
 * the shared getBaseResponse call, whose untyped BaseResponse goes back to the caller.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.mvp.contract.ApplyShopContract;
import com.app.huadaxia.mvp.model.api.service.ApiService;
import com.app.huadaxia.mvp.ui.activity.user.store.ApplyShopActivity;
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
public class ApplyShopModel extends BaseModel implements ApplyShopContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ApplyShopModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    // 旧版开店申请表单；店铺等级只带选了的那一个（FieldMap 不收 null）
    @Override
    public Observable<BaseResponse> applyShop(ApplyShopActivity.AddShopApplyBean bean) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "shop.applyShopService.addShopApply");
        // Unlike the two level fields, these seven are put without checks. Each must be non-null
        // before applyShop is called, because @FieldMap rejects a null value.
        params.put("shopName", bean.shopName);
        params.put("mobileNumber", bean.mobileNumber);
        params.put("regionCodes", bean.regionCodes);
        params.put("areaName", bean.areaName);
        params.put("address", bean.address);
        params.put("lng", bean.lng);
        params.put("lat", bean.lat);
        if (bean.shopLevel != null) params.put("shopLevel", bean.shopLevel);
        if (bean.cakeShopLevel != null) params.put("cakeShopLevel", bean.cakeShopLevel);
        // The shared getBaseResponse call carries many requests, so the service entry is what sets
        // this one apart from the others sent through it.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(params);
    }
}
