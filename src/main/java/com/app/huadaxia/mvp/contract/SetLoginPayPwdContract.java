/*
 * Covers changing the login and payment passwords after code verification. getCode and
 * getvoiceCode take no arguments here, so, unlike the registration flow, they name no phone.
 * setLoginPwd and setPayPwd each send the new value together with the received code.
 */
package com.app.huadaxia.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface SetLoginPayPwdContract {
    interface View extends IView {
        void setDataGetCode(BaseResponse stringBaseResponse);
        void setDataBaseResvoice(BaseResponse stringBaseResponse);
        /**
         * Each request has its own View callback that takes the raw BaseResponse, so the success
         * check happens in the View implementation.
         */
        void setDataLoginPwd(BaseResponse stringBaseResponse);
        void setDataPayPwd(BaseResponse stringBaseResponse);
    }
    interface Model extends IModel {
        /**
         * 方法
         */
        Observable<BaseResponse> getCode();
        Observable<BaseResponse> getvoiceCode();
        Observable<BaseResponse> setLoginPwd(String password,String code);
        Observable<BaseResponse> setPayPwd(String pay_pwd,String code);
    }
}
