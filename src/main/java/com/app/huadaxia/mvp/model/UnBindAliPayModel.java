/*
 * Reads and removes the Alipay account linked to the user. Neither method takes an argument, so
 * each request carries nothing but its "service" key. getAliInfo returns the account details as an
 * AlipayAuthBean, while unbindAlipay returns a plain BaseResponse. The injected Gson and
 * Application are released in onDestroy.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.AlipayAuthBean;
import com.app.huadaxia.mvp.contract.UnBindAliPayContract;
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
public class UnBindAliPayModel extends BaseModel implements UnBindAliPayContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public UnBindAliPayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseResponse> unbindAlipay() {
        Map<String, String> param = new HashMap<>();
        param.put("service", "service.app.user.unbindAlipay");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(param);

    }

    @Override
    public Observable<BaseResponse<AlipayAuthBean>> getAliInfo() {
        Map<String, String> param = new HashMap<>();
        param.put("service", "service.app.user.getUserAlipayInfo");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAlipayData(param);
    }


}
