/*
 * Edits up to three shop or staff photos, chosen by the "bool" extra, in a four-column grid whose
 * last item is always an empty add placeholder. Existing URLs arrive in cbDataShopImg, and picked
 * local images are inserted before the placeholder. Save restarts an upload chain: doUpload
 * uploads one local image at a time, and cbUploadImgResData stores the returned URL and calls
 * doUpload again. When the chain reaches the placeholder, saveInfo sends the comma-joined URLs.
 * mPics and mPicCaches are indexed by the same positions as datas.
 */
package com.app.huadaxia.mvp.ui.activity.user.store;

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
import com.app.huadaxia.bean.ShopImgBean;
import com.app.huadaxia.bean.UploadImageBean;
import com.app.huadaxia.bean.UploadImgResBean;
import com.app.huadaxia.di.component.DaggerStoreStuffUploadPicComponent;
import com.app.huadaxia.mvp.contract.StoreStuffUploadPicContract;
import com.app.huadaxia.mvp.presenter.StoreStuffUploadPicPresenter;
import com.app.huadaxia.mvp.ui.activity.order.EditGoodsImgNumActivity;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.mvpframe.utils.FileUtils;
import com.solnevel.mvpframe.utils.GlideEngine;
import com.solnevel.mvpframe.utils.StringUtils;
import com.solnevel.xlibs.util.StringUtil;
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

