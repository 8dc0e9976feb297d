/*
 * Fetches the shop's record status and hands the whole BaseResponse of ShopRecordStatusBean to the
 * View, which has to check the response before using the bean.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.ShopRecordStatusBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface RookieContract {
    interface View extends IView {
     void setShopRecordStatus(BaseResponse<ShopRecordStatusBean> dataResponse);//店铺管理状态
    }

    interface Model extends IModel {
         Observable<BaseResponse<ShopRecordStatusBean>> getShopRecordStatus();
    }
}
