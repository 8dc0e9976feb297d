/*
 * Activity-scoped model for withdrawal-related requests. Each method builds a fresh map of string
 * parameters, sets a service key naming the backend operation, and passes it to an ApiService
 * method obtained from the repository manager. The ApiService method chosen fixes the response
 * type: a bare BaseResponse, or one holding UserInfoBean, a String, or ServiceChargeBean. No
 * method keeps state between calls, and none subscribes to the returned Observable.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.ServiceChargeBean;
import com.app.huadaxia.bean.UserInfoBean;
import com.app.huadaxia.mvp.contract.CashOutActivityContract;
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
public class CashOutActivityModel extends BaseModel implements CashOutActivityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CashOutActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> cashOut(String money, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.app.applyWithdrawService.withdrawApply");
        // The amount and payment password are passed through as given; a HashMap accepts null
        // values, so a null argument reaches the service call as is.
        map.put("withdrawAmount", money);
        map.put("payPwd", password);
        map.put("version", "1.0.1");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.app.user.getUser");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUserInfo(map);
    }

    @Override
    public Observable<BaseResponse<String>> getAvailableBalance() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appOrderService.getAvailableBalance");
        // This request and cashOut each add their own version value beside the service key, while
        // getUserInfo and getServiceCharge send the service key alone.
        map.put("version", "1.0.2");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponseStr(map);
    }

    @Override
    public Observable<BaseResponse<ServiceChargeBean>> getServiceCharge() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.payService.marginAllocation");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getServiceCharge(map);
    }
}
