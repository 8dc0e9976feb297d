/*
 * Looks up every view field of an OrderDetailActivity in an inflated hierarchy and clears those
 * fields again when told to. Construction assigns each field through Butter Knife's required-view
 * lookups, and unbind() drops the activity and all of its view references. Callers must construct
 * the binding once the content view exists and may call unbind() only once.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

/**
 * Holds the activity as long as it is bound, so unbind() can reach the same fields it filled in.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which sets it to null; unbind() relies on that to
   * detect a second call.
   */
  private OrderDetailActivity target;

  /**
   * Searches the window's decor view, so the activity's layout must already be set as its content,
   * or the required lookups below will fail.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is "required": if an id is absent from source, Butter Knife throws
   * IllegalStateException naming the field. The AsType variant also throws if the view is not of
   * the given class, so a layout change that drops or retypes a view fails here rather than later.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Fields bound with findRequiredView receive a plain View, used where only visibility or
    // clicks matter; the rest are cast to the widget class passed as the last argument.
    target.vBottom = Utils.findRequiredView(source, R.id.vBottom, "field 'vBottom'");
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.vTitle = Utils.findRequiredView(source, R.id.vTitle, "field 'vTitle'");
    target.vCopy = Utils.findRequiredViewAsType(source, R.id.vCopy, "field 'vCopy'", TextView.class);
    target.vReceivedManPhone = Utils.findRequiredView(source, R.id.vReceivedManPhone, "field 'vReceivedManPhone'");
    target.vOrderManPhone = Utils.findRequiredView(source, R.id.vOrderManPhone, "field 'vOrderManPhone'");
    target.vLogistic = Utils.findRequiredView(source, R.id.vLogistic, "field 'vLogistic'");
    target.vOrderDetail = Utils.findRequiredView(source, R.id.vOrderDetail, "field 'vOrderDetail'");
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvReceivedMan = Utils.findRequiredViewAsType(source, R.id.tvReceivedMan, "field 'tvReceivedMan'", TextView.class);
    target.tvOrderMan = Utils.findRequiredViewAsType(source, R.id.tvOrderMan, "field 'tvOrderMan'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvOrderContent = Utils.findRequiredViewAsType(source, R.id.tvOrderContent, "field 'tvOrderContent'", TextView.class);
    target.tvOrderInvoice = Utils.findRequiredViewAsType(source, R.id.tvOrderInvoice, "field 'tvOrderInvoice'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tvShopType, "field 'tvShopType'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.vReturnFlowerPicture = Utils.findRequiredView(source, R.id.vReturnFlowerPicture, "field 'vReturnFlowerPicture'");
    target.vShopInfo = Utils.findRequiredView(source, R.id.vShopInfo, "field 'vShopInfo'");
    target.ivShopPic = Utils.findRequiredViewAsType(source, R.id.ivShopPic, "field 'ivShopPic'", ImageView.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.llShop, "field 'llShop'", LinearLayout.class);
    target.vShopPhone = Utils.findRequiredView(source, R.id.vShopPhone, "field 'vShopPhone'");
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvShopMemberName = Utils.findRequiredViewAsType(source, R.id.tvShopMemberName, "field 'tvShopMemberName'", TextView.class);
    // The resource id ll_pic and the field llPic differ in spelling; the description string names
    // the field so error messages point at it.
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.llStoreBack= Utils.findRequiredViewAsType(source, R.id.llStoreBack, "field 'llStoreBack'", LinearLayout.class);
    target.tvOrderNumCopy= Utils.findRequiredView(source, R.id.tvOrderNumCopy, "field 'tvOrderNumCopy'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * The fields are nulled in the same set the constructor filled, so every bound field is
   * released.
   */
  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind() hits this check because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself no longer points at the activity even while
    // the fields are being reset.
    this.target = null;

    target.vBottom = null;
    target.toolbar_title = null;
    target.tvStatus = null;
    target.vTitle = null;
    target.vCopy = null;
    target.vReceivedManPhone = null;
    target.vOrderManPhone = null;
    target.vLogistic = null;
    target.vOrderDetail = null;
    target.ivPic = null;
    target.tvDes = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvReceivedMan = null;
    target.tvOrderMan = null;
    target.tvContent = null;
    target.tvOrderContent = null;
    target.tvOrderInvoice = null;
    target.tvOrderNum = null;
    target.tvShopType = null;
    target.tvOrderTime = null;
    target.vReturnFlowerPicture = null;
    target.vShopInfo = null;
    target.ivShopPic = null;
    target.llShop = null;
    target.vShopPhone = null;
    target.tvShopName = null;
    target.tvShopMemberName = null;
    target.llPic = null;
    target.llStoreBack= null;
    target.tvOrderNumCopy=null;
    target.mRecyclerView = null;
  }
}
