/*
 * Dagger component that injects PrinterSetActivity using PrinterSetModule and the app-wide
 * AppComponent, with activity-scoped objects.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.PrinterSetModule;
import com.app.huadaxia.mvp.contract.PrinterSetContract;
import com.app.huadaxia.mvp.ui.activity.user.setting.PrinterSetActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PrinterSetModule.class, dependencies = AppComponent.class)
public interface PrinterSetComponent {
    void inject(PrinterSetActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The activity supplies itself as PrinterSetContract.View, and build() rejects the builder
         * if it was never set.
         */
        @BindsInstance
        Builder view(PrinterSetContract.View view);

        Builder appComponent(AppComponent appComponent);

        PrinterSetComponent build();
    }
}
