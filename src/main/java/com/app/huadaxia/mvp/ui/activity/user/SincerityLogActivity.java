/*
 * Shows a total score, a tip and a list of score entries loaded once when the screen is created.
 * initData attaches an adapter backed by the dataBeans list, turns off refresh and load-more, and
 * asks the presenter for the log. cbDataMessage later appends the returned entries to that same
 * list, notifies the adapter, fills the score and tip texts, and toggles the empty-state view.
 */
package com.app.huadaxia.mvp.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.SincerityBean;
import com.app.huadaxia.di.component.DaggerSincerityLogComponent;
import com.app.huadaxia.mvp.contract.SincerityLogContract;
import com.app.huadaxia.mvp.presenter.SincerityLogPresenter;
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的诚信日志
 */
public class SincerityLogActivity extends BaseActivity<SincerityLogPresenter> implements SincerityLogContract.View {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * The adapter shares this list; new entries are only appended to it, and they show up after
     * notifyDataSetChanged.
     */
    List<SincerityBean.ScoreListBean> dataBeans = new ArrayList<>();
    CommonAdapter<SincerityBean.ScoreListBean> xRecyclerViewAdapter;
    @BindView(R.id.tvScore)
    TextView tvScore;

    @BindView(R.id.v_no_data)
    View v_no_data;
    @BindView(R.id.tvTips)
    TextView tvTips;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSincerityLogComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_sincerity_log;

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setOnClick();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row puts the entry's name on the btn view.
        xRecyclerViewAdapter = new CommonAdapter<SincerityBean.ScoreListBean>(this, R.layout.activity_sincerity_log_item, dataBeans) {
            @Override
            protected void convert(ViewHolder holder, SincerityBean.ScoreListBean item, int position) {
                holder.setText(R.id.tvTime,"接口需要返回时间");
                holder.<SuperTextView>getView(R.id.btn).setText(item.getName());
            }
        };
        mRecyclerView.setAdapter(xRecyclerViewAdapter);
        // Both gestures are disabled, so the request in this method is the screen's only load.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(false);
        // The request is made after the adapter exists because cbDataMessage calls
        // notifyDataSetChanged on it.
        mPresenter.getSincerityLog();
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


    public void setOnClick() {

    }

    @Override
    public void cbDataMessage(BaseResponse<SincerityBean> sincerityBeanBaseResponse) {
        // A failed response leaves the list, score and tip as they were.
        if (sincerityBeanBaseResponse.isSuccess()) {
            // Entries are added after any already shown; with 0 rows present and 3 returned, the
            // list holds 3 rows and the empty view is hidden.
            dataBeans.addAll(sincerityBeanBaseResponse.getData().getScoreList());
            xRecyclerViewAdapter.notifyDataSetChanged();
            tvScore.setText(sincerityBeanBaseResponse.getData().getTotalScore());
            tvTips.setText(sincerityBeanBaseResponse.getData().getTips());
            // The empty-state view shows only when the list is still empty after the append.
            if (dataBeans.size() > 0) {
                v_no_data.setVisibility(View.GONE);
            } else {
                v_no_data.setVisibility(View.VISIBLE);
            }
        }
    }
}
