/*
 * Ties the address screen's model and view to BasePresenter. Unlike most presenters here, it
 * injects no error handler or other fields; the constructor is its only member.
 */
package com.app.huadaxia.mvp.presenter;

import com.app.huadaxia.mvp.contract.AddressGdContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

// 地址搜索在页面里用高德 PoiSearch 完成，这里没有请求
@ActivityScope
public class AddressGdPresenter extends BasePresenter<AddressGdContract.Model, AddressGdContract.View> {

    @Inject
    public AddressGdPresenter(AddressGdContract.Model model, AddressGdContract.View rootView) {
        super(model, rootView);
    }
}
