/*
 * Feeds the personal center. The Model loads the center data, the shop record status, the order
 * counts, the available balance and the per-type order counts. It also updates an order-number
 * status with a max value. The data callbacks receive the whole BaseResponse, so status checks
 * happen in the View.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.OrderCountInfoBean;
import com.app.huadaxia.bean.ShopRecordStatusBean;
import com.app.huadaxia.bean.ThirdCountBean;
import com.app.huadaxia.bean.UserCenterBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface UserContract {
    interface View extends IView {
        void setUserCenterData(BaseResponse<UserCenterBean> dataResponse);

        void setShopRecordStatus(BaseResponse<ShopRecordStatusBean> dataResponse);

        void setMyOrderCountInfo(BaseResponse<OrderCountInfoBean> dataResponse);

        void cbDataAvailableBalance(BaseResponse<String> dataResponse);

        /**
         * Besides the response, this callback gets max_value, the same String type that
         * updateOrderNumStatus takes, so the View has the value without parsing the response.
         */
        void cbOrderNumStatus(BaseResponse baseResponse, String max_value);

        //各个订单数量
        void thirdCountResult(BaseResponse<ThirdCountBean> extraData);

    }

    interface Model extends IModel {
        /**
         * 方法
         */
        //个人中心数据
        Observable<BaseResponse<UserCenterBean>> getUserCenterBean();

        //店铺管理状态
        Observable<BaseResponse<ShopRecordStatusBean>> getShopRecordStatus();

        //获取我的订单状态
        Observable<BaseResponse<OrderCountInfoBean>> getMyOrderCountInfo();

        //可用余额
        Observable<BaseResponse<String>> getAvailableBalance();

        //更新订单数量状态
        Observable<BaseResponse> updateOrderNumStatus(String max_value);

        //获取各个订单数量
        Observable<BaseResponse<ThirdCountBean>> getThirdCount();
    }
}
