/*
 * Builds the requests for the shop application screen: one uploads a single image file as a
 * multipart part, one submits the filled-in application, and one fetches previously saved
 * application data. Each call collects parameters in a map whose service entry names the backend
 * operation. It then obtains ApiService from the repository manager and returns its Observable
 * without subscribing, so nothing is sent until the caller subscribes. The injected Gson and
 * Application fields are set after construction and cleared in onDestroy.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.StoreApplyBean;
import com.app.huadaxia.bean.UploadImgResBean;
import com.app.huadaxia.mvp.contract.UploadDocumentsContract;
import com.app.huadaxia.mvp.model.api.service.ApiService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.xlibs.util.StringUtil;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Description 上传证件资质
 */

@ActivityScope
public class UploadDocumentsModel extends BaseModel implements UploadDocumentsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public UploadDocumentsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<UploadImgResBean>> uploadImg(String imagePath, int type) {
        // The type entry put here is the constant 1.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        File file = new File(imagePath);
        // The file is not read at this point; OkHttp streams its bytes only when the request body
        // is written, so a missing or unreadable path fails when the request is sent, not here.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The part goes out under the form field name files with the file's own name as its
        // filename, so a path ending in /id.jpg is uploaded as id.jpg.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("files", file.getName(), requestFile);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).uploadImg(map, body);
    }

    @Override
    public Observable<BaseResponse> storeApply(StoreApplyBean storeApplyBean) {
        // Required entries are put unconditionally, while optional ones are added only when
        // non-empty or nonzero, so the request omits them rather than sending blanks.
        Map<String, String> map = new HashMap<>();
        map.put("service", "shop.applyShopService.applyShop");
        map.put("mobileNumber", storeApplyBean.getMobileNumber());
        if (StringUtil.isNotEmpty(storeApplyBean.getSpareMobileNumber()))
            map.put("spareMobileNumber", storeApplyBean.getSpareMobileNumber());
        map.put("shopName", storeApplyBean.getShopName());
        map.put("shopType", String.valueOf(storeApplyBean.getShopType()));
        // A level of 0 leaves the key out entirely; a level of 3 is sent as the string "3".
        if (storeApplyBean.getFlowerLevel() != 0)
            map.put("flowerLevel", String.valueOf(storeApplyBean.getFlowerLevel()));
        if (storeApplyBean.getCakeLevel() != 0)
            map.put("cakeLevel", String.valueOf(storeApplyBean.getCakeLevel()));
        if (StringUtil.isNotEmpty(storeApplyBean.getQq())) map.put("qq", storeApplyBean.getQq());
        if (StringUtil.isNotEmpty(storeApplyBean.getWeChat()))
            map.put("weChat", storeApplyBean.getWeChat());
        // These location and identity entries are added without any emptiness check, so a null or
        // empty value from the bean goes into the map as it is.
        map.put("lngLat", storeApplyBean.getLngLat());
        map.put("area", storeApplyBean.getArea());
        map.put("areaAddress", storeApplyBean.getAreaAddress());
        map.put("address", storeApplyBean.getAddress());
        map.put("realName", storeApplyBean.getRealName());
        if (StringUtil.isNotEmpty(storeApplyBean.getCardPositive()))
            map.put("cardPositive", storeApplyBean.getCardPositive());
        if (StringUtil.isNotEmpty(storeApplyBean.getCardNegative()))
            map.put("cardNegative", storeApplyBean.getCardNegative());
        if (StringUtil.isNotEmpty(storeApplyBean.getBusinessLicense()))
            map.put("businessLicense", storeApplyBean.getBusinessLicense());
        if (StringUtil.isNotEmpty(storeApplyBean.getFoodBusinessLicense()))
            map.put("foodBusinessLicense", storeApplyBean.getFoodBusinessLicense());
        if (StringUtil.isNotEmpty(storeApplyBean.getExamineCode()))
            map.put("examineCode", storeApplyBean.getExamineCode());
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    @Override
    public Observable<BaseResponse<StoreApplyBean>> getShopData() {
        // No parameter besides the service name is sent, so the request carries nothing that
        // selects a particular application.
        Map<String, String> map = new HashMap<>();
        map.put("service", "shop.applyShopService.findApplyShopInfo");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getShopDetail(map);
    }
}
