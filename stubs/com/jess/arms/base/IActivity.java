// Stands in for MVPArms' IActivity: what every BaseActivity screen provides
package com.jess.arms.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;

public interface IActivity {
    void setupActivityComponent(@NonNull AppComponent appComponent);

    int initView(@Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);
}
