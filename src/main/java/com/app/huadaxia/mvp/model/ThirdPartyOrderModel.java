/*
 * Wraps the calls behind the third-party order list: platform types, paged orders, deletion, the
 * receiptOrderByOwn request and confirmation with a payment password. Each method fills a new
 * HashMap whose "service" entry picks the backend operation. It then hands the map to the matching
 * ApiService method and returns that Observable for the presenter to subscribe to. Numeric
 * arguments are turned into decimal strings because the map holds only String values.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.OrderListBean;
import com.app.huadaxia.bean.PlatformTypeBean;
import com.app.huadaxia.mvp.contract.ThirdPartyOrderContract;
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
public class ThirdPartyOrderModel extends BaseModel implements ThirdPartyOrderContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ThirdPartyOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseResponse<List<PlatformTypeBean>>> getPlatformType() {
        Map<String, String> param = new HashMap<>();
        param.put("service", "service.tripartiteShopService.qryTripartiteTypeList");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPlatformType(param);
    }

    @Override
    public Observable<BaseResponse<OrderListBean>> getOrderList(int state, int type, int page, int rows) {
        Map<String, String> param = new HashMap<>();
        param.put("service", "service.thirdOrderService.qryOrderList");
        // A type of 0 means no platform filter, and the orderType key is left out entirely. For
        // example, state 1, type 0, page 2 and rows 10 send page "2", rows "10" and tradeState "1"
        // with no orderType. A type of 3 would also add orderType "3". page and rows are passed
        // through without any range check.
        if (type != 0) {
            param.put("orderType", type + "");
        }
        param.put("page", page + "");
        param.put("rows", rows + "");
        param.put("tradeState", state + "");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getOrderList(param);
    }

    @Override
    public Observable<BaseResponse> deleteOrder(String code) {
        Map<String, String> param = new HashMap<>();
        param.put("service", "service.orderService.deleteOrder");
        param.put("orderCode", code);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(param);
    }

    @Override
    public Observable<BaseResponse> selfSendOrder(String orderCode) {
        Map<String, String> param = new HashMap<>();
        param.put("service", "service.thirdOrderService.receiptOrderByOwn");
        param.put("orderCode", orderCode);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(param);
    }

    @Override
    public Observable<BaseResponse<String>> confirmOrder(String orderCode, String pwd) {
        Map<String, String> param = new HashMap<>();
        // This call also sends a fixed version value of "1.0.2" and the payment password as
        // payPwd. Its response body is typed as a String, unlike the plain BaseResponse the other
        // write calls return.
        param.put("service", "service.appOrderService.confirmOrder");
        param.put("version", "1.0.2");
        param.put("orderCode", orderCode);
        param.put("payPwd", pwd);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponseStr(param);
    }

}
