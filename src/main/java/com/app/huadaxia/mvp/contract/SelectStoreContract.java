/*
 * Supports choosing a shop. The Model pages through a shop list using a free-form String map of
 * query parameters, and it submits a choice as an area code plus longitude and latitude strings.
 * It also loads area data in two steps, first the version and then the province list. The View
 * gets the list response whole, while the choice comes back as a boolean.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.StoreListBean;
import com.app.huadaxia.bean.cityPicker.ProvinceBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

public interface SelectStoreContract {
    interface View extends IView {
        //店铺列表
        void cbDataShopList(BaseResponse<StoreListBean> dataResponse);
        void cbDataRes(boolean dataResponse);//选择店铺
        void cbAreaData(long areaVersion, List<ProvinceBean> dataResponse) throws JSONException;
        void cbAreaVersion(Object dataResponse);
    }

    interface Model extends IModel {
        /**
         * 方法
         */
        //店铺列表
        Observable<BaseResponse<StoreListBean>> getShopList(Map<String, String> map);
        //选择店铺
        Observable<BaseResponse> chooseShop(String area_code,String lng,String lat);
        //地区
        Observable<Object> getAreaVersion();
        /**
         * Unlike the BaseResponse calls, the province list arrives unwrapped, with no status field
         * to inspect.
         */
        Observable<List<ProvinceBean>> getAreaInfo();
    }
}
