/*
 * Connects InvitePlaceOrderActivity to its layout. The constructor looks up each view by id and
 * stores it in the activity's field. It also gives the seven check boxes a listener that forwards
 * every change to the activity's onCheckedChanged. unbind reverses this by nulling the activity's
 * fields and detaching the listeners, and it may be called once per binding. The lookups go
 * through the window's decor view or a given root, so the binding has to be created after the
 * activity's content view is set.
 */
package com.app.huadaxia.mvp.ui.activity.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.app.huadaxia.view.MyLargeImageView.LargeImageView;

public class InvitePlaceOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private InvitePlaceOrderActivity target;

  /**
   * Raw references to the check boxes, kept apart from the activity's fields. unbind needs them to
   * remove the listeners after those fields are nulled.
   */
  private View cbAllView;
  private View cbWordView;
  private View cbDownloadView;
  private View cbSendAreaView;
  private View cbPhoneView;
  private View cbQQView;
  private View cbAddressView;

  @UiThread
  public InvitePlaceOrderActivity_ViewBinding(InvitePlaceOrderActivity target) {
    // Without an explicit root, views are searched in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitePlaceOrderActivity_ViewBinding(final InvitePlaceOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent from
    // the layout. A layout missing any of these boxes therefore stops the activity at binding
    // time.
    view = Utils.findRequiredView(source, R.id.cbAll, "field 'cbAll' and method 'onCheckedChanged'");
    // castView checks that the found view is a CheckBox before assigning the field.
    target.cbAll = Utils.castView(view, R.id.cbAll, "field 'cbAll'", CheckBox.class);
    cbAllView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbWord, "field 'cbWord' and method 'onCheckedChanged'");
    target.cbWord = Utils.castView(view, R.id.cbWord, "field 'cbWord'", CheckBox.class);
    cbWordView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbDownload, "field 'cbDownload' and method 'onCheckedChanged'");
    target.cbDownload = Utils.castView(view, R.id.cbDownload, "field 'cbDownload'", CheckBox.class);
    cbDownloadView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbSendArea, "field 'cbSendArea' and method 'onCheckedChanged'");
    target.cbSendArea = Utils.castView(view, R.id.cbSendArea, "field 'cbSendArea'", CheckBox.class);
    cbSendAreaView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbPhone, "field 'cbPhone' and method 'onCheckedChanged'");
    target.cbPhone = Utils.castView(view, R.id.cbPhone, "field 'cbPhone'", CheckBox.class);
    cbPhoneView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbQQ, "field 'cbQQ' and method 'onCheckedChanged'");
    target.cbQQ = Utils.castView(view, R.id.cbQQ, "field 'cbQQ'", CheckBox.class);
    cbQQView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbAddress, "field 'cbAddress' and method 'onCheckedChanged'");
    target.cbAddress = Utils.castView(view, R.id.cbAddress, "field 'cbAddress'", CheckBox.class);
    cbAddressView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    // These three views get no listeners, so no raw reference is kept for them. Taps on vCopy are
    // handled by the activity itself.
    target.tvShopInfo = Utils.findRequiredViewAsType(source, R.id.tvShopInfo, "field 'tvShopInfo'", TextView.class);
    target.vCopy = Utils.findRequiredView(source, R.id.vCopy, "field 'vCopy'");
    target.commonProblem = Utils.findRequiredViewAsType(source, R.id.common_problem, "field 'commonProblem'", LargeImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitePlaceOrderActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.cbAll = null;
    target.cbWord = null;
    target.cbDownload = null;
    target.cbSendArea = null;
    target.cbPhone = null;
    target.cbQQ = null;
    target.cbAddress = null;
    target.tvShopInfo = null;
    target.vCopy = null;
    target.commonProblem = null;

    ((CompoundButton) cbAllView).setOnCheckedChangeListener(null);
    cbAllView = null;
    ((CompoundButton) cbWordView).setOnCheckedChangeListener(null);
    cbWordView = null;
    ((CompoundButton) cbDownloadView).setOnCheckedChangeListener(null);
    cbDownloadView = null;
    ((CompoundButton) cbSendAreaView).setOnCheckedChangeListener(null);
    cbSendAreaView = null;
    ((CompoundButton) cbPhoneView).setOnCheckedChangeListener(null);
    cbPhoneView = null;
    ((CompoundButton) cbQQView).setOnCheckedChangeListener(null);
    cbQQView = null;
    ((CompoundButton) cbAddressView).setOnCheckedChangeListener(null);
    cbAddressView = null;
  }
}
