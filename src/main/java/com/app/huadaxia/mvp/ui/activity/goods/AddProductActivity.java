/*
 * Screen for creating a product: it holds the form fields and two four-column image grids, one for
 * main images and one for detail images. Each grid reads a list whose last entry is an empty bean
 * drawn as the add cell. Images picked from the gallery are inserted just before that entry, and a
 * delete removes a bean; after either change the whole grid is redrawn. Tapping a picture opens a
 * full-screen viewer over that grid's pictures. The label and example buttons open other screens,
 * and all three click streams drop repeat taps within one second.
 */
package com.app.huadaxia.mvp.ui.activity.goods;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.UploadImageBean;
import com.app.huadaxia.di.component.DaggerAddProductComponent;
import com.app.huadaxia.mvp.contract.AddProductContract;
import com.app.huadaxia.mvp.presenter.AddProductPresenter;
import com.app.huadaxia.mvp.ui.activity.order.EditGoodsImgNumActivity;
import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.mvpframe.utils.FileUtils;
import com.solnevel.mvpframe.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * *新建商品
 */
public class AddProductActivity extends BaseActivity<AddProductPresenter> implements AddProductContract.View {


    /**
     * The view fields below are assigned by the generated binding class from these layout ids, so
     * they are null before binding and after unbind.
     */
    @BindView(R.id.tvSelectLabel)
    TextView tvSelectLabel;
    @BindView(R.id.etProductName)
    EditText etProductName;
    @BindView(R.id.etProductMemo)
    EditText etProductMemo;
    @BindView(R.id.etSales)
    EditText etSales;
    @BindView(R.id.etSellingPrice)
    EditText etSellingPrice;
    @BindView(R.id.etTransferPrice)
    EditText etTransferPrice;
    @BindView(R.id.etReceivingPrice)
    EditText etReceivingPrice;
    @BindView(R.id.tvExamples)
    TextView tvExamples;
    @BindView(R.id.rvMainImages)
    RecyclerView rvMainImages;
    @BindView(R.id.rvProductInfoImages)
    RecyclerView rvProductInfoImages;
    @BindView(R.id.stvSubmit)
    SuperTextView stvSubmit;
    /**
     * Kept as fields so the picker and delete callbacks inside each adapter can redraw their own
     * grid.
     */
    CommonAdapter<UploadImageBean> xMainImagesAdapter;
    CommonAdapter<UploadImageBean> xInfoImagesAdapter;

    /**
     * Backing list of the main-image grid, passed by reference to its adapter. The trailing empty
     * bean marks the add cell, so the number of real images is size minus one.
     */
    List<UploadImageBean> mainImages = new ArrayList<>();
    /**
     * Detail-image list, kept the same way as mainImages with its own trailing placeholder.
     */
    List<UploadImageBean> infoImages = new ArrayList<>();


