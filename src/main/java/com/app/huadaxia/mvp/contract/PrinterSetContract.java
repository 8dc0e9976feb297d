/*
 * Links printer-management requests to the screen callbacks that receive their results. Model
 * methods return RxJava Observables of the server's BaseResponse, and the View methods take what
 * those emit. The printer list and the printer config reach the View unwrapped, as a List or a
 * bean. The four boolean callbacks carry only a flag, never the response itself.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.PrinterConfigBean;
import com.app.huadaxia.bean.PrinterListBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface PrinterSetContract {
    interface View extends IView {
        void cbDataPrinterListList(List<PrinterListBean> dataResponse);
        void cbAutoDataRes(boolean dataResponse);
        void cbopenOrcloseRes(boolean dataResponse);
        void cbDataRes(boolean dataResponse);
        void cbupdatDataRes(boolean dataResponse);
        void cbDataPrinterConfig(PrinterConfigBean dataResponse);

    }
    /**
     * Ids, names, numbers and the on/off status all go out as Strings, so a caller holding numeric
     * values must convert them before making the request.
     */
    interface Model extends IModel {

        //打印机列表
         Observable<BaseResponse<List<PrinterListBean>>> getPrinterList();

        //设置默认打印机
         Observable<BaseResponse> setAutoUserPrinte(String id);
        //打印机开关
         Observable<BaseResponse> openOrclose(String id,String status);
        //修改打印机
         Observable<BaseResponse> updateUserPrinter(String printer_id, String printer_name, String printer_number);
        //删除打印机
         Observable<BaseResponse> deletePrinter(String printer_id);
        //获取打印机设置
         Observable<BaseResponse<PrinterConfigBean>> getPrinterConfig();

    }
}
