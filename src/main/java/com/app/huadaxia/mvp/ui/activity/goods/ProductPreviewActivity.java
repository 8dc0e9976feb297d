/*
 * Runs a product preview screen with two image carousels, one for the main images and one for the
 * detail images, plus bound views for price, name and info. Each carousel adapter reads its own
 * URL list and loads every image through the app's image loader with rounded corners. Both banners
 * follow the activity's lifecycle and show a circle indicator, and Dagger injects the presenter as
 * on the other screens.
 */
package com.app.huadaxia.mvp.ui.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.di.component.DaggerProductPreviewComponent;
import com.app.huadaxia.mvp.contract.ProductPreviewContract;
import com.app.huadaxia.mvp.presenter.ProductPreviewPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.mvpframe.utils.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class ProductPreviewActivity extends BaseActivity<ProductPreviewPresenter> implements ProductPreviewContract.View {

    /**
     * Carousel for the main product images, backed by mainUrls.
     */
    @BindView(R.id.bMainImages)
    Banner bMainImages;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvProductName)
    TextView tvProductName;
    @BindView(R.id.tvProductInfo)
    TextView tvProductInfo;
    /**
     * Carousel for the detail images, backed by infoUrls.
     */
    @BindView(R.id.bInfoImages)
    Banner bInfoImages;

    /**
     * The adapter reads this list directly, so the carousel shows whatever it holds when the
     * banner renders.
     */
    private List<String> mainUrls = new ArrayList<>();
    private List<String> infoUrls = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerProductPreviewComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_product_preview;
    }

    /**
     * Each banner chain sets the adapter, ties the banner to this activity's lifecycle, sets a tap
     * listener and attaches a circle indicator.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //商品主图
        bMainImages.setAdapter(new BannerImageAdapter<String>(mainUrls) {
            @Override
            public void onBindView(BannerImageHolder holder, String url, int position, int size) {
                // Each URL passes through checkImageUrl before loading, and the image is drawn
                // with corner radius 20 into the holder's image view.
                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
                        .loadImage(mContext, ImageConfigImpl
                                .builder()
                                .url(StringUtils.checkImageUrl(url))
                                .imageRadius(20)
                                .imageView(holder.imageView)
                                .build());
            }
        }).addBannerLifecycleObserver(this).setOnBannerListener((data, position) -> {

        }).setIndicator(new CircleIndicator(this));
        //详情页
        bInfoImages.setAdapter(new BannerImageAdapter<String>(infoUrls) {
            @Override
            public void onBindView(BannerImageHolder holder, String url, int position, int size) {
                // Same loading settings as the main carousel, so both carousels look the same.
                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
                        .loadImage(mContext, ImageConfigImpl
                                .builder()
                                .url(StringUtils.checkImageUrl(url))
                                .imageRadius(20)
                                .imageView(holder.imageView)
                                .build());
            }
        }).addBannerLifecycleObserver(this).setOnBannerListener((data, position) -> {

        }).setIndicator(new CircleIndicator(this));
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
        // Rejects a null message before showing the snackbar.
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

}
