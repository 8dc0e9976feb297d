/*
 * Collects shop certification data for a flower shop, a cake shop or both, and submits it through
 * the presenter. The intent gives the apply type and whether this is a first application, and
 * initData shapes the screen from them. Each image slot opens a one-image gallery picker and
 * uploads the compressed file; cbDataUploadImg then stores the returned URL in the shared
 * AuthParams and previews the local file. The submit button copies the text fields into the same
 * AuthParams and checks the fields required for the apply type and for the first-or-repeat case.
 * It then calls addAuthentication or addAuthenticationAgain, and cbDataAuthentication closes the
 * screen on success.
 */
package com.app.huadaxia.mvp.ui.activity.user.storeVerify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.UploadImgResBean;
import com.app.huadaxia.di.component.DaggerShopVerifyDetailComponent;
import com.app.huadaxia.mvp.contract.ShopVerifyDetailContract;
import com.app.huadaxia.mvp.presenter.ShopVerifyDetailPresenter;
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
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.List;
import java.util.concurrent.TimeUnit;

//查看/填写认证资料
public class ShopVerifyDetailActivity extends BaseActivity<ShopVerifyDetailPresenter> implements ShopVerifyDetailContract.View {


    @BindView(R.id.vApplyType)
    View vApplyType;
    @BindView(R.id.vCard)
    View vCard;
    @BindView(R.id.btn)
    View btn;
    @BindView(R.id.ivCardPositive)
    ImageView ivCardPositive;
    @BindView(R.id.ivCardNegative)
    ImageView ivCardNegative;
    @BindView(R.id.etLegalName)
    EditText etLegalName;
    @BindView(R.id.etLegalIDCard)
    EditText etLegalIDCard;
    @BindView(R.id.ivLegalCardPositive)
    ImageView ivLegalCardPositive;
    @BindView(R.id.ivLegalCardNegative)
    ImageView ivLegalCardNegative;

    @BindView(R.id.etRegisterNo)
    EditText etRegisterNo;
    @BindView(R.id.ivLicenseImgUrl)
    ImageView ivLicenseImgUrl;
    @BindView(R.id.etBusinessLicenseNo)
    EditText etBusinessLicenseNo;
    @BindView(R.id.ivBusinessLicenseUrl)
    ImageView ivBusinessLicenseUrl;
    @BindView(R.id.etFoodLicenseNo)
    EditText etFoodLicenseNo;
    @BindView(R.id.ivFoodLicenseUrl)
    ImageView ivFoodLicenseUrl;


    @BindView(R.id.tvApplyLevel)
    TextView tvApplyLevel;
    @BindView(R.id.tvShopLevel)
    TextView tvShopLevel;
    @BindView(R.id.vCakeLicense)
    View vCakeLicense;
    @BindView(R.id.vFlowerLicense)
    View vFlowerLicense;
    @BindView(R.id.vFoodLicense)
    View vFoodLicense;

    /**
     * Single request object shared by the level popup, the upload callback and the submit handler.
     * Its fields start null and are filled piecemeal: image URLs as uploads succeed, and text
     * fields only at submit time.
     */
    AuthParams authParams = new AuthParams();
    /**
     * Read from the intent in initData; the default of 1 here and there makes a missing extra
     * behave as a flower-only application.
     */
    private int applyType = 1;
    /**
     * Chooses the submit path. True requires ID card images and legal person data and calls
     * addAuthentication; false requires a shop level and calls addAuthenticationAgain.
     */
    private boolean isFirst = true;//是否为首次申请，认证信息是否为空
    /**
     * A shop name for applyType 1 and 2, empty for 3. It is the suffix of each option in the shop
     * level list.
     */
    private String type;

