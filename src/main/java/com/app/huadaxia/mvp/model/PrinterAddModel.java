/*
 * Model for adding a cloud printer. savaPrinter packs the printer name and code under the
 * addPrinter service key and returns the ApiService Observable, which sends nothing until
 * subscribed. The injected Gson and Application fields are released in onDestroy after the base
 * teardown.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.mvp.contract.PrinterAddContract;
import com.app.huadaxia.mvp.model.api.service.ApiService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PrinterAddModel extends BaseModel implements PrinterAddContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PrinterAddModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Both values are sent as given, with no emptiness check, and unlike most order calls no
     * version key is added.
     */
    @Override
    public Observable<BaseResponse> savaPrinter(String printerName, String printerCode) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.cloudPrintingService.addPrinter");
        map.put("printerName", printerName);
        map.put("printerCode", printerCode);

        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getBaseResponse(map);

    }
}
