/*
 * Lets the user pick or type the distance used for pushes and save it. initData wires the save
 * button, builds a three-column grid of distance chips backed by the shared labels list, and then
 * asks the presenter for the chip options. distanceResult later fills that list, and saveResult
 * closes the screen after a successful save. The chips and the text field stay in sync both ways:
 * tapping a chip writes its value into the field, and typing in the field clears any chip
 * selection, with the isClicking flag keeping a chip's own setText from undoing its selection.
 */
package com.app.huadaxia.mvp.ui.activity.user.store;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.DistanceModel;
import com.app.huadaxia.bean.DistanceModelList;
import com.app.huadaxia.di.component.DaggerSetPushDistanceComponent;
import com.app.huadaxia.mvp.contract.SetPushDistanceContract;
import com.app.huadaxia.mvp.presenter.SetPushDistancePresenter;
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.xlibs.util.StringUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SetPushDistanceActivity extends BaseActivity<SetPushDistancePresenter> implements SetPushDistanceContract.View {

    @BindView(R.id.etDistance)
    EditText etDistance;
    @BindView(R.id.rvDistanceLabel)
    RecyclerView rvDistanceLabel;
    @BindView(R.id.toolbar_right)
    TextView toolbar_right;
    /**
     * Chip data shared by the adapter, the click handlers and the text watcher; distanceResult
     * replaces its contents in place, so the adapter keeps the same list reference.
     */
    private List<DistanceModel> labels = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSetPushDistanceComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_set_push_distance;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        toolbar_right.setText("保存");
        // throttleFirst passes only the first click in each one-second window, so a quick double
        // tap sends one save request.
        RxView.clicks(toolbar_right)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // The field itself is the value sent, whether it came from a chip or from
                    // typing; an empty field stops here with a prompt to pick or enter a distance.
                    if (StringUtil.isEmpty(etDistance.getText().toString())) {
                        showMessage("请选择或输入推送公里数");
                        return;
                    }
                    mPresenter.savePushDistance(etDistance.getText().toString());
                });

        rvDistanceLabel.setLayoutManager(new GridLayoutManager(this, 3));//每排3个

        // The adapter field is assigned here before any chip can be tapped, so the click lambdas
        // that reference it see a non-null adapter.
        labelCommonAdapter = new CommonAdapter<DistanceModel>(this,
                R.layout.distance_item_layout, labels) {
            @Override
            protected void convert(ViewHolder holder, DistanceModel stuffPicModel, int position) {
                SuperTextView stvLabelItem = holder.getView(R.id.stvLabelItem);
                // Shows the kilometre value with a KM suffix, e.g. 5 becomes 5KM.
                stvLabelItem.setText(stuffPicModel.getKilometre() + "KM");
                // A selected chip gets a red border of width 1; unselected chips get a transparent
                // border, which also hides a border left over from a recycled view.
                if (stuffPicModel.isChecked()) {
                    stvLabelItem.setStrokeWidth(1);
                    stvLabelItem.setStrokeColor(Color.parseColor("#E84A56"));
                } else {
                    stvLabelItem.setStrokeColor(Color.TRANSPARENT);
                }
                stvLabelItem.setOnClickListener(v -> {
                    // Tapping the selected chip deselects it and empties the field; the text
                    // change that follows finds nothing checked, so the watcher does nothing more.
                    if (stuffPicModel.isChecked()) {
                        stuffPicModel.setChecked(false);
                        etDistance.setText("");
                        labelCommonAdapter.notifyDataSetChanged();
                    } else {
                        // Single selection: every chip is cleared before this one is checked.
                        for (DistanceModel t : labels) {
                            t.setChecked(false);
                        }
                        stuffPicModel.setChecked(true);
                        // Set before setText because setText runs afterTextChanged right away;
                        // without the flag the watcher would uncheck the chip just selected.
                        isClicking = true;
                        // Writes the bare number, e.g. 5, so the save path sends the value without
                        // the KM suffix.
                        etDistance.setText(stuffPicModel.getKilometre() + "");
                        labelCommonAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        rvDistanceLabel.setAdapter(labelCommonAdapter);
        etDistance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Consumes the one-shot flag from a chip tap and keeps that chip selected.
                if (isClicking) {
                    isClicking = false;
                    return;
                }
                // Any other edit means the user typed a value, so a selected chip is cleared; the
                // adapter is refreshed only when a checked chip is found.
                for (DistanceModel labelBean : labels) {
                    if (labelBean.isChecked()) {
                        labelBean.setChecked(false);
                        labelCommonAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // The chip list is requested last, after the adapter and watcher exist, so distanceResult
        // has an adapter to refresh.
        mPresenter.getDistance();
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
        // A null message is rejected before the snackbar call.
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

    private CommonAdapter<DistanceModel> labelCommonAdapter;

    @Override
    public void saveResult(BaseResponse baseResponse) {
        // On failure nothing happens here, so the screen stays open with the entered value.
        if (baseResponse.isSuccess()) {
            showMessage("保存成功");
            finish();
        }
    }

    private boolean isClicking;

    @Override
    public void distanceResult(BaseResponse<DistanceModelList> responseBody) {
        // Only a successful response touches the list; missing data or a missing kilometre list
        // leaves the grid empty rather than keeping old chips.
        if (responseBody.isSuccess()) {
            labels.clear();
            if (responseBody.getData() != null && responseBody.getData().getPushKilometers() != null) {
                labels.addAll(responseBody.getData().getPushKilometers());
            }
            labelCommonAdapter.notifyDataSetChanged();
        }
    }
}
