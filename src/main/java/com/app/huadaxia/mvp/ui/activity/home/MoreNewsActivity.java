/*
 * Shows a paged, pull-to-refresh list of articles for one of three categories, picked from a popup
 * under the title bar. initData builds the adapter, wires refresh and load-more, and makes the
 * first request. Every request goes through getDataNews, which maps the selected index to a
 * category code and asks the presenter for the current page. cbDataNews takes the response and
 * either replaces or appends rows, then advances page. The fields hideIndex, page and noMoreData
 * are shared by all these paths, so any new trigger that wants a fresh list must reset page before
 * calling getDataNews.
 */
package com.app.huadaxia.mvp.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.app.AppConstant;
import com.app.huadaxia.bean.NewsBean;
import com.app.huadaxia.di.component.DaggerMoreNewsComponent;
import com.app.huadaxia.mvp.contract.MoreNewsContract;
import com.app.huadaxia.mvp.presenter.MoreNewsPresenter;
import com.app.huadaxia.mvp.ui.activity.WebViewActivity;
import com.app.huadaxia.view.PopupMaxFiveRows;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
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
 * @Description: 新闻更多
 */
public class MoreNewsActivity extends BaseActivity<MoreNewsPresenter> implements MoreNewsContract.View {

    @BindView(R.id.vTitle)
    View vTitle;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.v_no_data)
    View v_no_data;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Index into mTitles of the selected category, also handed to the popup as its current choice;
     * starting at 0 means the first list loaded is for the first title.
     */
    private int hideIndex = 0;
    CommonAdapter<NewsBean.ListBean> xRecyclerViewAdapter;
    List<NewsBean.ListBean> dataBeans = new ArrayList<>();
    /**
     * Page number of the next request: reset to AppConstant.PageFirstIndex on refresh or category
     * change, and incremented only after a successful response.
     */
    private int page = AppConstant.PageFirstIndex;
    /**
     * Set when the page just loaded reaches the server's page count; while set, requests beyond
     * the first page are skipped in getDataNews.
     */
    private boolean noMoreData = false;
    private String[] mTitles = {"新闻公告", "行业动态", "花艺学院"};

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMoreNewsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.colorPrimary).statusBarDarkFont(false).init();
        return R.layout.activity_more_news;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setOnClick();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter binds straight from dataBeans, so cbDataNews edits this same list in place
        // and then notifies the adapter instead of handing over a new list.
        xRecyclerViewAdapter = new CommonAdapter<NewsBean.ListBean>(this, R.layout.activity_more_news_item, dataBeans) {
            @Override
            protected void convert(ViewHolder holder, NewsBean.ListBean bean, int position) {
                holder.setText(R.id.tvTitle, bean.getArticleTitle());
                holder.setText(R.id.tvTime, bean.getCreateTime());
                holder.setText(R.id.tvReadNum, String.valueOf(bean.getReadNum()));
                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
                        .loadImage(mContext,
                                ImageConfigImpl.builder()
                                        .isCircle(false)
                                        .placeholder(R.mipmap.ic_placeholder_fail_2)
                                        .errorPic(R.mipmap.ic_placeholder_fail_2)
                                        .fallback(R.mipmap.ic_placeholder_fail_2)
                                        .imageRadius(5)
                                        .url(StringUtils.checkImageUrl(bean.getUrl()))
                                        .imageView((ImageView) holder.getView(R.id.ivPic))
                                        .build());
                // The listener is set again on every bind, so a recycled row always opens the
                // article it currently shows, by its article code.
                holder.getConvertView().setOnClickListener(view -> WebViewActivity.openPage(mContext, bean.getArticleCode(), "1"));
            }
        };
        mRecyclerView.setAdapter(xRecyclerViewAdapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps page as it is, because cbDataNews already advanced it past the
                // last loaded page.
                getDataNews(hideIndex);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page makes cbDataNews clear the old rows instead of appending to them.
                page = AppConstant.PageFirstIndex;
                getDataNews(hideIndex);
            }
        });
        getDataNews(hideIndex);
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

    public void setOnClick() {
        // throttleFirst drops further taps within one second, so a quick double tap opens only one
        // popup.
        RxView.clicks(vTitle).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            // The popup is offset by the status bar height plus one common item height, so it
            // opens just below the title bar.
            new XPopup.Builder(mContext)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY((int) getResources().getDimension(R.dimen.common_item_height) + XStatusBar.getStatusBarHeight(mContext))
                    .asCustom(new PopupMaxFiveRows(mContext, hideIndex, mTitles, view -> {
                        // An id other than v0, v1 or v2 leaves hideIndex unchanged, but the
                        // current category is still reloaded from its first page.
                        switch (view.getId()) {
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
                        // Back to the first page, so the new category replaces the old list rather
                        // than being appended to it.
                        page = AppConstant.PageFirstIndex;
                        getDataNews(hideIndex);
                    }))
                    .show();
        });
    }

    private void getDataNews(int hideIndex) {
        // The title is set before the early return, so it matches hideIndex even when no request
        // is sent.
        toolbar_title.setText(mTitles[hideIndex]);
        // Only load-more calls are cut short; a first-page request always goes through, so refresh
        // and category change still work after the end was reached. The load-more indicator must
        // be finished here because no response will come.
        if (noMoreData && page != AppConstant.PageFirstIndex) {
            mSmartRefreshLayout.finishLoadMore();
            return;
        }
        // Index 0 maps to "48", index 1 to "9", and any other index to "13"; the initial value is
        // overwritten in every branch.
        String categoryCode = "48";
        if (hideIndex == 0) {
            categoryCode = "48";
        } else if (hideIndex == 1) {
            categoryCode = "9";
        } else {
            categoryCode = "13";
        }
        mPresenter.getNews(categoryCode, page);
    }

    @Override
    public void cbDataNews(BaseResponse<NewsBean> data) {
        // Both indicators are stopped before any check, so a null or failed response still ends
        // the spinner.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // On a null or failed response page is not advanced, so the next load-more asks for the
        // same page again.
        if (data == null) {
            return;
        }
        if (data.isSuccess()) {
            noMoreData = false;
            // A first-page response replaces the list; when rows were already shown, the list is
            // scrolled to the top first.
            if (page == AppConstant.PageFirstIndex) {
                if (dataBeans.size() > 0) {
                    mRecyclerView.scrollToPosition(0);
                }
                dataBeans.clear();
            }
            dataBeans.addAll(data.getData().getList());
            xRecyclerViewAdapter.notifyDataSetChanged();
            // For example, a response for page 3 with 3 pages sets noMoreData; page becomes 4, and
            // the next load-more stops at the check in getDataNews.
            if (page >= data.getData().getPages()) {
                noMoreData = true;
            }
            page++;
            // The empty-state view is toggled only on success, so a failed reload leaves the
            // previous state on screen.
            if (dataBeans.size() > 0) {
                v_no_data.setVisibility(View.GONE);
            } else {
                v_no_data.setVisibility(View.VISIBLE);
            }
        }
    }

}
