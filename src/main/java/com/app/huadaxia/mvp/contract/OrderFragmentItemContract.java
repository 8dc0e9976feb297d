/*
 * Backs an order list item with paged list queries and per-order actions. getOrderList and
 * getShopOrderList page by type, status and sendJobType, while getWaitReceiveOrderList filters by
 * date range and order number. All three emit BaseResponse<OrderListBean>, the type
 * cbDataOrderList accepts. Actions keyed by applyOfferId (isPriceIncrease, receiptOrder,
 * orderAppealHandle, offerOrder) sit beside those keyed by orderId.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.OfferOrderListBean;
import com.app.huadaxia.bean.OrderListBean;
import com.app.huadaxia.bean.TimeCodeBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface OrderFragmentItemContract {
    interface View extends IView {
        void cbDataOfferOrderList(String orderId, String shopId, List<OfferOrderListBean> offerList);
        
        void cbDataRes(boolean isBase);
        
        void cbabortOrderRes(boolean isSuccess);
        void cbpwd(boolean isSuccess);
        /**
         * Takes one ListBean nested in OrderListBean rather than a response, so it works on a
         * single list row.
         */
        void showPriceIncrease(OrderListBean.ListBean listBean);
        void cbDataOrderList(BaseResponse<OrderListBean> data);
        
        void cbprintingOrderDataRes(boolean isBase);
        
        void cbDataTimeInterval(BaseResponse<List<TimeCodeBean>> data);
    }
    
    interface Model extends IModel {
        Observable<BaseResponse<OrderListBean>> getOrderList(String type,int page,int status,int sendJobType);
        Observable<BaseResponse<OrderListBean>> getShopOrderList(String type,int page,int status,int sendJobType);
        
        /**
         * The only list query with a pageSize parameter. Its date bounds are Strings, so their
         * format is set by the caller.
         */
        Observable<BaseResponse<OrderListBean>> getWaitReceiveOrderList(String startDate,String endDate,String orderNumber,int pageNum,int pageSize);
        
        Observable<BaseResponse<List<TimeCodeBean>>> getTimeInterval(String shopId);
        
        /**
         * The fourth argument is named sendJobType here, where OrderDetailContract names it
         * timeType. It stays a boxed Integer and can be null.
         */
        Observable<BaseResponse> updateTime(String orderId,String date,String timePeriod,Integer sendJobType,String confirmDate);
        
        Observable<BaseResponse<List<OfferOrderListBean>>> getOfferList(String orderId);
        Observable<BaseResponse<Object>> abortOrder(String orderId);
        
        Observable<BaseResponse<String>> confirmOrder(String orderId,String status);
        
        Observable<BaseResponse<String>> payOrder(String orderId,String type);
        
        Observable<BaseResponse<String>> cancelOrder(String orderId,String reason,String remark);
        
        Observable<BaseResponse<String>> appendAmountPrice(String orderId,String price, String reason);
        
        Observable<BaseResponse> deleteOrder(String orderId);

        Observable<BaseResponse> refusedOrder(String orderId);

        Observable<BaseResponse> isPriceIncrease(String applyOfferId);
        
        
        Observable<BaseResponse> deliveryOrder(String orderId, String shopId);
        
        Observable<BaseResponse> chooseShop(String orderId, String shopId, String toShopId);

        /**
         * receiptOrder and orderAppealHandle each take a boolean choice plus the applyOfferId, so
         * one method covers both values of the choice.
         */
        Observable<BaseResponse> receiptOrder(boolean isReceipt, String applyOfferId);

        Observable<BaseResponse> orderAppealHandle(boolean isAgree, String applyOfferId);

        /**
         * Both the offer id and the price are Strings, so this signature does not enforce a
         * numeric price.
         */
        Observable<BaseResponse> offerOrder(String applyOfferId,String applyOfferPrice);

        Observable<BaseResponse> revokeOrder(String orderId);

        Observable<BaseResponse> printingOrder(String orderId);

        Observable<BaseResponse> selectFlag(String orderId, String shopId);
    }
}
