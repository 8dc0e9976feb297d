/*
 * Fragment-scoped Dagger component that joins MessageModule to AppComponent and fills
 * MessageFragment's @Inject fields.
 */
package com.app.huadaxia.di.component;

import com.app.huadaxia.di.module.MessageModule;
import com.app.huadaxia.mvp.contract.MessageContract;
import com.app.huadaxia.mvp.ui.fragment.MessageFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = MessageModule.class, dependencies = AppComponent.class)
public interface MessageComponent {
    void inject(MessageFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MessageContract.View view);

        Builder appComponent(AppComponent appComponent);

        MessageComponent build();
    }
}
