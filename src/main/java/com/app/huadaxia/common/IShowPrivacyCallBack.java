package com.app.huadaxia.common;

import android.content.Context;

/**
 * Same shape as ICustomDialogCallback: an agreement flag plus the Context it belongs to.
 */
public interface IShowPrivacyCallBack {
    @SuppressWarnings("All")
    void callback(boolean isAgree, Context context);
}
