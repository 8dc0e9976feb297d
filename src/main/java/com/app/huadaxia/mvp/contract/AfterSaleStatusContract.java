/*
 * Declares a single lookup: the Model fetches after-sale progress for an order code as an
 * Observable of BaseResponse, and the View receives the unwrapped OrderAppealInfoBean.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.OrderAppealInfoBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface AfterSaleStatusContract {
    interface View extends IView {
        void cbDataOrderAppealInfo(OrderAppealInfoBean bean);
    }

    interface Model extends IModel {
        //售后进度
        Observable<BaseResponse<OrderAppealInfoBean>> getOrderAppealInfo(String orderCode);
    }
}
