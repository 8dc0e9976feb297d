/*
 * Serves a received order's detail, with actions split between order ids (detail, abort, delivery,
 * revoke, print) and applyOfferIds (refuse, receipt, price increase, appeal, offer). Only the
 * detail response reaches the View whole. Other outcomes arrive as booleans or, for
 * showPriceIncrease, as the bare OrderDetailInfoBean.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.OrderDetailInfoBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface OrderReceivedDetailContract {
    interface View extends IView {
        void cbDataOrderDetailInfo(BaseResponse<OrderDetailInfoBean> data);
        void showPriceIncrease(OrderDetailInfoBean orderDetailInfo);
        void cbabortOrderRes(boolean isSuccess);
        void cbDataRes(boolean isBase);
        void cbprintingOrderDataRes(boolean isBase);
    }

    interface Model extends IModel {
        Observable<BaseResponse<OrderDetailInfoBean>> getOrderDetailInfo(String orderId);
        /**
         * Overload that adds an isPP flag before the order id; both overloads emit the same
         * response type.
         */
        Observable<BaseResponse<OrderDetailInfoBean>> getOrderDetailInfo(boolean isPP ,String orderId);
        Observable<BaseResponse<Object>> abortOrder(String orderId);
        Observable<BaseResponse> deliveryOrder(String orderId,String toShopId);
        /**
         * Here refusal is keyed by applyOfferId, whereas OrderFragmentItemContract refuses by
         * orderId.
         */
        Observable<BaseResponse> refusedOrder(String applyOfferId);//拒绝接单
        Observable<BaseResponse> receiptOrder(boolean isReceipt, String applyOfferId);
        Observable<BaseResponse> isPriceIncrease(String applyOfferId);
        Observable<BaseResponse> orderAppealHandle(boolean isAgree, String applyOfferId);//处理详情页面-确认配送或配送申诉
        Observable<BaseResponse> offerOrder(String applyOfferId,String applyOfferPrice);//报价
        Observable<BaseResponse> revokeOrder(String orderId);//撤销
        Observable<BaseResponse> printingOrder(String orderId);
    }
}
