/*
 * Supports moving the login to a new phone number. The Model loads the account info and fetches an
 * image code. It also sends a verification code to a phone, together with that image text and key.
 * Finally, it changes the login phone, given the code and a password. Every result reaches the
 * View as a BaseResponse.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.PicCodeBean;
import com.app.huadaxia.bean.UserInfoSetBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface SetLoginPhoneContract {
    interface View extends IView {
        void setDataGetCode(BaseResponse stringBaseResponse);
        void setDataLoginPhone(BaseResponse stringBaseResponse);
        void setUserInfoData(BaseResponse<UserInfoSetBean> userInfoSetBean);
        void setPicCodeData(BaseResponse<PicCodeBean> picCodeBean);
    }
    interface Model extends IModel {
        /**
         * 方法
         */
        //账号信息
        Observable<BaseResponse<UserInfoSetBean>> getUserInfo();
        Observable<BaseResponse> getCode(String phone,String images,String imagesKey);
        /**
         * setLoginPhone needs a password as well as the code, so the screen must collect both
         * before calling it.
         */
        Observable<BaseResponse> setLoginPhone(String phone,String code,String userPwd);
        //图形验证码
        Observable<BaseResponse<PicCodeBean>> getPicCode();
    }
}
