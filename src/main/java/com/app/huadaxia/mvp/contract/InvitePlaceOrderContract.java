/*
 * Declares a single shop-info fetch with no parameters: the Model returns a BaseResponse of
 * ShopInfoBean, which the View receives whole.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.ShopInfoBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface InvitePlaceOrderContract {
    interface View extends IView {
        void cbDataShopInfo(BaseResponse<ShopInfoBean> response);
    }

    interface Model extends IModel {
        Observable<BaseResponse<ShopInfoBean>> getShopInfo();
    }
}
