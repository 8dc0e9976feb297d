/*
 * Handles linking a WeChat account: the Model reads the current binding info, binds with an openid
 * and a nickname, and unbinds. Apart from the info response, the View has a single boolean
 * callback for results.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.BondInfoBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface SetBondContract {
    interface View extends IView {

        /**
         * 回调方法
         */
        void cbDataRes(BaseResponse<BondInfoBean> dataResponse);
        /**
         * This callback takes a flag rather than the response, so no server message reaches the
         * screen through it.
         */
        void cbWxRes(boolean dataResponse);
    }

    interface Model extends IModel {
        /**
         * 方法
         */
        //获取绑定信息
        Observable<BaseResponse<BondInfoBean>> getBondInfo();
         //微信绑定
        Observable<BaseResponse> BondWx(String openid, String nickname);
        //解绑
        Observable<BaseResponse> unBundWx();
    }
}
