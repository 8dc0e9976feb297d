/*
 * Sends every server request for the order detail screen. Each method builds a new string map
 * whose service entry names the remote routine and adds that call's parameters. It then passes the
 * map to an API service method taken from the repository manager, and that method's return type
 * decides how the reply body is typed. Nothing is subscribed or parsed here; the caller receives
 * the Observable as is. Calls that change an order through the app order service also send a fixed
 * version entry.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.OfferOrderListBean;
import com.app.huadaxia.bean.OrderDetailInfoBean;
import com.app.huadaxia.bean.TimeCodeBean;
import com.app.huadaxia.mvp.contract.OrderDetailContract;
import com.app.huadaxia.mvp.model.api.service.ApiService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class OrderDetailModel extends BaseModel implements OrderDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OrderDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * After the base teardown, both injected references are set to null, so they can't be used
     * once the screen's model is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Uses the untyped BaseResponse call, so the caller learns only the reply's status and gets no
     * typed body.
     */
    @Override
    public Observable<BaseResponse> printingOrder(String orderCode) {
        // Each method builds its own local HashMap, so calls made at the same time never share
        // parameters.
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.cloudPrintingService.userPrinter");
        map.put("orderCode", orderCode);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    /**
     * The only method that returns a typed OrderDetailInfoBean; it sends just the service name and
     * the order code.
     */
    @Override
    public Observable<BaseResponse<OrderDetailInfoBean>> getOrderDetailInfo(String orderCode) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appQueryOrderService.getOrderInfo");
        map.put("orderCode", orderCode);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getOrderDetailInfo(map);
    }

    /**
     * payPwd is put into the map exactly as passed, with no change in this method; the reply body
     * is read as a String.
     */
    @Override
    public Observable<BaseResponse<String>> payOrder(String orderCode, String payPwd) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appOrderService.payOrder");
        map.put("version", "1.0.2");
        map.put("payPwd", payPwd);
        map.put("orderCode", orderCode);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponseStr(map);
    }

    /**
     * HashMap accepts null values, so a null reason or cancelTypeCode is stored as a null entry
     * rather than left out. What is sent for it then depends on the API service.
     */
    @Override
    public Observable<BaseResponse<String>> cancelOrder(String orderCode, String cancelTypeCode, String reason) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appOrderService.cancelOrder");
        map.put("version", "1.0.2");
        map.put("orderCode", orderCode);
        map.put("cancelTypeCode", cancelTypeCode);
        map.put("reason", reason);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponseStr(map);
    }

    /**
     * price is passed through as a string, so a value such as "12.50" must already be formatted by
     * the caller; no parsing or range check happens here.
     */
    @Override
    public Observable<BaseResponse<String>> appendAmountPrice(String orderCode, String price, String pwd) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appOrderService.appendAmountPrice");
        map.put("version", "1.0.2");
        map.put("orderCode", orderCode);
        map.put("price", price);
        map.put("pwd", pwd);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponseStr(map);
    }

    /**
     * Same shape as payOrder, with the same version entry and the pay password sent alongside the
     * order code, but it targets the confirm routine.
     */
    @Override
    public Observable<BaseResponse<String>> confirmOrder(String orderCode, String payPwd) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appOrderService.confirmOrder");
        map.put("version", "1.0.2");
        map.put("orderCode", orderCode);
        map.put("payPwd", payPwd);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponseStr(map);
    }

    /**
     * Uses a different service group from the other order actions and sends no version entry, only
     * the order code.
     */
    @Override
    public Observable<BaseResponse> deleteOrder(String orderCode) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.orderService.deleteOrder");
        map.put("orderCode", orderCode);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    /**
     * Reads the list of offers made on the order; the result is typed as a list of
     * OfferOrderListBean.
     */
    @Override
    public Observable<BaseResponse<List<OfferOrderListBean>>> getOfferList(String orderCode) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appQueryOrderService.getOfferList");
        map.put("orderCode", orderCode);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getOfferList(map);
    }

    /**
     * Sends the version entry like the other app order actions, but returns the untyped
     * BaseResponse, so any body the server replies with isn't exposed as data.
     */
    @Override
    public Observable<BaseResponse> chooseShop(String orderCode, String offerCode, String payPwd) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appOrderService.chooseShop");
        map.put("version", "1.0.2");
        map.put("orderCode", orderCode);
        map.put("offerCode", offerCode);
        map.put("payPwd", payPwd);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    /**
     * Not tied to an order: the only parameter besides the service name is the date string, passed
     * on unchanged.
     */
    @Override
    public Observable<BaseResponse<List<TimeCodeBean>>> getTimeInterval(String dateTime) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.Deliverytime.getTimeInterval");
        map.put("dateTime", dateTime);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getTimeList(map);
    }

    /**
     * isTiming must not be null. Both toString() and the comparison with 0 unbox it, so null
     * throws NullPointerException before any request is built.
     */
    @Override
    public Observable<BaseResponse> updateTime(String orderCode, String sendDate, String sendTimeCode, Integer isTiming, String timeIntervalCode) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appOrderService.updateOrderTime");
        map.put("version", "1.0.2");
        map.put("orderCode", orderCode);
        map.put("sendDate", sendDate);
        map.put("sendTimeCode", sendTimeCode);
        // Sent as its decimal text, so an isTiming of 1 goes out as "1".
        map.put("isTiming", isTiming.toString());
        // Integer compared with the int literal is unboxed, so this compares values, not
        // references. With isTiming 0 the map gets timeIntervalCode as well. With isTiming 1, only
        // orderCode, sendDate, sendTimeCode and isTiming are sent, and the timeIntervalCode
        // argument is ignored.
        if (isTiming == 0) {
            map.put("timeIntervalCode", timeIntervalCode);
        }
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    @Override
    public Observable<BaseResponse> selfSendOrder(String orderCode) {
        Map<String, String> map = new HashMap<>();
        // Uses a routine from the third-order service group, with the order code as its only
        // parameter.
        map.put("service", "service.thirdOrderService.receiptOrderByOwn");
        map.put("orderCode", orderCode);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    @Override
    public Observable<BaseResponse> revokeOrder(String orderCode) {
        Map<String, String> map = new HashMap<>();
        // Targets the order appeal service's cancel routine, keyed by the order code; no version
        // entry is sent.
        map.put("service", "service.app.orderAppealService.cancelOrderAppeal");
        map.put("orderCode", orderCode);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    @Override
    public Observable<BaseResponse<Object>> abortOrder(String deOddNumber) {
        // Unlike every other request in this class, the map has no service entry. Its only key is
        // deOddNumber rather than an order code, and the reply body is typed as plain Object.
        Map<String, String> map = new HashMap<>();
        map.put("deOddNumber", deOddNumber);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deToolsCancel(map);
    }
}
