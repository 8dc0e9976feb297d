/*
 * Shows a paged, pull-to-refresh list of articles for the article code passed in the intent, with
 * the presenter injected by Dagger. initData builds the adapter and the refresh listeners and
 * requests the first page. articleListResult merges each response into the shared list: a
 * first-page response replaces the list and later pages append to it. The page counter and the
 * noMoreData flag are updated only on success. Tapping a row opens the article in WebViewActivity.
 */
package com.app.huadaxia.mvp.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.app.AppConstant;
import com.app.huadaxia.bean.NewsBean;
import com.app.huadaxia.di.component.DaggerArticleListComponent;
import com.app.huadaxia.mvp.contract.ArticleListContract;
import com.app.huadaxia.mvp.presenter.ArticleListPresenter;
import com.app.huadaxia.mvp.ui.activity.WebViewActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.mvpframe.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多新闻
 */
public class ArticleListActivity extends BaseActivity<ArticleListPresenter> implements ArticleListContract.View {

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.v_no_data)
    View v_no_data;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private CommonAdapter<NewsBean.ListBean> adapter;

    private String code; // 文章code
    private int page = AppConstant.PageFirstIndex; // 分页
    private boolean noMoreData = false; // 是否加载到最后一页

    /**
     * Handed to the adapter when it is built. Afterwards it is only cleared and appended to, never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<NewsBean.ListBean> datas = new ArrayList<>();

    /**
     * initData calls mPresenter, so this injection must already have run by then.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerArticleListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_article_list;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        code = getIntent().getStringExtra("articleCode");
        setTitle(getIntent().getStringExtra("str"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Each row shows the title, time, read count and a rounded image. A tap opens
        // WebViewActivity with the article code, "2" and this screen's current title.
        adapter = new CommonAdapter<NewsBean.ListBean>(this, R.layout.activity_more_news_item, datas) {
            @Override
            protected void convert(ViewHolder holder, NewsBean.ListBean model, final int position) {
                holder.setText(R.id.tvTitle, model.getArticleTitle());
                holder.setText(R.id.tvTime, model.getCreateTime());
                holder.setText(R.id.tvReadNum, String.valueOf(model.getReadNum()));

                // Uses the same failure image as placeholder, error and fallback. The URL first
                // goes through StringUtils.checkImageUrl.
                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                        ImageConfigImpl.builder()
                                .isCircle(false)
                                .imageRadius(5)
                                .placeholder(R.mipmap.ic_placeholder_fail_2)
                                .errorPic(R.mipmap.ic_placeholder_fail_2)
                                .fallback(R.mipmap.ic_placeholder_fail_2)
                                .url(StringUtils.checkImageUrl(model.getUrl()))
                                .imageView((ImageView) holder.getView(R.id.ivPic))
                                .build());

                holder.getConvertView().setOnClickListener(view ->
                        WebViewActivity.openPage(mContext,model.getArticleCode(), "2",ArticleListActivity.this.getTitle().toString())
                );
            }
        };
        mRecyclerView.setAdapter(adapter);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Skips the request only when the last page has been reached and the counter is
                // past the first page. finishLoadMore still stops the footer spinner.
                if (noMoreData && page != AppConstant.PageFirstIndex) {
                    mSmartRefreshLayout.finishLoadMore();
                    return;
                }
                mPresenter.getArticleList(code, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to the first page makes the next response clear the list.
                page = AppConstant.PageFirstIndex;
                mPresenter.getArticleList(code, page);
            }
        });

        mPresenter.getArticleList(code, page);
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
     * Both indicators are stopped before any checks, so they never keep spinning. A null or failed
     * response leaves the list, page and noMoreData unchanged, so the next load-more requests the
     * same page again. A success always clears noMoreData first, so a refresh re-enables paging.
     */
    @Override
    public void articleListResult(BaseResponse<NewsBean> baseResponse) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if(baseResponse == null){
            return;
        }
        if (baseResponse.isSuccess()) {
            noMoreData = false;
            if (page == AppConstant.PageFirstIndex) {
                // Scrolls to the top only when old rows exist, before they are cleared.
                if(datas.size() > 0){
                    mRecyclerView.scrollToPosition(0);
                }
                datas.clear();
            }
            datas.addAll(baseResponse.getData().getList());
            adapter.notifyDataSetChanged();
            // The last page is reached when page equals or exceeds the server's page count. For
            // example, with getPages() of 3, loading page 3 sets noMoreData.
            if (page >= baseResponse.getData().getPages()) {
                noMoreData = true;
            }
            // Advances only after a successful response, so page always holds the next page to
            // request.
            page++;

            // The empty-state view shows exactly when the merged list has no rows.
            if(datas.size()> 0 ){
                v_no_data.setVisibility(View.GONE);
            }else{
                v_no_data.setVisibility(View.VISIBLE);
            }
        }

    }
}
