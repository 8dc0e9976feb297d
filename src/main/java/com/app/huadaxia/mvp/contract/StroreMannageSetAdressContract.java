/*
 * Lets the shop address be changed. Area data is loaded first as a version and then as a province
 * list. The change is sent with the same UpdateShopParam type that the shop-management contract
 * uses.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.StoreInfoBean;
import com.app.huadaxia.bean.cityPicker.ProvinceBean;
import com.app.huadaxia.mvp.ui.activity.user.store.StoreMannageActivity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONException;

public interface StroreMannageSetAdressContract {
    interface View extends IView {
        void cbAreaVersion(Object dataResponse);
        /**
         * This callback is declared to throw JSONException, so an implementation may parse the
         * province list as JSON, and the caller must handle that failure.
         */
        void cbAreaData(long areaVersion, List<ProvinceBean> dataResponse) throws JSONException;
        void cbDataBase(BaseResponse<StoreInfoBean> dataResponse);

    }

    interface Model extends IModel {

        //地区列表
        Observable<Object> getAreaVersion();
        /**
         * The province list comes unwrapped, with no BaseResponse status to check.
         */
        Observable<List<ProvinceBean>> getAreaInfo();
        //修改店铺信息
        Observable<BaseResponse> updateShopIndexNameOrArea(StoreMannageActivity.UpdateShopParam map);
    }
}
