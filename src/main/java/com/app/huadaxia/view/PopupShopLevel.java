/*
 * Bottom popup for picking shop levels. shopType decides which of the two radio groups is shown.
 * Confirm reports each group's checked position as a zero-based string, or "" when nothing in that
 * group is checked, and closes the popup. Cancel only dismisses.
 */
package com.app.huadaxia.view;

import android.content.Context;
import android.widget.RadioGroup;

import com.app.huadaxia.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 选择店铺等级：按店铺类型显示花店/蛋糕店等级，回传从 0 起的序号，未选为 ""
 */
public class PopupShopLevel extends BottomPopupView {

    private int shopType;
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void onSelect(String flowerLevel, String cakeLevel);
    }

    public PopupShopLevel(Context context, int shopType, OnSelectListener onSelectListener) {
        super(context);
        this.shopType = shopType;
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RadioGroup rgFlower = findViewById(R.id.rgFlower);
        RadioGroup rgCake = findViewById(R.id.rgCake);
        // 0 鲜花店 1 蛋糕店 2 两者
        findViewById(R.id.vFlower).setVisibility(shopType == 1 ? GONE : VISIBLE);
        // Any shopType other than 0 or 1, including 2, shows both sections.
        findViewById(R.id.vCake).setVisibility(shopType == 0 ? GONE : VISIBLE);
        findViewById(R.id.vCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.vConfirm).setOnClickListener(v -> {
            dismiss();
            // Both groups are read even when one is hidden, so a hidden group with nothing checked
            // gives "".
            onSelectListener.onSelect(checkedIndex(rgFlower), checkedIndex(rgCake));
        });
    }

    private static String checkedIndex(RadioGroup rg) {
        int index = rg.indexOfChild(rg.findViewById(rg.getCheckedRadioButtonId()));
        // Example: the second button checked gives "1"; no button checked gives "".
        return index < 0 ? "" : String.valueOf(index);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_shop_level;
    }
}
