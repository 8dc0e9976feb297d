/*
 * Fetches shop information for the place-order invitation screen. getShopInfo sends only the
 * service name, with no shop code, and the ShopInfoBean comes back inside a BaseResponse.
 */
package com.app.huadaxia.mvp.model;

import com.app.huadaxia.bean.ShopInfoBean;
import com.app.huadaxia.mvp.contract.InvitePlaceOrderContract;
import com.app.huadaxia.mvp.model.api.service.ApiService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class InvitePlaceOrderModel extends BaseModel implements InvitePlaceOrderContract.Model {
    /**
     * Unlike most models here, it has no injected Gson or Application fields and no onDestroy
     * override.
     */
    @Inject
    public InvitePlaceOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    // 店铺信息（名称、联系人、电话、QQ、地址、摘要）
    @Override
    public Observable<BaseResponse<ShopInfoBean>> getShopInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("service", "service.shopMyInfo.getShopInfo");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getShopInfo(map);
    }
}
