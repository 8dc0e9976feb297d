/*
 * Activity-scoped Dagger graph for VerifySetPhoneActivity, built from VerifySetPhoneModule and the
 * bindings of AppComponent.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.VerifySetPhoneModule;
import com.app.huadaxia.mvp.contract.VerifySetPhoneContract;
import com.app.huadaxia.mvp.ui.activity.user.setting.VerifySetPhoneActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = VerifySetPhoneModule.class, dependencies = AppComponent.class)
public interface VerifySetPhoneComponent {
    void inject(VerifySetPhoneActivity activity);

    /**
     * Both view and appComponent must be supplied before build(), which fails otherwise.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(VerifySetPhoneContract.View view);

        Builder appComponent(AppComponent appComponent);

        VerifySetPhoneComponent build();
    }
}
