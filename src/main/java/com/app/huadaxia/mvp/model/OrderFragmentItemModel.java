/*
 * Turns each order action on a list screen into a flat string map and hands it to an ApiService
 * call from the repository manager, returning the Retrofit Observable unchanged. The actions are
 * accept, refuse, bid, pay, cancel, add to the price, change delivery time, print, flag, delete,
 * appeal and abort. Every map except abortOrder's carries a "service" key that names the remote
 * operation, and most also add "version" "1.0.2". Nothing is subscribed here, so no request goes
 * out until the caller subscribes. The injected Gson and Application are set after construction
 * and cleared in onDestroy.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.OfferOrderListBean;
import com.app.huadaxia.bean.OrderListBean;
import com.app.huadaxia.bean.TimeCodeBean;
import com.app.huadaxia.mvp.contract.OrderFragmentItemContract;
import com.app.huadaxia.mvp.model.api.service.ApiService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.xlibs.util.StringUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class OrderFragmentItemModel extends BaseModel implements OrderFragmentItemContract.Model {
    /**
     * Set by member injection after the constructor runs, so it is still null inside the
     * constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OrderFragmentItemModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base teardown first, then drops both injected references; they are not filled again
     * afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * type is sent exactly as given, with no check on its value.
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
     * appoint picks the remote operation: true sends appointReceiptOrder, false sends
     * receiptOrder, and both carry the same version and order code.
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
     * Sends the cancelOrderAppeal operation with only the order code; unlike the receipt calls, it
     * adds no version key.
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
     * The one request in this class without a service key: deOddNumber alone goes to the
     * deToolsCancel endpoint, and the response is typed as BaseResponse<Object>.
     */
    @Override
    public Observable<BaseResponse<Object>> abortOrder(String deOddNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("deOddNumber", deOddNumber);
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .deToolsCancel(map);
    }

    /**
     * 打印订单
     */
    @Override
    public Observable<BaseResponse> printingOrder(String orderCode) {
        // Only the order code is sent under the userPrinter operation, with no version key.
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.cloudPrintingService.userPrinter");
        map.put("orderCode", orderCode);
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getBaseResponse(map);
    }

    /**
     * listType, page and rows are turned into strings with String.valueOf, so listType 1, page 2
     * and rows 10 go out as "1", "2" and "10"; the reply parses into OrderListBean.
     */
    @Override
    public Observable<BaseResponse<OrderListBean>> getOrderList(String qryCode, int listType, int page, int rows) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appQueryOrderService.getOrderList");
        map.put("qryCode", qryCode);
        map.put("listType", String.valueOf(listType));
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(rows));
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getOrderList(map);
    }

    /**
     * Takes the same parameters and uses the same ApiService getOrderList call as getOrderList;
     * only the service name differs, so both replies parse into OrderListBean.
     */
    @Override
    public Observable<BaseResponse<OrderListBean>> getShopOrderList(String qryCode, int listType, int page, int rows) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appQueryOrderService.getShopOrderList");
        map.put("listType", String.valueOf(listType));
        map.put("qryCode", qryCode);
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(rows));
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getOrderList(map);
    }

    /**
     * Goes through getBaseResponseStr, so the reply's data is typed as String; the password is
     * forwarded as given.
     */
    @Override
    public Observable<BaseResponse<String>> payOrder(String orderCode, String payPwd) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appOrderService.payOrder");
        map.put("version", "1.0.2");
        map.put("payPwd", payPwd);
        map.put("orderCode", orderCode);
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getBaseResponseStr(map);
    }

    /**
     * reason and cancelTypeCode are separate keys, and the reply comes back String-typed through
     * getBaseResponseStr.
     */
    @Override
    public Observable<BaseResponse<String>> cancelOrder(String orderCode, String reason, String cancelTypeCode) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appOrderService.cancelOrder");
        map.put("version", "1.0.2");
        map.put("orderCode", orderCode);
        map.put("cancelTypeCode", cancelTypeCode);
        map.put("reason", reason); // 取消理由
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getBaseResponseStr(map);
    }

    /**
     * price is a string, so the caller must format and check the amount; the password goes under
     * the key "pwd" here, not "payPwd".
     */
    @Override
    public Observable<BaseResponse<String>> appendAmountPrice(String orderCode, String price, String pwd) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appOrderService.appendAmountPrice");
        map.put("version", "1.0.2");
        map.put("orderCode", orderCode);
        map.put("price", price);
        map.put("pwd", pwd);
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getBaseResponseStr(map);
    }

    /**
     * Sends the order code and pay password under confirmOrder; the reply is String-typed.
     */
    @Override
    public Observable<BaseResponse<String>> confirmOrder(String orderCode, String payPwd) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appOrderService.confirmOrder");
        map.put("version", "1.0.2");
        map.put("orderCode", orderCode);
        map.put("payPwd", payPwd);
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getBaseResponseStr(map);
    }

    /**
     * Uses the orderService prefix rather than appOrderService and sends no version key.
     */
    @Override
    public Observable<BaseResponse> deleteOrder(String orderCode) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.orderService.deleteOrder");
        map.put("orderCode", orderCode);
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getBaseResponse(map);
    }

    /**
     * Returns the offers for one order, parsed as a List of OfferOrderListBean through the
     * getOfferList endpoint.
     */
    @Override
    public Observable<BaseResponse<List<OfferOrderListBean>>> getOfferList(String orderCode) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appQueryOrderService.getOfferList");
        map.put("orderCode", orderCode);
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getOfferList(map);
    }

    /**
     * orderFlag is passed unchanged under the updateOrderMark operation.
     */
    @Override
    public Observable<BaseResponse> selectFlag(String orderCode, String orderFlag) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.orderService.updateOrderMark");
        map.put("orderCode", orderCode);
        map.put("orderFlag", orderFlag);
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getBaseResponse(map);
    }

    /**
     * type is fixed to "1", so callers cannot choose it; the pay password travels with the chosen
     * offer code.
     */
    @Override
    public Observable<BaseResponse> chooseShop(String orderCode, String offerCode, String payPwd) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appOrderService.chooseShop");
        map.put("version", "1.0.2");
        map.put("orderCode", orderCode);
        map.put("offerCode", offerCode);
        map.put("payPwd", payPwd);
        map.put("type", "1");
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getBaseResponse(map);
    }

    @Override
    public Observable<BaseResponse> updateTime(String orderCode, String sendDate, String sendTimeCode, Integer isTiming, String timeIntervalCode) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appOrderService.updateOrderTime");
        map.put("version", "1.0.2");
        map.put("orderCode", orderCode);
        map.put("sendDate", sendDate);
        map.put("sendTimeCode", sendTimeCode);
        // isTiming must not be null, because toString here and the unboxing in the check below
        // both throw NullPointerException on null.
        map.put("isTiming", isTiming.toString());
        // 时间段只在 isTiming 为 0 时提交
        if (isTiming == 0) {
            // With isTiming 1, timeIntervalCode is dropped even when it has a value; with 0 it is
            // put into the map even when it is null.
            map.put("timeIntervalCode", timeIntervalCode);
        }
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getBaseResponse(map);
    }

    /**
     * dateTime is sent without any formatting, and the reply parses into a List of TimeCodeBean.
     */
    @Override
    public Observable<BaseResponse<List<TimeCodeBean>>> getTimeInterval(String dateTime){
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.Deliverytime.getTimeInterval");
        map.put("dateTime",dateTime);
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getTimeList(map);
    }

    /**
     * offerAmount is a string sent as given, with no parsing or range check here.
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
     * Sends the refusedOrder operation with version and order code only.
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
     * The operation actually sent is isReceipt, and the caller reads the raw BaseResponse to learn
     * the outcome.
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
     * isAgree maps to "1" when true and "2" when false, so "0" is never sent.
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
     * Builds its map from optional parts, so the keys sent depend on which arguments are set; page
     * and rows are always included.
     */
    @Override
    public Observable<BaseResponse<OrderListBean>> getWaitReceiveOrderList(String isAll, String orderOption, String distance, int page, int rows) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appQueryOrderService.getWaitReceiveOrderList");
        // The key is left out only when orderOption is null, so an empty string is still sent.
        if (orderOption != null) {
            map.put("orderOption", orderOption);
        }
        // isAll controls two keys: if StringUtil.isNotEmpty(isAll) is false, neither isAll nor
        // distance is sent; if it is true, distance is sent even when null.
        if (StringUtil.isNotEmpty(isAll)) {
            map.put("isAll", isAll);
            map.put("distance", distance);
        }
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(rows));
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getOrderList(map);
    }
}
