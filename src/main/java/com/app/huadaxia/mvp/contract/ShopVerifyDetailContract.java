/*
 * Declares shop authentication: the Model uploads document images by file path and sends an
 * AuthParams object for a first or repeat authentication, each as an Observable of BaseResponse.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.UploadImgResBean;
import com.app.huadaxia.mvp.ui.activity.user.storeVerify.ShopVerifyDetailActivity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface ShopVerifyDetailContract {
    interface View extends IView {
        /**
         * Takes an untyped BaseResponse, matching the return type of both authentication requests.
         */
        void cbDataAuthentication(BaseResponse data);

        /**
         * imgType tells which document the upload was for; path is the local file, for the preview.
         */
        void cbDataUploadImg(BaseResponse<UploadImgResBean> response, int imgType, String path);
    }

    interface Model extends IModel {
        /**
         * Takes only the file path, so the imgType handed to the View's upload callback has to be
         * tracked outside this call.
         */
        Observable<BaseResponse<UploadImgResBean>> uploadImg(String filePath);

        //首次认证
        Observable<BaseResponse> addAuthentication(ShopVerifyDetailActivity.AuthParams params);

        //再次认证（申请店铺等级）
        Observable<BaseResponse> addAuthenticationAgain(ShopVerifyDetailActivity.AuthParams params);
    }
}
