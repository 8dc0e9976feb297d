/*
 * Reads the available order distance choices and saves the one the user picks. Both methods put a
 * service name into a new map, call ApiService from the repository manager, and return the
 * Observable unsubscribed. The read result arrives as DistanceModelList.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.DistanceModelList;
import com.app.huadaxia.mvp.contract.SetOrderDistanceContract;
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
public class SetOrderDistanceModel extends BaseModel implements SetOrderDistanceContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SetOrderDistanceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Drops the injected references after base teardown; neither request method reads them.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    //保存距离
    @Override
    public Observable<BaseResponse> saveOrderDistance(String distance) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.shopApplyState.updateUserOrderKilometers");
        // The distance string is forwarded as kilometers without any parsing or range checks.
        map.put("kilometers", distance);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    //获取距离数据
    @Override
    public Observable<BaseResponse<DistanceModelList>> getDistance() {
        Map<String, String> map = new HashMap<>();
        // The read sends only the service name and no user fields.
        map.put("service", "service.app.push.message.findPushKilometerTemplate");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getDistanceModel(map);
    }
}
