/*
 * Serves the list for the more-tools screen. Its single request builds a one-entry parameter map
 * and passes it to the API service that the repository manager hands out. Gson and Application
 * arrive by field injection and are cleared on destroy. Unlike the order models in this package,
 * it carries no scope annotation.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.MoreToolsNewBean;
import com.app.huadaxia.mvp.contract.MoreToolsNewContract;
import com.app.huadaxia.mvp.model.api.service.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MoreToolsNewModel extends BaseModel implements MoreToolsNewContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MoreToolsNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base teardown runs before the injected references are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<List<MoreToolsNewBean>>> getMoreToolsNew() {
        // A new map is built on every call, so separate requests never share parameters.
        Map<String, String> map = new HashMap<>();
        // The only parameter sent is the service entry naming the remote routine; the request
        // carries no paging, filters or user fields.
        map.put("service", "service.AppCustomModule.selectModule");
        // Hands the API service's Observable straight back without subscribing, so threading and
        // error handling are left to the caller.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getMoreToolsNew(map);
    }
}
