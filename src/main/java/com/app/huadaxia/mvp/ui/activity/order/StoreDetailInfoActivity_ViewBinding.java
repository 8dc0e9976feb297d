/*
 * Binds each view field of StoreDetailInfoActivity to the view with the matching id under a source
 * view, and clears those fields again on unbind. It must be built after the layout is in place,
 * because every lookup is required and fails if its id is absent. unbind may be called only once
 * per binding.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class StoreDetailInfoActivity_ViewBinding implements Unbinder {
  private StoreDetailInfoActivity target;

  /**
   * Uses the window's decor view as the search root, which covers the whole activity layout.
   */
  public StoreDetailInfoActivity_ViewBinding(StoreDetailInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreDetailInfoActivity_ViewBinding(StoreDetailInfoActivity target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if the id is not found, quoting the field
    // text in the message; the AsType form also casts the view to the given class.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvShopLevel = Utils.findRequiredViewAsType(source, R.id.tvShopLevel, "field 'tvShopLevel'", TextView.class);
    target.vCertificate = Utils.findRequiredView(source, R.id.vCertificate, "field 'vCertificate'");
    target.vFlower = Utils.findRequiredView(source, R.id.vFlower, "field 'vFlower'");
    target.vCake = Utils.findRequiredView(source, R.id.vCake, "field 'vCake'");
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvOrderNumAccept = Utils.findRequiredViewAsType(source, R.id.tvOrderNumAccept, "field 'tvOrderNumAccept'", TextView.class);
    target.tvGoodEva = Utils.findRequiredViewAsType(source, R.id.tvGoodEva, "field 'tvGoodEva'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tvQQ, "field 'tvQQ'", TextView.class);
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tvWeChat, "field 'tvWeChat'", TextView.class);
    target.tvphone = Utils.findRequiredViewAsType(source, R.id.tvphone, "field 'tvphone'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tvNamePhone, "field 'tvNamePhone'", TextView.class);
    target.stvCall = Utils.findRequiredView(source, R.id.stvCall, "field 'stvCall'");
    target.stvOrder = Utils.findRequiredView(source, R.id.stvOrder, "field 'stvOrder'");
    target.vLookMore = Utils.findRequiredView(source, R.id.vLookMore, "field 'vLookMore'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * The stored target is nulled first, so a second call hits the null check and throws rather than
   * clearing again.
   */
  @Override
  public void unbind() {
    StoreDetailInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be released independently of this binding.
    target.ivPic = null;
    target.tvStoreName = null;
    target.tvUserName = null;
    target.tvShopLevel = null;
    target.vCertificate = null;
    target.vFlower = null;
    target.vCake = null;
    target.tvOrderNum = null;
    target.tvOrderNumAccept = null;
    target.tvGoodEva = null;
    target.tvAddress = null;
    target.tvQQ = null;
    target.tvWeChat = null;
    target.tvphone = null;
    target.tvContent = null;
    target.tvNamePhone = null;
    target.stvCall = null;
    target.stvOrder = null;
    target.vLookMore = null;
    target.mRecyclerView = null;
  }
}
