/*
 * Saves the shop's order-taking type, sent as a String, and hands the raw response to the View's
 * saveResult callback.
 */
package com.app.huadaxia.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface SetOrderTypeContract {
    interface View extends IView {
        void saveResult(BaseResponse dataResponse);

    }

    interface Model extends IModel {
        //设置接单类型
        Observable<BaseResponse> saveOrderType(String orderType);
    }
}
