/*
 * Reads the delivery-range options and saves the chosen one. The distance goes out as a String,
 * and the View gets both responses unmodified.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.DistanceModelList;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface SetOrderDistanceContract {
    interface View extends IView {
        void distanceResult(BaseResponse<DistanceModelList> dataResponse);
        /**
         * saveResult receives an untyped BaseResponse because saving returns no data of its own.
         */
        void saveResult(BaseResponse dataResponse);

    }

    interface Model extends IModel {

        Observable<BaseResponse<DistanceModelList>> getDistance();
        //设置配送范围
        Observable<BaseResponse> saveOrderDistance(String distance);

    }
}
