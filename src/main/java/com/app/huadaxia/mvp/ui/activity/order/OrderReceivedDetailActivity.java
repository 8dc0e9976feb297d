/*
 * Shows one order's details to the signed-in account and offers the actions that fit that
 * account's relation to the order. initData reads the order code from the intent, wires the copy
 * and call buttons, and asks the presenter for the detail. cbDataOrderDetailInfo stores the reply
 * in detailInfoBean and classifies it into orderShowModel with setOrderType. It then fills either
 * the untaken layout (picture banner, countdown) or the taken layout (photo strips, shop card),
 * and builds the bottom action bar. detailInfoBean and orderShowModel are shared by every handler:
 * the buttons wired in setOnClick check the bean for null, and the bottom-bar callbacks are only
 * attached after a successful load. Presenter results come back through cbDataRes,
 * showPriceIncrease and cbprintingOrderDataRes; success reloads the detail, and onResume reloads
 * it again whenever the screen comes back to the front.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.app.AppConstant;
import com.app.huadaxia.app.Variable;
import com.app.huadaxia.bean.LoginBean;
import com.app.huadaxia.bean.OrderDetailInfoBean;
import com.app.huadaxia.common.OrderShowModel;
import com.app.huadaxia.common.OrderStatusEnum;
import com.app.huadaxia.common.ShowOrderMoreBtn;
import com.app.huadaxia.common.WebCustomParams;
import com.app.huadaxia.di.component.DaggerOrderReceivedDetailComponent;
import com.app.huadaxia.mvp.contract.OrderReceivedDetailContract;
import com.app.huadaxia.mvp.presenter.OrderReceivedDetailPresenter;
import com.app.huadaxia.mvp.ui.activity.LoginActivity;
import com.app.huadaxia.mvp.ui.activity.MainActivity;
import com.app.huadaxia.mvp.ui.activity.WebViewActivity;
import com.app.huadaxia.mvp.ui.activity.home.RookieActivity;
import com.app.huadaxia.mvp.ui.activity.user.ShopRecordStatusActivity;
import com.app.huadaxia.printer.PrintContentOrder;
import com.app.huadaxia.view.PopupShopRequestPrice;
import com.coorchice.library.SuperTextView;
import com.example.lib_printer.DeviceConnFactoryManager;
import com.example.lib_printer.PrintContent;
import com.example.lib_printer.PrinterCommand;
import com.example.lib_printer.ThreadFactoryBuilder;
import com.example.lib_printer.ThreadPool;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.mvpframe.utils.StringUtils;
import com.solnevel.xlibs.cache.XCache;
import com.solnevel.xlibs.util.StringUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 订单详情
 */
public class OrderReceivedDetailActivity extends BaseActivity<OrderReceivedDetailPresenter> implements OrderReceivedDetailContract.View {

    @BindView(R.id.tv_delivery_address)
    TextView tvDelivery;

    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;

    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;

    @BindView(R.id.tv_order_requirements)
    TextView tvOrderRequirements;

    /**
     * Receiver row; initData hides it and nothing in this class shows it again.
     */
    @BindView(R.id.ll_Consignee)
    LinearLayout ll_Consignee;

    @BindView(R.id.ll_Orderer)
    LinearLayout ll_Orderer;

    /**
     * Second order-number copy button; it behaves exactly like tvOrderNumCopy.
     */
    @BindView(R.id.tvOrderNumCopy2)
    View tvOrderNumCopy2;

    /**
     * Dials the receiver's number. In the taken layout it is hidden whenever the receiver phone is
     * empty.
     */
    @BindView(R.id.vReceivedManPhone)
    View vReceivedManPhone;

    @BindView(R.id.tvOrderMan)
    TextView tvOrderMan;

    //订单创建时间
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;

    /**
     * Dials the sender's number, and is hidden in the taken layout when that number is empty.
     */
    @BindView(R.id.vOrderManPhone)
    View vOrderManPhone;

    @BindView(R.id.tvReceivedMan)
    TextView tvReceivedMan;

    /**
     * Dials the placer's mobile number, so it needs both a loaded bean and a non-null placer.
     */
    @BindView(R.id.vCallPhone)
    View vCallPhone;

    @BindView(R.id.tvAddress)
    TextView tvAddress;

    @BindView(R.id.tvTime)
    TextView tvTime;

    @BindView(R.id.tvDes)
    TextView tvDes;

    @BindView(R.id.tvContent)
    TextView tvContent;

    @BindView(R.id.tvRemarks)
    TextView tvRemarks;

    @BindView(R.id.tvConsignee)
    TextView tvConsignee;

    @BindView(R.id.tvOrderer)
    TextView tvOrderer;

    @BindView(R.id.tvNum)
    TextView tvNum;

    @BindView(R.id.tvAmount)
    TextView tvAmount;

    @BindView(R.id.tvOrderContent)
    TextView tvOrderContent;

    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;

    @BindView(R.id.tvOrderInvoice)
    TextView tvOrderInvoice;

    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;

    /**
     * Action area, made visible each time setBottomUI runs.
     */
    @BindView(R.id.vOperation)
    View vOperation;

    /**
     * Countdown block. It starts hidden and is shown only for the WAIT_RECEIPT and
     * APPOINT_WAIT_RECEIPT models.
     */
    @BindView(R.id.vTimeCountDown)
    View vTimeCountDown;

    @BindView(R.id.tvShopType)
    TextView tvShopType;

    /**
     * Day, hour, minute and second cells, refreshed once a second by countDownTimer.
     */
    @BindView(R.id.tvDay)
    TextView tvDay;

    @BindView(R.id.tvHour)
    TextView tvHour;

    @BindView(R.id.tvMin)
    TextView tvMin;

    @BindView(R.id.tvSecond)
    TextView tvSecond;

