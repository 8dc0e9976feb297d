/*
 * Shows the user's transaction records as a paged list filtered by tab, above a wallet summary.
 * initData pairs five tab titles with blank placeholder fragments in a ViewPager so the
 * SlidingTabLayout has pages to drive. Tab selection, pull-to-refresh and load-more all go through
 * getData, which asks the presenter for one page of records for the current tradeType. The
 * presenter answers through cbDataDetailList, which replaces or appends to dataBeans, advances
 * page and sets noMoreData. cbDataWallet fills the summary text views. getData and the callback
 * share page, noMoreData and needToastNoMore, so getData sets them before the request goes out.
 */
package com.app.huadaxia.mvp.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.app.AppConstant;
import com.app.huadaxia.bean.DealDetailBean;
import com.app.huadaxia.bean.TabEntity;
import com.app.huadaxia.bean.WalletBean;
import com.app.huadaxia.di.component.DaggerDealDetailActivityComponent;
import com.app.huadaxia.mvp.contract.DealDetailActivityContract;
import com.app.huadaxia.mvp.presenter.DealDetailActivityPresenter;
import com.app.huadaxia.mvp.ui.adapter.MyPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易明细
 */
public class DealDetailActivity extends BaseActivity<DealDetailActivityPresenter> implements DealDetailActivityContract.View {

    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvTotalIncome)
    TextView tvTotalIncome;
    @BindView(R.id.tvOutCome)
    TextView tvOutCome;
    @BindView(R.id.tvBond)
    TextView tvBond;
    @BindView(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.vp1)
    ViewPager vp1;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Renders dataBeans. It is assigned in initData, so it is null before initData runs.
     */
    CommonAdapter<DealDetailBean.ListBean> xRecyclerViewAdapter;
    @BindView(R.id.v_no_data)
    View v_no_data;

    /**
     * The index of each title decides the tradeType sent in onTabSelect, so reordering these
     * titles changes which records each tab requests.
     */
    private String[] mTabTitles = {"全部", "充值", "提现", "订单收入", "订单支出"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDealDetailActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_deal_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();//保持和tabEntities相同的长度
        // Each title gets one TabEntity and one empty Fragment. The fragments hold no content; the
        // records are shown in mRecyclerView.
        for (int i = 0; i < mTabTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTabTitles[i], 0, 0));
            fragments.add(new Fragment());
        }
        // A limit equal to the page count keeps every placeholder page alive while swiping.
        vp1.setOffscreenPageLimit(fragments.size());
        vp1.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, mTabTitles));
        mSlidingTabLayout.setViewPager(vp1, mTabTitles);

        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 sends "" for all types. Other positions add 2, so 1→"3" recharge,
                // 2→"4" withdrawal, 3→"5" order income and 4→"6" order expense, which matches the
                // codes listed at tradeType.
                tradeType = position == 0 ? "" : position + 2 + "";
                // A new filter always restarts from the first page and replaces the list.
                getData(true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads the same dataBeans list that cbDataDetailList mutates, so
        // notifyDataSetChanged there is enough to redraw.
        xRecyclerViewAdapter = new CommonAdapter<DealDetailBean.ListBean>(this, R.layout.activity_deal_detail_item, dataBeans) {

            @Override
            protected void convert(ViewHolder holder, DealDetailBean.ListBean bean, int position) {
                holder.setText(R.id.tvTitle, bean.getTradeName());
                holder.setText(R.id.tvMoney, bean.getTradeMoney());
                holder.setText(R.id.tvDate, bean.getCreateTime());
                holder.setText(R.id.tvMyMoney, "余额:" + bean.getOperationBalance());
                holder.setText(R.id.tvDes, bean.getTradeExplain());
                View vBottomLine = holder.getView(R.id.vBottomLine);
                // Both visibility states are set explicitly because holders are reused. Only the
                // last row goes without its divider.
                vBottomLine.setVisibility(View.GONE);
                if (position != dataBeans.size() - 1) {
                    vBottomLine.setVisibility(View.VISIBLE);
                }
            }
        };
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
        // tradeType is still null at this first load, because no tab selection has run yet.
        getData(true);
        mPresenter.getWallet();
    }

    /**
     * Sent unchanged to the presenter, where "" means every type.
     */
    private String tradeType; // 交易类型(1付款2收款3充值4提现5订单收入6订单支出 7保证金 8红包)
    List<DealDetailBean.ListBean> dataBeans = new ArrayList<>();
    /**
     * Holds the next page to request. It advances only after a successful response that leaves
     * rows in the list.
     */
    private int page = AppConstant.PageFirstIndex;
    /**
     * Set when the last response reached the total page count, and cleared by every successful
     * response.
     */
    private boolean noMoreData = false;//加载到没有更多数据时的标志

    /**
     * True only for load-more, so a refresh that hits the end stays silent.
     */
    private boolean needToastNoMore = false;//是否需要显示没有更多数据，true:显示
    /**
     * A refresh resets page to the first index, so it always passes the guard below and reaches
     * the presenter.
     */
    private void getData(boolean isRefresh) {
        needToastNoMore = !isRefresh;
        if (isRefresh) {
            page = AppConstant.PageFirstIndex;
        }
        // When the data is known to be exhausted, no request is made. Both indicators are finished
        // here, because otherwise the load-more spinner would keep running.
        if (noMoreData && page != AppConstant.PageFirstIndex) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
            if (needToastNoMore) showMessage("暂无更多数据");
            return;
        }
        mPresenter.getTransactionDetailList(page, tradeType);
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

    @Override
    public void cbDataWallet(BaseResponse<WalletBean> data) {
        if (data.isSuccess()) {
            tvBalance.setText(data.getData().getBalance());
            tvTotalIncome.setText(data.getData().getTotalIncome());
            // The expense total is shown as a positive number: "-35.5" becomes "35.5" and "-20"
            // becomes "20.0". parseDouble throws on a null or non-numeric value.
            tvOutCome.setText(Math.abs(Double.parseDouble(data.getData().getTotalExpenditure())) + "");
            tvBond.setText(data.getData().getBond());
        }
    }

    @Override
    public void cbDataDetailList(BaseResponse<DealDetailBean> data) {
        // Both indicators stop first, so the spinner ends even for a null or failed response. A
        // failed response leaves the list as it was.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (data == null) return;
        if (data.isSuccess()) {
            noMoreData = false;
            // page equals the first index only after a refresh, because any successful load with
            // rows increments it.
            if (page == AppConstant.PageFirstIndex) {//下拉刷新
                // Scrolling to the top before clearing keeps the new first page from appearing at
                // the old scroll offset.
                if (dataBeans.size() > 0) mRecyclerView.scrollToPosition(0);
                dataBeans.clear();
            }
            dataBeans.addAll(data.getData().getList());
            xRecyclerViewAdapter.notifyDataSetChanged();
            // For example, with pages = 3 and a request for page 3, noMoreData is set and the next
            // load-more is stopped in getData.
            if (page >= data.getData().getPages()) {
                noMoreData = true;//没有更多了
                if (needToastNoMore) showMessage("暂无更多数据");
            }
            // If the first page comes back empty, page stays at the first index and the empty
            // placeholder is shown.
            if (dataBeans.size() > 0) {
                page++;
                v_no_data.setVisibility(View.GONE);
            } else {
                v_no_data.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Maps the trade codes 1 to 8 to their labels. Any other code returns null.
     */
    private String parseType(int type) {
        String name = null;
        switch (type) {
            case 1:
                name = "付款";
                break;
            case 2:
                name = "收款";
                break;
            case 3:
                name = "充值";
                break;
            case 4:
                name = "提现";
                break;
            case 5:
                name = "订单收入";
                break;
            case 6:
                name = "订单支出";
                break;
            case 7:
                name = "保证金";
                break;
            case 8:
                name = "红包";
                break;
        }
        return name;
    }
}
