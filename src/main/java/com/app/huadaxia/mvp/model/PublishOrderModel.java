/*
 * Builds parameter maps for the order publishing contract (balance lookup, delivery time slots,
 * order creation and payment) and makes two plain file fetches for region data, returning each
 * Observable unsubscribed. The balance, payment and order creation calls all send version "1.0.2"
 * and go through getBaseResponseStr, so the "service" key alone tells them apart. addOrder copies
 * fields from PublishOrderActivity.AddOrderParam and leaves some optional ones out when they are
 * empty. The injected Gson and Application fields are read by no method here.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.TimeCodeBean;
import com.app.huadaxia.bean.cityPicker.ProvinceBean;
import com.app.huadaxia.mvp.contract.PublishOrderContract;
import com.app.huadaxia.mvp.model.api.service.ApiService;
import com.app.huadaxia.mvp.ui.activity.order.PublishOrderActivity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.Logger;
import com.solnevel.xlibs.util.StringUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PublishOrderModel extends BaseModel implements PublishOrderContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PublishOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<String>> getAvailableBalance() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appOrderService.getAvailableBalance");
        map.put("version", "1.0.2");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponseStr(map);
    }

    /**
     * The caller's value goes out unchanged under "dateTime", so its format is set entirely by the
     * caller.
     */
    @Override
    public Observable<BaseResponse<List<TimeCodeBean>>> getTimeInterval(String param) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.Deliverytime.getTimeInterval");
        map.put("dateTime", param);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getTimeList(map);
    }

    /**
     * The payPws argument is sent under the key "payPwd".
     */
    @Override
    public Observable<BaseResponse<String>> payOrder(String orderCode, String payPws) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appOrderService.payOrder");
        map.put("version", "1.0.2");
        map.put("payPwd", payPws);
        map.put("orderCode", orderCode);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponseStr(map);
    }

    @Override
    public Observable<BaseResponse<String>> addOrder(PublishOrderActivity.AddOrderParam addOrderParam) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appOrderService.addOrder");
        map.put("version", "1.0.2");
        map.put("goodsType", addOrderParam.goodsType);
        map.put("sendDate", addOrderParam.sendDate);
        map.put("sendTimeCode", addOrderParam.sendTimeCode);
        // When isTiming is set, the caller's interval is dropped and timeIntervalCode goes out as
        // an empty string. For example, isTiming "1" with an interval "A3" sends isTiming=1 and
        // timeIntervalCode="". When isTiming is empty, the isTiming key is left out and the
        // interval is sent as given.
        if (StringUtil.isNotEmpty(addOrderParam.isTiming)) {
            map.put("isTiming", addOrderParam.isTiming);
            map.put("timeIntervalCode", "");
        } else {
            map.put("timeIntervalCode", addOrderParam.timeIntervalCode);
        }
        map.put("regionCode", addOrderParam.regionCode);
        map.put("address", addOrderParam.address);
        map.put("mark", addOrderParam.mark);
        map.put("receiverName", addOrderParam.receiverName);
        map.put("receiverTel", addOrderParam.receiverTel);
        // sendName, sendTel and receiptLevel are put only when StringUtil.isNotEmpty accepts them,
        // whereas fields such as mark or greetingCard are put even when null.
        if (StringUtil.isNotEmpty(addOrderParam.sendName)) {
            map.put("sendName", addOrderParam.sendName);
        }
        if (StringUtil.isNotEmpty(addOrderParam.sendTel)) {
            map.put("sendTel", addOrderParam.sendTel);
        }
        map.put("greetingCard", addOrderParam.greetingCard);
        if (StringUtil.isNotEmpty(addOrderParam.receiptLevel)) {
            map.put("receiptLevel", addOrderParam.receiptLevel);
        }
        map.put("flowerMaterial", addOrderParam.flowerMaterial);
        map.put("amountPrice", addOrderParam.amountPrice);
        map.put("orderPictures", addOrderParam.orderPictures);
        // picCacheKey is the only field here replaced with "" when null, so this key always
        // carries a non-null value.
        map.put("picCacheKey", addOrderParam.picCacheKey != null ? addOrderParam.picCacheKey : "");
        map.put("amount", addOrderParam.amount);
        map.put("orderFlag", addOrderParam.orderFlag);
        map.put("orderMark", addOrderParam.orderMark);
        map.put("orderInvoice", addOrderParam.orderInvoice);
        // receiptAccountCode is sent only when isPublishOrder is false and the code is non-empty;
        // if isPublishOrder is true it is never sent, even when set.
        if (!addOrderParam.isPublishOrder && StringUtil.isNotEmpty(addOrderParam.receiptAccountCode)) {
            map.put("receiptAccountCode", addOrderParam.receiptAccountCode);
        }

        // The same service call serves requests both with and without an existing orderCode; the
        // key appears only when one is given.
        if(StringUtil.isNotEmpty(addOrderParam.orderCode)) {
            map.put("orderCode", addOrderParam.orderCode);
        }

        // Logs every parameter at error level before the request is built.
        Logger.e(map.toString());

        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponseStr(map);
    }

    /**
     * Reads the region list from a fixed file path instead of a service map, so this request
     * carries no "service" or "version" key.
     */
    @Override
    public Observable<List<ProvinceBean>> getAreaInfo() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAreaItem("hdx/files/system/regionFile.json");
    }

    /**
     * Fetches the companion timestamp file as an untyped Object, leaving its interpretation to the
     * caller.
     */
    @Override
    public Observable<Object> getAreaVersion() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseArea("hdx/files/system/timestampFile.txt");
    }
}
