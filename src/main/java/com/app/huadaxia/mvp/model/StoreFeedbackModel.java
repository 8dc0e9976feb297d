/*
 * Handles the store feedback screen's remote calls. One call fetches the list of problem choices,
 * and the other submits a feedback entry made of a shop code, a description, an id and a problem
 * name. Both calls put a service name into a string map, post it through ApiService, and return an
 * RxJava Observable.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.ProblemBean;
import com.app.huadaxia.mvp.contract.StoreFeedbackContract;
import com.app.huadaxia.mvp.model.api.service.ApiService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class StoreFeedbackModel extends BaseModel implements StoreFeedbackContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public StoreFeedbackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> savaFeedback(String shopcode, String describe, String id, String problemName) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "service.webShopService.shopFeedback");
        // All four arguments go into the map unchanged. HashMap accepts null values, so a missing
        // field is not detected here.
        params.put("shopCode", shopcode);
        params.put("describe", describe);
        params.put("id", id);
        params.put("problemName", problemName);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(params);
    }

    @Override
    public Observable<BaseResponse<List<ProblemBean>>> feedbackProblemList() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "service.webShopService.feedbackProblemList");
        // Sends only the service name and expects the reply body to be a list of ProblemBean
        // objects.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).feedbackProblemList(params);
    }
}
