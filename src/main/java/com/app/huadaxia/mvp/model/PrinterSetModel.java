/*
 * Builds request parameter maps for the printer settings contract and hands each one to the
 * ApiService obtained from the injected repository manager, returning the resulting Observable
 * without subscribing to it. Every call puts a "service" key that names a cloudPrintingService
 * operation, then adds only the fields that operation takes. Four of the six calls share the
 * untyped getBaseResponse endpoint, so the "service" value alone decides which server action runs.
 * The injected Gson and Application fields are read by no method here and are cleared in
 * onDestroy.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.PrinterConfigBean;
import com.app.huadaxia.bean.PrinterListBean;
import com.app.huadaxia.mvp.contract.PrinterSetContract;
import com.app.huadaxia.mvp.model.api.service.ApiService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PrinterSetModel extends BaseModel implements PrinterSetContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PrinterSetModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Sends only the service name: the list query takes no filter or paging arguments.
     */
    @Override
    public Observable<BaseResponse<List<PrinterListBean>>> getPrinterList() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.cloudPrintingService.queryUserPrinter");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPrinterList(map);
    }

    @Override
    public Observable<BaseResponse<PrinterConfigBean>> getPrinterConfig() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.cloudPrintingService.queryUserPrinterConfig");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPrinterConfig(map);
    }

    /**
     * printerCode is put as given, so a null code becomes a null map value rather than an absent
     * key.
     */
    @Override
    public Observable<BaseResponse> deletePrinter(String printerCode) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.cloudPrintingService.deleteUserPrinter");
        map.put("printerCode", printerCode);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    @Override
    public Observable<BaseResponse> setAutoUserPrinte(String printerCode) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.cloudPrintingService.setAutoUserPrinter");
        map.put("printerCode", printerCode);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    /**
     * Both switches always go out in one request, so a caller changing one must also pass the
     * other's current value, or that key is sent as null.
     */
    @Override
    public Observable<BaseResponse> openOrclose(String cloudSwitch, String autoSwitch) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.cloudPrintingService.updateUserPrinterConfig");
        map.put("cloudSwitch", cloudSwitch);
        map.put("autoSwitch", autoSwitch);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }

    /**
     * defaultPrinter travels as a string like every other value, so the caller decides how a yes
     * or no is encoded.
     */
    @Override
    public Observable<BaseResponse> updateUserPrinter(String printerCode, String printerName, String defaultPrinter) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.cloudPrintingService.updateUserPrinter");
        map.put("printerCode", printerCode);
        map.put("printerName", printerName);
        map.put("defaultPrinter", defaultPrinter);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(map);
    }
}
