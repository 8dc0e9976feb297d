/*
 * Activity-scoped Dagger component that wires SetLoginPayPwdActivity, combining
 * SetLoginPayPwdModule with the bindings AppComponent exposes as a dependency.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.SetLoginPayPwdModule;
import com.app.huadaxia.mvp.contract.SetLoginPayPwdContract;
import com.app.huadaxia.mvp.ui.activity.user.setting.SetLoginPayPwdActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SetLoginPayPwdModule.class, dependencies = AppComponent.class)
public interface SetLoginPayPwdComponent {
    void inject(SetLoginPayPwdActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view handed in here is bound directly as SetLoginPayPwdContract.View; build() fails
         * if it or appComponent was left unset.
         */
        @BindsInstance
        Builder view(SetLoginPayPwdContract.View view);

        Builder appComponent(AppComponent appComponent);

        SetLoginPayPwdComponent build();
    }
}
