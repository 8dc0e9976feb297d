/*
 * Shows a shop's order pictures in a two-column paged grid, where each cell has a thumbnail, a
 * full-screen image viewer and two counter buttons. initData builds the adapter over dataBeans,
 * wires pull-to-refresh and load-more to getQueryData, and makes the first request. The presenter
 * answers through cbDataShopFrontInfoImg, which fills or appends the list and advances page. Taps
 * on the counter buttons reach the presenter only when a user is logged in, and cbDataBase writes
 * the returned counts back into that row. getQueryData and the list callback share page and
 * noMoreData, which decide when requests stop.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.app.AppConstant;
import com.app.huadaxia.bean.ShopFabulousBean;
import com.app.huadaxia.bean.ShopFrontInfoImgBean;
import com.app.huadaxia.di.component.DaggerStoreDetailInfoImgsComponent;
import com.app.huadaxia.mvp.contract.StoreDetailInfoImgsContract;
import com.app.huadaxia.mvp.presenter.StoreDetailInfoImgsPresenter;
import com.app.huadaxia.mvp.ui.activity.LoginActivity;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailInfoImgsActivity extends BaseActivity<StoreDetailInfoImgsPresenter> implements StoreDetailInfoImgsContract.View {

    /**
     * Shop identifier read from the "str" intent extra and sent with every picture list request.
     */
    private String shopCode;
    @BindView(R.id.v_no_data)
    View v_no_data;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStoreDetailInfoImgsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_store_detail_info_imgs; //布局id
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        shopCode = getIntent().getStringExtra("str");

        setOnClick();
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter is built over the shared dataBeans list, so rows show whatever the callbacks
        // add to it, clear from it or patch in it.
        xRecyclerViewAdapter = new CommonAdapter<ShopFrontInfoImgBean.ListBean>(this, R.layout.activity_store_detail_info_imgs_item, dataBeans) {

            @Override
            protected void convert(ViewHolder holder, ShopFrontInfoImgBean.ListBean bean, int posision) {
                holder.setText(R.id.tvZan, "赞(" + bean.getAddOrderFabulous() + ")");
                holder.setText(R.id.tvCai, "踩(" + bean.getSubOrderFabulous() + ")");
                // The picture field holds comma-separated URLs: the first one becomes the
                // thumbnail, and all of them go into the viewer.
                String[] s = bean.getReturnFlowerPicture().split(",");
                if (s.length > 0) {
                    holder.getView(R.id.ivPic).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<Object> list = new ArrayList<>();
                            for (int i = 0; i < s.length; i++) {
                                list.add(s[i]);
                            }
                            // Opens the viewer at index 0 over every URL of this row. The
                            // source-view listener points back to the same thumbnail whichever
                            // picture is shown.
                            new XPopup.Builder(holder.itemView.getContext())
                                    .asImageViewer((ImageView) holder.getView(R.id.ivPic), 0, list, false, false, -1, -1, -1, false, Color.rgb(0, 0, 0), new OnSrcViewUpdateListener() {
                                        @Override
                                        public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                            popupView.updateSrcView((ImageView) holder.getView(R.id.ivPic));
                                        }
                                    }, new EditGoodsImgNumActivity.ImageLoader(), null)
                                    .show();
                        }
                    });
                    // Only the first URL is loaded into the cell, with corner radius 5 and no
                    // circle crop.
                    ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                            ImageConfigImpl
                                    .builder()
                                    .isCircle(false)
                                    .imageRadius(5)
                                    .url(StringUtils.checkImageUrl(s[0]))
                                    .imageView((ImageView) holder.getView(R.id.ivPic))
                                    .build());
                }
                // Without a logged-in user, the tap opens LoginActivity instead of calling the
                // presenter. This button sends "1" and the other sends "0", which is the only
                // difference between the two requests. posision lets cbDataBase find the row
                // later.
                holder.setOnClickListener(R.id.vZan, view -> {
                    if (AppLifecyclesImpl.loginBean == null) {
                        launchActivity(new Intent(mContext, LoginActivity.class));
                        return;
                    }
                    mPresenter.updateShopFabulous(bean.getOrderCode(), "1", posision);
                });
                holder.setOnClickListener(R.id.vCai, view -> {
                    if (AppLifecyclesImpl.loginBean == null) {
                        launchActivity(new Intent(mContext, LoginActivity.class));
                        return;
                    }
                    mPresenter.updateShopFabulous(bean.getOrderCode(), "0", posision);
                });
            }
        };
        mRecyclerView.setAdapter(xRecyclerViewAdapter);
        // Pull-down restarts from the first page; pull-up asks for the next one.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getQueryData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getQueryData(true);
            }
        });
        // The first load runs as a refresh, so page starts at the first index.
        getQueryData(true);
    }

    /**
     * Backing list shared with the adapter; it is cleared only when a first-page response arrives.
     */
    List<ShopFrontInfoImgBean.ListBean> dataBeans = new ArrayList<>();
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    CommonAdapter<ShopFrontInfoImgBean.ListBean> xRecyclerViewAdapter;

    /**
     * Next page to request; refreshes reset it, and each successful response increments it.
     */
    private int page = AppConstant.PageFirstIndex;
    /**
     * Set once the server's page count is reached; a refresh request alone does not clear it, only
     * the next successful response does.
     */
    private boolean noMoreData = false;

    /**
     * A load-more after the last page ends the indicators and shows the message without sending a
     * request. A refresh resets page but leaves the old rows in place until the response arrives.
     */
    private void getQueryData(boolean isFlash) {
        if (!isFlash && noMoreData) {
            showMessage("暂无更多数据");
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
            return;
        }
        if (isFlash) {
            page = AppConstant.PageFirstIndex;
        }
        mPresenter.qryOrderPictureList(shopCode, page);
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

    }

    @Override
    public void cbDataShopFrontInfoImg(BaseResponse<ShopFrontInfoImgBean> res) {
        // Both indicators are stopped first, so they end even when the response is null or failed.
        // A failed response leaves the list and page unchanged.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (res == null) {
            return;
        }
        if (res.isSuccess()) {
            noMoreData = false;
            // A first-page response replaces the list and scrolls to the top only when rows were
            // already showing.
            if (page == AppConstant.PageFirstIndex) {
                if (dataBeans.size() > 0) {
                    mRecyclerView.scrollToPosition(0);
                }
                dataBeans.clear();
            }
            dataBeans.addAll(res.getData().getList());
            xRecyclerViewAdapter.notifyDataSetChanged();
            // Example: with 3 pages reported, the response for page 3 sets noMoreData and moves
            // page to 4, so the next load-more stops inside getQueryData.
            if (page >= res.getData().getPages()) {
                noMoreData = true;
                showMessage("暂无更多数据");
            }
            page++;

            // The empty view follows the list size after every successful response.
            if (dataBeans.size() > 0) {
                v_no_data.setVisibility(View.GONE);
            } else {
                v_no_data.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void cbDataBase(int posision, ShopFabulousBean resp) {
        // Overwrites both counts with the server's values for the tapped row, then redraws only
        // that row. The position is the one captured when the row was bound.
        dataBeans.get(posision).setAddOrderFabulous(resp.getAddOrderFabulous());
        dataBeans.get(posision).setSubOrderFabulous(resp.getSubOrderFabulous());
        xRecyclerViewAdapter.notifyItemChanged(posision);
    }


}
