/*
 * Screen where a shop chooses which order type it takes, from three fixed labels built in
 * initData, and saves that choice through the presenter. Tapping a label puts its type code into
 * the text field, typing into the field by hand unchecks every label, and the save button sends
 * the field's text. saveResult closes the screen once a save succeeds. The isClicking flag tells
 * the text watcher which edits came from a label tap, so the watcher does not undo that tap's
 * selection.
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
import com.app.huadaxia.bean.OrderTypeModel;
import com.app.huadaxia.di.component.DaggerSetOrderTypeComponent;
import com.app.huadaxia.mvp.contract.SetOrderTypeContract;
import com.app.huadaxia.mvp.presenter.SetOrderTypePresenter;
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

public class SetOrderTypeActivity extends BaseActivity<SetOrderTypePresenter> implements SetOrderTypeContract.View {

    @BindView(R.id.toolbar_right)
    TextView toolbar_right;
    @BindView(R.id.etDistance)
    EditText etDistance;
    @BindView(R.id.rvDistanceLabel)
    RecyclerView rvDistanceLabel;
    private CommonAdapter<OrderTypeModel> labelCommonAdapter;
    private boolean isClicking;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSetOrderTypeComponent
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
        return R.layout.activity_set_order_type;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The list is rebuilt from scratch with the type codes 0, 1 and 2, all unchecked, so no
        // choice shows as selected when the screen opens. The convert switch below handles exactly
        // these three codes.
        labels.clear();
        labels.add(0, new OrderTypeModel("0", false));
        labels.add(1, new OrderTypeModel("1", false));
        labels.add(2, new OrderTypeModel("2", false));


        toolbar_right.setText("保存");
        // throttleFirst drops any tap that comes within one second of an accepted tap, which
        // avoids duplicate save requests.
        RxView.clicks(toolbar_right)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // Blank text stops the save with a prompt. Otherwise the raw field text, such
                    // as the code 1 from a label tap, goes to saveOrderType unchanged.
                    if (StringUtil.isEmpty(etDistance.getText().toString())) {
                        showMessage("请选择或输入抢单公里数");
                        return;
                    }
                    mPresenter.saveOrderType(etDistance.getText().toString());
                });

        rvDistanceLabel.setLayoutManager(new GridLayoutManager(this, 3));
        labelCommonAdapter = new CommonAdapter<OrderTypeModel>(this, R.layout.distance_item_layout, labels) {
            @Override
            protected void convert(ViewHolder viewHolder, OrderTypeModel orderTypeModel, int position) {
                SuperTextView view = viewHolder.getView(R.id.stvLabelItem);
                // Maps each type code to its label text: 0 shows all types, 1 shows fresh flowers
                // and 2 shows cake.
                switch (orderTypeModel.getType()) {
                    case "0":
                        view.setText("全部类型");
                        break;
                    case "1":
                        view.setText("鲜花");
                        break;
                    case "2":
                        view.setText("蛋糕");
                        break;
                }
                // The checked label is drawn with a 1-wide highlight stroke, and the rest get
                // stroke color 0, which is transparent.
                if (orderTypeModel.isChecked()) {
                    view.setStrokeWidth(1);
                    view.setStrokeColor(Color.parseColor("#E84A56"));
                } else {
                    view.setStrokeColor(0);
                }
                view.setOnClickListener(v -> {
                    // At most one label is checked at a time. Tapping the checked one clears it
                    // and the field. Tapping another unchecks all labels, checks the tapped one
                    // and writes its code into the field.
                    if (orderTypeModel.isChecked()) {
                        orderTypeModel.setChecked(false);
                        etDistance.setText("");
                        labelCommonAdapter.notifyDataSetChanged();
                    } else {
                        for (OrderTypeModel label : labels) {
                            label.setChecked(false);
                        }
                        orderTypeModel.setChecked(true);
                        // Set before setText so the watcher below knows this edit came from a tap.
                        // Without it, the watcher would at once uncheck the label just chosen.
                        isClicking = true;
                        etDistance.setText(orderTypeModel.getType());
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
                // Trace: tapping the flowers label sets the flag, and setText("1") fires this
                // callback, which only resets the flag, so the label stays checked. A character
                // typed by hand arrives with the flag false, so every label is unchecked and the
                // grid is redrawn. Untapping a label empties the field with the flag false, so it
                // also lands in the else branch.
                if (isClicking) {
                    isClicking = false;
                } else {
                    for (OrderTypeModel label : labels) {
                        label.setChecked(false);
                    }
                    labelCommonAdapter.notifyDataSetChanged();
                }
            }
        });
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

    /**
     * Declared here but initialized at construction, before initData fills it. The adapter was
     * built with this list object, so the code changes the list in place and never reassigns it.
     */
    private List<OrderTypeModel> labels = new ArrayList<>();


    @Override
    public void saveResult(BaseResponse baseResponse) {
        // Only a successful response shows the saved message and closes the screen. A failure
        // leaves the screen open with the current choice.
        if (baseResponse.isSuccess()) {
            showMessage("保存成功");
            finish();
        }
    }


}
