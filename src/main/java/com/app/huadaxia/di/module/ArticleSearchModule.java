/*
 * Binds ArticleSearchContract.Model to ArticleSearchModel, so components using this module hand
 * out that model for the interface.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.ArticleSearchContract;
import com.app.huadaxia.mvp.model.ArticleSearchModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ArticleSearchModule {
    @Binds
    abstract ArticleSearchContract.Model bindArticleSearchModel(ArticleSearchModel model);
}
