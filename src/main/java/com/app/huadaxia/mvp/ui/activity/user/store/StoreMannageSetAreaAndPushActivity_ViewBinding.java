/*
 * Binds StoreMannageSetAreaAndPushActivity's type text, list, tips text and button, and nulls them
 * in unbind. The text and list lookups check their classes, and vBtn accepts any view.
 */
package com.app.huadaxia.mvp.ui.activity.user.store;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class StoreMannageSetAreaAndPushActivity_ViewBinding implements Unbinder {
  private StoreMannageSetAreaAndPushActivity target;

  public StoreMannageSetAreaAndPushActivity_ViewBinding(StoreMannageSetAreaAndPushActivity target) {
    // Uses the window's decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public StoreMannageSetAreaAndPushActivity_ViewBinding(StoreMannageSetAreaAndPushActivity target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTypeTips = Utils.findRequiredViewAsType(source, R.id.tvTypeTips, "field 'tvTypeTips'", TextView.class);
    // Untyped lookup: any view type under this id satisfies it.
    target.vBtn = Utils.findRequiredView(source, R.id.vBtn, "field 'vBtn'");
  }

  @Override
  public void unbind() {
    StoreMannageSetAreaAndPushActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a second unbind throws on the check above.
    this.target = null;

    target.tvType = null;
    target.mRecyclerView = null;
    target.tvTypeTips = null;
    target.vBtn = null;
  }
}
