/*
 * Shows a single-choice list in one of two modes, picked by the "bool" intent extra: delivery
 * range (kilometre options) or push count (frequency options). initData builds the adapter for the
 * active mode and asks the presenter for options. The matching callback pre-checks the option
 * whose code equals the user's current selection and refills the shared list. A row tap records
 * pos. The throttled button sends that option to the presenter, and a successful save response
 * closes the screen.
 */
package com.app.huadaxia.mvp.ui.activity.user.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.StorePushCountBean;
import com.app.huadaxia.bean.StoreSendAreaBean;
import com.app.huadaxia.di.component.DaggerStoreMannageSetAreaAndPushComponent;
import com.app.huadaxia.mvp.contract.StoreMannageSetAreaAndPushContract;
import com.app.huadaxia.mvp.presenter.StoreMannageSetAreaAndPushPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class StoreMannageSetAreaAndPushActivity extends BaseActivity<StoreMannageSetAreaAndPushPresenter> implements StoreMannageSetAreaAndPushContract.View {

    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvTypeTips)
    TextView tvTypeTips;
    @BindView(R.id.vBtn)
    View vBtn;
    /**
     * Only the adapter for the active mode is created in initData; the other stays null, so each
     * callback must only run in its own mode.
     */
    CommonAdapter<StoreSendAreaBean.OptionBean> xRecyclerViewAdapterArea;
    CommonAdapter<StorePushCountBean.OptionBean> xRecyclerViewAdapterPush;

    /**
     * Lists backing the adapters; callbacks refill them in place with clear and addAll so the
     * adapter keeps the same list reference.
     */
    ArrayList<StoreSendAreaBean.OptionBean> dataArea = new ArrayList<>();
    ArrayList<StorePushCountBean.OptionBean> dataPush = new ArrayList<>();

    /**
     * Index of the row last tapped in the active list, and -1 until a tap. The server-side check
     * marks set in the callbacks do not change it, so the button asks for a choice until a row is
     * tapped.
     */
    private int pos = -1;
    /**
     * Mode flag read from the "bool" extra; a missing extra gives true, the delivery-range mode.
     */
    private boolean isSetArea = true;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStoreMannageSetAreaAndPushComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_store_mannage_set_area_and_push;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        setOnClick();
        // Must be read before the branch below, because it decides which adapter and which
        // presenter request are used.
        isSetArea = getIntent().getBooleanExtra("bool", true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (isSetArea) {
            setTitle("配送范围");
            tvType.setText("设置配送范围");
            tvTypeTips.setText("设置接单配送范围，可接收对应范围内的订单，设置成功1天后才能再次更改");
            xRecyclerViewAdapterArea = new CommonAdapter<StoreSendAreaBean.OptionBean>(StoreMannageSetAreaAndPushActivity.this, R.layout.item_simple_single_choice, dataArea) {
                @Override
                protected void convert(ViewHolder holder, StoreSendAreaBean.OptionBean item, int position) {
                    holder.setText(R.id.tvTitle, item.getKilometre() + "km内接单");
                    holder.setChecked(R.id.mCheckBox, item.isChecked());
                    // A tap records the position and rewrites every checked flag so exactly one
                    // row is checked; tapping row 2 of 4 gives false,false,true,false, and
                    // notifyDataSetChanged redraws all rows.
                    holder.getConvertView().setOnClickListener(v -> {
                        pos = position;
                        for (int i = 0; i < dataArea.size(); i++) {
                            dataArea.get(i).setChecked(i == position ? true : false);
                        }
                        xRecyclerViewAdapterArea.notifyDataSetChanged();
                    });


                }

            };
            mRecyclerView.setAdapter(xRecyclerViewAdapterArea);
            // The response arrives in cbStoreSendAreaData, which fills dataArea.
            mPresenter.getSendArea();
        } else {
            setTitle("推送次数");
            tvType.setText("设置推送次数");
            tvTypeTips.setText("设置推送次数，不再错过新订单。设置1天后才能更改");


            xRecyclerViewAdapterPush = new CommonAdapter<StorePushCountBean.OptionBean>(StoreMannageSetAreaAndPushActivity.this, R.layout.item_simple_single_choice, dataPush) {
                @Override
                protected void convert(ViewHolder holder, StorePushCountBean.OptionBean item, int position) {
                    holder.setText(R.id.tvTitle, "推送" + item.getFrequency() + "次");
                    holder.setChecked(R.id.mCheckBox, item.isChecked());
                    holder.getConvertView().setOnClickListener(v -> {
                        pos = position;
                        for (int i = 0; i < dataPush.size(); i++) {
                            dataPush.get(i).setChecked(i == position ? true : false);
                        }
                        xRecyclerViewAdapterPush.notifyDataSetChanged();
                    });
                }

            };
            mRecyclerView.setAdapter(xRecyclerViewAdapterPush);
            // The response arrives in cbStorePushData, which fills dataPush.
            mPresenter.getPushCount();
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
    public void showMessage(@NonNull String message) {
        // Throws on a null message before anything is shown.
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
     * throttleFirst keeps the first click and drops the rest within one second, which limits
     * repeated submissions. Area mode sends the selected kilometre and its code; push mode sends
     * only the code.
     */
    public void setOnClick() {
        RxView.clicks(vBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (pos == -1) {
                showMessage("请勾选设置项");
                return;
            }
            if (isSetArea) {
                mPresenter.setDistance(dataArea.get(pos).getKilometre(), dataArea.get(pos).getPushFrequencyCode());
            } else {
                mPresenter.setPushCount(dataPush.get(pos).getPushFrequencyCode());
            }
        });
    }


    /**
     * Only a successful response with a non-null option list changes the screen; otherwise the
     * current list stays. Each option is checked when its push frequency code equals the code of
     * the user's current selection, so normally at most one row starts checked.
     */
    @Override
    public void cbStoreSendAreaData(BaseResponse<StoreSendAreaBean> response) {
        if (response.isSuccess()) {
            List<StoreSendAreaBean.OptionBean> optionList = response.getData().getOptionList();

            if (optionList != null) {
                for (int i = 0; i < optionList.size(); i++) {
                    optionList.get(i).setChecked(response.getData().getOptionList().get(i).getPushFrequencyCode().equals(response.getData().getUserSelect().getPushFrequencyCode()) ? true : false);
                }
                dataArea.clear();
                dataArea.addAll(optionList);
                xRecyclerViewAdapterArea.notifyDataSetChanged();
            }
        }
    }

    /**
     * Same flow as the area callback, for push-count options: the option whose code matches the
     * current selection starts checked, then dataPush is replaced and redrawn.
     */
    @Override
    public void cbStorePushData(BaseResponse<StorePushCountBean> response) {
        if (response.isSuccess()) {
            List<StorePushCountBean.OptionBean> optionList = response.getData().getOptionList();
            if (optionList != null) {
                for (int i = 0; i < optionList.size(); i++) {
                    optionList.get(i).setChecked(response.getData().getOptionList().get(i).getPushFrequencyCode().equals(response.getData().getUserSelect().getPushFrequencyCode()) ? true : false);
                }
                dataPush.clear();
                dataPush.addAll(optionList);
                xRecyclerViewAdapterPush.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shared result of both save requests; only success closes the screen, so after a failure the
     * user can pick again and resubmit.
     */
    @Override
    public void cbDataBase(BaseResponse response) {
        if (response.isSuccess()) {
            finish();
        }
    }
}
