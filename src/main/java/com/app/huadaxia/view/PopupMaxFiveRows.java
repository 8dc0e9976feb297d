/*
 * Positioned dropdown menu with up to five rows from its layout. bindRows, shared with
 * PopupMaxFiveAttach, fills one row per title, highlights the selected index and hides unused
 * rows. A row tap dismisses the popup and then passes the row view to the caller's listener.
 */
package com.app.huadaxia.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.app.huadaxia.R;
import com.lxj.xpopup.core.PositionPopupView;

/**
 * 标题下拉菜单，最多五行（v0~v4），已选行标红；点击行关闭并回调该行
 */
public class PopupMaxFiveRows extends PositionPopupView {
    /**
     * Five ids, so titles past the fifth are never shown.
     */
    private static final int[] ROW_IDS = {R.id.v0, R.id.v1, R.id.v2, R.id.v3, R.id.v4};

    private int selected;
    private String[] titles;
    private View.OnClickListener onClickListener;

    public PopupMaxFiveRows(Context context, int selected, String[] titles, View.OnClickListener onClickListener) {
        super(context);
        this.selected = selected;
        this.titles = titles;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bindRows(this, ROW_IDS, selected, titles, v -> {
            dismiss();
            onClickListener.onClick(v);
        });
    }

    /**
     * 多出的行隐藏
     */
    static void bindRows(View root, int[] ids, int selected, String[] titles, View.OnClickListener l) {
        // Row i shows titles[i]; with 3 titles and selected 1, rows v0 to v2 show, v1 is
        // highlighted, and v3 and v4 are hidden. A selected value outside the titles, such as -1,
        // highlights no row.
        for (int i = 0; i < ids.length; i++) {
            TextView tv = root.findViewById(ids[i]);
            if (i < titles.length) {
                tv.setText(titles[i]);
                // Opaque ARGB colors: the first marks the selected row and the second marks every
                // other row.
                tv.setTextColor(i == selected ? 0xFFE8554E : 0xFF333333);
                tv.setOnClickListener(l);
            } else {
                tv.setVisibility(GONE);
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_max_five_rows;
    }
}
