/*
 * Backs the main activity with requests sent through the ApiService from the repository manager:
 * version check, push client id registration, region file and timestamp downloads, the shop's
 * record status, and one order's details. Service calls post a map keyed by 'service' plus their
 * own fields, while the region calls fetch fixed file paths instead. setCid sends the same fields
 * as LoginModel.setCid, but takes the id as an argument instead of reading Variable.Cid.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.OrderDetailInfoBean;
import com.app.huadaxia.bean.ShopRecordStatusBean;
import com.app.huadaxia.bean.VersionBean;
import com.app.huadaxia.bean.cityPicker.ProvinceBean;
import com.app.huadaxia.mvp.contract.MainContract;
import com.app.huadaxia.mvp.model.api.service.ApiService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.SystemUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<VersionBean>> getVersion() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.system.getVersion");
        // Every version query sends the fixed type "1".
        map.put("type", "1");
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getVersion(map);
    }


    @Override
    public Observable<BaseResponse> setCid(String Cid) {

        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appLoginService.setUserCid");
        // A null id becomes an empty string, so the cid key is always present.
        map.put("cid", Cid == null ? "" : Cid);
        map.put("mobileSystem", "1");
        map.put("mobileManufacturer", SystemUtils.getDeviceBrand());
        // Joins model and OS version; a model X on version 10 gives "X Android 10".
        map.put("mobileModel", SystemUtils.getSystemModel() + " Android " + SystemUtils.getSystemVersion());
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    @Override
    public Observable<Object> getAreaVersion() {
        // Same fixed timestamp path as HomeModel.getAreaVersion. The Object result is left for the
        // caller to interpret.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseArea("hdx/files/system/timestampFile.txt");
    }

    @Override
    public Observable<List<ProvinceBean>> getAreaInfo() {
        // Same region file as HomeModel.getAreaInfo, returned as a bare province list rather than
        // inside a BaseResponse.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAreaItem("hdx/files/system/regionFile.json");
    }

    @Override
    public Observable<BaseResponse<ShopRecordStatusBean>> getShopMyInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.shopMyInfo.getShopMyInfo");
        // Only the service name is sent; the backend works out which shop is meant without an id
        // in this map.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getShopRecordStatus(map);
    }

    @Override
    public Observable<BaseResponse<OrderDetailInfoBean>> getOrderDetailInfo(String orderCode) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appQueryOrderService.getOrderInfo");
        // orderCode is passed on as given; MessageModel.getOrderDetailInfo builds the identical
        // request.
        map.put("orderCode", orderCode);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getOrderDetailInfo(map);
    }
}
