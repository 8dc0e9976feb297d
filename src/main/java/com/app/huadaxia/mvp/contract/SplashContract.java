/*
 * Declares View and Model interfaces with no methods beyond IView and IModel.
 */
package com.app.huadaxia.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface SplashContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
