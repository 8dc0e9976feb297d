/*
 * Binds the activity's nine view fields by id, taking them from the window's decor view or from a
 * given root; findRequired calls throw if a view is missing or has the wrong type. unbind clears
 * every field and the target, and calling it again throws an IllegalStateException.
 */
package com.app.huadaxia.mvp.ui.activity.user.store;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class StoreMannageSetAddressActivity_ViewBinding implements Unbinder {
  private StoreMannageSetAddressActivity target;

  public StoreMannageSetAddressActivity_ViewBinding(StoreMannageSetAddressActivity target) {
    // Uses the decor view, so the activity's content must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public StoreMannageSetAddressActivity_ViewBinding(StoreMannageSetAddressActivity target,
      View source) {
    this.target = target;

    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", TextView.class);
    target.etHouse = Utils.findRequiredViewAsType(source, R.id.etHouse, "field 'etHouse'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.vLocate = Utils.findRequiredView(source, R.id.vLocate, "field 'vLocate'");
    target.vEditTips = Utils.findRequiredView(source, R.id.vEditTips, "field 'vEditTips'");
    target.btn = Utils.findRequiredView(source, R.id.btn, "field 'btn'");
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.locationTv, "field 'locationTv'", TextView.class);
    target.vAddress = Utils.findRequiredView(source, R.id.vAddress, "field 'vAddress'");
    target.lHouse = Utils.findRequiredViewAsType(source, R.id.lHouse, "field 'lHouse'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreMannageSetAddressActivity target = this.target;
    // The target is nulled first, so a second unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddress = null;
    target.etHouse = null;
    target.tvArea = null;
    target.vLocate = null;
    target.vEditTips = null;
    target.btn = null;
    target.locationTv = null;
    target.vAddress = null;
    target.lHouse = null;
  }
}
