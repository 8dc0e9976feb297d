/*
 * Binds ArticleListContract.Model to ArticleListModel; Dagger resolves the interface to that class
 * when injecting.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.ArticleListContract;
import com.app.huadaxia.mvp.model.ArticleListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ArticleListModule {
    @Binds
    abstract ArticleListContract.Model bindArticleListModel(ArticleListModel model);
}
