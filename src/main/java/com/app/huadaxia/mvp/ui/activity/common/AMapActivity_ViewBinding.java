/*
 * Looks up the seven views that AMapActivity keeps in fields, among them the toolbar_right text
 * and the location_tv text stored as locationTv, and clears them all on unbind. Each binding
 * covers one activity and can be unbound only once.
 */
package com.app.huadaxia.mvp.ui.activity.common;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.app.huadaxia.R;

public class AMapActivity_ViewBinding implements Unbinder {
  private AMapActivity target;

  @UiThread
  public AMapActivity_ViewBinding(AMapActivity target) {
    // Without an explicit root, the decor view of the activity's window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AMapActivity_ViewBinding(AMapActivity target, View source) {
    this.target = target;

    // Every view is required, so a layout missing any of these ids fails here, and the quoted
    // field name is used in the error.
    target.etSearchAddress = Utils.findRequiredViewAsType(source, R.id.etSearchAddress, "field 'etSearchAddress'", EditText.class);
    target.toolbar_right = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
    target.vSearch = Utils.findRequiredView(source, R.id.vSearch, "field 'vSearch'");
    target.ivSearch = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch'");
    target.vLocate = Utils.findRequiredView(source, R.id.vLocate, "field 'vLocate'");
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    // The layout id location_tv is bound to the field locationTv.
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AMapActivity target = this.target;
    // Unbinding twice throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchAddress = null;
    target.toolbar_right = null;
    target.vSearch = null;
    target.ivSearch = null;
    target.vLocate = null;
    target.mMapView = null;
    target.locationTv = null;
  }
}
