/*
 * Fetches the appeal details of one order for the after-sale status screen. getOrderAppealInfo
 * builds a String form map with the service name, a version and the order code. It sends the map
 * through the ApiService Retrofit interface it gets from the repository manager, and the caller
 * subscribes to the returned Observable.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.OrderAppealInfoBean;
import com.app.huadaxia.mvp.contract.AfterSaleStatusContract;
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
public class AfterSaleStatusModel extends BaseModel implements AfterSaleStatusContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AfterSaleStatusModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first; then the injected fields are cleared so the model holds no
        // reference to them.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<OrderAppealInfoBean>> getOrderAppealInfo(String orderCode) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "service.app.orderAppealService.getOrderAppealInfo");
        params.put("version", "1.0.2");
        params.put("orderCode", orderCode);
        // The service is fetched from the repository manager on each call rather than kept in a
        // field. Nothing is sent until the returned Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getOrderAppealInfo(params);
    }
}
