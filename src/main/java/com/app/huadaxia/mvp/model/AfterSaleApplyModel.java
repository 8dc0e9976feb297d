/*
 * Builds the network requests for the after-sale application screen: uploading an image,
 * submitting an appeal for an order, and fetching the after-sale categories for an order. Each
 * method fills a parameter map, takes the ApiService from the inherited repository manager and
 * returns its Observable without subscribing, so nothing is sent until the caller subscribes. The
 * appeal and category requests carry service and version keys. The upload instead sends a type
 * value together with a multipart file part.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.AfterSaleBean;
import com.app.huadaxia.bean.UploadImgResBean;
import com.app.huadaxia.mvp.contract.AfterSaleApplyContract;
import com.app.huadaxia.mvp.model.api.service.ApiService;
import com.app.huadaxia.mvp.ui.activity.order.AfterSaleApplyActivity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.xlibs.util.StringUtil;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class AfterSaleApplyModel extends BaseModel implements AfterSaleApplyContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AfterSaleApplyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<UploadImgResBean>> uploadImg(String filePath) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type", 18);
        // The path is not checked here. OkHttp reads the file only when the request body is
        // written, so a missing file fails at that point. The part is named files and takes the
        // file's own name, so a path ending in /a.jpg gives the filename a.jpg.
        File file = new File(filePath);
        RequestBody imageBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("files", file.getName(), imageBody);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).uploadImg(params, multipartBody);
    }

    @Override
    public Observable<BaseResponse> orderAppeal(AfterSaleApplyActivity.AppealParam appealParam) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "service.app.orderAppealService.orderAppeal");
        params.put("version", "1.0.2");
        params.put("orderCode", appealParam.orderCode);
        params.put("afterSaleCode", appealParam.afterSaleCode);
        params.put("appealReason", appealParam.appealReason);
        // afterSaleCode must not be null, since equals is called on it. afterSalePrice is sent
        // only when the code is exactly the string 0.
        if (appealParam.afterSaleCode.equals("0")) {
            params.put("afterSalePrice", appealParam.afterSalePrice);
        }
        // The image field is left out of the map when StringUtil.isNotEmpty rejects it.
        if (StringUtil.isNotEmpty(appealParam.appealImg)) {
            params.put("appealImg", appealParam.appealImg);
        }

        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(params);
    }

    @Override
    public Observable<BaseResponse<List<AfterSaleBean>>> afterSaleCategory(String orderCode) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "service.app.orderAppealService.afterSaleCategory");
        params.put("version", "1.0.2");
        params.put("orderCode", orderCode);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).afterSaleCategory(params);
    }
}
