/*
 * Binds the search screen's views by resource id into the activity's package-visible fields and
 * releases them again through the Unbinder contract. The lookups read from the given root view, so
 * the content view must already be set; any absent id or wrong type throws, naming the field.
 */
package com.app.huadaxia.mvp.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArticleSearchActivity_ViewBinding implements Unbinder {
  private ArticleSearchActivity target;

  @UiThread
  public ArticleSearchActivity_ViewBinding(ArticleSearchActivity target) {
    // Delegates to the two-argument form with the decor view as the search root, so any id under
    // the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleSearchActivity_ViewBinding(ArticleSearchActivity target, View source) {
    this.target = target;

    target.v_no_data = Utils.findRequiredView(source, R.id.v_no_data, "field 'v_no_data'");
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.etSearchKey = Utils.findRequiredViewAsType(source, R.id.etSearchKey, "field 'etSearchKey'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleSearchActivity target = this.target;
    // Clearing this.target first makes a repeated unbind throw instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_no_data = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.etSearchKey = null;
    target.tvSearch = null;
  }
}
