/*
 * Bottom popup for picking how to change a price: by a whole-number multiplier, stepped with minus
 * and plus buttons, or by typing a list price. Confirm requires a selected type and then builds
 * one Result. That Result is delivered as a single-element list through the picture library's
 * result callback. Cancel dismisses, but confirm leaves the popup open.
 */
package com.app.huadaxia.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.huadaxia.R;
import com.solnevel.xlibs.util.ToastUtil;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.core.BottomPopupView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;
import me.shihao.library.XRadioGroup;

public class PopupModifyPrice extends BottomPopupView {
    /**
     * 倍率值
     */
    private int initialValue = 1;

    private TextView tvMagnification;
    /**
     * May be null; confirm checks it before delivering.
     */
    private OnResultCallbackListener<Result> onResultCallbackListener;

    @SuppressWarnings("all")
    @Data
    @Accessors(chain = true)
    @ToString
    public class Result implements Serializable{
        private Integer magnification;//倍率值
        private Integer switchType;//转换类型：1-倍率转换 2-系统刊例价
        private String ModifyPrice;//刊例价
    }

    public PopupModifyPrice(Context context, OnResultCallbackListener<Result> onResultCallbackListener) {
        super(context);
        this.onResultCallbackListener = onResultCallbackListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        XRadioGroup xRadioGroup = findViewById(R.id.xRadioGroup);
        RadioButton rb1 = findViewById(R.id.rb1);
        RadioButton rb2 = findViewById(R.id.rb2);
        View cvReduce = findViewById(R.id.cvReduce);
        tvMagnification = findViewById(R.id.tvMagnification);
        View cvPlus = findViewById(R.id.cvPlus);
        EditText etModifyPrice = findViewById(R.id.etModifyPrice);
        TextView tvCancel = findViewById(R.id.tvCancel);
        TextView tvConfirm = findViewById(R.id.tvConfirm);

        cvReduce.setOnClickListener(v -> {
            // Floor of 1: at 2 a press shows 1, and at 1 nothing changes.
            if (initialValue > 1) {
                tvMagnification.setText(String.valueOf(--initialValue));
            }
        });
        // Pre-increment, so the label shows the new value, for example 3 after a press at 2.
        cvPlus.setOnClickListener(v -> tvMagnification.setText(String.valueOf(++initialValue)));

        tvCancel.setOnClickListener(v -> dismiss());
        tvConfirm.setOnClickListener(v -> {
            int checkedRadioButtonId = xRadioGroup.getCheckedRadioButtonId();
            // getCheckedRadioButtonId returns -1 with nothing checked, so this shows a toast and
            // builds no Result.
            if (checkedRadioButtonId <= 0){
                ToastUtil.showToast("请选择改价类型");
            }
            else {
                Result result = new Result();
                if (checkedRadioButtonId == rb1.getId()){
                    result.setSwitchType(1);
                    // Type 1 carries the current multiplier.
                    result.setMagnification(initialValue);
                }
                if (checkedRadioButtonId == rb2.getId()){
                    result.setSwitchType(2);
                    // Type 2 carries the typed text as is, unparsed and possibly empty.
                    result.setModifyPrice(etModifyPrice.getText().toString());
                }
                if (onResultCallbackListener != null){
                    List<Result> results = new ArrayList<>();
                    // Wrapped in a list because the callback takes a List.
                    results.add(result);
                    onResultCallbackListener.onResult(results);
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.modify_price_popup_layout;
    }
}
