/*
 * Declares one parameterless read: the Model returns a BaseResponse of SincerityBean, which the
 * View's cbDataMessage receives whole.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.SincerityBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface SincerityLogContract {
    interface View extends IView {
        void cbDataMessage(BaseResponse<SincerityBean> response);
    }

    interface Model extends IModel {
        //诚信记录
        Observable<BaseResponse<SincerityBean>> getSincerityLog();
    }
}
