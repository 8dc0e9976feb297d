/*
 * Sends the requests for a verification code, by SMS or by voice, and for setting the login or
 * payment password. Each method puts a service name into a new map, passes it to the ApiService
 * obtained from the repository manager, and returns the unsubscribed Observable of a plain
 * BaseResponse. The code requests carry only the service name and no phone number.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.mvp.contract.SetLoginPayPwdContract;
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
public class SetLoginPayPwdModel extends BaseModel implements SetLoginPayPwdContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SetLoginPayPwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Releases the injected references; no request method in this class reads them.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> getCode() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.sms.sendNoPhoneSms");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    @Override
    public Observable<BaseResponse> getvoiceCode() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.voiceVerificationCode.sendVoiceVerificationCodeTwo");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    //设置登录密码
    @Override
    public Observable<BaseResponse> setLoginPwd(String pwd, String rePwd) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.app.user.updatePwd");
        // The second password argument goes out twice, as rePwd and as newPwd, while the first
        // goes only under pwd.
        map.put("pwd", pwd);
        map.put("rePwd", rePwd);
        map.put("newPwd", rePwd);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    //设置支付密码
    @Override
    public Observable<BaseResponse> setPayPwd(String phoneCode, String rePwd) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.app.user.updatePayPwd");
        // No payment password beyond rePwd is taken: the phone code and rePwd are sent, with rePwd
        // also sent under newPwd.
        map.put("phoneCode", phoneCode);
        map.put("rePwd", rePwd);
        map.put("newPwd", rePwd);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }
}
