/*
 * Lets a shop attach up to three pictures to an order, upload the new ones one at a time and then
 * report the picture URLs for that order. Pictures already stored remotely arrive through the
 * intent and fill datas and mPics, and datas is built with an empty placeholder last that draws
 * the add cell in a four-column grid. A click on btn walks datas through doUpload; each upload
 * result comes back in cbUploadImgResData and drives the next step, and submit finally sends the
 * joined URLs and cache keys. The presenter's later callbacks either request delivery, close the
 * screen, or broadcast a list refresh and close.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.UploadImageBean;
import com.app.huadaxia.bean.UploadImgResBean;
import com.app.huadaxia.di.component.DaggerShopUploadOrderPicComponent;
import com.app.huadaxia.mvp.contract.ShopUploadOrderPicContract;
import com.app.huadaxia.mvp.presenter.ShopUploadOrderPicPresenter;
import com.bumptech.glide.Glide;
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
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShopUploadOrderPicActivity extends BaseActivity<ShopUploadOrderPicPresenter> implements ShopUploadOrderPicContract.View {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn)
    View btn;

    /**
     * Pictures in grid order plus one trailing placeholder for the add cell; indexes below size-1
     * are real pictures.
     */
    List<UploadImageBean> datas = new ArrayList<>();
    CommonAdapter<UploadImageBean> xRecyclerViewAdapter;
    private int type;//用于发送广播给列表，标识该列表
    /**
     * Read from the intent only to be sent back in the refresh broadcast.
     */
    private int listType;
    private String orderCode;//订单编号
    /**
     * Remote URL per picture slot, three slots; an empty string means no picture there, and submit
     * joins the non-empty ones.
     */
    String[] mPics = new String[]{"", "", ""};
    /**
     * Cache key returned by the upload for the same slot as mPics; stays empty for pictures that
     * came in through the intent.
     */
    String[] mPicCaches = new String[]{"", "", ""};
    private boolean isStartDelivery = false; // 是否开始配送

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerShopUploadOrderPicComponent //如找不到该类,请编译一下项目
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

        return R.layout.activity_shop_upload_order_pic; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setOnClick();
        // type and listType default to 0 and orderCode to null when the caller omits them.
        type = getIntent().getIntExtra("type", 0);
        listType = getIntent().getIntExtra("listType", 0);
        orderCode = getIntent().getStringExtra("str");
        isStartDelivery = getIntent().getBooleanExtra("isStartDelivery", false);
        // Comma-separated remote URLs of pictures already uploaded; empty parts are skipped and at
        // most three are kept, each in the next free slot. For "a,,b", mPics becomes a, b, "" and
        // datas gets two items.
        String imgs = getIntent().getStringExtra("returnFlowerPicture");
        if (StringUtil.isNotEmpty(imgs)) {
            String[] mPics = imgs.split(",");
            for (int i = 0; i < mPics.length && this.datas.size() < this.mPics.length; i++) {
                if (StringUtil.isNotEmpty(mPics[i])) {
                    this.mPics[this.datas.size()] = mPics[i];
                    UploadImageBean item = new UploadImageBean();
                    item.setRemoteUrl(mPics[i]);
                    this.datas.add(item);
                }
            }
        }

        // Placeholder for the add cell, appended after the existing pictures so it sits last.
        UploadImageBean item = new UploadImageBean();
        datas.add(item);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        xRecyclerViewAdapter = new CommonAdapter<UploadImageBean>(this, R.layout.item_upload_img, datas) {

            @Override
            protected void convert(ViewHolder holder, UploadImageBean item, int position) {
                // Every cell shows the picture count without the placeholder; with two pictures
                // datas has three items and the text is 2/3.
                holder.setText(R.id.tvNum, datas.size() - 1 + "/3");
                // With three pictures the placeholder lands at index 3 and is hidden, so no more
                // can be added from the grid.
                if (position == 3) {
                    holder.itemView.setVisibility(View.GONE);
                } else {
                    holder.itemView.setVisibility(View.VISIBLE);
                }

                // Only the last item shows the add control; every other cell loads its picture.
                if (position == datas.size() - 1) {
                    holder.getView(R.id.vAddImg).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.vAddImg).setVisibility(View.GONE);
                    // No local path means the picture came from the server, so it is loaded by URL
                    // through the app's image loader with rounded corners; otherwise Glide shows
                    // the local file.
                    if (item.getLocalFilePath() == null) {
                        //加载网络图片
                        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                                ImageConfigImpl
                                        .builder()
                                        .isCircle(false)
                                        .imageRadius(5)
                                        .url(StringUtils.checkImageUrl(item.getRemoteUrl()))
                                        .imageView((ImageView) holder.getView(R.id.ivPic))
                                        .build());
                    } else {
                        Glide.with(mContext)
                                .load(new File(item.getLocalFilePath()))
                                .into((ImageView) holder.getView(R.id.ivPic));
                    }
                }
                holder.getView(R.id.vAddImg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position == 4) {
                            showMessage("最多上传3张图片");
                        } else {
                            // Allows picking only the free slots: with one picture datas has size
                            // 2, so up to 2 more may be chosen, and compressed copies are used.
                            PictureSelector.create(ShopUploadOrderPicActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(4 - datas.size())// 最大图片选择数量
                                    .isCompress(true)// 是否压缩
                                    .cutOutQuality(60)// 裁剪压缩质量
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            for (int i = 0; i < result.size(); i++) {
                                                UploadImageBean item = new UploadImageBean();
                                                item.setLocalFilePath(FileUtils.getPath(mContext, result.get(i).getCompressPath()));
                                                // Each pick is inserted just before the placeholder,
                                                // so the placeholder stays last and new pictures
                                                // keep selection order.
                                                datas.add(datas.size() - 1, item);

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
                // Opens a full-screen viewer over all real pictures, preferring the local path
                // over the remote URL, starting at this cell's position.
                holder.getView(R.id.ivPic).setOnClickListener(v -> {
                    List<Object> localList = new ArrayList<>();
                    for (int i = 0; i < datas.size() - 1; i++) {
                        localList.add(datas.get(i).getLocalFilePath() != null ? datas.get(i).getLocalFilePath() : datas.get(i).getRemoteUrl());
                    }
                    new XPopup.Builder(holder.itemView.getContext())
                            .asImageViewer((ImageView) holder.getView(R.id.ivPic), position, localList, false, false, -1, -1, -1,
                                    false, Color.BLACK, (popupView, posi) -> popupView.updateSrcView((ImageView) holder.getView(R.id.ivPic)), new EditGoodsImgNumActivity.ImageLoader(), null)
                            .show();
                });

                //删除图片
                holder.getView(R.id.vDelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shifts the later slots down in both arrays so they keep matching datas,
                        // drops the item, then redraws the grid.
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
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    public void setOnClick() {
        // Throttled so a double tap within a second does not start two upload walks.
        RxView.clicks(btn)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内不允许重复点击
                .subscribe(o -> {
                    // Restarts from the first picture on every click; pictures that already have a
                    // remote URL are skipped by doUpload.
                    currentUploadIndex = 0;
                    doUpload();
                });

    }

    /**
     * Index into datas of the next picture to check; it is reset on each click and otherwise only
     * moves forward, when a remote URL is skipped or an upload succeeds.
     */
    private int currentUploadIndex = 0;

    private void doUpload() {
        // Only the placeholder is left, so there are no pictures and submit chooses between
        // delivery without pictures and an error message.
        if (datas.size() <= 1) {
            submit();
            return;
        }
        if (currentUploadIndex < datas.size() - 1) {
            // Progress text counts pictures; the second of three shows 2/3.
            CommonUtils.showAppLoading(this, "上传" + (currentUploadIndex + 1) + "/" + (datas.size() - 1));
            // A picture with a remote URL is already on the server and is skipped at once; a local
            // one is sent to the presenter, and the walk continues in cbUploadImgResData.
            if (datas.get(currentUploadIndex).getRemoteUrl() != null) {
                currentUploadIndex++;
                doUpload();
            } else if (datas.get(currentUploadIndex).getLocalFilePath() != null) {
                mPresenter.uploadImg(datas.get(currentUploadIndex).getLocalFilePath());
            }
        } else {
            // Every picture has been handled, so the loading view is closed before the URLs are
            // sent.
            hideLoading();
            submit();
        }

    }

    /**
     * 提交申请
     */
    private void submit() {
        StringBuilder picUrlsSB = new StringBuilder();
        // Joins the non-empty slots with commas; a and b give "a,b," and the trailing comma is cut
        // below.
        for (int i = 0; i < mPics.length; i++) {
            if (mPics[i].length() != 0) {
                picUrlsSB.append(mPics[i] + ",");
            }
        }
        if (picUrlsSB.toString().length() == 0) {
            // No pictures at all: a delivery that has already started still proceeds without them.
            if (isStartDelivery) {
                mPresenter.deliveryOrder(orderCode, "1");
            } else {
                showMessage("至少需要上传一张图片");
            }
            return;
        }
        String picUrls = picUrlsSB.toString().substring(0, picUrlsSB.toString().length() - 1);

        StringBuilder picCacheBuilder = new StringBuilder();
        // Keys are taken for the same slots as the URLs, so both lists line up; a slot with no
        // cache key adds an empty entry, e.g. intent picture a plus an upload with key k gives
        // ",k".
        for (int i = 0; i < mPicCaches.length; i++) {
            if (mPics[i].length() != 0) {
                picCacheBuilder.append(mPicCaches[i] + ",");
            }
        }
        if (picCacheBuilder.toString().length() == 0) {
            finish();
            return;
        }
        String picCacheKeys = picCacheBuilder.toString().substring(0, picCacheBuilder.toString().length() - 1);
        mPresenter.uploadPictureByShop(orderCode, picCacheKeys, picUrls);
    }

    /**
     * 上传图片后的返回数据
     */
    @Override
    public void cbUploadImgResData(BaseResponse<UploadImgResBean> data) {
        // On success the returned URL and cache key are stored at the current index in datas and
        // both arrays, then the walk moves on; on failure it stops with the index unchanged until
        // the next click resets it.
        if (data.isSuccess()) {
            datas.get(currentUploadIndex).setRemoteUrl(data.getData().getUrl());
            mPics[currentUploadIndex] = data.getData().getUrl();
            mPicCaches[currentUploadIndex] = data.getData().getPicCacheKey();
            currentUploadIndex++;
            doUpload();
        } else {
            hideLoading();
        }

    }

    /**
     * 解析商家已上传之前图片的返回数据
     *
     * @param data
     */
    @Override
    public void cbDataShopUploadImg(BaseResponse data) {
        // Success during a started delivery goes on to the delivery request, success otherwise
        // closes the screen, and failure leaves it open.
        if (data.isSuccess() && isStartDelivery) {
            mPresenter.deliveryOrder(orderCode, "1");
        } else if (data.isSuccess()) {
            finish();
        }
    }

    /**
     * 解析之后的数据
     *
     * @param isSuccess
     */
    @Override
    public void cbDataRes(boolean isSuccess) {
        // On success a broadcast carrying the type and listType this screen was opened with tells
        // order lists to refresh, then the screen closes.
        if (isSuccess) {
            Intent intent = new Intent("com.app.huadaxia.BROADCAST_REFRESH_DATA_ORDER_LIST_TYPE");//此为动作标识
            intent.putExtra("type", type);//type为上个页面传过来标识type
            intent.putExtra("listType", listType);
            sendBroadcast(intent);
            killMyself();
        }
    }

}
