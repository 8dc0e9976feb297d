/*
 * Saves a printer from its sn and a remark string, and the View offers only a boolean cbDataRes
 * for the outcome.
 */
package com.app.huadaxia.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface PrinterAddContract {
    interface View extends IView {
        void cbDataRes(boolean isBase);
    }

    interface Model extends IModel {
        Observable<BaseResponse> savaPrinter(String sn,String printerremark);
    }

}
