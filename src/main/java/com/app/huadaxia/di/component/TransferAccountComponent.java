/*
 * Dagger component, scoped to the activity, that supplies TransferAccountActivity from
 * TransferAccountModule and AppComponent.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.TransferAccountModule;
import com.app.huadaxia.mvp.contract.TransferAccountContract;
import com.app.huadaxia.mvp.ui.activity.user.transfer.TransferAccountActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = TransferAccountModule.class, dependencies = AppComponent.class)
public interface TransferAccountComponent {
    void inject(TransferAccountActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * This view is the TransferAccountContract.View handed to other graph objects.
         */
        @BindsInstance
        Builder view(TransferAccountContract.View view);

        Builder appComponent(AppComponent appComponent);

        TransferAccountComponent build();
    }
}
