/*
 * Serves the store picture wall. qryOrderPictureList loads one page of a shop's order pictures,
 * and updateShopFabulous sends a vote of the given type for one order. Both build a String form
 * map keyed by a service name and return the ApiService Observable; StoreDetailInfoModel builds
 * the same two requests.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.ShopFabulousBean;
import com.app.huadaxia.bean.ShopFrontInfoImgBean;
import com.app.huadaxia.mvp.contract.StoreDetailInfoImgsContract;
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
public class StoreDetailInfoImgsModel extends BaseModel implements StoreDetailInfoImgsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StoreDetailInfoImgsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        // Cleared after the base cleanup, so neither injected reference outlives the model.
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<ShopFrontInfoImgBean>> qryOrderPictureList(String shopCode, int page, int rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "service.shopService.qryOrderPictureList");
        params.put("shopCode", shopCode);
        // Unlike the news lists, rows comes from the caller instead of AppConstant.PageSize; for
        // example, page 1 with rows 20 sends "1" and "20".
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(rows));
        return mRepositoryManager.obtainRetrofitService(ApiService.class).qryOrderPictureList(params);
    }

    // type "1" 赞, "0" 踩; the answer holds the new counts of that order picture
    @Override
    public Observable<BaseResponse<ShopFabulousBean>> updateShopFabulous(String orderCode, String type) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "service.shopService.updateShopFabulous");
        // The picture is addressed by its order code, not the shop code, so each vote is tied to
        // one order.
        params.put("orderCode", orderCode);
        // The type string is passed through unchecked, so the caller must supply a value the
        // server accepts.
        params.put("type", type);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).updateShopFabulous(params);
    }
}
