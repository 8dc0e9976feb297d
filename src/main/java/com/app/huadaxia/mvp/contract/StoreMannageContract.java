/*
 * Reads the shop info and updates the shop either through an UpdateShopParam built in the
 * activity, for the name or area, or with the description as a plain String. Both callbacks take a
 * BaseResponse of StoreInfoBean, so the View reads its results as that typed response.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.StoreInfoBean;
import com.app.huadaxia.mvp.ui.activity.user.store.StoreMannageActivity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface StoreMannageContract {

    interface View extends IView {
        void setStoreInfoData(BaseResponse<StoreInfoBean> dataResponse);
        void cbDataBase(BaseResponse<StoreInfoBean> dataResponse);
    }

    interface Model extends IModel {

        //店铺信息
        Observable<BaseResponse<StoreInfoBean>> getStoreInfo();

        //修改店铺信息
        Observable<BaseResponse> updateShopIndexNameOrArea(StoreMannageActivity.UpdateShopParam map);

        //修改店铺简介
        Observable<BaseResponse> updateShopExplain(String shop_explain);
    }
}
