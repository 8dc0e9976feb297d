/*
 * Shows one order's details and tracking log, and offers the order actions that fit the current
 * user and order state. An order code from the launching intent goes to the presenter. The order
 * arrives in cbDataOrderDetailInfo, which fills the views, refreshes the log list and sets up the
 * bottom action buttons through setBottomUI. Each button either opens another screen, opens a
 * popup whose input goes to a presenter call, or prints. Presenter results come back through the
 * cb methods, which close the password popup, broadcast a list refresh and reload the order.
 * detailInfoBean stays null until the first successful load, so the copy and phone handlers check
 * it first.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.al.open.OnInputListener;
import com.app.huadaxia.R;
import com.app.huadaxia.app.AppConstant;
import com.app.huadaxia.app.Variable;
import com.app.huadaxia.bean.OfferOrderListBean;
import com.app.huadaxia.bean.OrderDetailInfoBean;
import com.app.huadaxia.bean.TimeCodeBean;
import com.app.huadaxia.common.OrderShowModel;
import com.app.huadaxia.common.OrderStatusEnum;
import com.app.huadaxia.common.ShowOrderMoreBtn;
import com.app.huadaxia.common.WebCustomParams;
import com.app.huadaxia.di.component.DaggerOrderDetailComponent;
import com.app.huadaxia.mvp.contract.OrderDetailContract;
import com.app.huadaxia.mvp.presenter.OrderDetailPresenter;
import com.app.huadaxia.mvp.ui.PwdCallback;
import com.app.huadaxia.mvp.ui.activity.WebViewActivity;
import com.app.huadaxia.printer.PrintContentOrder;
import com.app.huadaxia.view.PopupCalendar;
import com.app.huadaxia.view.PopupCustomAddMoney;
import com.app.huadaxia.view.PopupCustomCancelOrder;
import com.app.huadaxia.view.PopupCustomPassword;
import com.app.huadaxia.view.PopupMaxFiveRows;
import com.app.huadaxia.view.PopupOfferOrder;
import com.app.huadaxia.view.PopupOfferOrderSelect;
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
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.mvpframe.utils.Logger;
import com.solnevel.mvpframe.utils.StringUtils;
import com.solnevel.mvpframe.utils.XStatusBar;
import com.solnevel.xlibs.util.StringUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.KeyboardUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailContract.View {

    @BindView(R.id.tvAddress)
    TextView tvAddress;


    @BindView(R.id.tvStatus)
    TextView tvStatus;

    @BindView(R.id.vLogistic)
    View vLogistic;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Adapter bound to dataList itself, so cbDataOrderDetailInfo refreshes it by changing that
     * list in place and calling notifyDataSetChanged.
     */
    private CommonAdapter<OrderDetailInfoBean.LogListBean> xRecyclerViewAdapter;

    @BindView(R.id.tvDes)
    TextView tvDes;

    @BindView(R.id.vOrderDetail)
    View vOrderDetail;

    @BindView(R.id.tvPrice)
    TextView tvPrice;

    @BindView(R.id.tvNum)
    TextView tvNum;

    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvOrderMan)
    TextView tvOrderMan;

    @BindView(R.id.tvReceivedMan)
    TextView tvReceivedMan;

    @BindView(R.id.tvContent)
    TextView tvContent;

    @BindView(R.id.ll_pic)
    LinearLayout llPic;

    @BindView(R.id.llStoreBack)
    LinearLayout llStoreBack;


    @BindView(R.id.tvOrderContent)
    TextView tvOrderContent;

    @BindView(R.id.tvOrderInvoice)
    TextView tvOrderInvoice;

    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;

    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;

    @BindView(R.id.tvShopType)
    TextView tvShopType;


    @BindView(R.id.vShopInfo)
    View vShopInfo;

    @BindView(R.id.ivShopPic)
    ImageView ivShopPic;

    @BindView(R.id.tvShopName)
    TextView tvShopName;

    @BindView(R.id.tvShopMemberName)
    TextView tvShopMemberName;

    @BindView(R.id.vReceivedManPhone)
    View vReceivedManPhone;

    @BindView(R.id.vOrderManPhone)
    View vOrderManPhone;

    @BindView(R.id.vShopPhone)
    View vShopPhone;

    @BindView(R.id.llShop)
    LinearLayout llShop;


    @BindView(R.id.vBottom)
    View vBottom;


    /**
     * Latest successfully loaded order. It is null until the first successful response and is
     * replaced on each reload, and click lambdas read it when tapped.
     */
    private OrderDetailInfoBean detailInfoBean;

    /**
     * Order-type extra from the intent. It is only passed along: in the refresh broadcast and to
     * the after-sale and evaluate screens.
     */
    private int type;

    /**
     * Index into mTitles, either 0 (detail panel) or 1 (tracking panel). The title popup changes
     * it, and loadData reapplies its title.
     */
    private int hideIndex = 0;

    /**
     * Order code from the "str" extra. Every presenter action in setBottomUI is keyed by it,
     * except print, cancel-delivery and modify-time, which read codes from the detail itself.
     */
    private String orderCode;

    @BindView(R.id.ivPic)
    ImageView ivPic;

    @BindView(R.id.vCopy)
    TextView vCopy;

    /**
     * When true, cbDataRes closes this screen after any action result instead of refreshing. It is
     * read from the intent once, in initData.
     */
    private boolean isThird;
    /**
     * Titles shown in the toolbar and in the title popup, indexed by hideIndex.
     */
    private String[] mTitles = {"订单详情", "订单跟踪"};

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    /**
     * Password popup last opened by showPwdPopup. cbDataRes and cbpwd dismiss it through this
     * field.
     */
    PopupCustomPassword customPopup;
    /**
     * Calendar popup last opened by showTime. cbDataTimeInterval fills it with time slots, so it
     * must have been created before that callback arrives.
     */
    PopupCalendar mPopupCalendar;

    @BindView(R.id.vTitle)
    View vTitle;
    @BindView(R.id.tvOrderNumCopy)
    View tvOrderNumCopy;

    @BindView(R.id.vReturnFlowerPicture)
    View vReturnFlowerPicture;
    /**
     * 订单显隐枚举
     */
    private OrderShowModel orderShowModel;

    // 订单跟踪日志
    private List<OrderDetailInfoBean.LogListBean> dataList = new ArrayList<>();
    /**
     * List-type extra from the intent. It is echoed in the refresh broadcast and passed to the
     * after-sale and evaluate screens.
     */
    private int listType;

    /**
     * True only until the first onResume, so the load already started in initData is not repeated.
     */
    private boolean isFirstPage = true;
    /**
     * Spinner shown during Bluetooth printing. It is created on first use and reused afterwards.
     */
    private ProgressDialog progressDialog;
    private ThreadPool threadPool = null;
    private ThreadFactoryBuilder threadFactoryBuilder;
    /**
     * Printer connection managers keyed by device ID, fetched once when the activity is
     * constructed. Printing looks up Variable.BluetoothID in this map.
     */
    private Map<String, DeviceConnFactoryManager> deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();
    /**
     * Builds the injection graph that supplies mPresenter to this view. Every later presenter
     * call, starting with loadData, depends on it.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOrderDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Applies the status-bar colour with light icons and returns the layout resource for the base
     * class to use.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary).statusBarDarkFont(false)
                .init();
        return R.layout.activity_order_detail;
    }

    /**
     * Wires the click handlers and the log list, then starts the first load from the launching
     * intent.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        isThird = getIntent().getBooleanExtra("isThird", false);
        setOnClick();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws one tracking entry. The first row hides its upper connector and uses round_icon01;
        // every other row uses round_icon02.
        xRecyclerViewAdapter = new CommonAdapter<OrderDetailInfoBean.LogListBean>(this, R.layout.activity_order_detail_log_item, dataList) {
            @Override
            protected void convert(ViewHolder holder, final OrderDetailInfoBean.LogListBean bean, final int position) {
                holder.setText(R.id.tvLog, bean.getLogDetails());

                int logRes;
                if (holder.getLayoutPosition() == 0) {
                    holder.getView(R.id.view).setVisibility(View.INVISIBLE);
                    logRes = R.drawable.round_icon01;
                } else {
                    logRes = R.drawable.round_icon02;
                }
                // The line below an entry is hidden only on the last row. For example, with 3 logs
                // only position 2 hides view1; with 1 log, position 0 is both first and last.
                boolean showLine = holder.getLayoutPosition() != dataList.size() - 1;
                holder.setImageResource(R.id.ivLog, logRes)
                        .setVisible(R.id.view1, showLine);

            }
        };

        mRecyclerView.setAdapter(xRecyclerViewAdapter);
        loadData(getIntent());

    }


    /**
     * Re-reads every order parameter from the given intent and resets the title to the current
     * panel. It requests the detail only when an order code is present. The same path serves the
     * first load, new intents, retries from the copy buttons, reloads after actions, and resumes.
     */
    private void loadData(Intent intent) {
        type = intent.getIntExtra("type", 0);
        listType = intent.getIntExtra("listType", 0);
        toolbar_title.setText(mTitles[hideIndex]);
        orderCode = intent.getStringExtra("str");
        tvStatus.setText(intent.getStringExtra("str_status"));
        if (orderCode != null) {
            mPresenter.getOrderDetailInfo(orderCode);
        }
    }
    /**
     * Queues an openPort call for the configured Bluetooth device on the pool's serial task queue.
     * Each Bluetooth print tap calls it again, creating a new thread factory and queuing another
     * open.
     */
    public void initePriter() {
        threadPool =  ThreadPool.getInstantiation();
        threadFactoryBuilder = new ThreadFactoryBuilder("ConnMoreDevicesActivity");
        ThreadPool.getInstantiation().addSerialTask(threadFactoryBuilder.newThread(new Runnable() {
            @Override
            public void run() {
                deviceConnFactoryManagers.get(Variable.BluetoothID).openPort();
            }
        }));
    }

    /**
     * Only intents carrying a "type" extra replace the stored intent. This matters because later
     * reloads in onResume and cbDataRes call getIntent(), so they follow the newly opened order.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("type")) {
            setIntent(intent);
            loadData(intent);
        }
    }


    @Override
    public void showLoading() {
        CommonUtils.showAppLoading(this);
    }

    @Override
    public void hideLoading() {
        CommonUtils.hideAppLoading();
    }

    /**
     * A null message throws from checkNotNull before anything is shown.
     */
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
     * Each click stream uses throttleFirst, so only the first tap within one second is handled.
     * The two copy buttons retry the load and show an error while no detail has loaded yet.
     */
    public void setOnClick() {
        RxView.clicks(vCopy)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (detailInfoBean == null) {
                        loadData(getIntent());
                        showMessage("订单详情获取失败,稍后再试");
                    } else {
                        copyInfo();
                    }
                });
        RxView.clicks(tvOrderNumCopy)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (detailInfoBean == null) {
                        loadData(getIntent());
                        showMessage("订单详情获取失败,稍后再试");
                    } else {
                        copyOrderNum(detailInfoBean.getOrderNumber());
                    }
                });
        // The phone buttons only check that a detail exists. Their visibility is set in
        // cbDataOrderDetailInfo, based on whether the number is empty.
        RxView.clicks(vReceivedManPhone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (detailInfoBean != null) {
                        CommonUtils.callPhone(mContext, detailInfoBean.getReceiverTel());

                    } else {
                        showMessage("收货人电话为空");
                    }
                });
        RxView.clicks(vOrderManPhone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (detailInfoBean != null) {
                        CommonUtils.callPhone(mContext, detailInfoBean.getSendTel());
                    } else {
                        showMessage("订货人电话为空");
                    }
                });
        // Opens the panel chooser just below the toolbar. Its vertical offset is the common item
        // height plus the status bar height.
        RxView.clicks(vTitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> new XPopup.Builder(mContext)
                        .isDestroyOnDismiss(true)
                        .isCenterHorizontal(true)
                        .offsetY((int) getResources().getDimension(R.dimen.common_item_height) +
                                XStatusBar.getStatusBarHeight(mContext))
                        .asCustom(new PopupMaxFiveRows(mContext, hideIndex, mTitles, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // v0 shows the detail panel and v1 shows the tracking panel. Any
                                // other id leaves hideIndex as it was, but the title is still
                                // reset from it.
                                switch (v.getId()) {
                                    case R.id.v0:
                                        hideIndex = 0;
                                        vOrderDetail.setVisibility(View.VISIBLE);
                                        vLogistic.setVisibility(View.GONE);
                                        break;
                                    case R.id.v1:
                                        hideIndex = 1;
                                        vOrderDetail.setVisibility(View.GONE);
                                        vLogistic.setVisibility(View.VISIBLE);
                                        break;
                                }
                                toolbar_title.setText(mTitles[hideIndex]);
                            }
                        }))
                        .show());

    }

    /**
     * Builds a multi-line summary with CRLF line breaks for pasting into chat apps. Goods type 1
     * is written as flowers and anything else as cake. Spaces are removed from the area, so an
     * area of "A B" and address "C" give "ABC".
     */
    private void copyInfo() {
        String area = StringUtil.isNotEmpty(detailInfoBean.getArea()) ? detailInfoBean.getArea().replace(" ", "") : "";
        StringBuffer sb = new StringBuffer();
        sb.append("送达时间：").append(detailInfoBean.getSendDate()).append("\r\n")
                .append("订单类型：").append((detailInfoBean.getGoodsType() == 1) ? "鲜花" : "蛋糕").append("\r\n")
                .append("商品描述：").append(detailInfoBean.getFlowerMaterial()).append("\r\n")
                .append("产品数量：").append(detailInfoBean.getAmount()).append("\r\n")
                .append("订单备注：").append(detailInfoBean.getMark()).append("\r\n").append("\r\n")
                .append("收货人姓名：").append(detailInfoBean.getReceiverName()).append("\r\n")
                .append("联系方式：").append(detailInfoBean.getReceiverTel()).append("\r\n")
                .append("收货人地址：").append(area).append(detailInfoBean.getAddress()).append("\r\n")
                .append("贺卡内容：").append(detailInfoBean.getGreetingCard());
        //获得剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 建立剪切板的数据套接字ClipData
        if (cmb != null) {
            cmb.setPrimaryClip(ClipData.newPlainText("Label", sb));
            showMessage("订单全部信息已复制到粘贴板，请通过微信或QQ发送给对方");
        } else {
            showMessage("复制失败");
        }

    }

    /**
     * Puts only the order number on the clipboard. If the clipboard service is unavailable,
     * nothing is shown.
     */
    private void copyOrderNum(String num) {
        //获得剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 建立剪切板的数据套接字ClipData
        if (cmb != null) {
            cmb.setPrimaryClip(ClipData.newPlainText("Label", num));
            showMessage("复制成功");
        }
    }

    /**
     * Does nothing on an unsuccessful response, so the previous detail and views stay. On success,
     * the new detail is stored before setBottomUI and the image loaders run, because they read it.
     */
    @Override
    public void cbDataOrderDetailInfo(BaseResponse<OrderDetailInfoBean> res) {
        if (res.isSuccess()) {
            // 重新加载时先清空旧日志，避免重复
            dataList.clear();
            dataList.addAll(res.getData().getLogList());
            xRecyclerViewAdapter.notifyDataSetChanged();
            detailInfoBean = res.getData();
            // 底部按钮UI
            setBottomUI(detailInfoBean);
            /** 图片集合 **/
            picLoadOnView(detailInfoBean.getOrderPictures(), llPic);

            /** 花店返图图 **/
            picLoadOnView(detailInfoBean.getReturnFlowerPicture(), llStoreBack);

            tvDes.setText(detailInfoBean.getFlowerMaterial());
            tvPrice.setText(detailInfoBean.getAmountPrice() + "");
            tvNum.setText(detailInfoBean.getAmount() + "");
            String area = StringUtil.isNotEmpty(detailInfoBean.getArea()) ? detailInfoBean.getArea().replace(" ", "") : "";
            tvAddress.setText(area + detailInfoBean.getAddress());
            tvTime.setText(detailInfoBean.getSendDate());

            // The receiver line always appends a tab and the phone number. The sender line appends
            // them only when the sender phone is non-empty.
            tvReceivedMan.setText(detailInfoBean.getReceiverName() + "\t" + detailInfoBean.getReceiverTel());
            tvOrderMan.setText(detailInfoBean.getSendName() + (!StringUtil.isEmpty(detailInfoBean.getSendTel()) ? ("\t" + detailInfoBean.getSendTel()) : ""));
            tvContent.setText(detailInfoBean.getGreetingCard());

            vReceivedManPhone.setVisibility(StringUtil.isNotEmpty(detailInfoBean.getReceiverTel()) ? View.VISIBLE : View.GONE);
            vOrderManPhone.setVisibility(StringUtil.isNotEmpty(detailInfoBean.getSendTel()) ? View.VISIBLE : View.GONE);

            tvOrderContent.setText(detailInfoBean.getMark());
            tvOrderInvoice.setText(detailInfoBean.getOrderInvoice());
            tvOrderNum.setText(detailInfoBean.getOrderNumber());
            // Combines the receiving level and goods type into one label; see parseShopType.
            tvShopType.setText(parseShopType(detailInfoBean.getReceiptLevel(), detailInfoBean.getGoodsType()));
            tvOrderTime.setText(detailInfoBean.getCreateDate());
            // The returned-photo section is shown only when the returned-picture string is
            // non-empty, which matches picLoadOnView adding nothing for an empty string.
            if (StringUtil.isNotEmpty(detailInfoBean.getReturnFlowerPicture())) {
                vReturnFlowerPicture.setVisibility(View.VISIBLE);
            } else {
                vReturnFlowerPicture.setVisibility(View.GONE);
            }
            //有接单店铺的信息

            if (StringUtil.isNotEmpty(detailInfoBean.getReceiptAccountCode())) {
                vShopInfo.setVisibility(View.VISIBLE);

                RxView.clicks(llShop)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            if (StringUtil.isEmpty(detailInfoBean.getShopCode())) {
                                showMessage("shopCode不能为空");
                                return;
                            }
                            Intent intent = new Intent(mContext, StoreDetailInfoActivity.class);
                            intent.putExtra("str", detailInfoBean.getShopCode());
                            launchActivity(intent);
                        });
                ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
                imageLoader.loadImage(mContext, ImageConfigImpl.builder().fallback(R.mipmap.ic_placeholder_fail_2).isCircle(true).placeholder(R.mipmap.ic_placeholder_fail_2).errorPic(R.mipmap.ic_placeholder_fail_2).url(StringUtils.checkImageUrl(detailInfoBean.getShopLogo())).imageView(ivShopPic).build());
                tvShopName.setText(detailInfoBean.getShopName());
                tvShopMemberName.setText("会员名：" + detailInfoBean.getShopUsername());
                vShopPhone.setOnClickListener(v -> CommonUtils.callPhone(mContext, detailInfoBean.getMobileNumber()));
                vShopInfo.setOnClickListener(v -> {
                });

            }
        }
    }

    /**
     * Clears the container first, so a reload replaces the thumbnails instead of adding to them.
     * Returns with the container empty for a null or empty string.
     */
    private void picLoadOnView(String imgUrlStr, LinearLayout ll) {
        ll.removeAllViews();
        if (StringUtil.isEmpty(imgUrlStr)) {
            return;
        }
        // URLs are split on commas. For example, "a.jpg,b.jpg" gives two thumbnails, and tapping
        // the second opens the viewer at position 1 over both URLs.
        String[] urlArray = imgUrlStr.split(",");
        final List<String> urlList = new ArrayList<>();
        Collections.addAll(urlList, urlArray);
        // Keeps every thumbnail by index so the viewer's page-change listener can point its source
        // view at the thumbnail for the page now shown.
        final ImageView[] imageView = new ImageView[urlArray.length];
        for (int i = 0; i < urlArray.length; i++) {
            final int position = i;
            View mView = View.inflate(this, R.layout.image_layout, null);
            ImageView iv_image = mView.findViewById(R.id.iv_pic);
            imageView[i] = iv_image;
            ll.addView(mView);
            ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
            imageLoader.loadImage(mContext, ImageConfigImpl.builder().isCircle(false).imageRadius(5).placeholder(R.mipmap.ic_placeholder_fail_2).errorPic(R.mipmap.ic_placeholder_fail_2).url(StringUtils.checkImageUrl(urlArray[i])).imageView(iv_image).build());
            mView.setOnClickListener(v -> {
                // The listener passed here receives the new page position, updates the source view
                // to that thumbnail, and broadcasts a media-scan intent for the external storage
                // root.
                new XPopup.Builder(mContext).asImageViewer(iv_image, position, urlList, false, false, -1, -1, -1, true, Color.rgb(0, 0, 0), (popupView, position1) -> {
                    popupView.updateSrcView(imageView[position1]);
                    Intent intentone = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(Environment.getExternalStorageDirectory());
                    intentone.setData(uri);
                    sendBroadcast(intentone);
                }, new EditGoodsImgNumActivity.ImageLoader(), null).show();
            });
        }
    }

    /**
     * Concatenates a level word and a shop word; the parameter type shadows the field of the same
     * name. Level 1, 2 or 3 map to their words and any other level gives the test word; type 1
     * gives florist and any other type gives cake shop. For example, (2, 1) gives "精品花店".
     */
    private String parseShopType(int goodsLevel, int type) {
        StringBuilder sb = new StringBuilder();
        switch (goodsLevel) {
            case 1:
                sb.append("大众");
                break;
            case 2:
                sb.append("精品");
                break;
            case 3:
                sb.append("高端");
                break;
            default:
                sb.append("测试");
        }
        switch (type) {
            case 1:
                sb.append("花店");
                break;
            default:

                sb.append("蛋糕店");
        }
        return sb.toString();
    }


    /**
     * Two-step selection. The first popup lists the offers; picking one opens a second popup with
     * the order price. Confirming there calls chooseShop with the order code and the two values
     * that popup returns.
     */
    @Override
    public void cbDataOfferOrderList(String code, String price, final List<OfferOrderListBean> list) {
        new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)
                .isCenterHorizontal(true)
                .asCustom(new PopupOfferOrder(mContext, code, list, bean -> new XPopup.Builder(mContext)
                        .isDestroyOnDismiss(true)
                        .isCenterHorizontal(true)
                        .enableDrag(false)
                        .asCustom(new PopupOfferOrderSelect(
                                mContext
                                , price
                                , bean
                                //确认提交
                                , (t1, t2) -> mPresenter.chooseShop(
                                code
                                , t1
                                , t2)))
                        .show()))
                .show();
    }

    /**
     * Shared result handler for the order actions. It always closes the password popup first.
     * Third-party mode finishes the screen whatever the result. Otherwise a success broadcasts the
     * list refresh with type and listType, then reloads this order 500 ms later.
     */
    @Override
    public void cbDataRes(boolean res) {
        if (customPopup != null) {
            KeyboardUtils.hideSoftInput(customPopup);
            customPopup.dismiss();
        }
        if (isThird) {
            finish();
            return;
        }
        if (res) {
            /*** 发送广播通知刷新订单列表 **/

            Intent intent = new Intent("com.app.huadaxia.BROADCAST_REFRESH_DATA_ORDER_LIST_TYPE");
            intent.putExtra("type", type);
            intent.putExtra("listType", listType);
            sendBroadcast(intent);
            new Handler().postDelayed(() -> loadData(getIntent()), 500);
        }
    }

    /**
     * Closes the password popup, then calls its onDismiss again when the result is true.
     */
    @Override
    public void cbpwd(boolean res) {
        if (customPopup != null) {
            KeyboardUtils.hideSoftInput(customPopup);
            customPopup.dismiss();
        }
        if (res)
            customPopup.onDismiss();
    }

    /**
     * 订单类型设置
     *
     * @param data 订单详情信息
     */
    private void setOrderType(OrderDetailInfoBean data) {
        String accountCode = AppLifecyclesImpl.loginBean.getAccountCode();
        if (data.getAccountCode().equals(accountCode)) {   // 下单店铺

            orderShowModel = OrderShowModel.PLACE_ORDER;

        } else if (OrderStatusEnum.WAIT_RECEIVER.compareTo(data.getTradeState(), data.getActionState())
                || OrderStatusEnum.OFFER_PRICE.compareTo(data.getTradeState(), data.getActionState())) {
            // 待接单状态、抢单状态
            orderShowModel = OrderShowModel.WAIT_RECEIPT;

        } else if (OrderStatusEnum.APPOINT.compareTo(data.getTradeState(), data.getActionState())) {
            // 指定订单待接单状态
            orderShowModel = OrderShowModel.APPOINT_WAIT_RECEIPT;

        } else if (StringUtil.isNotEmpty(data.getReceiptAccountCode()) && (data.getReceiptAccountCode().equals(accountCode))) {     // 接单店铺

            orderShowModel = OrderShowModel.FILL_ORDER;

        } else {    // 抢单店铺
            orderShowModel = OrderShowModel.ROBBED_RECEIPT;
        }
    }

    /**
     * 底部按钮UI
     *
     * @param detailInfoBean
     */
    private void setBottomUI(OrderDetailInfoBean detailInfoBean) {

        vBottom.setVisibility(View.VISIBLE);
        setOrderType(detailInfoBean);
        final int tradeState = detailInfoBean.getTradeState();
        final int actionState = detailInfoBean.getActionState();
        final String totalPrice = detailInfoBean.getAmountPrice();
        final String returnImgUrls = detailInfoBean.getReturnFlowerPicture();
        final String orderImgUrls = detailInfoBean.getOrderPictures();
        OrderStatusEnum status = OrderStatusEnum.createOrderStatusEnum(tradeState, actionState);
        // Returns with the bar visible but without running initShowBtn or attaching new handlers
        // when the state pair maps to no status.
        if (status == null) {
            return;//非法数据
        }
        ShowOrderMoreBtn showOrderMoreBtn = new ShowOrderMoreBtn(detailInfoBean.getThirdPsOrderState(),
                detailInfoBean.getDeadlineTime(),
                false,
                status,
                orderShowModel,
                isThird);
        showOrderMoreBtn.initShowBtn(vBottom, tvStatus);


              /*回调事件*/

        /*1-已接单/已发布：编辑*/
        showOrderMoreBtn.onPublish(v -> {
            Intent intent = new Intent(mContext, PublishOrderActivity.class);
            intent.putExtra("historical_data", new Gson().toJson(detailInfoBean));
            intent.putExtra("status", true);
            intent.putExtra("isModify", true);

            launchActivity(intent);
        });

        /*2-订单打印*/
        showOrderMoreBtn.onPrintOrder(v -> {

                // When isBluetooth is "0", the server prints and the outcome arrives in
                // cbprintingOrderDataRes. Otherwise a configured device ID is required before the
                // port open is queued.
                if (Variable.isBluetooth.equals("0")) {
                    mPresenter.printingOrder(detailInfoBean.getOrderCode());
                } else {
                    if (Variable.BluetoothID == null){
                        showMessage("蓝牙打印机未配置");
                    }else {
                        initePriter();
                        showProgressDialog(this,"蓝牙自动配对中");
                        // The send runs 2000 ms after the open is queued, and the dialog closes
                        // after it in every case. CPCL and TSC send fixed content from
                        // PrintContent that takes no order data. ESC sends a receipt built from
                        // this order. Any other command type sends nothing.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (deviceConnFactoryManagers.get(Variable.BluetoothID).getCurrentPrinterCommand() == PrinterCommand.CPCL) {

                                    deviceConnFactoryManagers.get(Variable.BluetoothID).sendDataImmediately(PrintContent.getCPCL());

                                } else if (deviceConnFactoryManagers.get(Variable.BluetoothID).getCurrentPrinterCommand() == PrinterCommand.TSC) {

                                    deviceConnFactoryManagers.get(Variable.BluetoothID).sendDataImmediately(PrintContent.getLabel());

                                } else if (deviceConnFactoryManagers.get(Variable.BluetoothID).getCurrentPrinterCommand() == PrinterCommand.ESC) {
                                    deviceConnFactoryManagers.get(Variable.BluetoothID).sendDataImmediately(PrintContentOrder.getReceiptDetail(detailInfoBean));
                                }
                                dismissProgressDialog();
                            }
                        },2000);
                    }
                }

        });

        /*3-上传花材照片*/
        showOrderMoreBtn.onUploadGoodsImg(v -> {
            Intent intent = new Intent(mContext, ShopUploadOrderPicActivity.class);
            intent.putExtra("str", orderCode);
            launchActivity(intent);
        });

        /*4-第三方配送*/
        showOrderMoreBtn.onThirdParty(v -> {
            WebCustomParams webParams = new WebCustomParams();
            webParams.put("orderCode", detailInfoBean.getOrderCode());
            WebViewActivity.openPage(AppConstant.WebType.DELIVERY_TOOLS_HDX_ORDER, mContext, webParams);
        });

        /**5-取消配送*/
        showOrderMoreBtn.onCancelDistribution(v -> mPresenter.abortOrder(detailInfoBean.getThirdPsOrderNumber()));

        /*6-自主配送*/
        showOrderMoreBtn.onSelfDistance(v -> mPresenter.selfSendOrder(orderCode));

        /*7-删除*/
        showOrderMoreBtn.onDelete(v -> CommonUtils.showPopCenter(mContext, "确定要删除订单吗？", () -> mPresenter.deleteOrder(orderCode)));

        /*8-确认完成，需密码*/
        showOrderMoreBtn.onConfirmFinish(v -> this.showPwdPopup(orderCode, (t1, t2) -> mPresenter.confirmOrder(t1, t2)));

        /*9-选择花店*/
        showOrderMoreBtn.onSelectStore(v -> mPresenter.getOfferList(orderCode, totalPrice));

        /*10-取消订单*/
        showOrderMoreBtn.onCancel(v -> showPopupCancelOrder(orderCode));

        /*11-订单付款，需密码*/
        showOrderMoreBtn.onPayMoney(v -> this.showPwdPopup(orderCode, (t1, t2) -> mPresenter.payOrder(t1, t2)));

        /*12-追加费用*/
        showOrderMoreBtn.onAddMoney(v -> showPopupAddMoney(orderCode, totalPrice));

        /*1-申请售后*/
        showOrderMoreBtn.onApplySaleAfter(v -> {
            Intent intent = new Intent(mContext, AfterSaleApplyActivity.class);
            intent.putExtra("str", orderCode);
            intent.putExtra("type", type);
            intent.putExtra("listType", listType);
            launchActivity(intent);
        });

        /*2-撤回申请*/
        showOrderMoreBtn.onCancelApply(v -> mPresenter.revokeOrder(orderCode));

        /*3-查看申请*/
        showOrderMoreBtn.onLookApply(v -> {
            Intent intent = new Intent(mContext, AfterSaleStatusActivity.class);
            intent.putExtra("str", orderCode);
            intent.putExtra("str_status", tvStatus.getText().toString());
            launchActivity(intent);
        });

        /*4-需再次申请*/
        showOrderMoreBtn.onNeedApply(v -> {
            Intent intent = new Intent(mContext, AfterSaleApplyActivity.class);
            intent.putExtra("str", orderCode);
            intent.putExtra("type", type);
            intent.putExtra("listType", listType);
            launchActivity(intent);
        });

        /*1-再来一单*/
        showOrderMoreBtn.onOrderAgain(v -> {
            Intent intent1 = new Intent(mContext, PublishOrderActivity.class);
            intent1.putExtra("historical_data", new Gson().toJson(detailInfoBean));
            intent1.putExtra("status", true);

            launchActivity(intent1);
        });

        /*2-评价订单*/
        showOrderMoreBtn.onEvaluate(v -> {
            Intent intent = new Intent(mContext, EvaluteOrderActivity.class);
            intent.putExtra("str", orderCode);
            intent.putExtra("storeBackImgs", returnImgUrls);
            intent.putExtra("orderImgs", orderImgUrls);
            intent.putExtra("type", type);
            intent.putExtra("listType", listType);
            launchActivity(intent);
        });


        /*1-修改时间*/
        showOrderMoreBtn.onModifyTime(v -> showTime(detailInfoBean.getOrderCode()));

    }

    /**
     * Picking a date asks the presenter for that day's time slots, which arrive in
     * cbDataTimeInterval and fill this same calendar. The final choice sends the slot's value and
     * code, and a shop flag mapped true to 1 and false to 0.
     */
    private void showTime(String key) {
        PopupCalendar.OnTimeSelectListener onTimeSelectListener = new PopupCalendar.OnTimeSelectListener() {
            @Override
            public void onDateSelect(String date) {
                mPresenter.getTimeInterval(date);
            }

            @Override
            public void onResult(boolean isShop, String date, TimeCodeBean timeCodeBean) {
                mPresenter.modifyTime(key, date, timeCodeBean.getTimeIntervalValue(), isShop ? 1 : 0, timeCodeBean.getTimeIntervalCode());
                Logger.e(date + "," + timeCodeBean.getTimeIntervalValue() + "," + isShop);
            }
        };
        mPopupCalendar = new PopupCalendar(mContext, onTimeSelectListener);
        new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)
                .isCenterHorizontal(true)
                .enableDrag(false)
                .asCustom(mPopupCalendar)
                .show();
    }

    /**
     * Replaces customPopup on each call so the result callbacks dismiss the current one. The popup
     * ignores outside touches, so only the close button or a result callback closes it.
     */
    private void showPwdPopup(String key, PwdCallback pwdCallback) {
        customPopup = new PopupCustomPassword(this,
                "请输入交易密码", new OnInputListener() {
            @Override
            public void onInputFinished(String password) {
                pwdCallback.onPwdInput(key, password);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopup.dismiss();
            }
        });
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)//设置弹出动画样式 位置 并内容缩小放大
                .autoOpenSoftInput(true)
                .dismissOnTouchOutside(false)
                .asCustom(customPopup)
                .show();
    }

    /**
     * Passes the two values from the cancel popup, together with the order code, to cancelOrder.
     */
    private void showPopupCancelOrder(String key) {
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)//设置显示的位置以及缩放
                .autoOpenSoftInput(false)
                .asCustom(new PopupCustomCancelOrder(this,
                        (t1, t2) -> mPresenter.cancelOrder(key, t1, t2)))
                .show();
    }

    /**
     * 追加费用
     */
    private void showPopupAddMoney(String key,String total) {
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)//设置显示的位置以及缩放
                .autoOpenSoftInput(true)
                .asCustom(new PopupCustomAddMoney(this,total,
                        (t1, t2) -> mPresenter.appendAmountPrice(key, t1, t2)))
                .show();
    }

    /**
     * On failure the calendar keeps whatever slots it had.
     */
    @Override
    public void cbDataTimeInterval(BaseResponse<List<TimeCodeBean>> res) {
        if (res.isSuccess()) {
            mPopupCalendar.setTimeCodeData(res.getData());
        }
    }

    @Override
    public void cbprintingOrderDataRes(boolean res) {
        if (res) {
            showMessage("打印成功");
        } else {
            showMessage("打印失败 请检查网络");
        }
    }

    @Override
    public void cbabortOrderRes(boolean res) {

    }

    /**
     * 返回时设置结果并关闭页面
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The dialog is created once with the first context passed in and reused afterwards. Each call
     * only updates the message. It cannot be cancelled with back, so it stays until
     * dismissProgressDialog.
     */
    public void showProgressDialog(Context context, String msg) {
        if(progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        //设置ProgressDialog 提示信息
        progressDialog.setMessage(msg);
        //设置ProgressDialog是否可以按退回建取消
        progressDialog.setCancelable(false);

        //让ProgressDialog显示
        progressDialog.show();
    }

    /**
     * Returns true only when a visible dialog was closed. It returns false if the dialog was never
     * created or is already hidden.
     */
    public Boolean dismissProgressDialog() {
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume is skipped because initData already loaded the order. Later resumes,
        // such as returning from edit, upload or after-sale screens, reload 500 ms later from the
        // intent that last opened an order.
        if (!isFirstPage){
            // 刷新
            new Handler().postDelayed(() -> loadData(getIntent()), 500);
        }else {
            isFirstPage = false;
        }
    }

}
