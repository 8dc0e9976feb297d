/*
 * Builds the login screen's requests. Each method fills a string map with a 'service' name plus
 * that call's fields, then posts it through the ApiService from the repository manager. The calls
 * cover password or SMS login, sending SMS and voice codes, fetching a picture code, password
 * reset, and registering the push client id with device details.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.app.Variable;
import com.app.huadaxia.bean.LoginBean;
import com.app.huadaxia.bean.PicCodeBean;
import com.app.huadaxia.mvp.contract.LoginContract;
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
public class LoginModel extends BaseModel implements LoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<LoginBean>> login(String phone, String code, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appLoginService.login");
        map.put("mobileNumber", phone);
        // A type of "1" sends the second argument as password; any other value, including null,
        // sends it as smsCode. For example, type "1" with code "abc" gives password=abc, while
        // type "2" gives smsCode=abc. The type itself is sent either way.
        if ("1".equals(type)) {
            map.put("password", code);
        } else {
            map.put("smsCode", code);
        }
        map.put("type", type);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).login(map);
    }

    @Override
    public Observable<BaseResponse> getCode(String mobileNumber, String veCode, String smsCodeUnicode, boolean cacheLogin) {

        Map<String, String> map = new HashMap<>();
        map.put("service", "service.sms.sendSms");
        map.put("mobileNumber", mobileNumber);
        map.put("code", veCode);
        // The picture-code answer and its unicode both travel with the SMS request.
        map.put("codeUnicode", smsCodeUnicode);

        // The cacheKey entry is added only when cacheLogin is true; otherwise the request goes out
        // without it.
        if (cacheLogin)
            map.put("cacheKey", "login:by:mobile");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    @Override
    public Observable<BaseResponse> setCid() {

        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appLoginService.setUserCid");
        // Reads the shared static Variable.Cid. A null id is sent as an empty string, so the cid
        // key is always present.
        map.put("cid", Variable.Cid == null ? "" : Variable.Cid);
        map.put("mobileSystem", "1");
        map.put("mobileManufacturer", SystemUtils.getDeviceBrand());
        // Joins model and OS version; a model X on version 10 gives "X Android 10".
        map.put("mobileModel", SystemUtils.getSystemModel() + " Android " + SystemUtils.getSystemVersion());
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    @Override
    public Observable<BaseResponse<PicCodeBean>> getPicCode() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.sms.getVerificationPicture");
        // Picture-code requests always carry type "1".
        map.put("type", "1");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPicCode(map);
    }

    @Override
    public Observable<BaseResponse> getvoiceCode(String phone, String vcodeUnicode, String picCode) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.voiceVerificationCode.sendVoiceVerificationCodeOne");
        map.put("mobileNumber", phone);
        map.put("codeUnicode", vcodeUnicode);
        // The picture code goes out under vcode here, whereas getCode sends its code under the key
        // 'code'.
        map.put("vcode", picCode);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    @Override
    public Observable<BaseResponse> forgetPwd(String phone, String password, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appLoginService.forgotPwd");
        map.put("mobileNumber", phone);
        map.put("password", password);
        // Sends the phone, the new password and the SMS code together in one request.
        map.put("smsCode", code);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

}
