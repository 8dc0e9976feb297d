/*
 * Links the activity's annotated view fields to views in its layout by id, and later clears them.
 * The one-argument constructor uses the window's decor view as the search root. The two-argument
 * form looks up each id under the given root; the `findRequired…` helpers fail when a view is
 * absent or, for typed lookups, of another class. `unbind` nulls every field so the activity's
 * views can be released. It can only run once per binding.
 */
package com.app.huadaxia.mvp.ui.activity.goods;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.coorchice.library.SuperTextView;

public class StoreManagementActivity_ViewBinding implements Unbinder {
  private StoreManagementActivity target;

  @UiThread
  public StoreManagementActivity_ViewBinding(StoreManagementActivity target) {
    // The decor view must already hold the inflated layout, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreManagementActivity_ViewBinding(StoreManagementActivity target, View source) {
    this.target = target;

    target.toolbar_right = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
    target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rvBanner, "field 'rvBanner'", RecyclerView.class);
    target.stvAddBanner = Utils.findRequiredViewAsType(source, R.id.stvAddBanner, "field 'stvAddBanner'", SuperTextView.class);
    // Plain `View` fields need no cast, so the untyped lookup is used.
    target.vSetLabel = Utils.findRequiredView(source, R.id.vSetLabel, "field 'vSetLabel'");
    target.vCheckAll = Utils.findRequiredView(source, R.id.vCheckAll, "field 'vCheckAll'");
    target.cbAllChecked = Utils.findRequiredViewAsType(source, R.id.cbAllChecked, "field 'cbAllChecked'", CheckBox.class);
    target.rvServiceLabel = Utils.findRequiredViewAsType(source, R.id.rvServiceLabel, "field 'rvServiceLabel'", RecyclerView.class);
    target.etPurchaseMemo = Utils.findRequiredViewAsType(source, R.id.etPurchaseMemo, "field 'etPurchaseMemo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreManagementActivity target = this.target;
    // The target is cleared before the fields, so a second `unbind` call throws here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_right = null;
    target.rvBanner = null;
    target.stvAddBanner = null;
    target.vSetLabel = null;
    target.vCheckAll = null;
    target.cbAllChecked = null;
    target.rvServiceLabel = null;
    target.etPurchaseMemo = null;
  }
}
