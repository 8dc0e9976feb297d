/*
 * Binds the three annotated views of the push distance screen by id and clears them on unbind. The
 * constructor fails fast if any view is absent or not of the declared type, and unbind can run
 * only once.
 */
package com.app.huadaxia.mvp.ui.activity.user.store;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class SetPushDistanceActivity_ViewBinding implements Unbinder {
  private SetPushDistanceActivity target;

  public SetPushDistanceActivity_ViewBinding(SetPushDistanceActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when
    // binding happens.
    this(target, target.getWindow().getDecorView());
  }

  public SetPushDistanceActivity_ViewBinding(SetPushDistanceActivity target, View source) {
    this.target = target;

    target.etDistance = Utils.findRequiredViewAsType(source, R.id.etDistance, "field 'etDistance'", EditText.class);
    target.rvDistanceLabel = Utils.findRequiredViewAsType(source, R.id.rvDistanceLabel, "field 'rvDistanceLabel'", RecyclerView.class);
    target.toolbar_right = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
  }

  @Override
  public void unbind() {
    SetPushDistanceActivity target = this.target;
    // A second unbind throws instead of running again; the binding drops its own reference before
    // nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDistance = null;
    target.rvDistanceLabel = null;
    target.toolbar_right = null;
  }
}
