/*
 * Binds the two bond buttons, vWxBond and vZfbBond, onto SetBondActivity by id from a source view,
 * which by default is the window's decor view. Binding fails if either view is missing or is not a
 * TextView. unbind clears both fields and the held activity, and throws if called again.
 */
package com.app.huadaxia.mvp.ui.activity.user.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class SetBondActivity_ViewBinding implements Unbinder {
  private SetBondActivity target;

  @UiThread
  public SetBondActivity_ViewBinding(SetBondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetBondActivity_ViewBinding(SetBondActivity target, View source) {
    this.target = target;

    target.vWxBond = Utils.findRequiredViewAsType(source, R.id.vWxBond, "field 'vWxBond'", TextView.class);
    target.vZfbBond = Utils.findRequiredViewAsType(source, R.id.vZfbBond, "field 'vZfbBond'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetBondActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails here before touching the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vWxBond = null;
    target.vZfbBond = null;
  }
}
