/*
 * Loads the shop application data and gives the View the full BaseResponse of StoreApplyBean,
 * leaving the status check to the View.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.StoreApplyBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface StoreApplyContract {
    interface View extends IView {

        void loadShopData(BaseResponse<StoreApplyBean> dataResponse);
    }

    interface Model extends IModel {
        Observable<BaseResponse<StoreApplyBean>> getShopData();

    }
}
