/*
 * Declares the callbacks and requests of a balance transfer screen. The steps are to load the
 * transferable balance, look up the receiving account by user name, and send the transfer.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.TransferAccountBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface TransferAccountContract {
    interface View extends IView {
        void cbDataTransferAccount(BaseResponse<TransferAccountBean> response);

        /**
         * Matches the untyped BaseResponse that transferMoney returns.
         */
        void cbDataBase(BaseResponse response);

        /**
         * Matches getAvailableBalance, whose payload is a plain String.
         */
        void cbDataBaseStr(BaseResponse<String> response);
    }

    interface Model extends IModel {
        //可转账余额
        Observable<BaseResponse<String>> getAvailableBalance();

        //按用户名查询转账用户
        Observable<BaseResponse<TransferAccountBean>> queryTransferAccount(String userName);

        //转账
        Observable<BaseResponse> transferMoney(String accountCode, String money, String remark, String payPwd);
    }
}
