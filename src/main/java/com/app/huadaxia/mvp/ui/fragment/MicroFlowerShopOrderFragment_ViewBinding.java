/*
 * Binds the fragment's rvMicroShop RecyclerView from the inflated layout and clears it again in
 * unbind. unbind works once: it nulls the stored target, so a second call finds nothing and throws
 * IllegalStateException.
 */
package com.app.huadaxia.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class MicroFlowerShopOrderFragment_ViewBinding implements Unbinder {
  private MicroFlowerShopOrderFragment target;

  public MicroFlowerShopOrderFragment_ViewBinding(MicroFlowerShopOrderFragment target, View source) {
    this.target = target;

    target.rvMicroShop = Utils.findRequiredViewAsType(source, R.id.rvMicroShop, "field 'rvMicroShop'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MicroFlowerShopOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMicroShop = null;
  }
}
