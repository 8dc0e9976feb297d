/*
 * Declares order evaluation: the Model uploads images by file path and submits an
 * EvaluteOrderActivity.EvaluateOrderParam, both as Observables of BaseResponse.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.UploadImgResBean;
import com.app.huadaxia.mvp.ui.activity.order.EvaluteOrderActivity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface EvaluteOrderContract {
    interface View extends IView {
        void cbUploadImgResData(BaseResponse<UploadImgResBean> response);

        /**
         * Carries no arguments; unlike the upload callback, no response data reaches the View
         * here.
         */
        void cbDataEvaluateSuccess();
    }

    interface Model extends IModel {
        //上传图片
        Observable<BaseResponse<UploadImgResBean>> uploadImg(String filePath);

        //评价订单
        Observable<BaseResponse> evaluateOrder(EvaluteOrderActivity.EvaluateOrderParam param);
    }
}
