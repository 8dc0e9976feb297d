/*
 * Declares four Model requests for a withdrawal screen: cash out, service charge, available
 * balance and user info. Each is matched by type to one View callback, and cashOut's untyped
 * response lines up with cbDataBase. The balance arrives as a String inside BaseResponse rather
 * than as a number, and the cash out amount and password are both Strings, so parsing is left to
 * the caller.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.ServiceChargeBean;
import com.app.huadaxia.bean.UserInfoBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface CashOutActivityContract {
  interface View extends IView {
    void cbDataBase(BaseResponse baseResponse);

    void cbDataAvailableBalance(BaseResponse<String> response);

    void cbUserInfoData(BaseResponse<UserInfoBean> userInfoBean);
    
  void cbServiceCharge(BaseResponse<ServiceChargeBean> serviceCharge);
    
  }

  interface Model extends IModel {
    Observable<BaseResponse> cashOut(String amoumt,String password);
  Observable<BaseResponse<ServiceChargeBean>> getServiceCharge();
    Observable<BaseResponse<String>> getAvailableBalance();

    Observable<BaseResponse<UserInfoBean>> getUserInfo();
    

  }
}
