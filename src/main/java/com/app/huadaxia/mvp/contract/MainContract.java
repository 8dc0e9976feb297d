/*
 * Declares the main screen's requests: sending a cid, a version check, region data, shop status
 * and an order's detail. cbDataVersion takes the bare VersionBean while getVersion emits it
 * wrapped. No View method takes the OrderDetailInfoBean; jumpOrderDetail takes a self flag and the
 * order id instead.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.OrderDetailInfoBean;
import com.app.huadaxia.bean.ShopRecordStatusBean;
import com.app.huadaxia.bean.VersionBean;
import com.app.huadaxia.bean.cityPicker.ProvinceBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONException;

public interface MainContract {
  interface View extends IView {
    void cbDataSetCid(BaseResponse baseResponse);

    void cbDataVersion(VersionBean versionBean);

    void cbAreaData(long versionCode, List<ProvinceBean> provinceBeans)
        throws JSONException;

    void cbAreaVersion(Object versionCode);

    void setShopRecordStatus(BaseResponse<ShopRecordStatusBean> shopRecordStatus);
    
  void jumpOrderDetail(boolean isSelf, String orderId);

  }

  interface Model extends IModel {


    Observable<BaseResponse> setCid(String cid);

    Observable<BaseResponse<VersionBean>> getVersion();


    Observable<Object> getAreaVersion();

    Observable<List<ProvinceBean>> getAreaInfo();

    /**
     * Emits the same BaseResponse<ShopRecordStatusBean> type that setShopRecordStatus accepts.
     */
    Observable<BaseResponse<ShopRecordStatusBean>> getShopMyInfo();
    
    Observable<BaseResponse<OrderDetailInfoBean>> getOrderDetailInfo(String orderId);

  }
}
