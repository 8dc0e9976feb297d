/*
 * Searches articles by title one page at a time. getArticleList sends the same service name and
 * paging keys as the category list, but filters with articleTitle instead of articleCategoryCode,
 * and returns the ApiService.getNews Observable without subscribing.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.app.AppConstant;
import com.app.huadaxia.bean.NewsBean;
import com.app.huadaxia.mvp.contract.ArticleSearchContract;
import com.app.huadaxia.mvp.model.api.service.ApiService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ArticleSearchModel extends BaseModel implements ArticleSearchContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ArticleSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<NewsBean>> getArticleList(String articleTitle, int page) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "service.articleService.getArticle");
        // The title is stored as given; a null title becomes a null map value, since HashMap
        // allows it.
        params.put("articleTitle", articleTitle);
        params.put("page", String.valueOf(page));
        // rows is fixed at AppConstant.PageSize, and page 1 is sent as the text 1.
        params.put("rows", String.valueOf(AppConstant.PageSize));
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getNews(params);
    }
}
