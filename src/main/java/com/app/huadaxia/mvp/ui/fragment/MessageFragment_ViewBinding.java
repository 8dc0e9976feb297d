/*
 * Wires the message screen's views into a MessageFragment. The constructor looks up each id in the
 * inflated root and assigns the fragment's @BindView fields, and unbind nulls them again. A
 * missing id, or a view of the wrong class, throws at bind time. unbind may be called once; a
 * second call throws IllegalStateException.
 */
package com.app.huadaxia.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null value here means the bindings were already cleared.
   */
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.ll_order_message = Utils.findRequiredViewAsType(source, R.id.ll_order_message, "field 'll_order_message'", LinearLayout.class);
    target.ll_Finance_message = Utils.findRequiredViewAsType(source, R.id.ll_Finance_message, "field 'll_Finance_message'", LinearLayout.class);
    target.ll_system_message = Utils.findRequiredViewAsType(source, R.id.ll_system_message, "field 'll_system_message'", LinearLayout.class);
    target.tv_order_message = Utils.findRequiredViewAsType(source, R.id.tv_order_message, "field 'tv_order_message'", TextView.class);
    target.tv_Finance_message = Utils.findRequiredViewAsType(source, R.id.tv_Finance_message, "field 'tv_Finance_message'", TextView.class);
    target.tv_system_message = Utils.findRequiredViewAsType(source, R.id.tv_system_message, "field 'tv_system_message'", TextView.class);
    // vTitle and v_no_data are looked up without a type, so they only need to exist in the layout.
    target.vTitle = Utils.findRequiredView(source, R.id.vTitle, "field 'vTitle'");
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.v_no_data = Utils.findRequiredView(source, R.id.v_no_data, "field 'v_no_data'");
    // Must be a SmartRefreshLayout, since the fragment sets its refresh and load-more listener on
    // it.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The binding drops its own reference first, then clears the fragment's fields, so views are
    // not kept after the fragment's view is gone.
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_order_message = null;
    target.ll_Finance_message = null;
    target.ll_system_message = null;
    target.tv_order_message = null;
    target.tv_Finance_message = null;
    target.tv_system_message = null;
    target.vTitle = null;
    target.toolbar_title = null;
    target.v_no_data = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