    @BindView(R.id.tvPrice)
    TextView tvPrice;

    /**
     * Copies the full order summary built by copyInfo.
     */
    @BindView(R.id.vCopy)
    TextView vCopy;

    /**
     * Same action as vCopy, but initData makes it invisible while still keeping its layout space.
     */
    @BindView(R.id.vCopy1)
    TextView vCopy1;

    /**
     * Return-photo section, visible only when the order has a non-empty return picture list.
     */
    @BindView(R.id.vReturnFlowerPicture)
    View vReturnFlowerPicture;

    //商家信息
    @BindView(R.id.vShopInfo)
    View vShopInfo;

    @BindView(R.id.ivShopPic)
    ImageView ivShopPic;

    @BindView(R.id.tvShopName)
    TextView tvShopName;

    @BindView(R.id.tvOrderNumCopy)
    View tvOrderNumCopy;

    @BindView(R.id.tvShopMemberName)
    TextView tvShopMemberName;

    @BindView(R.id.vShopPhone)
    View vShopPhone;

    //订单详情（已接单状态）
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    /**
     * Container that picLoadOnView fills with the return photos.
     */
    @BindView(R.id.llStoreBack)
    LinearLayout llStoreBack;

    @BindView(R.id.tvDescription)
    TextView tvDescription;

    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;

    @BindView(R.id.tv_subsidiary_content)
    TextView tvSubsidiary;

