package com.app.huadaxia.common;

import android.content.Context;

/**
 * Gets CustomDialog's result: true from agree, false from disagree, plus its context.
 */
public interface ICustomDialogCallback {
    @SuppressWarnings("All")
    void callback(boolean isAgree, Context context);
}
