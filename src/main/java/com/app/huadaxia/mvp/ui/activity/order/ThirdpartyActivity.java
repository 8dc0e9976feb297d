/*
 * Screen that shows the pickup and receiver details for an order, lists the platforms returned for
 * it, and submits the order with the chosen platform. initData wires the throttled submit click,
 * reads the order and receiver values from Intent extras, and asks the presenter for platform
 * info. cbDataThirdpartyInfo fills the address views and the platform list, and preselects the
 * first entry. The current choice lives in three fields that the list's click handler writes and
 * the submit handler reads before it calls placeOrder. cbDataplaceorder closes the screen when the
 * presenter reports true.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.ThirdpartyInfoBean;
import com.app.huadaxia.di.component.DaggerThirdpartyComponent;
import com.app.huadaxia.mvp.contract.ThirdpartyContract;
import com.app.huadaxia.mvp.presenter.ThirdpartyPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.mvpframe.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.concurrent.TimeUnit;

/**
 * 第三方
 */
public class ThirdpartyActivity extends BaseActivity<ThirdpartyPresenter> implements ThirdpartyContract.View {

    @BindView(R.id.tv_qu_address)
    TextView tv_qu_address;
    @BindView(R.id.tv_qu_phone)
    TextView tv_qu_phone;
    @BindView(R.id.tv_shou_address)
    TextView tv_shou_address;
    @BindView(R.id.tv_shou_phone)
    TextView tv_shou_phone;
    @BindView(R.id.tv_kilometre)
    TextView tv_kilometre;
    @BindView(R.id.tv_Totalprice)
    TextView tv_Totalprice;
    @BindView(R.id.tv_Submit)
    TextView tv_Submit;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.rv_platformList)
    RecyclerView rv_platformList;

    /**
     * Created only when the response has at least one platform, so it stays null while the list is
     * empty.
     */
    private CommonAdapter<ThirdpartyInfoBean.Platform> xDataAdapter;

    /**
     * Together with peiSongOrderNumber and totalFeeAfterSave, holds the platform currently chosen.
     * They stay null until the info callback preselects an entry, and a list tap overwrites all
     * three.
     */
    private String type;
    /**
     * Each of these values comes from an Intent extra of the same name and is null if the caller
     * did not supply it.
     */
    private String area;
    private String address;
    private String receiverName;
    private String lat;
    private String lng;
    private String receiverTel;
    private String orderNumber;
    private String goodsType;
    private String remarks;
    private String orderCode;
    /**
     * 第三方返回的参数
     */
    private String peiSongOrderNumber;
    private String totalFeeAfterSave;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects mPresenter,
        // which initData and the click handlers use.
        DaggerThirdpartyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(false)
                .init();
        // The layout id is returned to the base class, which inflates it.
        return R.layout.activity_third_partyr;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The submit click is wired before the info request returns. A tap before any platform
        // is selected is ignored.
        setOnClick();
        area = getIntent().getStringExtra("area");
        address = getIntent().getStringExtra("address");
        receiverName = getIntent().getStringExtra("receiverName");
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        receiverTel = getIntent().getStringExtra("receiverTel");
        orderNumber = getIntent().getStringExtra("orderNumber");
        goodsType = getIntent().getStringExtra("goodsType");
        remarks = getIntent().getStringExtra("remarks");
        orderCode = getIntent().getStringExtra("orderCode");

        // Only the receiver and order fields are sent here, together with the literal "5".
        // orderCode is kept for the later placeOrder call.
        mPresenter.getThirdpartyInfo(area, address, receiverName, lat, lng, receiverTel, orderNumber, goodsType, remarks
                , "5");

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

    public void setOnClick() {
        RxView.clicks(tv_Submit)
                .throttleFirst(1, TimeUnit.SECONDS)//过滤，设置一秒钟点击时间间隔
                .subscribe(o -> {
                    // The request is skipped only when all three selection fields are null. Once
                    // any of them has been set, the call goes ahead with all three.
                    if (peiSongOrderNumber == null && totalFeeAfterSave == null && type == null) {
                        return;
                    }
                    mPresenter.placeOrder(peiSongOrderNumber, totalFeeAfterSave, orderNumber, orderCode, type);
                });
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK to the caller, whether or not an order was placed.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 获取第三方信息
     *
     * @param data
     */

    @Override
    public void cbDataThirdpartyInfo(BaseResponse<ThirdpartyInfoBean> data) {
        if (data != null) {
            // Runs only for a non-null response, and then reads getData() and its order list
            // directly.
            tv_qu_address.setText(data.getData().getMailAddress());
            tv_qu_phone.setText(data.getData().getShopName() + " " + data.getData().getShopMobileNumber());
            tv_shou_address.setText(address);
            tv_shou_phone.setText(receiverName + " " + receiverTel);

            // The first platform is preselected, so submitting without a tap uses entry 0. With an
            // empty list, the platform summary and list stay blank and the selection fields stay
            // null.
            if (data.getData().getOrderList().size()!=0) {
                tv_name.setText(data.getData().getOrderList().get(0).getPlatformName());
                // The distance is shown with a 公里 suffix, so a distance of 3.5 is shown as
                // "3.5公里".
                tv_kilometre.setText(data.getData().getDistance() + "公里");
                // The fee string gets a ￥ prefix, so "12.00" is shown as "￥12.00".
                tv_Totalprice.setText("￥" + data.getData().getOrderList().get(0).getTotalFeeAfterSave());
                peiSongOrderNumber = data.getData().getOrderList().get(0).getPeiSongOrderNumber();
                totalFeeAfterSave = data.getData().getOrderList().get(0).getTotalFeeAfterSave();
                type = data.getData().getOrderList().get(0).getPlatformType();
                rv_platformList.setLayoutManager(new LinearLayoutManager(mContext));
                xDataAdapter = new CommonAdapter<ThirdpartyInfoBean.Platform>(mContext, R.layout.activity_platform_item, data.getData().getOrderList()) {
                    @Override
                    protected void convert(final com.zhy.adapter.recyclerview.base.ViewHolder holder, ThirdpartyInfoBean.Platform platform, int position) {

                        holder.setText(R.id.tv_platform_name, platform.getPlatformName());
                        holder.setText(R.id.tv_platform_price, platform.getTotalFeeAfterSave());

                        ImageView iv_Selectedstatus = (ImageView) holder.getView(R.id.iv_Selectedstatus);
                        ImageView iv_logo = (ImageView) holder.getView(R.id.iv_logo);
                        // Loads the platform logo through the app's image loader with rounded
                        // corners. The same placeholder is used while loading and on error.
                        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
                                .loadImage(mContext, ImageConfigImpl
                                        .builder()
                                        .url(StringUtils.checkImageUrl(platform.getPlatformLog()))
                                        .imageRadius(20)
                                        .placeholder(R.mipmap.ic_placeholder_fail_2)
                                        .errorPic(R.mipmap.ic_placeholder_fail_2)
                                        .imageView(iv_logo)
                                        .build());

                        xDataAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                                // The position indexes the same list the adapter shows. A tap
                                // copies that entry's name and fee into the summary and its order
                                // number, fee and type into the selection fields. The distance
                                // text is left unchanged.
                                tv_name.setText(data.getData().getOrderList().get(position).getPlatformName());
                                tv_Totalprice.setText("￥" + data.getData().getOrderList().get(position).getTotalFeeAfterSave());
                                peiSongOrderNumber = data.getData().getOrderList().get(position).getPeiSongOrderNumber();
                                totalFeeAfterSave = data.getData().getOrderList().get(position).getTotalFeeAfterSave();
                                type = data.getData().getOrderList().get(position).getPlatformType();
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                                // Returning false leaves long presses unhandled.
                                return false;
                            }
                        });
                    }
                };
                rv_platformList.setAdapter(xDataAdapter);
            }
        }
    }

    /**
     * 提交
     *
     * @param data
     */
    @Override
    public void cbDataplaceorder(boolean data) {
        if (data) {
            // A false result keeps the screen open so the user can try again. finish here sets no
            // result, unlike the back handler.
            finish();
        }
    }

}
