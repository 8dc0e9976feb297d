/*
 * Finds the functional_module RecyclerView and assigns it to the activity's field, failing if it
 * is missing or of another type, and clears that field on unbind.
 */
package com.app.huadaxia.mvp.ui.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class MoreToolsNewActivity_ViewBinding implements Unbinder {
  private MoreToolsNewActivity target;

  public MoreToolsNewActivity_ViewBinding(MoreToolsNewActivity target) {
    // With no view given, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MoreToolsNewActivity_ViewBinding(MoreToolsNewActivity target, View source) {
    this.target = target;

    target.functionalModule = Utils.findRequiredViewAsType(source, R.id.functional_module, "field 'functionalModule'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreToolsNewActivity target = this.target;
    // A second unbind throws; the target is nulled first, so this binding keeps no reference to
    // the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.functionalModule = null;
  }
}
