/*
 * Shows article categories as a horizontal row of tabs over a vertical list of sections, each
 * section holding a four-column grid of subcategories. Both adapters read the same datas list, so
 * a tab's position equals its section's position. Tapping a tab checks it and scrolls the list to
 * that section while isCanScrollTitle is false. Scrolling the list by hand moves the check to the
 * first visible section through scrollTitleTab. initData asks the presenter for the categories,
 * and articleSortResult fills datas; tapping a subcategory opens ArticleListActivity.
 */
package com.app.huadaxia.mvp.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.ArticleSortBean;
import com.app.huadaxia.di.component.DaggerArticleSortComponent;
import com.app.huadaxia.mvp.contract.ArticleSortContract;
import com.app.huadaxia.mvp.presenter.ArticleSortPresenter;
import com.app.huadaxia.view.uitls.CenterLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ArticleSortActivity extends BaseActivity<ArticleSortPresenter> implements ArticleSortContract.View {

    @BindView(R.id.rvTitle)
    RecyclerView rvTitle;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.toolbar_right_img)
    ImageView rightImg;

    private CommonAdapter<ArticleSortBean> listAdapter, titleAdapter;

    /**
     * Shared by the tab and section adapters; each bean's checked flag drives its tab's highlight.
     */
    private List<ArticleSortBean> datas = new ArrayList<>();
    /**
     * Section last chosen by scrolling; its start value of 0 matches the first tab, which
     * articleSortResult checks.
     */
    private int selectIndex = 0;
    /**
     * False while a tab-triggered scroll runs, so the scroll listener doesn't re-select tabs for
     * every section passed on the way; it is set back to true when the list goes idle.
     */
    private boolean isCanScrollTitle = true;
    private CenterLayoutManager centerLayoutManager;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerArticleSortComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the entry transition; finish applies the matching exit transition.
        overridePendingTransition(R.anim.bottom_in_enter, R.anim.bottom_silent);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initView(Bundle bundle) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_article_sort;
    }

    @Override
    public void initData(Bundle bundle) {
        setTitle("花大侠文章");
        rightImg.setImageResource(R.mipmap.ic_order_search02);
        // throttleFirst ignores repeat taps within one second, so a burst of taps opens one search
        // screen.
        RxView.clicks(rightImg).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            //跳转搜索文章页面
            Intent intent = new Intent(mContext, ArticleSearchActivity.class);
            launchActivity(intent);
        });

        centerLayoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvTitle.setLayoutManager(centerLayoutManager);
        titleAdapter = new CommonAdapter<ArticleSortBean>(this, R.layout.article_sort_title_item_layout, datas) {
            @Override
            protected void convert(ViewHolder holder, ArticleSortBean bean, int position) {
                TextView tvTitleName = holder.getView(R.id.tvTitleName);
                tvTitleName.setText(bean.getCategoryParentName());

                TextPaint tp = tvTitleName.getPaint();
                // Bold text and the indicator are reset first because recycled holders keep the
                // previous bean's styling.
                tp.setFakeBoldText(false);

                View vChecked = holder.getView(R.id.vChecked);
                vChecked.setVisibility(View.INVISIBLE);
                if (bean.isChecked()) {
                    vChecked.setVisibility(View.VISIBLE);
                    tp.setFakeBoldText(true);
                }

                holder.getConvertView().setOnClickListener(v -> {
                    // Clears every flag before checking this tab, then redraws all tabs.
                    datas.forEach(bean1 -> bean1.setChecked(false));
                    bean.setChecked(true);
                    titleAdapter.notifyDataSetChanged();
                    centerLayoutManager.smoothScrollToPosition(rvTitle, new RecyclerView.State(), position);

                    // Tab syncing is turned off before the list scroll starts; the idle state in
                    // the scroll listener turns it back on.
                    isCanScrollTitle = false;
                    rvList.smoothScrollToPosition(position);
                });
            }
        };
        rvTitle.setAdapter(titleAdapter);

        rvList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
                LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Milliseconds per pixel: at 480 dpi this is 0.3125 ms, so a 1000 px jump
                        // takes about 313 ms.
                        return 150f / displayMetrics.densityDpi;
                    }

                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                        // Always returns the distance that brings the item's top edge to the
                        // list's top, ignoring snapPreference, so the chosen section lands at the
                        // top.
                        return boxStart - viewStart;
                    }
                };
                linearSmoothScroller.setTargetPosition(i);
                startSmoothScroll(linearSmoothScroller);
            }
        });
        listAdapter = new CommonAdapter<ArticleSortBean>(this, R.layout.article_list_title_item_layout, datas) {
            @Override
            protected void convert(ViewHolder holder, ArticleSortBean bean, int position) {
                holder.setText(R.id.tvTitle, bean.getCategoryParentName());
                RecyclerView rvItemList = holder.getView(R.id.rvItemList);
                View vBottomView = holder.getView(R.id.vBottomView);
                vBottomView.setVisibility(View.GONE);
                // Only the last section shows the bottom spacer; it is hidden first so recycled
                // rows don't keep it.
                if (position == datas.size() - 1) {
                    vBottomView.setVisibility(View.VISIBLE);
                }

                // A new grid manager and nested adapter are built on every bind, pointing at this
                // bean's categoryInfo list.
                rvItemList.setLayoutManager(new GridLayoutManager(ArticleSortActivity.this, 4));
                CommonAdapter articleListAdapter = new CommonAdapter<ArticleSortBean.ArticleSortItemBean>(ArticleSortActivity.this, R.layout.article_list_sort_item_layout, bean.getCategoryInfo()) {
                    @Override
                    protected void convert(ViewHolder holder, ArticleSortBean.ArticleSortItemBean sortItemBean, int position) {
                        holder.setText(R.id.tvArticleItemName, sortItemBean.getCategoryName());
                        holder.getConvertView().setOnClickListener(v -> {
                            //文章列表
                            Intent intent = new Intent(ArticleSortActivity.this, ArticleListActivity.class);
                            // The list screen receives the subcategory code under articleCode and
                            // its name under str.
                            intent.putExtra("articleCode", sortItemBean.getArticleCategoriesCode());
                            intent.putExtra("str", sortItemBean.getCategoryName());
                            launchActivity(intent);
                        });
                    }
                };
                rvItemList.setAdapter(articleListAdapter);
            }
        };
        rvList.setAdapter(listAdapter);

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Re-enables tab syncing once any scroll, whether tab-driven or manual, has
                // stopped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滑动结束
                    isCanScrollTitle = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll step, so scrollTitleTab returns early unless the first
                // visible section has changed.
                scrollTitleTab();
            }
        });

        mPresenter.getArticleSort();
    }

    private void scrollTitleTab() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvList.getLayoutManager();
        // The first partly visible section decides which tab is highlighted.
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();

        // Skipping unchanged positions avoids a full tab redraw on each pixel of scrolling.
        if (firstItem == selectIndex || !isCanScrollTitle) return;

        selectIndex = firstItem;

        datas.forEach(bean -> bean.setChecked(false));
        datas.get(firstItem).setChecked(true);
        titleAdapter.notifyDataSetChanged();

        // Scrolls the tab row to the new tab through centerLayoutManager.
        centerLayoutManager.smoothScrollToPosition(rvTitle, new RecyclerView.State(), firstItem);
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
    public void finish() {
        super.finish();
        // Placed after super.finish so the bottom exit animation is used for this close.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out_exit);
    }

    @Override
    public void articleSortResult(List<ArticleSortBean> result) {
        // Replaces the shared list and checks the first category, so a tab is highlighted whenever
        // data exists; an empty result leaves both lists empty.
        datas.clear();
        datas.addAll(result);
        if (!datas.isEmpty()) {
            datas.get(0).setChecked(true);
        }
        // Both adapters are notified because they share datas.
        listAdapter.notifyDataSetChanged();
        titleAdapter.notifyDataSetChanged();
    }
}
