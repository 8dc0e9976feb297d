/*
 * Dagger component for PrinterAddActivity, which combines PrinterAddModule with AppComponent's
 * shared objects and keeps its scoped objects for one activity.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.PrinterAddModule;
import com.app.huadaxia.mvp.contract.PrinterAddContract;
import com.app.huadaxia.mvp.ui.activity.user.setting.PrinterAddActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PrinterAddModule.class, dependencies = AppComponent.class)
public interface PrinterAddComponent {
    void inject(PrinterAddActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(PrinterAddContract.View view);

        /**
         * The parent graph that supplies the application-wide objects this module depends on.
         */
        Builder appComponent(AppComponent appComponent);

        PrinterAddComponent build();
    }
}
