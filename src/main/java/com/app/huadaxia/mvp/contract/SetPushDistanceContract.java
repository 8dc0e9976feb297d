/*
 * Loads distance options as a DistanceModelList and saves a push distance sent as a String. It has
 * the same shape as the order-distance contract, but it saves through savePushDistance instead.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.DistanceModelList;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface SetPushDistanceContract {
    interface View extends IView {
        void distanceResult(BaseResponse<DistanceModelList> dataResponse);
        /**
         * Receives the untyped save response, which carries no data of its own.
         */
        void saveResult(BaseResponse dataResponse);

    }

    interface Model extends IModel {

        Observable<BaseResponse<DistanceModelList>> getDistance();
        //设置推送距离
        Observable<BaseResponse> savePushDistance(String pushDistance);

    }
}
