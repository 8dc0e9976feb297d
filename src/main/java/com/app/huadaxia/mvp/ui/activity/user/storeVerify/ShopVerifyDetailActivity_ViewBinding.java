/*
 * Wires the verification detail form to its activity. It binds inputs for the legal name, ID
 * number and the registration, business and food license numbers; image views for the card and
 * license photos; two level labels; and untyped views for the apply type, card, button and three
 * license sections. Each field is filled by id from the given root, and the typed lookups also
 * check the widget class. unbind drops the activity reference and then clears all twenty fields.
 */
package com.app.huadaxia.mvp.ui.activity.user.storeVerify;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;

public class ShopVerifyDetailActivity_ViewBinding implements Unbinder {
  private ShopVerifyDetailActivity target;

  public ShopVerifyDetailActivity_ViewBinding(ShopVerifyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source must already hold the inflated layout with all twenty ids. The first absent or
   * mistyped id throws, and only the fields before it stay assigned.
   */
  public ShopVerifyDetailActivity_ViewBinding(ShopVerifyDetailActivity target, View source) {
    this.target = target;

    // Untyped lookups only require the id to exist; the field receives whatever View class the
    // layout declares.
    target.vApplyType = Utils.findRequiredView(source, R.id.vApplyType, "field 'vApplyType'");
    target.vCard = Utils.findRequiredView(source, R.id.vCard, "field 'vCard'");
    target.btn = Utils.findRequiredView(source, R.id.btn, "field 'btn'");
    // The class argument makes a mismatch fail here, with a message naming the field, instead of
    // as a ClassCastException later in the activity.
    target.ivCardPositive = Utils.findRequiredViewAsType(source, R.id.ivCardPositive, "field 'ivCardPositive'", ImageView.class);
    target.ivCardNegative = Utils.findRequiredViewAsType(source, R.id.ivCardNegative, "field 'ivCardNegative'", ImageView.class);
    target.etLegalName = Utils.findRequiredViewAsType(source, R.id.etLegalName, "field 'etLegalName'", EditText.class);
    target.etLegalIDCard = Utils.findRequiredViewAsType(source, R.id.etLegalIDCard, "field 'etLegalIDCard'", EditText.class);
    target.ivLegalCardPositive = Utils.findRequiredViewAsType(source, R.id.ivLegalCardPositive, "field 'ivLegalCardPositive'", ImageView.class);
    target.ivLegalCardNegative = Utils.findRequiredViewAsType(source, R.id.ivLegalCardNegative, "field 'ivLegalCardNegative'", ImageView.class);
    target.etRegisterNo = Utils.findRequiredViewAsType(source, R.id.etRegisterNo, "field 'etRegisterNo'", EditText.class);
    target.ivLicenseImgUrl = Utils.findRequiredViewAsType(source, R.id.ivLicenseImgUrl, "field 'ivLicenseImgUrl'", ImageView.class);
    target.etBusinessLicenseNo = Utils.findRequiredViewAsType(source, R.id.etBusinessLicenseNo, "field 'etBusinessLicenseNo'", EditText.class);
    target.ivBusinessLicenseUrl = Utils.findRequiredViewAsType(source, R.id.ivBusinessLicenseUrl, "field 'ivBusinessLicenseUrl'", ImageView.class);
    target.etFoodLicenseNo = Utils.findRequiredViewAsType(source, R.id.etFoodLicenseNo, "field 'etFoodLicenseNo'", EditText.class);
    target.ivFoodLicenseUrl = Utils.findRequiredViewAsType(source, R.id.ivFoodLicenseUrl, "field 'ivFoodLicenseUrl'", ImageView.class);
    target.tvApplyLevel = Utils.findRequiredViewAsType(source, R.id.tvApplyLevel, "field 'tvApplyLevel'", TextView.class);
    target.tvShopLevel = Utils.findRequiredViewAsType(source, R.id.tvShopLevel, "field 'tvShopLevel'", TextView.class);
    target.vCakeLicense = Utils.findRequiredView(source, R.id.vCakeLicense, "field 'vCakeLicense'");
    target.vFlowerLicense = Utils.findRequiredView(source, R.id.vFlowerLicense, "field 'vFlowerLicense'");
    target.vFoodLicense = Utils.findRequiredView(source, R.id.vFoodLicense, "field 'vFoodLicense'");
  }

  @Override
  public void unbind() {
    ShopVerifyDetailActivity target = this.target;
    // A second unbind fails here, because the first one sets the reference to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the activity outlive its view tree without keeping the old
    // views reachable.
    target.vApplyType = null;
    target.vCard = null;
    target.btn = null;
    target.ivCardPositive = null;
    target.ivCardNegative = null;
    target.etLegalName = null;
    target.etLegalIDCard = null;
    target.ivLegalCardPositive = null;
    target.ivLegalCardNegative = null;
    target.etRegisterNo = null;
    target.ivLicenseImgUrl = null;
    target.etBusinessLicenseNo = null;
    target.ivBusinessLicenseUrl = null;
    target.etFoodLicenseNo = null;
    target.ivFoodLicenseUrl = null;
    target.tvApplyLevel = null;
    target.tvShopLevel = null;
    target.vCakeLicense = null;
    target.vFlowerLicense = null;
    target.vFoodLicense = null;
  }
}
