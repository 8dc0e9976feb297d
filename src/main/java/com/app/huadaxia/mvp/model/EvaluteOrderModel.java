/*
 * Sends an order evaluation, with photos uploaded one at a time beforehand. uploadImg posts a
 * single file as a multipart part with a type entry. evaluateOrder turns the activity's
 * EvaluateOrderParam into a String form map under the order evaluation service and sends it
 * through the shared getBaseResponse call.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.UploadImgResBean;
import com.app.huadaxia.mvp.contract.EvaluteOrderContract;
import com.app.huadaxia.mvp.model.api.service.ApiService;
import com.app.huadaxia.mvp.ui.activity.order.EvaluteOrderActivity;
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

@ActivityScope
public class EvaluteOrderModel extends BaseModel implements EvaluteOrderContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EvaluteOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Uploads one file as the multipart part "files", with type 18 as the other upload screens do.
     */
    @Override
    public Observable<BaseResponse<UploadImgResBean>> uploadImg(String filePath) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The Integer type value forces the Object-valued map, unlike the String map of
        // evaluateOrder.
        params.put("type", 18);
        File file = new File(filePath);
        // RequestBody.create reads the file only when the request body is written, so a bad path
        // shows up as an error of the returned Observable rather than here.
        RequestBody imageBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The part name "files" and the file's own name are what the server receives; for example,
        // /x/y/p.jpg is sent as p.jpg.
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("files", file.getName(), imageBody);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).uploadImg(params, multipartBody);
    }

    /**
     * Scores go as the strings the rating bars give; pictures and picCacheKey are comma lists and
     * are left out when no picture was uploaded.
     */
    @Override
    public Observable<BaseResponse> evaluateOrder(EvaluteOrderActivity.EvaluateOrderParam param) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "service.appOrderService.evaluateOrder");
        // The version string is sent with every evaluation, next to the service name.
        params.put("version", "1.0.2");
        // These fields are put without null checks, so each must be set before the call, because
        // @FieldMap rejects a null value.
        params.put("orderCode", param.orderCode);
        params.put("total", param.total);
        params.put("weight", param.weight);
        params.put("speed", param.speed);
        params.put("attitude", param.attitude);
        params.put("desc", param.desc);
        // Both picture fields are gated on pictures alone, so picCacheKey must be non-null
        // whenever pictures is non-empty.
        if (StringUtil.isNotEmpty(param.pictures)) {
            params.put("pictures", param.pictures);
            params.put("picCacheKey", param.picCacheKey);
        }
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(params);
    }
}
