/*
 * Binds and releases the five views used by AddressGdActivity. The constructor finds each one by
 * id under the source view, casts it to the field's type and assigns it, throwing if a view is
 * missing. unbind clears every field and the stored target.
 */
package com.app.huadaxia.mvp.ui.activity.user.storeVerify;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

@SuppressWarnings("ALL")
public class AddressGdActivity_ViewBinding implements Unbinder {
  private AddressGdActivity target;

  @UiThread
  public AddressGdActivity_ViewBinding(AddressGdActivity target) {
    // Defaults the search root to the window's decor view, so binding needs the content view to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressGdActivity_ViewBinding(AddressGdActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.mapTvCity = Utils.findRequiredViewAsType(source, R.id.mapTvCity, "field 'mapTvCity'", TextView.class);
    target.mapEtSearchKeyword = Utils.findRequiredViewAsType(source, R.id.mapEtSearchKeyword, "field 'mapEtSearchKeyword'", EditText.class);
    // The mapTvClear field is bound to the mapIvClear id and holds an ImageView, so the field name
    // and the id differ.
    target.mapTvClear = Utils.findRequiredViewAsType(source, R.id.mapIvClear, "field 'mapTvClear'", ImageView.class);
    target.mapRecyclerView = Utils.findRequiredViewAsType(source, R.id.mapRecyclerView, "field 'mapRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressGdActivity target = this.target;
    // A cleared target means the views were already released; a repeated unbind throws rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mapTvCity = null;
    target.mapEtSearchKeyword = null;
    target.mapTvClear = null;
    target.mapRecyclerView = null;
  }
}
