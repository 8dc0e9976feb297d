/*
 * Lists the signed-in user's third-party orders in a paged, pull-to-refresh list, filtered by one
 * of three status tabs (selectType 1, 3 or 4) and an optional platform label (selectIndex, 0 for
 * none). initData wires the tabs, the horizontal label strip, the order adapter and the refresh
 * listeners, then asks the presenter for platform types; onResume loads the first page. getData
 * sends the current filters and page to the presenter, and listResult replaces or extends datas,
 * advances page and sets noMoreData. Row buttons either open other screens or call the presenter,
 * whose cbDataRes reloads the list.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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
import com.app.huadaxia.bean.OrderListBean;
import com.app.huadaxia.bean.PlatformTypeBean;
import com.app.huadaxia.bean.TabEntity;
import com.app.huadaxia.common.OrderShowModel;
import com.app.huadaxia.common.OrderStatusEnum;
import com.app.huadaxia.common.ShowOrderMoreBtn;
import com.app.huadaxia.di.component.DaggerThirdPartyOrderComponent;
import com.app.huadaxia.mvp.contract.ThirdPartyOrderContract;
import com.app.huadaxia.mvp.presenter.ThirdPartyOrderPresenter;
import com.app.huadaxia.mvp.ui.PwdCallback;
import com.app.huadaxia.view.PopupCustomPassword;
import com.app.huadaxia.view.uitls.CenterLayoutManager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.mvpframe.utils.StringUtils;
import com.solnevel.xlibs.util.StringUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 三方订单
 */
