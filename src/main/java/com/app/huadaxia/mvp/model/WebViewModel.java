/*
 * Uploads one image file for the web view screen, passing the caller's type string to the server
 * as a number alongside a multipart file part named files.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.UploadImgResBean;
import com.app.huadaxia.mvp.contract.WebViewContract;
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
public class WebViewModel extends BaseModel implements WebViewContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WebViewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<UploadImgResBean>> uploadImg(String imagePath, String type) {
        Map<String, Object> map = new HashMap<>();
        // Integer.valueOf parses the string here, so "3" becomes 3, while a null or non-numeric
        // value such as "logo" throws NumberFormatException before any Observable is returned.
        map.put("type", Integer.valueOf(type));
        File file = new File(imagePath);
        // OkHttp reads the file's bytes only when the request body is written, so a missing file
        // surfaces when the request is sent.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("files", file.getName(), requestFile);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).uploadImg(map, body);
    }

}
