/*
 * Sends requests for the step where a shop supplies photos for an order. uploadImg posts one local
 * image file as a multipart part together with an Object-valued map. uploadPictureByShop and
 * deliveryOrder post string maps that name a service, a fixed version string and the order code.
 * Each method returns an RxJava Observable of the server reply, and none of them depends on
 * another having run first.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.UploadImgResBean;
import com.app.huadaxia.mvp.contract.ShopUploadOrderPicContract;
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
public class ShopUploadOrderPicModel extends BaseModel implements ShopUploadOrderPicContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public ShopUploadOrderPicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    //上传图片
    @Override
    public Observable<BaseResponse<UploadImgResBean>> uploadImg(String imgPath) {

        Map<String, Object> map = new HashMap<>();
        // The map holds Object values, which lets this entry be an integer instead of a string
        // like the other maps in this class.
        map.put("type", 18);

        // The path is not checked here. OkHttp reads a file-backed body only when it writes the
        // request, so a missing or unreadable file causes an error during the call, not at this
        // line.
        File file = new File(imgPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The part is sent under the form field name "files", keeps the local file name, and has
        // the generic binary content type set just above.
        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).uploadImg(map, part);
    }

    @Override
    public Observable<BaseResponse> uploadPictureByShop(String OrderCode, String PhotoKey, String isReturnFlower) {

        Map<String, String> params = new HashMap<>();
        params.put("service", "service.appReceiptService.uploadPictureByShop");
        params.put("version", "1.0.2");
        params.put("orderCode", OrderCode);
        // PhotoKey and isReturnFlower are sent as given, without a null check or format check.
        params.put("picCacheKey", PhotoKey);
        params.put("returnFlowerPicture", isReturnFlower);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(params);
    }

    @Override
    public Observable<BaseResponse> deliveryOrder(String OrderCode, String type) {

        Map<String, String> params = new HashMap<>();
        params.put("service", "service.appReceiptService.deliveryOrder");
        params.put("version", "1.0.2");
        params.put("orderCode", OrderCode);
        // The type argument is sent as text without validation, so the caller must provide a value
        // the server accepts.
        params.put("type", type);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(params);
    }
}
