/*
 * Menu popup anchored to a view, with up to six rows. Row binding is shared with
 * PopupMaxFiveRows.bindRows, so titles, highlighting and hiding of unused rows follow the same
 * rules. A row tap closes the popup and then forwards the click.
 */
package com.app.huadaxia.view;

import android.content.Context;
import android.view.View;

import com.app.huadaxia.R;
import com.lxj.xpopup.core.AttachPopupView;

/**
 * 依附于 atView 的菜单（v0~v5），点击行关闭并回调该行（TextView）
 */
public class PopupMaxFiveAttach extends AttachPopupView {
    /**
     * Six ids, so at most six titles show and any beyond that are ignored; the layout must contain
     * all six.
     */
    private static final int[] ROW_IDS = {R.id.v0, R.id.v1, R.id.v2, R.id.v3, R.id.v4, R.id.v5};

    private int selected;
    private String[] titles;
    private View.OnClickListener onClickListener;

    public PopupMaxFiveAttach(Context context, int selected, String[] titles, View.OnClickListener onClickListener) {
        super(context);
        this.selected = selected;
        this.titles = titles;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopupMaxFiveRows.bindRows(this, ROW_IDS, selected, titles, v -> {
            dismiss();
            // The callback receives the tapped TextView, so the caller can read its text or
            // compare it with the row views.
            onClickListener.onClick(v);
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_max_five_attach;
    }
}
