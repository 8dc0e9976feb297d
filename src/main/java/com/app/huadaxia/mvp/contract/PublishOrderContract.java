/*
 * Links the order-publishing screen's requests to its callbacks. Model Observables fetch the time
 * slots for a region code, the available balance and the area data, and also create and pay an
 * order. The order, balance and time-slot results reach the View as the whole BaseResponse, so the
 * View reads the status itself. Placing and paying an order are separate calls, and payOrder takes
 * an order number and a pay password.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.TimeCodeBean;
import com.app.huadaxia.bean.cityPicker.ProvinceBean;
import com.app.huadaxia.mvp.ui.activity.order.PublishOrderActivity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONException;

public interface PublishOrderContract {
    interface View extends IView {
        void cbAreaVersion(Object dataResponse);

        /**
         * This callback is declared to throw JSONException, so an implementation may parse or
         * store the province list as JSON, and its caller must handle that failure. The long it
         * receives pairs the list with its area version.
         */
        void cbAreaData(long areaVersion, List<ProvinceBean> dataResponse) throws JSONException;

        /**
         * 回调方法
         */
        void cbDataTimeInterval(BaseResponse<List<TimeCodeBean>> listBaseResponse);

        //可用余额
        void cbDataAvailableBalance(BaseResponse<String> stringBaseResponse);

        void cbDataAddOrder(BaseResponse<String> stringBaseResponse);

        void cbDataPayOrder(BaseResponse<String> stringBaseResponse);

    }

    interface Model extends IModel {
        /**
         * 方法
         */
         Observable<BaseResponse<List<TimeCodeBean>>> getTimeInterval(String regionCode);
        //可用余额
         Observable<BaseResponse<String>> getAvailableBalance();

        //下单
        Observable<BaseResponse<String>> addOrder(PublishOrderActivity.AddOrderParam map);

        //支付订单
        Observable<BaseResponse<String>> payOrder(String orderNo, String payPassword);

        /**
         * Area data comes in two steps. getAreaVersion emits an untyped Object, and getAreaInfo
         * emits the province list with no BaseResponse wrapper, so unlike the other calls it has
         * no status to check.
         */
        Observable<Object> getAreaVersion();

        Observable<List<ProvinceBean>> getAreaInfo();
    }
}
