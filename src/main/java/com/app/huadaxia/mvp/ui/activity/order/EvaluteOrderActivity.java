/*
 * Lets a user rate an order on four star bars, write a text review, attach up to three photos and
 * submit the evaluation. On open it reads the order code and two comma-separated image lists from
 * the launching intent and shows them as thumbnails. Tapping the toolbar action uploads the picked
 * photos one at a time through the presenter, collecting the returned URLs and cache keys into
 * parallel three-slot arrays. It then builds an EvaluateOrderParam and sends it. On success it
 * broadcasts a refresh that carries the type and listType it was launched with, and then closes.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.UploadImageBean;
import com.app.huadaxia.bean.UploadImgResBean;
import com.app.huadaxia.di.component.DaggerEvaluteOrderComponent;
import com.app.huadaxia.mvp.contract.EvaluteOrderContract;
import com.app.huadaxia.mvp.presenter.EvaluteOrderPresenter;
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
import com.solnevel.xlibs.widget.ProperRatingBar;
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

public class EvaluteOrderActivity extends BaseActivity<EvaluteOrderPresenter> implements EvaluteOrderContract.View {
    /**
     * Request data for the evaluation, with every value held as a string: the four ratings as
     * decimal text, and pictures and picCacheKey as comma-joined lists whose entries line up by
     * position.
     */
    public static class EvaluateOrderParam {
        public String orderCode;

        public String desc;
        public String attitude;
        public String pictures;
        public String picCacheKey;
        public String total;
        public String weight;
        public String speed;
    }

    @BindView(R.id.toolbar_right)
    TextView toolbar_right;
    @BindView(R.id.ivStoreBack0)
    ImageView ivStoreBack0;
    @BindView(R.id.ivStoreBack1)
    ImageView ivStoreBack1;
    @BindView(R.id.ivStoreBack2)
    ImageView ivStoreBack2;
    @BindView(R.id.ivOrder0)
    ImageView ivOrder0;
    @BindView(R.id.ivOrder1)
    ImageView ivOrder1;
    @BindView(R.id.ivOrder2)
    ImageView ivOrder2;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.etDes)
    EditText etDes;
    @BindView(R.id.tvWordNum)
    TextView tvWordNum;

    @BindView(R.id.rbZh)
    ProperRatingBar rbZh;
    @BindView(R.id.rbZl)
    ProperRatingBar rbZl;
    @BindView(R.id.rbSd)
    ProperRatingBar rbSd;
    @BindView(R.id.rbTd)
    ProperRatingBar rbTd;

    @BindView(R.id.sdGrade)
    TextView sdGrade;
    @BindView(R.id.tdGrade)
    TextView tdGrade;
    @BindView(R.id.zhGrade)
    TextView zhGrade;
    @BindView(R.id.zlGrade)
    TextView zlGrade;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.ll_picReturn)
    LinearLayout ll_picReturn;


    /**
     * Both values are read from the launching intent and are only echoed back in the success
     * broadcast.
     */
    int type;
    int listType;

    /**
     * Holds the picked images followed by one trailing placeholder entry that renders the add
     * button, so the real image count is datas.size() - 1.
     */
    List<UploadImageBean> datas = new ArrayList<>();
    CommonAdapter<UploadImageBean> xRecyclerViewAdapter;

    /**
     * Three upload slots, filled at the same index as the image in datas; an empty string marks an
     * unused slot, which submit skips.
     */
    String[] mPics = new String[]{"", "", ""};
    String[] mPicCaches = new String[]{"", "", ""};
    private EvaluateOrderParam evaluateOrderParam = new EvaluateOrderParam();
    /**
     * The last value each bar's listener stored; a listener compares against it to decide whether
     * a pick clears the bar.
     */
    private int zhRating = 0;
    private int zlRating = 0;
    private int tdRating = 0;
    private int sdRating = 0;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerEvaluteOrderComponent.builder()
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
        return R.layout.activity_evalute_order;
    }

    /**
     * Index into datas of the next image to upload. It persists across taps, so a failed upload
     * resumes at the same image on the next submit.
     */
    private int currentUploadIndex = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        listType = getIntent().getIntExtra("listType", 0);
        String storeBackImgs = getIntent().getStringExtra("storeBackImgs");


        // The order code arrives under the "str" extra and is the only field of the request set at
        // startup.
        evaluateOrderParam.orderCode = getIntent().getStringExtra("str");
        if (storeBackImgs != null) {
            // All store return images go into the scrolling row; the first three are also placed
            // in the fixed ivStoreBack views below.
            picLoadOnView(storeBackImgs, ll_picReturn);
            String[] urls = storeBackImgs.split(",");
            if (urls.length == 0 && storeBackImgs.length() > 0) {
                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                        ImageConfigImpl
                                .builder()
                                .isCircle(false)
                                .imageRadius(5)
                                .url(StringUtils.checkImageUrl(storeBackImgs))
                                .imageView(ivStoreBack0)
                                .build());
            }
            // Each check fills only the slots that exist: for example, "a,b" splits into two
            // entries, so ivStoreBack2 is left untouched.
            if (urls.length >= 1) {

                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                        ImageConfigImpl
                                .builder()
                                .isCircle(false)
                                .imageRadius(5)
                                .url(StringUtils.checkImageUrl(urls[0]))
                                .imageView(ivStoreBack0)
                                .build());

            }
            if (urls.length >= 2) {

                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                        ImageConfigImpl
                                .builder()
                                .isCircle(false)
                                .imageRadius(5)
                                .url(StringUtils.checkImageUrl(urls[1]))
                                .imageView(ivStoreBack1)
                                .build());
            }
            if (urls.length >= 3) {

                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                        ImageConfigImpl
                                .builder()
                                .isCircle(false)
                                .imageRadius(5)
                                .url(StringUtils.checkImageUrl(urls[2]))
                                .imageView(ivStoreBack2)
                                .build());
            }
        }


        String orderImgs = getIntent().getStringExtra("orderImgs");

        // picLoadOnView returns on its own for null or empty input, so it is called before the
        // null check that guards the split below.
        picLoadOnView(orderImgs, llPic);

        if (orderImgs != null) {
            String[] urls = orderImgs.split(",");
            if (urls.length == 0 && orderImgs.length() > 0) {
                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                        ImageConfigImpl
                                .builder()
                                .isCircle(false)
                                .imageRadius(5)
                                .url(StringUtils.checkImageUrl(orderImgs))
                                .imageView(ivOrder0)
                                .build());
            }
            // Same slot filling as for the store images: urls[0] to urls[2] go into ivOrder0 to
            // ivOrder2, and any further entries appear only in llPic.
            if (urls.length >= 1) {

                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                        ImageConfigImpl
                                .builder()
                                .isCircle(false)
                                .imageRadius(5)
                                .url(StringUtils.checkImageUrl(urls[0]))
                                .imageView(ivOrder0)
                                .build());

            }
            if (urls.length >= 2) {

                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                        ImageConfigImpl
                                .builder()
                                .isCircle(false)
                                .imageRadius(5)
                                .url(StringUtils.checkImageUrl(urls[1]))
                                .imageView(ivOrder1)
                                .build());
            }
            if (urls.length >= 3) {

                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                        ImageConfigImpl
                                .builder()
                                .isCircle(false)
                                .imageRadius(5)
                                .url(StringUtils.checkImageUrl(urls[2]))
                                .imageView(ivOrder2)
                                .build());
            }
        }

        setOnClick();
        setScoreBarMonitoring();


        toolbar_right.setText("提交");
        toolbar_right.setTextColor(Color.parseColor("#E84A56"));


        // Seeds the placeholder before the adapter exists, so the grid starts with just the add
        // button.
        datas.add(new UploadImageBean());
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        xRecyclerViewAdapter = new CommonAdapter<UploadImageBean>(this, R.layout.item_upload_img, datas) {

            @Override
            protected void convert(ViewHolder holder, final UploadImageBean bean, final int position) {
                final int tvNumPos= position;
                // The counter excludes the placeholder: for example, two images plus the
                // placeholder make 3 entries and show "2/3".
                holder.setText(R.id.tvNum, datas.size() - 1 + "/3");
                // 隐藏最后一张+图片
                if (position == (3)) {
                    // With three images the placeholder sits at index 3, so hiding it removes the
                    // add button once the limit is reached.
                    holder.itemView.setVisibility(View.GONE);
                } else {
                    holder.itemView.setVisibility(View.VISIBLE);
                }

                // Only the last entry, the placeholder, shows the add control. Every other entry
                // shows its image instead.
                if (position == (datas.size() - 1)) {
                    holder.getView(R.id.vAddImg).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.vAddImg).setVisibility(View.GONE);
                    // Entries without a local path are loaded from their remote URL through the
                    // app image loader. Local picks are read directly from the file with Glide.
                    if (bean.getLocalFilePath() == null) {
                        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                                ImageConfigImpl
                                        .builder()
                                        .isCircle(false)
                                        .imageRadius(5)
                                        .url(StringUtils.checkImageUrl(bean.getRemoteUrl()))
                                        .imageView((ImageView) holder.getView(R.id.ivPic))
                                        .build());
                    } else {
                        Glide.with(mContext)
                                .load(new File(bean.getLocalFilePath()))
                                .into((ImageView) holder.getView(R.id.ivPic));
                    }
                }
                holder.getView(R.id.vAddImg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tvNumPos == 4) {
                            showMessage("最多上传3张图片");
                            return ;
                        }
                        PictureSelector.create(EvaluteOrderActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(4-datas.size())
                                .isCompress(true)
                                .cutOutQuality(60)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        for (int i = 0; i < result.size(); i++) {
                                            UploadImageBean imageBean = new UploadImageBean();
                                            // The compressed copy is stored, so it is the reduced
                                            // file that gets uploaded later.
                                            imageBean.setLocalFilePath(FileUtils.getPath(mContext, result.get(i).getCompressPath()));
                                            // Each pick is inserted just before the placeholder,
                                            // which keeps the placeholder last and preserves the
                                            // order of selection.
                                            datas.add(datas.size() - 1, imageBean);
                                        }
                                        // A full refresh is needed because inserting shifts the
                                        // placeholder and changes the counter text on every item.
                                        xRecyclerViewAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                });
                holder.getView(R.id.ivPic).setOnClickListener(v -> {
                    // The viewer list holds only real images, preferring the local path over the
                    // remote URL. Because the placeholder is last, the indices match the adapter
                    // positions.
                    List<Object> cacheList = new ArrayList<>();
                    for (int i = 0; i < datas.size() - 1; i++) {
                        cacheList.add(datas.get(i).getLocalFilePath() != null ? datas.get(i).getLocalFilePath() : datas.get(i).getRemoteUrl());
                    }
                    new XPopup.Builder(holder.itemView.getContext())
                            .asImageViewer((ImageView) holder.getView(R.id.ivPic), position, cacheList,
                                    false, false, -1, -1, -1, false, Color.BLACK,
                                    (popupView, pos) -> popupView.updateSrcView((ImageView) holder.getView(R.id.ivPic)), new EditGoodsImgNumActivity.ImageLoader(), null)
                            .show();
                });

                holder.getView(R.id.vDelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shifts the slots left so they stay aligned with datas after removal:
                        // deleting position 0 from {a, b, ""} gives {b, "", ""}.
                        for (int i = position; i < mPics.length - 1; i++) {
                            mPics[i] = mPics[i + 1];
                            mPicCaches[i] = mPicCaches[i + 1];
                        }
                        mPics[mPics.length - 1] = "";
                        mPicCaches[mPicCaches.length - 1] = "";
                        datas.remove(position);
                        // Keeps the index on the same pending image. For example, with two
                        // uploaded (index 2), deleting position 0 moves the index to 1.
                        if (position < currentUploadIndex) {
                            currentUploadIndex--;
                        }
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
        // After an accepted tap, further taps are ignored for one second; each accepted tap
        // restarts the upload chain from currentUploadIndex.
        RxView.clicks(toolbar_right)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    doUpload();
                });
    }

    /**
     * Walks datas from currentUploadIndex one image per call. Each upload's result callback calls
     * back in, forming a chain that ends in submit when the index reaches the placeholder.
     */
    private void doUpload() {
        // With only the placeholder present there is nothing to upload, so the evaluation is sent
        // without a progress dialog.
        if (datas.size() <= 1) {
            submit();
            return;
        }
        if (currentUploadIndex < datas.size() - 1) {
            // The progress counts from 1: index 1 with three images shows 2/3.
            CommonUtils.showAppLoading(this, "上传" + (currentUploadIndex + 1) + "/" + (datas.size() - 1));
            // Images that already have a remote URL are skipped without a request, so a retry does
            // not upload them again.
            if (datas.get(currentUploadIndex).getRemoteUrl() != null) {
                currentUploadIndex++;
                doUpload();
            } else {
                if (datas.get(currentUploadIndex).getLocalFilePath() != null) {
                    // The response arrives in cbUploadImgResData, which advances the index and
                    // continues the chain.
                    mPresenter.uploadImg(datas.get(currentUploadIndex).getLocalFilePath());
                }
            }
        } else {
            // Every real image has been handled, so the dialog is closed before sending.
            hideLoading();
            submit();
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // The ratings are read from the bars at submit time, not from the stored zhRating-style
        // fields.
        evaluateOrderParam.total = String.valueOf(rbZh.getRating());    //总和评分
        evaluateOrderParam.weight = String.valueOf(rbZl.getRating());    //质量评分
        evaluateOrderParam.speed = String.valueOf(rbSd.getRating());    //速度评分
        evaluateOrderParam.attitude = String.valueOf(rbTd.getRating());   // 态度评分
        evaluateOrderParam.desc = etDes.getText().toString();

        // Joins the non-empty slots with commas and drops the trailing comma: {a, b, ""} becomes
        // "a,b".
        StringBuilder picBuilder = new StringBuilder();
        for (int i = 0; i < mPics.length; i++) {
            if (mPics[i].length() != 0) picBuilder.append(mPics[i] + ",");
        }
        // pictures is set only when at least one slot is filled; otherwise it keeps its previous
        // value, which is null on a first submit.
        if (picBuilder.toString().length() > 0)
            evaluateOrderParam.pictures = picBuilder.toString().substring(0, picBuilder.toString().length() - 1);

        StringBuilder cacheKeyBuilder = new StringBuilder();
        for (int i = 0; i < mPicCaches.length; i++) {
            // The check uses mPics rather than mPicCaches, so a cache key is included for exactly
            // the same slots as the pictures and the two lists stay equal in length.
            if (mPics[i].length() != 0) cacheKeyBuilder.append(mPicCaches[i] + ",");
        }
        if (cacheKeyBuilder.toString().length() > 0)
            evaluateOrderParam.picCacheKey = cacheKeyBuilder.toString().substring(0, cacheKeyBuilder.toString().length() - 1);


        // The presenter sends the request; success comes back through cbDataEvaluateSuccess.
        mPresenter.evaluateOrder(evaluateOrderParam);
    }

    /**
     * Inflates one thumbnail per comma-separated URL into the given row, with a fallback picture
     * for loading and for errors. Tapping a thumbnail opens a full-screen viewer over the whole
     * list, starting at that image.
     */
    private void picLoadOnView(String url, LinearLayout ll) {
        if (StringUtil.isEmpty(url)) return;

        String[] mPicArr = url.split(",");
        List<Object> mPicList = new ArrayList<>();
        for (int i = 0; i < mPicArr.length; i++) {
            mPicList.add(mPicArr[i]);
        }

        // Keeps every thumbnail, so the viewer can point back at the one matching the page it is
        // currently showing.
        ImageView[] ivCarouseSub = new ImageView[mPicArr.length];
        for (int i = 0; i < mPicArr.length; i++) {
            View view = View.inflate(this, R.layout.image_layout, null);
            ImageView iv = view.findViewById(R.id.iv_pic);
            ivCarouseSub[i] = iv;
            ll.addView(view);
            // A final copy of the loop index for use inside the click lambda.
            int finalI3 = i;
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                    ImageConfigImpl
                            .builder()
                            .isCircle(false)
                            .imageRadius(5)
                            .placeholder(R.mipmap.ic_placeholder_fail_2)
                            .errorPic(R.mipmap.ic_placeholder_fail_2)
                            .url(StringUtils.checkImageUrl(mPicArr[i]))
                            .imageView(iv)
                            .build());
            view.setOnClickListener(v -> {
                new XPopup.Builder(mContext)
                        .asImageViewer(iv, finalI3, mPicList,
                                false, false, -1, -1, -1, false, Color.BLACK,
                                (popupView, position) -> popupView.updateSrcView(ivCarouseSub[position]), new EditGoodsImgNumActivity.ImageLoader(), null)
                        .show();
            });
        }

    }

    // 评分 start
    private void setScoreBarMonitoring() {
        // zhsd rb start
        rbZh.setListener(new ProperRatingBar.RatingListener() {
            @Override
            public void onRatePicked(ProperRatingBar ratingBar) {
                // Picking while the stored value is 1 clears the bar to 0 and blanks its label.
                // Any other pick shows and stores the picked value, so a second tap on the first
                // star undoes it.
                int rating = 0;
                if (zhRating == 1) {
                    rbZh.setRating(rating);
                    levelDisplay(zhGrade, rating);
                } else {
                    rating = ratingBar.getRating();
                    levelDisplay(zhGrade, rating);
                }
                zhRating = rating;
            }
        });
        // Same clear-or-store rule as above, applied to the speed bar and its label.
        rbSd.setListener(new ProperRatingBar.RatingListener() {
            @Override
            public void onRatePicked(ProperRatingBar ratingBar) {
                int rating = 0;
                if (sdRating == 1) {
                    rbSd.setRating(rating);
                    levelDisplay(sdGrade, rating);
                } else {
                    rating = ratingBar.getRating();
                    levelDisplay(sdGrade, rating);
                }
                sdRating = rating;
            }
        });
        // Same clear-or-store rule, applied to the attitude bar and its label.
        rbTd.setListener(new ProperRatingBar.RatingListener() {
            @Override
            public void onRatePicked(ProperRatingBar ratingBar) {
                int rating = 0;
                if (tdRating == 1) {
                    rbTd.setRating(rating);
                    levelDisplay(tdGrade, rating);
                } else {
                    rating = ratingBar.getRating();
                    levelDisplay(tdGrade, rating);
                }
                tdRating = rating;
            }
        });
        // Same clear-or-store rule, applied to the quality bar and its label.
        rbZl.setListener(new ProperRatingBar.RatingListener() {
            @Override
            public void onRatePicked(ProperRatingBar ratingBar) {
                int rating = 0;
                if (zlRating == 1) {
                    rbZl.setRating(rating);
                    levelDisplay(zlGrade, rating);
                } else {
                    rating = ratingBar.getRating();
                    levelDisplay(zlGrade, rating);
                }
                zlRating = rating;
            }
        });
        // zhsd rb end
    }
    // 评分 end

    // 等级 start
    private void levelDisplay(TextView tv, int rating) {
        // Ratings 1 to 5 each map to a satisfaction label; any other value, including 0, leaves
        // the text empty.
        String msg = "";
        switch (rating) {
            case 1: {
                msg = "极不满意";
                break;
            }
            case 2: {
                msg = "不满意";
                break;
            }
            case 3: {
                msg = "一般";
                break;
            }

            case 4: {
                msg = "满意";
                break;
            }
            case 5: {
                msg = "非常满意";
                break;
            }
        }

        tv.setText(msg);
    }
    // 等级 end

    @Override
    public void cbUploadImgResData(BaseResponse<UploadImgResBean> resBeanBaseResponse) {
        // On success the URL is stored in datas, so later retries skip this image, and in the slot
        // with the same index for submit.
        if (resBeanBaseResponse.isSuccess()) {
            datas.get(currentUploadIndex).setRemoteUrl(resBeanBaseResponse.getData().getUrl());
            mPics[currentUploadIndex] = resBeanBaseResponse.getData().getUrl();
            // The cache key goes in the parallel slot, keeping it aligned with its picture.
            mPicCaches[currentUploadIndex] = resBeanBaseResponse.getData().getPicCacheKey();
            currentUploadIndex++;
            doUpload();
        } else {
            // On failure the index is not advanced and submit is not called; the next tap retries
            // the same image.
            hideLoading();
        }
    }

    @OnTextChanged(value = R.id.etDes, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onAfterTextChange(Editable editable) {
        // Shows the current length against 200, for example "45/200".
        tvWordNum.setText(etDes.getText().toString().length() + "/" + 200);
    }

    @Override
    public void cbDataEvaluateSuccess() {
        // The broadcast carries the type and listType received at launch, so the receiving list
        // can refresh the matching tab.
        Intent intent = new Intent("com.app.huadaxia.BROADCAST_REFRESH_DATA_ORDER_LIST_TYPE");
        //发送带有数据的广播
        intent.putExtra("type", type);
        intent.putExtra("listType", listType);
        sendBroadcast(intent);


        // The screen closes only after the broadcast has been sent.
        finish();
    }
}
