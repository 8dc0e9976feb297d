/*
 * Activity-scoped Dagger graph for SetLoginPhoneActivity; objects annotated with the same scope
 * are shared within one component instance.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.SetLoginPhoneModule;
import com.app.huadaxia.mvp.contract.SetLoginPhoneContract;
import com.app.huadaxia.mvp.ui.activity.user.setting.SetLoginPhoneActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SetLoginPhoneModule.class, dependencies = AppComponent.class)
public interface SetLoginPhoneComponent {
    void inject(SetLoginPhoneActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SetLoginPhoneContract.View view);

        Builder appComponent(AppComponent appComponent);

        SetLoginPhoneComponent build();
    }
}
