/*
 * Bottom popup listing shops that made price offers on one order. The header counts the offers,
 * and each row shows shop name, order count, offered price and logo. Tapping a row dismisses and
 * hands that offer to the select listener. Tapping the search field dismisses and opens
 * SelectStoreActivity for the same order.
 */
package com.app.huadaxia.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.OfferOrderListBean;
import com.app.huadaxia.mvp.ui.activity.order.SelectStoreActivity;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.solnevel.mvpframe.utils.StringUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PopupOfferOrder extends BottomPopupView {

    /**
     * Kept to build the intent and to start the activity from the search field.
     */
    private Context context;
    /**
     * Must be non-null; its size feeds the header and it backs the adapter.
     */
    private List<OfferOrderListBean> data;
    private String orderCode;
    /**
     * Called without a null check when a row is tapped, so it must be non-null.
     */
    private OnOfferOrderSelectListener selectListener;

    public interface OnOfferOrderSelectListener {
        void onSelect(OfferOrderListBean offerOrderListBean);
    }

    public PopupOfferOrder(Context context,String orderCode, List<OfferOrderListBean> data,OnOfferOrderSelectListener selectListener) {
        super(context);
        this.context = context;
        this.data = data;
        this.orderCode = orderCode;
        this.selectListener = selectListener;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView tvOfferNum = findViewById(R.id.tvOfferNum);
        EditText etSearchKey = findViewById(R.id.etSearchKey);
        // The search field acts as a button. It dismisses first, then launches SelectStoreActivity
        // with type "1" and this popup's orderCode.
        etSearchKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(context, SelectStoreActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("orderCode", orderCode);
                context.startActivity(intent);
            }
        });
        // With three offers the header reads "(3)家店铺请求涨价".
        tvOfferNum.setText("("+ data.size() +")家店铺请求涨价");
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        findViewById(R.id.vClose).setOnClickListener(v -> {
            dismiss();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter reads the same list that the header counted, so rows and count agree when
        // the popup is built.
        recyclerView.setAdapter(new CommonAdapter<OfferOrderListBean>(context, R.layout.popup_offer_order_item, data) {
            @Override
            protected void convert(ViewHolder holder, OfferOrderListBean offerOrderListBean, int i) {
                holder.setText(R.id.tvShopName, offerOrderListBean.getShopName());
                // Receipt amount gets a "单" suffix, and the offer amount gets a "￥" prefix.
                holder.setText(R.id.tvOrderNum, offerOrderListBean.getReceiptAmount()+"单");
                holder.setText(R.id.tvPrice, "￥"+ offerOrderListBean.getOfferAmount());
                // The loader comes from the app component of the adapter's mContext. The logo URL
                // is passed through checkImageUrl, and one placeholder image covers the loading,
                // error and fallback states.
                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                        ImageConfigImpl
                                .builder()
                                .isCircle(false)
                                .imageRadius(5)
                                .placeholder(R.mipmap.ic_placeholder_fail_2)
                                .errorPic(R.mipmap.ic_placeholder_fail_2)
                                .fallback(R.mipmap.ic_placeholder_fail_2)
                                .url(StringUtils.checkImageUrl(offerOrderListBean.getShopLogo()))
                                .imageView((ImageView) holder.getView(R.id.ivPic))
                                .build());
                holder.setOnClickListener(R.id.vSelect, v -> {
                    dismiss();
                    // i is the row position given to convert, so the listener gets the offer bound
                    // to that row.
                    selectListener.onSelect(data.get(i));
                });
            }
        });
    }
    /**
     * 实现自定义的布局
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_offer_order;
    }
}
