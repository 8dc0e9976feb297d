/*
 * Bottom popup that lists ProblemBean names so the user can pick a feedback type. initPopupContent
 * sets the title and makes the close view dismiss. It then fills a vertical RecyclerView from the
 * list given to the constructor. Tapping a row reports that item to selectListener and then
 * dismisses.
 */
package com.app.huadaxia.view;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.ProblemBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PopupProblem extends BottomPopupView {

    private Context context;
    /**
     * Held by reference and read by the adapter; the row listener indexes into it by position.
     */
    private List<ProblemBean> data;
    private OnOfferOrderSelectListener selectListener;

    public interface OnOfferOrderSelectListener {
        void onSelect(ProblemBean problemBean);
    }

    public PopupProblem(Context context, List<ProblemBean> data, OnOfferOrderSelectListener selectListener) {
        super(context);
        this.context = context;
        this.data = data;
        this.selectListener = selectListener;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        ((TextView) findViewById(R.id.tvTitle)).setText("请选择反馈类型");

        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        findViewById(R.id.vClose).setOnClickListener(view -> dismiss());

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new CommonAdapter<ProblemBean>(context, R.layout.item_single_text, data) {
            @Override
            protected void convert(ViewHolder holder, ProblemBean problemBean, int position) {

                // Each row shows only the problem name, in the shared single-text item layout.
                holder.setText(R.id.tvContent, problemBean.getProblemName());

                // The listener captures the position at bind time, so data.get(position) is this
                // row's item as long as the list is not changed while the popup is shown. The
                // listener is called before dismiss.
                holder.getConvertView().setOnClickListener(view -> {
                    selectListener.onSelect(data.get(position));
                    PopupProblem.this.dismiss();
                });
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_after_sale;
    }
}
