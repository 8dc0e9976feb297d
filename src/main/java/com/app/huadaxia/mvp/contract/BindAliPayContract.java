/*
 * Declares the Model requests for linking an Alipay account as a pair. getAuthUrl yields an
 * AlipayAuthBean that matches cbBindAliPay. bindAlipay submits an auth_code, and its untyped
 * response matches cbBindAliPayResult.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.AlipayAuthBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface BindAliPayContract {
  interface View extends IView {
    void cbBindAliPay(BaseResponse<AlipayAuthBean> response);
    void cbBindAliPayResult(BaseResponse response);
  }

  interface Model extends IModel {

    Observable<BaseResponse<AlipayAuthBean>> getAuthUrl();

    Observable<BaseResponse> bindAlipay(String auth_code);

  }
}
