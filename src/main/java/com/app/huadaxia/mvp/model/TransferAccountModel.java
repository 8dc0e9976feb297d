/*
 * Issues the requests behind a transfer to another account: fetching the available balance,
 * looking up the receiving account by user name, and submitting the transfer. Each method builds a
 * fresh string map with a "service" entry and returns the ApiService Observable unsubscribed, so
 * the caller controls threading and when the request runs.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.TransferAccountBean;
import com.app.huadaxia.mvp.contract.TransferAccountContract;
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
public class TransferAccountModel extends BaseModel implements TransferAccountContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TransferAccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Nulls the injected fields only after BaseModel's own onDestroy has run.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    //与提现页相同的可用余额
    @Override
    public Observable<BaseResponse<String>> getAvailableBalance() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appOrderService.getAvailableBalance");
        // Only this request adds a "version" entry. The balance arrives as a plain String in the
        // response data rather than as a bean.
        map.put("version", "1.0.2");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponseStr(map);
    }

    @Override
    public Observable<BaseResponse<TransferAccountBean>> queryTransferAccount(String userName) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.app.transferService.queryTransferAccount");
        // The user name is put in unchanged; the map holds no other lookup criteria.
        map.put("userName", userName);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryTransferAccount(map);
    }

    /**
     * The note may be empty; it is sent as typed.
     */
    @Override
    public Observable<BaseResponse> transferMoney(String accountCode, String money, String remark, String payPwd) {
        // All four values are put in unchanged as strings, so the amount keeps whatever format the
        // caller gives it, e.g. "10.50" is sent as "10.50".
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.app.transferService.transfer");
        map.put("accountCode", accountCode);
        map.put("transferAmount", money);
        map.put("remark", remark);
        map.put("payPwd", payPwd);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }
}
