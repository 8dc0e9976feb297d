/*
 * Activity-scoped Dagger component that feeds CashOutActivityModule plus AppComponent's bindings
 * into CashOutActivity's @Inject fields.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.CashOutActivityModule;
import com.app.huadaxia.mvp.contract.CashOutActivityContract;
import com.app.huadaxia.mvp.ui.activity.user.CashOutActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CashOutActivityModule.class, dependencies = AppComponent.class)
public interface CashOutActivityComponent {
    void inject(CashOutActivity activity);

    /**
     * Builder calls chain and may come in any order, but view and appComponent are both required
     * before build(), or it throws IllegalStateException.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CashOutActivityContract.View view);

        Builder appComponent(AppComponent appComponent);

        CashOutActivityComponent build();
    }
}
