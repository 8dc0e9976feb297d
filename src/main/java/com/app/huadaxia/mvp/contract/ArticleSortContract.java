/*
 * Fetches article sort categories. The Model emits the list wrapped in a BaseResponse, but
 * articleSortResult takes the bare list, so the wrapper has to be removed before the callback.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.ArticleSortBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface ArticleSortContract {
  interface View extends IView {
    void articleSortResult(List<ArticleSortBean> sortList);
  }

  interface Model extends IModel {


    Observable<BaseResponse<List<ArticleSortBean>>> getArticleSort();
  }
}
