/*
 * Shows a shop's profile and a two-column grid of its order photos, and lets the user call the
 * shop, open more photos, vote on a photo, or start an order with it. initData reads the shop code
 * from the intent, wires the buttons, asks the presenter for the shop info and the picture list,
 * and builds the grid adapter over dataBeans. The presenter answers through three callbacks:
 * cbStoreInfoData fills the profile and stores data and mobileNumber for the click handlers,
 * cbDataShopFrontInfoImg appends photos, and cbDataBase updates one photo's vote counts. Until
 * cbStoreInfoData has run, the call and order buttons re-request the shop info instead of acting.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.ShopFabulousBean;
import com.app.huadaxia.bean.ShopFrontInfoBean;
import com.app.huadaxia.bean.ShopFrontInfoImgBean;
import com.app.huadaxia.di.component.DaggerStoreDetailInfoComponent;
import com.app.huadaxia.mvp.contract.StoreDetailInfoContract;
import com.app.huadaxia.mvp.presenter.StoreDetailInfoPresenter;
import com.app.huadaxia.mvp.ui.activity.LoginActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.mvpframe.utils.StringUtils;
import com.solnevel.xlibs.util.StringUtil;
import com.lxj.xpopup.XPopup;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailInfoActivity extends BaseActivity<StoreDetailInfoPresenter> implements StoreDetailInfoContract.View {

    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvShopLevel)
    TextView tvShopLevel;
    @BindView(R.id.vCertificate)
    View vCertificate;
    @BindView(R.id.vFlower)
    View vFlower;
    @BindView(R.id.vCake)
    View vCake;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvOrderNumAccept)
    TextView tvOrderNumAccept;
    @BindView(R.id.tvGoodEva)
    TextView tvGoodEva;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvQQ)
    TextView tvQQ;
    @BindView(R.id.tvWeChat)
    TextView tvWeChat;
    @BindView(R.id.tvphone)
    TextView tvphone;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvNamePhone)
    TextView tvNamePhone;
    @BindView(R.id.stvCall)
    View stvCall;
    @BindView(R.id.stvOrder)
    View stvOrder;
    @BindView(R.id.vLookMore)
    View vLookMore;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Filled by cbStoreInfoData; while it is empty the call button re-requests shop info instead
     * of dialing.
     */
    private String mobileNumber;
    /**
     * Last shop info received; null until cbStoreInfoData accepts a response, and the order button
     * refuses to proceed while it is null.
     */
    private ShopFrontInfoBean data;
    /**
     * Shop identifier from the "str" extra; used for both presenter requests and forwarded to
     * StoreDetailInfoImgsActivity.
     */
    private String shopCode;
    private boolean isFromPublishOrder;
    /**
     * Row in the calling list, sent back unchanged in the result when isFromPublishOrder is true.
     */
    private int index;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects it, which
        // supplies the mPresenter that every handler below uses.
        DaggerStoreDetailInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // White status bar with dark icons, so the icons stay visible on the light bar.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_store_detail_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing extras give a null shopCode, false and 0.
        shopCode = getIntent().getStringExtra("str");
        isFromPublishOrder = getIntent().getBooleanExtra("bool", false);//true代表从发单列表过来
        index = getIntent().getIntExtra("int", 0);//确定列表的某一行

        setOnClick();
        mPresenter.getStoreInfo(shopCode);

        // Two photos per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter is assigned before qryOrderPictureList is requested, so it exists when
        // cbDataShopFrontInfoImg notifies it; it renders the shared dataBeans list.
        xRecyclerViewAdapter = new CommonAdapter<ShopFrontInfoImgBean.ListBean>(this, R.layout.activity_store_detail_info_imgs_item, dataBeans) {
            @Override
            protected void convert(ViewHolder holder, ShopFrontInfoImgBean.ListBean bean, int position) {
                // Shows the like and dislike counts, e.g. 赞(3) and 踩(1).
                holder.setText(R.id.tvZan,"赞("+bean.getAddOrderFabulous()+")");
                holder.setText(R.id.tvCai,"踩("+bean.getSubOrderFabulous()+")");

                // The photo field holds comma-separated URLs; the thumbnail shows the first one
                // and the viewer gets all of them, opening at index 0.
                String url = bean.getReturnFlowerPicture();
                String[] strs = url.split(",");

                if (strs.length > 0) {
                    holder.getView(R.id.ivPic).setOnClickListener(v -> {
                        List<Object> arrays = new ArrayList<>();
                        for (int i = 0; i < strs.length; i++) {
                            arrays.add(strs[i]);
                        }
                        new XPopup.Builder(holder.itemView.getContext())
                                .asImageViewer((ImageView) holder.getView(R.id.ivPic), 0, arrays, false, false, -1, -1, -1, false, Color.BLACK                                        , (popupView, position1) -> popupView.updateSrcView((ImageView) holder.getView(R.id.ivPic)), new EditGoodsImgNumActivity.ImageLoader(), null).show();
                    });

                    // Only the first URL is loaded into the cell, with corner radius 5 and no
                    // circle crop.
                    ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(
                            mContext,
                            ImageConfigImpl.builder()
                                    .isCircle(false)
                                    .imageRadius(5)
                                    .url(StringUtils.checkImageUrl(strs[0]))
                                    .imageView(holder.getView(R.id.ivPic))
                                    .build());
                }
                // Voting requires a login; without a loginBean the user is sent to the login
                // screen and no vote is sent. "1" marks a like and "0" below a dislike; cbDataBase
                // indexes dataBeans by an int, so the adapter position passed here must still
                // match that row.
                holder.setOnClickListener(R.id.vZan, v -> {
                    if (AppLifecyclesImpl.loginBean == null) {
                        launchActivity(new Intent(mContext, LoginActivity.class));
                        return;
                    }
                    mPresenter.updateShopFabulous(bean.getOrderCode(), "1", position);
                });
                holder.setOnClickListener(R.id.vCai, v -> {
                    if (AppLifecyclesImpl.loginBean == null) {
                        launchActivity(new Intent(mContext, LoginActivity.class));
                        return;
                    }
                    mPresenter.updateShopFabulous(bean.getOrderCode(), "0", position);
                });
            }
        };
        mRecyclerView.setAdapter(xRecyclerViewAdapter);


        // Photo list request; its result arrives in cbDataShopFrontInfoImg.
        mPresenter.qryOrderPictureList(shopCode);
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
        // A null message throws instead of showing an empty snackbar.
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
     * Installs the click handlers; they read shopCode, mobileNumber, data and index at click time,
     * so they can be wired before any data has arrived.
     */
    public void setOnClick() {
        vLookMore.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, StoreDetailInfoImgsActivity.class);
            intent.putExtra("str", shopCode);
            startActivity(intent);
        });
        stvCall.setOnClickListener(v -> {
            // No number yet means cbStoreInfoData has not run; the info request is retried and the
            // user is told to try again.
            if (StringUtil.isEmpty(mobileNumber)) {
                mPresenter.getStoreInfo(shopCode);
                showMessage("获取店铺数据失败,稍后再试");
                return;
            }
            CommonUtils.callPhone(mContext, mobileNumber);
        });
        stvOrder.setOnClickListener(v -> {
            // Ordering needs both a login and loaded shop info; each missing one stops the click
            // here.
            if (AppLifecyclesImpl.loginBean == null) {
                launchActivity(new Intent(mContext, LoginActivity.class));
                return;
            }
            if (data == null) {
                showMessage("数据异常，请稍后再试");
                mPresenter.getStoreInfo(shopCode);
                return;
            }
            // Opened from the publish-order list, the chosen row goes back to the caller with
            // RESULT_OK; otherwise a new PublishOrderActivity opens with this shop as receiver.
            // Both paths close this screen.
            if (isFromPublishOrder) {
                Intent intent = new Intent();
                intent.putExtra("int", index);
                setResult(RESULT_OK, intent);
            } else {
                Intent intent = new Intent(mContext, PublishOrderActivity.class);
                intent.putExtra("receiptAccountCode", data.getAccountCode());
                intent.putExtra("receiptLevel", "1");
                intent.putExtra("storeLabel", data.getShopName());
                // Shop type "3" is sent as "1 2" and any other type as it is, e.g. "2" stays "2".
                intent.putExtra("storeType", data.getShopType().equals("3") ? "1 2" : data.getShopType());
                launchActivity(intent);
            }
            finish();
        });
    }

    @Override
    public void cbStoreInfoData(ShopFrontInfoBean data) {
        // A null response closes the screen after a message, so data and the views are never half
        // filled.
        if (null == data) {
            showMessage("店铺数据异常");
            finish();
            return;
        }
        this.data = data;
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                ImageConfigImpl.builder()
                        .fallback(R.mipmap.ic_placeholder_fail_2)
                        .isCircle(true)
                        .placeholder(R.mipmap.ic_placeholder_fail_2)
                        .errorPic(R.mipmap.ic_placeholder_fail_2)
                        .url(StringUtils.checkImageUrl(data.getShopLogo()))
                        .imageView(ivPic)
                        .build());

        // Kept for the call button.
        mobileNumber = data.getMobileNumber();
        tvNamePhone.setText(data.getUsername() + "\n" + data.getMobileNumber());
        tvStoreName.setText(data.getShopName());
        tvUserName.setText("会员名:" + data.getUsername());
        // The area part has commas and spaces removed before the street address is appended, e.g.
        // area "A, B" and address "C" give "ABC".
        String address = StringUtil.isNotEmpty(data.getAreaAddress()) ?
                data.getAreaAddress().replace(",", "")
                        .replace(" ", "") :
                "";
        address += data.getAddress();
        tvAddress.setText(address);
        // Empty optional contact fields and the description show 无.
        tvQQ.setText(StringUtil.isNotEmpty(data.getQq()) ? data.getQq() : "无");
        tvWeChat.setText(StringUtil.isNotEmpty(data.getWeChat()) ? data.getWeChat() : "无");
        tvphone.setText(StringUtil.isNotEmpty(data.getSpareNumber()) ? data.getSpareNumber() : "无");
        tvContent.setText(StringUtil.isNotEmpty(data.getShopExplain()) ? data.getShopExplain() : "无");

        // Flower level 1 to 3 maps to a label and a positive cake level appends its label after a
        // "+", e.g. levels 2 and 1 give 精品鲜花店+大众蛋糕店; if neither yields a label, 审核中 is shown.
        String shopLevel = "";
        if (data.getShopLevel() == 1)
            shopLevel = "大众鲜花店";
        else if (data.getShopLevel() == 2)
            shopLevel = "精品鲜花店";
        else if (data.getShopLevel() == 3)
            shopLevel = "高端鲜花店";

        if (data.getCakeShopLevel() > 0) {
            if (StringUtil.isNotEmpty(shopLevel))
                shopLevel += "+";
            if (data.getCakeShopLevel() == 1)
                shopLevel += "大众蛋糕店";
            else if (data.getCakeShopLevel() == 2)
                shopLevel += "精品蛋糕店";
            else if (data.getCakeShopLevel() == 3)
                shopLevel += "高端蛋糕店";
        }
        if (StringUtil.isEmpty(shopLevel))
            shopLevel = "审核中";

        // Each badge shows only when its flag is exactly 1.
        vCertificate.setVisibility(data.getCertificate() == 1 ? View.VISIBLE : View.GONE);
        vFlower.setVisibility(data.getFlower() == 1 ? View.VISIBLE : View.GONE);
        vCake.setVisibility(data.getCake() == 1 ? View.VISIBLE : View.GONE);
        tvShopLevel.setText(shopLevel);

        tvOrderNumAccept.setText(data.getReceiptAmount() + "单");
        tvOrderNum.setText(data.getPlaceAmount() + "单");
    }


    /**
     * Created in initData; both data callbacks notify it.
     */
    CommonAdapter<ShopFrontInfoImgBean.ListBean> xRecyclerViewAdapter;

    /**
     * Rows of the photo grid, shared by the adapter and the callbacks.
     */
    List<ShopFrontInfoImgBean.ListBean> dataBeans = new ArrayList<>();

    @Override
    public void cbDataShopFrontInfoImg(ShopFrontInfoImgBean data) {
        // Appends rather than replaces, so each call adds rows after the existing ones.
        dataBeans.addAll(data.getList());
        xRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void cbDataBase(int i, ShopFabulousBean data) {
        // Only the two counts on row i are replaced, and only that row is redrawn.
        dataBeans.get(i).setAddOrderFabulous(data.getAddOrderFabulous());
        dataBeans.get(i).setSubOrderFabulous(data.getSubOrderFabulous());
        xRecyclerViewAdapter.notifyItemChanged(i);
    }
}
