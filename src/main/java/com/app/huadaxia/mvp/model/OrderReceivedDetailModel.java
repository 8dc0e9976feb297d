/*
 * Builds request maps for an order detail screen and returns each ApiService Observable unchanged;
 * a request goes out only when the caller subscribes. getOrderDetailInfo is overloaded, the
 * two-argument form choosing between the waiting-to-receive and shop info operations and the
 * one-argument form asking getOrderInfo, with all three parsing into OrderDetailInfoBean. The
 * other methods send order actions: bid, refuse, accept, deliver, answer an appeal, check receipt,
 * print, cancel an appeal and abort. Each has its own service key, a version for most, and the
 * order code. The injected Gson and Application are cleared in onDestroy.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.OrderDetailInfoBean;
import com.app.huadaxia.mvp.contract.OrderReceivedDetailContract;
import com.app.huadaxia.mvp.model.api.service.ApiService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class OrderReceivedDetailModel extends BaseModel implements OrderReceivedDetailContract.Model {
    /**
     * Filled by member injection after construction and set to null in onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OrderReceivedDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base teardown runs before the two injected references are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * isReceive true asks for getWaitReceiveOrderInfo and false for getShopOrderInfo; this form
     * sends no version key.
     */
    @Override
    public Observable<BaseResponse<OrderDetailInfoBean>> getOrderDetailInfo(boolean isReceive, String orderCode) {
        Map<String, String> map = new HashMap<>();

        map.put("service", isReceive ? "service.appQueryOrderService.getWaitReceiveOrderInfo" : "service.appQueryOrderService.getShopOrderInfo");
        map.put("orderCode", orderCode);
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getOrderDetailInfo(map);
    }
    /**
     * Always sends getOrderInfo, with no branch on isReceive and no version key.
     */
    @Override
    public Observable<BaseResponse<OrderDetailInfoBean>> getOrderDetailInfo( String orderCode) {
        Map<String, String> map = new HashMap<>();

        map.put("service",  "service.appQueryOrderService.getOrderInfo");
        map.put("orderCode", orderCode);
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getOrderDetailInfo(map);
    }

    /**
     * offerAmount is sent as a string with no parsing or range check.
     */
    @Override
    public Observable<BaseResponse> offerOrder(String orderCode, String offerAmount) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appReceiptService.offerOrder");
        map.put("version", "1.0.2");
        map.put("orderCode", orderCode);
        map.put("offerAmount", offerAmount);
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getBaseResponse(map);
    }

    /**
     * Sends refusedOrder with version and order code only.
     */
    @Override
    public Observable<BaseResponse> refusedOrder(String orderCode) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appReceiptService.refusedOrder");
        map.put("version", "1.0.2");
        map.put("orderCode", orderCode);
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getBaseResponse(map);
    }

    /**
     * isAgree becomes "1" when true and "2" when false.
     */
    @Override
    public Observable<BaseResponse> orderAppealHandle(boolean isAgree, String orderCode) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.app.orderAppealService.orderAppealHandle");
        map.put("orderCode", orderCode);
        map.put("version", "1.0.2");
        map.put("isAgree", isAgree ? "1" : "2");
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getBaseResponse(map);
    }

    /**
     * type is passed through unchanged.
     */
    @Override
    public Observable<BaseResponse> deliveryOrder(String orderCode, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appReceiptService.deliveryOrder");
        map.put("version", "1.0.2");
        map.put("orderCode", orderCode);
        map.put("type", type);
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getBaseResponse(map);
    }

    /**
     * appoint true sends appointReceiptOrder, false sends receiptOrder.
     */
    @Override
    public Observable<BaseResponse> receiptOrder(boolean appoint, String orderCode) {
        Map<String, String> map = new HashMap<>();
        map.put("service", appoint ? "service.appReceiptService.appointReceiptOrder" : "service.appReceiptService.receiptOrder");
        map.put("version", "1.0.2");
        map.put("orderCode", orderCode);
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getBaseResponse(map);
    }

    /**
     * The operation sent is isReceipt, and the caller reads the raw BaseResponse for the answer.
     */
    @Override
    public Observable<BaseResponse> isPriceIncrease(String orderCode) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appReceiptService.isReceipt");
        map.put("version", "1.0.2");
        map.put("orderCode", orderCode);
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getBaseResponse(map);
    }

    /**
     * 打印订单
     */
    @Override
    public Observable<BaseResponse> printingOrder(String orderCode) {
        // Only the order code goes with the userPrinter operation; no version key.
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.cloudPrintingService.userPrinter");
        map.put("orderCode", orderCode);
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getBaseResponse(map);
    }

    /**
     * Sends cancelOrderAppeal with the order code and no version key.
     */
    @Override
    public Observable<BaseResponse> revokeOrder(String orderCode) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.app.orderAppealService.cancelOrderAppeal");
        map.put("orderCode", orderCode);
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getBaseResponse(map);
    }

    /**
     * Has no service key: deOddNumber alone goes to the deToolsCancel endpoint, typed as
     * BaseResponse<Object>.
     */
    @Override
    public Observable<BaseResponse<Object>> abortOrder(String deOddNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("deOddNumber", deOddNumber);
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .deToolsCancel(map);
    }
}
