/*
 * Gathers the shop-application documents. The Model loads the saved StoreApplyBean, uploads images
 * by path with an int type, and submits the whole bean. loadShopData takes the bean unwrapped,
 * while the other callbacks get the response.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.StoreApplyBean;
import com.app.huadaxia.bean.UploadImgResBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface UploadDocumentsContract {
    interface View extends IView {
        void loadShopData(StoreApplyBean shopData);

        void cbDataBase(BaseResponse dataResponse);
        /**
         * The type and key come back with the upload result, so the View can match each response
         * to the upload that produced it.
         */
        void cbDataUploadImg(BaseResponse<UploadImgResBean> dataResponse,int type,String key);
    }

    interface Model extends IModel {
        Observable<BaseResponse<StoreApplyBean>> getShopData();

        Observable<BaseResponse<UploadImgResBean>> uploadImg(String filePath,int type);

        Observable<BaseResponse> storeApply(StoreApplyBean storeApplyBean);
    }
}
