/*
 * Binds each view field of RookieActivity by id from a root view and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as that root, so the content view must
 * already be set. findRequiredViewAsType throws if an id is absent or has the wrong type, which
 * surfaces layout mismatches at bind time.
 */
package com.app.huadaxia.mvp.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.coorchice.library.SuperTextView;

public class RookieActivity_ViewBinding implements Unbinder {
  private RookieActivity target;

  public RookieActivity_ViewBinding(RookieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RookieActivity_ViewBinding(RookieActivity target, View source) {
    this.target = target;

    target.tvDpsq = Utils.findRequiredViewAsType(source, R.id.tvDpsq, "field 'tvDpsq'", SuperTextView.class);
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTv'", SuperTextView.class);
    target.memoTv = Utils.findRequiredViewAsType(source, R.id.memo_tv, "field 'memoTv'", TextView.class);
    target.vInput = Utils.findRequiredViewAsType(source, R.id.vInput, "field 'vInput'", SuperTextView.class);
    // The tvCxjh field is bound to the vJoin id.
    target.tvCxjh = Utils.findRequiredViewAsType(source, R.id.vJoin, "field 'tvCxjh'", SuperTextView.class);
    target.vInvite = Utils.findRequiredView(source, R.id.vInvite, "field 'vInvite'");
    target.book_of_cheats = Utils.findRequiredViewAsType(source, R.id.book_of_cheats, "field 'book_of_cheats'", TextView.class);
  }

  @Override
  public void unbind() {
    RookieActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDpsq = null;
    target.labelTv = null;
    target.memoTv = null;
    target.vInput = null;
    target.tvCxjh = null;
    target.vInvite = null;
    target.book_of_cheats = null;
  }
}
