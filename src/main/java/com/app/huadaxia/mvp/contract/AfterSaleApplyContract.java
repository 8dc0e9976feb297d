/*
 * Declares the after-sale request flow: the Model uploads an image by file path, submits an appeal
 * parameter object and lists categories for an order code, each returning an Observable of
 * BaseResponse.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.AfterSaleBean;
import com.app.huadaxia.bean.UploadImgResBean;
import com.app.huadaxia.mvp.ui.activity.order.AfterSaleApplyActivity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface AfterSaleApplyContract {
    interface View extends IView {
        void cbUploadImgResData(BaseResponse<UploadImgResBean> response);

        void cbDataAppealSuccess();

        /**
         * Takes the category list already unwrapped, while the upload callback gets the whole
         * BaseResponse.
         */
        void cbDataAfterSaleCategory(List<AfterSaleBean> afterSaleBeans);
    }

    interface Model extends IModel {
        //上传图片
        Observable<BaseResponse<UploadImgResBean>> uploadImg(String filePath);

        //申请售后
        Observable<BaseResponse> orderAppeal(AfterSaleApplyActivity.AppealParam appealParam);

        //售后类型
        Observable<BaseResponse<List<AfterSaleBean>>> afterSaleCategory(String orderCode);
    }
}
