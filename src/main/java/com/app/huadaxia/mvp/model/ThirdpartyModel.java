/*
 * Requests an offer list for a receiver and address, then places an order for one chosen offer.
 * getThirdpartyInfo maps its ten string arguments onto the backend's field names under the
 * getOfferList service. placeOrder submits the chosen offer under the placePeiSongOrder service.
 * Both go through the ApiService obtained from the repository manager, and the injected Gson and
 * Application are released in onDestroy.
 */
package com.app.huadaxia.mvp.model;

import android.app.Application;

import com.app.huadaxia.bean.ThirdpartyInfoBean;
import com.app.huadaxia.mvp.contract.ThirdpartyContract;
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
public class ThirdpartyModel extends BaseModel implements ThirdpartyContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ThirdpartyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseResponse<ThirdpartyInfoBean>> getThirdpartyInfo(String area, String detailadress, String nameandtel, String beginlat, String beginlng,
                                                                           String tel, String ordernumber, String goodsType, String remark, String goodsWeight) {
        Map<String, String> param = new HashMap<>();
        param.put("service", "service.peiSongService.getOfferList");
        param.put("area", area);
        param.put("address", detailadress);
        param.put("receiverName", nameandtel);
        param.put("lat", beginlat);
        param.put("lng", beginlng);
        param.put("receiverTel", tel);
        param.put("orderNumber", ordernumber);
        param.put("goodsType", goodsType);
        param.put("remarks", remark);
        param.put("weight", goodsWeight);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getThirdpartyList(param);
    }

    @Override
    public Observable<BaseResponse> placeOrder(String peiSongOrderNumber, String offerFee, String ordernum, String orderCode, String thirdpartyType) {
        Map<String, String> param = new HashMap<>();
        param.put("service", "service.peiSongService.placePeiSongOrder");
        param.put("peiSongOrderNumber", peiSongOrderNumber);
        param.put("totalFeeAfterSave", offerFee);
        param.put("orderNumber", ordernum);
        param.put("orderCode", orderCode);
        param.put("type", thirdpartyType);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBaseResponse(param);
    }

}
