/*
 * Pages three message categories, each by a type string and page number, and all three emit
 * BaseResponse<MessageBean> for cbDataMessage. Order detail is fetched by id, but the View only
 * offers jumpOrderDetail, which takes a self flag and the id rather than the detail bean.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.MessageBean;
import com.app.huadaxia.bean.OrderDetailInfoBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface MessageContract {
    interface View extends IView {
        void cbDataMessage(BaseResponse<MessageBean> data);
        void jumpOrderDetail(boolean isSelf, String orderId);
    }
    
    interface Model extends IModel {
        Observable<BaseResponse<MessageBean>> getOrderMessage(String type,int page);
        Observable<BaseResponse<MessageBean>> getSystemMessage(String type,int page);
        Observable<BaseResponse<MessageBean>> getFinanceMessage(String type,int page);
        Observable<BaseResponse<OrderDetailInfoBean>> getOrderDetailInfo(String orderId);

    }
}
