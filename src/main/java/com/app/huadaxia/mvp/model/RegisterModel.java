/*
 * Builds parameter maps for registration and login: a picture captcha, voice and SMS verification
 * codes, account registration and login, each returned as an unsubscribed Observable from the
 * ApiService. The SMS and voice calls send a caller-supplied key as "codeUnicode" alongside the
 * phone number. Several methods send their arguments under keys that differ from the parameter
 * names, so the key mapping, not the signature, defines each request. A nested
 * ShopRecordStatusModel, bound to HomeContract rather than RegisterContract, makes the same shop
 * info request as RookieModel.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.LoginBean;
import com.app.huadaxia.bean.PicCodeBean;
import com.app.huadaxia.bean.ShopRecordStatusBean;
import com.app.huadaxia.mvp.contract.HomeContract;
import com.app.huadaxia.mvp.contract.RegisterContract;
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
public class RegisterModel extends BaseModel implements RegisterContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<PicCodeBean>> getPicCode() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.sms.getVerificationPicture");
        map.put("type", "1");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPicCode(map);
    }

    @Override
    public Observable<BaseResponse> getvoiceCode(String mobileNumber, String codeUnicode, String vcode) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.voiceVerificationCode.sendVoiceVerificationCodeOne");
        map.put("mobileNumber", mobileNumber);
        map.put("codeUnicode", codeUnicode);
        map.put("vcode", vcode);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    /**
     * The argument named type is sent under the key "code", and picCodeKey under "codeUnicode".
     */
    @Override
    public Observable<BaseResponse> getCode(String phoneNumber, String type, String picCodeKey) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.sms.sendSms");
        map.put("mobileNumber", phoneNumber);
        map.put("code", type);
        map.put("codeUnicode", picCodeKey);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    /**
     * Arguments and keys cross over: smsPhone becomes "mobileNumber", mobile becomes "username"
     * and typeStr becomes "invitees". For example, register("A", pw, "B", "1234", "") sends
     * username=A, mobileNumber=B and invitees="".
     */
    @Override
    public Observable<BaseResponse> register(String mobile, String password, String smsPhone, String smsCode, String typeStr) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appRegisterService.register");
        map.put("mobileNumber", smsPhone);
        map.put("username", mobile);
        map.put("password", password);
        map.put("smsCode", smsCode);
        map.put("invitees", typeStr);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    @Override
    public Observable<BaseResponse<LoginBean>> login(String smsPhone, String smsCode, String loginType) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appLoginService.login");
        map.put("mobileNumber", smsPhone);
        // loginType "1" sends the second argument as "password"; any other value, including null,
        // sends it as "smsCode". The "type" key always carries loginType as given.
        if ("1".equals(loginType))
            map.put("password", smsCode);
        else
            map.put("smsCode", smsCode);
        map.put("type", loginType);

        return mRepositoryManager.obtainRetrofitService(ApiService.class).login(map);
    }

    /**
     * Static nested model with its own injected fields and teardown, implementing
     * HomeContract.ShopRecordStatusContract.Model. It sends the same single-key findShopInfo
     * request as RookieModel.getShopRecordStatus, so the two must change together.
     */
    @ActivityScope
    public static class ShopRecordStatusModel extends BaseModel implements HomeContract.ShopRecordStatusContract.Model {
        @Inject
        Gson mGson;
        @Inject
        Application mApplication;

        @Inject
        public ShopRecordStatusModel(IRepositoryManager repositoryManager) {
            super(repositoryManager);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            this.mGson = null;
            this.mApplication = null;
        }

        @Override
        public Observable<BaseResponse<ShopRecordStatusBean>> getShopRecordStatus() {
            Map<String, String> params = new HashMap<>();
            params.put("service", "shop.applyShopService.findShopInfo");
            return mRepositoryManager.obtainRetrofitService(ApiService.class).getShopRecordStatus(params);
        }
    }
}
