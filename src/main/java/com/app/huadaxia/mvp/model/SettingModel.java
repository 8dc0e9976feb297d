/*
 * Supplies the settings screen's remote calls: fetching the user, switching push notices, logging
 * out, and reading two fixed server files. The user, push and logout calls put a service name plus
 * their arguments into a string map and post it through ApiService. The two file calls pass a
 * fixed path instead. Every call returns an RxJava Observable, and the Gson and Application
 * references are kept only between injection and onDestroy.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.UserInfoBean;
import com.app.huadaxia.bean.cityPicker.ProvinceBean;
import com.app.huadaxia.mvp.contract.SettingContract;
import com.app.huadaxia.mvp.model.api.service.ApiService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SettingModel extends BaseModel implements SettingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public SettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.app.user.getUser");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUserInfo(map);
    }

    @Override
    public Observable<BaseResponse> editPushMsg(boolean isPush) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.app.user.editPushMsg");
        // The server receives the boolean as text: true is sent as "1" and false as "0".
        map.put("isPushNotice", isPush ? "1" : "0");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    @Override
    public Observable<BaseResponse> logout(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appLoginService.loginOut");
        // A null id is replaced with an empty string, so the cid entry is always present and never
        // null.
        map.put("cid", id == null ? "" : id);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    @Override
    public Observable<List<ProvinceBean>> getAreaInfo() {
        // Passes a fixed file path instead of a parameter map. The result type is a plain province
        // list with no BaseResponse wrapper, so callers get the parsed list directly.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAreaItem("hdx/files/system/regionFile.json");
    }

    @Override
    public Observable<Object> getAreaVersion() {
        // Returns an untyped Object, so the caller decides how to read the contents of the text
        // file.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseArea("hdx/files/system/timestampFile.txt");
    }
}
