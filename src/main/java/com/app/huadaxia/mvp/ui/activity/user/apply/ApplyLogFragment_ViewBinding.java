/*
 * Binds the fragment's five annotated view fields by finding each id in the given root view, and
 * nulls them again on unbind. The findRequired lookups throw, naming the field, if an id is absent
 * or the view has the wrong type, so the source layout must contain all five ids. unbind works
 * once; a second call throws IllegalStateException because the stored target is already cleared.
 */
package com.app.huadaxia.mvp.ui.activity.user.apply;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class ApplyLogFragment_ViewBinding implements Unbinder {
  private ApplyLogFragment target;

  @UiThread
  public ApplyLogFragment_ViewBinding(ApplyLogFragment target, View source) {
    // The target is kept so that unbind can clear the same object's fields later.
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.vReason = Utils.findRequiredView(source, R.id.vReason, "field 'vReason'");
    target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tvReasonTitle, "field 'tvReasonTitle'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyLogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what lets a repeated unbind be detected by the null
    // check above.
    this.target = null;

    // Nulling the fields drops the fragment's references to views from a layout that is being
    // released.
    target.tvType = null;
    target.vReason = null;
    target.tvReasonTitle = null;
    target.tvReason = null;
    target.mRecyclerView = null;
  }
}
