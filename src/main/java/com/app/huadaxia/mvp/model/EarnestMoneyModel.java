/*
 * Fetches the wallet for the earnest money screen through ApiService.getWallet. The form map holds
 * only the service name, and the WalletBean comes back inside a BaseResponse.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.WalletBean;
import com.app.huadaxia.mvp.contract.EarnestMoneyContract;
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
public class EarnestMoneyModel extends BaseModel implements EarnestMoneyContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EarnestMoneyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        // Runs after the base cleanup, so the model keeps no injected reference once destroyed.
        this.mApplication = null;
    }

    //同交易明细页的钱包请求
    @Override
    public Observable<BaseResponse<WalletBean>> getWallet() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appOrderService.getWallet");
        // Nothing is sent until the returned Observable is subscribed, and each new subscription
        // sends the request again.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getWallet(map);
    }
}
