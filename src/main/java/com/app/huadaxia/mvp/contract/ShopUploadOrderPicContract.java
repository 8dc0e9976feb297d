/*
 * Serves the merchant's shipping and goods-picture steps. The Model uploads an image by file path
 * and gets back an UploadImgResBean. It marks an order as shipped with a front-name string, and it
 * attaches pictures to a goods id with a file value and a remove value, all passed as Strings.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.UploadImgResBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface ShopUploadOrderPicContract {
    interface View extends IView {
        void cbUploadImgResData(BaseResponse<UploadImgResBean> dataResponse);
        /**
         * Only a boolean flag reaches this callback, not the response.
         */
        void cbDataRes(boolean dataResponse);
        void cbDataShopUploadImg(BaseResponse dataResponse);

    }

    interface Model extends IModel {
        //上传图片
        Observable<BaseResponse<UploadImgResBean>> uploadImg(String filePath);

        //商家发货
        Observable<BaseResponse> deliveryOrder(String orderNo, String logFrontName);

        //添加商品图片
        Observable<BaseResponse> uploadPictureByShop(String goods_id,String file, String remove);


    }
}
