/*
 * Activity-scoped Dagger graph that injects ShopVerifyDetailActivity, mixing
 * ShopVerifyDetailModule with what AppComponent provides.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.ShopVerifyDetailModule;
import com.app.huadaxia.mvp.contract.ShopVerifyDetailContract;
import com.app.huadaxia.mvp.ui.activity.user.storeVerify.ShopVerifyDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ShopVerifyDetailModule.class, dependencies = AppComponent.class)
public interface ShopVerifyDetailComponent {
    void inject(ShopVerifyDetailActivity activity);

    /**
     * Both view and appComponent must be set before build(); the generated builder enforces this
     * and rejects a null view.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ShopVerifyDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        ShopVerifyDetailComponent build();
    }
}