    /**
     * Builds the component with the app component and this view and injects the presenter, which
     * the submit and upload handlers reach through mPresenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerShopVerifyDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Sets a white status bar with dark icons and returns the layout to inflate for this screen.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_shop_verify_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Subscribing before the extras are read works because the handlers read applyType,
        // isFirst and type only when clicked.
        setOnClick();
        applyType = getIntent().getIntExtra("int", 1);//1：仅申请鲜花 ；2：仅申请蛋糕；3：申请鲜花和蛋糕
        // Stored as a string, e.g. 3 becomes "3", since AuthParams holds every value as a String.
        authParams.applyType = String.valueOf(applyType);
        // Defaults to true, so without the extra the screen asks for ID card images and legal
        // person data.
        isFirst = getIntent().getBooleanExtra("bool", true);

        // A first application hides the shop level picker and shows the ID card block; a repeat
        // application shows the picker and hides the cards.
        vApplyType.setVisibility(isFirst ? View.GONE : View.VISIBLE);
        vCard.setVisibility(isFirst ? View.VISIBLE : View.GONE);
        // Only cases 1 and 2 hide license groups; case 3 keeps all of them as the layout has them.
        // Any other value leaves title and views unchanged and type null, so the level options
        // would end in "null".
        switch (applyType) {
            case 1:
                setTitle("鲜花店认证");
                type = "鲜花店";
                tvApplyLevel.setText("鲜花店等级");
                vCakeLicense.setVisibility(View.GONE);
                vFoodLicense.setVisibility(View.GONE);
                break;
            case 2:
                setTitle("蛋糕店认证");
                type = "蛋糕店";
                tvApplyLevel.setText("蛋糕店等级");
                vFlowerLicense.setVisibility(View.GONE);
                break;
            case 3:
                setTitle("鲜花+蛋糕认证");
                // With an empty suffix the level popup lists just the three bare prefixes.
                type = "";
                break;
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

    /**
     * Wires every click on this screen, and each stream keeps only the first click per second. The
     * image slots each get their own picker subscription, differing only in the view clicked and
     * the IMG_ constant passed to uploadImg.
     */
    public void setOnClick() {
        RxView.clicks(vApplyType)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内不允许重复点击
                .subscribe(obj -> {
                    // Builds the three level options from fixed prefixes plus type, e.g. applyType
                    // 1 gives 大众鲜花店, 精品鲜花店 and 高端鲜花店. The popup is destroyed on dismiss, so each
                    // click builds a fresh one.
                    new XPopup.Builder(mContext)
                            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                            .asBottomList("", new String[]{"大众" + type, "精品" + type, "高端" + type},
                                    null, -1,
                                    new OnSelectListener() {
                                        @Override
                                        public void onSelect(int position, String text) {
                                            tvShopLevel.setText(text);
                                            // shopLevel is set only here, so a repeat application
                                            // cannot pass the submit check until an option is
                                            // picked.
                                            authParams.shopLevel = tvShopLevel.getText().toString();
                                        }
                                    })
                            .show();
                });

        // Submit handler: it validates in two stages and sends at most one request per accepted
        // click.
        RxView.clicks(btn)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内不允许重复点击
                .subscribe(obj -> {
                    // Text fields are copied on every submit even when their group is hidden, so
                    // hidden inputs are sent with whatever they hold.
                    authParams.legalName = etLegalName.getText().toString();
                    authParams.legalIDCard = etLegalIDCard.getText().toString();
                    authParams.registerNo = etRegisterNo.getText().toString();
                    authParams.businessLicenseNo = etBusinessLicenseNo.getText().toString();
                    authParams.foodLicenseNo = etFoodLicenseNo.getText().toString();

                    // Each flag is true only when the apply type matches and one of its required
                    // fields is empty. Type 1 needs the license photo and register number; type 2
                    // needs the business and food license photos and numbers; type 3 needs all
                    // six.
                    boolean flowFlag = (applyType == 1 && (StringUtil.isEmpty(authParams.licenseImgUrl)
                            || StringUtil.isEmpty(authParams.registerNo)));
                    boolean cakeFlag = applyType == 2 && (StringUtil.isEmpty(authParams.businessLicenseUrl)
                            || StringUtil.isEmpty(authParams.businessLicenseNo)
                            || StringUtil.isEmpty(authParams.foodLicenseUrl)
                            || StringUtil.isEmpty(authParams.foodLicenseNo));
                    boolean bothF_C = applyType == 3 && (StringUtil.isEmpty(authParams.licenseImgUrl)
                            || StringUtil.isEmpty(authParams.registerNo)
                            || StringUtil.isEmpty(authParams.businessLicenseUrl)
                            || StringUtil.isEmpty(authParams.businessLicenseNo)
                            || StringUtil.isEmpty(authParams.foodLicenseUrl)
                            || StringUtil.isEmpty(authParams.foodLicenseNo));
                    // For example, applyType 2 with the food license number blank sets cakeFlag
                    // and stops here before any request.
                    if (flowFlag || cakeFlag || bothF_C) {
                        showMessage("请补充完资料");
                        return;
                    }

                    // Only after the license checks pass does the first/repeat split decide which
                    // further fields are required and which presenter call runs.
                    if (isFirst) {//首次认证
                        // All four ID card images must have uploaded successfully, since these
                        // fields are set only in cbDataUploadImg.
                        if (StringUtil.isEmpty(authParams.cardPositive)
                                || StringUtil.isEmpty(authParams.cardNegative)
                                || StringUtil.isEmpty(authParams.legalCardPositive)
                                || StringUtil.isEmpty(authParams.legalCardNegative)
                                || StringUtil.isEmpty(authParams.legalName)
                                || StringUtil.isEmpty(authParams.legalIDCard)
                        ) {
                            showMessage("请补充完资料");
                            return;
                        }

                        // The whole AuthParams goes out, including applyType and every text field
                        // copied above.
                        mPresenter.addAuthentication(authParams);
                    } else {
                        // A repeat application skips the ID card and legal person checks and needs
                        // only the level chosen in the popup.
                        if (StringUtil.isEmpty(authParams.shopLevel)) {
                            showMessage("请选择店铺等级");
                            return;
                        }
                        mPresenter.addAuthenticationAgain(authParams);
                    }

                });


        //身份证正面
        RxView.clicks(ivCardPositive)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内不允许重复点击
                .subscribe(obj -> {
                    // Opens the gallery for one image with compression on, so the compressed path
                    // is the file uploaded. Cancelling does nothing and keeps any earlier upload
                    // for this slot.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1)
                            .isCompress(true)
                            .cutOutQuality(60)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> list) {
                                    // With maxSelectNum 1 the loop normally runs once; any further
                                    // entry would be uploaded under the same slot constant.
                                    for (int i = 0; i < list.size(); i++) {
                                        //获取图片路径
                                        String path = list.get(i).getCompressPath();
                                        uploadImg(path, IMG_cardPositive);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                });

        //身份证反面
        RxView.clicks(ivCardNegative)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内不允许重复点击
                .subscribe(obj -> {
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1)
                            .isCompress(true)
                            .cutOutQuality(60)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> list) {
                                    for (int i = 0; i < list.size(); i++) {
                                        //获取图片路径
                                        String path = list.get(i).getCompressPath();
                                        // Tags the upload so the callback fills cardNegative and
                                        // previews it in ivCardNegative.
                                        uploadImg(path, IMG_cardNegative);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                });
        //法人身份证正面
        RxView.clicks(ivLegalCardPositive)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内不允许重复点击
                .subscribe(obj -> {
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1)
                            .isCompress(true)
                            .cutOutQuality(60)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> list) {
                                    for (int i = 0; i < list.size(); i++) {
                                        //获取图片路径
                                        String path = list.get(i).getCompressPath();
                                        // Tags the upload so the callback fills legalCardPositive
                                        // and previews it in ivLegalCardPositive.
                                        uploadImg(path, IMG_legalCardPositive);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                });
        //法人身份证反面
        RxView.clicks(ivLegalCardNegative)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内不允许重复点击
                .subscribe(obj -> {
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1)
                            .isCompress(true)
                            .cutOutQuality(60)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> list) {
                                    for (int i = 0; i < list.size(); i++) {
                                        //获取图片路径
                                        String path = list.get(i).getCompressPath();
                                        // Tags the upload so the callback fills legalCardNegative
                                        // and previews it in ivLegalCardNegative.
                                        uploadImg(path, IMG_legalCardNegative);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                });
        //营业执照照片
        RxView.clicks(ivLicenseImgUrl)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内不允许重复点击
                .subscribe(obj -> {
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1)
                            .isCompress(true)
                            .cutOutQuality(60)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> list) {
                                    for (int i = 0; i < list.size(); i++) {
                                        //获取图片路径
                                        String path = list.get(i).getCompressPath();
                                        // Tags the upload so the callback fills licenseImgUrl,
                                        // which apply types 1 and 3 require.
                                        uploadImg(path, IMG_license);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                });

        //营业执照副本
        RxView.clicks(ivBusinessLicenseUrl)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内不允许重复点击
                .subscribe(obj -> {
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1)
                            .isCompress(true)
                            .cutOutQuality(60)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> list) {
                                    for (int i = 0; i < list.size(); i++) {
                                        //获取图片路径
                                        String path = list.get(i).getCompressPath();
                                        // Tags the upload so the callback fills
                                        // businessLicenseUrl, which apply types 2 and 3 require.
                                        uploadImg(path, IMG_businessLicense);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                });

        //食品经营许可证
        RxView.clicks(ivFoodLicenseUrl)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内不允许重复点击
                .subscribe(obj -> {
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1)
                            .isCompress(true)
                            .cutOutQuality(60)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> list) {
                                    for (int i = 0; i < list.size(); i++) {
                                        //获取图片路径
                                        String path = list.get(i).getCompressPath();
                                        // Tags the upload so the callback fills foodLicenseUrl,
                                        // which apply types 2 and 3 require.
                                        uploadImg(path, IMG_foodLicense);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                });
    }

    /**
     * These are compile-time constants, which lets cbDataUploadImg use them as case labels. Each
     * value must stay distinct, or two slots would share one case.
     */
    private final int IMG_cardPositive = 1;//身份证正
    private final int IMG_cardNegative = 2;//身份证反
    private final int IMG_legalCardPositive = 3;//法人身份证正
    private final int IMG_legalCardNegative = 4;//法人身份证反
    private final int IMG_license = 5;//营业执照原件照片
    private final int IMG_businessLicense = 6;//营业执照副本照片
    private final int IMG_foodLicense = 7;//食品经营许可证照片

    /**
     * Converts the picker path with FileUtils.getPath and hands it to the presenter along with
     * imgType. That imgType is what cbDataUploadImg switches on to pick the field and the preview
     * view.
     */
    final void uploadImg(String path, int imgType) {
        mPresenter.uploadImg(FileUtils.getPath(mContext, path), imgType);
    }


    /**
     * Mutable set of request fields passed whole to the presenter; every value is a String,
     * including applyType. The image fields hold URLs returned by the upload, not local paths.
     */
    public static class AuthParams {
        public String applyType;//申请类型 1：仅申请鲜花 ；2：仅申请蛋糕；3：申请鲜花和蛋糕
        public String cardPositive;//身份证正面
        public String cardNegative;
        public String registerNo;//统一社会信用代码
        public String legalName;//法人名称
        public String legalIDCard;//法人身份证
        public String businessLicenseUrl;//营业执照副本
        public String businessLicenseNo;//工商登记注册号/统一社会信用代码
        public String licenseImgUrl;//营业执照原件照片
        /**
         * Set only from the level popup, so it stays null on a first application, where the picker
         * is hidden.
         */
        public String shopLevel;

        public String foodLicenseUrl;//食品经营许可证
        public String foodLicenseNo;

        public String legalCardPositive;//法人身份证正面
        public String legalCardNegative;
    }


    /**
     * Only a successful response shows the server message and closes the screen. A failure leaves
     * the form as it is, with no message from here.
     */
    @Override
    public void cbDataAuthentication(BaseResponse data) {
        if (data.isSuccess()) {
            showMessage(data.getMsg());
            finish();
        }
    }

    /**
     * On success, stores the server URL in the field selected by imgType and shows the local path,
     * passed through StringUtils.checkImageUrl, with rounded corners in the matching view. A
     * failed upload or an unmatched imgType changes nothing, so an earlier URL for that slot
     * remains.
     */
    @Override
    public void cbDataUploadImg(BaseResponse<UploadImgResBean> baseResponse, int imgType, String path) {
        if (baseResponse.isSuccess()) {
            // Re-picking a slot overwrites the previous URL once the new upload succeeds.
            String url = baseResponse.getData().getUrl();
            switch (imgType) {
                // The four ID card slots are checked at submit only on a first application.
                case IMG_cardPositive://身份证正面
                    authParams.cardPositive = url;
                    // The preview loads the local path rather than the returned url, so it shows
                    // the picked file without fetching it back.
                    ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
                            .builder()
                            .url(StringUtils.checkImageUrl(path))
                            .imageRadius(20)//图片圆角
                            .imageView(ivCardPositive)
                            .build());
                    break;
                case IMG_cardNegative://身份证反面
                    authParams.cardNegative = url;
                    ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
                            .builder()
                            .url(StringUtils.checkImageUrl(path))
                            .imageRadius(20)//图片圆角
                            .imageView(ivCardNegative)
                            .build());
                    break;
                case IMG_legalCardPositive://法人身份证正面
                    authParams.legalCardPositive = url;
                    ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
                            .builder()
                            .url(StringUtils.checkImageUrl(path))
                            .imageRadius(20)//图片圆角
                            .imageView(ivLegalCardPositive)
                            .build());
                    break;
                case IMG_legalCardNegative://法人身份证反面
                    authParams.legalCardNegative = url;
                    ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
                            .builder()
                            .url(StringUtils.checkImageUrl(path))
                            .imageRadius(20)//图片圆角
                            .imageView(ivLegalCardNegative)
                            .build());
                    break;


                case IMG_license://营业执照原件照片
                    authParams.licenseImgUrl = url;
                    ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
                            .builder()
                            .url(StringUtils.checkImageUrl(path))
                            .imageRadius(20)//图片圆角
                            .imageView(ivLicenseImgUrl)
                            .build());
                    break;
                case IMG_businessLicense://营业执照副本照片
                    authParams.businessLicenseUrl = url;
                    ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
                            .builder()
                            .url(StringUtils.checkImageUrl(path))
                            .imageRadius(20)//图片圆角
                            .imageView(ivBusinessLicenseUrl)
                            .build());
                    break;
                case IMG_foodLicense://食品经营许可证照片
                    authParams.foodLicenseUrl = url;
                    ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
                            .builder()
                            .url(StringUtils.checkImageUrl(path))
                            .imageRadius(20)//图片圆角
                            .imageView(ivFoodLicenseUrl)
                            .build());
                    break;

            }
        }
    }
}
