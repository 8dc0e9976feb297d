/*
 * Assigns the view fields of an OrderReceivedDetailActivity from its inflated layout and clears
 * them on request. The constructor performs one Butter Knife required lookup per field; unbind()
 * forgets the activity and nulls the same fields. Nothing here attaches listeners or sets view
 * content; it only stores references for the activity's own code to use. The lookups need a layout
 * that contains every listed id, and unbind() may be called once.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.coorchice.library.SuperTextView;
import com.youth.banner.Banner;

/**
 * Binding object whose lifetime spans from the activity's content being set until unbind().
 */
public class OrderReceivedDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value marks the binding as already
   * released.
   */
  private OrderReceivedDetailActivity target;

  /**
   * Uses the decor view as the search root, so it must run after setContentView or each required
   * lookup will throw.
   */
  public OrderReceivedDetailActivity_ViewBinding(OrderReceivedDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source, or a view not matching the requested class, raises
   * IllegalStateException with the quoted field description, so the layout and these fields must
   * change together.
   */
  public OrderReceivedDetailActivity_ViewBinding(OrderReceivedDetailActivity target, View source) {
    this.target = target;

    // Views bound with findRequiredView, such as toolbar, orderReceived and grabAnOrder, are kept
    // as plain View. No narrower type is requested for them.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.orderReceived = Utils.findRequiredView(source, R.id.order_received, "field 'orderReceived'");
    target.grabAnOrder = Utils.findRequiredView(source, R.id.grab_an_order, "field 'grabAnOrder'");
    target.vBottomUI = Utils.findRequiredView(source, R.id.vBottomUI, "field 'vBottomUI'");
    target.vOperation = Utils.findRequiredView(source, R.id.vOperation, "field 'vOperation'");
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    // The two order-number copy views are separate ids and are bound independently, so both must
    // exist in the layout.
    target.tvOrderNumCopy = Utils.findRequiredView(source, R.id.tvOrderNumCopy, "field 'tvOrderNumCopy'");
    target.tvOrderNumCopy2 = Utils.findRequiredView(source, R.id.tvOrderNumCopy2, "field 'tvOrderNumCopy2'");
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tvHour, "field 'tvHour'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tvMin, "field 'tvMin'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tvSecond, "field 'tvSecond'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvOrderContent = Utils.findRequiredViewAsType(source, R.id.tvOrderContent, "field 'tvOrderContent'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tvShopType, "field 'tvShopType'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    // Banner and SuperTextView come from third-party libraries; the cast requested here must match
    // the widget class declared in the layout.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.stvIndicator = Utils.findRequiredViewAsType(source, R.id.stvIndicator, "field 'stvIndicator'", SuperTextView.class);
    target.vTimeCountDown = Utils.findRequiredView(source, R.id.vTimeCountDown, "field 'vTimeCountDown'");
    // vCopy and vCopy1 are requested as TextView, unlike the untyped copy views above, so their
    // layout elements must be TextView or a subclass of it.
    target.vCopy = Utils.findRequiredViewAsType(source, R.id.vCopy, "field 'vCopy'", TextView.class);
    target.vCopy1 = Utils.findRequiredViewAsType(source, R.id.vCopy1, "field 'vCopy1'", TextView.class);
    // Field names such as ll_Consignee match their ids exactly, while fields like tvUnitPrice,
    // tvDelivery and tvSubsidiary map to snake_case ids. Renaming an id means editing its lookup
    // here.
    target.ll_Consignee = Utils.findRequiredViewAsType(source, R.id.ll_Consignee, "field 'll_Consignee'", LinearLayout.class);
    target.ll_Orderer = Utils.findRequiredViewAsType(source, R.id.ll_Orderer, "field 'll_Orderer'", LinearLayout.class);
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tvConsignee, "field 'tvConsignee'", TextView.class);
    // Spacing differs from the lines above, but the lookup is the same required, typed one.
    target.tvOrderer=Utils.findRequiredViewAsType(source, R.id.tvOrderer, "field 'tvOrderer'", TextView.class);
    target.tvStatus=Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.vReceivedManPhone=Utils.findRequiredView(source, R.id.vReceivedManPhone, "field 'vReceivedManPhone'");
    target.vOrderManPhone=Utils.findRequiredView(source, R.id.vOrderManPhone, "field 'vOrderManPhone'");
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    // The id tv_unit_price differs from the field name tvUnitPrice; the description string uses
    // the field name, so failure messages identify the Java field rather than the resource.
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tvDelivery'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.tvReceivedMan = Utils.findRequiredViewAsType(source, R.id.tvReceivedMan, "field 'tvReceivedMan'", TextView.class);
    target.tvOrderMan = Utils.findRequiredViewAsType(source, R.id.tvOrderMan, "field 'tvOrderMan'", TextView.class);
    target.tvSubsidiary = Utils.findRequiredViewAsType(source, R.id.tv_subsidiary_content, "field 'tvSubsidiary'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tvRemarks, "field 'tvRemarks'", TextView.class);
    target.tvOrderInvoice = Utils.findRequiredViewAsType(source, R.id.tvOrderInvoice, "field 'tvOrderInvoice'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderRequirements = Utils.findRequiredViewAsType(source, R.id.tv_order_requirements, "field 'tvOrderRequirements'", TextView.class);
    // tv_order_time is bound alongside tvOrderTime; they are distinct ids and distinct fields, so
    // both must be present.
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.vReturnFlowerPicture = Utils.findRequiredView(source, R.id.vReturnFlowerPicture, "field 'vReturnFlowerPicture'");
    target.vShopInfo = Utils.findRequiredView(source, R.id.vShopInfo, "field 'vShopInfo'");
    target.ivShopPic = Utils.findRequiredViewAsType(source, R.id.ivShopPic, "field 'ivShopPic'", ImageView.class);
    target.vShopPhone = Utils.findRequiredView(source, R.id.vShopPhone, "field 'vShopPhone'");
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvShopMemberName = Utils.findRequiredViewAsType(source, R.id.tvShopMemberName, "field 'tvShopMemberName'", TextView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.llStoreBack= Utils.findRequiredViewAsType(source, R.id.llStoreBack, "field 'llStoreBack'", LinearLayout.class);
    target.tvSendNameMobile= Utils.findRequiredViewAsType(source, R.id.tvSendNameMobile, "field 'tvSendNameMobile'", TextView.class);
    target.vCallPhone= Utils.findRequiredView(source, R.id.vCallPhone, "field 'vCallPhone'");
    // The last lookup; when every lookup succeeds, the activity holds references to all the views
    // listed above.
    target.shopTitle= Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shopTitle'", TextView.class);
  }

  /**
   * Resets every field the constructor assigned, so the activity keeps no references into the
   * released view hierarchy.
   */
  @Override
  public void unbind() {
    OrderReceivedDetailActivity target = this.target;
    // A repeated unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first; the local variable keeps the activity reachable
    // while its fields are cleared.
    this.target = null;

    // The order follows the constructor's assignments; adding a lookup above needs a matching null
    // here, or that view stays referenced after unbinding.
    target.toolbar = null;
    target.titleReturn = null;
    target.toolbarTitle = null;
    target.orderReceived = null;
    target.grabAnOrder = null;
    target.vBottomUI = null;
    target.vOperation = null;
    target.tvDay = null;
    target.tvOrderNumCopy = null;
    target.tvOrderNumCopy2 = null;
    target.tvHour = null;
    target.tvMin = null;
    target.tvSecond = null;
    target.tvPrice = null;
    target.tvDes = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvAmount = null;
    target.tvContent = null;
    target.tvOrderContent = null;
    target.tvOrderNum = null;
    target.tvShopType = null;
    target.tvOrderTime = null;
    target.banner = null;
    target.stvIndicator = null;
    target.vTimeCountDown = null;
    target.vCopy = null;
    target.vCopy1 = null;
    target.ll_Consignee = null;
    target.ll_Orderer = null;
    target.tvConsignee = null;
    target.tvOrderer=null;
    target.tvStatus=null;
    target.vReceivedManPhone=null;
    target.vOrderManPhone=null;
    target.tvDescription=null;
    target.tvUnitPrice=null;
    target.tvNum=null;
    target.tvDelivery=null;
    target.tvDeliveryTime=null;
    target.tvReceivedMan=null;
    target.tvOrderMan=null;
    target.tvSubsidiary=null;
    target.tvRemarks=null;
    target.tvOrderInvoice=null;
    target.tvOrderNumber=null;
    target.tvOrderRequirements=null;
    target.tv_order_time=null;
    target.vReturnFlowerPicture = null;
    target.vShopInfo=null;
    target.ivShopPic=null;
    target.vShopPhone=null;
    target.tvShopName=null;
    target.tvShopMemberName=null;
    target.llPic = null;
    target.llStoreBack= null;
    target.tvSendNameMobile= null;
    target.vCallPhone=null;
    target.shopTitle=null;
  }
}
