/*
 * Edits the pictures, quantity and flower-material text of an order and returns them to the
 * caller. An OrderInfo arrives as the "obj" extra. Its comma-separated pictures and cache keys
 * seed datas, which backs a four-column grid with a trailing add-image tile, and the arrays mPics
 * and mPicCaches, whose slots line up with datas positions. Pressing save runs doUpload, which
 * uploads local images one at a time through the presenter; cbUploadImgResData records each result
 * and resumes the loop. Once the scan reaches the add tile, saveInfo writes everything back onto
 * OrderInfo and finishes with RESULT_OK under the same extra key.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.UploadImageBean;
import com.app.huadaxia.bean.UploadImgResBean;
import com.app.huadaxia.di.component.DaggerEditGoodsImgNumComponent;
import com.app.huadaxia.mvp.contract.EditGoodsImgNumContract;
import com.app.huadaxia.mvp.presenter.EditGoodsImgNumPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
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
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class EditGoodsImgNumActivity extends BaseActivity<EditGoodsImgNumPresenter> implements EditGoodsImgNumContract.View {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.stv_jia)
    View stv_jia;
    @BindView(R.id.stv_jian)
    View stv_jian;

    @BindView(R.id.btnSave)
    View btnSave;
    @BindView(R.id.etFlowerMaterial)
    EditText etFlowerMaterial;
    @BindView(R.id.tvWordNum)
    TextView tvWordNum;

    /**
     * datas holds one UploadImageBean per picture plus a final empty bean for the add tile, so the
     * picture count is datas.size() - 1.
     */
    CommonAdapter<UploadImageBean> xRecyclerViewAdapter;
    List<UploadImageBean> datas = new ArrayList<>();

    /**
     * Five slots for remote picture URLs, indexed like datas. An empty string marks a slot with no
     * uploaded URL yet, and saveInfo skips such slots.
     */
    String[] mPics = new String[]{
            "", "", "", "", ""
    };
    /**
     * Cache keys returned by uploads. They are kept aligned by index with mPics and shifted
     * together with it when a picture is deleted.
     */
    String[] mPicCaches = new String[]{
            "", "", "", "", ""
    };

    private PublishOrderActivity.OrderInfo orderInfo;

    /**
     * Quantity shown in tvNum. It starts at 1, and the minus button does nothing while it is
     * exactly 1.
     */
    private int num = 1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerEditGoodsImgNumComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_edit_goods_img_num;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        setOnClick();

        // Without an "obj" extra a fresh OrderInfo is created, so saveInfo has an object to write
        // into.
        orderInfo = (PublishOrderActivity.OrderInfo) getIntent().getSerializableExtra("obj");
        if (orderInfo != null) {
            // The amount string is parsed as an int to seed the counter, while tvNum shows the
            // original string.
            num = Integer.parseInt(orderInfo.getAmount());
            tvNum.setText(orderInfo.getAmount());
            etFlowerMaterial.setText(orderInfo.getFlowerMaterial());
            if (StringUtil.isNotEmpty(orderInfo.getOrderPictures())) {
                // Each non-empty piece becomes a bean that has only a remote URL, so doUpload
                // later skips it instead of uploading it again.
                String[] ss = orderInfo.getOrderPictures().split(",");
                for (int i = 0; i < ss.length; i++) {
                    if (StringUtil.isNotEmpty(ss[i])) {
                        mPics[i] = ss[i];
                        UploadImageBean bean = new UploadImageBean();
                        bean.setRemoteUrl(ss[i]);
                        datas.add(bean);
                    }
                }
            }
            // 缓存key加载
            if (StringUtil.isNotEmpty(orderInfo.getPicCacheKey())) {
                // Cache keys are restored by position in the same way; an empty piece leaves its
                // slot as an empty string.
                String[] ss = orderInfo.getPicCacheKey().split(",");
                for (int i = 0; i < ss.length; i++) {
                    if (StringUtil.isNotEmpty(ss[i])) {
                        mPicCaches[i] = ss[i];
                    }
                }
            }
        } else {
            orderInfo = new PublishOrderActivity.OrderInfo();
        }
        // 末尾的添加图片项
        datas.add(new UploadImageBean());
        // Four-column grid of picture tiles followed by the add tile.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        xRecyclerViewAdapter = new CommonAdapter<UploadImageBean>(this, R.layout.item_upload_img, datas) {
            @Override
            protected void convert(ViewHolder holder, final UploadImageBean item, final int position) {
                // Every tile shows the picture count out of five. With three pictures, datas has
                // four entries and the label reads 3/5.
                holder.setText(R.id.tvNum, (datas.size() - 1) + "/5");
                // The last position is the add tile. Every other tile shows a picture: a locally
                // picked file is loaded directly with Glide, and otherwise the remote URL is
                // loaded through the app image loader.
                if (position == datas.size() - 1) {
                    holder.getView(R.id.vAddImg).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.vAddImg).setVisibility(View.GONE);
                    if (item.getLocalFilePath() == null) {
                        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                                ImageConfigImpl
                                        .builder()
                                        .isCircle(false)
                                        .imageRadius(5)
                                        .url(StringUtils.checkImageUrl(item.getRemoteUrl()))
                                        .imageView((ImageView) holder.getView(R.id.ivPic))
                                        .build());
                    } else {
                        /**
                         * 加载本地图片
                         */
                        Glide.with(mContext)
                                .load(new File(item.getLocalFilePath()))
                                .into((ImageView) holder.getView(R.id.ivPic));
                    }
                }

                // With five pictures the add tile sits at position 5 and is hidden, which caps the
                // grid at five pictures.
                if (position == 5) {
                    holder.itemView.setVisibility(View.GONE);
                } else {
                    holder.itemView.setVisibility(View.VISIBLE);
                }
                // The add tile opens the gallery limited to 6 - datas.size() images, which tops
                // the list up to five. With two pictures, datas has three entries, so at most
                // three more can be picked.
                holder.getView(R.id.vAddImg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position == 6) {
                            showMessage("最多上传5张图片");
                        } else {
                            /**
                             * 打开相册选择图片
                             */
                            PictureSelector.create(EditGoodsImgNumActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(6 - datas.size())
                                    .isCompress(true)
                                    .cutOutQuality(60)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {

                                            for (int i = 0; i < result.size(); i++) {
                                                UploadImageBean bean = new UploadImageBean();
                                                bean.setLocalFilePath(FileUtils.getPath(mContext, result.get(i).getCompressPath()));
                                                // Inserting at datas.size() - 1 keeps the add tile
                                                // last. The new bean has only a compressed local
                                                // path, and its mPics slot stays empty until the
                                                // upload fills it.
                                                datas.add(datas.size() - 1, bean);
                                            }
                                            xRecyclerViewAdapter.notifyDataSetChanged();
                                        }

                                        // Cancelling the picker leaves datas unchanged.
                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                    }
                });

                // Tapping a picture opens a full-screen viewer over all pictures except the add
                // tile, starting at this tile's position. For each picture it uses the local path
                // if there is one and the remote URL otherwise.
                holder.getView(R.id.ivPic).setOnClickListener(v -> {

                    /**
                     * 打开照片预览列表
                     */
                    List<Object> list = new ArrayList<>();
                    for (int i = 0; i < datas.size() - 1; i++) {
                        list.add(datas.get(i).getLocalFilePath() != null ? datas.get(i).getLocalFilePath() : datas.get(i).getRemoteUrl());
                    }

                    new XPopup
                            .Builder(holder.itemView.getContext())
                            .asImageViewer((ImageView) holder.getView(R.id.ivPic), position, list,
                                    false, false, -1, -1, -1, false
                                    , Color.BLACK, (popupView, index) -> {
                                // When the viewer changes page, its source view is set back to
                                // this tile's image view.
                                popupView.updateSrcView((ImageView) holder.getView(R.id.ivPic));
                            }, new ImageLoader(), null)
                            .show();
                });

                // Deleting moves the later mPics and mPicCaches slots down by one so they stay
                // aligned with datas after the remove. Deleting position 1 of [a,b,c,"",""] gives
                // [a,c,"","",""].
                holder.getView(R.id.vDelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 数组与datas按下标对应，删除后后面的项前移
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
     * 功能：点击事件
     */
    public void setOnClick() {
        // Save is throttled to one press per second. Each press restarts the scan at index 0, and
        // pictures that already have a remote URL are skipped, so a retry after a failed upload
        // resumes at the first picture not yet uploaded.
        RxView.clicks(btnSave).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> {
            /**
             * 先查看有没有需要上传的
             */
            currentUploadIndex = 0;
            doUpload();
        });
        // Minus and plus are each throttled to one press per millisecond.
        RxView.clicks(stv_jian).throttleFirst(1, TimeUnit.MILLISECONDS).subscribe(event -> {
            if (num == 1) {
                return;
            }
            num--;
            tvNum.setText(String.valueOf(num));

        });

        RxView.clicks(stv_jia).throttleFirst(1, TimeUnit.MILLISECONDS).subscribe(event -> {
            num++;
            tvNum.setText(String.valueOf(num));

        });
    }


    /**
     * Index into datas of the picture being uploaded. cbUploadImgResData writes its result at this
     * same index, so the index must not change while a request is in flight.
     */
    private int currentUploadIndex = 0;

    /**
     * Handles one picture per call. A picture that already has a remote URL is skipped by
     * recursing at once. A local-only picture is sent to the presenter, and the loop resumes in
     * cbUploadImgResData. With no pictures, or once the index reaches the add tile, it saves and
     * finishes.
     */
    private void doUpload() {
        if (datas.size() <= 1) {//说明一张图片都没有
            saveInfo();
            return;
        }
        if (currentUploadIndex < datas.size() - 1) {//本地文件未上传完成

            // The loading label shows the current number over the picture total; for the second of
            // three it ends in 2/3.
            CommonUtils.showAppLoading(this, "上传" + (currentUploadIndex + 1) + "/" + (datas.size() - 1));

            if (datas.get(currentUploadIndex).getRemoteUrl() != null) {//跳过已上传的
                currentUploadIndex++;
                doUpload();
            } else if (datas.get(currentUploadIndex).getLocalFilePath() != null) {
                mPresenter.uploadImg(datas.get(currentUploadIndex).getLocalFilePath());
            }

        } else {//已经上传完了
            hideLoading();
            saveInfo();
        }
    }

    /**
     * Writes the counter and the material text onto orderInfo and rebuilds both comma lists from
     * the slot arrays. It then returns orderInfo under "obj" with RESULT_OK and finishes.
     */
    private void saveInfo() {
        orderInfo.setAmount(String.valueOf(num));
        orderInfo.setFlowerMaterial(etFlowerMaterial.getText().toString());
        // Joins the non-empty slots with commas and drops the trailing one, so [a,"",b,"",""]
        // becomes "a,b". When no slot is filled, the value on orderInfo is cleared.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mPics.length; i++) {
            if (StringUtil.isNotEmpty(mPics[i])) {
                sb.append(mPics[i] + ",");
            }
        }
        if (sb.toString().length() > 0) {
            orderInfo.setOrderPictures(sb.toString().substring(0, sb.toString().length() - 1));
        } else {
            orderInfo.setOrderPictures("");
        }
        // Cache keys are joined the same way and cleared when no slot holds one.
        StringBuilder sb2 = new StringBuilder();
        for (int i = 0; i < mPicCaches.length; i++) {
            if (StringUtil.isNotEmpty(mPicCaches[i])) {
                sb2.append(mPicCaches[i] + ",");
            }
        }
        if (sb2.toString().length() > 0) {
            orderInfo.setPicCacheKey(sb2.toString().substring(0, sb2.toString().length() - 1));
        } else {
            orderInfo.setPicCacheKey("");
        }
        Intent intent = new Intent();
        intent.putExtra("obj", orderInfo);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * On success the URL is stored on the bean, so later scans skip it, and in mPics, with the
     * cache key in mPicCaches, all at currentUploadIndex; the loop then continues. On failure the
     * loading is hidden and the loop stops until the next save press.
     */
    @Override
    public void cbUploadImgResData(BaseResponse<UploadImgResBean> beans) {

        if (beans.isSuccess()) {
            datas.get(currentUploadIndex).setRemoteUrl(beans.getData().getUrl());
            mPics[currentUploadIndex] = beans.getData().getUrl();
            mPicCaches[currentUploadIndex] = beans.getData().getPicCacheKey();
            currentUploadIndex++;
            doUpload();
        } else {
            hideLoading();
        }
    }


    @OnTextChanged(value = R.id.etFlowerMaterial, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onAfterTextChange(Editable s) {
        // Shows the current length over 200. The 200 is only display text here; this code does not
        // cut the input.
        tvWordNum.setText(etFlowerMaterial.getText().toString().length() + "/200");
    }


    /**
     * Image loader given to the XPopup viewer. It passes whatever object is in the preview list, a
     * local path or a remote URL, to Glide.
     */
    public static class ImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
            //必须指定Target.SIZE_ORIGINAL，否则无法拿到原图，就无法享用天衣无缝的动画
            Glide.with(imageView).load(uri)
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).override(Target.SIZE_ORIGINAL))
                    .into(imageView);
        }

        //ImageViewer内部会用到这个方法，你需要返回一个在本地的缓存图片
        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            try {
                // Blocks until Glide has downloaded the image and returns the downloaded file. Any
                // failure is printed and gives null.
                return Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
