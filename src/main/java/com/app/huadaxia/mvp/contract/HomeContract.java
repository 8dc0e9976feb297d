/*
 * Loads home data, feature entries and region data, and nests a separate shop record status
 * contract. The area calls emit an untyped version and a bare province list with no BaseResponse
 * wrapper. The View's cbAreaData takes a long version code alongside the list and may throw
 * JSONException.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.HomeBean;
import com.app.huadaxia.bean.HomeFeaturesBean;
import com.app.huadaxia.bean.ShopRecordStatusBean;
import com.app.huadaxia.bean.cityPicker.ProvinceBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONException;

public interface HomeContract {
  interface View extends IView {
    void setHomeData(BaseResponse<HomeBean> baseResponse);

    void setHomeFeaturesData(BaseResponse<List<HomeFeaturesBean>> baseResponse);

    void cbAreaData(long versionCode, List<ProvinceBean> provinceBeans)
        throws JSONException;

    /**
     * Takes the version as Object to match the untyped Observable<Object> from getAreaVersion, so
     * the receiver decides its concrete type.
     */
    void cbAreaVersion(Object versionCode);
  }

  interface Model extends IModel {
    Observable<BaseResponse<HomeBean>> getHome();

    Observable<BaseResponse<List<HomeFeaturesBean>>> getHomeFeatures();

    Observable<Object> getAreaVersion();

    Observable<List<ProvinceBean>> getAreaInfo();

  }


  /**
   * Nested pair with its own Model and View, so a class can implement shop status handling without
   * taking on the rest of HomeContract.
   */
  interface ShopRecordStatusContract {
    interface Model extends IModel {
      Observable<BaseResponse<ShopRecordStatusBean>> getShopRecordStatus();
    }

    interface View extends com.jess.arms.mvp.IView {
      void setShopRecordStatus(BaseResponse<ShopRecordStatusBean> shopRecordStatus);
    }
  }
}
