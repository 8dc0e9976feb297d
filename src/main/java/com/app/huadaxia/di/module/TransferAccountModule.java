/*
 * Dagger module binding TransferAccountModel as the implementation injected wherever
 * TransferAccountContract.Model is requested.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.TransferAccountContract;
import com.app.huadaxia.mvp.model.TransferAccountModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TransferAccountModule {
    @Binds
    abstract TransferAccountContract.Model bindTransferAccountModel(TransferAccountModel model);
}
