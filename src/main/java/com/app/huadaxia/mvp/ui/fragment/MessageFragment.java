/*
 * Shows a paged list of messages under three tabs (order, finance, system) and opens a different
 * screen per tab when a row is tapped. The tab can be picked from three header rows or from a
 * popup on the title; either way the code sets hideIndex, recolours the tab labels and calls
 * getMessage with refresh true. getMessage sends the tab's type code and the current page to the
 * presenter. The answer arrives in cbDataMessage, which fills or appends to dataBeans and advances
 * page. Pull-to-refresh and load-more reuse getMessage with the current tab, and the first load
 * waits until the fragment is first shown through onHiddenChanged.
 */
package com.app.huadaxia.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.app.AppConstant;
import com.app.huadaxia.bean.MessageBean;
import com.app.huadaxia.di.component.DaggerMessageComponent;
import com.app.huadaxia.mvp.contract.MessageContract;
import com.app.huadaxia.mvp.presenter.MessagePresenter;
import com.app.huadaxia.mvp.ui.activity.DetailShowActivityActivity;
import com.app.huadaxia.mvp.ui.activity.order.OrderDetailActivity;
import com.app.huadaxia.mvp.ui.activity.order.OrderReceivedDetailActivity;
import com.app.huadaxia.mvp.ui.activity.user.DealDetailActivity;
import com.app.huadaxia.view.PopupMaxFiveRows;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.mvpframe.utils.StringUtils;
import com.solnevel.mvpframe.utils.XStatusBar;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 消息界面
 */
public class MessageFragment extends BaseFragment<MessagePresenter> implements MessageContract.View {

