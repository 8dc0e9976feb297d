/*
 * Dagger module binding HdxProductLibraryModel as the implementation supplied for
 * HdxProductLibraryContract.Model wherever a component injects that interface.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.HdxProductLibraryContract;
import com.app.huadaxia.mvp.model.HdxProductLibraryModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HdxProductLibraryModule {
    @Binds
    abstract HdxProductLibraryContract.Model bindHdxProductLibraryModel(HdxProductLibraryModel model);
}
