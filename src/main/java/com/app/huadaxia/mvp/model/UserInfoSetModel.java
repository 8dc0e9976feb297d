/*
 * Supplies the user settings screen with its network calls: reading the current profile, saving
 * contact details, uploading an image file, and saving a shop logo or a head image from string
 * values. Each method builds a parameter map whose service entry names the backend operation and
 * returns the ApiService Observable unsubscribed, so requests run only when the caller subscribes.
 * The injected Gson and Application fields are cleared in onDestroy.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.UploadImgResBean;
import com.app.huadaxia.bean.UserInfoSetBean;
import com.app.huadaxia.mvp.contract.UserInfoSetContract;
import com.app.huadaxia.mvp.model.api.service.ApiService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class UserInfoSetModel extends BaseModel implements UserInfoSetContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public UserInfoSetModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<UploadImgResBean>> uploadImg(String imagePath) {
        Map<String, Object> map = new HashMap<>();
        // Uploads from this screen are tagged with type 4, while the shop application screen's
        // upload sends 1, so this number is the only parameter that tells the two uploads apart on
        // the request.
        map.put("type", 4);
        File file = new File(imagePath);
        // OkHttp reads the file only when the request body is written, so a bad path fails when
        // the request is sent, not on this line.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("files", file.getName(), requestFile);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).uploadImg(map, body);
    }

    @Override
    public Observable<BaseResponse<UserInfoSetBean>> getUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.app.user.getUserInfo");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getSetUserInfo(map);
    }

    @Override
    public Observable<BaseResponse> saveUserInfo(
            String mobileNumber,
            String spareNumber,
            String qq,
            String airlineNumber,
            String weChat) {
        // All five contact fields are put without emptiness checks, so a null or blank argument
        // goes into the map as given rather than being left out.
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.app.user.updateUser");
        map.put("spareNumber", spareNumber);
        map.put("mobileNumber", mobileNumber);
        map.put("qq", qq);
        map.put("weChat", weChat);
        map.put("airlineNumber", airlineNumber);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    @Override
    public Observable<BaseResponse> saveImg(String shopLogo) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.shopApplyIntall.updateLogPictures");
        // Sends the logo only as a string value; no file is attached to this request.
        map.put("shopLogo", shopLogo);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    @Override
    public Observable<BaseResponse> saveHeadImg(String files, String picCacheKey) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.app.user.uploadHeadImg");
        // Both values travel as plain string parameters; no multipart part accompanies this call.
        map.put("files", files);
        map.put("picCacheKey", picCacheKey);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

}
