/*
 * Requests a balance recharge order from the server. charge puts the service name, a fixed type
 * and the amount into a String form map. It returns the ApiService.charge Observable, which sends
 * nothing until it is subscribed.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.AliPayBean;
import com.app.huadaxia.mvp.contract.ChargeActivtyContract;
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

/**
 * Balance top-up by Alipay: the server answers with the order string PayTask takes.
 */
@ActivityScope
public class ChargeActivtyModel extends BaseModel implements ChargeActivtyContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ChargeActivtyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        // Runs after the base cleanup, so the model keeps neither injected reference once
        // destroyed.
        this.mApplication = null;
    }

    /**
     * Posted to the online recharge path (ApiService.charge), like the bond top-up that
     * EarnestMoneyAddModel sends through charge2.
     */
    @Override
    public Observable<BaseResponse<AliPayBean>> charge(String money) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "finance.balance.addBalance");
        // The type is the constant "2" for every call from this model; the caller cannot change
        // it.
        map.put("type", "2");
        // The amount goes out exactly as the caller's string, so any formatting or range check has
        // to happen before charge is called.
        map.put("rechargeMoney", money);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).charge(map);
    }
}
