/*
 * Shows one paged, pull-to-refresh list of orders, either from the receiving shop's side (type 0)
 * or the ordering side (type 1), and connects each row's action buttons to presenter calls, popups
 * and detail screens. Arguments written by newInstance are read in initData, which builds the row
 * adapter and the refresh listeners. getData picks one of three presenter list requests from type
 * and listType, and cbDataOrderList merges the returned page into datas and advances page.
 * onResume and the presenter result callbacks schedule delayed reloads, with isFirstLoad guarding
 * the first one. Distance changes arrive through the IListener registered in initView and
 * unregistered in onDestroyView.
 */
package com.app.huadaxia.mvp.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.app.huadaxia.bean.LoginBean;
import com.app.huadaxia.bean.OfferOrderListBean;
import com.app.huadaxia.bean.OrderListBean;
import com.app.huadaxia.bean.TimeCodeBean;
import com.app.huadaxia.common.OrderShowModel;
import com.app.huadaxia.common.OrderStatusEnum;
import com.app.huadaxia.common.ShowOrderMoreBtn;
import com.app.huadaxia.common.WebCustomParams;
import com.app.huadaxia.di.component.DaggerOrderFragmentItemComponent;
import com.app.huadaxia.mvp.contract.OrderFragmentItemContract;
import com.app.huadaxia.mvp.presenter.OrderFragmentItemPresenter;
import com.app.huadaxia.mvp.ui.PwdCallback;
import com.app.huadaxia.mvp.ui.activity.LoginActivity;
import com.app.huadaxia.mvp.ui.activity.WebViewActivity;
import com.app.huadaxia.mvp.ui.activity.home.RookieActivity;
import com.app.huadaxia.mvp.ui.activity.order.AfterSaleApplyActivity;
import com.app.huadaxia.mvp.ui.activity.order.AfterSaleStatusActivity;
import com.app.huadaxia.mvp.ui.activity.order.EvaluteOrderActivity;
import com.app.huadaxia.mvp.ui.activity.order.OrderDetailActivity;
import com.app.huadaxia.mvp.ui.activity.order.OrderReceivedDetailActivity;
import com.app.huadaxia.mvp.ui.activity.order.PublishOrderActivity;
import com.app.huadaxia.mvp.ui.activity.order.ShopUploadOrderPicActivity;
import com.app.huadaxia.mvp.ui.activity.order.StoreDetailInfoActivity;
import com.app.huadaxia.mvp.ui.activity.user.ShopRecordStatusActivity;
import com.app.huadaxia.printer.PrintContentOrder;
import com.app.huadaxia.radiobroadcast.IListener;
import com.app.huadaxia.radiobroadcast.ListenerManager;
import com.app.huadaxia.view.PopupCalendar;
import com.app.huadaxia.view.PopupCustomAddMoney;
import com.app.huadaxia.view.PopupCustomCancelOrder;
import com.app.huadaxia.view.PopupCustomPassword;
import com.app.huadaxia.view.PopupCustomSelectFlag;
import com.app.huadaxia.view.PopupOfferOrder;
import com.app.huadaxia.view.PopupOfferOrderSelect;
import com.app.huadaxia.view.PopupShopRequestPrice;
import com.example.lib_printer.DeviceConnFactoryManager;
import com.example.lib_printer.PrintContent;
import com.example.lib_printer.PrinterCommand;
import com.example.lib_printer.ThreadFactoryBuilder;
import com.example.lib_printer.ThreadPool;
import com.google.gson.Gson;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.mvpframe.utils.Logger;
import com.solnevel.mvpframe.utils.StringUtils;
import com.solnevel.xlibs.cache.XCache;
import com.solnevel.xlibs.util.StringUtil;
import com.solnevel.xlibs.utils.XDateUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.KeyboardUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements the contract View so the presenter can hand back list pages and action results, and
 * IListener so distance broadcasts reach notifyAllActivity.
 */
