/*
 * Uploads one local image file as a multipart request for the goods image editing screen.
 * uploadImg wraps the file in an octet-stream RequestBody and names the part "files" with the
 * file's own name. It passes the part and a type entry to ApiService.uploadImg.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.UploadImgResBean;
import com.app.huadaxia.mvp.contract.EditGoodsImgNumContract;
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
public class EditGoodsImgNumModel extends BaseModel implements EditGoodsImgNumContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EditGoodsImgNumModel(IRepositoryManager repositoryManager) {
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
        // The type is an Integer here, which is why the map is Map<String, Object> rather than the
        // String maps used by the form requests.
        params.put("type", 18);
        // The path is not checked here, and RequestBody.create reads the file only when the
        // request body is written. A missing file therefore fails at upload time, not in this
        // method.
        File file = new File(filePath);
        RequestBody imageBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The file's own name becomes the part's filename; for example, /sdcard/a/b.jpg is sent as
        // b.jpg.
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("files", file.getName(), imageBody);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).uploadImg(params, multipartBody);
    }
}
