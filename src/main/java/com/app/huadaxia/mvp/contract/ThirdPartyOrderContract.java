/*
 * Drives the list of orders waiting to be taken. getOrderList pages using int page, page size,
 * type and order type. The Model also confirms an order with a pay password, sends an order out by
 * the shop itself, deletes an order and loads the platform types. The View sees the list and
 * platform responses whole, and its only other callback is a boolean.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.OrderListBean;
import com.app.huadaxia.bean.PlatformTypeBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface ThirdPartyOrderContract {
    interface View extends IView {
        void listResult(BaseResponse<OrderListBean> baseResponse);
        void cbDataRes(boolean dataResponse);
        void platformTypeResult(BaseResponse<List<PlatformTypeBean>> baseResponse);

    }

    interface Model extends IModel {

        //待抢单列表
        Observable<BaseResponse<OrderListBean>> getOrderList(int page, int pageSize, int type, int order_type);
        //接单
        Observable<BaseResponse<String>> confirmOrder(String order_no, String payPassword);
        //自送
        Observable<BaseResponse> selfSendOrder(String order_no);
        //订单平台
        Observable<BaseResponse<List<PlatformTypeBean>>> getPlatformType();

         //删除订单
        Observable<BaseResponse> deleteOrder(String orderNo);

    }
}
