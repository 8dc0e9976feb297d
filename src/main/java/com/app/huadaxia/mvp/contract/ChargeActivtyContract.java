/*
 * Declares a balance top-up: the Model's charge takes the amount as a String and yields a
 * BaseResponse of AliPayBean, while the View gets only a plain order string.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.AliPayBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface ChargeActivtyContract {
    interface View extends IView {
        /**
         * The Alipay order string, handed to PayTask as is.
         */
        void cbDataBaseStr(String orderString);
    }

    interface Model extends IModel {
        //余额充值（支付宝）
        Observable<BaseResponse<AliPayBean>> charge(String money);
    }
}
