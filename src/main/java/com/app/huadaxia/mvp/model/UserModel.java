/*
 * Gives a fragment-scoped screen its data calls: profile summary, order counts, shop record
 * status, available balance and the ThirdCountBean count, plus one call that changes the business
 * status. Every method fills a fresh map with a service entry naming the backend operation, takes
 * ApiService from the repository manager, and returns the Observable without subscribing. The
 * model clears its injected Gson and Application in onDestroy.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.OrderCountInfoBean;
import com.app.huadaxia.bean.ShopRecordStatusBean;
import com.app.huadaxia.bean.ThirdCountBean;
import com.app.huadaxia.bean.UserCenterBean;
import com.app.huadaxia.mvp.contract.UserContract;
import com.app.huadaxia.mvp.model.api.service.ApiService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class UserModel extends BaseModel implements UserContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<UserCenterBean>> getUserCenterBean() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.shopMyInfo.getShopMyInfo");
        // Each call builds its own map, so no parameters carry over between requests made by this
        // model.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUserData(map);
    }

    @Override
    public Observable<BaseResponse<OrderCountInfoBean>> getMyOrderCountInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appQueryOrderService.getMyOrderCountInfo");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getMyOrderCountInfo(map);
    }

    @Override
    public Observable<BaseResponse<ShopRecordStatusBean>> getShopRecordStatus() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "shop.applyShopService.findShopInfo");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getShopRecordStatus(map);
    }

    @Override
    public Observable<BaseResponse> updateOrderNumStatus(String businessStatus) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.shopMyInfo.updateBusinessStatus");
        // The status string is passed through unchanged; this method does no checking of its
        // value.
        map.put("businessStatus", businessStatus);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    @Override
    public Observable<BaseResponse<String>> getAvailableBalance() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appOrderService.getAvailableBalance");
        // A fixed version entry is sent next to the service name, and the result is typed as a
        // plain string through getBaseResponseStr rather than as a bean.
        map.put("version", "1.0.2");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponseStr(map);
    }

    @Override
    public Observable<BaseResponse<ThirdCountBean>> getThirdCount() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.queryOrderService.getTripartiteOrderCount");
        // The isThird flag is always the string "1" for this count request.
        map.put("isThird", "1");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getThirdCount(map);
    }
}
