// Stands in for MVPArms' ArmsUtils: the AppComponent, starting screens, short messages
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {}

    public static AppComponent obtainAppComponentFromContext(Context context) {
        return ((App) context.getApplicationContext()).getAppComponent();
    }

    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    /** Shows the text on the top activity (as a Toast). */
    public static void snackbarText(String text) {
        AppManager.getAppManager().showToast(text);
    }
}
