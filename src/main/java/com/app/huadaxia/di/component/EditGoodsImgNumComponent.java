/*
 * Activity-scoped Dagger component that wires EditGoodsImgNumModule together with AppComponent to
 * fill EditGoodsImgNumActivity's @Inject fields.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.EditGoodsImgNumModule;
import com.app.huadaxia.mvp.contract.EditGoodsImgNumContract;
import com.app.huadaxia.mvp.ui.activity.order.EditGoodsImgNumActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = EditGoodsImgNumModule.class, dependencies = AppComponent.class)
public interface EditGoodsImgNumComponent {
    void inject(EditGoodsImgNumActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(EditGoodsImgNumContract.View view);

        Builder appComponent(AppComponent appComponent);

        EditGoodsImgNumComponent build();
    }
}
