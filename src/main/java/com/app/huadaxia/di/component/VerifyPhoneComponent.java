/*
 * Dagger component with activity scope that injects VerifyPhoneActivity from VerifyPhoneModule and
 * AppComponent.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.VerifyPhoneModule;
import com.app.huadaxia.mvp.contract.VerifyPhoneContract;
import com.app.huadaxia.mvp.ui.activity.user.setting.VerifyPhoneActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = VerifyPhoneModule.class, dependencies = AppComponent.class)
public interface VerifyPhoneComponent {
    void inject(VerifyPhoneActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The passed view is bound as VerifyPhoneContract.View; null is rejected, and build() also
         * needs appComponent.
         */
        @BindsInstance
        Builder view(VerifyPhoneContract.View view);

        Builder appComponent(AppComponent appComponent);

        VerifyPhoneComponent build();
    }
}
