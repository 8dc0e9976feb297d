/*
 * Handles the two requests for linking an Alipay account: getAuthUrl asks the backend for
 * authorization data, and bindAlipay sends back an auth code under the bind service name. Both
 * build a string map, call ApiService through the inherited repository manager and return the
 * Observable without subscribing, so each request runs only when the caller subscribes to it.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.AlipayAuthBean;
import com.app.huadaxia.mvp.contract.BindAliPayContract;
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
public class BindAliPayModel extends BaseModel implements BindAliPayContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BindAliPayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<AlipayAuthBean>> getAuthUrl() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "service.app.user.getAliPayAuthorUrl");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAlipayData(params);
    }

    @Override
    public Observable<BaseResponse> bindAlipay(String authCode) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "service.app.user.bindAliPay");
        // The auth code is passed through unchanged. The result is typed only as a BaseResponse
        // with no typed payload.
        params.put("authCode", authCode);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(params);
    }
}
