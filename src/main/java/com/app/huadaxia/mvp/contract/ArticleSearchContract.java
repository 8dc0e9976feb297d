/*
 * Matches ArticleListContract in shape but keys the paged query on free search text. Model and
 * View share the BaseResponse<NewsBean> type, so results can pass through unchanged.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.NewsBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface ArticleSearchContract {
  interface View extends IView {
    void articleListResult(BaseResponse<NewsBean> response);
  }

  interface Model extends IModel {

    Observable<BaseResponse<NewsBean>> getArticleList(String searchText,int page);
  }
}
