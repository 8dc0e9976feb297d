/*
 * Prices a third-party order and places it. getThirdpartyInfo sends the shop id, goods ids, order
 * type, recipient name and phone, pickup time, address and coordinates, all as Strings, and
 * returns a ThirdpartyInfoBean. placeOrder submits an order id with the platform type, time and
 * code, plus the pay password.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.ThirdpartyInfoBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface ThirdpartyContract {
    interface View extends IView {
         void cbDataThirdpartyInfo(BaseResponse<ThirdpartyInfoBean> info);
         /**
          * cbDataplaceorder gets a boolean rather than the response.
          */
         void cbDataplaceorder(boolean b);
    }

    interface Model extends IModel {

        //计算下单价格配送金额
        Observable<BaseResponse<ThirdpartyInfoBean>> getThirdpartyInfo(String shop_id, String goods_ids, String order_type,
                                                                       String name, String phone,
                                                                       String pick_time, String address, String address_info,
                                                                       String longitude, String latitude);

         //提交订单
        Observable<BaseResponse> placeOrder(String order_id,String platformType,String platformTime,String platformCode, String pay_password);

    }
}