    /**
     * Builds the Dagger component from the app component with this activity as the view, then
     * injects the presenter into this instance.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddProductComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Sets a white status bar with dark icons and returns the layout resource for this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();
        return R.layout.activity_add_product;
    }

    /**
     * Click handlers are wired first. A placeholder is then added to each list before its adapter
     * is built, so the first bind shows an add cell at position 0.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setOnClick();
        mainImages.add(new UploadImageBean());
        infoImages.add(new UploadImageBean());

        //初始化主图RecycleView
        rvMainImages.setLayoutManager(new GridLayoutManager(this, 4));
        // One item layout serves both real images and the add cell, and the two are told apart
        // only by position.
        xMainImagesAdapter = new CommonAdapter<UploadImageBean>(this, R.layout.item_upload_img, mainImages) {
            @Override
            protected void convert(ViewHolder holder, UploadImageBean bean, final int position) {
                // Every cell shows the current image count, for example "2/6" when the list holds
                // two images plus the placeholder.
                holder.setText(R.id.tvNum, mainImages.size() - 1 + "/6");
                if (position == 6) {
                    holder.itemView.setVisibility(View.GONE);
                }

                // Only the last position shows the add overlay; every other cell hides it and
                // loads its picture.
                if (position == mainImages.size() - 1) {
                    holder.getView(R.id.vAddImg).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.vAddImg).setVisibility(View.GONE);
                    // A bean without a local path is loaded from its remote URL through the app's
                    // image loader with 5 as the corner radius; a bean with one is loaded from the
                    // file by Glide.
                    if (bean.getLocalFilePath() == null) {
                        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
                                .loadImage(mContext, ImageConfigImpl
                                        .builder()
                                        .isCircle(false)
                                        .imageRadius(5)
                                        .url(bean.getRemoteUrl())
                                        .imageView(((ImageView) holder.getView(R.id.ivPic)))
                                        .build());
                    } else {
                        Glide.with(mContext)
                                .load(new File(bean.getLocalFilePath()))
                                .into(((ImageView) holder.getView(R.id.ivPic)));
                    }
                }

                // A size of 4 means three images plus the placeholder, so the picker is refused.
                // Otherwise up to 4 minus size images may be picked: with one image already
                // present, size is 2 and two more are allowed, which keeps the total at three.
                holder.getView(R.id.vAddImg).setOnClickListener(v -> {
                    if (mainImages.size() >= 4) {
                        showMessage("最多上传3张图片");
                    } else {
                        // Opens an image-only gallery and asks for compressed results, so each
                        // pick carries a compress path.
                        PictureSelector.create(AddProductActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(4 - mainImages.size())
                                .isCompress(true)
                                .cutOutQuality(60)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // Each picked image becomes a bean whose local path is
                                        // resolved from its compress path.
                                        for (int i = 0; i < result.size(); i++) {
                                            UploadImageBean itemBean = new UploadImageBean();
                                            itemBean.setLocalFilePath(FileUtils.getPath(mContext, result.get(i).getCompressPath()));
                                            // Inserting at size minus one keeps the placeholder
                                            // last: picking a and b into [placeholder] gives [a,
                                            // placeholder], then [a, b, placeholder].
                                            mainImages.add(mainImages.size() - 1, itemBean);
                                        }
                                        // Redraws every cell, since each cell's count text and
                                        // add-cell check depend on the list size.
                                        xMainImagesAdapter.notifyDataSetChanged();
                                    }


                                    // A cancelled pick leaves the list unchanged.
                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                });
                //卡片图片点击事件
                holder.getView(R.id.ivPic).setOnClickListener(v -> {
                    // The viewer list skips the trailing placeholder and prefers the local path
                    // over the remote URL. Its order matches the grid, so the tapped position is
                    // the viewer's starting index.
                    List<String> list = new ArrayList<String>();
                    for (int i = 0; i < mainImages.size() - 1; i++) {
                        list.add(mainImages.get(i).getLocalFilePath() != null ? mainImages.get(i).getLocalFilePath() : mainImages.get(i).getRemoteUrl());
                    }
                    new XPopup.Builder(holder.itemView.getContext())
                            .asImageViewer(((ImageView) holder.getView(R.id.ivPic)), position, list, false, false,
                                    -1, -1, -1, false,
                                    Color.BLACK, (popupView, position1) -> {
                                // On a page change the viewer keeps this cell's ImageView as its
                                // source view.
                                popupView.updateSrcView(((ImageView) holder.getView(R.id.ivPic)));
                            }, new EditGoodsImgNumActivity.ImageLoader(), null).show();
                });
                // Removes the bean at the position this cell was bound with, then redraws the
                // whole grid so the positions and counts of the remaining cells are rebound.
                holder.getView(R.id.vDelete).setOnClickListener(v -> {
                    mainImages.remove(position);
                    xMainImagesAdapter.notifyDataSetChanged();
                });
            }
        };
        rvMainImages.setAdapter(xMainImagesAdapter);

        //初始化商品详情RecycleView
        rvProductInfoImages.setLayoutManager(new GridLayoutManager(this, 4));
        // Detail-image grid, built the same way as the main grid but on infoImages and
        // xInfoImagesAdapter, with the same three-image cap, placeholder insertion and viewer
        // list.
        xInfoImagesAdapter = new CommonAdapter<UploadImageBean>(this, R.layout.item_upload_img, infoImages) {
            @Override
            protected void convert(ViewHolder holder, UploadImageBean bean, final int position) {
                holder.setText(R.id.tvNum, infoImages.size() - 1 + "/6");
                if (position == 6) {
                    holder.itemView.setVisibility(View.GONE);
                }

                if (position == infoImages.size() - 1) {
                    holder.getView(R.id.vAddImg).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.vAddImg).setVisibility(View.GONE);
                    if (bean.getLocalFilePath() == null) {
                        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
                                .loadImage(mContext, ImageConfigImpl
                                        .builder()
                                        .isCircle(false)
                                        .imageRadius(5)
                                        .url(bean.getRemoteUrl())
                                        .imageView(((ImageView) holder.getView(R.id.ivPic)))
                                        .build());
                    } else {
                        Glide.with(mContext)
                                .load(new File(bean.getLocalFilePath()))
                                .into(((ImageView) holder.getView(R.id.ivPic)));
                    }
                }

                holder.getView(R.id.vAddImg).setOnClickListener(v -> {
                    // Same cap as the main grid: three detail images plus the placeholder.
                    if (infoImages.size() >= 4) {
                        showMessage("最多上传3张图片");
                    } else {
                        PictureSelector.create(AddProductActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(4 - infoImages.size())
                                .isCompress(true)
                                .cutOutQuality(60)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        for (int i = 0; i < result.size(); i++) {
                                            UploadImageBean itemBean = new UploadImageBean();
                                            itemBean.setLocalFilePath(FileUtils.getPath(mContext, result.get(i).getCompressPath()));
                                            // Keeps the placeholder as the last detail entry.
                                            infoImages.add(infoImages.size() - 1, itemBean);
                                        }
                                        xInfoImagesAdapter.notifyDataSetChanged();
                                    }


                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                });
                //卡片图片点击事件
                holder.getView(R.id.ivPic).setOnClickListener(v -> {
                    List<String> list = new ArrayList<String>();
                    for (int i = 0; i < infoImages.size() - 1; i++) {
                        list.add(infoImages.get(i).getLocalFilePath() != null ? infoImages.get(i).getLocalFilePath() : infoImages.get(i).getRemoteUrl());
                    }
                    new XPopup.Builder(holder.itemView.getContext())
                            .asImageViewer(((ImageView) holder.getView(R.id.ivPic)), position, list, false, false,
                                    -1, -1, -1, false,
                                    Color.BLACK, (popupView, position1) -> {
                                popupView.updateSrcView(((ImageView) holder.getView(R.id.ivPic)));
                            }, new EditGoodsImgNumActivity.ImageLoader(), null).show();
                });
                holder.getView(R.id.vDelete).setOnClickListener(v -> {
                    infoImages.remove(position);
                    xInfoImagesAdapter.notifyDataSetChanged();
                });
            }
        };
        rvProductInfoImages.setAdapter(xInfoImagesAdapter);
    }

    /**
     * throttleFirst passes the first tap and ignores any more within one second, so a double tap
     * does not open a screen twice.
     */
    private void setOnClick() {
        RxView.clicks(tvSelectLabel).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> launchActivity(new Intent(mContext, ProductLabelActivity.class)));

        RxView.clicks(tvExamples).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> launchActivity(new Intent(mContext, MainImageExamplesActivity.class)));

        RxView.clicks(stvSubmit).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {

                });
    }

    @Override
    public void showLoading() {
        // Shows and hides the app-wide loading indicator from CommonUtils.
        CommonUtils.showAppLoading(this);
    }

    @Override
    public void hideLoading() {
        CommonUtils.hideAppLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here with an exception instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails here before any activity start is attempted.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Closes this screen.
        finish();
    }
}
