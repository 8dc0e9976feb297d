/*
 * Dagger module binding UploadDocumentsModel as the injected implementation of the
 * UploadDocumentsContract.Model interface.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.UploadDocumentsContract;
import com.app.huadaxia.mvp.model.UploadDocumentsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class UploadDocumentsModule {
    @Binds
    abstract UploadDocumentsContract.Model bindUploadDocumentsModel(UploadDocumentsModel model);
}
