/*
 * Pages an article list by sort id. The Model's Observable emits BaseResponse<NewsBean>, which is
 * the type articleListResult accepts, so an emitted item can be passed to it unchanged.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.NewsBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface ArticleListContract {
  interface View extends IView {
    void articleListResult(BaseResponse<NewsBean> response);
  }

  interface Model extends IModel {

    Observable<BaseResponse<NewsBean>> getArticleList(String articleSortId,int page);
  }
}