    /**
     * 标题
     **/
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * 返回按钮
     **/
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.toolbar)
    View toolbar;

    /**
     * 底部状态栏
     **/
    @BindView(R.id.vBottomUI)
    View vBottomUI;

    /**
     * Status text written by ShowOrderMoreBtn.initShowBtn. onLookApply reads it back and forwards
     * it to the after-sale page.
     */
    @BindView(R.id.tvStatus)
    TextView tvStatus;

    @BindView(R.id.shop_title)
    TextView shopTitle;

    /**
     * Picture carousel for the untaken layout. setProductPicture fills it.
     */
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Page indicator in the form "current/total", for example "2/3".
     */
    @BindView(R.id.stvIndicator)
    SuperTextView stvIndicator;

    /**
     * Untaken-order layout. It is visible by default and setOrderType hides it for PLACE_ORDER and
     * FILL_ORDER.
     */
    @BindView(R.id.grab_an_order)
    View grabAnOrder;
    /**
     * Taken-order layout, the mirror image of grabAnOrder: hidden by default and shown for
     * PLACE_ORDER and FILL_ORDER.
     */
    @BindView(R.id.order_received)
    View  orderReceived;

    /**
     * Contact line for the placer. initData hides it, but its click handler is still wired in
     * setOnClick.
     */
    @BindView(R.id.tvSendNameMobile)
    TextView tvSendNameMobile;

    /**
     * At most one live timer. Every reload cancels the old one before creating a new one, and
     * onDestroy cancels the last.
     */
    private CountDownTimer countDownTimer;

    /**
     * Stays null until the first successful detail reply. setData, setUserInfo and setBottomUI all
     * read it, so setOrderType must run before them.
     */
    private OrderShowModel orderShowModel;
    /**
     * Either a bare order code, or a string holding the code after its first "="; see
     * getOrderDetail.
     */
    private String orderCode;
    /**
     * Lets onResume skip the first resume, because initData has already issued the first request.
     */
    private boolean isFirstPage = true;//是否第一次加载页面

    /**
     * 获取当前接单方连接的蓝牙
     */
    private ThreadPool threadPool = null;
    /**
     * Names the serial task that opens the printer port.
     */
    private ThreadFactoryBuilder threadFactoryBuilder;
    /**
     * Map of printer connection managers keyed by device id, read once when the activity is
     * created. initePriter looks up Variable.BluetoothID in it.
     */
    private Map<String, DeviceConnFactoryManager> deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();
    /**
     * Created on the first showProgressDialog call and reused afterwards.
     */
    private ProgressDialog progressDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract view. inject(this)
        // supplies the presenter that getOrderDetail and every action callback call into.
        DaggerOrderReceivedDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Transparent status bar with dark icons suits the light untaken layout. setProductPicture
        // switches to light icons for the red taken-layout toolbar.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
        return R.layout.activity_order_received_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        // The "str" extra takes priority; "orderCode" is read only when "str" is missing or empty.
        orderCode = getIntent().getStringExtra("str");
        if (StringUtil.isEmpty(orderCode)){
            orderCode = getIntent().getStringExtra("orderCode");
        }

        // Handlers are wired before any data exists, which is why each one checks detailInfoBean.
        setOnClick();
        getOrderDetail();
        // These visibility calls set the untaken layout as the default; setOrderType switches to
        // the taken layout when the order belongs to this account.
        grabAnOrder.setVisibility(View.VISIBLE);
        vTimeCountDown.setVisibility(View.GONE);
        ll_Consignee.setVisibility(View.GONE);
        ll_Orderer.setVisibility(View.GONE);
        vCopy1.setVisibility(View.INVISIBLE);
        orderReceived.setVisibility(View.GONE);
        tvSendNameMobile.setVisibility(View.GONE);

    }

    /**
     * Opens the port of the configured Bluetooth printer on the shared ThreadPool's serial queue
     * and returns at once. The print callback in setBottomUI therefore waits a fixed 2000 ms
     * before sending data, rather than waiting for the port to report itself open.
     */
    public void initePriter() {
        threadPool = ThreadPool.getInstantiation();
        threadFactoryBuilder = new ThreadFactoryBuilder("ConnMoreDevicesActivity");
        threadPool.addSerialTask(threadFactoryBuilder.newThread(new Runnable() {
            @Override
            public void run() {
                deviceConnFactoryManagers.get(Variable.BluetoothID).openPort();
            }
        }));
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
    public void showMessage(String message) {
        // A null message is rejected here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // A null intent is rejected in the same way before launching.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Every click stream uses throttleFirst(1, SECONDS): only the first tap in each one-second
     * window is handled, so a double tap neither copies twice nor dials twice.
     */
    public void setOnClick() {
        RxView.clicks(vCopy)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // With no detail loaded yet, the tap re-requests the detail and asks the user
                    // to try again instead of copying.
                    if (detailInfoBean == null) {
                        getOrderDetail();
                        showMessage("订单详情获取失败,稍后再试");
                        return;
                    }
                    copyInfo();
                });
        RxView.clicks(vCopy1)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (detailInfoBean == null) {
                        getOrderDetail();
                        showMessage("订单详情获取失败,稍后再试");
                        return;
                    }
                    copyInfo();
                });

        RxView.clicks(tvOrderNumCopy)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (detailInfoBean == null) {
                        getOrderDetail();
                        showMessage("订单详情获取失败,稍后再试");
                        return;
                    }
                    // Copies only the order number, through copyOrderNum.
                    copyOrderNum(detailInfoBean.getOrderNumber());
                });
        RxView.clicks(tvOrderNumCopy2)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (detailInfoBean == null) {
                        getOrderDetail();
                        showMessage("订单详情获取失败,稍后再试");
                        return;
                    }
                    copyOrderNum(detailInfoBean.getOrderNumber());
                });

        RxView.clicks(vReceivedManPhone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Only the bean itself is checked here; the receiver number is passed on as
                    // loaded.
                    if (detailInfoBean != null) {
                        CommonUtils.callPhone(mContext, detailInfoBean.getReceiverTel());
                    } else {
                        showMessage("收货人电话为空");
                    }
                });
        RxView.clicks(vCallPhone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Needs both the bean and its placer, because the number is read from the
                    // placer object.
                    if (detailInfoBean != null && detailInfoBean.getPlacer() != null) {
                        CommonUtils.callPhone(mContext, detailInfoBean.getPlacer().getMobileNumber());
                    } else {
                        showMessage("下单方电话为空");
                    }
                });
        RxView.clicks(vOrderManPhone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Uses the sender phone stored on the order, not the placer account's mobile.
                    if (detailInfoBean != null) {
                        CommonUtils.callPhone(mContext, detailInfoBean.getSendTel());
                    } else {
                        showMessage("订货人电话为空");
                    }
                });

        //当自己是接单方时,联系订货人电话
        RxView.clicks(tvSendNameMobile)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Dials the same placer mobile as vCallPhone.
                    if (detailInfoBean != null && detailInfoBean.getPlacer() != null) {
                        CommonUtils.callPhone(mContext, detailInfoBean.getPlacer().getMobileNumber());
                    } else {
                        showMessage("订货人电话为空");
                    }
                });
    }

    /**
     * Chooses the request form from the shape of orderCode. With "=" present, everything after the
     * first "=" is the code, so "x?code=123" requests "123" through the one-argument presenter
     * call. A code with "/" but no "=" only shows a message and sends no request. Any other string
     * goes to the two-argument call with false.
     */
    private void getOrderDetail() {
        if (orderCode == null) {
            showMessage("订单号为空,请退出重试");
            return;
        }
        if (orderCode.contains("=")) {
            String str = orderCode.substring(orderCode.indexOf("=") + 1);
            mPresenter.getOrderDetailInfo(str);
        } else if (orderCode.contains("/")) {
            showMessage("订单号为空");
        } else {
            mPresenter.getOrderDetailInfo(false,orderCode);
        }
    }

    private void setOrderType(OrderDetailInfoBean infoBean) {
        // The viewer's account code comes from the login bean held in AppLifecyclesImpl.
        String sAccountCode = AppLifecyclesImpl.loginBean.getAccountCode();
        /**
         * 已接单-订单相关的状态
         */
        if (infoBean.getAccountCode().equals(sAccountCode)) {
            // 下单状态
            orderShowModel = OrderShowModel.PLACE_ORDER;
            grabAnOrder.setVisibility(View.GONE);
            orderReceived.setVisibility(View.VISIBLE);
        } else if (OrderStatusEnum.WAIT_RECEIVER.compareTo(infoBean.getTradeState(), infoBean.getActionState()) ||
                OrderStatusEnum.OFFER_PRICE.compareTo(infoBean.getTradeState(), infoBean.getActionState())
        ) {
            orderShowModel = OrderShowModel.WAIT_RECEIPT;
        } else if (OrderStatusEnum.APPOINT.compareTo(infoBean.getTradeState(), infoBean.getActionState()) &&
                (infoBean.getReceiptAccountCode().equals(sAccountCode) || infoBean.getIsMyOrder() == 1)) {
            orderShowModel = OrderShowModel.APPOINT_WAIT_RECEIPT;
        } else if (StringUtil.isNotEmpty(infoBean.getReceiptAccountCode()) &&
                (infoBean.getReceiptAccountCode().equals(sAccountCode) || infoBean.getIsMyOrder() == 1)) {
            orderShowModel = OrderShowModel.FILL_ORDER;
            grabAnOrder.setVisibility(View.GONE);
            orderReceived.setVisibility(View.VISIBLE);
        } else {
            // Fallback for everything else, such as an order taken by another account. Its price
            // is masked and the bottom bar is hidden.
            orderShowModel = OrderShowModel.ROBBED_RECEIPT;
        }
    }

    /**
     * Sets the pictures and toolbar style first, then picks the layout filler. WAIT_RECEIPT and
     * APPOINT_WAIT_RECEIPT also get the countdown, ROBBED_RECEIPT gets the same fields without it,
     * and PLACE_ORDER and FILL_ORDER use the taken layout.
     */
    private void setData(OrderDetailInfoBean infoBean) {
        // 设置图片
        setProductPicture(infoBean);

        switch (orderShowModel) {
            case WAIT_RECEIPT:
            case APPOINT_WAIT_RECEIPT:
                vTimeCountDown.setVisibility(View.VISIBLE);
                unrushedOrderDetails(infoBean);
                break;
            case ROBBED_RECEIPT:
                unrushedOrderDetails(infoBean);
                break;
            default:
                orderDetailsReceived(infoBean);
                break;
        }
    }


    private void setProductPicture(OrderDetailInfoBean infoBean) {
        switch (orderShowModel) {
            case ROBBED_RECEIPT:
            case WAIT_RECEIPT:
            case APPOINT_WAIT_RECEIPT:
                //商品详情
                String[] pics;
                // The picture field is a comma-separated list. "a.jpg,b.jpg" gives two pages and
                // the indicator "1/2"; an empty field gives no pages and "1/0".
                if (StringUtil.isNotEmpty(infoBean.getOrderPictures())) {
                    pics = infoBean.getOrderPictures().split(",");
                } else {
                    pics = new String[0];
                }
                stvIndicator.setText("1/" + pics.length);

                // Each page loads its URL through the app image loader with radius 20. A tap opens
                // a full-screen viewer starting at that page.
                banner.setAdapter(new BannerImageAdapter<String>(Arrays.asList(pics)) {
                    @Override
                    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                                ImageConfigImpl.builder()
                                        .url(StringUtils.checkImageUrl(data))
                                        .imageRadius(20)
                                        .imageView(holder.imageView)
                                        .build());
                        holder.imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Builds a fresh list on every tap; the viewer receives its own
                                // copy of the URLs.
                                ArrayList<String> picList = new ArrayList<String>(Arrays.asList(pics));
                                new XPopup.Builder(mContext)
                                        .asImageViewer(holder.imageView, position, picList, false, false, -1, -1,
                                                -1, true, Color.BLACK, (popupView, p) -> {
                                            // Keeps the tapped page's image as the viewer's source
                                            // view.
                                            popupView.updateSrcView(holder.imageView);
                                        }, new EditGoodsImgNumActivity.ImageLoader(), null)
                                        .show();
                            }
                        });
                    }
                }).addBannerLifecycleObserver(this).isAutoLoop(false)
                        .addOnPageChangeListener(new OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Pages are zero-based, so the indicator adds one: page 0 of 3
                                // reads "1/3".
                                stvIndicator.setText((position + 1) + "/" + pics.length);
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {
                            }
                        });
                break;
            default:
                //重置标题返回
                toolbarTitle.setTextColor(getResources().getColor(R.color.white));
                titleReturn.setImageDrawable(getResources().getDrawable(R.mipmap.ic_arrow_back_white));
                toolbar.setBackgroundColor(getResources().getColor(R.color.cE84A56));
                ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
                break;
        }
    }

    /**
     * The last successfully loaded order. It is null until the first success, and a failed reload
     * leaves it unchanged because only the success branch assigns it.
     */
    OrderDetailInfoBean detailInfoBean;

    @Override
    public void cbDataOrderDetailInfo(BaseResponse<OrderDetailInfoBean> data) {
        // A failed reply is ignored here; the screen keeps whatever it showed before.
        if (data.isSuccess()) {
            detailInfoBean = data.getData();
            setOrderType(detailInfoBean);
            setData(detailInfoBean);
            // Orders taken by someone else get no action bar. Every other model gets one, driven
            // by the status built from the trade and action states and by the deadline.
            if (orderShowModel.compareTo(OrderShowModel.ROBBED_RECEIPT) == 0) {
                vBottomUI.setVisibility(View.GONE);
            } else {
                OrderStatusEnum orderStatus = OrderStatusEnum.createOrderStatusEnum(detailInfoBean.getTradeState(), detailInfoBean.getActionState());
                setBottomUI(orderStatus, detailInfoBean.getDeadlineTime());
                vBottomUI.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called only from the taken layout, with the order's placer. The card is shown only when the
     * placer is present and the order has a receiving account. FILL_ORDER (this viewer receives
     * the order) shows the placer's shop. Otherwise (this viewer placed it) the card is retitled
     * and shows the receiving shop's fields stored on the order.
     */
    private void setUserInfo(OrderDetailInfoBean.UserInfo userInfo) {
        //商家信息
        if (userInfo != null && !StringUtil.isEmpty(detailInfoBean.getReceiptAccountCode())) {
            if (orderShowModel.compareTo(OrderShowModel.FILL_ORDER) == 0) {
                vShopInfo.setVisibility(View.VISIBLE);
                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                        ImageConfigImpl.builder()
                                .isCircle(false)
                                .imageRadius(5)
                                .url(StringUtils.checkImageUrl(userInfo.getHeadPic()))
                                .placeholder(R.mipmap.ic_placeholder_fail_2)
                                .errorPic(R.mipmap.ic_placeholder_fail_2)
                                .imageView(ivShopPic).build());
                tvShopName.setText(userInfo.getShopName());
                tvShopMemberName.setText("会员名：" + userInfo.getUsername());
                // Each reload replaces these listeners, so they always dial the number from the
                // latest reply.
                vShopPhone.setOnClickListener(v -> CommonUtils.callPhone(mContext, userInfo.getMobileNumber()));
                vShopInfo.setOnClickListener(v -> {
                });
            } else {
                shopTitle.setText("接单方信息");
                vShopInfo.setVisibility(View.VISIBLE);
                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                        ImageConfigImpl.builder()
                                .isCircle(false)
                                .imageRadius(5)
                                .url(StringUtils.checkImageUrl(detailInfoBean.getShopLogo()))
                                .placeholder(R.mipmap.ic_placeholder_fail_2)
                                .errorPic(R.mipmap.ic_placeholder_fail_2)
                                .imageView(ivShopPic).build());
                tvShopName.setText(detailInfoBean.getShopName());
                tvShopMemberName.setText("会员名：" + detailInfoBean.getShopUsername());
                vShopPhone.setOnClickListener(v -> CommonUtils.callPhone(mContext, detailInfoBean.getMobileNumber()));
                vShopInfo.setOnClickListener(v -> {
                });
            }

        } else {
            vShopInfo.setVisibility(View.GONE);
        }
    }

    private void unrushedOrderDetails(OrderDetailInfoBean data) {
        // Name and phone are shown together only when the phone is non-empty; otherwise the row
        // reads "无".
        tvConsignee.setText(StringUtil.isNotEmpty(data.getReceiverTel()) ?
                data.getReceiverName() + "  " + data.getReceiverTel() : "无");

        tvOrderer.setText(StringUtil.isNotEmpty(data.getSendTel()) ? data.getSendName() + "  " +
                data.getSendTel() : "无");


        // Only ROBBED_RECEIPT masks the price as "*****". The waiting models show the amount
        // price.
        if (orderShowModel.compareTo(OrderShowModel.ROBBED_RECEIPT) != 0) {
            tvPrice.setText(data.getAmountPrice());
        } else {
            tvPrice.setText("*****");
        }

        tvDes.setText(data.getFlowerMaterial());
        // Spaces are stripped from the area before it is joined to the address, so area "A B" and
        // address "Road 1" give "ABRoad 1".
        String area = StringUtil.isNotEmpty(data.getArea()) ? data.getArea().replace(" ", "") : "";
        tvAddress.setText(area + data.getAddress());
        tvTime.setText(data.getSendDate());
        tvAmount.setText(data.getAmount());
        tvContent.setText(StringUtil.isNotEmpty(data.getGreetingCard()) ? data.getGreetingCard() : "无");
        tvOrderContent.setText(StringUtil.isNotEmpty(data.getMark()) ? data.getMark() : "无");
        tvOrderNum.setText(data.getOrderNumber());
        tvOrderTime.setText(data.getCreateDate());
        tvShopType.setText("需接口返回");
        // Writes the shop label built by parseShopType from the receipt level and goods type.
        tvShopType.setText(parseShopType(data.getReceiptLevel(),data.getGoodsType()));


        // The deadline is an epoch time in milliseconds, so a zero or negative value means no
        // countdown.
        if (data.getDeadlineTime() > 0) {
            // Cancelling first stops a timer from an earlier load from writing into the same
            // cells.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Runs for the time left until the deadline and ticks every 1000 ms.
            countDownTimer = new CountDownTimer(data.getDeadlineTime() - System.currentTimeMillis(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        // Splits the remaining milliseconds into cells. For example, 90061000 ms
                        // is 90061 s: 1 day, 25 % 24 = 1 hour, 1501 % 60 = 1 minute and 90061 % 60
                        // = 1 second.
                        tvDay.setText(String.valueOf((millisUntilFinished / 1000 / 60 / 60 / 24)));
                        tvHour.setText(String.valueOf(millisUntilFinished / 1000 / 60 / 60 % 24));
                        tvMin.setText(String.valueOf(millisUntilFinished / 1000 / 60 % 60));
                        tvSecond.setText(String.valueOf((millisUntilFinished / 1000 % 60)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                }
            };
            countDownTimer.start();
        }

    }

    /**
     * Fills the taken layout: two photo strips, the goods and delivery fields, contact rows, order
     * metadata and the shop card.
     */
    private void orderDetailsReceived(OrderDetailInfoBean data) {
        // 照片
        picLoadOnView(data.getOrderPictures(), llPic);
        //商家回传照片
        picLoadOnView(data.getReturnFlowerPicture(), llStoreBack);
        tvDescription.setText(data.getFlowerMaterial());
        // Concatenating with an empty string turns the value into text for setText.
        tvUnitPrice.setText("" + data.getAmountPrice());
        tvNum.setText("" + data.getAmount());
        String area = StringUtil.isNotEmpty(data.getArea()) ? data.getArea().replace(" ", "") : "";
        tvDelivery.setText(area + data.getAddress());
        tvDeliveryTime.setText(data.getSendDate());
        // Receiver name and phone are separated by a tab. The sender's phone on the next line is
        // appended only when it is non-empty.
        tvReceivedMan.setText(data.getReceiverName() + "\t" + data.getReceiverTel());
        tvOrderMan.setText(data.getSendName() + (!StringUtil.isEmpty(data.getSendTel()) ? "\t" + data.getSendTel() : ""));
        // Call icons are hidden when there is no number to dial.
        vReceivedManPhone.setVisibility(StringUtil.isNotEmpty(data.getReceiverTel()) ? View.VISIBLE : View.GONE);
        vOrderManPhone.setVisibility(StringUtil.isNotEmpty(data.getSendTel()) ? View.VISIBLE : View.GONE);
        tvSubsidiary.setText(data.getGreetingCard());
        tvRemarks.setText(data.getMark());

        tvOrderInvoice.setText(data.getOrderInvoice());
        tvOrderNumber.setText(data.getOrderNumber());
        tvOrderRequirements.setText(parseShopType(data.getReceiptLevel(), data.getGoodsType()));
        tv_order_time.setText(data.getCreateDate());

        // The return-photo section appears only when the order has return pictures.
        if (StringUtil.isNotEmpty(data.getReturnFlowerPicture())) {
            vReturnFlowerPicture.setVisibility(View.VISIBLE);
        } else {
            vReturnFlowerPicture.setVisibility(View.GONE);
        }

        //商家信息
        setUserInfo(data.getPlacer());
    }

    /**
     * Clearing the container first means a reload never leaves the previous thumbnails behind. An
     * empty or null list leaves the container empty. For a non-empty list, one image_layout per
     * comma-separated URL is inflated, loaded with radius 5 and placeholder images, and given a
     * click that opens the viewer at its index.
     */
    private void picLoadOnView(String url, LinearLayout linearLayout) {
        linearLayout.removeAllViews();

        if (StringUtil.isEmpty(url)) {
            return;
        }

        String[] pics;
        pics = url.split(",");
        List<String> picList = new ArrayList<String>(Arrays.asList(pics));
        // Keeps every thumbnail so the viewer callback can map page p back to its own thumbnail.
        ImageView[] imageViews = new ImageView[pics.length];

        for (int i = 0; i < pics.length; i++) {
            // A final copy of the loop index for the click lambda.
            int position = i;
            View view = View.inflate(this, R.layout.image_layout, null);
            ImageView imageView = view.findViewById(R.id.iv_pic);
            imageViews[i] = imageView;
            linearLayout.addView(view);

            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                    ImageConfigImpl.builder()
                            .isCircle(false)
                            .imageRadius(5)
                            .placeholder(R.mipmap.ic_placeholder_fail_2)
                            .errorPic(R.mipmap.ic_placeholder_fail_2)
                            .url(StringUtils.checkImageUrl(pics[position]))
                            .imageView(imageView).build());

            view.setOnClickListener(v -> {
                new XPopup.Builder(mContext)
                        .asImageViewer(imageView, position, picList, false, false,
                                -1, -1, -1, true, Color.BLACK, (popupView, p) -> {
                            popupView.updateSrcView(imageViews[p]);
                            // Each time the viewer callback runs, it also broadcasts a media-scan
                            // request for the external storage root.
                            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(Environment.getExternalStorageDirectory());
                            scannerIntent.setData(uri);
                            sendBroadcast(scannerIntent);
                        }, new EditGoodsImgNumActivity.ImageLoader(), null).show();
            });
        }
    }


    /**
     * Returns silently when no clipboard service is available; otherwise copies the number and
     * confirms.
     */
    private void copyOrderNum(String orderNum) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null) {
            return;
        } else {
            // Gets the ClipboardManager
            ClipData clip = ClipData.newPlainText("Label", orderNum);
            // Set the clipboard's primary clip.
            clipboardManager.setPrimaryClip(clip);
            showMessage("复制成功");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its ticks no longer touch views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    //iLevel：1 大众，2 精品，3 高端，其余为测试；iType 为 1 时是花店，否则为蛋糕店
    private String parseShopType(int iLevel,int iType){
        // The goods type is chosen first (1 is a flower shop, anything else a cake shop), then the
        // level prefix is added. Level 2 with type 1 gives the premium flower-shop label, and
        // level 0 falls into the default branch.
        String strShop = "蛋糕店";
        if(iType==1){
            strShop = "花店";
        }
        switch (iLevel) {
            case 1:
                strShop = "大众"+strShop;
                break;
            case 2:
                strShop = "精品"+strShop;
                break;
            case 3:
                strShop = "高端"+strShop;
                break;
            default:
                strShop = "测试"+strShop;
                break;
        }
        return strShop;
    }

    @Override
    public void cbDataRes(boolean result) {
        // Result of a presenter action.
        if (result) {
            //主页不存在时打开主页，否则广播刷新订单列表并重新加载详情
            if (AppManager.getAppManager().findActivity(MainActivity.class) == null) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                sendBroadcast(new Intent("com.app.huadaxia.BROADCAST_REFRESH_DATA_ORDER_LIST_TYPE"));
                // After broadcasting the list refresh, the detail is reloaded 500 ms later on this
                // thread's handler.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        getOrderDetail();

                    }
                }, 500);
            }
        } else {
            // On failure, a missing login leads to the login page. A logged-in shop user (isShop
            // == 1 in the cached USER_INFO) goes to RookieActivity. Anyone else is offered the
            // shop registration page through a confirm dialog.
            if (AppLifecyclesImpl.loginBean == null) {
                launchActivity(new Intent(mContext, LoginActivity.class));
            } else {
                LoginBean loginBean = (LoginBean) XCache.get(this).getAsObject("USER_INFO");
                if (loginBean.getIsShop() == 1) {
                    launchActivity(new Intent(mContext, RookieActivity.class));
                } else {
                    new XPopup.Builder(mContext).isDestroyOnDismiss(true)
                            .asConfirm("", "当前尚未开通店铺身份，立即开通店铺身份？", "取消",
                                    "确定", () -> launchActivity(new Intent(OrderReceivedDetailActivity.this, ShopRecordStatusActivity.class)), null, false).show();
                }
            }


        }
    }

    @Override
    public void showPriceIncrease(OrderDetailInfoBean orderDetailInfoBean) {
        // A non-null bean opens the price popup prefilled with the current amount price. The
        // entered price is submitted with the bean's order code. A null bean takes the same routing
        // as a failed cbDataRes.
        if (orderDetailInfoBean != null) {
            new XPopup.Builder(mContext)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .autoOpenSoftInput(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(new PopupShopRequestPrice(mContext, orderDetailInfoBean.getAmountPrice(), strPrice -> {

                        // The popup passes back the entered price, which is sent together with the
                        // order code of the bean the popup was opened for.
                        mPresenter.offerOrder(orderDetailInfoBean.getOrderCode(), strPrice);
                    })).show();
        } else {
            if (AppLifecyclesImpl.loginBean == null) {
                launchActivity(new Intent(mContext, LoginActivity.class));
            } else {
                LoginBean loginBean = (LoginBean) XCache.get(this).getAsObject("USER_INFO");
                if (loginBean.getIsShop() == 1) {
                    launchActivity(new Intent(mContext, RookieActivity.class));
                } else {
                    new XPopup.Builder(mContext).isDestroyOnDismiss(true)
                            .asConfirm("", "当前尚未开通店铺身份，立即开通店铺身份？", "取消",
                                    "确定", () -> launchActivity(new Intent(OrderReceivedDetailActivity.this, ShopRecordStatusActivity.class)), null, false).show();
                }
            }

        }


    }


    @Override
    public void cbabortOrderRes(boolean result) {

    }

    @Override
    public void cbprintingOrderDataRes(boolean result) {
        // Result of the server-side print started by printingOrder.
        if (result) {
            showMessage("打印成功");
        } else {
            showMessage("打印失败 请检查网络");
        }
    }

    /**
     * ShowOrderMoreBtn decides which buttons appear and what the status says, based on the
     * third-party delivery state, the remaining time, the order status and the show model. This
     * method only supplies the callbacks. It runs again on every successful reload, and each
     * callback reads detailInfoBean when it is clicked.
     */
    private void setBottomUI(OrderStatusEnum ose, long lRemainingTime) {
        ShowOrderMoreBtn showOrderMoreBtn = new ShowOrderMoreBtn(detailInfoBean.getThirdPsOrderState(),
                lRemainingTime, false, ose, orderShowModel);
        showOrderMoreBtn.initShowBtn(vBottomUI, tvStatus);

        // Opens the delivery-tools web page with the order code as a parameter.
        showOrderMoreBtn.onThirdParty(v -> {
            WebCustomParams params = new WebCustomParams();
            params.put("orderCode", detailInfoBean.getOrderCode());
            WebViewActivity.openPage(AppConstant.WebType.DELIVERY_TOOLS_HDX_ORDER, mContext, params);
        });
        vOperation.setVisibility(View.VISIBLE);
        showOrderMoreBtn.onCancelDistribution(view -> {
            // Cancelling third-party delivery uses the third-party order number, not the order
            // code.
            mPresenter.abortOrder(detailInfoBean.getThirdPsOrderNumber());
        });

        showOrderMoreBtn.onPublish(vBtnTxt -> {
            // Republishing hands the whole order to the publish page as JSON, flagged as a
            // modification of an existing order.
            Intent intent = new Intent(mContext, PublishOrderActivity.class);
            intent.putExtra("historical_data", new Gson().toJson(detailInfoBean));
            intent.putExtra("status", true);
            intent.putExtra("isModify", true);
            launchActivity(intent);
        });

        showOrderMoreBtn.onPrintOrder(view -> {
            // An isBluetooth value of "0" prints on the server side through the presenter. Any
            // other value prints on the paired Bluetooth printer.
            if (Variable.isBluetooth.equals("0")) {
                String ordeCodeStr = detailInfoBean.getOrderCode();
                mPresenter.printingOrder(ordeCodeStr);
            } else {
                //蓝牙打印
                if (Variable.BluetoothID == null) {
                    showMessage("蓝牙打印机未配置");
                } else {
                    //蓝牙连接
                    initePriter();
                    showProgressDialog(this, "蓝牙自动配对中");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers().get(Variable.BluetoothID).getCurrentPrinterCommand() == PrinterCommand.CPCL) {
                                DeviceConnFactoryManager.getDeviceConnFactoryManagers().get(Variable.BluetoothID).sendDataImmediately(PrintContent.getCPCL());
                            } else if (DeviceConnFactoryManager.getDeviceConnFactoryManagers().get(Variable.BluetoothID).getCurrentPrinterCommand() == PrinterCommand.TSC) {
                                DeviceConnFactoryManager.getDeviceConnFactoryManagers().get(Variable.BluetoothID).sendDataImmediately(PrintContent.getLabel());
                            } else if (DeviceConnFactoryManager.getDeviceConnFactoryManagers().get(Variable.BluetoothID).getCurrentPrinterCommand() == PrinterCommand.ESC) {
                                DeviceConnFactoryManager.getDeviceConnFactoryManagers().get(Variable.BluetoothID).sendDataImmediately(PrintContentOrder.getReceiptDetail(detailInfoBean));
                            }

                            dismissProgressDialog();
                        }
                    }, 2000);
                }
            }
        });

        showOrderMoreBtn.onUploadGoodsImg(view -> {
            // The upload page receives the order code and the existing return pictures.
            Intent intent = new Intent(mContext, ShopUploadOrderPicActivity.class);
            intent.putExtra("str", detailInfoBean.getOrderCode());
            intent.putExtra("returnFlowerPicture", detailInfoBean.getReturnFlowerPicture());
            launchActivity(intent);
        });

        showOrderMoreBtn.onAcceptOrder(v -> {
            // The flag is true only for APPOINT_WAIT_RECEIPT, so an appointed order is accepted
            // differently from an open one.
            mPresenter.receiptOrder(this,
                    orderShowModel.compareTo(OrderShowModel.APPOINT_WAIT_RECEIPT) == 0, detailInfoBean.getOrderCode());
        });

        showOrderMoreBtn.onReqAddMoney(v -> {
            // Passes the whole loaded order to the price-increase check.
            mPresenter.isPriceIncrease(detailInfoBean);

        });

        showOrderMoreBtn.onRefuseOrder(v -> CommonUtils.showPopCenter(mContext, "拒绝接受此订单吗？", () -> {
            // The refusal is sent only after the user confirms the dialog.
            mPresenter.refusedOrder(detailInfoBean.getOrderCode());
        }));

        showOrderMoreBtn.onSendStart(view -> {
            //已上传送货回执单,刷新为开始配送
            if (detailInfoBean.getReturnFlowerPicture() != null) {
                CommonUtils.showPopCenter(mContext, "确定开始配送订单吗？", () -> {
                    mPresenter.deliveryOrder(detailInfoBean.getOrderCode(), "1");
                });
            } else {
                Intent intent = new Intent(mContext, ShopUploadOrderPicActivity.class);
                intent.putExtra("str", detailInfoBean.getOrderCode());
                intent.putExtra("returnFlowerPicture", detailInfoBean.getReturnFlowerPicture());
                intent.putExtra("isStartDelivery", true);
                launchActivity(intent);
            }
        });

        showOrderMoreBtn.onSendCancel(view -> CommonUtils.showPopCenter(mContext, "确定取消订单配送吗？", () -> {
            // As used with these prompts, "1" starts delivery, "2" completes it and "3" cancels
            // it.
            mPresenter.deliveryOrder(detailInfoBean.getOrderCode(), "3");
        }));

        showOrderMoreBtn.onSendComplete(v -> {
            CommonUtils.showPopCenter(mContext, "确定完成配送订单吗？", () -> {
                mPresenter.deliveryOrder(detailInfoBean.getOrderCode(), "2");
            });
        });

        showOrderMoreBtn.onLookApply(v -> {
            //查看申请回调 需要传递状态
            Intent intent = new Intent(mContext, AfterSaleStatusActivity.class);
            intent.putExtra("str", detailInfoBean.getOrderCode());
            intent.putExtra("str_status", tvStatus.getText().toString());
            launchActivity(intent);
        });

        showOrderMoreBtn.onAgreeBack(v -> CommonUtils.showPopCenter(mContext, "同意退款吗？", () -> {
            // true agrees to the refund; the disagree button below sends false for the same order.
            mPresenter.orderAppealHandle(true, detailInfoBean.getOrderCode());
        }));

        showOrderMoreBtn.onDisagreeBack(v -> CommonUtils.showPopCenter(mContext, "拒绝退款吗？", () -> {
            mPresenter.orderAppealHandle(false, detailInfoBean.getOrderCode());
        }));
    }

    /**
     * When MainActivity is not in the stack, it is started and this page stays open underneath.
     * Otherwise the page finishes with RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        //主页不存在时打开主页，否则关闭当前页面
        if (AppManager.getAppManager().findActivity(MainActivity.class) == null) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private void copyInfo() {
        // Builds a plain-text summary with CRLF line breaks and a blank line after the remarks.
        // Goods type 1 is labelled as flowers and anything else as cake. Receiver name and phone
        // are included only when isMyOrder == 1, and the address and card text always are.
        String area = StringUtil.isNotEmpty(detailInfoBean.getArea()) ? detailInfoBean.getArea().replace(" ", "") : "";
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("送达时间：");
        stringBuffer.append(detailInfoBean.getSendDate());
        stringBuffer.append("\r\n");

        stringBuffer.append("订单类型：");
        stringBuffer.append(detailInfoBean.getGoodsType() == 1 ? "鲜花" : "蛋糕");
        stringBuffer.append("\r\n");

        stringBuffer.append("商品描述：");
        stringBuffer.append(detailInfoBean.getFlowerMaterial());
        stringBuffer.append("\r\n");

        stringBuffer.append("产品数量：");
        stringBuffer.append(detailInfoBean.getAmount());
        stringBuffer.append("\r\n");

        stringBuffer.append("订单备注：");
        stringBuffer.append(detailInfoBean.getMark());
        stringBuffer.append("\r\n");
        stringBuffer.append("\r\n");
        if (detailInfoBean.getIsMyOrder() == 1) {
            stringBuffer.append("收货人姓名：");
            stringBuffer.append(detailInfoBean.getReceiverName());
            stringBuffer.append("\r\n");

            stringBuffer.append("联系方式：");
            stringBuffer.append(detailInfoBean.getReceiverTel());
            stringBuffer.append("\r\n");
        }


        stringBuffer.append("收货人地址：");
        stringBuffer.append(area);
        stringBuffer.append(detailInfoBean.getAddress());
        stringBuffer.append("\r\n");

        stringBuffer.append("贺卡内容：");
        stringBuffer.append(detailInfoBean.getGreetingCard());

        //获取系统的剪贴板管理器
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        if (cm == null) {
            showMessage("复制失败");
            return;
        } else {
            // The StringBuffer is passed directly as the clip's text.
            ClipData clipData = ClipData.newPlainText("Label", stringBuffer);
            // 把数据集设置（复制）到剪贴板
            cm.setPrimaryClip(clipData);
            showMessage("订单全部信息已复制到粘贴板，请通过微信或QQ发送给对方");
        }
    }

    /**
     * 创建进度对话框
     */
    public void showProgressDialog(Context context, String Message) {
        // The dialog is created once, with the context of the first call. Later calls only change
        // the message and show it again. It cannot be dismissed with the back key.
        if (progressDialog == null) {
            // 创建ProgressDialog对象
            progressDialog = new ProgressDialog(context);
            // 设置进度条风格，风格为圆形，旋转的
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        // 设置ProgressDialog 提示信息
        progressDialog.setMessage(Message);

        // 设置ProgressDialog 是否可以按退回按键取消
        progressDialog.setCancelable(false);

        // 让ProgressDialog显示
        progressDialog.show();
    }

    /**
     * dismiss掉进度对话框
     */
    public Boolean dismissProgressDialog() {
        // Returns true only when a dialog existed and was showing, so calling it again is
        // harmless.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume is skipped because initData already loaded the order. Later resumes,
        // such as returning from the upload or publish page, reload it after 500 ms.
        if (!isFirstPage) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    getOrderDetail();

                }
            }, 500);
        } else {
            isFirstPage = false;
        }
    }
}
