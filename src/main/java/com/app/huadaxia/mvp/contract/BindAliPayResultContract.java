/*
 * Empty View and Model; neither adds anything to IView or IModel.
 */
package com.app.huadaxia.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface BindAliPayResultContract {
  interface View extends IView {
  }

  interface Model extends IModel {
  }
}
