/*
 * Supplies the home fragment's data as RxJava Observables taken from the ApiService Retrofit
 * interface that the repository manager hands out. The two service calls post a map whose only
 * entry is the 'service' name that selects the backend operation. The two area calls fetch fixed
 * file paths for the region list and its timestamp.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.HomeBean;
import com.app.huadaxia.bean.HomeFeaturesBean;
import com.app.huadaxia.bean.cityPicker.ProvinceBean;
import com.app.huadaxia.mvp.contract.HomeContract;
import com.app.huadaxia.mvp.model.api.service.ApiService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class HomeModel extends BaseModel implements HomeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<HomeBean>> getHome() {
        // The backend picks the operation from the 'service' value; this map carries no other
        // parameters.
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.app.rotationPictureService.getRotationPictureList");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getHome(map);
    }

    @Override
    public Observable<BaseResponse<List<HomeFeaturesBean>>> getHomeFeatures() {
        // Same single-entry map shape as getHome; only the service name and the ApiService method
        // differ.
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.AppCustomModule.selectHomeModule");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getHomeFeatures(map);
    }

    @Override
    public Observable<List<ProvinceBean>> getAreaInfo() {
        // Returns the province list parsed straight from the file, not wrapped in BaseResponse
        // like the service calls.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAreaItem("hdx/files/system/regionFile.json");
    }

    @Override
    public Observable<Object> getAreaVersion() {
        // Typed as Object, so the caller must interpret the timestamp content itself.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseArea("hdx/files/system/timestampFile.txt");
    }
}
