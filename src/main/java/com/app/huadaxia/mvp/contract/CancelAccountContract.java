/*
 * Covers account cancellation and logout requests, both of which return an untyped BaseResponse.
 * logout takes an xMobileId string. The View exposes a boolean cbDataRes and a logoutCallBack that
 * takes the raw response.
 */
package com.app.huadaxia.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface CancelAccountContract {
  interface View extends IView {
    void cbDataRes(boolean isBase);

    void logoutCallBack(BaseResponse response);
  }

  interface Model extends IModel {
    Observable<BaseResponse> CancelAccount();

    Observable<BaseResponse> logout(String xMobileId);
  }
}
