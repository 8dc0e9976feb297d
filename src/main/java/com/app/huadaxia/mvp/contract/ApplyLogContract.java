/*
 * Pairs a paged apply log request with a View callback; the callback takes the same
 * BaseResponse<ApplyLogBean> type that the Model's Observable emits, so an emitted item fits it
 * unchanged.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.ApplyLogBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface ApplyLogContract {
  interface View extends IView {
    void cbDataApplyLog(BaseResponse<ApplyLogBean> response);
  }

  interface Model extends IModel {

    Observable<BaseResponse<ApplyLogBean>> getApplyLog(int pageIndex);
  }
}
