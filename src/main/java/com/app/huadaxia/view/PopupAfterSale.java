/*
 * Bottom popup listing after-sale reasons, one text row per bean in the list the caller passes.
 * Tapping a row hands that bean to the listener and then closes the popup. The close view only
 * dismisses. Row text comes from getCategoryValue, and the title is set in code because the layout
 * is shared with the follow-up popup.
 */
package com.app.huadaxia.view;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.AfterSaleBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 选择售后原因
 */
public class PopupAfterSale extends BottomPopupView {

    private Context context;
    private List<AfterSaleBean> data;
    private OnSelectListener selectListener;

    public interface OnSelectListener {
        void onSelect(AfterSaleBean bean);
    }

    public PopupAfterSale(Context context, List<AfterSaleBean> data, OnSelectListener selectListener) {
        super(context);
        this.context = context;
        this.data = data;
        this.selectListener = selectListener;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ((TextView) findViewById(R.id.tvTitle)).setText("请选择售后原因");
        findViewById(R.id.vClose).setOnClickListener(view -> dismiss());
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Each row uses the item_single_text layout and fills its tvContent view.
        recyclerView.setAdapter(new CommonAdapter<AfterSaleBean>(context, R.layout.item_single_text, data) {
            @Override
            protected void convert(ViewHolder holder, AfterSaleBean bean, int position) {
                holder.setText(R.id.tvContent, bean.getCategoryValue());
                // The click listener is re-bound every time a recycled row is bound, so the lambda
                // always holds the bean currently shown in that row.
                holder.getConvertView().setOnClickListener(view -> {
                    // The listener runs before the popup closes and must not be null, or the tap
                    // throws.
                    selectListener.onSelect(bean);
                    dismiss();
                });
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        // Same container layout as PopupAfterSaleSub; only the title text and the row data differ.
        return R.layout.popup_after_sale;
    }
}
