/*
 * Lets a store applicant attach four certificate photos to a store application and then submit it.
 * The `StoreApplyBean` comes either from the "obj" intent extra or, when that is absent, from the
 * presenter through `loadShopData`. Either way `loadData` then shows the food-licence row for some
 * shop types, wires the click handlers and shows images the record already holds. Each image tap
 * opens a single-image gallery picker and uploads the compressed file with a type code.
 * `cbDataUploadImg` then uses that code to store the returned URL in the bean and preview the
 * picked image. Submitting sends the bean to the presenter, and a successful reply closes this
 * screen together with StoreApplyActivity.
 */
package com.app.huadaxia.mvp.ui.activity.user.storeVerify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.StoreApplyBean;
import com.app.huadaxia.bean.UploadImgResBean;
import com.app.huadaxia.di.component.DaggerUploadDocumentsComponent;
import com.app.huadaxia.mvp.contract.UploadDocumentsContract;
import com.app.huadaxia.mvp.presenter.UploadDocumentsPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.integration.AppManager;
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

import java.util.List;
import java.util.concurrent.TimeUnit;

//上传证件
public class UploadDocumentsActivity extends BaseActivity<UploadDocumentsPresenter> implements UploadDocumentsContract.View {
    /**
     * These view fields are assigned by UploadDocumentsActivity_ViewBinding from ids in the layout
     * returned by initView.
     */
    @BindView(R.id.upload_documents_id_positive_iv)
    ImageView idPositiveIv;
    @BindView(R.id.upload_documents_id_back_iv)
    ImageView idBackIv;
    @BindView(R.id.upload_documents_business_iv)
    ImageView businessIv;
    @BindView(R.id.upload_documents_food_iv)
    ImageView foodIv;
    @BindView(R.id.upload_documents_submit_tv)
    TextView submitTv;
    /**
     * Only loadData makes this row visible, and only for shop type 2 or 3; in every other case the
     * layout's own visibility stays.
     */
    @BindView(R.id.food_image_ll)
    LinearLayout foodImageLL;

    /**
     * Type codes travel from the click handler through the presenter's uploadImg and back into
     * cbDataUploadImg, which picks the bean field and image view by them. They are constant
     * fields, which lets them serve as switch labels, so they must keep distinct constant values.
     */
    private final int IMG_cardPositive = 1;//上传商户身份证正面
    private final int IMG_cardNegative = 2;//上传商户身份证反面
    private final int IMG_businessLicense = 3;//上传商户营业证
    private final int IMG_foodLicense = 4;//上传食品证

