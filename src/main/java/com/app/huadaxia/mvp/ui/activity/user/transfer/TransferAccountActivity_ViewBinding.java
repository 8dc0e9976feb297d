/*
 * Binds the transfer screen's four inputs (user name, amount, content, password), two untyped
 * views, an amount label and a head image, and releases all eight in unbind. The decor-view
 * constructor is for use from the activity itself; the two-argument one accepts any root that
 * holds these ids.
 */
package com.app.huadaxia.mvp.ui.activity.user.transfer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class TransferAccountActivity_ViewBinding implements Unbinder {
  private TransferAccountActivity target;

  public TransferAccountActivity_ViewBinding(TransferAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransferAccountActivity_ViewBinding(TransferAccountActivity target, View source) {
    this.target = target;

    // Each typed lookup throws, naming the field, if the id is absent or the view is not the
    // requested class.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.vQuery = Utils.findRequiredView(source, R.id.vQuery, "field 'vQuery'");
    target.vBtn = Utils.findRequiredView(source, R.id.vBtn, "field 'vBtn'");
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
  }

  @Override
  public void unbind() {
    TransferAccountActivity target = this.target;
    // unbind works once; the reference is nulled just below, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etMoney = null;
    target.etContent = null;
    target.etPwd = null;
    target.vQuery = null;
    target.vBtn = null;
    target.tvMoney = null;
    target.ivHead = null;
  }
}
