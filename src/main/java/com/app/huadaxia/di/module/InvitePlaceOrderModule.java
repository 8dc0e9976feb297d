/*
 * Dagger module that supplies InvitePlaceOrderModel for InvitePlaceOrderContract.Model, whose
 * single request fetches shop info as a BaseResponse.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.InvitePlaceOrderContract;
import com.app.huadaxia.mvp.model.InvitePlaceOrderModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class InvitePlaceOrderModule {
    @Binds
    abstract InvitePlaceOrderContract.Model bindInvitePlaceOrderModel(InvitePlaceOrderModel model);
}
