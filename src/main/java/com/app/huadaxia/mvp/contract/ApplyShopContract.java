/*
 * Declares one shop application request: the Model sends an ApplyShopActivity.AddShopApplyBean and
 * returns a BaseResponse with no payload type, which the View receives whole.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.mvp.ui.activity.user.store.ApplyShopActivity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface ApplyShopContract {
    interface View extends IView {
        void cbDataBase(BaseResponse dataResponse);
    }

    interface Model extends IModel {
        //申请开店
        Observable<BaseResponse> applyShop(ApplyShopActivity.AddShopApplyBean bean);
    }
}
