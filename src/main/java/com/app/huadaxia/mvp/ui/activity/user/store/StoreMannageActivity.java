/*
 * Shows the store's settings and lets the user edit the shop name and description, or open the
 * screens that change push distance, order distance, order type, pictures, address and delivery
 * area. Each time the screen comes to the foreground it asks the presenter for the store info, and
 * setStoreInfoData fills the views and keeps the loaded name, description, logo and location in
 * fields. The save handler compares the edited text against those loaded values and sends updates
 * only for what changed, and cbDataBase closes the screen after a successful update. The location
 * fields are passed on to the address screen as intent extras.
 */
package com.app.huadaxia.mvp.ui.activity.user.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.StoreInfoBean;
import com.app.huadaxia.di.component.DaggerStoreMannageComponent;
import com.app.huadaxia.mvp.contract.StoreMannageContract;
import com.app.huadaxia.mvp.presenter.StoreMannagePresenter;
import com.app.huadaxia.mvp.ui.activity.user.setting.UserInfoSetActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.xlibs.util.StringUtil;

import java.util.concurrent.TimeUnit;

public class StoreMannageActivity extends BaseActivity<StoreMannagePresenter> implements StoreMannageContract.View {

    @BindView(R.id.vSetPushDistance)
    View vSetPushDistance;
    @BindView(R.id.vSetOrderDistance)
    View vSetOrderDistance;
    @BindView(R.id.vSetOrderType)
    View vSetOrderType;
    @BindView(R.id.tvOrderType)
    TextView tvOrderType;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.tvOrderDistance)
    TextView tvOrderDistance;
    @BindView(R.id.etShopName)
    EditText etShopName;
    @BindView(R.id.etJianjie)
    EditText etJianjie;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvRegionArea)
    TextView tvRegionArea;
    @BindView(R.id.vBtn)
    View vBtn;
    @BindView(R.id.vStorePic)
    View vStorePic;
    @BindView(R.id.vStoreHeadPic)
    View vStoreHeadPic;
    @BindView(R.id.vStaffPic)
    View vStaffPic;
    /**
     * Coordinates start as "0", so opening the address screen before store info arrives sends
     * lngLat as 0,0; setStoreInfoData overwrites all of these values.
     */
    private String lat = "0", lng = "0", area = "", areaAddress = "";
    private String address;
    @BindView(R.id.vSetAddress)
    View vSetAddress;
    @BindView(R.id.vSetOrderArea)
    View vSetOrderArea;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStoreMannageComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_store_mannage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Click handlers are attached once here; data loading is left to onResume.
        setOnClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so values changed in the child screens show here on return.
        mPresenter.getStoreInfo();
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
     * Every entry uses throttleFirst with one second, so repeated taps inside a second open one
     * screen or send one update.
     */
    public void setOnClick() {
        RxView.clicks(vSetPushDistance)//点击跳转到设置推送距离
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> launchActivity(new Intent(mContext, SetPushDistanceActivity.class)));
        RxView.clicks(vSetOrderDistance)//点击跳转到设置订单距离
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> launchActivity(new Intent(mContext, SetOrderDistanceActivity.class)));
        RxView.clicks(vSetOrderType)//点击跳转到设置订单类型
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> launchActivity(new Intent(mContext, SetOrderTypeActivity.class)));
        RxView.clicks(vBtn)//点击修改店铺名和简介
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    UpdateShopParam updateShopParam = new UpdateShopParam();
                    // The name is trimmed first, so a name of only spaces counts as empty and
                    // stops the save with a prompt.
                    updateShopParam.shopName = etShopName.getText().toString().trim();
                    if (updateShopParam.shopName.length() == 0) {
                        showMessage("请输入店铺名");
                        return;
                    }
                    // Compared with the name from the last load, so an unchanged name sends no
                    // request; oldShopName is null until store info arrives, so any name counts as
                    // changed before then.
                    if (!updateShopParam.shopName.equals(oldShopName)) {
                        mPresenter.updateShopIndexNameOrArea(updateShopParam);
                    }
                    // The description is checked independently of the name, so one tap can send
                    // zero, one or two requests.
                    String shopJianjie = etJianjie.getText().toString().trim();
                    if (!shopJianjie.equals(oldShopExplain)) {
                        mPresenter.updateShopExplain(shopJianjie);
                    }

                });
        RxView.clicks(vStorePic)//点击上传门店图片
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(mContext, StoreStuffUploadPicActivity.class);
                    // The same upload screen serves store and staff pictures; the bool extra is
                    // true here and false for staff pictures.
                    intent.putExtra("bool", true);
                    launchActivity(intent);
                });
        RxView.clicks(vStoreHeadPic)//点击上传店铺头像
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(mContext, UserInfoSetActivity.class);
                    intent.putExtra("bool", false);
                    // Passes the logo from the last load, which is null if no store info has
                    // arrived yet.
                    intent.putExtra("str", oldShopLogo);
                    launchActivity(intent);
                });
        RxView.clicks(vStaffPic)//店铺员工照片
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(mContext, StoreStuffUploadPicActivity.class);
                    intent.putExtra("bool", false);
                    launchActivity(intent);
                });
        RxView.clicks(vSetAddress)//跳转到店铺地址
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(mContext, StoreMannageSetAddressActivity.class);
                    intent.putExtra("bool", true);
                    // Longitude comes before latitude in the combined extra, e.g. lng 120.1 and
                    // lat 30.2 give 120.1,30.2.
                    intent.putExtra("lngLat", lng + "," + lat);
                    intent.putExtra("area", area);
                    intent.putExtra("areaAddress", areaAddress);
                    intent.putExtra("address", address);
                    launchActivity(intent);
                });
        RxView.clicks(vSetOrderArea)//订单配送区域
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    launchActivity(new Intent(mContext, StoreMannageSetAreaAndPushActivity.class).putExtra("bool", true));
                });


    }

    /**
     * Baseline values from the last successful load: the save handler compares against the name
     * and description, and the logo is handed to the avatar screen.
     */
    private String oldShopName, oldShopExplain, oldShopLogo;

    @Override
    public void setStoreInfoData(BaseResponse<StoreInfoBean> storeInfoBeanBaseResponse) {
        // A failed load leaves the views and stored values as they were.
        if (storeInfoBeanBaseResponse.isSuccess()) {
            StoreInfoBean storeInfoBean = storeInfoBeanBaseResponse.getData();
            oldShopName = storeInfoBean.getShopName();
            etShopName.setText(storeInfoBean.getShopName());
            oldShopExplain = storeInfoBean.getShopExplain();
            etJianjie.setText(oldShopExplain);
            oldShopLogo = storeInfoBean.getShopLogo();
            // Distances get a KM suffix only when present, e.g. 10 shows as 10KM; otherwise the
            // label keeps its layout text.
            if (StringUtil.isNotEmpty(storeInfoBean.getPushKilometer())) {
                tvDistance.setText(storeInfoBean.getPushKilometer() + "KM");
            }
            if (StringUtil.isNotEmpty(storeInfoBean.getKilometers())) {
                tvOrderDistance.setText(storeInfoBean.getKilometers() + "KM");
            }
            if (StringUtil.isNotEmpty(storeInfoBean.getOrderType())) {
                // The cases are the constant strings "0", "1" and "2", mapping to all, flowers and
                // cake; any other code leaves the label unchanged.
                switch (storeInfoBean.getOrderType()) {
                    case 0 + "":
                        tvOrderType.setText("全部");
                        break;
                    case 1 + "":
                        tvOrderType.setText("鲜花");
                        break;
                    case 2 + "":
                        tvOrderType.setText("蛋糕");
                        break;
                }
            }
            tvAddress.setText(storeInfoBean.getAddress());
            tvRegionArea.setText(storeInfoBean.getRegion());
            // Kept so the address screen opens with the current location and area.
            lat = storeInfoBean.getLat();
            lng = storeInfoBean.getLng();
            area = storeInfoBean.getArea();
            areaAddress = storeInfoBean.getAreaAddress();
            address = storeInfoBean.getAddress();
        }
    }

    @Override
    public void cbDataBase(BaseResponse<StoreInfoBean> voidBaseResponse) {
        // On success shows the server's message and closes the screen; a failed response leaves
        // the screen open for another try.
        if (voidBaseResponse.isSuccess()) {
            showMessage(voidBaseResponse.getMsg());
            finish();
        }
    }

    /**
     * Request body for the name update; this screen fills in only shopName, leaving the other
     * fields null.
     */
    public static class UpdateShopParam {
        public String address;
        public String shopName;
        public String isNameOrArea;
        public String lat;
        public String lng;
        public String area;
        public String areaAddress;
    }
}
