/*
 * Declares the receipt-image list, paged by page and rows, plus a like or dislike on an order: the
 * same two Model calls as StoreDetailInfoContract.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.ShopFabulousBean;
import com.app.huadaxia.bean.ShopFrontInfoImgBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface StoreDetailInfoImgsContract {
    interface View extends IView {
        /**
         * Gets the whole BaseResponse, whereas StoreDetailInfoContract passes its View only the
         * unwrapped image bean.
         */
        void cbDataShopFrontInfoImg(BaseResponse<ShopFrontInfoImgBean> res);

        void cbDataBase(int position, ShopFabulousBean data);
    }

    interface Model extends IModel {
        //回单图片
        Observable<BaseResponse<ShopFrontInfoImgBean>> qryOrderPictureList(String shopCode, int page, int rows);

        //赞 "1" / 踩 "0"
        Observable<BaseResponse<ShopFabulousBean>> updateShopFabulous(String orderCode, String type);
    }
}
