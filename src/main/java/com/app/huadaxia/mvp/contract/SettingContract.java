/*
 * Backs the settings screen: it loads user info, logs out, toggles push messages and loads area
 * data in two steps. cbDataPushMsg receives a boolean in addition to the response, matching the
 * one editPushMsg sends. With it, the View can set its switch without reading the response.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.UserInfoBean;
import com.app.huadaxia.bean.cityPicker.ProvinceBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONException;

public interface SettingContract {
    interface View extends IView {
        void cbAreaVersion(Object dataResponse);
        void cbAreaData(long areaVersion, List<ProvinceBean> dataResponse) throws JSONException;
        void cbUserInfoData(BaseResponse<UserInfoBean>  infoBean);
        void logoutCallBack(BaseResponse baseResponse);
        void cbDataPushMsg(BaseResponse baseResponse,boolean openValue);
        /**
         * switchWindow takes only a boolean and has no Model request of its own in this contract.
         */
        void switchWindow(boolean openValue);


    }

    interface Model extends IModel {
        /**
         * 方法
         */
        Observable<BaseResponse<UserInfoBean>> getUserInfo();
        /**
         * logout takes the authorization string as an argument, so the caller must supply it.
         */
        Observable<BaseResponse> logout(String authorization);
        Observable<BaseResponse> editPushMsg(boolean openValue);

        //地区
        Observable<Object> getAreaVersion();
        Observable<List<ProvinceBean>> getAreaInfo();

    }
}
