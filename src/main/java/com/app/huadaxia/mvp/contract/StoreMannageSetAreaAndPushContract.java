/*
 * Defines the view callbacks and model requests for a screen that loads the delivery-range and
 * push-count options and then saves the chosen values. Each model request returns an RxJava
 * Observable of BaseResponse.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.StorePushCountBean;
import com.app.huadaxia.bean.StoreSendAreaBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface StoreMannageSetAreaAndPushContract {
    interface View extends IView {
        void cbStoreSendAreaData(BaseResponse<StoreSendAreaBean> response);

        void cbStorePushData(BaseResponse<StorePushCountBean> response);

        /**
         * Takes an untyped BaseResponse, the same shape that setDistance and setPushCount return.
         */
        void cbDataBase(BaseResponse response);
    }

    interface Model extends IModel {
        //配送范围选项
        Observable<BaseResponse<StoreSendAreaBean>> getSendArea();

        //推送次数选项
        Observable<BaseResponse<StorePushCountBean>> getPushCount();

        //设置配送范围
        Observable<BaseResponse> setDistance(Integer kilometre, String pushFrequencyCode);

        //设置推送次数
        Observable<BaseResponse> setPushCount(String pushFrequencyCode);
    }
}
