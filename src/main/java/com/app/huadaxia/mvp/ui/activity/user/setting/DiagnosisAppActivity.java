/*
 * Runs the order-receiving diagnosis screen. It shows a list of permission rows, each with a
 * button that reports whether the permission is granted and can request it, and a text report of
 * app version, network state and server-side diagnosis results. initData builds the fixed row
 * list, binds it through a RecyclerView adapter and then asks the presenter for the diagnosis.
 * diagnosisResult fills the report, and openPermissionResult rebinds the rows so their grant
 * states refresh. The row list, the adapter and selfData are shared between these callbacks.
 */
package com.app.huadaxia.mvp.ui.activity.user.setting;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.DiagnosisBean;
import com.app.huadaxia.di.component.DaggerDiagnosisAppComponent;
import com.app.huadaxia.mvp.contract.DiagnosisAppContract;
import com.app.huadaxia.mvp.presenter.DiagnosisAppPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.mvpframe.utils.NotificationUtils;
import com.solnevel.xlibs.utils.XAppUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 接单检测
 */

public class DiagnosisAppActivity extends BaseActivity<DiagnosisAppPresenter> implements DiagnosisAppContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rvPermission)
    RecyclerView rvPermission;
    @BindView(R.id.tvPermissionInfo)
    TextView tvPermissionInfo;
    @BindView(R.id.etVoiceTest)
    EditText etVoiceTest;
    @BindView(R.id.tvVoiceTest)
    TextView tvVoiceTest;
    /**
     * Created in initData over the same datas list, so rows added to datas later need a notify
     * call to appear.
     */
    private CommonAdapter<PermissionData> adapter;
    /**
     * Filled once by loadData; this is the very list the adapter displays.
     */
    private List<PermissionData> datas = new ArrayList<>();
    /**
     * Used both to check grant state when a row is bound and again when its button is clicked.
     */
    private RxPermissions rxPermissions = new RxPermissions(this);

    /**
     * Server diagnosis payload. It is set only by a successful diagnosisResult and read only by
     * setTextInfo(true).
     */
    private DiagnosisBean selfData;

    /**
     * Builds the component with this activity as the view and injects it, which fills mPresenter;
     * the presenter calls in initData and the click handlers depend on this having run.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDiagnosisAppComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Primary-colored status bar with light icons, matching the toolbar colors set in
        // initData.
        ImmersionBar.with(this).statusBarColor(R.color.colorPrimary).statusBarDarkFont(false).init();
        return R.layout.activity_diagnosis_app; //设置页面布局
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setOnClick();
        // The toolbar is recolored here: primary background, white back arrow and white title.
        toolbar.setBackgroundResource(R.color.colorPrimary);
        titleReturn.setImageResource(R.mipmap.ic_arrow_back_white);
        toolbarTitle.setTextColor(Color.WHITE);


        // loadData must fill datas before the adapter wraps it, so the first layout already shows
        // all eight rows.
        loadData();
        rvPermission.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<PermissionData>(mContext, R.layout.diagnosis_item_layout, datas) {
            @Override
            protected void convert(ViewHolder holder, final PermissionData data, int position) {
                holder.setText(R.id.tvPermissionName, data.getPermissionName());

                // Each bind resets the button to the red, visible "open permission" state because
                // rows are recycled; without this, a reused row could keep another row's green
                // label or hidden button.
                TextView tvOpenPermission = holder.getView(R.id.tvOpenPermission);
                tvOpenPermission.setBackgroundResource(R.drawable.red_bg_corner15);
                tvOpenPermission.setText("开启权限");
                tvOpenPermission.setVisibility(View.VISIBLE);
                // type is 0 by default, so every row built with only setPermission takes this
                // branch. The button turns green only when every permission in the array is
                // granted.
                if (data.getType() == 0) {
                    boolean grandResult = true;
                    for (String permission : data.permission) {
                        if (!rxPermissions.isGranted(permission))
                            grandResult = false;
                    }
                    if (grandResult) {
                        tvOpenPermission.setBackgroundResource(R.drawable.green_bg_corner15);
                        tvOpenPermission.setText("权限已开");
                    }
                    // Grant state is checked again at click time because it can change after
                    // binding. The presenter is asked to request permissions only if at least one
                    // is missing, so clicking a green button does nothing.
                    tvOpenPermission.setOnClickListener(v -> {
                        boolean grandResults = true;
                        for (String permission : data.permission) {
                            if (!rxPermissions.isGranted(permission))
                                grandResults = false;
                        }
                        if (!grandResults) {
                            mPresenter.requestPermission(DiagnosisAppActivity.this, data.getPermission());
                        }
                    });
                } else if (data.getType() == 1) {
                    // The notification row reads the system notification switch rather than a
                    // runtime permission, and its click calls setNotification only while
                    // notifications are off.
                    if (NotificationUtils.isNotifyEnabled(mContext)) { // 已开启
                        tvOpenPermission.setBackgroundResource(R.drawable.green_bg_corner15);
                        tvOpenPermission.setText("权限已开");
                    }
                    tvOpenPermission.setOnClickListener(v -> {
                        if (!NotificationUtils.isNotifyEnabled(mContext)) {
                            NotificationUtils.setNotification(mContext);
                        }
                    });
                } else if (data.getType() == 2) {
                    tvOpenPermission.setText("一键测试");
                    tvOpenPermission.setOnClickListener(v -> {

                    });
                } else if (data.getType() == 3) {
                    // The report row has no action, so its button is hidden.
                    tvOpenPermission.setVisibility(View.GONE);
                }

            }

        };
        rvPermission.setAdapter(adapter);
        // Requested last; tvPermissionInfo stays empty until diagnosisResult is called.
        mPresenter.getDiagnosisResult();
    }

    public void setOnClick() {
        // throttleFirst lets the first click in each one-second window through and drops the rest,
        // so a quick double tap sends one test message. The input is trimmed before sending.
        RxView.clicks(tvVoiceTest).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            mPresenter.sendMessageTest(etVoiceTest.getText().toString().trim());
        });
    }

    /**
     * The network part is always written, but the nine user diagnosis lines are added only when
     * isSuccess is true, and they read selfData, so pass true only after selfData is set. Each
     * "\n\t" starts an item indented under its numbered heading.
     */
    private void setTextInfo(boolean isSuccess) {
        StringBuffer info = new StringBuffer();
        info.append("App Version：");
        info.append(XAppUtils.getVersionName(mContext));
        info.append("\n");

        info.append("1.网络诊断：");
        info.append("\n\t");
        info.append("a.网络状态：");
        // A network type of 0 is shown as no connection, 1 as Wi-Fi, and any other value as mobile
        // data.
        switch (DeviceUtils.getNetworkType(mContext)) {
            case 0:
                info.append("当前无网络连接");
                break;
            case 1:
                info.append("网络已连接WIFI");
                break;
            default:
                info.append("网络已连接移动数据");
                break;
        }
        info.append("\n\t");
        if (isSuccess) {
            info.append("b.网络数据通信：网络数据通讯成功");
            info.append("\n");
            info.append("2.用户信息诊断：");
            info.append("\n\t");
            info.append("a.语音通知诊断结果：");info.append(selfData.getIsPushNotice());
            info.append("\n\t");
            info.append("b.店铺诊断结果：");info.append(selfData.getShop());
            info.append("\n\t");
            info.append("c.营业执照认证诊断结果：");info.append(selfData.getIsFindUserBusinessLicense());
            info.append("\n\t");
            info.append("d.实名认证诊断结果：");info.append(selfData.getIsFindCertification());
            info.append("\n\t");
            info.append("e.接单权限诊断结果：");info.append(selfData.getIsReceived());
            info.append("\n\t");
            info.append("f.所需保证金诊断结果：");info.append(selfData.getNeedBond());
            info.append("\n\t");
            info.append("g.接单状态诊断结果：");info.append(selfData.getBusinessStatus());
            info.append("\n\t");
            info.append("h.保证金诊断结果：");info.append(selfData.getBond());
            info.append("\n\t");
            info.append("i.经纬度诊断结果：");info.append(selfData.getLnglat());
        } else {
            info.append("b.网络数据通信：网络数据通讯失败");
        }
        tvPermissionInfo.setText(info);
    }

    /**
     * Insertion order is display order. Rows without setType keep type 0 and act as
     * runtime-permission rows; for example, the camera row checks only CAMERA.
     */
    private void loadData() {
        datas.add(new PermissionData().setPermissionName("通知栏权限").setType(1));
        datas.add(new PermissionData().setPermissionName("网络权限").setPermission(new String[]{Manifest.permission.INTERNET}));
        datas.add(new PermissionData().setPermissionName("精准定位权限").setPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}));
        datas.add(new PermissionData().setPermissionName("写入手机存储权限").setPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}));
        datas.add(new PermissionData().setPermissionName("读取手机状态权限").setPermission(new String[]{Manifest.permission.READ_PHONE_STATE}));
        datas.add(new PermissionData().setPermissionName("相机权限").setPermission(new String[]{Manifest.permission.CAMERA}));
        datas.add(new PermissionData().setPermissionName("粗略定位权限").setPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}));
        datas.add(new PermissionData().setPermissionName("诊断信息").setType(3));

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
     * Rebinds every row so convert re-reads grant and notification state after a permission
     * request.
     */
    @Override
    public void openPermissionResult() {
        adapter.notifyDataSetChanged();
    }

    /**
     * The chained setters return this, which lets loadData build each row in one expression.
     */
    @Data
    @Accessors(chain = true)
    public class PermissionData {
        private String permissionName;
        /**
         * Selects the branch in convert: 0 checks runtime permissions, 1 checks the notification
         * setting, 2 shows a test button, and 3 hides the button.
         */
        private int type;
        private String[] permission;
    }


    @Override
    public void diagnosisResult(BaseResponse<DiagnosisBean> result) {
        // A null response is treated like a failed one: only the network lines and the failure
        // text are shown, and selfData keeps its previous value.
        if(result != null && result.isSuccess()){
            selfData = result.getData();
            setTextInfo(true);
        }else{
            setTextInfo(false);
        }
    }

    @Override
    public void sendPushMsgResult(BaseResponse result) {
        // Only success is reported, with a toast; a failed response shows nothing here.
        if (result.isSuccess()) {
            ToastUtils.show("操作成功");
        }
    }

    @Override
    public void sendPushMsgTestResult(BaseResponse result) {

    }
}
