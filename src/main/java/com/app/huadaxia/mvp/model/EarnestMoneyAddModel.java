/*
 * Activity-scoped model whose four request methods each build a new string map, set a service key
 * naming a backend bond operation, and send it through an ApiService method from the repository
 * manager. addBond and getBondToBalance send the same amount and password keys under different
 * service names and return a bare BaseResponse. addBondByAliPay sends only bondMoney and a type,
 * returning an AliPayBean through charge2, and getEarnestMoneyLevel reads an
 * EarnestMoneyLevelBean. None keeps state or subscribes.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.AliPayBean;
import com.app.huadaxia.bean.EarnestMoneyLevelBean;
import com.app.huadaxia.mvp.contract.EarnestMoneyAddContract;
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
public class EarnestMoneyAddModel extends BaseModel implements EarnestMoneyAddContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EarnestMoneyAddModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<EarnestMoneyLevelBean>> getEarnestMoneyLevel() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.shopService.getShopMinBond");
        map.put("version", "1.0.1");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getEarnestMoneyLevel(map);
    }

    @Override
    public Observable<BaseResponse> addBond(String money, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.app.bondService.addBond");
        map.put("version", "1.0.1");
        // The amount goes under expenditureAmount and the password under payPwd unchanged; a null
        // argument is stored as a null map value, since HashMap permits it.
        map.put("expenditureAmount", money);
        map.put("payPwd", password);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    @Override
    public Observable<BaseResponse<AliPayBean>> addBondByAliPay(String bondMoney) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "finance.bond.addBond");
        // Unlike the other three calls, this one sends no version key and uses bondMoney instead
        // of expenditureAmount for the amount.
        map.put("type", "2");
        map.put("bondMoney", bondMoney);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).charge2(map);
    }

    @Override
    public Observable<BaseResponse> getBondToBalance(String money, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.app.bondService.getBond");
        map.put("version", "1.0.1");
        map.put("expenditureAmount", money);
        map.put("payPwd", password);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }
}
