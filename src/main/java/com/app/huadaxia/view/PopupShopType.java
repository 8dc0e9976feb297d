/*
 * Bottom popup with three shop-type rows and a cancel row. Each row, when tapped, closes the popup
 * and reports a numeric type with the row's own text.
 */
package com.app.huadaxia.view;

import android.content.Context;
import android.widget.TextView;

import com.app.huadaxia.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 选择店铺类型：0 鲜花店 1 蛋糕店 2 鲜花店+蛋糕店，取消回传 -1
 */
public class PopupShopType extends BottomPopupView {

    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void onSelect(int shopType, String label);
    }

    public PopupShopType(Context context, OnSelectListener onSelectListener) {
        super(context);
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        int[] ids = {R.id.v0, R.id.v1, R.id.v2, R.id.vCancel};
        for (int i = 0; i < ids.length; i++) {
            TextView tv = findViewById(ids[i]);
            // The type comes from the position in ids, not from the layout: v2 gives 2, while
            // vCancel gives -1 although it sits at index 3.
            int shopType = ids[i] == R.id.vCancel ? -1 : i;
            tv.setOnClickListener(v -> {
                dismiss();
                // dismiss runs before the callback; the label is the text of the tapped view,
                // including the cancel row's.
                onSelectListener.onSelect(shopType, tv.getText().toString());
            });
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_shop_type;
    }
}
