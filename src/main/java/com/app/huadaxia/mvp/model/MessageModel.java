/*
 * Fetches paged message lists (order, finance and system) and the details of one order for the
 * message fragment, all through the ApiService from the repository manager. The three list calls
 * post the same page and rows map and differ only in which ApiService method receives it. Page
 * size comes from AppConstant.PageSize, and the page number is sent exactly as the caller passes
 * it.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.app.AppConstant;
import com.app.huadaxia.bean.MessageBean;
import com.app.huadaxia.bean.OrderDetailInfoBean;
import com.app.huadaxia.mvp.contract.MessageContract;
import com.app.huadaxia.mvp.model.api.service.ApiService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class MessageModel extends BaseModel implements MessageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<MessageBean>> getOrderMessage(String status, int page) {
        Map<String, String> map = new HashMap<>();
        // Both values go out as strings. With page 2 and a PageSize of 10, the map holds page=2
        // and rows=10, so the caller advances page after each loaded batch.
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(AppConstant.PageSize));
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getOrderMessage(map);
    }

    @Override
    public Observable<BaseResponse<MessageBean>> getFinanceMessage(String status, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(AppConstant.PageSize));
        // Same paging map as getOrderMessage, sent to the finance message endpoint.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getFinanceMessage(map);
    }

    @Override
    public Observable<BaseResponse<OrderDetailInfoBean>> getOrderDetailInfo(String orderCode) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.appQueryOrderService.getOrderInfo");
        map.put("orderCode", orderCode);
        // Identical request to MainModel.getOrderDetailInfo, keyed only by the given orderCode.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getOrderDetailInfo(map);
    }

    @Override
    public Observable<BaseResponse<MessageBean>> getSystemMessage(String status, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(AppConstant.PageSize));
        // Same paging map as the other list calls, sent to the system message endpoint.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getSystemMessage(map);
    }
}
