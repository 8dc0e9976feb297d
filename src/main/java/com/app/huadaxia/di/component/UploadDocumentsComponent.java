/*
 * Dagger component for UploadDocumentsActivity, activity scoped, drawing on UploadDocumentsModule
 * and the AppComponent dependency.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.UploadDocumentsModule;
import com.app.huadaxia.mvp.contract.UploadDocumentsContract;
import com.app.huadaxia.mvp.ui.activity.user.storeVerify.UploadDocumentsActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = UploadDocumentsModule.class, dependencies = AppComponent.class)
public interface UploadDocumentsComponent {
    void inject(UploadDocumentsActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds this view as UploadDocumentsContract.View; a null view is rejected and build()
         * needs both setters called.
         */
        @BindsInstance
        Builder view(UploadDocumentsContract.View view);

        Builder appComponent(AppComponent appComponent);

        UploadDocumentsComponent build();
    }
}
