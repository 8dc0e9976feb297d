/*
 * Binds eleven views from PrinterSetActivity's layout onto its fields, then clears them later.
 * Construction looks up each id in a source view and casts the result to the field's declared
 * type. unbind nulls the same eleven fields and drops the held activity. It works once and throws
 * on any later call.
 */
package com.app.huadaxia.mvp.ui.activity.user.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.github.iielse.switchbutton.SwitchView;

public class PrinterSetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses a null here to detect that it is
   * being called a second time.
   */
  private PrinterSetActivity target;

  @UiThread
  public PrinterSetActivity_ViewBinding(PrinterSetActivity target) {
    // The one-argument form searches the whole window's decor view, so the activity's content must
    // already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrinterSetActivity_ViewBinding(PrinterSetActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, raises an exception
    // carrying the quoted field description, and binding stops at that field.
    target.tv_Start_up = Utils.findRequiredViewAsType(source, R.id.tv_Start_up, "field 'tv_Start_up'", TextView.class);
    target.tv_Close_up = Utils.findRequiredViewAsType(source, R.id.tv_Close_up, "field 'tv_Close_up'", TextView.class);
    target.tv_Start_Bluetooth = Utils.findRequiredViewAsType(source, R.id.tv_Start_Bluetooth, "field 'tv_Start_Bluetooth'", TextView.class);
    target.tv_Close_Bluetooth = Utils.findRequiredViewAsType(source, R.id.tv_Close_Bluetooth, "field 'tv_Close_Bluetooth'", TextView.class);
    target.rv_CloudList = Utils.findRequiredViewAsType(source, R.id.rv_CloudList, "field 'rv_CloudList'", RecyclerView.class);
    target.rv_BluetoothList = Utils.findRequiredViewAsType(source, R.id.rv_BluetoothList, "field 'rv_BluetoothList'", RecyclerView.class);
    target.ll_printer_listorBluetooth = Utils.findRequiredViewAsType(source, R.id.ll_printer_listorBluetooth, "field 'll_printer_listorBluetooth'", LinearLayout.class);
    target.ll_printer_listorAdd = Utils.findRequiredViewAsType(source, R.id.ll_printer_listorAdd, "field 'll_printer_listorAdd'", LinearLayout.class);
    target.ll_PrinterAdd = Utils.findRequiredViewAsType(source, R.id.ll_PrinterAdd, "field 'll_PrinterAdd'", LinearLayout.class);
    target.ll_Refresh = Utils.findRequiredViewAsType(source, R.id.ll_Refresh, "field 'll_Refresh'", LinearLayout.class);
    target.mSwitchView = Utils.findRequiredViewAsType(source, R.id.mSwitchView, "field 'mSwitchView'", SwitchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterSetActivity target = this.target;
    // A repeated unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the old view tree, so
    // those views are not reachable through it after unbinding.
    target.tv_Start_up = null;
    target.tv_Close_up = null;
    target.tv_Start_Bluetooth = null;
    target.tv_Close_Bluetooth = null;
    target.rv_CloudList = null;
    target.rv_BluetoothList = null;
    target.ll_printer_listorBluetooth = null;
    target.ll_printer_listorAdd = null;
    target.ll_PrinterAdd = null;
    target.ll_Refresh = null;
    target.mSwitchView = null;
  }
}
