/*
 * Fetches a list of tool entries. The Model's Observable and cdMoreToolsNewData share the
 * BaseResponse<List<MoreToolsNewBean>> type, so a response can be passed straight through.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.MoreToolsNewBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface MoreToolsNewContract {
    interface View extends IView {

        /**
         * 工具
         * @param baseResponse
         */
        void cdMoreToolsNewData(BaseResponse<List<MoreToolsNewBean>> baseResponse);


    }

    interface Model extends IModel {

        /**
         * 工具
         */
        Observable<BaseResponse<List<MoreToolsNewBean>>> getMoreToolsNew();

    }
}