    @BindView(R.id.ll_order_message)
    LinearLayout ll_order_message;
    @BindView(R.id.ll_Finance_message)
    LinearLayout ll_Finance_message;
    @BindView(R.id.ll_system_message)
    LinearLayout ll_system_message;
    @BindView(R.id.tv_order_message)
    TextView tv_order_message;
    @BindView(R.id.tv_Finance_message)
    TextView tv_Finance_message;
    @BindView(R.id.tv_system_message)
    TextView tv_system_message;
    @BindView(R.id.vTitle)
    View vTitle;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.v_no_data)
    View v_no_data;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Tab labels indexed 0 to 2 in the same order as mTitles and hideIndex; initView fills it, so
     * changeCurrBtn cannot run before initView.
     */
    private TextView[] arr_tv;
    /**
     * Currently selected tab: 0 order, 1 finance, 2 system. The refresh listener and the row click
     * handler read it at the moment of the event.
     */
    private int hideIndex = 0;
    /**
     * Backing list shared with the adapter; cbDataMessage changes it and then notifies the
     * adapter.
     */
    List<MessageBean.ListBean> dataBeans = new ArrayList<>();
    CommonAdapter<MessageBean.ListBean> xRecyclerViewAdapter;
    /**
     * Next page to request; reset to the first index on refresh and incremented after each
     * successful response.
     */
    private int page = AppConstant.PageFirstIndex;
    /**
     * Set when the last response reached the server's page count; blocks further load-more
     * requests until a refresh resets page.
     */
    private boolean noMoreData = false;
    private final String[] mTitles = {"订单消息", "财务消息", "系统消息"};
    /**
     * Makes onHiddenChanged trigger the initial load only once.
     */
    private boolean firstVisible = true;
    /**
     * True only for load-more calls, so reaching the last page shows the toast on scroll but not
     * on refresh.
     */
    private boolean needToastNoMore = false;

    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMessageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // setOnClick only subscribes listeners, so it may run before initView; any click arrives
        // later, after arr_tv is filled.
        setOnClick();
        initView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        xRecyclerViewAdapter = new CommonAdapter<MessageBean.ListBean>(requireContext(), R.layout.fragment_message_item, dataBeans) {
            @Override
            protected void convert(ViewHolder holder, final MessageBean.ListBean bean, int position) {
                holder.setText(R.id.tvTitle, bean.getTitle());
                holder.setText(R.id.tvTime, bean.getPushDate());
                holder.setText(R.id.tvContent, bean.getContent());
                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                        ImageConfigImpl
                                .builder()
                                .isCircle(false)
                                .placeholder(R.mipmap.ic_placeholder_fail)
                                .errorPic(R.mipmap.ic_placeholder_fail)
                                .fallback(R.mipmap.ic_placeholder_fail)
                                .imageRadius(5)
                                .url(StringUtils.checkImageUrl(bean.getImg()))
                                .imageView((ImageView) holder.getView(R.id.ivPic))
                                .build());
                // Clicks within one second of an accepted click are dropped. The switch reads
                // hideIndex when the row is tapped, so a row acts according to the tab selected at
                // that moment.
                RxView.clicks(holder.getConvertView()).
                        throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
                    switch (hideIndex) {
                        case 0://订单消息
                            String code = bean.getCode();
                            // A code of "list" switches the order screen through OrderFragment's
                            // static instance instead of opening one order; any other code goes to
                            // the presenter to fetch that order.
                            if ("list".equals(code)) {
                                OrderFragment.instance.outsideSwitchOrderList(0,1);
                            } else {
                                mPresenter.getOrderDetailInfoAndJumpOrderDetail(code);
                            }
                            break;
                        case 1://财务消息
                            // Every finance row opens the same deal-detail screen; nothing from
                            // the bean is passed.
                            launchActivity(new Intent(requireContext(), DealDetailActivity.class));
                            break;
                        case 2://系统消息
                            Intent intent = new Intent(requireContext(), DetailShowActivityActivity.class);
                            // A system message opens a detail screen with the message body under
                            // "str" and its title under "title".
                            intent.putExtra("str", bean.getContent());
                            intent.putExtra("title", bean.getTitle());
                            launchActivity(intent);
                            break;
                    }
                });
            }
        };
        mRecyclerView.setAdapter(xRecyclerViewAdapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps page unchanged, so it requests the page after the last one
                // loaded.
                getMessage(hideIndex, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMessage(hideIndex, true);
            }
        });
    }

    public void initView() {
        arr_tv = new TextView[3];
        arr_tv[0] = tv_order_message;
        arr_tv[1] = tv_Finance_message;
        arr_tv[2] = tv_system_message;
        changeCurrBtn(0);
    }

    /**
     * Paints all three labels with colorAccent, then the selected one with colorPrimary; an index
     * outside 0 to 2 throws ArrayIndexOutOfBoundsException.
     */
    private void changeCurrBtn(int index) {
        for (TextView tv : this.arr_tv) {
            tv.setTextColor(getResources().getColor(R.color.colorAccent));
        }
        this.arr_tv[index].setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    public void setOnClick() {
        RxView.clicks(ll_order_message).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            changeCurrBtn(0);
            hideIndex = 0;
            getMessage(0, true);
        });
        RxView.clicks(ll_Finance_message).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            changeCurrBtn(1);
            hideIndex = 1;
            getMessage(1, true);
        });
        RxView.clicks(ll_system_message).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            changeCurrBtn(2);
            hideIndex = 2;
            getMessage(2, true);
        });
        RxView.clicks(vTitle).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            // The popup sits below the title bar, offset by one item height plus the status bar
            // height. It is built anew on each tap because it is destroyed on dismiss.
            new XPopup.Builder(mContext)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY((int) getResources().getDimension(R.dimen.common_item_height) + XStatusBar.getStatusBarHeight(mContext))
                    .asCustom(new PopupMaxFiveRows(mContext, hideIndex, mTitles, popupView -> {
                        // An id other than v0, v1 or v2 leaves hideIndex as it was, but the
                        // current tab is still recoloured and refreshed.
                        switch (popupView.getId()) {
                            case R.id.v0:
                                hideIndex = 0;
                                break;
                            case R.id.v1:
                                hideIndex = 1;
                                break;
                            case R.id.v2:
                                hideIndex = 2;
                                break;
                        }
                        changeCurrBtn(hideIndex);
                        getMessage(hideIndex, true);
                    })).show();
        });
    }

    /**
     * 网络请求
     *
     * @param refresh true 下拉刷新  false 上拉加载
     */
    private void getMessage(int tabIndex, boolean refresh) {
        // mTitles is indexed first, so a tabIndex outside 0 to 2 throws before any request is
        // sent.
        toolbar_title.setText(mTitles[tabIndex]);
        needToastNoMore = !refresh;
        if (refresh) {
            page = AppConstant.PageFirstIndex;
        }
        // A refresh has just reset page, so this early return only blocks load-more after the last
        // page. Both finish calls stop the spinner the gesture started.
        if (noMoreData && page != AppConstant.PageFirstIndex) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
            if (needToastNoMore) {
                showMessage("暂无更多数据");
            }
            return;
        }
        if (mPresenter != null) {
            // Tab 0 maps to type "1", tab 1 to "2", and anything else to "3".
            mPresenter.getMessage(tabIndex == 0 ? "1" : tabIndex == 1 ? "2" : "3", page);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        CommonUtils.showAppLoading((BaseActivity) getActivity());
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

    }

    @Override
    public void cbDataMessage(BaseResponse<MessageBean> response) {
        // Both indicators are finished first, so they stop even for a null or failed response. A
        // failure leaves dataBeans, page and noMoreData unchanged.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (response == null) {
            return;
        }
        if (response.isSuccess()) {
            noMoreData = false;
            // A first-page answer replaces the list, and the view is scrolled to the top when it
            // held rows.
            if (page == AppConstant.PageFirstIndex) {
                if (dataBeans.size() > 0) {
                    mRecyclerView.scrollToPosition(0);
                }
                dataBeans.clear();
            }
            dataBeans.addAll(response.getData().getList());
            xRecyclerViewAdapter.notifyDataSetChanged();
            // Example: with getPages() of 3 and a first index of 1, pages 1, 2 and 3 load. After
            // page 3, noMoreData is set and page becomes 4, so the next load-more returns early in
            // getMessage.
            if (page >= response.getData().getPages()) {
                noMoreData = true;
                if (needToastNoMore) {
                    showMessage("暂无更多数据");
                }
            }
            page++;
            // The empty view shows only when the list has no rows after a successful response.
            if (dataBeans.size() > 0) {
                v_no_data.setVisibility(View.GONE);
            } else {
                v_no_data.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void jumpOrderDetail(boolean orderYouSentOut, String code) {
        // true opens the screen for orders the user sent out, false the screen for received
        // orders; both get the order code under "str".
        Intent intent = new Intent(mContext, orderYouSentOut ? OrderDetailActivity.class : OrderReceivedDetailActivity.class);
        intent.putExtra("str", code);
        launchActivity(intent);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged runs only when the fragment is shown or hidden, so the first load
        // depends on the fragment being shown that way; initData itself requests nothing.
        if (!hidden && firstVisible) {
            firstVisible = false;
            getMessage(hideIndex, true);
        }
    }
}
