/*
 * Dagger component that injects CancelAccountActivity, drawing on CancelAccountModule and the
 * app-wide AppComponent, with objects scoped to a single activity instance.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.CancelAccountModule;
import com.app.huadaxia.mvp.contract.CancelAccountContract;
import com.app.huadaxia.mvp.ui.activity.user.setting.CancelAccountActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CancelAccountModule.class, dependencies = AppComponent.class)
public interface CancelAccountComponent {
    void inject(CancelAccountActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Both setters must be called before build(), which rejects a missing view or
         * appComponent.
         */
        @BindsInstance
        Builder view(CancelAccountContract.View view);

        Builder appComponent(AppComponent appComponent);

        CancelAccountComponent build();
    }
}
