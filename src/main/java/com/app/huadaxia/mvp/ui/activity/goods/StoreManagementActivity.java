/*
 * Shows a store management screen with a vertical list of banner images and a three-column grid of
 * service labels that can each be checked. The lists `bannerData` and `labels` are handed to their
 * adapters by reference, so changing them and calling `notifyDataSetChanged` redraws the screen. A
 * label's check state lives in its `ServiceLabel` object, not in the row's checkbox. The label-row
 * taps and the select-all row both write those flags and then redraw the whole grid.
 * `setupActivityComponent` supplies the presenter, and `initData` uses the bound view fields, so
 * the views must be bound before it runs.
 */
package com.app.huadaxia.mvp.ui.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.di.component.DaggerStoreManagementComponent;
import com.app.huadaxia.mvp.contract.StoreManagementContract;
import com.app.huadaxia.mvp.presenter.StoreManagementPresenter;
import com.coorchice.library.SuperTextView;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.mvpframe.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 店铺管理
 */
public class StoreManagementActivity extends BaseActivity<StoreManagementPresenter> implements StoreManagementContract.View {
    @BindView(R.id.toolbar_right)
    TextView toolbar_right; // 保存

    @BindView(R.id.rvBanner)
    RecyclerView rvBanner; // 商户背景图

    @BindView(R.id.stvAddBanner)
    SuperTextView stvAddBanner; // 添加店铺背景图

    @BindView(R.id.vSetLabel)
    View vSetLabel; // 设置服务标签

    @BindView(R.id.vCheckAll)
    View vCheckAll; // 全选

    @BindView(R.id.cbAllChecked)
    CheckBox cbAllChecked; // 全选

    @BindView(R.id.rvServiceLabel)
    RecyclerView rvServiceLabel; // 服务标签

    @BindView(R.id.etPurchaseMemo)
    EditText etPurchaseMemo; // 采购备忘录

    /**
     * Starts empty, so the label grid has no rows until entries are added here; the adapter reads
     * this same list object.
     */
    private List<ServiceLabel> labels = new ArrayList<>();
    /**
     * Starts empty and is read directly by `xBannerAdapter`, so the banner list shows nothing
     * until entries are added.
     */
    private List<BannerData> bannerData = new ArrayList<>();

    private CommonAdapter<BannerData> xBannerAdapter;
    private CommonAdapter<ServiceLabel> xLabelAdapter;

    /**
     * Builds the Dagger component from the app component and this view, and injects the presenter
     * into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStoreManagementComponent.builder().appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Only names the layout; inflating it is left to the base class.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_store_management;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        toolbar_right.setText("保存");

        // The select-all listener reads `xLabelAdapter` when a click arrives, not when it is
        // registered, so registering it before the adapter is created below is fine.
        setOnClick();

        rvBanner.setLayoutManager(new LinearLayoutManager(this));
        xBannerAdapter = new CommonAdapter<BannerData>(this, R.layout.shop_banner_setting_item_layout, bannerData) {
            @Override
            protected void convert(ViewHolder holder, BannerData data, int position) {
                // Each banner goes through `checkImageUrl` before loading and is drawn with a
                // corner radius of 10 into the row's image view.
                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                        ImageConfigImpl
                                .builder()
                                .url(StringUtils.checkImageUrl(data.getImageUrl()))
                                .imageRadius(10)
                                .imageView(holder.getView(R.id.ivShopBanner))
                                .build());

            }
        };
        rvBanner.setAdapter(xBannerAdapter);

        // Three columns per row, so for example 7 labels fill 3 rows, the last holding one label.
        rvServiceLabel.setLayoutManager(new GridLayoutManager(this, 3));
        xLabelAdapter = new CommonAdapter<ServiceLabel>(this, R.layout.service_label_item_layout, labels) {
            @Override
            protected void convert(ViewHolder viewHolder, ServiceLabel item, int position) {
                viewHolder.setText(R.id.tvLabelName, item.getLabelName());
                CheckBox cbLabelStatus = viewHolder.getView(R.id.cbLabelStatus);
                cbLabelStatus.setChecked(item.isChecked());
                // A new listener is set on each bind and captures this position's item; it flips
                // the model flag and rebinds every row, so the checkbox state survives recycling.
                viewHolder.getView(R.id.vCheckLabel).setOnClickListener(view -> {
                    item.setChecked(!item.isChecked());
                    xLabelAdapter.notifyDataSetChanged();
                });
            }
        };

        rvServiceLabel.setAdapter(xLabelAdapter);

    }

    private void setOnClick() {
        // `throttleFirst` lets the first click through and drops any further clicks within the
        // next second.
        RxView.clicks(toolbar_right).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {

        });
        RxView.clicks(stvAddBanner).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {

        });
        RxView.clicks(vSetLabel).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {

        });
        // Flips the select-all box first, then copies its new value into every label, overriding
        // individual choices; with no labels only the box changes.
        vCheckAll.setOnClickListener(view -> {
            cbAllChecked.setChecked(!cbAllChecked.isChecked());
            labels.forEach(item -> item.setChecked(cbAllChecked.isChecked()));
            xLabelAdapter.notifyDataSetChanged();
        });
    }



    @Override
    public void showLoading() {
        // Loading UI is handled by the shared `CommonUtils` helper, not by this activity.
        CommonUtils.showAppLoading(this);
    }

    @Override
    public void hideLoading() {
        CommonUtils.hideAppLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws before any start is attempted.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * 服务标签
     */
    @Data
    @Accessors(chain = true)
    class ServiceLabel {
        private boolean isChecked; // 是否选中
        private String labelName; // 标签名称
        private Integer labelFlag; // 标签标识
    }

    /**
     * 商户背景图
     */
    @Data
    @Accessors(chain = true)
    class BannerData {
        private String imageUrl; // 图片链接
        private String linkUrl; // 点击后跳转链接
    }
}
