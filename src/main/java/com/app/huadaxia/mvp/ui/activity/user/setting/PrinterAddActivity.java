/*
 * Lets the user add a printer by name and serial code, with the code typed or filled in from a
 * scanner screen. initData wires throttled clicks and a space-stripping input filter. The save
 * click passes both trimmed fields to the presenter, and cbDataRes closes the screen on success.
 * The scan click asks for camera permission when it is missing, and otherwise starts
 * CaptureActivity with request code 1, whose result onActivityResult writes into the serial field.
 */
package com.app.huadaxia.mvp.ui.activity.user.setting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.di.component.DaggerPrinterAddComponent;
import com.app.huadaxia.mvp.contract.PrinterAddContract;
import com.app.huadaxia.mvp.presenter.PrinterAddPresenter;
import com.app.huadaxia.zxing.android.CaptureActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.utils.CommonUtils;

import java.util.concurrent.TimeUnit;

/**
 * 添加打印机
 */
public class PrinterAddActivity extends BaseActivity<PrinterAddPresenter> implements PrinterAddContract.View {
    @BindView(R.id.etPrinterName)
    EditText etPrinterName;
    @BindView(R.id.etSNCode)
    EditText etSNCode;
    @BindView(R.id.vBtn)
    TextView vBtn;
    @BindView(R.id.tv_scanning)
    TextView tv_scanning;

    /**
     * Injects mPresenter, which the save click in setOnClick calls.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPrinterAddComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // White status bar with dark icons so they stay visible.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_printer_add; //设置页面布局
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setOnClick();
        initNospaces();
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

    public void setOnClick(){
        // Only the first click in each second reaches the presenter, so a double tap does not save
        // twice.
        RxView.clicks(vBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            mPresenter.savaPrinter(etPrinterName.getText().toString().trim(), etSNCode.getText().toString().trim());
        });
        RxView.clicks(tv_scanning).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Without camera permission this click only asks for it and does not open the scanner;
            // a later click, once permission is granted, opens it.
            if (ContextCompat.checkSelfPermission(PrinterAddActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(PrinterAddActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                Intent intent = new Intent(PrinterAddActivity.this, CaptureActivity.class);
                // Request code 1 must match the check in onActivityResult, or the scanned code is
                // ignored.
                startActivityForResult(intent, 1);
            }
        });
    }
    /**禁止输入空格*/
    public void initNospaces(){
        // filter is a field initializer, so it already exists when initData calls this. setFilters
        // replaces each field's filter array, which makes this the only filter on both fields.
        etPrinterName.setFilters(new InputFilter[]{filter});
        etSNCode.setFilters(new InputFilter[]{filter});
    }
    /**过滤空格*/
    private InputFilter filter = (source, start, end, dest, dstart, dend) -> {
        // source is the inserted text. Returning null keeps it, and returned text replaces it.
        // Every space in the insertion is dropped.
        String text = source.subSequence(start, end).toString();
        // Example: pasting "AB 12 3" inserts "AB123", and typing a single space inserts nothing.
        if(text.indexOf(' ') >= 0){
            return text.replace(" ", "");
        }
        return null;
    };

    @Override
    public void cbDataRes(boolean result) {
        // A false result leaves the screen open with the entered values; only success shows a
        // message and finishes.
        if(result){
            showMessage("添加打印机成功");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 with non-null data is used, so a cancelled scan
        // leaves the serial field unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                String sn = data.getStringExtra("codedContent");
                etSNCode.setText(sn);
            }
        }
    }
}