public class StoreStuffUploadPicActivity extends BaseActivity<StoreStuffUploadPicPresenter> implements StoreStuffUploadPicContract.View {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btnSave)
    View btnSave;
    CommonAdapter<UploadImageBean> xRecyclerViewAdapter;
    /**
     * Real pictures occupy indices 0 to size-2; the last element is always the empty placeholder
     * that shows the add button.
     */
    List<UploadImageBean> datas = new ArrayList<>();
    /**
     * Three URL slots that follow datas positions, with "" meaning empty; saveInfo builds the
     * saved value only from this array.
     */
    String[] mPics = new String[]{"", "", ""};
    /**
     * Cache keys from upload responses, shifted together with mPics when a picture is deleted.
     */
    String[] mPicCaches = new String[]{"", "", ""};
    private boolean isUploadShop = true;
    /**
     * Position in datas of the picture the upload chain is handling; the save click resets it to
     * 0.
     */
    private int currentUploadIndex = 0;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStoreStuffUploadPicComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public int initView(Bundle savedInstanceState) {

        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_store_stuff_upload_pic;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        isUploadShop = getIntent().getBooleanExtra("bool", true);

        setTitle(isUploadShop ? "店铺照片" : "员工照片");


        // Placeholder shown before the server pictures arrive; cbDataShopImg rebuilds the list and
        // appends a new one.
        datas.add(new UploadImageBean());
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        xRecyclerViewAdapter = new CommonAdapter<UploadImageBean>(this, R.layout.item_upload_img, datas) {
            @Override
            protected void convert(ViewHolder holder, UploadImageBean item, int position) {
                // Counts real pictures by leaving out the placeholder; two pictures plus the
                // placeholder show "2/3".
                holder.setText(R.id.tvNum, datas.size() - 1 + "/3");
                // Position 3 exists only when three pictures fill positions 0 to 2, so that cell
                // is the placeholder and is hidden, stopping a fourth pick.
                if (position == 3) {
                    holder.itemView.setVisibility(View.GONE);
                } else {
                    holder.itemView.setVisibility(View.VISIBLE);
                }

                // Only the last cell, the placeholder, shows the add view; the others show their
                // picture.
                if (position == datas.size() - 1) {
                    holder.getView(R.id.vAddImg).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.vAddImg).setVisibility(View.GONE);
                    // Items without a local path come from the server and load through the app
                    // image loader after checkImageUrl; picked items load straight from their file
                    // with Glide.
                    if (item.getLocalFilePath() == null) {
                        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
                        ImageLoader imageLoader = appComponent.imageLoader();
                        imageLoader.loadImage(mContext, ImageConfigImpl.builder()
                                .isCircle(false)
                                .placeholder(R.mipmap.ic_placeholder_fail_2)
                                .errorPic(R.mipmap.ic_placeholder_fail_2)
                                .fallback(R.mipmap.ic_placeholder_fail_2)
                                .imageRadius(5)
                                .url(StringUtils.checkImageUrl(item.getRemoteUrl()))
                                .imageView((ImageView) holder.getView(R.id.ivPic))
                                .build());
                    } else {
                        Glide.with(mContext).load(new File(item.getLocalFilePath())).
                                into(((ImageView) holder.getView(R.id.ivPic)));
                    }
                }


                holder.getView(R.id.vAddImg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position == 4) {
                            showMessage("最多上传3张图片");
                        } else {
                            PictureSelector.create(StoreStuffUploadPicActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(4 - datas.size())// 最大图片选择数量
                                    .isCompress(true)
                                    .cutOutQuality(60)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            // Each compressed result is resolved to a file path
                                            // and inserted at size-1, just before the placeholder,
                                            // so the placeholder stays last.
                                            for (int i = 0; i < result.size(); i++) {
                                                UploadImageBean bean = new UploadImageBean();
                                                bean.setLocalFilePath(FileUtils.getPath(mContext, result.get(i).getCompressPath()));
                                                datas.add(datas.size() - 1, bean);
                                            }
                                            xRecyclerViewAdapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                    }
                });


                // The viewer gets every real picture, preferring the local path over the remote
                // URL, and opens at this cell's position.
                holder.getView(R.id.ivPic).setOnClickListener(v -> {
                    List<Object> localPaths = new ArrayList<>();
                    for (int i = 0; i < datas.size() - 1; i++) {
                        localPaths.add(datas.get(i).getLocalFilePath() != null ? datas.get(i).getLocalFilePath() : datas.get(i).getRemoteUrl());
                    }
                    new XPopup.Builder(holder.itemView.getContext())
                            .asImageViewer(((ImageView) holder.getView(R.id.ivPic)), position, localPaths, false, false, -1, -1, -1, false, Color.BLACK,
                                    (popupView, index) -> {
                                        popupView.updateSrcView(((ImageView) holder.getView(R.id.ivPic)));
                                    }, new EditGoodsImgNumActivity.ImageLoader(), null)
                            .show();
                });


                // Deleting position 0 of slots a,b,c leaves b,c,"", and the matching datas element
                // is removed so positions still line up.
                holder.getView(R.id.vDelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // keep mPics / mPicCaches aligned with datas after the removal
                        for (int i = position; i < mPics.length - 1; i++) {
                            mPics[i] = mPics[i + 1];
                            mPicCaches[i] = mPicCaches[i + 1];
                        }
                        mPics[mPics.length - 1] = "";
                        mPicCaches[mPicCaches.length - 1] = "";
                        datas.remove(position);
                        xRecyclerViewAdapter.notifyDataSetChanged();
                    }
                });


            }

        };
        mRecyclerView.setAdapter(xRecyclerViewAdapter);
        mPresenter.getImg();


        // Each save starts again from index 0; pictures that already have a remote URL are
        // skipped, so only new local images are uploaded.
        RxView.clicks(btnSave).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            currentUploadIndex = 0;
            doUpload();
        });
    }

    /**
     * With only the placeholder left, it saves at once. Otherwise it shows progress, skips items
     * with a remote URL by recursing, or uploads the local file and waits for cbUploadImgResData.
     * For remote, local, placeholder: index 0 is skipped, index 1 is uploaded, the callback moves
     * to index 2 (size-1), and the chain hides loading and saves.
     */
    private void doUpload() {
        if (datas.size() <= 1) {
            saveInfo();
        } else {
            if (currentUploadIndex < (datas.size() - 1)) {
                CommonUtils.showAppLoading(this, "上传" + (currentUploadIndex + 1) + "/" + (datas.size() - 1));
                if (datas.get(currentUploadIndex).getRemoteUrl() != null) {
                    currentUploadIndex++;
                    doUpload();
                } else {
                    if (datas.get(currentUploadIndex).getLocalFilePath() != null) {
                        mPresenter.uploadImg(datas.get(currentUploadIndex).getLocalFilePath());
                    }
                }
            } else {
                hideLoading();
                saveInfo();
            }
        }
    }

    /**
     * Joins the non-empty slots with commas and drops the last comma, so slots "a","","c" give
     * "a,c". When every slot is empty, no request is sent. Type 1 is sent for shop photos and 2
     * for staff photos.
     */
    private void saveInfo() {
        StringBuilder sb1 = new StringBuilder();
        for (int i = 0; i < mPics.length; i++) {
            if (mPics[i].length() != 0) {
                sb1.append(mPics[i] + ",");
            }
        }
        if (sb1.toString().length() > 0) {
            mPresenter.saveImg(sb1.toString().substring(0, sb1.toString().length() - 1), isUploadShop ? 1 : 2);
        }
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
     * On success the URL goes into both datas and mPics at the same index, so a later save skips
     * this item, and the chain moves on. A failure hides the loading and stops the chain at this
     * index.
     */
    @Override
    public void cbUploadImgResData(BaseResponse<UploadImgResBean> response) {
        if (response.isSuccess()) {
            datas.get(currentUploadIndex).setRemoteUrl(response.getData().getUrl());
            mPics[currentUploadIndex] = response.getData().getUrl();
            mPicCaches[currentUploadIndex] = response.getData().getPicCacheKey();
            currentUploadIndex++;
            doUpload();
        } else {
            hideLoading();
        }
    }

    @Override
    public void cbDataShopImg(ShopImgBean userBean) {
        // This local array shadows the field; the field is written explicitly through this.mPics
        // below.
        String[] mPics;
        if (isUploadShop) {
            // The server value is a comma-separated URL string for shop or staff pictures,
            // depending on the mode.
            mPics = userBean.getEnvironment().getEnvironmentPictures().split(",");
        } else {
            mPics = userBean.getTeam().getTeamShowPictures().split(",");
        }
        datas.clear();
        for (int i = 0; i < mPics.length; i++) {
            // Empty entries from the split are skipped, and each non-empty URL is copied into the
            // slot with the same split index and added as a remote item.
            if (StringUtil.isNotEmpty(mPics[i])) {
                this.mPics[i] = mPics[i];
                UploadImageBean bean = new UploadImageBean();
                bean.setRemoteUrl(mPics[i]);
                datas.add(bean);
            }
        }
        // Restores the trailing placeholder that the adapter and doUpload rely on.
        datas.add(new UploadImageBean());
        xRecyclerViewAdapter.notifyDataSetChanged();
    }
}
