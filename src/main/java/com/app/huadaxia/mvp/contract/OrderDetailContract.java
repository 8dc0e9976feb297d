/*
 * Serves a single order's detail: fetching the order, its delivery time slots and its offer list,
 * plus actions keyed by order id such as confirm, pay, cancel, add price, delete, self send,
 * choose shop, revoke and print. Only detail and time slots reach the View as full responses. The
 * remaining callbacks take booleans or an unwrapped offer list, so those responses are reduced
 * before they reach it.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.OfferOrderListBean;
import com.app.huadaxia.bean.OrderDetailInfoBean;
import com.app.huadaxia.bean.TimeCodeBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface OrderDetailContract {
    interface View extends IView {
        void cbDataOrderDetailInfo(BaseResponse<OrderDetailInfoBean> data);
        
        void cbDataTimeInterval(BaseResponse<List<TimeCodeBean>> data);
        
        /**
         * Receives the offer list already unwrapped from the BaseResponse that getOfferList emits,
         * alongside the order and shop ids.
         */
        void cbDataOfferOrderList(String orderId, String shopId, List<OfferOrderListBean> offerList);
        
        void cbabortOrderRes(boolean isSuccess);
        
        void cbDataRes(boolean b);
        
        void cbpwd(boolean b);

        void cbprintingOrderDataRes(boolean isBase);
    }
    
    interface Model extends IModel {
        Observable<BaseResponse<OrderDetailInfoBean>> getOrderDetailInfo(String orderId);
        
        Observable<BaseResponse<List<TimeCodeBean>>> getTimeInterval(String shopId);
        
        /**
         * Date, time period and confirm time are Strings, while timeType is a boxed Integer and so
         * can be passed as null.
         */
        Observable<BaseResponse> updateTime(String orderId,String date,String timePeriod,Integer timeType,String confirmTime);
        
        Observable<BaseResponse<List<OfferOrderListBean>>> getOfferList(String orderId);
        /**
         * Emits BaseResponse<Object>, so its payload has no declared type, unlike the String
         * payloads of the order actions below.
         */
        Observable<BaseResponse<Object>> abortOrder(String orderId);
        
        /**
         * confirmOrder, payOrder, cancelOrder and appendAmountPrice emit BaseResponse<String>,
         * whereas deleteOrder, selfSendOrder, chooseShop, revokeOrder and printingOrder emit
         * untyped responses.
         */
        Observable<BaseResponse<String>> confirmOrder(String orderId,String type);
        
        Observable<BaseResponse<String>> payOrder(String orderId,String type);
        
        Observable<BaseResponse<String>> cancelOrder(String orderId,String reason,String remark);
        
        Observable<BaseResponse<String>> appendAmountPrice(String orderId,String price, String remark);
        
        Observable<BaseResponse> deleteOrder(String orderId);
        
        Observable<BaseResponse> selfSendOrder(String orderId);
        
        Observable<BaseResponse> chooseShop(String orderId, String shopId, String toShopId);

        Observable<BaseResponse> revokeOrder(String orderId);

        Observable<BaseResponse> printingOrder(String orderId);
    }
}
