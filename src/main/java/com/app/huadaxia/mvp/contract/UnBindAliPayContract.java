/*
 * Loads the linked Alipay authorization info and removes the link. Neither call takes arguments,
 * and the View has a callback for each response.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.AlipayAuthBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface UnBindAliPayContract {
    interface View extends IView {
        void cbLoadAliInfo(BaseResponse<AlipayAuthBean> response);
        void cbUnbind(BaseResponse response);
    }

    interface Model extends IModel {
        Observable<BaseResponse<AlipayAuthBean>> getAliInfo();
        Observable<BaseResponse> unbindAlipay();
    }
}
