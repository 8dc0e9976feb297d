/*
 * Binds four view fields of PrinterAddActivity to their layout views by id and clears them in
 * unbind. The one-argument constructor searches the window's decor view. Any missing or mistyped
 * id throws at bind time, and a second unbind throws because target is already null.
 */
package com.app.huadaxia.mvp.ui.activity.user.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class PrinterAddActivity_ViewBinding implements Unbinder {
  private PrinterAddActivity target;

  public PrinterAddActivity_ViewBinding(PrinterAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrinterAddActivity_ViewBinding(PrinterAddActivity target, View source) {
    this.target = target;

    target.etPrinterName = Utils.findRequiredViewAsType(source, R.id.etPrinterName, "field 'etPrinterName'", EditText.class);
    target.etSNCode = Utils.findRequiredViewAsType(source, R.id.etSNCode, "field 'etSNCode'", EditText.class);
    target.tv_scanning = Utils.findRequiredViewAsType(source, R.id.tv_scanning, "field 'tv_scanning'", TextView.class);
    target.vBtn = Utils.findRequiredViewAsType(source, R.id.vBtn, "field 'vBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    PrinterAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPrinterName = null;
    target.etSNCode = null;
    target.tv_scanning = null;
    target.vBtn = null;
  }
}
