/*
 * Declares a paged news query: the Model takes a category code and page number, and the View
 * receives the whole BaseResponse of NewsBean.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.NewsBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface FaqContract {
    interface View extends IView {
        void cbDataNews(BaseResponse<NewsBean> data);
    }

    interface Model extends IModel {
        Observable<BaseResponse<NewsBean>> getNews(String categoryCode, int page);
    }
}
