/*
 * Saves the user's chosen order types. saveOrderType puts a service name and the types string into
 * a new map, passes it to the ApiService from the repository manager, and returns the unsubscribed
 * Observable of a plain BaseResponse.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.mvp.contract.SetOrderTypeContract;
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
public class SetOrderTypeModel extends BaseModel implements SetOrderTypeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SetOrderTypeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after base teardown; saveOrderType reads neither field.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    //保存订单类型
    @Override
    public Observable<BaseResponse> saveOrderType(String types) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.shopApplyState.updateUserOrderType");
        // The types argument is forwarded as a single orderType value, without splitting or
        // checking.
        map.put("orderType", types);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

}
