/*
 * Shows a vertical RecyclerView of order rows backed by the datas list, for a list type passed in
 * through the fragment's arguments. newInstance stores the type, and initData reads it back before
 * attaching the layout manager and adapter. Loading, messages and navigation go through the app's
 * shared helpers. The presenter comes from the Dagger component built in setupFragmentComponent.
 */
package com.app.huadaxia.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.OrderListBean;
import com.app.huadaxia.di.component.DaggerMicroFlowerShopOrderComponent;
import com.app.huadaxia.mvp.contract.MicroFlowerShopOrderContract;
import com.app.huadaxia.mvp.presenter.MicroFlowerShopOrderPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 微花店订单
 */
public class MicroFlowerShopOrderFragment extends BaseFragment<MicroFlowerShopOrderPresenter> implements MicroFlowerShopOrderContract.View {

    @BindView(R.id.rvMicroShop)
    RecyclerView rvMicroShop;

    /**
     * Read from the arguments in initData; it is 0 if the key is absent.
     */
    private int listType;
    List<OrderListBean.ListBean> datas = new ArrayList<>();
    CommonAdapter<OrderListBean.ListBean> xRecyclerViewAdapter;

    /**
     * Creating the fragment through this method is what makes getArguments non-null in initData; a
     * fragment made with the plain constructor would throw there.
     */
    public static MicroFlowerShopOrderFragment newInstance(int type) {
        MicroFlowerShopOrderFragment fragment = new MicroFlowerShopOrderFragment();
        Bundle args = new Bundle();
        args.putInt("listType", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMicroFlowerShopOrderComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_micro_flower_shop_order, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        listType = getArguments().getInt("listType");
        rvMicroShop.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds datas, so rows appear only after items are added to that list and the
        // adapter is notified.
        xRecyclerViewAdapter = new CommonAdapter<OrderListBean.ListBean>(getContext(), R.layout.fragment_order_fragment_item_item, datas) {
            @Override
            protected void convert(ViewHolder holder, final OrderListBean.ListBean bean, int position) {

            }
        };
        rvMicroShop.setAdapter(xRecyclerViewAdapter);
    }

    @Override
    public void showLoading() {
        // The host activity is cast to BaseActivity, so hosting this fragment in another activity
        // type throws ClassCastException.
        CommonUtils.showAppLoading((BaseActivity) getActivity());
    }

    @Override
    public void hideLoading() {
        CommonUtils.hideAppLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before any snackbar is shown.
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

    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
