/*
 * Declares one wallet read: the Model returns a BaseResponse of WalletBean, which the View
 * receives whole; DealDetailActivityContract declares the same call.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.WalletBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface EarnestMoneyContract {
    interface View extends IView {
        void cbDataWallet(BaseResponse<WalletBean> response);
    }

    interface Model extends IModel {
        //钱包：保证金、余额
        Observable<BaseResponse<WalletBean>> getWallet();
    }
}
