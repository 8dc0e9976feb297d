/*
 * Loads the wallet summary and the paged transaction history for the deal detail screen. Each
 * request builds its own form map keyed by a service name and returns an ApiService Observable.
 * getTransactionDetailList adds paging with a fixed page size and an optional trade-type filter.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.app.AppConstant;
import com.app.huadaxia.bean.DealDetailBean;
import com.app.huadaxia.bean.WalletBean;
import com.app.huadaxia.mvp.contract.DealDetailActivityContract;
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
public class DealDetailActivityModel extends BaseModel implements DealDetailActivityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DealDetailActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<WalletBean>> getWallet() {
        // The service name and the map match the wallet request in EarnestMoneyModel, so both
        // screens get the same WalletBean.
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appOrderService.getWallet");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getWallet(map);
    }

    /**
     * The first request comes before any tab is chosen, with tradeType null: @FieldMap refuses null
     * values, so tradeType is only put when present ("" asks for every type).
     */
    @Override
    public Observable<BaseResponse<DealDetailBean>> getTransactionDetailList(int page, String tradeType) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appOrderService.getTransactionDetailList");
        // The page is sent as given; for example, page 2 becomes "2".
        map.put("page", String.valueOf(page));
        // Rows is always AppConstant.PageSize, so every page of one list has the same size and
        // page numbers line up from call to call.
        map.put("rows", String.valueOf(AppConstant.PageSize));
        if (tradeType != null) {
            map.put("tradeType", tradeType);
        }
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getTransactionDetailList(map);
    }
}
