/*
 * Activity-scoped model for diagnostic requests, each sent as a fresh string map with a service
 * key to an ApiService method from the repository manager. One fetches a DiagnosisBean result, one
 * sends device details and a cid, and one sends caller-supplied message text; the last two return
 * a bare BaseResponse. Nothing subscribes here, so the caller controls when each request runs.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.DiagnosisBean;
import com.app.huadaxia.mvp.contract.DiagnosisAppContract;
import com.app.huadaxia.mvp.model.api.service.ApiService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.SystemUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class DiagnosisAppModel extends BaseModel implements DiagnosisAppContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DiagnosisAppModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<DiagnosisBean>> getDiagnosisResult() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.diagnosis.findUserState");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getDiagnosisResult(map);
    }

    @Override
    public Observable<BaseResponse> sendPushMsg(String cid) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.diagnosis.testVoiceAnnouncements");
        // The system value is a fixed string, while manufacturer and model are read from
        // SystemUtils at call time.
        map.put("mobileSystem", "1");
        map.put("mobileManufacturer", SystemUtils.getDeviceBrand());
        // The model value joins the device model, the word Android and the system version with
        // single spaces; for example, a model X1 on version 11 gives X1 Android 11.
        map.put("mobileModel", SystemUtils.getSystemModel() + " Android " + SystemUtils.getSystemVersion());
        map.put("cid", cid == null ? "" : cid);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    @Override
    public Observable<BaseResponse> sendMessageTest(String txt) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.app.appTestMessageServiceImpl.appMessageTest");
        map.put("message", txt);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }
}
