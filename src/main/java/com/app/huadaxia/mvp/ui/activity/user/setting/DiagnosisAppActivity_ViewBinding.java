/*
 * Binds seven view fields of DiagnosisAppActivity to views in its layout and clears them again.
 * The constructor looks each id up under the source view and assigns the typed result straight
 * into the activity's fields. unbind drops the activity reference and nulls those same fields, and
 * it can succeed only once per binding.
 */
package com.app.huadaxia.mvp.ui.activity.user.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class DiagnosisAppActivity_ViewBinding implements Unbinder {
  private DiagnosisAppActivity target;

  public DiagnosisAppActivity_ViewBinding(DiagnosisAppActivity target) {
    // With no source given, the window's decor view is the search root, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DiagnosisAppActivity_ViewBinding(DiagnosisAppActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing or has another view
    // type, so a layout mismatch shows up at bind time rather than as a later null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rvPermission = Utils.findRequiredViewAsType(source, R.id.rvPermission, "field 'rvPermission'", RecyclerView.class);
    target.tvPermissionInfo = Utils.findRequiredViewAsType(source, R.id.tvPermissionInfo, "field 'tvPermissionInfo'", TextView.class);
    target.etVoiceTest = Utils.findRequiredViewAsType(source, R.id.etVoiceTest, "field 'etVoiceTest'", EditText.class);
    target.tvVoiceTest = Utils.findRequiredViewAsType(source, R.id.tvVoiceTest, "field 'tvVoiceTest'", TextView.class);
  }

  @Override
  public void unbind() {
    DiagnosisAppActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleReturn = null;
    target.toolbarTitle = null;
    target.rvPermission = null;
    target.tvPermissionInfo = null;
    target.etVoiceTest = null;
    target.tvVoiceTest = null;
  }
}
