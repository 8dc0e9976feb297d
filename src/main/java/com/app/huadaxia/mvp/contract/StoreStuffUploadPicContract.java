/*
 * Declares the callbacks and requests for store-environment or team photos: load the current
 * pictures, upload files one at a time, then save them with a type code.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.ShopImgBean;
import com.app.huadaxia.bean.UploadImgResBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface StoreStuffUploadPicContract {
    interface View extends IView {
        void cbUploadImgResData(BaseResponse<UploadImgResBean> response);

        /**
         * Receives the bare ShopImgBean, while getImg returns it wrapped in a BaseResponse.
         */
        void cbDataShopImg(ShopImgBean shopImgBean);
    }

    interface Model extends IModel {
        //店铺环境 / 团队照片
        Observable<BaseResponse<ShopImgBean>> getImg();

        Observable<BaseResponse<UploadImgResBean>> uploadImg(String filePath);

        //保存照片 type 1 店铺环境 2 团队
        Observable<BaseResponse> saveImg(String pictures, int type);
    }
}
