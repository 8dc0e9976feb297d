/*
 * Shows a seller's goods in a checkable list and handles selection, status switching and batch
 * actions from the views bound below. Dagger injection supplies the presenter, initView styles the
 * status bar and returns the layout, and initData registers click handlers and attaches the list
 * adapter to the shared datas list. The adapter, the check-all handler and the batch buttons all
 * read and write the checked flag on the same Goods objects. Each of them redraws the rows with
 * notifyDataSetChanged after a change. The status picker keeps mSpinner as the options offered
 * besides the one shown in tvSpinner.
 */
package com.app.huadaxia.mvp.ui.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.Goods;
import com.app.huadaxia.di.component.DaggerGoodsManagerComponent;
import com.app.huadaxia.mvp.contract.GoodsManagerContract;
import com.app.huadaxia.mvp.presenter.GoodsManagerPresenter;
import com.app.huadaxia.view.PopupMaxFiveAttach;
import com.app.huadaxia.view.PopupModifyPrice;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.mvpframe.utils.StringUtils;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * ================================================
 * 商品管理
 * ================================================
 */
public class GoodsManagerActivity extends BaseActivity<GoodsManagerPresenter> implements GoodsManagerContract.View {
    /**
     * The view binding class fills these fields from the layout by id, and binding throws if any
     * of them is missing.
     */
    @BindView(R.id.toolbar_right)
    TextView toolbar_right;
    @BindView(R.id.tvSpinner)
    TextView tvSpinner;
    @BindView(R.id.tvNew)
    TextView tvNew;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvSales)
    TextView tvSales;
    @BindView(R.id.tvNumberOfVisitors)
    TextView tvNumberOfVisitors;
    @BindView(R.id.mRv)
    RecyclerView mRv;
    @BindView(R.id.cbAll)
    CheckBox cbAll;
    @BindView(R.id.vCheckAll)
    View vCheckAll;
    @BindView(R.id.tvBatchOffTheShelf)
    TextView tvBatchOffTheShelf;
    @BindView(R.id.tvBatchModify)
    TextView tvBatchModify;
    /**
     * Adapter over datas; it is created in initData and used by the check-all handler to redraw
     * the rows.
     */
    private CommonAdapter<Goods> xDataAdapter;
    /**
     * 新品发布 TextView文字状态
     */
    private int screenNew = 0;
    /**
     * 商品价格 TextView文字状态
     */
    private int screenPrice = 0;
    /**
     * 商品销量 TextView文字状态
     */
    private int screenSales = 0;
    /**
     * 访客数 TextView文字状态
     */
    private int screenVisitors = 0;

    /**
     * Options offered by the tvSpinner popup; it starts with two entries, and after each pick it
     * holds every status except the one just shown.
     */
    private List<String> mSpinner = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and this view, then injects this
        // activity, which sets its presenter through the members injector.
        DaggerGoodsManagerComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Makes the status bar white with dark icons so the icons stay readable, then returns the
        // layout resource to inflate.
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_goods_manager;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar_right.setText("新品发布");
        // Seeds the picker list; refreshSpinner later rebuilds it from all three statuses.
        mSpinner.add("审核中");
        mSpinner.add("已下架");

        // Handlers are registered before xDataAdapter exists; the check-all handler reads it only
        // when clicked, after this method has finished.
        setOnClick();

        mRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps a reference to datas, so the rows change only when that list changes
        // and a notify call follows.
        xDataAdapter = new CommonAdapter<Goods>(mContext, R.layout.goods_list_item_layout, datas) {

            @Override
            protected void convert(ViewHolder holder, Goods item, int position) {
                holder.setText(R.id.tvGoodsName, item.getShopName());
                holder.setText(R.id.tvGoodsInfo, item.getContext());
                holder.setText(R.id.tvPrice, item.getPrice());
                holder.setText(R.id.tvGoodsSales, item.getSales());
                holder.setText(R.id.tvTransferOrderPrice, item.getTransferOrderPrice());
                holder.setText(R.id.tvReceivingOrdersPrice, item.getReceivingOrdersPrice());
                // The URL goes through checkImageUrl before loading, and the same placeholder
                // image covers loading, a fallback and a load error.
                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl.builder()
                        .url(StringUtils.checkImageUrl(item.getGoodsUrl()))
                        .fallback(R.mipmap.ic_placeholder_fail_2)
                        .imageRadius(10)
                        .isCircle(true)
                        .placeholder(R.mipmap.ic_placeholder_fail_2)
                        .errorPic(R.mipmap.ic_placeholder_fail_2)
                        .imageView(holder.getView(R.id.ivGoodsImg))
                        .build());

                CheckBox checkBox = holder.getView(R.id.cbChecked);
                TextView tvEdit = holder.getView(R.id.tvEdit);
                TextView tvDelete = holder.getView(R.id.tvDelete);
                TextView tvOffTheShelf = holder.getView(R.id.tvOffTheShelf);
                View vGoodsSales = holder.getView(R.id.vGoodsSales);
                View vOtherPrice = holder.getView(R.id.vOtherPrice);

                // Rows are recycled, so visibility and checked state are set on every bind instead
                // of keeping whatever a previous item left.
                vGoodsSales.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.VISIBLE);
                vOtherPrice.setVisibility(View.VISIBLE);
                tvEdit.setVisibility(View.VISIBLE);
                if (item.isChecked()) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }

                tvEdit.setOnClickListener(v -> {

                });

                tvDelete.setOnClickListener(v -> {

                });
                tvOffTheShelf.setOnClickListener(v -> {

                });
                // Tapping a row sets the item's flag to the opposite of what its checkbox shows,
                // then rebinds all rows; a row showing checked comes back unchecked on the next
                // bind.
                holder.getConvertView().setOnClickListener(v -> {
                    item.setChecked(!checkBox.isChecked());
                    notifyDataSetChanged();
                });
            }
        };
        mRv.setAdapter(xDataAdapter);
    }

    /**
     * Rebuilds the options from all three statuses and removes the one just picked, so the popup
     * offers only the others; picking 已下架 leaves 出售中 and 审核中. The picked text is then shown in
     * tvSpinner.
     */
    private void refreshSpinner(String text) {
        mSpinner.clear();
        mSpinner.add("出售中");
        mSpinner.add("审核中");
        mSpinner.add("已下架");
        mSpinner.remove(text);
        tvSpinner.setText(text);
    }

    /**
     * Goods shown in the list, shared with the adapter; their checked flags are the selection that
     * the batch actions test.
     */
    private List<Goods> datas = new ArrayList<>();

    private void setOnClick() {
        // Every handler here uses throttleFirst, so only the first click in each one-second window
        // is handled; a double tap 300 ms apart fires once.
        RxView
                .clicks(toolbar_right)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {

                });
        RxView.clicks(tvSpinner)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // A new popup is built on each click and destroyed on dismiss, so it always
                    // lists the current mSpinner contents; the clicked row's text becomes the new
                    // status.
                    new XPopup.Builder(mContext)
                            .isDestroyOnDismiss(true)
                            .atView(tvSpinner)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                            .hasShadowBg(true)
                            .asCustom(new PopupMaxFiveAttach(mContext, -1, mSpinner.toArray(new String[mSpinner.size()]), v -> {
                                refreshSpinner(((TextView) v).getText().toString());
                            }))
                            .show();
                });

        RxView.clicks(tvNew)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {

                });
        RxView.clicks(tvPrice)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {

                });
        RxView.clicks(tvSales)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {

                });
        RxView.clicks(tvNumberOfVisitors)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {

                });


        RxView.clicks(vCheckAll)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // Decides from cbAll's state before the toggle: if it is checked, every item
                    // is cleared and cbAll turns off, otherwise every item is checked and cbAll
                    // turns on.
                    if (cbAll.isChecked()) {
                        datas.forEach(item -> {
                            item.setChecked(false);
                        });
                    } else {
                        datas.forEach(item -> {
                            item.setChecked(true);
                        });
                    }
                    cbAll.setChecked(!cbAll.isChecked());
                    xDataAdapter.notifyDataSetChanged();
                });
        RxView.clicks(tvBatchOffTheShelf)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // noneMatch is also true for an empty list, so with no goods loaded the prompt
                    // appears as if nothing were selected.
                    if (datas.stream().noneMatch(Goods::isChecked)) {
                        showMessage("请先选择需要下架的商品");
                        return;
                    }

                });
        RxView.clicks(tvBatchModify)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    if (datas.stream().noneMatch(Goods::isChecked)) {
                        showMessage("请先选择需要修改的商品");
                        return;
                    }
                    // Reached only when at least one item is checked; the price popup reports back
                    // through onResult or onCancel.
                    new XPopup.Builder(mContext)
                            .isDestroyOnDismiss(true)
                            .asCustom(new PopupModifyPrice(mContext, new OnResultCallbackListener<PopupModifyPrice.Result>() {
                                @Override
                                public void onResult(List<PopupModifyPrice.Result> result) {

                                }

                                @Override
                                public void onCancel() {

                                }
                            })).show();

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
        // Throws on a null message before it can reach the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Same null check, then hands the start of the activity to ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

}
