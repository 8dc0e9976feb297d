/*
 * Queries and changes a binding of the user's account through the repository manager's ApiService.
 * Each method builds a new map whose service entry selects the server operation. Results come back
 * as unsubscribed Observables: the query is typed to BondInfoBean, while binding and unbinding
 * return a plain BaseResponse.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.BondInfoBean;
import com.app.huadaxia.mvp.contract.SetBondContract;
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
public class SetBondModel extends BaseModel implements SetBondContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SetBondModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected Gson and Application references after base teardown; the request
        // methods here read neither field.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<BondInfoBean>> getBondInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.app.user.queryUserBind");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBondInfo(map);
    }

    @Override
    public Observable<BaseResponse> BondWx(String openId, String uniId) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.XCXLoginService.bindGzhOpenID");
        // The openId and uniId arguments are sent unchanged under the openId and unionId keys, and
        // a null value is stored as is in the HashMap.
        map.put("openId", openId);
        map.put("unionId", uniId);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    @Override
    public Observable<BaseResponse> unBundWx() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.XCXLoginService.unBundle");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }
}
