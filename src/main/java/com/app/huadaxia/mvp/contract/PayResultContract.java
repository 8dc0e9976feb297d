/*
 * Empty View and Model with nothing added to IView or IModel.
 */
package com.app.huadaxia.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface PayResultContract {
  interface View extends IView {

  }

  interface Model extends IModel {

  }
}
