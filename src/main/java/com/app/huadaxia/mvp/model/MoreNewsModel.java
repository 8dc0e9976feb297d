/*
 * Loads one page of articles of a given category for the more-news list. getNews puts the category
 * code, the page number and the fixed page size into a String form map. It returns the
 * ApiService.getNews Observable.
 */
package com.app.huadaxia.mvp.model;

import com.app.huadaxia.app.AppConstant;
import com.app.huadaxia.bean.NewsBean;
import com.app.huadaxia.mvp.contract.MoreNewsContract;
import com.app.huadaxia.mvp.model.api.service.ApiService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class MoreNewsModel extends BaseModel implements MoreNewsContract.Model {
    @Inject
    public MoreNewsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    // 文章列表，同 ArticleListModel 的分类查询
    @Override
    public Observable<BaseResponse<NewsBean>> getNews(String articleCategoryCode, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "service.articleService.getArticle");
        // The category code is put without a check, so the caller must pass a real code.
        params.put("articleCategoryCode", articleCategoryCode);
        // The page is sent as given; for example, page 3 becomes "3".
        params.put("page", String.valueOf(page));
        // Rows is always AppConstant.PageSize, so every page of one category has the same size.
        params.put("rows", String.valueOf(AppConstant.PageSize));
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getNews(params);
    }
}
