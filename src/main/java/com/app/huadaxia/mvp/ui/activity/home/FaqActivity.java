/*
 * Shows a paged list of articles for one of four question categories, picked from a drop-down
 * under the title bar. initData builds the adapter, wires pull-to-refresh and load-more, and makes
 * the first request through getDataNews. The presenter answers through cbDataNews, which fills
 * dataBeans and advances page. The fields hideIndex, page and noMoreData are the shared paging
 * state. A category switch or a refresh resets page to the first index before requesting, while
 * load-more reuses the current page, so the server's page count decides when requests stop.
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
import com.app.huadaxia.di.component.DaggerFaqComponent;
import com.app.huadaxia.mvp.contract.FaqContract;
import com.app.huadaxia.mvp.presenter.FaqPresenter;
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

public class FaqActivity extends BaseActivity<FaqPresenter> implements FaqContract.View {
    /**
     * Adapter over dataBeans. It holds that same list, so cbDataNews edits dataBeans in place and
     * calls notifyDataSetChanged instead of replacing the list.
     */
    CommonAdapter<NewsBean.ListBean> xRecyclerViewAdapter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.v_no_data)
    View v_no_data;
    @BindView(R.id.vTitle)
    View vTitle;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    /**
     * Index into mTitles of the category being shown. getDataNews maps 0, 1 and 2 to request codes
     * "20", "21" and "22", and any other value to "49".
     */
    private int hideIndex = 0;
    private String[] mTitles = {"会员类", "订单类", "财务类", "投诉类"};

    /**
     * Backing list of the adapter. A first-page response clears it and later pages append to it.
     */
    List<NewsBean.ListBean> dataBeans = new ArrayList<>();
    /**
     * Next page to request. cbDataNews increments it only after a successful response, so a failed
     * request repeats the same page.
     */
    private int page = AppConstant.PageFirstIndex;
    /**
     * Set when the page just loaded reached the server's page count. It blocks load-more requests
     * until a first-page request succeeds.
     */
    private boolean noMoreData = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFaqComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(false)
                .init();
        return R.layout.activity_faq;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setOnClick();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows title, time, read count and a rounded image. Tapping the row opens the
        // article by its code in WebViewActivity.
        xRecyclerViewAdapter = new CommonAdapter<NewsBean.ListBean>(this, R.layout.activity_more_news_item, dataBeans) {
            @Override
            protected void convert(ViewHolder holder, NewsBean.ListBean bean, int position) {
                //标题
                holder.setText(R.id.tvTitle, bean.getArticleTitle());
                holder.setText(R.id.tvTime, bean.getCreateTime());
                holder.setText(R.id.tvReadNum, String.valueOf(bean.getReadNum()));
                //图片
                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                        ImageConfigImpl
                                .builder()
                                .isCircle(false)
                                .imageRadius(5)
                                .placeholder(R.mipmap.ic_placeholder_fail_2)
                                .errorPic(R.mipmap.ic_placeholder_fail_2)
                                .fallback(R.mipmap.ic_placeholder_fail_2)
                                .url(StringUtils.checkImageUrl(bean.getUrl()))
                                .imageView(((ImageView) holder.getView(R.id.ivPic)))
                                .build());
                //跳转
                holder.getConvertView().setOnClickListener(view -> {
                    WebViewActivity.openPage(mContext, bean.getArticleCode(), "2");
                });
            }
        };
        mRecyclerView.setAdapter(xRecyclerViewAdapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps page as the last success left it, so it asks for the following
                // page. Once noMoreData is set, getDataNews ends the load-more without sending a
                // request.
                getDataNews(hideIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page lets the request pass the noMoreData check and makes cbDataNews
                // clear the old rows.
                page = AppConstant.PageFirstIndex;
                getDataNews(hideIndex);
            }
        });

        // The first request uses hideIndex 0, so the screen opens on the first category.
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
        // throttleFirst drops further taps within one second, so a double tap cannot stack two
        // popups.
        RxView.clicks(vTitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    XPopup.Builder builder = new XPopup.Builder(mContext);
                    // offsetY places the popup below the title bar: one common item height plus
                    // the status bar height.
                    builder.isDestroyOnDismiss(true)
                            .isCenterHorizontal(true)
                            .offsetY((int) getResources().getDimension(R.dimen.common_item_height) + XStatusBar.getStatusBarHeight(mContext));
                    // The popup gets the current index and the titles. Its click callback maps the
                    // row views v0 to v3 to indexes 0 to 3.
                    PopupMaxFiveRows customPopup = new PopupMaxFiveRows(mContext, hideIndex, mTitles,
                            v -> {
                                switch (v.getId()) {
                                    case R.id.v0:
                                        hideIndex = 0;
                                        break;
                                    case R.id.v1:
                                        hideIndex = 1;
                                        break;
                                    case R.id.v2:
                                        hideIndex = 2;
                                        break;
                                    case R.id.v3:
                                        hideIndex = 3;
                                        break;
                                    // Any other view id keeps the previous index, but the list is
                                    // still reloaded from the first page.
                                    default:
                                        break;
                                }
                                // Switching category restarts at the first page. This also lifts
                                // noMoreData's effect, because the check in getDataNews only
                                // applies away from the first page.
                                page = AppConstant.PageFirstIndex;
                                getDataNews(hideIndex);
                            });
                    builder.asCustom(customPopup).show();
                });
    }

    private void getDataNews(int hideIndex) {
        // The title is updated before the noMoreData check, so it changes even when no request is
        // sent.
        toolbar_title.setText(mTitles[hideIndex]);
        // Example: a response reports 3 pages and page 3 loads, so noMoreData becomes true and
        // page becomes 4. A further load-more stops here. A refresh or category switch puts page
        // back at the first index and still requests.
        if (noMoreData && page != AppConstant.PageFirstIndex) {
            mSmartRefreshLayout.finishLoadMore();
            return;
        }
        mPresenter.getNews(hideIndex == 0 ? "20" : hideIndex == 1 ? "21" : hideIndex == 2 ? "22" : "49", page);
    }

    /**
     * ! 【20 会员类】 【21 订单类】 【22 财务类】 【49 投诉类】
     * 新闻资讯列表
     *
     * @param dataBaseResponse
     */
    @Override
    public void cbDataNews(BaseResponse<NewsBean> dataBaseResponse) {

        // Both indicators are finished first, so the refresh header or load-more footer stops even
        // when the response is null or unsuccessful.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();

        if (dataBaseResponse == null) {
            return;
        }
        if (dataBaseResponse.isSuccess()) {
            noMoreData = false;
            // On a first-page result the list scrolls to the top before the old rows are dropped,
            // so a new category or a refresh starts at its first item.
            if (page == AppConstant.PageFirstIndex) {
                if (dataBeans.size() > 0) {
                    mRecyclerView.scrollToPosition(0);
                }
                dataBeans.clear();
            }
            // Relies on getData() and its list being present whenever isSuccess() is true.
            dataBeans.addAll(dataBaseResponse.getData().getList());
            xRecyclerViewAdapter.notifyDataSetChanged();
            // Compares the page just loaded with the total page count. page is incremented
            // afterwards, so noMoreData reflects the page that was loaded.
            if (page >= dataBaseResponse.getData().getPages()) {
                noMoreData = true;
            }

            page++;
            // The empty view is toggled only after a successful response. On failure the previous
            // visibility stays.
            if (dataBeans.size() > 0) {
                v_no_data.setVisibility(View.GONE);
            } else {
                v_no_data.setVisibility(View.VISIBLE);
            }
        }

    }


}
