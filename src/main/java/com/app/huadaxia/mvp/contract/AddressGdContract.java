/*
 * Declares a View that receives one AddressGdBean through setData, with an empty Model that adds
 * no requests.
 */
package com.app.huadaxia.mvp.contract;

import com.app.huadaxia.bean.AddressGdBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface AddressGdContract {
  interface View extends IView {
    void setData(AddressGdBean addressGdBean);
  }

  interface Model extends IModel {
  }
}
