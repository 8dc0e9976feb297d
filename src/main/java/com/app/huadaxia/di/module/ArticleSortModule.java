/*
 * Maps ArticleSortContract.Model to ArticleSortModel so Dagger injects that class wherever the
 * interface is requested.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.ArticleSortContract;
import com.app.huadaxia.mvp.model.ArticleSortModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ArticleSortModule {
    @Binds
    abstract ArticleSortContract.Model bindArticleSortModel(ArticleSortModel model);
}
