/*
 * Loads the list of article categories. getArticleSort sends a map holding only the service name,
 * with no paging or version keys, and returns the ApiService.articleSort Observable for the caller
 * to subscribe to.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.ArticleSortBean;
import com.app.huadaxia.mvp.contract.ArticleSortContract;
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
public class ArticleSortModel extends BaseModel implements ArticleSortContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ArticleSortModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the Gson and Application references are released so the
        // destroyed model holds neither.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<List<ArticleSortBean>>> getArticleSort() {
        // A fresh map is built for each call, so repeated calls share no state.
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "service.articleService.getCategoriesList");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).articleSort(params);
    }
}
