/*
 * Screen where a shop sets the kilometre distance for grabbing orders, either by tapping one of
 * the preset labels in a three-column grid or by typing into a text field, and then saves it
 * through the presenter. initData wires the save button, builds the label adapter and, as its last
 * step, asks the presenter for the presets. The presenter answers through distanceResult, which
 * refills the labels list. A tapped label writes its kilometre value into the text field, the save
 * button sends whatever text the field holds, and saveResult closes the screen once a save
 * succeeds.
 */
package com.app.huadaxia.mvp.ui.activity.user.store;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.DistanceModel;
import com.app.huadaxia.bean.DistanceModelList;
import com.app.huadaxia.di.component.DaggerSetOrderDistanceComponent;
import com.app.huadaxia.mvp.contract.SetOrderDistanceContract;
import com.app.huadaxia.mvp.presenter.SetOrderDistancePresenter;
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

public class SetOrderDistanceActivity extends BaseActivity<SetOrderDistancePresenter> implements SetOrderDistanceContract.View {

    @BindView(R.id.toolbar_right)
    TextView toolbar_right;
    @BindView(R.id.etDistance)
    EditText etDistance;
    @BindView(R.id.rvDistanceLabel)
    RecyclerView rvDistanceLabel;
    private CommonAdapter<DistanceModel> labelCommonAdapter;
    /**
     * Set just before a label tap writes into etDistance and reset by the text watcher after that
     * change, so it is true only while a tap-driven edit is in progress.
     */
    private boolean isClicking;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's Dagger component from the app-wide component, passes this activity
        // as the view, and fills mPresenter through injection.
        DaggerSetOrderDistanceComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)//状态栏颜色
                .statusBarDarkFont(true)//状态栏字体是深色
                .init();
        return R.layout.activity_set_order_distance;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar_right.setText("保存");
        // throttleFirst accepts the first tap and drops any further taps for one second, so a
        // quick double tap sends one save request, not two.
        RxView.clicks(toolbar_right)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // An empty field, whether never filled or emptied by untapping a label, stops
                    // the save with a prompt to select or enter a distance. Any non-empty text,
                    // including hand-typed input, goes to the presenter unchanged.
                    if (StringUtil.isEmpty(etDistance.getText().toString())) {
                        showMessage("请选择或输入抢单公里数");
                        return;
                    }
                    mPresenter.saveOrderDistance(etDistance.getText().toString());
                });

        rvDistanceLabel.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter receives the labels field. That field is declared lower in the class, but
        // its initializer runs at construction, so here it is already a non-null, initially empty
        // list.
        labelCommonAdapter = new CommonAdapter<DistanceModel>(this, R.layout.distance_item_layout, labels) {
            @Override
            protected void convert(ViewHolder viewHolder, DistanceModel distanceModel, int position) {
                SuperTextView view = viewHolder.getView(R.id.stvLabelItem);
                // Appends the unit to the raw value, so a kilometre of 5 shows as "5KM".
                view.setText(distanceModel.getKilometre()+"KM");
                // Only the checked label gets a 1-wide stroke in the highlight color. Every other
                // label gets stroke color 0, which is fully transparent, so its border disappears.
                if (distanceModel.isChecked()) {
                    view.setStrokeWidth(1);
                    view.setStrokeColor(Color.parseColor("#E84A56"));
                } else {
                    view.setStrokeColor(0);
                }
                view.setOnClickListener(v -> {
                    // Tapping the checked label unchecks it and empties the field, which leaves
                    // nothing selected. Tapping any other label first unchecks every label,
                    // keeping at most one checked, then checks the tapped one and copies its
                    // kilometre value into the field.
                    if (distanceModel.isChecked()) {
                        distanceModel.setChecked(false);
                        etDistance.setText("");
                        labelCommonAdapter.notifyDataSetChanged();
                    } else {
                        for (DistanceModel label : labels) {
                            label.setChecked(false);
                        }
                        distanceModel.setChecked(true);
                        // Raised before setText so the watcher can tell that this change comes
                        // from a label tap.
                        isClicking = true;
                        etDistance.setText(distanceModel.getKilometre() + "");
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
                // This only consumes the flag, so typing by hand does not change which label is
                // checked on this screen.
                if (isClicking)
                    isClicking = false;
            }
        });

        // Presets are requested last, after the adapter exists, because distanceResult calls
        // notifyDataSetChanged on that adapter.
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

    private List<DistanceModel> labels = new ArrayList<>();


    @Override
    public void saveResult(BaseResponse baseResponse) {
        // A failed response does nothing here, and the screen stays open.
        if (baseResponse.isSuccess()) {
            showMessage("保存成功");
            finish();
        }
    }

    @Override
    public void distanceResult(BaseResponse<DistanceModelList> baseResponse) {
        if (baseResponse.isSuccess()) {
            // The list is cleared and refilled in place rather than reassigned, since the adapter
            // was built with this same list object. If data or pushKilometers is null, the grid
            // ends up empty.
            labels.clear();
            if (baseResponse.getData() != null && baseResponse.getData().getPushKilometers() != null)
                labels.addAll(baseResponse.getData().getPushKilometers());
            labelCommonAdapter.notifyDataSetChanged();
        }
    }


}
