/*
 * Searches articles by title and shows the matches in a paged, pull-to-refresh list. The search
 * button and pull-to-refresh both reset page to the first index, store the trimmed key and ask the
 * presenter for that page, while load-more asks for the current page with the stored key. The
 * presenter answers through articleListResult, which replaces or appends to datas, advances page
 * and sets noMoreData once the last reported page has arrived. Tapping a row opens the article in
 * WebViewActivity.
 */
package com.app.huadaxia.mvp.ui.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.app.AppConstant;
import com.app.huadaxia.bean.NewsBean;
import com.app.huadaxia.di.component.DaggerArticleSearchComponent;
import com.app.huadaxia.mvp.contract.ArticleSearchContract;
import com.app.huadaxia.mvp.presenter.ArticleSearchPresenter;
import com.app.huadaxia.mvp.ui.activity.WebViewActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.mvpframe.utils.StringUtils;
import com.solnevel.xlibs.util.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ArticleSearchActivity extends BaseActivity<ArticleSearchPresenter> implements ArticleSearchContract.View {
    @BindView(R.id.etSearchKey)
    EditText etSearchKey;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.v_no_data)
    View v_no_data;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private CommonAdapter<NewsBean.ListBean> adapter;
    /**
     * Next page to request: set to the first index on refresh or search, and incremented after
     * each successful result.
     */
    private int page;
    /**
     * Becomes true when the page just received is at or past the reported page count, and then
     * blocks further load-more requests.
     */
    private boolean noMoreData=false;
    /**
     * Backs the adapter directly, so every change here needs notifyDataSetChanged.
     */
    private List<NewsBean.ListBean> datas=new ArrayList<>();
    /**
     * The key of the last search or refresh. Load-more asks for its next page.
     */
    private String searchKey = "";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerArticleSearchComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle bundle) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        return R.layout.activity_article_search;
    }

    @Override
    public void initData(Bundle bundle) {
        // The empty placeholder stays visible until a successful result brings at least one row.
        v_no_data.setVisibility(View.VISIBLE);
        etSearchKey.setHint("搜索文章标题");

        tvSearch.setTextColor(Color.parseColor("#e84a56"));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<NewsBean.ListBean>(this, R.layout.activity_more_news_item, datas) {
            @Override
            protected void convert(ViewHolder holder, NewsBean.ListBean firmanetsBean, int position) {
                holder.setText(R.id.tvTitle,firmanetsBean.getArticleTitle());
                holder.setText(R.id.tvTime,firmanetsBean.getCreateTime());
                holder.setText(R.id.tvReadNum, String.valueOf(firmanetsBean.getReadNum()));
                // Loads a rounded, non-circular thumbnail, using the same failure image as
                // placeholder, error and fallback, after passing the url through checkImageUrl.
                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
                        .builder()
                        .isCircle(false)
                        .imageRadius(5)
                        .placeholder(R.mipmap.ic_placeholder_fail_2)
                        .errorPic(R.mipmap.ic_placeholder_fail_2)
                        .fallback(R.mipmap.ic_placeholder_fail_2)
                        .url(StringUtils.checkImageUrl(firmanetsBean.getUrl()))
                        .imageView((ImageView)holder.getView(R.id.ivPic))
                        .build());

                holder.getConvertView().setOnClickListener(view -> {
                    WebViewActivity.openPage(mContext,firmanetsBean.getArticleCode(),"2");
                });
            }
        };

        mRecyclerView.setAdapter(adapter);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page check still lets a load-more through right after a refresh or search
                // has reset page, even if the previous query had run out of pages.
                if (noMoreData && page != AppConstant.PageFirstIndex) {
                    mSmartRefreshLayout.finishLoadMore();
                    return;
                }
                // Uses searchKey rather than the box's current text, so editing the box without
                // searching doesn't change which query the next page belongs to.
                mPresenter.getArticleList(searchKey,page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = AppConstant.PageFirstIndex;
                // Unlike the search button, refresh accepts an empty key.
                searchKey = etSearchKey.getText().toString().trim();
                mPresenter.getArticleList(searchKey,page);
            }
        });


        // throttleFirst drops further taps within one second of an accepted one, so a double tap
        // sends one request.
        RxView.clicks(tvSearch).throttleFirst(1,TimeUnit.SECONDS).subscribe(unit->{
            // A blank key only shows a toast and leaves page and searchKey untouched.
            if (StringUtil.isNotEmpty(etSearchKey.getText().toString().trim())){
                page = AppConstant.PageFirstIndex;
                searchKey = etSearchKey.getText().toString().trim();
                mPresenter.getArticleList(searchKey,page);
            }else{
                ToastUtils.show("请输入文章标题");
            }
        });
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
    public void articleListResult(BaseResponse<NewsBean> result) {
        // Both indicators are stopped before the null check, so the spinner ends even when the
        // response is null or unsuccessful; a failed response leaves the list and page as they
        // were.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();

        if (result == null) return;
        if (result.isSuccess()) {
            noMoreData=false;
            // A first-page result replaces the list: it scrolls to the top while old rows exist,
            // then clears them before appending.
            if (page == AppConstant.PageFirstIndex) {
                if (datas.size() > 0){
                    mRecyclerView.scrollToPosition(0);
                }
                datas.clear();
            }
            datas.addAll(result.getData().getList());
            adapter.notifyDataSetChanged();

            // Example: with the first index at 1 and 3 pages reported, the results for pages 1 and
            // 2 move page to 2 and 3. The page 3 result sets noMoreData and page becomes 4, so
            // later load-more calls stop at onLoadMore's check.
            if (page >= result.getData().getPages()) {
                noMoreData = true;
            }
            page++;
            if (datas.size()>0){
                v_no_data.setVisibility(View.GONE);
            }else{
                v_no_data.setVisibility(View.VISIBLE);
            }
        }
    }
}
