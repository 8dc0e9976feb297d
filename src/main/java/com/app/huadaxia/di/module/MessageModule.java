/*
 * Dagger module that supplies MessageModel wherever a component injects MessageContract.Model.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.MessageContract;
import com.app.huadaxia.mvp.model.MessageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MessageModule {
    @Binds
    abstract MessageContract.Model bindMessageModel(MessageModel model);
}