public class ThirdPartyOrderActivity extends BaseActivity<ThirdPartyOrderPresenter> implements ThirdPartyOrderContract.View {
    @BindView(R.id.mLabelRv)
    RecyclerView mLabelRv;
    @BindView(R.id.v_no_data)
    View v_no_data;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mDataRv;
    @BindView(R.id.mCommonTabLayout)
    CommonTabLayout mCommonTabLayout;
    private CommonAdapter<OrderListBean.ListBean> xDataAdapter;
    private CommonAdapter<PlatformTypeBean> xLabelAdapter;
    private PopupCustomPassword customPopup;
    /**
     * Backing list of xDataAdapter; listResult clears it for a first-page response and appends to
     * it otherwise.
     */
    private List<OrderListBean.ListBean> datas = new ArrayList<>();
    private ArrayList<CustomTabEntity> titles = new ArrayList<>();
    /**
     * Platform labels from platformTypeResult; order rows also read it to show their platform
     * name.
     */
    private List<PlatformTypeBean> labelData = new ArrayList<>();
    private CenterLayoutManager centerLayoutManager;
    /**
     * Set once the last page has arrived; a load-more then stops in getData without a request.
     */
    private boolean noMoreData = false;
    /**
     * Next page to request: reset to PageFirstIndex on refresh and incremented after each
     * successful response.
     */
    private int page = AppConstant.PageFirstIndex;
    /**
     * Status code sent to the presenter; tab 0 maps to 1, tab 1 to 3 and tab 2 to 4.
     */
    private int selectType = 1;
    /**
     * Platform type of the checked label, or 0 when no label is checked.
     */
    private int selectIndex;
    /**
     * True while the pending request is a load-more, so the end-of-data message shows only when
     * the user pulled for more.
     */
    private boolean needToastNoMoreData = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerThirdPartyOrderComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.white)     //状态栏颜色
                .statusBarDarkFont(true).init();
        return R.layout.activity_third_party_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTitleData();
        // A selectType of 3 or 4 from the caller preselects the second or third tab; any other
        // value leaves the first tab shown.
        selectType = getIntent().getIntExtra("selectType", 1);
        // Tab data must be set before setCurrentTab can select a tab.
        mCommonTabLayout.setTabData(titles);
        if (selectType == 3) {
            mCommonTabLayout.setCurrentTab(1);
        } else if (selectType == 4) {
            mCommonTabLayout.setCurrentTab(2);
        }
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each tab change maps the position back to its status code and reloads from the
                // first page.
                switch (position) {
                    case 0:
                        selectType = 1;
                        break;
                    case 1:
                        selectType = 3;
                        break;
                    case 2:
                        selectType = 4;
                        break;
                }
                getData(true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        centerLayoutManager = new CenterLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mLabelRv.setLayoutManager(centerLayoutManager);
        // Label chips: the text is always set, and the icon is loaded only when the icon string is
        // non-empty and not "xx".
        xLabelAdapter = new CommonAdapter<PlatformTypeBean>(mContext, R.layout.third_party_label_item_layout, labelData) {
            @Override
            protected void convert(ViewHolder holder, PlatformTypeBean item, int position) {
                TextView tvLabel = holder.getView(R.id.tvLabel);
                ImageView iv = holder.getView(R.id.ivLogo);
                View view = holder.getView(R.id.vBackground);
                iv.setVisibility(View.GONE);
                tvLabel.setText(item.getTripartiteName());
                if (StringUtil.isNotEmpty(item.getTripartiteIcon()) && !item.getTripartiteIcon().equals("xx")) {
                    iv.setVisibility(View.VISIBLE);
                    ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
                            .builder()
                            .isCircle(false)
                            .imageRadius(5)
                            .url(StringUtils.checkImageUrl(item.getTripartiteIcon()))
                            .imageView(iv)
                            .build());
                }
                // Reset to the unchecked style first, because recycled views may still carry the
                // checked style.
                view.setBackgroundResource(R.drawable.third_party_label_false_shape);
                tvLabel.setTextColor(Color.parseColor("#1A1A1A"));
                if (item.isChecked()) {
                    tvLabel.setTextColor(Color.parseColor("#E84A56"));
                    view.setBackgroundResource(R.drawable.third_party_label_true_shape);
                }
                // Tapping an unchecked label makes it the one checked label, centres it and
                // filters by its type; tapping the checked label clears it and drops the platform
                // filter by setting selectIndex to 0.
                holder.getConvertView().setOnClickListener(view1 -> {
                    if (!item.isChecked()) {
                        refreshTitle(position);
                        centerLayoutManager.smoothScrollToPosition(mLabelRv, new RecyclerView.State(), position);
                        selectIndex = item.getType();
                        getData(true);
                    } else {
                        item.setChecked(false);
                        selectIndex = 0;
                        xLabelAdapter.notifyDataSetChanged();
                        getData(true);
                    }
                });
            }
        };
        mLabelRv.setAdapter(xLabelAdapter);
        mDataRv.setLayoutManager(new LinearLayoutManager(mContext));
        xDataAdapter = new CommonAdapter<OrderListBean.ListBean>(mContext, R.layout.fragment_order_fragment_item_item, datas) {
            @Override
            protected void convert(ViewHolder holder, OrderListBean.ListBean item, int position) {
                holder.setText(R.id.tvAddress, item.getAddress());
                holder.setText(R.id.tvArea, item.getArea());
                String sendTime = item.getSendDate();
                // A sendDate of 10 characters or fewer gets the sendTimeCode appended after a
                // space when one exists; longer values are shown unchanged.
                String targetTime = (sendTime.length() <= 10 && StringUtil.isNotEmpty(item.getSendTimeCode())) ? (sendTime + " " + item.getSendTimeCode()) : sendTime;
                holder.setText(R.id.tvTime, targetTime);
                holder.setText(R.id.tvDes, item.getFlowerMaterial());
                holder.setText(R.id.tvPrice, item.getAmountPrice());
                holder.setText(R.id.tvNum, "共" + item.getAmount() + "件");
                TextView tvStateStr = holder.getView(R.id.tvStateStr);
                TextView tvShopName = holder.getView(R.id.tvShopName);
                TextView tvKongGe = holder.getView(R.id.port);
                // Shop name and its separator start hidden for each bind so recycled rows do not
                // keep the previous order's values.
                tvKongGe.setVisibility(View.GONE);
                tvShopName.setVisibility(View.GONE);
                if (StringUtil.isNotEmpty(item.getShopName())) {
                    tvKongGe.setVisibility(View.VISIBLE);
                    tvShopName.setVisibility(View.VISIBLE);
                    tvShopName.setText(item.getShopName());
                }
                TextView tvMoneyBack = holder.getView(R.id.tvMoneyBack);//退钱
                tvMoneyBack.setVisibility(View.GONE);
                TextView exceptMoneyUp = holder.getView(R.id.tvExceptMoneyUp);//预计补钱
                exceptMoneyUp.setVisibility(View.GONE);
                String strType = "订单类型:";
                // Goods type 1 adds the flower text and 2 the cake text; any other type leaves
                // only the prefix.
                if (item.getGoodsType() == 1) {
                    strType += "鲜花";
                }
                if (item.getGoodsType() == 2) {
                    strType += "蛋糕";
                }
                holder.setText(R.id.tvOrderType, strType);
                TextView tvLabel = holder.getView(R.id.vLabel1);
                tvLabel.setVisibility(View.GONE);
                // Shows the name of the label whose type equals the order's orderType; orderType 0
                // keeps it hidden, and if several labels match, the last one wins.
                labelData.forEach(l -> {
                    if (item.getOrderType() != 0) {
                        if (l.getType() == item.getOrderType()) {
                            tvLabel.setVisibility(View.VISIBLE);
                            tvLabel.setText(l.getTripartiteName());
                        }
                    }
                });
                // Only the first entry of the comma-separated picture list is shown.
                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().
                        loadImage(mContext, ImageConfigImpl
                                .builder()
                                .isCircle(false)
                                .imageRadius(18)
                                .placeholder(R.mipmap.ic_placeholder_fail_2)
                                .errorPic(R.mipmap.ic_placeholder_fail_2)
                                .url(StringUtils.checkImageUrl(item.getOrderPictures().split(",")[0]))
                                .imageView(holder.getView(R.id.ivPic))
                                .build());
                // The button helper gets the third-party state, deadline, trade/action status and
                // the viewer's role from setOrderType; initShowBtn then applies it to the row and
                // the status text view.
                ShowOrderMoreBtn showFragmentOrderBtn = new ShowOrderMoreBtn(item.getThirdPsOrderState(), item.getDeadlineTime(), true, OrderStatusEnum.createOrderStatusEnum(item.getTradeState(), item.getActionState()), setOrderType(item), true);
                showFragmentOrderBtn.initShowBtn(holder.itemView, tvStateStr);
                holder.getConvertView().setOnClickListener(view1 -> {
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("str", item.getOrderCode());
                    // Passes the status text as initShowBtn wrote it, so the detail screen shows
                    // the same label as the row.
                    intent.putExtra("str_status", tvStateStr.getText().toString());
                    intent.putExtra("isThird", true);
                    launchActivity(intent);
                });
                // Deletion goes to the presenter only after the user accepts the confirm dialog.
                showFragmentOrderBtn.onDelete(view12 -> {
                    new XPopup.Builder(mContext).isDestroyOnDismiss(true)
                            .asConfirm("", "确定要删除订单吗？", "取消", "确定", () -> {
                                mPresenter.deleteOrder(item.getOrderCode());
                            }, null, false).show();
                });
                showFragmentOrderBtn.onSelfDistance(view13 -> {
                    mPresenter.selfSendOrder(item.getOrderCode());
                });
                // Reopens the publish screen with the order serialised to JSON and isModify set,
                // so the existing order is edited.
                showFragmentOrderBtn.onPublish(view14 -> {
                    Intent intent1 = new Intent(mContext, PublishOrderActivity.class);
                    intent1.putExtra("historical_data", new Gson().toJson(item));
                    intent1.putExtra("status", true);
                    intent1.putExtra("isModify", true);
                    intent1.putExtra("type", "1");
                    launchActivity(intent1);
                });
                showFragmentOrderBtn.onApplySaleAfter(view15 -> {
                    Intent intent1 = new Intent(mContext, AfterSaleApplyActivity.class);
                    intent1.putExtra("str", item.getOrderCode());
                    launchActivity(intent1);
                });
                // Confirming completion first asks for the trade password, then hands the order
                // code and password to the presenter.
                showFragmentOrderBtn.onConfirmFinish(view16 -> {
                    showPwdPopup(item.getOrderCode(), (orderCode, pwd) -> mPresenter.confirmOrder(orderCode, pwd));
                });
                showFragmentOrderBtn.onEvaluate(view17 -> {
                    Intent intent12 = new Intent(mContext, EvaluteOrderActivity.class);
                    intent12.putExtra("str", item.getOrderCode());
                    intent12.putExtra("storeBackImgs", item.getReturnFlowerPicture());
                    intent12.putExtra("orderImgs", item.getOrderPictures());
                    launchActivity(intent12);
                });
                // Same as the edit path but without isModify, so the old order serves as a
                // template for a new one.
                showFragmentOrderBtn.onOrderAgain(view18 -> {
                    Intent intent13 = new Intent(mContext, PublishOrderActivity.class);
                    intent13.putExtra("historical_data", new Gson().toJson(item));
                    intent13.putExtra("status", true);
                    intent13.putExtra("type", "1");
                    launchActivity(intent13);
                });
            }
        };
        mDataRv.setAdapter(xDataAdapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(true);
            }
        });
        // Labels are fetched once here; the order list itself is first requested from onResume.
        mPresenter.getPlatformType();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume shows changes made in the detail, publish or evaluation
        // screens.
        getData(true);
    }

    /**
     * Requests a page with the current tab and label filters. Nothing is sent without a login. A
     * load-more after the last page only shows the message and stops both indicators. Example:
     * with 3 pages, the page-3 response sets noMoreData and page becomes 4, so the next pull-up
     * makes no request.
     */
    private void getData(boolean refresh) {
        if (AppLifecyclesImpl.loginBean==null){
            return;
        }
        needToastNoMoreData = !refresh;
        if (!refresh && noMoreData) {
            showMessage("暂无更多数据");
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
            return;
        }
        if (refresh) {
            page = AppConstant.PageFirstIndex;
        }
        mPresenter.getOrderList(selectType, selectIndex, page, AppConstant.PageSize);
    }

    /**
     * Unchecks every label and checks the one at position, so at most one label is checked after
     * this call.
     */
    private void refreshTitle(int position) {
        labelData.forEach(l -> {
            l.setChecked(false);
        });
        labelData.get(position).setChecked(true);
        xLabelAdapter.notifyDataSetChanged();
    }

    private void initTitleData() {
        titles.clear();
        titles.add(new TabEntity("待发布", 0, 0));
        titles.add(new TabEntity("交易中", 0, 0));
        titles.add(new TabEntity("已完成", 0, 0));
    }

    /**
     * Builds a new password popup on each call and keeps it in customPopup so its cancel button
     * can dismiss it; finishing input passes the order code and password to the callback. The
     * popup opens the keyboard and ignores touches outside it.
     */
    private void showPwdPopup(String orderCode, PwdCallback callback) {
        customPopup = new PopupCustomPassword(mContext, "请输入交易密码", new OnInputListener() {
            @Override
            public void onInputFinished(String psw) {
                callback.onPwdInput(orderCode, psw);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customPopup.dismiss();
            }
        });

        new XPopup.Builder(mContext)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .autoOpenSoftInput(true)
                .dismissOnTouchOutside(false)
                .asCustom(customPopup)
                .show();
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
        // Rejects a null message before it reaches the snackbar.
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

    @Override
    public void platformTypeResult(BaseResponse<List<PlatformTypeBean>> resp) {
        if (resp.isSuccess()) {
            labelData.clear();
            labelData.addAll(resp.getData());
            xLabelAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void listResult(BaseResponse<OrderListBean> resp) {
        // Indicators are stopped before the checks, so they also end on a null or failed response.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (resp == null) {
            return;
        }
        if (resp.isSuccess()) {
            noMoreData = false;
            // On a first-page response the list scrolls to the top if it had rows, then is cleared
            // before the new rows are added.
            if (page == AppConstant.PageFirstIndex) {
                if (datas.size() > 0) {
                    mDataRv.scrollToPosition(0);
                }
                datas.clear();
            }
            datas.addAll(resp.getData().getList());
            xDataAdapter.notifyDataSetChanged();
            // Example: with pages = 2, the response for page 2 sets noMoreData, and page then
            // becomes 3.
            if (page >= resp.getData().getPages()) {
                noMoreData = true;
                if (needToastNoMoreData) {
                    showMessage("暂无更多数据");
                }
            }
            page++;
            // The empty view tracks the whole list, not only the latest page.
            if (datas.size() > 0) {
                v_no_data.setVisibility(View.GONE);
            } else {
                v_no_data.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void cbDataRes(boolean freshList) {
        if (freshList) {
            getData(true);
        }
    }

    /**
     * Works out the viewer's role for a row: the order's own account gets PLACE_ORDER. For other
     * accounts, the waiting-for-receiver and offer-price states give WAIT_RECEIPT, and the appoint
     * state gives APPOINT_WAIT_RECEIPT. Any other state gives FILL_ORDER when the receipt account
     * is the viewer's, else ROBBED_RECEIPT. It reads loginBean without a null check, and getData
     * checks loginBean before any list request.
     */
    private OrderShowModel setOrderType(OrderListBean.ListBean data) {
        OrderShowModel orderShowModel;
        String accountCode = AppLifecyclesImpl.loginBean.getAccountCode();
        if (data.getAccountCode().equals(accountCode)) {//发单方
            orderShowModel = OrderShowModel.PLACE_ORDER;
        } else {//接单方
            if (OrderStatusEnum.WAIT_RECEIVER.compareTo(data.getTradeState(), data.getActionState())
                    || OrderStatusEnum.OFFER_PRICE.compareTo(data.getTradeState(), data.getActionState())
            ) {
                orderShowModel = OrderShowModel.WAIT_RECEIPT;
            } else if (OrderStatusEnum.APPOINT.compareTo(data.getTradeState(), data.getActionState())) {
                orderShowModel = OrderShowModel.APPOINT_WAIT_RECEIPT;
            } else {
                if (StringUtil.isNotEmpty(data.getReceiptAccountCode()) && data.getReceiptAccountCode().equals(accountCode)) {
                    orderShowModel = OrderShowModel.FILL_ORDER;
                } else {
                    orderShowModel = OrderShowModel.ROBBED_RECEIPT;
                }
            }
        }
        return orderShowModel;
    }

}