public class OrderFragmentItemFragment extends BaseFragment<OrderFragmentItemPresenter> implements OrderFragmentItemContract.View, IListener {

    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.etSearchKey)
    EditText etSearchKey;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.vSearch)
    View vSearch;
    @BindView(R.id.v_no_data)
    View v_no_data;
    /**
     * Next page number to request: reset to PageFirstIndex by a refresh and incremented after
     * every successful page in cbDataOrderList.
     */
    private int page = AppConstant.PageFirstIndex;
    /**
     * Set once the loaded page reaches the server's page count; a later load-more then stops in
     * getData without any request.
     */
    private boolean noMoreData = false;
    /**
     * Sent only with the wait-receive list request (type 0, listType 0); notifyAllActivity
     * replaces it.
     */
    private String distance = "20";
    /**
     * One shared value, recomputed by setOrderType for each row just before that row's
     * ShowOrderMoreBtn is built, so it only holds for the row currently being bound.
     */
    OrderShowModel orderShowModel;
    /**
     * Adapter built in initData over datas; every data change is followed by notifyDataSetChanged.
     */
    CommonAdapter<OrderListBean.ListBean> xRecyclerViewAdapter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * The same list instance the adapter was given, so pages are cleared and appended in place;
     * assigning a new list would detach the adapter.
     */
    List<OrderListBean.ListBean> datas = new ArrayList<>();
    //type  0.代表接单方    1.代表下单方
    int type;
    /**
     * Selects the list tab: on the receiving side 0 is the wait-receive list with distance and
     * expiry handling, 0, 9 and 10 hide the store row, and 10 sets the flag passed to
     * receiptOrder.
     */
    int listType;
    /**
     * Kept so cbDataTimeInterval can push time slots into the calendar popup that showTime opened.
     */
    PopupCalendar mPopupCalendar;
    /**
     * Last password popup created by showPwdPopup; cbDataRes and cbpwd close it after the
     * presenter answers.
     */
    PopupCustomPassword customPopup;
    /**
     * The first delayed load always runs; later reloads from presenter callbacks run only while
     * the fragment is visible and the parent allows it.
     */
    private boolean isFirstLoad = true;

    /**
     * Registered for the refresh action in initData and unregistered in onDestroyView; the two
     * calls must stay paired.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }

    };

    /**
     * Request code for startActivityForResult and also the Message.what value that setData reacts
     * to.
     */
    public static final int RESULT_CODE_REFRESH = 1;
    /**
     * Request code used when a detail screen is opened; on RESULT_OK the parent OrderFragment is
     * told not to refresh.
     */
    public static final int NO_REFRESH_DATA = 2;
    /**
     * Filter option passed only with the wait-receive list request; set by setData or by a detail
     * result.
     */
    private String orderOption;
    /**
     * Optional argument; stays null when newInstance received an empty value, because the key is
     * then never written.
     */
    private String isAll;

    /**
     * Defaults: no search bar and no isAll value.
     */
    public static OrderFragmentItemFragment newInstance(int type, int listType) {
        return newInstance(type, listType, false, null);
    }

    public static OrderFragmentItemFragment newInstance(int type, int listType, String isAll) {
        return newInstance(type, listType, false, isAll);
    }

    public static OrderFragmentItemFragment newInstance(int type, int listType, boolean isSearch) {
        return newInstance(type, listType, isSearch, null);
    }

    /**
     * Every overload ends here. For example, newInstance(0, 0) stores type 0, listType 0 and
     * showSearch false, and leaves out "isAll", so getString later returns null.
     */
    public static OrderFragmentItemFragment newInstance(int type, int listType, boolean isSearch, String isAll) {
        OrderFragmentItemFragment orderFragmentItemFragment = new OrderFragmentItemFragment();
        Bundle bundle = new Bundle();
        if (StringUtil.isNotEmpty(isAll)) {
            bundle.putString("isAll", isAll);
        }
        bundle.putInt("type", type);
        bundle.putInt("listType", listType);
        bundle.putBoolean("showSearch", isSearch);
        orderFragmentItemFragment.setArguments(bundle);
        return orderFragmentItemFragment;
    }

    /**
     * Dagger builds the component with this fragment as the view and injects it, which supplies
     * the mPresenter that every row action and list request uses.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerOrderFragmentItemComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Only RESULT_OK results are handled. A refresh result only stores orderOption from the
     * extras, and the next getData sends it. A no-refresh result is forwarded to the static parent
     * instance.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RESULT_CODE_REFRESH:
                    orderOption = data.getStringExtra("orderOption");
                    break;
                case NO_REFRESH_DATA:
                    OrderFragment.instance.noRefresh();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Listener registration happens here, before the view exists, and is undone in onDestroyView.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListenerManager.getInstance().registerListtener(this);
        return inflater.inflate(R.layout.fragment_order_fragment_item, container, false);
    }

    /**
     * Queues a serial task on the shared ThreadPool that opens the port of the configured
     * Bluetooth device. The print handler waits 2000 ms before sending, which gives this task time
     * to connect.
     */
    public void initePriter() {
        /**
         * 连接打印机
         */
        threadPool = ThreadPool.getInstantiation();
        threadFactoryBuilder = new ThreadFactoryBuilder("ConnMoreDevicesActivity");
        ThreadPool.getInstantiation().addSerialTask(threadFactoryBuilder.newThread(new Runnable() {
            @Override
            public void run() {
                // Looks up the manager for Variable.BluetoothID; the only caller checks that the
                // ID is non-null before calling here.
                deviceConnFactoryManagers.get(Variable.BluetoothID).openPort();
            }
        }));
    }

    /**
     * Chooses the row's display model from who owns the order and its state. Orders placed by the
     * logged-in account get PLACE_ORDER. Others in the wait-receive or offer-price state get
     * WAIT_RECEIPT, appointed ones get APPOINT_WAIT_RECEIPT, and the rest get FILL_ORDER when this
     * account is the receiver, else ROBBED_RECEIPT. AppLifecyclesImpl.loginBean is dereferenced,
     * so a user must be logged in.
     */
    final void setOrderType(OrderListBean.ListBean bean) {
        //标签显示
        String accountCode = AppLifecyclesImpl.loginBean.getAccountCode();
        //下单方
        if (bean.getAccountCode().equals(accountCode)) {
            orderShowModel = OrderShowModel.PLACE_ORDER;
        } else {
            // The wait-receive and offer-price checks come before the appoint check, so an order
            // matching both gets WAIT_RECEIPT.
            if (OrderStatusEnum.WAIT_RECEIVER.compareTo(bean.getTradeState(), bean.getActionState())
                    || OrderStatusEnum.OFFER_PRICE.compareTo(bean.getTradeState(), bean.getActionState())) {
                orderShowModel = OrderShowModel.WAIT_RECEIPT;
            } else if (OrderStatusEnum.APPOINT.compareTo(bean.getTradeState(), bean.getActionState())) {
                orderShowModel = OrderShowModel.APPOINT_WAIT_RECEIPT;
            } else {
                // The emptiness check comes first because the receipt account can be missing on
                // orders nobody has taken yet.
                if (StringUtil.isNotEmpty(bean.getReceiptAccountCode()) && bean.getReceiptAccountCode().equals(accountCode)) {
                    orderShowModel = OrderShowModel.FILL_ORDER;
                } else {
                    orderShowModel = OrderShowModel.ROBBED_RECEIPT;
                }
            }
        }
    }


    /**
     * Reads the arguments, sets up the search bar, adapter and refresh listeners; no data is
     * requested here, and the first load comes from the delayed task in onResume.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        IntentFilter intent = new IntentFilter();
        intent.addAction("com.app.huadaxia.BROADCAST_REFRESH_DATA");
        // The receiver uses the fragment's context and must be unregistered in onDestroyView, or
        // it leaks.
        requireContext().registerReceiver(broadcastReceiver, intent);
        type = getArguments().getInt("type", 0);
        listType = getArguments().getInt("listType", 0);
        isAll = getArguments().getString("isAll");
        boolean isSearch = getArguments().getBoolean("showSearch", false);
        vSearch.setVisibility(isSearch ? View.VISIBLE : View.GONE);
        // Search clicks are throttled to one per second and reload from page one. The typed
        // keyword is only sent by the shop-list and order-list requests, not by the wait-receive
        // list.
        RxView.clicks(tvSearch)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(r -> {
                    getData(true);
                });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // convert runs on every bind, so each row's listeners and button states are rebuilt from
        // its bean each time.
        xRecyclerViewAdapter = new CommonAdapter<OrderListBean.ListBean>(requireContext(), R.layout.fragment_order_fragment_item_item, datas) {

            @Override
            protected void convert(ViewHolder holder, OrderListBean.ListBean bean, int position) {
                holder.setText(R.id.tvAddress, bean.getAddress());
                holder.setText(R.id.tvArea, bean.getArea());
                String sendDate = bean.getSendDate();
                // A send date of at most 10 characters (date only, like yyyy-MM-dd) gets the time
                // code appended after a space when one exists; a longer value is shown as it is.
                holder.setText(R.id.tvTime, bean.getSendDate().length() <= 10 && StringUtil.isNotEmpty(bean.getSendTimeCode()) ? sendDate + " " + bean.getSendTimeCode() : sendDate);
                holder.setText(R.id.tvDes, bean.getFlowerMaterial());
                holder.setText(R.id.tvPrice, bean.getAmountPrice());
                holder.setText(R.id.tvNum, "共" + bean.getAmount() + "件");
                // The label names the other party: type 1 labels the receiver, type 0 the orderer.
                holder.setText(R.id.port, type == 1 ? "接单方:" : "下单方：");
                String typeStr = "订单类型:";
                // Goods type 1 adds the flower label and 2 the cake label; any other value leaves
                // only the prefix.
                if (bean.getGoodsType() == 1) {
                    typeStr += "鲜花";
                }
                if (bean.getGoodsType() == 2) {
                    typeStr += "蛋糕";
                }
                holder.setText(R.id.tvOrderType, typeStr);
                //门店加价
                TextView tvExceptMoneyUp = holder.getView(R.id.tvExceptMoneyUp);
                tvExceptMoneyUp.setText(bean.getOfferAmount() + "家店铺请求涨价");
                // The raise-request count text is filled in, but this label and the refund label
                // below are kept hidden in this list.
                tvExceptMoneyUp.setVisibility(View.GONE);
                boolean isShowPayBack = false;
                holder.getView(R.id.tvMoneyBack).setVisibility(isShowPayBack ? View.VISIBLE : View.GONE);
                //卡片
                holder.getView(R.id.vGreetingCard).setVisibility(bean.getGreetingCard() == null ? View.GONE : View.VISIBLE);
                //备注
                holder.getView(R.id.vMark).setVisibility(bean.getMark() == null ? View.GONE : View.VISIBLE);
                // Only the first comma-separated picture URL is shown. A null picture string or
                // any load failure is caught and printed, so the rest of the row still binds.
                try {
                    ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
                            .loadImage(mContext,
                                    ImageConfigImpl
                                            .builder()
                                            .isCircle(false)
                                            .imageRadius(18)
                                            .placeholder(R.mipmap.ic_placeholder_fail_2)
                                            .errorPic(R.mipmap.ic_placeholder_fail_2)
                                            .url(StringUtils.checkImageUrl(bean.getOrderPictures().split(",")[0]))
                                            .imageView((ImageView) holder.getView(R.id.ivPic))
                                            .build());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                View vReceiveStore = holder.getView(R.id.vReceiveStore);
                // Flag codes "0" to "5" map to icons ic_flag1 to ic_flag6, and null maps to
                // ic_flag0; any other code leaves the background unchanged.
                if (bean.getOrderFlag() == null) {
                    holder.getView(R.id.ivFlag).setBackground(getResources().getDrawable(R.mipmap.ic_flag0));
                } else {
                    switch (bean.getOrderFlag()) {
                        case "0":
                            holder.getView(R.id.ivFlag).setBackground(getResources().getDrawable(R.mipmap.ic_flag1));
                            break;
                        case "1":
                            holder.getView(R.id.ivFlag).setBackground(getResources().getDrawable(R.mipmap.ic_flag2));
                            break;
                        case "2":
                            holder.getView(R.id.ivFlag).setBackground(getResources().getDrawable(R.mipmap.ic_flag3));
                            break;
                        case "3":
                            holder.getView(R.id.ivFlag).setBackground(getResources().getDrawable(R.mipmap.ic_flag4));
                            break;
                        case "4":
                            holder.getView(R.id.ivFlag).setBackground(getResources().getDrawable(R.mipmap.ic_flag5));
                            break;
                        case "5":
                            holder.getView(R.id.ivFlag).setBackground(getResources().getDrawable(R.mipmap.ic_flag6));
                            break;
                    }
                }
                // Tapping the flag opens the flag selector for this order; the choice goes to the
                // presenter's selectFlag.
                holder.getView(R.id.ivFlag).setOnClickListener(v -> {
                    showPopupSelectFlag(bean.getOrderCode());
                });
                TextView tvStateStr = holder.getView(R.id.tvStateStr);
                TextView tvShopName = holder.getView(R.id.tvShopName);
                // The store row shows only when a shop name exists. Tapping it opens the store
                // detail only on the ordering side, and only when shopCode is present.
                vReceiveStore.setVisibility(StringUtil.isEmpty(bean.getShopName()) ? View.GONE : View.VISIBLE);
                vReceiveStore.setOnClickListener(v -> {
                    if (type == 1) {
                        if (StringUtil.isEmpty(bean.getShopCode())) {
                            showMessage("shopCode不能为空");
                            return;
                        }
                        Intent intent1 = new Intent(mContext, StoreDetailInfoActivity.class);
                        intent1.putExtra("str", bean.getShopCode());
                        launchActivity(intent1);
                    }
                });
                // The ordering side shows the receiving shop's name, and the receiving side shows
                // the orderer's username.
                tvShopName.setText(type == 1 ? bean.getShopName() : bean.getUsername());
                // Row clicks are throttled to one per second. Type 0 opens the received-order
                // detail and type 1 the order detail. The current status text is passed along so
                // the detail shows the same label, and the screen is started with NO_REFRESH_DATA.
                RxView.clicks(holder.itemView)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(r -> {
                            Intent intent;
                            if (type == 0) {
                                intent = new Intent(requireContext(), OrderReceivedDetailActivity.class);
                            } else {
                                intent = new Intent(requireContext(), OrderDetailActivity.class);
                            }
                            intent.putExtra("str", bean.getOrderCode());
                            intent.putExtra("str_status", tvStateStr.getText().toString());
                            intent.putExtra("type", type);
                            intent.putExtra("listType", listType);
                            startActivityForResult(intent, NO_REFRESH_DATA);
                        });
                // Must run before ShowOrderMoreBtn is constructed, which reads the shared
                // orderShowModel.
                setOrderType(bean);
                View vDistance = holder.getView(R.id.vDistance);
                TextView tvDistance = holder.getView(R.id.tvDistance);
                vDistance.setVisibility(View.GONE);
                // ShowOrderMoreBtn receives the third-party delivery state, the deadline, the
                // status enum and the show model. initShowBtn sets which buttons and status text
                // appear; the receiving-side logic below can then overwrite the status text.
                ShowOrderMoreBtn showOrderMoreBtn = new ShowOrderMoreBtn(bean.getThirdPsOrderState(), bean.getDeadlineTime(), true, OrderStatusEnum.createOrderStatusEnum(bean.getTradeState(), bean.getActionState()), orderShowModel);
                showOrderMoreBtn.initShowBtn(holder.itemView, tvStateStr);
                if (type == 0) {
                    vDistance.setVisibility(View.VISIBLE);
                    tvDistance.setText(StringUtil.isEmpty(bean.getDistance()) ? "未知" : bean.getDistance());
                    // In the wait-receive list, tradeState 2 with actionState 2 or 3 counts as
                    // open. Every other state is shown as already grabbed, with the price masked
                    // and the operations hidden.
                    if (listType == 0) {
                        if ((
                                bean.getTradeState() == 2 && (bean.getActionState() == 2 || bean.getActionState() == 3)
                        )) {
                            // A positive second difference between now and the deadline is treated
                            // as expired: grey label, operation buttons hidden.
                            if (XDateUtils.getTwoDataDifference(XDateUtils.millis2Date(bean.getDeadlineTime())).getSecond() > 0) {
                                tvStateStr.setText("订单已过期");
                                tvStateStr.setTextColor(Color.parseColor("#666666"));
                                holder.getView(R.id.vOperation).setVisibility(View.GONE);
                            } else {
                                // isOffer 1 marks an order this shop already quoted; either label
                                // is shown in red, and the operations stay available.
                                if (bean.getIsOffer() == 1) {
                                    tvStateStr.setText("已报价");
                                } else {
                                    tvStateStr.setText("等待接单");
                                }
                                tvStateStr.setTextColor(Color.parseColor("#E84A56"));
                                holder.getView(R.id.vOperation).setVisibility(View.VISIBLE);
                            }
                        } else {
                            holder.setText(R.id.tvPrice, "*****");
                            tvStateStr.setText("已被抢");
                            tvStateStr.setTextColor(Color.parseColor("#666666"));
                            holder.getView(R.id.vOperation).setVisibility(View.GONE);
                        }
                    }
                    // On the receiving side, list types 0, 9 and 10 hide the store row, overriding
                    // the visibility set earlier from the shop name.
                    if (listType == 0 || listType == 9 || listType == 10) {
                        vReceiveStore.setVisibility(View.GONE);
                    }
                }
                // Edit sends the whole bean as JSON with isModify true; "order again" below sends
                // the same JSON without isModify.
                showOrderMoreBtn.onPublish(v -> {
                    Intent intent = new Intent(mContext, PublishOrderActivity.class);
                    intent.putExtra("historical_data", new Gson().toJson(bean));
                    intent.putExtra("status", true);
                    intent.putExtra("isModify", true);
                    launchActivity(intent);
                });
                // When Variable.isBluetooth is "0", the presenter prints and reports through
                // cbprintingOrderDataRes. Otherwise a configured device is required: its port is
                // opened, a non-cancelable dialog shows, and after 2000 ms the content matching
                // the printer's command set is sent. Only ESC builds a receipt from this order;
                // CPCL and TSC send PrintContent's fixed content. Any other command set sends
                // nothing, and the dialog is dismissed in every case.
                showOrderMoreBtn.onPrintOrder(v -> {
                    if (Variable.isBluetooth.equals("0")) {
                        mPresenter.printingOrder(bean.getOrderCode());
                    } else {
                        if (Variable.BluetoothID == null) {
                            showMessage("蓝牙打印机未配置");
                        } else {
                            initePriter();
                            showProgressDialog(getActivity(), "蓝牙自动配对中");
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers().get(Variable.BluetoothID).getCurrentPrinterCommand() == PrinterCommand.CPCL) {
                                        DeviceConnFactoryManager.getDeviceConnFactoryManagers().get(Variable.BluetoothID).sendDataImmediately(PrintContent.getCPCL());
                                    } else if (DeviceConnFactoryManager.getDeviceConnFactoryManagers().get(Variable.BluetoothID).getCurrentPrinterCommand() == PrinterCommand.TSC) {
                                        DeviceConnFactoryManager.getDeviceConnFactoryManagers().get(Variable.BluetoothID).sendDataImmediately(PrintContent.getLabel());
                                    } else if (DeviceConnFactoryManager.getDeviceConnFactoryManagers().get(Variable.BluetoothID).getCurrentPrinterCommand() == PrinterCommand.ESC) {
                                        DeviceConnFactoryManager.getDeviceConnFactoryManagers().get(Variable.BluetoothID).sendDataImmediately(PrintContentOrder.getReceipt(bean));
                                    }
                                    dismissProgressDialog();
                                }
                            }, 2000);
                        }
                    }
                });
                // Opens the picture-upload screen with the already returned pictures and the list
                // context.
                showOrderMoreBtn.onUploadGoodsImg(v -> {
                    Intent intent = new Intent(mContext, ShopUploadOrderPicActivity.class);
                    intent.putExtra("str", bean.getOrderCode());
                    intent.putExtra("returnFlowerPicture", bean.getReturnFlowerPicture());
                    intent.putExtra("type", type);
                    intent.putExtra("listType", listType);
                    launchActivity(intent);
                });
                // The extra flag is true only for the receiving side's listType 10.
                showOrderMoreBtn.onAcceptOrder(v -> {
                    mPresenter.receiptOrder(mContext, type == 0 && listType == 10, bean.getOrderCode());
                });
                // The presenter checks whether a raise is possible and answers through
                // showPriceIncrease.
                showOrderMoreBtn.onReqAddMoney(v -> {
                    mPresenter.isPriceIncrease(bean);
                });
                // Refund decisions, refusal and deletion go to the presenter only after the
                // centered confirm popup is accepted.
                showOrderMoreBtn.onAgreeBack(v -> CommonUtils.showPopCenter(mContext, "同意退款吗？", () -> {
                    mPresenter.orderAppealHandle(true, bean.getOrderCode());
                }));
                showOrderMoreBtn.onDisagreeBack(v -> CommonUtils.showPopCenter(mContext, "拒绝退款吗？", () -> {
                    mPresenter.orderAppealHandle(false, bean.getOrderCode());
                }));
                showOrderMoreBtn.onRefuseOrder(v -> CommonUtils.showPopCenter(mContext, "拒绝接受此订单吗？", () -> {
                    mPresenter.refusedOrder(bean.getOrderCode());
                }));
                showOrderMoreBtn.onDelete(v -> CommonUtils.showPopCenter(mContext, "确定要删除订单吗？", () -> {
                    mPresenter.deleteOrder(bean.getOrderCode());
                }));
                // Delivery can start only once a return flower picture exists. Without one, the
                // upload screen opens with isStartDelivery set instead of calling the presenter.
                showOrderMoreBtn.onSendStart(v -> {
                    if (bean.getReturnFlowerPicture() != null) {
                        CommonUtils.showPopCenter(mContext, "确定开始配送订单吗？", () -> {
                            mPresenter.deliveryOrder(bean.getOrderCode(), "1");
                        });
                    } else {
                        Intent intent = new Intent(mContext, ShopUploadOrderPicActivity.class);
                        intent.putExtra("str", bean.getOrderCode());
                        intent.putExtra("returnFlowerPicture", bean.getReturnFlowerPicture());
                        intent.putExtra("type", type);
                        intent.putExtra("listType", listType);
                        intent.putExtra("isStartDelivery", true);
                        launchActivity(intent);
                    }
                });
                // deliveryOrder takes status "1" to start, "3" to cancel and "2" to complete
                // delivery, as used in these handlers.
                showOrderMoreBtn.onSendCancel(v -> CommonUtils.showPopCenter(mContext, "确定取消订单配送吗？", () -> {
                    mPresenter.deliveryOrder(bean.getOrderCode(), "3");
                }));
                // Opens the web delivery tool with the order code as its only parameter.
                showOrderMoreBtn.onThirdParty(v -> {
                    WebCustomParams webCustomParams = new WebCustomParams();
                    webCustomParams.put("orderCode", bean.getOrderCode());
                    WebViewActivity.openPage(AppConstant.WebType.DELIVERY_TOOLS_HDX_ORDER, mContext, webCustomParams);
                });
                // Cancelling a runner delivery uses the third-party order number, not the order
                // code; the result arrives in cbabortOrderRes.
                showOrderMoreBtn.onCancelDistribution(v -> CommonUtils.showPopCenter(mContext, "确定取消跑腿配送吗？", () -> {
                    mPresenter.abortOrder(bean.getThirdPsOrderNumber());
                }));
                showOrderMoreBtn.onSendComplete(v -> CommonUtils.showPopCenter(mContext, "确定完成配送订单吗？", () -> {
                    mPresenter.deliveryOrder(bean.getOrderCode(), "2");
                }));
                // Confirming completion and paying both go through showPwdPopup; the callback
                // receives the order code and the typed password.
                showOrderMoreBtn.onConfirmFinish(v -> {
                    showPwdPopup(bean.getOrderCode(), (orderNum, pwd) -> {
                        //确认完成
                        mPresenter.confirmOrder(orderNum, pwd);
                    });
                });
                // Requests the shops that quoted this order; the result opens the two-step popup
                // in cbDataOfferOrderList.
                showOrderMoreBtn.onSelectStore(v -> {
                    mPresenter.getOfferList(bean.getOrderCode(), bean.getAmountPrice());
                });
                showOrderMoreBtn.onCancel(v -> {
                    //取消订单
                    showPopupCancelOrder(bean.getOrderCode());
                });
                showOrderMoreBtn.onPayMoney(v -> {
                    showPwdPopup(bean.getOrderCode(), (orderNum, pwd) -> {
                        //支付
                        mPresenter.payOrder(orderNum, pwd);
                    });
                });
                showOrderMoreBtn.onAddMoney(v -> {
                    //客户加价
                    showPopupAddMoney(bean.getOrderCode(), bean.getAmountPrice());
                });
                showOrderMoreBtn.onApplySaleAfter(v -> {
                    //申请售后
                    Intent intent = new Intent(mContext, AfterSaleApplyActivity.class);
                    intent.putExtra("str", bean.getOrderCode());
                    intent.putExtra("type", type);
                    intent.putExtra("listType", listType);
                    launchActivity(intent);
                });
                showOrderMoreBtn.onLookApply(v -> {
                    //查看申请
                    Intent intent = new Intent(mContext, AfterSaleStatusActivity.class);
                    intent.putExtra("str", bean.getOrderCode());
                    intent.putExtra("str_status", tvStateStr.getText().toString());
                    launchActivity(intent);
                });
                showOrderMoreBtn.onCancelApply(v -> {
                    //撤销申请
                    mPresenter.revokeOrder(bean.getOrderCode());
                });
                showOrderMoreBtn.onNeedApply(v -> {
                    //重新申请
                    Intent intent = new Intent(mContext, AfterSaleApplyActivity.class);
                    intent.putExtra("str", bean.getOrderCode());
                    intent.putExtra("type", type);
                    intent.putExtra("listType", listType);
                    launchActivity(intent);
                });
                showOrderMoreBtn.onOrderAgain(v -> {
                    //再来一单
                    Intent intent = new Intent(mContext, PublishOrderActivity.class);
                    intent.putExtra("historical_data", new Gson().toJson(bean));
                    intent.putExtra("status", true);
                    launchActivity(intent);
                });
                showOrderMoreBtn.onEvaluate(v -> {
                    //评价
                    Intent intent = new Intent(mContext, EvaluteOrderActivity.class);
                    intent.putExtra("str", bean.getOrderCode());
                    intent.putExtra("storeBackImgs", bean.getReturnFlowerPicture());
                    intent.putExtra("orderImgs", bean.getOrderPictures());
                    intent.putExtra("type", type);
                    intent.putExtra("listType", listType);
                    launchActivity(intent);
                });

                // Opens the date and time picker; the new slot is sent through modifyTime.
                showOrderMoreBtn.onModifyTime(v -> {
                    showTime(bean.getOrderCode());
                });
            }
        };
        // A pull-down refresh reloads from page one; load-more requests the current page value.
        mRecyclerView.setAdapter(xRecyclerViewAdapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(true);
            }
        });
    }

    /**
     * Collects a reason and a remark and passes both to cancelOrder.
     */
    final void showPopupCancelOrder(String orderCode) {
        new XPopup.Builder(requireContext())
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .autoOpenSoftInput(false)
                .asCustom(new PopupCustomCancelOrder(requireContext(), (reason, remark) -> {
                    //取消订单
                    mPresenter.cancelOrder(orderCode, reason, remark);
                }))
                .show();
    }


    /**
     * The chosen flag is sent for this order; the list shows it after a reload.
     */
    final void showPopupSelectFlag(String orderCode) {
        new XPopup.Builder(requireContext())
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .autoOpenSoftInput(false)
                .asCustom(new PopupCustomSelectFlag(requireContext(), flag -> {
                    //标记订单
                    mPresenter.selectFlag(orderCode, flag);
                }))
                .show();
    }


    /**
     * Does nothing when no user is logged in. needToastNoMoreData is true only for load-more, so
     * reaching the last page during a refresh shows no message. A load-more after the end shows
     * the message and stops both indicators without a request. Requests: receiving side listType 0
     * goes to the wait-receive list with isAll, orderOption and distance; other receiving tabs go
     * to the shop list with the keyword; the ordering side goes to the order list with the
     * keyword.
     */
    private void getData(boolean isRefresh) {
        if (AppLifecyclesImpl.loginBean == null) {
            return;
        }
        needToastNoMoreData = !isRefresh;
        if (!isRefresh && noMoreData) {
            showMessage("暂无更多数据");
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
            return;
        }
        if (isRefresh) {
            page = AppConstant.PageFirstIndex;
        }
        if (type == 0) {
            if (listType == 0) {
                mPresenter.getWaitReceiveOrderList(isAll, orderOption, distance, page, AppConstant.PageSize);
            } else {
                mPresenter.getShopOrderList(etSearchKey.getText().toString().trim(), listType, page, AppConstant.PageSize);
            }
        } else {
            mPresenter.getOrderList(etSearchKey.getText().toString().trim(), listType, page, AppConstant.PageSize);
        }
    }

    /**
     * Expects an android Message; only what == RESULT_CODE_REFRESH is handled, storing obj as the
     * new filter option and reloading from page one.
     */
    @Override
    public void setData(Object data) {
        Message msg = (Message) data;
        if (msg.what == RESULT_CODE_REFRESH) {
            orderOption = msg.obj.toString();
            getData(true);
        }
    }

    /**
     * The hosting activity is cast to BaseActivity for the app-wide loading view.
     */
    @Override
    public void showLoading() {
        CommonUtils.showAppLoading((BaseActivity) getActivity());
    }

    @Override
    public void hideLoading() {
        CommonUtils.hideAppLoading();
    }

    /**
     * Messages appear as a snackbar through ArmsUtils.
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

    /**
     * Two-step choice: the first popup lists the offering shops, and picking one opens a confirm
     * popup. Its callback passes the outer order code together with the chosen code and baij value
     * to chooseShop.
     */
    @Override
    public void cbDataOfferOrderList(String code, String title, List<OfferOrderListBean> beans) {
        new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)//对于只使用一次的弹窗，推荐设置这个
                .isCenterHorizontal(true)
                .asCustom(new PopupOfferOrder(mContext, code, beans, o -> {
                    new XPopup.Builder(mContext)
                            .isDestroyOnDismiss(true)//对于只使用一次的弹窗，推荐设置这个
                            .isCenterHorizontal(true)
                            .enableDrag(false)
                            .asCustom(new PopupOfferOrderSelect(mContext, title, o, (orderCode, baij) -> {
                                mPresenter.chooseShop(code, orderCode, baij);
                            })).show();
                })).show();
    }

    /**
     * Both indicators stop first, so the spinner ends even on a null or failed response, which
     * leaves datas untouched. Example with 3 pages: the refresh loads page 1 and page becomes 2, a
     * load-more loads 2 and page becomes 3, and the next load-more loads 3, which sets noMoreData
     * and page becomes 4. After that, getData stops any further load-more. An empty result with 0
     * pages also sets noMoreData at once.
     */
    @Override
    public void cbDataOrderList(BaseResponse<OrderListBean> data) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (data == null) {
            return;
        }
        if (data.isSuccess()) {
            noMoreData = false;
            // A first-page response replaces the list; scrolling to the top first keeps the view
            // from staying at an old offset.
            if (page == AppConstant.PageFirstIndex) {
                if (datas.size() > 0) {
                    mRecyclerView.scrollToPosition(0);
                }
                datas.clear();
            }
            datas.addAll(data.getData().getList());
            xRecyclerViewAdapter.notifyDataSetChanged();
            if (page >= data.getData().getPages()) {
                noMoreData = true;
                if (needToastNoMoreData) {
                    showMessage("暂无更多数据");
                }
            }
            page++;
            if (datas.size() > 0) {
                v_no_data.setVisibility(View.GONE);
            } else {
                v_no_data.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Undoes both registrations from initView and initData before the view is torn down.
     */
    @Override
    public void onDestroyView() {
        requireContext().unregisterReceiver(broadcastReceiver);
        ListenerManager.getInstance().unregisterListtener(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Closes any open password popup first. On success the list reloads after 300 ms, on the first
     * load always and afterwards only when visible and the parent allows it. On failure the user
     * is sent to login when logged out, to RookieActivity when the cached USER_INFO has isShop 1,
     * and otherwise asked to open shop registration.
     */
    @Override
    public void cbDataRes(boolean success) {
        if (customPopup != null) {
            KeyboardUtils.hideSoftInput(customPopup);
            customPopup.dismiss();
        }
        if (success) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFirstLoad) {
                        getData(true);
                        isFirstLoad = false;
                    } else {
                        if (isVisible() && OrderFragment.instance.isCanRefresh()) {
                            getData(true);
                        }
                    }
                }
            }, 300);

        } else {
            if (AppLifecyclesImpl.loginBean == null) {
                launchActivity(new Intent(mContext, LoginActivity.class));
            } else {
                LoginBean userInfo = (LoginBean) XCache.get(getActivity()).getAsObject("USER_INFO");
                if (userInfo.getIsShop() == 1) {
                    launchActivity(new Intent(mContext, RookieActivity.class));
                } else {
                    new XPopup.Builder(mContext)
                            .isDestroyOnDismiss(true)
                            .asConfirm("", "当前尚未开通店铺身份，立即开通店铺身份？", "取消", "确定",
                                    () -> {
                                        launchActivity(new Intent(requireContext(), ShopRecordStatusActivity.class));
                                    }, null, false)
                            .show();
                }
            }
        }
    }

    /**
     * Closes the password popup after a password-check result.
     */
    @Override
    public void cbpwd(boolean success) {
        if (customPopup != null) {
            KeyboardUtils.hideSoftInput(customPopup);
            customPopup.dismiss();
        }
        if (success) {
            customPopup.onDismiss();
        }
    }

    /**
     * A successful cancel of the runner delivery reloads under the same 300 ms rule as cbDataRes.
     */
    @Override
    public void cbabortOrderRes(boolean success) {
        if (success) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFirstLoad) {
                        getData(true);
                        isFirstLoad = false;
                    } else {
                        if (isVisible() && OrderFragment.instance.isCanRefresh()) {
                            getData(true);
                        }
                    }
                }
            }, 300);
        }
    }

    /**
     * Reports the result of presenter-side printing only; Bluetooth printing gives no message.
     */
    @Override
    public void cbprintingOrderDataRes(boolean success) {
        if (success) {
            showMessage("打印成功");
        } else {
            showMessage("打印失败 请检查网络");
        }
    }

    /**
     * Fills the calendar that showTime opened with the time slots for the chosen date.
     */
    @Override
    public void cbDataTimeInterval(BaseResponse<List<TimeCodeBean>> data) {
        if (data.isSuccess()) {
            mPopupCalendar.setTimeCodeData(data.getData());
        }
    }


    /**
     * A bean means a raise may be requested: the popup starts from the current price, cannot be
     * closed by touching outside, and sends the entered price to offerOrder. A null bean follows
     * the same login and shop-role routing as a failed cbDataRes.
     */
    @Override
    public void showPriceIncrease(OrderListBean.ListBean data) {
        if (data != null) {
            new XPopup.Builder(mContext)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .autoOpenSoftInput(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(new PopupShopRequestPrice(mContext, data.getAmountPrice(), price -> {
                        mPresenter.offerOrder(data.getOrderCode(), price);
                    })).show();
        } else {
            if (AppLifecyclesImpl.loginBean == null) {
                launchActivity(new Intent(mContext, LoginActivity.class));
            } else {
                LoginBean userInfo = (LoginBean) XCache.get(getActivity()).getAsObject("USER_INFO");
                if (userInfo.getIsShop() == 1) {
                    launchActivity(new Intent(mContext, RookieActivity.class));
                } else {
                    new XPopup.Builder(mContext)
                            .isDestroyOnDismiss(true)
                            .asConfirm("", "当前尚未开通店铺身份，立即开通店铺身份？", "取消", "确定",
                                    () -> {
                                        launchActivity(new Intent(requireContext(), ShopRecordStatusActivity.class));
                                    }, null, false)
                            .show();
                }
            }
        }
    }

    /**
     * Starts from the current price; the new amount and a remark go to appendAmountPrice.
     */
    final void showPopupAddMoney(String orderCode, String amountPrice) {
        new XPopup.Builder(requireContext())
                .isDestroyOnDismiss(true)//对于只使用一次的弹窗，推荐设置这个
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .autoOpenSoftInput(true)
                .asCustom(new PopupCustomAddMoney(requireContext(), amountPrice, (newAmountPrice, remark) -> {
                    mPresenter.appendAmountPrice(orderCode, newAmountPrice, remark);
                }))
                .show();
    }

    /**
     * The popup is stored in customPopup so the presenter callbacks can close it. Finishing input
     * hands the order code and password to the given callback, the close button only dismisses,
     * and touching outside does not close it.
     */
    final void showPwdPopup(String orderCode, PwdCallback callback) {
        customPopup = new PopupCustomPassword(requireContext(), "请输入交易密码",
                new OnInputListener() {
                    @Override
                    public void onInputFinished(String psw) {
                        callback.onPwdInput(orderCode, psw);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customPopup.dismiss();
                    }
                });
        new XPopup.Builder(requireContext())
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .autoOpenSoftInput(true)
                .dismissOnTouchOutside(false)
                .asCustom(customPopup).show();
    }


    /**
     * Each resume posts a page-one reload after 200 ms. The first run also clears isFirstLoad so
     * the presenter callbacks switch to their visibility check.
     */
    @Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFirstLoad) {
                    getData(true);
                    isFirstLoad = false;
                } else {
                    if (isVisible() && OrderFragment.instance.isCanRefresh()) {
                        getData(true);
                    } else {
                        getData(true);
                    }
                }
            }
        }, 200);
    }

    /**
     * Selecting a date requests its time slots, which come back in cbDataTimeInterval. The final
     * result sends the date, slot value, slot code and the next-day flag as 1 or 0 to modifyTime.
     */
    final void showTime(String orderCode) {
        mPopupCalendar = new PopupCalendar(mContext, new PopupCalendar.OnTimeSelectListener() {
            @Override
            public void onDateSelect(String date) {
                mPresenter.getTimeInterval(date);
            }

            @Override
            public void onResult(boolean ismorrow, String date, TimeCodeBean time) {
                mPresenter.modifyTime(orderCode, date, time.getTimeIntervalValue(), ismorrow ? 1 : 0, time.getTimeIntervalCode());
                Logger.e(date + "," + time.getTimeIntervalValue() + "," + ismorrow);
            }
        });
        new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)//对于只使用一次的弹窗，推荐设置这个
                .isCenterHorizontal(true)
                .enableDrag(false)
                .asCustom(mPopupCalendar).show();
    }

    /**
     * Printer state used only by the Bluetooth print path; the manager map is taken from
     * DeviceConnFactoryManager when the fragment is created.
     */
    private ThreadPool threadPool = null;
    private ThreadFactoryBuilder threadFactoryBuilder;
    private ProgressDialog progressDialog;
    private Map<String, DeviceConnFactoryManager> deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();

    /**
     * The dialog is created once with the first context passed in and reused after that; it is
     * always non-cancelable, so only dismissProgressDialog closes it.
     */
    public void showProgressDialog(Context context, String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Returns true only when a showing dialog was actually closed.
     */
    public Boolean dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                return true;
            }
        }
        return false;
    }

    /**
     * Set by getData so cbDataOrderList shows the no-more-data message only after a load-more.
     */
    private boolean needToastNoMoreData = false;

    /**
     * The value "register" is ignored; any other value becomes the new distance, and onResume is
     * called to reuse its delayed page-one reload.
     */
    @Override
    public void notifyAllActivity(String distance) {
        if (!distance.equals("register")) {
            this.distance = distance;
            onResume();
        }
    }

    @Override
    public void killMyself() {

    }
}
