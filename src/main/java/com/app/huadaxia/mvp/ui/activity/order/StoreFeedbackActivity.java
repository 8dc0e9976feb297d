/*
 * Lets the user send feedback about a shop, made of a problem type picked from a server list plus
 * optional text. initData reads the shop code and asks the presenter for the problem list; its
 * callback stores the list and preselects the first entry's id and name. setOnClick wires a
 * throttled submit button that sends the shop code, trimmed text, id and name. It also wires a
 * reason picker that replaces the chosen id and name. cbDataRes closes the screen once the
 * presenter reports a successful save.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.ProblemBean;
import com.app.huadaxia.di.component.DaggerStoreFeedbackComponent;
import com.app.huadaxia.mvp.contract.StoreFeedbackContract;
import com.app.huadaxia.mvp.presenter.StoreFeedbackPresenter;
import com.app.huadaxia.view.PopupProblem;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.lxj.xpopup.XPopup;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class StoreFeedbackActivity extends BaseActivity<StoreFeedbackPresenter> implements StoreFeedbackContract.View {

    private String shopCode;
    /**
     * Chosen problem id and name sent on submit; both stay null until the list arrives or a choice
     * is made.
     */
    private String id,name;
    @BindView(R.id.etfeedback)
    EditText etfeedback;
    @BindView(R.id.vBtn)
    TextView vBtn;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.ll_body)
    LinearLayout ll_body;
    /**
     * Stays null until cbDatafeedbackProblemList runs; the picker checks it to know whether
     * loading succeeded.
     */
    private List<ProblemBean> problemBeans;
    private ProblemBean problemBean;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStoreFeedbackComponent //如找不到该类,请编译一下项目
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
        return R.layout.activity_store_feedback; //布局id
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        shopCode = getIntent().getStringExtra("str");
        mPresenter.feedbackProblemList();
        setOnClick();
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

    @SuppressLint("CheckResult")
    public void setOnClick() {
        // throttleFirst drops taps within one second after an accepted one, so a quick double tap
        // sends a single save request.
        RxView.clicks(vBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe((Object s) -> {
            mPresenter.savaFeedback(shopCode, etfeedback.getText().toString().trim(), id,name);
        });
        // The text area stays hidden until the problem named "其他错误" is chosen.
        ll_body.setVisibility(View.GONE);
        RxView.clicks(tvReason).throttleFirst(1, TimeUnit.SECONDS).subscribe((Object s) -> {
            // If the list never arrived, the tap retries the request instead of opening an empty
            // picker.
            if(problemBeans==null){
                showMessage("数据获取失败,请稍后再试");
                mPresenter.feedbackProblemList();
                return;
            }
            new XPopup.Builder(mContext)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .asCustom(new PopupProblem(mContext,problemBeans,problemBean -> {
                        // Only this exact name reveals the text area; any other choice hides it
                        // again, though text already typed is still sent on submit.
                        if(problemBean.getProblemName().equals("其他错误")){
                            ll_body.setVisibility(View.VISIBLE);
                        }else {
                            ll_body.setVisibility(View.GONE);
                        }
                        this.problemBean = problemBean;
                        id = problemBean.getId();
                        name = StoreFeedbackActivity.this.problemBean.getProblemName();
                        tvReason.setText(problemBean.getProblemName());
                    }))
                    .show();
        });
    }

    @Override
    public void cbDataRes(boolean res) {
        // A false result keeps the screen open so the user can try again.
        if(res){
            showMessage("反馈成功");
            finish();
        }
    }

    @Override
    public void cbDatafeedbackProblemList(List<ProblemBean> problemBeans) {
        this.problemBeans = problemBeans;
        // Because the first entry is preselected, a submit without opening the picker still sends
        // a problem id, while tvReason keeps its layout text.
        if (!problemBeans.isEmpty()) {
            id = problemBeans.get(0).getId();
            name = StoreFeedbackActivity.this.problemBeans.get(0).getProblemName();
        }
    }
}