    /**
     * Shared application record: null until initData or loadShopData sets it, then filled by each
     * upload callback and sent as a whole on submit.
     */
    private StoreApplyBean storeApplyBean;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the screen's component from the app component and this view, then injects
        // mPresenter, which every later step uses.
        DaggerUploadDocumentsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Sets a transparent status bar with dark icons and returns the layout id that the view
        // fields are bound from.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
        return R.layout.activity_upload_documents;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // When the caller passed no record under "obj", the presenter fetches one and hands it
        // back through loadShopData, which then runs loadData.
        storeApplyBean = (StoreApplyBean) getIntent().getSerializableExtra("obj");
        if (storeApplyBean == null) {
            mPresenter.loadShopData();
        } else {
            // Appends the house detail to the address and trims it, e.g. "X Road" + "Room 5" gives
            // "X Road Room 5", and an empty house gives "X Road " trimmed to "X Road". Only this
            // path does the merge; data from loadShopData is used as is.
            storeApplyBean.setAddress((storeApplyBean.getAddress() + " " + (StringUtil.isEmpty(storeApplyBean.getHouse()) ? "" : storeApplyBean.getHouse())).trim());
            loadData();
        }
    }

    private void loadData() {
        if (storeApplyBean.getShopType()==2||storeApplyBean.getShopType()==3){
            foodImageLL.setVisibility(View.VISIBLE);
        }
        // Handlers are wired only after the bean is set, so the upload callbacks and submit always
        // have a record to write to or send.
        setOnClick();
        // A record with isAudit above zero already carries image URLs, so those are shown;
        // otherwise the views keep their layout images.
        if (storeApplyBean.getIsAudit()>0){
            loadImage();
        }
    }

    /**
     * Each of the four images loads only when its stored URL is non-empty, after passing through
     * checkImageUrl, with the same fallback picture shown while loading and on failure.
     */
    private void loadImage(){
        if (StringUtil.isNotEmpty(storeApplyBean.getCardPositive())) {
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                    ImageConfigImpl
                            .builder()
                            .fallback(R.mipmap.ic_placeholder_fail_2)
                            .isCircle(false)
                            .placeholder(R.mipmap.ic_placeholder_fail_2)//占位图
                            .errorPic(R.mipmap.ic_placeholder_fail_2)//错误图
                            .url(StringUtils.checkImageUrl(storeApplyBean.getCardPositive()))
                            .imageView(idPositiveIv)
                            .build());
        }
        if (StringUtil.isNotEmpty(storeApplyBean.getCardNegative())) {
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                    ImageConfigImpl
                            .builder()
                            .fallback(R.mipmap.ic_placeholder_fail_2)
                            .isCircle(false)
                            .placeholder(R.mipmap.ic_placeholder_fail_2)//占位图
                            .errorPic(R.mipmap.ic_placeholder_fail_2)//错误图
                            .url(StringUtils.checkImageUrl(storeApplyBean.getCardNegative()))
                            .imageView(idBackIv)
                            .build());
        }
        if (StringUtil.isNotEmpty(storeApplyBean.getBusinessLicense())) {
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                    ImageConfigImpl
                            .builder()
                            .fallback(R.mipmap.ic_placeholder_fail_2)
                            .isCircle(false)
                            .placeholder(R.mipmap.ic_placeholder_fail_2)//占位图
                            .errorPic(R.mipmap.ic_placeholder_fail_2)//错误图
                            .url(StringUtils.checkImageUrl(storeApplyBean.getBusinessLicense()))
                            .imageView(businessIv)
                            .build());
        }
        if (StringUtil.isNotEmpty(storeApplyBean.getFoodBusinessLicense())) {
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                    ImageConfigImpl
                            .builder()
                            .fallback(R.mipmap.ic_placeholder_fail_2)
                            .isCircle(false)
                            .placeholder(R.mipmap.ic_placeholder_fail_2)//占位图
                            .errorPic(R.mipmap.ic_placeholder_fail_2)//错误图
                            .url(StringUtils.checkImageUrl(storeApplyBean.getFoodBusinessLicense()))
                            .imageView(foodIv)
                            .build());
        }
    }

    private void setOnClick() {
        // throttleFirst drops further taps within one second of the first, so a double tap cannot
        // open two pickers. The picker allows one image, compressed, with a crop quality of 60.
        RxView.clicks(idPositiveIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1)
                            .isCompress(true)
                            .cutOutQuality(60)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    // With maxSelectNum(1) the list holds at most one item. Its
                                    // compressed path is uploaded under this image's type code,
                                    // and a cancelled pick leaves the current image and bean field
                                    // unchanged.
                                    for (int i = 0; i < result.size(); i++) {
                                        uploadImg(result.get(i).getCompressPath(), IMG_cardPositive);
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                });
        RxView.clicks(idBackIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1)
                            .isCompress(true)
                            .cutOutQuality(60)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    for (int i = 0; i < result.size(); i++) {
                                        uploadImg(result.get(i).getCompressPath(), IMG_cardNegative);
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                });
        RxView.clicks(businessIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1)
                            .isCompress(true)
                            .cutOutQuality(60)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    for (int i = 0; i < result.size(); i++) {
                                        uploadImg(result.get(i).getCompressPath(), IMG_businessLicense);
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                });
        RxView.clicks(foodIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1)
                            .isCompress(true)
                            .cutOutQuality(60)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    for (int i = 0; i < result.size(); i++) {
                                        uploadImg(result.get(i).getCompressPath(), IMG_foodLicense);
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                });
        // Submit sends the bean exactly as it stands; this screen does not check that any image
        // has been uploaded first.
        RxView.clicks(submitTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    mPresenter.storeApply(storeApplyBean);
                });
    }

    /**
     * Resolves the picked path through FileUtils.getPath before uploading and passes the type code
     * on unchanged, so the callback knows which slot the result belongs to.
     */
    final void uploadImg(String path, int type) {
        mPresenter.uploadImg(FileUtils.getPath(mContext, path), type);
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
        // checkNotNull throws on a null message rather than showing an empty snackbar.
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

    @Override
    public void cbDataUploadImg(BaseResponse<UploadImgResBean> response, int type, String path) {
        if (response.isSuccess()) {
            String imageId = response.getData().getUrl();
            switch (type) {
                case IMG_cardPositive:
                    storeApplyBean.setCardPositive(imageId);
                    ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                            ImageConfigImpl
                                    .builder()
                                    .url(path)
                                    .imageRadius(20)
                                    .imageView(idPositiveIv)
                                    .build());
                    break;
                case IMG_cardNegative:
                    storeApplyBean.setCardNegative(imageId);
                    ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                            ImageConfigImpl
                                    .builder()
                                    .url(path)
                                    .imageRadius(20)
                                    .imageView(idBackIv)
                                    .build());
                    break;
                case IMG_businessLicense:
                    storeApplyBean.setBusinessLicense(imageId);
                    ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                            ImageConfigImpl
                                    .builder()
                                    .url(path)
                                    .imageRadius(20)
                                    .imageView(businessIv)
                                    .build());
                    break;
                case IMG_foodLicense:
                    storeApplyBean.setFoodBusinessLicense(imageId);
                    ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                            ImageConfigImpl
                                    .builder()
                                    .url(path)
                                    .imageRadius(20)
                                    .imageView(foodIv)
                                    .build());
                    break;
            }
        }
    }

    @Override
    public void cbDataBase(BaseResponse response) {
        if (response.isSuccess()) {
            showMessage(response.getMsg());
            AppManager.getAppManager().killActivity(StoreApplyActivity.class);
            finish();
        }
    }

    @Override
    public void loadShopData(StoreApplyBean data) {
        storeApplyBean = data;
        loadData();
    }
}
