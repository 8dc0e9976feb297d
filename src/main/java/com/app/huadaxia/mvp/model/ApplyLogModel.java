/*
 * Requests the shop application record. getApplyLog builds a string map with the service name,
 * version and type, passes it to ApiService.getApplyLog through the inherited repository manager,
 * and returns the Observable without subscribing.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.ApplyLogBean;
import com.app.huadaxia.mvp.contract.ApplyLogContract;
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
public class ApplyLogModel extends BaseModel implements ApplyLogContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ApplyLogModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // After base cleanup, the injected Gson and Application references are released.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<ApplyLogBean>> getApplyLog(int type) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "service.shopService.getShopApplyInfo");
        params.put("version", "1.0.1");
        // The map holds only strings, so the int is converted; type 2 is sent as the text 2.
        params.put("type", String.valueOf(type));
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getApplyLog(params);
    }
}
