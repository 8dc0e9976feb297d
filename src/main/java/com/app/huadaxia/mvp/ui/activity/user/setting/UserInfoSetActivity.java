/*
 * Lets the user change a head image and, in user mode, a set of contact fields; the boolean extra
 * "bool" picks user mode (the default) or shop mode. Picking a gallery image uploads it at once
 * through the presenter, and setUploadImgResData keeps the returned bean and previews it. The save
 * button first checks the WeChat text, then, if an image was picked, sends the kept URL to the
 * user or shop save call. In user mode saveUserHead chains into saveUserInfo, whose success closes
 * the screen. Without a new image, user mode saves the fields directly and shop mode just
 * finishes.
 */
package com.app.huadaxia.mvp.ui.activity.user.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.UploadImgResBean;
import com.app.huadaxia.bean.UserInfoSetBean;
import com.app.huadaxia.di.component.DaggerUserInfoSetComponent;
import com.app.huadaxia.mvp.contract.UserInfoSetContract;
import com.app.huadaxia.mvp.presenter.UserInfoSetPresenter;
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UserInfoSetActivity extends BaseActivity<UserInfoSetPresenter> implements UserInfoSetContract.View {
    /**
     * Result of the latest successful upload, set only in setUploadImgResData and cleared on each
     * new pick, so save can never send the URL of an earlier image.
     */
    private UploadImgResBean mUploadImgResBean;
    /**
     * True for user mode, false for shop mode; it decides which save call runs and whether the
     * contact block is shown.
     */
    private boolean isEditUserInfo = true;

    @BindView(R.id.vChangePic)
    View vChangePic;

    @BindView(R.id.tvUserName)
    TextView tvUserName;

    @BindView(R.id.tvMemberName)
    TextView tvMemberName;

    @BindView(R.id.tvPhone)
    TextView tvPhone;

    @BindView(R.id.ivUserPic)
    ImageView ivUserPic;

    @BindView(R.id.vBtn)
    View vBtn;

    @BindView(R.id.etSpareNumber)
    EditText etSpareNumber;

    @BindView(R.id.etShopPhone)
    EditText etShopPhone;

    @BindView(R.id.etDeskPhone)
    EditText etDeskPhone;

    @BindView(R.id.etWeChat)
    EditText etWeChat;

    @BindView(R.id.etQQ)
    EditText etQQ;

    @BindView(R.id.vUserInfo)
    View vUserInfo;

    /**
     * Set once an image has been picked; from then on save takes the image path instead of saving
     * the fields directly, and nothing here resets it.
     */
    boolean needUploadImg = false;

    // Rejects typed spaces
    private InputFilter filter = (source, start, end, dest, dstart, dend) -> {
        // Every space in the insertion is dropped. Returning null keeps the input as entered.
        String text = source.subSequence(start, end).toString();
        // For example, pasting "138 0000" inserts "1380000".
        if (text.indexOf(' ') >= 0) {
            return text.replace(" ", "");
        }
        return null;
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects this activity's fields, the presenter among them, from a component that takes
        // this activity as the view.
        DaggerUserInfoSetComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // White status bar with dark icons so they stay readable; the returned id is the layout
        // the base class shows.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white) //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                .init();
        return R.layout.activity_user_info_set;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Filters go on before the profile arrives, so setText in setUserInfoData also passes
        // through them: spaces are stripped and the two phone fields are cut to 11 characters.
        setOnClick();
        initNospaces();
        // A missing extra counts as user mode.
        isEditUserInfo = getIntent().getBooleanExtra("bool", true);
        if (isEditUserInfo) {
            setTitle("修改用户头像");
            // The profile comes back through setUserInfoData.
            mPresenter.getUserInfo();
            vUserInfo.setVisibility(View.VISIBLE);

        } else {
            setTitle("修改店铺头像");
            // In shop mode the current image URL comes from the "str" extra and is only previewed;
            // no profile is fetched and the contact block is hidden.
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
                    .loadImage(mContext, ImageConfigImpl.builder()
                            .url(StringUtils.checkImageUrl(getIntent().getStringExtra("str")))
                            .imageRadius(20)
                            .placeholder(R.mipmap.ic_placeholder_fail_2)
                            .errorPic(R.mipmap.ic_placeholder_fail_2)
                            .imageView(ivUserPic)
                            .build());
            vUserInfo.setVisibility(View.GONE);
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
     * Path of the picked image, holding zero or one entry; doUpload sends it only when exactly one
     * is queued.
     */
    List<String> files = new ArrayList<>();

    public void setOnClick() {
        // throttleFirst drops further taps within one second of the first, so a double tap opens a
        // single picker.
        RxView.clicks(vChangePic)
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
                                    // An empty result keeps the earlier pick and upload as they
                                    // were.
                                    if (result.size() == 0) return;
                                    files.clear();
                                    // With the bean cleared, save takes the retry branch until
                                    // this new upload comes back successful.
                                    mUploadImgResBean = null;
                                    files.add(FileUtils.getPath(mContext, result.get(0).getCompressPath()));
                                    needUploadImg = true;
                                    doUpload();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                });

        RxView.clicks(vBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                   // An empty WeChat id is allowed; a non-empty one must pass checkOtherChat, or
                   // save stops with a message.
                   if (StringUtil.isNotEmpty(etWeChat.getText().toString())) {
                       if (!StringUtils.checkOtherChat(etWeChat.getText().toString())) {
                           showMessage("不能包含特殊符号");
                           return;
                       }
                   }

                    if (needUploadImg) {
                        // User mode saves the URL and cache key, and saveUserHead then saves the
                        // fields; shop mode saves only the URL.
                        if (mUploadImgResBean != null) {
                            if (isEditUserInfo) {
                                mPresenter.saveUserHeadImg(mUploadImgResBean.getUrl(), mUploadImgResBean.getPicCacheKey());
                            } else {
                                mPresenter.saveShopHeadImg(mUploadImgResBean.getUrl());
                            }
                        } else {
                            // No upload result yet, for example after a failed upload: the same
                            // file is sent again and the user is asked to tap save once more.
                            doUpload();
                            showMessage("网络异常,请重试");
                        }
                    } else {
                        // In user mode the five fields go to the presenter in the order mobile,
                        // spare, QQ, desk, WeChat; shop mode has nothing to save and closes.
                        if (isEditUserInfo) {
                            mPresenter.saveUserInfo(etShopPhone.getText().toString(), etSpareNumber.getText().toString(), etQQ.getText().toString(), etDeskPhone.getText().toString(), etWeChat.getText().toString());
                        } else {
                            finish();
                        }
                    }

                });
    }

    /**
     * setFilters replaces the whole filter array, so any length limit from the layout is dropped
     * and only these filters apply.
     */
    public void initNospaces() {
        etDeskPhone.setFilters(new InputFilter[]{filter});
        etQQ.setFilters(new InputFilter[]{filter});
        etShopPhone.setFilters(new InputFilter[]{filter,new InputFilter.LengthFilter(11)});
        etSpareNumber.setFilters(new InputFilter[]{filter,new InputFilter.LengthFilter(11)});
        etWeChat.setFilters(new InputFilter[]{filter});
    }

    /**
     * Does nothing unless exactly one path is queued.
     */
    final void doUpload() {
        if (files.size() == 1) {
            mPresenter.uploadImg(files.get(0));
        }
    }

    @Override
    public void setUploadImgResData(BaseResponse<UploadImgResBean> response) {
        // Loading is hidden whether or not the upload succeeded; on failure the bean stays null,
        // so the next save tap retries the upload.
        hideLoading();
        if (response.isSuccess()) {
            mUploadImgResBean = response.getData();
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
                    .loadImage(mContext, ImageConfigImpl.builder()
                            .url(StringUtils.checkImageUrl(mUploadImgResBean.getUrl()))
                            .imageRadius(20)
                            .placeholder(R.mipmap.ic_placeholder_fail_2)
                            .errorPic(R.mipmap.ic_placeholder_fail_2)
                            .imageView(ivUserPic)
                            .build());
        }
    }

    @Override
    public void setUserInfoData(BaseResponse<UserInfoSetBean> response) {
        // A failed response leaves the fields empty; on success the labels, the editable fields
        // and the head image preview are filled from the server profile.
        if (response.isSuccess()) {
            tvMemberName.setText(response.getData().getUsername());
            tvPhone.setText(response.getData().getRegisterMobileNumber());
            etShopPhone.setText(response.getData().getMobileNumber());
            etSpareNumber.setText(response.getData().getSpareNumber());
            etQQ.setText(response.getData().getQq());
            etDeskPhone.setText(response.getData().getAirlineNumber());
            etWeChat.setText(response.getData().getWeChat());

            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
                    .loadImage(mContext, ImageConfigImpl.builder()
                            .url(StringUtils.checkImageUrl(response.getData().getHeadImgUrl()))
                            .imageRadius(20)
                            .placeholder(R.mipmap.ic_placeholder_fail_2)
                            .errorPic(R.mipmap.ic_placeholder_fail_2)
                            .imageView(ivUserPic)
                            .build());
        }
    }

    @Override
    public void saveUserInfoData(BaseResponse response) {

        // The screen closes only on success, after showing the server's message; on failure the
        // entries stay for another try.
        if (response.isSuccess()) {
            showMessage(response.getMsg());
            finish();
        }
    }

    @Override
    public void saveUserHead(BaseResponse response) {
        // Second step of the user-mode image save: once the head image is stored, the contact
        // fields are saved, and saveUserInfoData then closes the screen.
        if (response.isSuccess()) {
            mPresenter.saveUserInfo(etShopPhone.getText().toString(), etSpareNumber.getText().toString(), etQQ.getText().toString(), etDeskPhone.getText().toString(), etWeChat.getText().toString());
        }
    }
}
