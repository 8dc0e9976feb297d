/*
 * Loads, uploads and saves store photos through ApiService. getImg fetches the current picture
 * set, and uploadImg sends one local file as a multipart part. saveImg posts a pictures string
 * together with an integer type. Every method returns the Observable unsubscribed, so threading
 * and timing are left to the caller.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.ShopImgBean;
import com.app.huadaxia.bean.UploadImgResBean;
import com.app.huadaxia.mvp.contract.StoreStuffUploadPicContract;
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
public class StoreStuffUploadPicModel extends BaseModel implements StoreStuffUploadPicContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StoreStuffUploadPicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<ShopImgBean>> getImg() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "service.shopApplyIntall.getShopPictures");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getShopImg(params);
    }

    // 单张图片上传，文件部分名 "files"
    @Override
    public Observable<BaseResponse<UploadImgResBean>> uploadImg(String filePath) {
        // Unlike the other calls, this map has no "service" key. Its only entry is the integer 2
        // under "type", stored as an Object value and sent next to the file part.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 2);
        File file = new File(filePath);
        // The file is not read here: OkHttp streams it when the request body is written. A bad
        // path therefore only fails after the Observable is subscribed. The part's file name is
        // the last path segment, e.g. "/sdcard/a/b.jpg" is sent as "b.jpg".
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).uploadImg(map, body);
    }

    @Override
    public Observable<BaseResponse> saveImg(String pictures, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "service.shopApplyIntall.updateShopPictures");
        params.put("pictures", pictures);
        params.put("type", String.valueOf(type));
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(params);
    }
}
