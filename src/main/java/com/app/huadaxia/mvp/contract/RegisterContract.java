/*
 * Declares the sign-up and login requests and the callbacks that receive their responses. getCode
 * and getvoiceCode take a phone or account plus an image text and its key, next to getPicCode,
 * which supplies a PicCodeBean. login and register then take the received verification code along
 * with the password and, for register, an invite code and a nickname.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.LoginBean;
import com.app.huadaxia.bean.PicCodeBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface RegisterContract {
    interface View extends IView {

        /**
         * 回调方法
         */
        void setDataGetCode(BaseResponse stringBaseResponse);
        void setDataBaseResvoice(BaseResponse stringBaseResponse);
        void setData(BaseResponse<LoginBean> loginBean);
        void setDataResetPwd(BaseResponse stringBaseResponse);
        void setPicCodeData(BaseResponse<PicCodeBean> picCodeBean);
    }

    interface Model extends IModel {
        /**
         * 方法
         */
        Observable<BaseResponse> getCode(String account,String images,String imagesKey);
        //图形验证码
        Observable<BaseResponse<PicCodeBean>> getPicCode();
        Observable<BaseResponse> getvoiceCode(String phone,String images,String imagesKey);
        /**
         * Only login and getPicCode return a typed bean. getCode, getvoiceCode and register give a
         * raw BaseResponse, and the View receives it unchanged.
         */
        Observable<BaseResponse<LoginBean>> login(String phone, String pwd,String verify_code);
        Observable<BaseResponse> register(String phone, String verifyCode, String userPwd,String invite_code,String nickname);

    }
}
