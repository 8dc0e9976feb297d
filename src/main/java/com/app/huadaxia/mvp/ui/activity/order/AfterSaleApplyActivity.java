/*
 * Runs the screen where a user files an after-sale appeal for one order. The order code comes from
 * the intent, and the presenter loads the reason categories for it. The user picks a reason and
 * then a request through popups; a reason whose code is "0" asks for a custom amount instead. The
 * user can attach up to three images in a grid. Pressing the button uploads images one at a time,
 * with each presenter callback advancing `currentUploadIndex` and calling `doUpload` again, and
 * only then does `submit` validate the form and send `appealParam`. On success the screen
 * broadcasts a refresh to the order list and closes.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.AfterSaleBean;
import com.app.huadaxia.bean.UploadImageBean;
import com.app.huadaxia.bean.UploadImgResBean;
import com.app.huadaxia.di.component.DaggerAfterSaleApplyComponent;
import com.app.huadaxia.mvp.contract.AfterSaleApplyContract;
import com.app.huadaxia.mvp.presenter.AfterSaleApplyPresenter;
import com.app.huadaxia.mvp.ui.activity.WebViewActivity;
import com.app.huadaxia.view.PopupAfterSale;
import com.app.huadaxia.view.PopupAfterSaleSub;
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

public class AfterSaleApplyActivity extends BaseActivity<AfterSaleApplyPresenter> implements AfterSaleApplyContract.View {

    @BindView(R.id.ll_reason)
    LinearLayout ll_reason;
    @BindView(R.id.ll_custom)
    LinearLayout ll_custom;
    @BindView(R.id.etCustomamount)
    EditText etCustomamount;
    @BindView(R.id.etDes)
    EditText etDes;
    @BindView(R.id.btn)
    View btn;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.tvRequest)
    TextView tvRequest;
    @BindView(R.id.rule_agreement)
    TextView ruleAgreement;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    CommonAdapter<UploadImageBean> xRecyclerViewAdapter;
    /**
     * Image items plus one trailing placeholder that acts as the add button, so the real image
     * count is always `size() - 1`; with two images the size is 3 and the grid shows "2/3".
     */
    List<UploadImageBean> datas = new ArrayList<>();
    /**
     * Uploaded image URLs indexed like `datas`, where an empty string means no upload yet;
     * `submit` joins the non-empty ones. `mPicCaches` holds the matching cache keys in the same
     * slots.
     */
    String[] mPics = new String[]{"", "", ""};
    String[] mPicCaches = new String[]{"", "", ""};
    /**
     * Stays null until `cbDataAfterSaleCategory` runs; the reason click checks for null and asks
     * for the categories again.
     */
    private List<AfterSaleBean> dataAfterSaleBeans;
    /**
     * The chosen top-level reason; its children fill the request popup, and `submit` refuses to
     * send while it is null.
     */
    private AfterSaleBean currentAfterSaleBean;
    /**
     * Read from the intent only so they can be sent back in the refresh broadcast.
     */
    int listType;
    int type;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAfterSaleApplyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_after_sale_apply;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        listType = getIntent().getIntExtra("listType", 0);
        // The "str" extra is the order code, used both to fetch the categories and in the final
        // appeal.
        appealParam.orderCode = getIntent().getStringExtra("str");
        // The request is asynchronous; its result arrives in `cbDataAfterSaleCategory`.
        mPresenter.afterSaleCategory(appealParam.orderCode);
        setOnClick();
        // The placeholder is added before the adapter is built, and every later image is inserted
        // in front of it so it stays last.
        datas.add(new UploadImageBean());

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        xRecyclerViewAdapter = new CommonAdapter<UploadImageBean>(this, R.layout.item_upload_img, datas) {
            @Override
            protected void convert(ViewHolder holder, UploadImageBean uploadImageBean, int position) {
                holder.setText(R.id.tvNum, datas.size() - 1 + "/3");
                // Position 3 is hidden, so once three images exist the placeholder at index 3
                // disappears and no more can be added; for example, three images give a size of 4.
                if (position == 3) {
                    holder.itemView.setVisibility(View.GONE);
                } else {
                    holder.itemView.setVisibility(View.VISIBLE);
                }
                // Only the last item (the placeholder) shows the add overlay; every other item
                // shows its picture.
                if (position == datas.size() - 1) {
                    holder.getView(R.id.vAddImg).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.vAddImg).setVisibility(View.GONE);
                    // An item with no local path came from a remote URL and loads through the app
                    // image loader; otherwise Glide reads the local file.
                    if (uploadImageBean.getLocalFilePath() == null) {
                        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(
                                mContext, ImageConfigImpl
                                        .builder()
                                        .isCircle(false)
                                        .imageRadius(5)
                                        .url(StringUtils.checkImageUrl(uploadImageBean.getRemoteUrl()))
                                        .imageView(holder.getView(R.id.ivPic))
                                        .build());
                    } else {
                        Glide.with(mContext).load(new File(uploadImageBean.getLocalFilePath())).into((ImageView) holder.getView(R.id.ivPic));
                    }
                }
                holder.getView(R.id.vAddImg).setOnClickListener(v -> {
                    if (position == 4) {
                        showMessage("最多上传3张图片");
                    } else {
                        PictureSelector.create(AfterSaleApplyActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                                .maxSelectNum(4 - datas.size())
                                .isCompress(true)
                                .cutOutQuality(60)  // 裁剪压缩质量
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // Each picked image gets the path of its compressed file
                                        // and is inserted just before the placeholder.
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
                });
                holder.getView(R.id.ivPic).setOnClickListener(v -> {
                    //查看大图


                    List<Object> objects = new ArrayList<>();
                    // Builds the viewer list from the real items only, preferring the local path,
                    // so `position` indexes the same image.
                    for (int i = 0; i < datas.size() - 1; i++) {
                        objects.add(datas.get(i).getLocalFilePath() != null ? datas.get(i).getLocalFilePath() : datas.get(i).getRemoteUrl());
                    }
                    new XPopup.Builder(holder.itemView.getContext())
                            .asImageViewer(holder.getView(R.id.ivPic), position, objects, false, false, -1, -1, -1, false, Color.BLACK, (popupView, position1) -> {
                                popupView.updateSrcView(holder.getView(R.id.ivPic));
                            }, new EditGoodsImgNumActivity.ImageLoader(), null)
                            .show();
                });


                holder.getView(R.id.vDelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shifts the URL and cache slots left from the deleted position so they
                        // stay aligned with `datas`, then clears the last slot; deleting position
                        // 0 of [a,b,c] gives [b,c,""].
                        for (int i = position; i < mPics.length - 1; i++) {
                            mPics[i] = mPics[i + 1];
                            mPicCaches[i] = mPicCaches[i + 1];
                        }
                        mPics[mPics.length - 1] = "";
                        mPicCaches[mPicCaches.length - 1] = "";
                        // Keeps `currentUploadIndex` on the same next item: removing an earlier
                        // item shifts every later index down by one.
                        if (position < currentUploadIndex) {
                            currentUploadIndex--;
                        }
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
        // `checkNotNull` throws on a null message before the snackbar is shown.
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
        // Both the request row and the amount row stay hidden until a reason is chosen.
        ll_reason.setVisibility(View.GONE);
        ll_custom.setVisibility(View.GONE);
        RxView.clicks(tvReason)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // If the categories have not arrived yet, the handler shows a message and
                    // requests them again instead of opening the popup.
                    if (dataAfterSaleBeans == null) {
                        showMessage("数据获取失败,请稍后再试");
                        mPresenter.afterSaleCategory(appealParam.orderCode);
                        return;
                    }
                    new XPopup.Builder(mContext).isDestroyOnDismiss(true).isCenterHorizontal(true)
                            .asCustom(new PopupAfterSale(mContext, dataAfterSaleBeans, bean -> {
                                // Code "0" is the custom-amount path: the amount row is shown and
                                // the code is set at once, so `submit` then requires an amount.
                                // Any other reason clears the code so the user must pick a request
                                // from the sub popup.
                                if (bean.getAfterSaleCode().equals("0")) {
                                    ll_reason.setVisibility(View.GONE);
                                    ll_custom.setVisibility(View.VISIBLE);
                                    appealParam.afterSaleCode = "0";
                                } else {
                                    appealParam.afterSaleCode = null;
                                    ll_reason.setVisibility(View.VISIBLE);
                                    ll_custom.setVisibility(View.GONE);
                                }
                                currentAfterSaleBean = bean;
                                tvReason.setText(bean.getCategoryValue());
                                // Clears the request text because an earlier sub-choice belonged
                                // to the previous reason.
                                tvRequest.setText("");
                            }))
                            .show();
                });

        RxView.clicks(tvRequest)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // The request popup lists the children of the chosen reason, so a reason must
                    // be chosen first.
                    if (currentAfterSaleBean == null) {
                        showMessage("请先选择售后原因");
                        return;
                    }
                    new XPopup.Builder(mContext).isDestroyOnDismiss(true).isCenterHorizontal(true)
                            .asCustom(new PopupAfterSaleSub(mContext, currentAfterSaleBean.getChild(), bean -> {
                                tvRequest.setText(bean.getCategoryValue());
                                appealParam.afterSaleCode = bean.getAfterSaleCode();
                            }))
                            .show();
                });

        RxView.clicks(btn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // Starts the upload chain; `submit` runs only after every image has a remote
                    // URL.
                    doUpload();
                });
        RxView.clicks(ruleAgreement)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    WebViewActivity.openPage(mContext, "16e9f46e6742425e84b7486016e7382a", "1", "花大侠网交易规则");
                });
    }

    /**
     * Index in `datas` of the next image to upload. `doUpload` advances it when it skips an item,
     * and `cbUploadImgResData` advances it after a successful upload. It is not reset afterwards,
     * so a retry resumes where the chain stopped.
     */
    private int currentUploadIndex = 0;

    /**
     * Works through the images by calling itself or waiting for a presenter callback. With two
     * local images it uploads index 0, the callback moves to 1 and uploads it, and the next
     * callback reaches 2, which equals `size() - 1`, so it hides the loading view and submits.
     */
    private void doUpload() {
        // A size of 1 or less means only the placeholder exists, so the appeal is submitted with
        // no images.
        if (datas.size() <= 1) {
            //没有图片
            submit();
            return;
        }
        if (currentUploadIndex < (datas.size() - 1)) {
            CommonUtils.showAppLoading(this, "上传" + (currentUploadIndex + 1) + "/" + (datas.size() - 1));
            // An item that already has a remote URL (for example from a failed earlier attempt) is
            // skipped without uploading again.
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
            submit();
        }
    }


    private void submit() {
        // Checks run in order: reason, then request code, then the amount when the code is "0";
        // the first one that fails shows its message and stops.
        if (currentAfterSaleBean == null) {
            showMessage("请选择售后原因");
            return;
        }
        if (appealParam.afterSaleCode == null) {
            showMessage("请选择售后诉求");
            return;
        }
        // `afterSalePrice` is set only on the custom-amount path.
        if (appealParam.afterSaleCode.equals("0")) {
            if (StringUtil.isEmpty(etCustomamount.getText().toString().trim())) {
                showMessage("请输入金额");
                return;
            }
            appealParam.afterSalePrice = etCustomamount.getText().toString().trim();
        }
        appealParam.appealReason = etDes.getText().toString().trim();
        // Joins the non-empty URLs with commas and drops the trailing comma, so ["u1","u2",""]
        // becomes "u1,u2". With no URLs, `appealImg` is left unchanged.
        StringBuilder pics = new StringBuilder();
        for (int i = 0; i < mPics.length; i++
        ) {
            if (mPics[i].length() != 0) {
                pics.append(mPics[i] + ",");
            }
        }
        if (pics.toString().length() > 0) {
            appealParam.appealImg = pics.toString().substring(0, pics.toString().length() - 1);
        }
        // The presenter sends the appeal and calls `cbDataAppealSuccess` when it succeeds.
        mPresenter.orderAppeal(appealParam);
    }

    @Override
    public void cbUploadImgResData(BaseResponse<UploadImgResBean> response) {
        // On success the URL is stored on the item, so a later run skips it, and in the matching
        // slots; then the chain continues. On failure the index does not move, so the next button
        // press retries the same image.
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
    public void cbDataAppealSuccess() {
        // The broadcast carries `type` and `listType` back so the order list can refresh before
        // this screen closes.
        Intent intent = new Intent("com.app.huadaxia.BROADCAST_REFRESH_DATA_ORDER_LIST_TYPE");
        intent.putExtra("type", type);
        intent.putExtra("listType", listType);
        sendBroadcast(intent);
        finish();
    }

    @Override
    public void cbDataAfterSaleCategory(List<AfterSaleBean> dataAfterSaleBeans) {
        this.dataAfterSaleBeans = dataAfterSaleBeans;
    }

    /**
     * Request body filled in over the whole flow: `orderCode` from the intent, `afterSaleCode`
     * from the popups, and `afterSalePrice`, `appealImg` and `appealReason` in `submit`.
     */
    public static class AppealParam {
        public String orderCode;
        public String afterSaleCode;
        public String afterSalePrice;
        public String appealImg;
        public String appealReason;
    }

    private AppealParam appealParam = new AppealParam();

    @BindView(R.id.tvWordNum)
    TextView tvWordNum;

    @OnTextChanged(value = R.id.etDes, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onAfterTextChange(Editable downCount) {
        tvWordNum.setText(etDes.getText().toString().length() + "/100");
    }
}
