/*
 * Shows the after-sale status of one order. The order code and the status text come in as intent
 * extras. initData binds the process steps to a RecyclerView and then asks the presenter for the
 * appeal info, which comes back through cbDataOrderAppealInfo. That callback refills the datas
 * list behind the adapter and fills up to two fixed appeal blocks, each with a reason, the
 * requested money, detail text and up to three images. The adapter is built before the request is
 * sent, so the callback finds it ready.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.OrderAppealInfoBean;
import com.app.huadaxia.di.component.DaggerAfterSaleStatusComponent;
import com.app.huadaxia.mvp.contract.AfterSaleStatusContract;
import com.app.huadaxia.mvp.presenter.AfterSaleStatusPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.mvpframe.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleStatusActivity extends BaseActivity<AfterSaleStatusPresenter> implements AfterSaleStatusContract.View {

    /**
     * List of process steps, bound in initData to an adapter over datas.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvStatus)
    TextView tvStatus;

    /**
     * Widgets ending in 0 belong to the first appeal block, shown through v1, and those ending in
     * 1 to the second, shown through v2. Only cbDataOrderAppealInfo fills them.
     */
    @BindView(R.id.tvReason0)
    TextView tvReason0;
    @BindView(R.id.tvReason1)
    TextView tvReason1;
    @BindView(R.id.tvRequest0)
    TextView tvRequest0;
    @BindView(R.id.tvRequest1)
    TextView tvRequest1;
    @BindView(R.id.tvDetailReason0)
    TextView tvDetailReason0;
    @BindView(R.id.tvDetailReason1)
    TextView tvDetailReason1;
    /**
     * Image slots of the first appeal: ivImg0N receives the N-th comma-separated piece of its
     * image string, so at most three images are shown and any further pieces are ignored.
     */
    @BindView(R.id.ivImg00)
    ImageView ivImg00;
    @BindView(R.id.ivImg01)
    ImageView ivImg01;
    @BindView(R.id.ivImg02)
    ImageView ivImg02;
    @BindView(R.id.ivImg10)
    ImageView ivImg10;
    @BindView(R.id.ivImg11)
    ImageView ivImg11;
    @BindView(R.id.ivImg12)
    ImageView ivImg12;
    /**
     * Containers of the two appeal blocks. This code only ever sets them to VISIBLE, so their
     * starting visibility comes from the layout.
     */
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;

    /**
     * The adapter keeps datas as its backing list. The callback changes that list in place and
     * then notifies, so datas must not be replaced by a new list object.
     */
    CommonAdapter<OrderAppealInfoBean.ProcessListBean> xRecyclerViewAdapter;
    List<OrderAppealInfoBean.ProcessListBean> datas = new ArrayList<>();

    private String orderCode;

    /**
     * Builds the Dagger component with this activity as the contract view and injects mPresenter,
     * which initData uses to send its request.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAfterSaleStatusComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Status bar is white with dark icons; the returned value is this screen's layout
        // resource.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_after_sale_status;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        setOnClick();
        // Both extras are read by key. If "str" is missing, orderCode is null and is passed to the
        // presenter as it is.
        orderCode = getIntent().getStringExtra("str");
        tvStatus.setText(getIntent().getStringExtra("str_status"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the step name and date of one ProcessListBean; the position argument is
        // not used.
        xRecyclerViewAdapter = new CommonAdapter<OrderAppealInfoBean.ProcessListBean>(this, R.layout.activity_after_sale_status_item, datas) {
            @Override
            protected void convert(ViewHolder holder, final OrderAppealInfoBean.ProcessListBean item, final int position) {
                holder.setText(R.id.tvProcessName, item.getProcessName());
                holder.setText(R.id.tvDate, item.getProcessDate());
            }
        };
        mRecyclerView.setAdapter(xRecyclerViewAdapter);

        // The request goes out last, after the adapter is attached, so the result callback finds
        // xRecyclerViewAdapter already set.
        mPresenter.getOrderAppealInfo(orderCode);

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
        // Throws on a null message before it reaches the snackbar helper.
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
     * Empty hook called at the start of initData; this screen registers no click handlers.
     */
    public void setOnClick() {
    }

    @Override
    public void cbDataOrderAppealInfo(OrderAppealInfoBean beans) {
        // Clears the list before adding, so a repeated callback replaces the steps instead of
        // duplicating them.
        datas.clear();
        datas.addAll(beans.getProcessList());
        xRecyclerViewAdapter.notifyDataSetChanged();

        // Appeal blocks are filled by index: entry 0 goes to the first block and entry 1 to the
        // second. Later entries are not shown.
        if (beans.getAppealList() != null) {
            if (beans.getAppealList().size() > 0) {
                v1.setVisibility(View.VISIBLE);
                OrderAppealInfoBean.AppealListBean bean1 = (OrderAppealInfoBean.AppealListBean) beans.getAppealList().get(0);
                tvReason0.setText(bean1.getCategoryValue());
                tvRequest0.setText(bean1.getMoney());
                tvDetailReason0.setText(bean1.getAppealReason());
                if (bean1.getAppealImg() != null) {
                    // Image URLs are comma-separated. For "a.jpg,b.jpg", imgs has two pieces,
                    // which load into ivImg00 and ivImg01, and ivImg02 is left untouched.
                    String[] imgs = bean1.getAppealImg().split(",");
                    // split drops trailing empty strings, so a value made only of commas gives no
                    // pieces. In that case the whole non-empty string is loaded into the first
                    // slot.
                    if (imgs.length == 0) {
                        if (bean1.getAppealImg().length() > 0) {
                            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                                    ImageConfigImpl
                                            .builder()
                                            .isCircle(false)
                                            .imageRadius(5)
                                            .url(StringUtils.checkImageUrl(bean1.getAppealImg()))
                                            .imageView(ivImg00)
                                            .build());
                        }
                    }
                    // The three length checks are independent. Each slot up to the number of
                    // pieces gets its own load through the app component's image loader, with
                    // rounded corners of radius 5.
                    if (imgs.length >= 1) {
                        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                                ImageConfigImpl
                                        .builder()
                                        .isCircle(false)
                                        .imageRadius(5)
                                        .url(StringUtils.checkImageUrl(imgs[0]))
                                        .imageView(ivImg00)
                                        .build());
                    }
                    if (imgs.length >= 2) {
                        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                                ImageConfigImpl
                                        .builder()
                                        .isCircle(false)
                                        .imageRadius(5)
                                        .url(StringUtils.checkImageUrl(imgs[1]))
                                        .imageView(ivImg01)
                                        .build());
                    }
                    if (imgs.length >= 3) {
                        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                                ImageConfigImpl
                                        .builder()
                                        .isCircle(false)
                                        .imageRadius(5)
                                        .url(StringUtils.checkImageUrl(imgs[2]))
                                        .imageView(ivImg02)
                                        .build());
                    }

                }
            }

            // The second block repeats the first using the widgets ending in 1 and the ivImg1N
            // slots, and it runs only when at least two appeals are present.
            if (beans.getAppealList().size() > 1) {
                v2.setVisibility(View.VISIBLE);
                OrderAppealInfoBean.AppealListBean bean1 = (OrderAppealInfoBean.AppealListBean) beans.getAppealList().get(1);
                tvReason1.setText(bean1.getCategoryValue());
                tvRequest1.setText(bean1.getMoney());
                tvDetailReason1.setText(bean1.getAppealReason());
                if (bean1.getAppealImg() != null) {
                    String[] imgs = bean1.getAppealImg().split(",");
                    if (imgs.length == 0) {
                        if (bean1.getAppealImg().length() > 0) {
                            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                                    ImageConfigImpl
                                            .builder()
                                            .isCircle(false)
                                            .imageRadius(5)
                                            .url(StringUtils.checkImageUrl(bean1.getAppealImg()))
                                            .imageView(ivImg10)
                                            .build());
                        }
                    }
                    if (imgs.length >= 1) {
                        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                                ImageConfigImpl
                                        .builder()
                                        .isCircle(false)
                                        .imageRadius(5)
                                        .url(StringUtils.checkImageUrl(imgs[0]))
                                        .imageView(ivImg10)
                                        .build());
                    }
                    if (imgs.length >= 2) {
                        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                                ImageConfigImpl
                                        .builder()
                                        .isCircle(false)
                                        .imageRadius(5)
                                        .url(StringUtils.checkImageUrl(imgs[1]))
                                        .imageView(ivImg11)
                                        .build());
                    }
                    if (imgs.length >= 3) {
                        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                                ImageConfigImpl
                                        .builder()
                                        .isCircle(false)
                                        .imageRadius(5)
                                        .url(StringUtils.checkImageUrl(imgs[2]))
                                        .imageView(ivImg12)
                                        .build());
                    }

                }
            }
        }
    }
}
