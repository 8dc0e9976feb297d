/*
 * Looks up the six views that AMapActivityWithPoi marks with @BindView and stores them in its
 * fields, then clears those fields on unbind. A binding holds one activity from construction until
 * unbind, and unbind may run only once.
 */
package com.app.huadaxia.mvp.ui.activity.common;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.app.huadaxia.R;

public class AMapActivityWithPoi_ViewBinding implements Unbinder {
  private AMapActivityWithPoi target;

  @UiThread
  public AMapActivityWithPoi_ViewBinding(AMapActivityWithPoi target) {
    // With no root view given, the search starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AMapActivityWithPoi_ViewBinding(AMapActivityWithPoi target, View source) {
    this.target = target;

    // Each lookup is required: a missing id fails at once, with the quoted text naming the field
    // in the error.
    target.etSearchAddress = Utils.findRequiredViewAsType(source, R.id.etSearchAddress, "field 'etSearchAddress'", EditText.class);
    target.vSearch = Utils.findRequiredView(source, R.id.vSearch, "field 'vSearch'");
    target.ivSearch = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch'");
    target.vLocate = Utils.findRequiredView(source, R.id.vLocate, "field 'vLocate'");
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AMapActivityWithPoi target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchAddress = null;
    target.vSearch = null;
    target.ivSearch = null;
    target.vLocate = null;
    target.mMapView = null;
    target.mRecyclerView = null;
  }
}
