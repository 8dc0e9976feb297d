/*
 * Handles the bond level list and moving bond money in and out. addBond takes a level id plus a
 * password, addBondByAliPay returns an AliPayBean, and getBondToBalance takes an amount with a
 * password. cbDataAliPay receives a plain String rather than the AliPayBean, so the bean is not
 * handed to the View as is.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.AliPayBean;
import com.app.huadaxia.bean.EarnestMoneyLevelBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface EarnestMoneyAddContract {
  interface View extends IView {
    void cbDataEarnestMoneyLevel(BaseResponse<EarnestMoneyLevelBean> response);

    void cbaddBond(BaseResponse baseResponse);

    void cbDataAliPay(String msg);
  }

  interface Model extends IModel {
    Observable<BaseResponse<EarnestMoneyLevelBean>> getEarnestMoneyLevel();

    Observable<BaseResponse> addBond(String bondLevelId,String password);

    /**
     * @value 转入金额
     */
    Observable<BaseResponse<AliPayBean>> addBondByAliPay(String value);
    /**
     * @value 转出金额
     */
    Observable<BaseResponse> getBondToBalance(String value,String password);


  }
}
