/*
 * Covers password login with a cid, a picture code fetch, SMS and voice code requests, a password
 * reset and setCid. getCode and setDataBaseRes both carry an isget flag beside the untyped
 * response, and voice code results have their own setDataBaseResvoice callback.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.LoginBean;
import com.app.huadaxia.bean.PicCodeBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface LoginContract {
  interface View extends IView {
    void setData(BaseResponse<LoginBean> loginBean);

    void setPicCodeData(BaseResponse<PicCodeBean> baseResponse);

    void setDataBaseRes(BaseResponse baseResponse,boolean isget);
    void setDataBaseResvoice(BaseResponse baseResponse);

  }

  interface Model extends IModel {
    Observable<BaseResponse<LoginBean>> login(String account, String password,String cid);

    Observable<BaseResponse<PicCodeBean>> getPicCode();

    /**
     * Sends two token strings, getPhoneCodeToken and getPhoneCode, along with the account.
     */
    Observable<BaseResponse> getCode(String account,String getPhoneCodeToken,String getPhoneCode,boolean isget);

    Observable<BaseResponse> getvoiceCode(String phone,String type,String token);

    Observable<BaseResponse> forgetPwd(String account, String code,
        String password);

    /**
     * Unlike login, takes no arguments, so the value it sends is not supplied through this call.
     */
    Observable<BaseResponse> setCid();

  }
}
