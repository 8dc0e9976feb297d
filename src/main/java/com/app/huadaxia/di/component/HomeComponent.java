package com.app.huadaxia.di.component;

import com.app.huadaxia.mvp.contract.HomeContract;
import com.app.huadaxia.mvp.ui.fragment.HomeFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

/**
 * DaggerHomeComponent is kept as written, so this carries no @Component (Dagger would write it again).
 */
@FragmentScope
public interface HomeComponent {
    void inject(HomeFragment fragment);

    interface Builder {
        Builder view(HomeContract.View view);

        Builder appComponent(AppComponent appComponent);

        HomeComponent build();
    }
}
