/*
 * Uploads certificate photos and submits shop authentication for the verification detail screen.
 * uploadImg posts one file as a multipart part. addAuthentication and addAuthenticationAgain send
 * the same AuthParams fields and differ only in the service name. Both build their map with form
 * and send it through the shared getBaseResponse call.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.UploadImgResBean;
import com.app.huadaxia.mvp.contract.ShopVerifyDetailContract;
import com.app.huadaxia.mvp.model.api.service.ApiService;
import com.app.huadaxia.mvp.ui.activity.user.storeVerify.ShopVerifyDetailActivity;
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
public class ShopVerifyDetailModel extends BaseModel implements ShopVerifyDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ShopVerifyDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    // 证件照片，和入驻资料一样按 type 1 上传
    @Override
    public Observable<BaseResponse<UploadImgResBean>> uploadImg(String filePath) {
        Map<String, Object> map = new HashMap<>();
        // Type 1 is used here, while the goods and evaluation upload models send 18.
        map.put("type", 1);
        File file = new File(filePath);
        // RequestBody.create reads the file only when the request body is written, so a bad path
        // fails during the upload rather than in this method.
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).uploadImg(map, body);
    }

    @Override
    public Observable<BaseResponse> addAuthentication(ShopVerifyDetailActivity.AuthParams params) {
        // The first submission. addAuthenticationAgain sends the identical field set under the
        // resubmission service.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getBaseResponse(form("service.shopAuthentication.addAuthentication", params));
    }

    @Override
    public Observable<BaseResponse> addAuthenticationAgain(ShopVerifyDetailActivity.AuthParams params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getBaseResponse(form("service.shopAuthentication.addAuthenticationAgain", params));
    }

    // 没填的字段不发（FieldMap 不收 null）
    private static Map<String, String> form(String service, ShopVerifyDetailActivity.AuthParams p) {
        Map<String, String> map = new HashMap<>();
        // The service entry is always put and never null-checked. If every AuthParams field is
        // null, the request carries only the service name.
        map.put("service", service);
        // Each field goes through put, so the order of these lines does not matter to the request.
        put(map, "applyType", p.applyType);
        put(map, "cardPositive", p.cardPositive);
        put(map, "cardNegative", p.cardNegative);
        put(map, "legalCardPositive", p.legalCardPositive);
        put(map, "legalCardNegative", p.legalCardNegative);
        put(map, "legalName", p.legalName);
        put(map, "legalIDCard", p.legalIDCard);
        put(map, "registerNo", p.registerNo);
        put(map, "licenseImgUrl", p.licenseImgUrl);
        put(map, "businessLicenseUrl", p.businessLicenseUrl);
        put(map, "businessLicenseNo", p.businessLicenseNo);
        put(map, "foodLicenseUrl", p.foodLicenseUrl);
        put(map, "foodLicenseNo", p.foodLicenseNo);
        // Any new AuthParams field must be added to this list to be sent by both submit methods.
        put(map, "shopLevel", p.shopLevel);
        return map;
    }

    /**
     * Drops only null; an empty string is still sent as an empty field.
     */
    private static void put(Map<String, String> map, String key, String value) {
        if (value != null) map.put(key, value);
    }
}
