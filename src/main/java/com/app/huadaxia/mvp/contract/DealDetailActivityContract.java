/*
 * Declares two wallet reads: the Model returns the wallet summary and one page of transaction
 * details filtered by trade type, each wrapped in BaseResponse, and the View receives each
 * response whole.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.DealDetailBean;
import com.app.huadaxia.bean.WalletBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface DealDetailActivityContract {
    interface View extends IView {
        void cbDataWallet(BaseResponse<WalletBean> response);

        void cbDataDetailList(BaseResponse<DealDetailBean> response);
    }

    interface Model extends IModel {
        //钱包：余额、总收入、总支出、保证金
        Observable<BaseResponse<WalletBean>> getWallet();

        //交易明细；tradeType 为 null 或 "" 时查全部
        Observable<BaseResponse<DealDetailBean>> getTransactionDetailList(int page, String tradeType);
    }
}
