/*
 * Shows a product library screen with a horizontal row of category names above a vertical list of
 * goods. Dagger injection supplies the presenter, initView styles the status bar and returns the
 * layout, and initData fills the categories, registers click handlers and attaches both adapters.
 * Each adapter keeps a reference to its own list field, types or datas, so those lists decide what
 * the rows show. Categories are instances of the nested ProductType class, created in
 * initTypeData.
 */
package com.app.huadaxia.mvp.ui.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.Goods;
import com.app.huadaxia.di.component.DaggerHdxProductLibraryComponent;
import com.app.huadaxia.mvp.contract.HdxProductLibraryContract;
import com.app.huadaxia.mvp.presenter.HdxProductLibraryPresenter;
import com.gyf.immersionbar.ImmersionBar;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lombok.Data;
import lombok.experimental.Accessors;

public class HdxProductLibraryActivity extends BaseActivity<HdxProductLibraryPresenter> implements HdxProductLibraryContract.View {

    @BindView(R.id.toolbar_right)
    TextView toolbar_right;
    @BindView(R.id.tvNew)
    TextView tvNew;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.rvProductType)
    RecyclerView rvProductType;
    @BindView(R.id.rvProductList)
    RecyclerView rvProductList;
    private CommonAdapter<Goods> xDataAdapter;
    /**
     * Adapter for the category row, backed by types.
     */
    private CommonAdapter<ProductType> xTypeAdapter;
    /**
     * 新品发布 TextView文字状态
     */
    private int screenNew = 0;
    /**
     * 商品价格 TextView文字状态
     */
    private int screenPrice = 0;

    /**
     * Lists behind the two adapters; both exist from construction, so they are ready before
     * initData hands them to the adapters.
     */
    private List<Goods> datas = new ArrayList<>();
    private List<ProductType> types = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHdxProductLibraryComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_hdx_product_library;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar_right.setText("新品发布");
        // Categories are added before the type adapter is created, so its first layout already
        // shows all four without a notify call.
        initTypeData();

        setOnClick();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal orientation puts the category items in a single scrollable row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvProductType.setLayoutManager(manager);
        xTypeAdapter = new CommonAdapter<ProductType>(this,R.layout.product_type_item_layout,types) {
            @Override
            protected void convert(ViewHolder holder, ProductType item, int position) {
                // Each category item shows only its name; the type field is not bound.
                holder.setText(R.id.tvTypeName,item.getTypeName());
            }
        };
        rvProductType.setAdapter(xTypeAdapter);

        rvProductList.setLayoutManager(new LinearLayoutManager(this));
        xDataAdapter = new CommonAdapter<Goods>(this, R.layout.goods_list_item_layout, datas) {

            @Override
            protected void convert(ViewHolder holder, Goods item, int position) {
                // Binds the name, description text and price of each goods item, then loads its
                // image into a rounded view.
                holder.setText(R.id.tvGoodsName, item.getShopName());
                holder.setText(R.id.tvContent, item.getContext());
                holder.setText(R.id.tvPrice, item.getPrice());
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

                TextView tvPreview = holder.getView(R.id.tvPreview);
                TextView tvSelect = holder.getView(R.id.tvSelect);
                TextView tvPutOnTheShelves = holder.getView(R.id.tvPutOnTheShelves);
            }
        };
        rvProductList.setAdapter(xDataAdapter);
    }

    private void initTypeData(){
        // Fills types with four fixed category names; chained setters return the new object, so
        // each one is built and added in a single expression.
        types.add(new ProductType().setTypeName("爱情鲜花"));
        types.add(new ProductType().setTypeName("生日鲜花"));
        types.add(new ProductType().setTypeName("精美礼盒"));
        types.add(new ProductType().setTypeName("开业花篮"));
    }

    private void setOnClick() {
        // Both handlers use throttleFirst, so only the first click in each one-second window is
        // handled.
        RxView
                .clicks(toolbar_right)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {

                });
        RxView.clicks(tvNew)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {

                });
        RxView.clicks(tvPrice)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {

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

    @Data
    @Accessors(chain = true)
    class ProductType implements Serializable {
        private String typeName;
        private Integer type;
    }
}
