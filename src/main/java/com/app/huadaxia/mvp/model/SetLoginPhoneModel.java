/*
 * Sends the requests behind changing the login phone number: a picture code, an SMS code for a
 * given number, the number change itself and a read of the user info. Each method fills a new map
 * with a service entry and its fields, calls the matching ApiService method from the repository
 * manager, and returns the Observable unsubscribed. The picture code result arrives in PicCodeBean
 * and the user info in UserInfoSetBean.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.PicCodeBean;
import com.app.huadaxia.bean.UserInfoSetBean;
import com.app.huadaxia.mvp.contract.SetLoginPhoneContract;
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
public class SetLoginPhoneModel extends BaseModel implements SetLoginPhoneContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SetLoginPhoneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected Gson and Application fields; none of the request methods read them.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> getCode(String mobilieNumber, String code, String code1) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.sms.sendSms");
        // The SMS request carries the number along with the two code arguments, sent under code
        // and codeUnicode.
        map.put("mobileNumber", mobilieNumber);
        map.put("code", code);
        map.put("codeUnicode", code1);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    @Override
    public Observable<BaseResponse> setLoginPhone(String code, String code1, String pwd) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.user.updateMobileNumber");
        map.put("version", "1.0.1");
        // Here the number is sent under the key mobilieNumber and the payment password as payPwd,
        // with version 1.0.1.
        map.put("mobilieNumber", code);
        map.put("phoneCode", code1);
        map.put("payPwd", pwd);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    @Override
    public Observable<BaseResponse<PicCodeBean>> getPicCode() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "service.sms.getVerificationPicture");
        params.put("type", "1");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPicCode(params);
    }

    @Override
    public Observable<BaseResponse<UserInfoSetBean>> getUserInfo() {
        Map<String,String> map=new HashMap<>();
        map.put("service","service.app.user.getUserInfo");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getSetUserInfo(map);
    }
}
