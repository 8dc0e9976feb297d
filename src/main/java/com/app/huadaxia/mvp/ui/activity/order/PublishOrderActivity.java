/*
 * An Android screen that gathers a delivery order, checks it on submit, sends it through the
 * presenter and then takes a trade password to pay for it. It works in one of two modes held in
 * isPublishOrder: publish the order to a store level, or assign it to one store chosen in
 * SelectStoreActivity. The launching intent picks the first mode and may prefill the form from an
 * earlier order. Sub-screens and popups write their results into fields such as address,
 * regionCode, orderInfo, sendDate and receiptLevel, and the submit click copies those fields and
 * the text inputs into addOrderParam. After that, cbDataAddOrder stores the new order code and
 * opens the password popup, payOrder is called, and cbDataPayOrder finishes with RESULT_OK when
 * payment succeeds.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.al.open.OnInputListener;
import com.apkfuns.logutils.LogUtils;
import com.app.huadaxia.R;
import com.app.huadaxia.bean.OrderListBean;
import com.app.huadaxia.bean.TimeCodeBean;
import com.app.huadaxia.bean.cityPicker.ProvinceBean;
import com.app.huadaxia.di.component.DaggerPublishOrderComponent;
import com.app.huadaxia.mvp.contract.PublishOrderContract;
import com.app.huadaxia.mvp.presenter.PublishOrderPresenter;
import com.app.huadaxia.mvp.ui.activity.user.ChargeActivity;
import com.app.huadaxia.mvp.ui.activity.user.setting.SetLoginPayPwdActivity;
import com.app.huadaxia.mvp.ui.activity.user.store.StoreMannageSetAddressActivity;
import com.app.huadaxia.view.PopupCalendar;
import com.app.huadaxia.view.PopupCustomPassword;
import com.github.iielse.switchbutton.SwitchView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.app.AreaData;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.mvpframe.utils.CopyPropertiesUtil;
import com.solnevel.mvpframe.utils.Logger;
import com.solnevel.mvpframe.utils.StringUtils;
import com.solnevel.xlibs.cache.XCache;
import com.solnevel.xlibs.util.StringUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.KeyboardUtils;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class PublishOrderActivity extends BaseActivity<PublishOrderPresenter> implements PublishOrderContract.View {
    @BindView(R.id.tvPublish)
    TextView tvPublish;
    @BindView(R.id.tvAssign)
    TextView tvAssign;
    @BindView(R.id.tvTime)  //预约时间
    TextView tvTime;
    @BindView(R.id.tvAddress)  //位置
    TextView tvAddress;
    @BindView(R.id.etReceivePhone)  //收货人手机
    EditText etReceivePhone;
    @BindView(R.id.etReceiveName)  //收货人姓名
    EditText etReceiveName;
    @BindView(R.id.etSendName)  //发货人姓名
    EditText etSendName;
    @BindView(R.id.etSendPhone)  //发货人电话
    EditText etSendPhone;
    @BindView(R.id.etMark)  //备注
    EditText etMark;
    @BindView(R.id.etMoney)  //订单金额
    EditText etMoney;
    @BindView(R.id.etPaper)  //我要开纸质发票
    EditText etPaper;
    @BindView(R.id.etTag)  //订单标签
    EditText etTag;
    @BindView(R.id.mSwitchView)  //我要写贺卡
    com.github.iielse.switchbutton.SwitchView mSwitchView;
    @BindView(R.id.mSwitchViewOther)
    SwitchView mSwitchViewOther;  //填写更多信息
    @BindView(R.id.etGiftContent)
    EditText etGiftContent;
    @BindView(R.id.tvContent) //花材规格
            TextView tvContent;
    @BindView(R.id.tvNum)   //数量
            TextView tvNum;
    @BindView(R.id.ivPic)  //商品图片
            ImageView ivPic;
    @BindView(R.id.vGoodsInfo)  //商品信息
            View vGoodsInfo;
    @BindView(R.id.vCharge)  //我要充值
            TextView vCharge;
    @BindView(R.id.btn)
    View btn;
    @BindView(R.id.vOrderInfo)
    View vOrderInfo;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.vOther)
    View vOther;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.tvStore)
    TextView tvStore;
    @BindView(R.id.tvStoreTag)
    TextView tvStoreTag;
    @BindView(R.id.tvOrderType)   //起送订单类型
            TextView tvOrderType;

    private boolean isPublishOrder = true;
    PopupCustomPassword customPopup;
    private boolean isModify = false;
    private final int code_select_store = 123;
    private final int code_select_address = 124;
    private final int code_set_orderInfo = 125;
    PopupCalendar mPopupCalendar;
    private String orderFlag = "", sendDate = "", sendTimeCode = "不限时段", timeIntervalCode = "11", orderCode = "", tvAreaStr;
    String receiptLevel = "1";   // 1大众，2精品，3高端
    private OrderInfo orderInfo;
    private String regionCode;
    private String address;
    private List<TimeCodeBean> timeCodeBeans;
    AddOrderParam addOrderParam = new AddOrderParam();
    private String storeType = "1 2"; // 1 鲜花 2 蛋糕
    private Intent lastAssignShopData;
    private String PublishType = "0";

    /**
     * Builds the Dagger component from the app component and this view, then injects into this
     * activity, which supplies mPresenter for the calls below.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPublishOrderComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Makes the status bar transparent with dark icons, then returns the layout id for the base
     * class to inflate.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_publish_order;
    }

    /**
     * Reads a store selection from the store picker's result or from the launching intent, and
     * keeps the intent so assignShopUI can replay it. With storeType "1 2" and
     * userTempSelectStoreType "2", the first check sets 鲜花 and the second then overrides it with
     * 蛋糕. If neither check matches, tvOrderType keeps its current text.
     */
    private void parseIntent(Intent data) {
        this.lastAssignShopData = data;
        addOrderParam.receiptAccountCode = data.getStringExtra("receiptAccountCode");
        addOrderParam.receiptLevel = data.getStringExtra("receiptLevel");
        tvStore.setText(data.getStringExtra("storeLabel"));

        storeType = data.getStringExtra("storeType");
        if ("1".equals(storeType) || "1 2".equals(storeType) || "1".equals(userTempSelectStoreType)) {
            tvOrderType.setText("鲜花");
        }
        if ("2".equals(storeType) || "2".equals(userTempSelectStoreType)) {
            tvOrderType.setText("蛋糕");
        }
    }

    /**
     * Only set in assign mode, to "1" or "2", when the user picks a goods type. It is passed to
     * SelectStoreActivity as "int" and lets parseIntent override the type label.
     */
    private String userTempSelectStoreType;

    /**
     * Caps each name field at 15 characters when StringUtils.checkHasCh returns false for the
     * current text, and at 10 when it returns true or the field is empty. The watcher re-checks on
     * every change. A new length filter only limits later edits, so text already in the field is
     * not cut.
     */
    private void setEditView() {
        // setFilters replaces the whole filter array, including the one set in initNospaces, so
        // the no-space filter is passed again together with the length limit.
        etReceiveName.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(10)});
        etReceiveName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s) && !StringUtils.checkHasCh(s.toString())) {
                    etReceiveName.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(15)});
                } else {
                    etReceiveName.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(10)});
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etSendName.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(10)});
        // Same length rule as the receiver name, applied to the sender name.
        etSendName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s) && !StringUtils.checkHasCh(s.toString())) {
                    etSendName.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(15)});
                } else {
                    etSendName.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(10)});
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Prefills the form from a JSON order in "historical_data" and returns without changes when
     * the extra is empty or parses to null.
     */
    private void setReorder(Intent data) {
        OrderListBean.ListBean listBean = null;
        final String extra = data.getStringExtra("historical_data");
        if (!TextUtils.isEmpty(extra)) {
            listBean = new Gson().fromJson(extra, OrderListBean.ListBean.class);
        }
        if (listBean == null) {
            return;
        }


        final String str = listBean.getGreetingCard();

        // The old order code is carried over only when modifying, so an ordinary reorder is
        // submitted without one.
        if (isModify) {
            addOrderParam.orderCode = listBean.getOrderCode();
        }
        // The address, area and region code are copied only when the history has a region code.
        // Otherwise address stays empty and submit asks for it.
        if (listBean.getRegionCode() != null) {
            address = listBean.getAddress();
            regionCode = listBean.getRegionCode();
            tvAreaStr = listBean.getArea();
            tvAddress.setText(address);
        }
        etReceiveName.setText(listBean.getReceiverName());
        etReceivePhone.setText(listBean.getReceiverTel());
        // A stored greeting turns the card switch on and shows the text field holding it.
        if (!TextUtils.isEmpty(str)) {
            mSwitchView.toggleSwitch(true);
            etGiftContent.setVisibility(View.VISIBLE);
            etGiftContent.setText(str);
        }
        tvEdit.setVisibility(View.VISIBLE);
        vOrderInfo.setVisibility(View.VISIBLE);

        // Only the first picture of the comma-separated list is shown, so "a.jpg,b.jpg" loads
        // a.jpg.
        if (StringUtil.isNotEmpty(listBean.getOrderPictures())) {
            String[] image = listBean.getOrderPictures().split(",");
            if (image.length > 0)
                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
                        .builder()
                        .isCircle(false)
                        .imageRadius(5)
                        .url(StringUtils.checkImageUrl(image[0]))
                        .imageView(ivPic)
                        .build());
        }
        tvContent.setText(listBean.getFlowerMaterial());
        // The count is prefixed with "x", so an amount of 3 shows as "x3".
        tvNum.setText("x" + listBean.getAmount());
        etMark.setText(listBean.getMark());
        etSendName.setText(listBean.getSendName());
        etSendPhone.setText(listBean.getSendTel());
        if (TextUtils.equals(listBean.getGoodsType() + "", "1"))
            ;

        etMoney.setText(listBean.getAmountPrice());
        etPaper.setText(listBean.getOrderInvoice());
        // A level of 0 or below keeps the default "1"; a positive level, for example 2, becomes
        // the string "2".
        if (listBean.getReceiptLevel() > 0) {
            this.receiptLevel = listBean.getReceiptLevel() + "";
            switch (listBean.getReceiptLevel()) {
                case 1:
                    //大众
                    break;
            }
        }
        // Creating orderInfo here lets submit pass its goods check, and gives the goods editor
        // this order's data when it is opened.
        orderInfo = new OrderInfo();
        CopyPropertiesUtil.copyProperties(listBean, orderInfo);

    }

    /**
     * initNospaces runs before setEditView because setEditView's setFilters calls replace the
     * filters that initNospaces set on the two name fields.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setOnClick();
        initNospaces();
        setEditView();
        // No "receiptAccountCode" extra means publish mode. Otherwise isPublishOrder is already
        // false when assignShopUI runs, so it only restyles the tabs and returns early, and
        // parseIntent then fills in the store.
        this.isPublishOrder = !getIntent().hasExtra("receiptAccountCode");
        this.isModify = getIntent().getBooleanExtra("isModify", false);
        PublishType = getIntent().getStringExtra("type");
        if (!this.isPublishOrder) {
            assignShopUI();
            parseIntent(getIntent());
        }
        // The form is prefilled from a past order only when the "status" extra is true.
        if(getIntent().getBooleanExtra("status",false)){
                setReorder(getIntent());
        }
        // Radio buttons 1 to 6 map to flags "0" to "5". With nothing checked, orderFlag stays "".
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbFlag1:
                    orderFlag = "0";
                    break;
                case R.id.rbFlag2:
                    orderFlag = "1";
                    break;
                case R.id.rbFlag3:
                    orderFlag = "2";
                    break;
                case R.id.rbFlag4:
                    orderFlag = "3";
                    break;
                case R.id.rbFlag5:
                    orderFlag = "4";
                    break;
                case R.id.rbFlag6:
                    orderFlag = "5";
                    break;
                default:
                    break;
            }
        });
        // Each callback sets the switch state itself and then shows or hides the greeting-card
        // field.
        mSwitchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
                etGiftContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                etGiftContent.setVisibility(View.GONE);

            }
        });
        mSwitchViewOther.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
                vOther.setVisibility(View.VISIBLE);
                // The scroll is posted so it runs after the newly visible section has been laid
                // out; scrolling at once would use the old content height.
                new Handler().post(() -> mScrollView.fullScroll(ScrollView.FOCUS_DOWN));

            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                vOther.setVisibility(View.GONE);

            }
        });
        // Requests the available balance; the reply arrives in cbDataAvailableBalance.
        mPresenter.getAvailableBalance();
    }

    @Override
    public void showLoading() {
        CommonUtils.showAppLoading(this);
    }

    @Override
    public void hideLoading() {
        CommonUtils.hideAppLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Hides the top-up link as soon as any amount is typed and shows it again when the field is
     * cleared.
     */
    @OnTextChanged(value = R.id.etMoney,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onAfterTextChange(Editable s) {
        vCharge.setVisibility(etMoney.getText().length() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Every click stream keeps only the first tap in each one-second window, so double taps do not
     * open a screen twice or submit twice.
     */
    public void setOnClick() {
        RxView.clicks(btn).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {

            //上传数据
            if (StringUtil.isEmpty(address)) {
                showMessage("请填写收货地址");
                return;
            }
            if (StringUtil.isEmpty(tvTime.getText().toString())) {
                showMessage("请选择收货时间");
                return;
            }
            if (StringUtil.isEmpty(etReceiveName.getText().toString().trim())) {
                showMessage("收货人名字不能为空");
                return;
            }

            if (StringUtil.isEmpty(etReceivePhone.getText().toString().trim())) {
                showMessage("收货人电话不能为空");
                return;
            }
            if (orderInfo == null) {
                showMessage("请添加商品信息");
                return;
            }
            if (StringUtil.isEmpty(tvStore.getText().toString())) {
                showMessage(isPublishOrder ? "请选择店铺等级" : "请指定接单店铺");
                return;
            }

            // The goods data comes from orderInfo, which the goods editor or setReorder sets.
            // Pictures that are still null stop the submit.
            addOrderParam.amount = orderInfo.amount;
            addOrderParam.picCacheKey = orderInfo.picCacheKey;
            addOrderParam.orderPictures = orderInfo.orderPictures;
            if (addOrderParam.orderPictures == null) {
                showMessage("请上传商品图片");
                return;
            }
            addOrderParam.flowerMaterial = orderInfo.flowerMaterial;
            // goodsType follows the type label. If the label is empty, the previous value in
            // addOrderParam is left as it is.
            if ("鲜花".equals(tvOrderType.getText().toString())) {
                addOrderParam.goodsType = "1";
            } else if ("蛋糕".equals(tvOrderType.getText().toString())) {
                addOrderParam.goodsType = "2";
            }

            addOrderParam.sendDate = sendDate;
            addOrderParam.sendTimeCode = sendTimeCode;
            addOrderParam.timeIntervalCode = timeIntervalCode;

            addOrderParam.regionCode = regionCode;
            // trim cannot meet a null address here, because the first check already returned on an
            // empty one.
            addOrderParam.address = address.trim();
            addOrderParam.mark = etMark.getText().toString();
            addOrderParam.receiverName = etReceiveName.getText().toString();
            addOrderParam.receiverTel = etReceivePhone.getText().toString();
            addOrderParam.sendName = etSendName.getText().toString();
            addOrderParam.sendTel = etSendPhone.getText().toString();
            addOrderParam.greetingCard = etGiftContent.getText().toString().trim();
            addOrderParam.amountPrice = etMoney.getText().toString();
            // The amount is checked only after the other fields were copied, so on this failure
            // addOrderParam already holds them; the next submit overwrites them.
            if (StringUtil.isEmpty(addOrderParam.amountPrice)) {
                showMessage("请输入订单金额");
                return;
            }
            addOrderParam.orderFlag = orderFlag;
            addOrderParam.orderMark = etTag.getText().toString();
            addOrderParam.orderInvoice = etPaper.getText().toString();
            // Publish mode sends the chosen level. Assign mode always sends "1", together with the
            // receiptAccountCode set by parseIntent.
            addOrderParam.receiptLevel = isPublishOrder ? receiptLevel : "1";
            addOrderParam.isPublishOrder = isPublishOrder;
            mPresenter.addOrder(addOrderParam);
        });
        // Opens the goods editor with the current orderInfo, which is null on first use. Its
        // result comes back under code_set_orderInfo.
        RxView.clicks(vGoodsInfo).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            Intent intent = new Intent(mContext, EditGoodsImgNumActivity.class);
            intent.putExtra("obj", orderInfo);
            startActivityIfNeeded(intent, code_set_orderInfo);
        });

        // Passes the current balance string to the top-up screen.
        RxView.clicks(vCharge).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            Intent intent = new Intent(mContext, ChargeActivity.class);
            intent.putExtra("str", myMoney);
            launchActivity(intent);
        });

        RxView.clicks(tvTime).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            showTime();
        });
        // Opens the address picker with the current address and area text. Its result comes back
        // under code_select_address.
        RxView.clicks(tvAddress).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            Intent intent = new Intent(mContext, StoreMannageSetAddressActivity.class);
            intent.putExtra("bool", false);
            intent.putExtra("address", address);
            intent.putExtra("areaAddress", tvAreaStr);
            startActivityIfNeeded(intent, code_select_address);
        });
        RxView.clicks(tvPublish).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            publishOrderUI();
        });
        RxView.clicks(tvAssign).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            assignShopUI();
        });
        RxView.clicks(tvOrderType).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // A store limited to "1" or "2" only shows a message. "1 2" offers both types, and any
            // other non-null value does nothing.
            switch (storeType) {
                case "1":
                    showMessage("该店铺只支持鲜花");
                    break;
                case "2":
                    showMessage("该店铺只支持蛋糕");
                    break;
                case "1 2":
                    new XPopup.Builder(mContext)
                            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                            .asBottomList("", new String[]{"鲜花", "蛋糕"},
                                    null, -1
                                    , (position, text) -> {
                                        // Choosing a different type in publish mode clears the
                                        // level label, because labels embed the type: "大众鲜花" no
                                        // longer fits after switching to 蛋糕. In assign mode the
                                        // choice is saved for the store picker. Picking the
                                        // current type changes nothing.
                                        if (!tvOrderType.getText().toString().equals(text)) {
                                            if (isPublishOrder) {
                                                tvStore.setText("");
                                            } else {
                                                userTempSelectStoreType = position == 0 ? "1" : "2";
                                            }
                                        }
                                        tvOrderType.setText(text);
                                    })
                            .show();
                    break;
            }
        });
        RxView.clicks(tvStore).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {

            // In publish mode the three level labels are built from the type. Picking the third,
            // "高端" plus the type, sets receiptLevel to "3". The type must be chosen first.
            if (isPublishOrder) {
                String type = tvOrderType.getText().toString();
                if (type.isEmpty()) {
                    showMessage("请先选择订单类型");
                    return;
                }
                new XPopup.Builder(mContext)
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                        .asBottomList("",
                                new String[]{"大众" + type, "精品" + type, "高端" + type},
                                null, -1
                                , new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        receiptLevel = String.valueOf(position + 1);
                                        tvStore.setText(text);
                                    }
                                })
                        .show();
            } else {
                // In assign mode the store picker opens, passing the remembered type when one
                // exists. Its result is read by parseIntent.
                Intent intent = new Intent(mContext, SelectStoreActivity.class);
                intent.putExtra("bool", true);
                intent.putExtra("type", "2");
                intent.putExtra("orderCode", "2");
                if (!TextUtils.isEmpty(userTempSelectStoreType)) {
                    intent.putExtra("int", Integer.valueOf(userTempSelectStoreType));
                }
                startActivityIfNeeded(intent, code_select_store);
            }

        });
    }

    /**
     * The selected tab is marked by an 18sp size against 15sp. Store and type are reset only when
     * switching from assign mode: both labels are cleared and both goods types are offered again.
     */
    private void publishOrderUI() {
        tvPublish.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvAssign.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvStoreTag.setText("店铺等级");
        if (isPublishOrder) return;
        storeType = "1 2";
        tvStore.setText("");
        tvOrderType.setText("");
        this.isPublishOrder = true;
    }

    /**
     * Mirror of publishOrderUI. When switching in from publish mode it also replays the last store
     * intent, so an earlier store choice comes back after the labels are cleared.
     */
    private void assignShopUI() {
        tvPublish.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvAssign.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvStoreTag.setText("接单店铺");
        if (!isPublishOrder) return;
        storeType = "1 2";
        tvStore.setText("");
        tvOrderType.setText("");
        this.isPublishOrder = false;
        if (lastAssignShopData != null) {
            parseIntent(lastAssignShopData);
        }
    }

    /**
     * Adds the no-space filter to each field, and caps both phone fields at 11 characters.
     */
    public void initNospaces() {
        //不能输入空格
        etMoney.setFilters(new InputFilter[]{filter});
        etPaper.setFilters(new InputFilter[]{filter});
        etReceiveName.setFilters(new InputFilter[]{filter});
        etReceivePhone.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(11)});
        etSendName.setFilters(new InputFilter[]{filter});
        etSendPhone.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(11)});
        etTag.setFilters(new InputFilter[]{filter});
    }

    /**
     * Every space in the insertion, typed or pasted, is dropped. Returning null keeps the input as
     * typed.
     */
    InputFilter filter = (source, start, end, dest, dstart, dend) -> {
        // For example, pasting "a b" inserts "ab".
        String text = source.subSequence(start, end).toString();
        if (text.indexOf(' ') >= 0) {
            return text.replace(" ", "");
        }
        return null;
    };
    /**
     * A new calendar popup is built on each open. Picking a date asks the presenter for that day's
     * time slots, and cbDataTimeInterval hands them to the popup stored in mPopupCalendar.
     */
    private void showTime() {
        //回调
        mPopupCalendar = new PopupCalendar(mContext, new PopupCalendar.OnTimeSelectListener() {
            @Override
            public void onDateSelect(String date) {
                mPresenter.getTimeInterval(date);
            }

            @Override
            public void onResult(boolean isTiming, String formatDate, TimeCodeBean bean) {
                Logger.e(sendDate + "," + bean.getTimeIntervalValue() + "," + isTiming);
                // isTiming is sent as "1" when true and as an empty string otherwise.
                addOrderParam.isTiming = isTiming ? "1" : "";
                timeIntervalCode = bean.getTimeIntervalCode();
                sendTimeCode = bean.getTimeIntervalValue();
                sendDate = formatDate;
                // The label joins date and slot with a space. Submit treats an empty label as no
                // time chosen.
                tvTime.setText(sendDate + " " + sendTimeCode);
            }
        });
        new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .isCenterHorizontal(true)
                .enableDrag(false)
                .asCustom(mPopupCalendar)
                .show();

    }

    /**
     * Holds "0.00" until the balance reply replaces it, and is passed to the top-up screen.
     */
    private String myMoney = "0.00";

    /**
     * Acts on whichever request code returned data, whatever the result code is; a null data
     * intent is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null)
            switch (requestCode) {
                case code_select_store: //选择店铺
                    parseIntent(data);
                    break;
                case code_select_address:
                    // Region code and area text are replaced only by non-empty values. The address
                    // is always replaced, so a missing one makes submit ask for an address again.
                    String regionCode = data.getStringExtra("regionCode");
                    String tvAreaStr = data.getStringExtra("tvAreaStr");
                    if (StringUtil.isNotEmpty(regionCode)) {
                        this.regionCode = regionCode;
                    }
                    if (StringUtil.isNotEmpty(tvAreaStr)) {
                        this.tvAreaStr = tvAreaStr;
                    }
                    address = data.getStringExtra("address");
                    tvAddress.setText(address);
                    break;
                case code_set_orderInfo:
                    vOrderInfo.setVisibility(View.VISIBLE);
                    tvEdit.setVisibility(View.VISIBLE);
                    // Replaces the goods data and shows its count, material and first picture, in
                    // the same way setReorder does.
                    this.orderInfo = (OrderInfo) data.getSerializableExtra("obj");
                    tvNum.setText("x" + orderInfo.getAmount());
                    tvContent.setText(orderInfo.getFlowerMaterial());
                    if (StringUtil.isNotEmpty(orderInfo.getOrderPictures())) {
                        String[] image = orderInfo.getOrderPictures().split(",");
                        if (image.length > 0)
                            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
                                    .builder()
                                    .isCircle(false)
                                    .imageRadius(5)
                                    .url(StringUtils.checkImageUrl(image[0]))
                                    .imageView(ivPic)
                                    .build());
                    }
                    break;
                default:
                    break;
            }

    }

    /**
     * On success, stores the balance and shows it as the amount field's hint.
     */
    @Override
    public void cbDataAvailableBalance(BaseResponse<String> response) {
        if (response.isSuccess()) {
            myMoney = response.getData();
            etMoney.setHint("可用余额：" + String.valueOf(myMoney));
        }
    }

    /**
     * The reply can only come from a date picked in the calendar popup, so mPopupCalendar is set
     * when it arrives.
     */
    @Override
    public void cbDataTimeInterval(BaseResponse<List<TimeCodeBean>> response) {
        if (response.isSuccess()) {
            timeCodeBeans = response.getData();
            mPopupCalendar.setTimeCodeData(timeCodeBeans);
        }
    }

    /*** 支付订单 */
    @Override
    public void cbDataPayOrder(BaseResponse<String> response) {
        if (response.isSuccess()) {
            if (customPopup != null) {
                KeyboardUtils.hideSoftInput(customPopup);
                customPopup.dismiss();
                setResult(RESULT_OK);
                finish();
            }
        } else {
            customPopup.onDismiss();
        }
        if (response.getMsg().equals("请设置支付密码")) {
            Intent intent = new Intent(mContext, SetLoginPayPwdActivity.class);
            intent.putExtra("bool", true);
            launchActivity(intent);
        }
    }

    /**
     * On success, keeps the returned order code for payOrder and asks for the trade password. A
     * failed reply does nothing here.
     */
    @Override
    public void cbDataAddOrder(BaseResponse<String> data) {
        if (data.isSuccess()) {
            orderCode = data.getData();
            showPwdPopup();
        }

    }

    /**
     * 显示支付弹窗
     */
    private void showPwdPopup() {

        if (customPopup == null) {
            customPopup = new PopupCustomPassword(this, "请输入交易密码", new OnInputListener() {
                @Override
                public void onInputFinished(String s) {
                    if (customPopup != null) {
                        KeyboardUtils.hideSoftInput(customPopup);
                    }
                    mPresenter.payOrder(orderCode, s);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (PublishType == null) {
                        customPopup.dismiss();
                    } else {
                        customPopup.dismiss();
                        finish();
                    }

                }
            });
        }
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .autoOpenSoftInput(true)
                .dismissOnTouchOutside(false)
                .asCustom(customPopup)
                .show();
    }

    @Override
    public void cbAreaVersion(Object data) {
        if (StringUtil.isEmpty(data.toString())) {
            ToastUtils.show("未能获取到省市区信息");
            return;
        }

        AreaData areaData = (AreaData) XCache.get(this).getAsObject("AREA_INFO");
        long areaVersion = ((Double) data).longValue();
        mPresenter.getAreaInfo((long) areaVersion);
    }

    @Override
    public void cbAreaData(long areaVersion, List<ProvinceBean> areaInfoData) throws JSONException {
        if (areaInfoData == null || areaInfoData.size() == 0) {
            ToastUtils.show("未能获取到省市区信息");
            return;
        }

        AreaData areaData = (AreaData) XCache.get(this).getAsObject("AREA_INFO");
        if (areaData == null) {
            areaData = new AreaData();
        }
        areaData.setAreaVersion(areaVersion);
        areaData.setAreaInfoData(areaInfoData);
        XCache.get(this).put("AREA_INFO", areaData);
        LogUtils.d(areaData);
    }

    /**
     * Hides the keyboard through the decor view's window token, and does nothing if the window has
     * no decor view yet.
     */
    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Request body for addOrder. Most fields default to "". flowerMaterial, receiptLevel and
     * regionCode stay null until they are assigned.
     */
    public static class AddOrderParam implements Serializable {
        public String amount = "";//花束数量
        public String picCacheKey = "";
        public String orderPictures = "";
        public String flowerMaterial;//花材
        public String goodsType = "";
        public String sendDate = "";
        public String sendTimeCode = "";
        public String isTiming = "";
        public String timeIntervalCode = "";
        public String receiptLevel;//店铺等级
        public String regionCode;//地图选址
        public String address = "";//详细地址
        public String mark = "";//备注
        public String receiverName = "";//收货人姓名
        public String receiverTel = "";//收货人手机
        public String sendName = "";//发货人姓名
        public String sendTel = "";//发货人手机
        public String greetingCard = "";//写贺卡
        public String amountPrice = "";//订单金额
        public String orderFlag = "";//订单标签
        public String orderMark = "";//订单标签备注
        public String orderInvoice = "";//发票抬头
        public String receiptAccountCode = "";//接单店铺
        public String orderCode = "";//订单号
        public boolean isPublishOrder = true;//是否是发布订单
    }

    /**
     * Goods data sent to and returned from the goods editor as the Serializable extra "obj".
     * Submit copies its four fields into addOrderParam.
     */
    public static class OrderInfo implements Serializable {
        private String amount;
        private String picCacheKey;
        private String orderPictures;
        private String flowerMaterial;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPicCacheKey() {
            return picCacheKey;
        }

        public void setPicCacheKey(String picCacheKey) {
            this.picCacheKey = picCacheKey;
        }

        public String getOrderPictures() {
            return orderPictures;
        }

        public void setOrderPictures(String orderPictures) {
            this.orderPictures = orderPictures;
        }

        public String getFlowerMaterial() {
            return flowerMaterial;
        }

        public void setFlowerMaterial(String flowerMaterial) {
            this.flowerMaterial = flowerMaterial;
        }
    }
}
