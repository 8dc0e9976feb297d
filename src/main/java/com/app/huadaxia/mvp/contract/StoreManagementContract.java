/*
 * Declares View and Model contracts with no members beyond IView and IModel.
 */
package com.app.huadaxia.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface StoreManagementContract {
    interface View extends IView {

    }

    interface Model extends IModel {


    }
}
