/*
 * Runs a tag-picking screen with two four-column grids, one showing labels that can still be added
 * and one showing labels already chosen. Each adapter reads its own list directly, so moving a
 * label between the lists and refreshing both adapters is the entire state change. Tapping a label
 * in the add grid moves it to the chosen list, and tapping a chosen label's delete icon moves it
 * back. ProductLabel compares by flag and name, and that equality decides which entry List.remove
 * takes out.
 */
package com.app.huadaxia.mvp.ui.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.di.component.DaggerProductLabelComponent;
import com.app.huadaxia.mvp.contract.ProductLabelContract;
import com.app.huadaxia.mvp.presenter.ProductLabelPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ProductLabelActivity extends BaseActivity<ProductLabelPresenter> implements ProductLabelContract.View {

    /**
     * Adapter over addLabels, built in initData and notified whenever either list changes.
     */
    private CommonAdapter<ProductLabelActivity.ProductLabel> xAddLabelAdapter;
    /**
     * Adapter over showLabels; the add grid's click handler also refreshes it.
     */
    private CommonAdapter<ProductLabelActivity.ProductLabel> xShowLabelAdapter;
    @BindView(R.id.rvShowLabel)
    RecyclerView rvShowLabel;
    @BindView(R.id.rvAddLabel)
    RecyclerView rvAddLabel;
    /**
     * Labels still available, backing the add grid; the adapter reads this same list, so changes
     * show after notifyDataSetChanged.
     */
    private List<ProductLabel> addLabels = new ArrayList<>();
    /**
     * Labels already chosen, backing the show grid; a label is meant to sit in exactly one of the
     * two lists at a time.
     */
    private List<ProductLabel> showLabels = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerProductLabelComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_product_label;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //标签tag
        rvAddLabel.setLayoutManager(new GridLayoutManager(this, 4));
        // The add grid uses select_product_label_layout, and each cell's text view shows the label
        // name and acts as the tap target.
        xAddLabelAdapter = new CommonAdapter<ProductLabel>(this, R.layout.select_product_label_layout, addLabels) {

            @Override
            protected void convert(ViewHolder viewHolder, ProductLabel productLabel, int i) {
                TextView stvAddLabel = viewHolder.getView(R.id.stvAddLabel);
                stvAddLabel.setText(productLabel.getLabelName());
                // The listener is set again on each bind, so it always captures the label now in
                // that cell.
                stvAddLabel.setOnClickListener(view -> {
                    showLabels.add(productLabel);
                    // remove uses equals, so if two labels share a name and flag, the first equal
                    // entry is removed, which may not be the one tapped.
                    addLabels.remove(productLabel);
                    xAddLabelAdapter.notifyDataSetChanged();
                    // xShowLabelAdapter is assigned later in initData, but this handler only runs
                    // on a tap after initData returns, so the field is set by then.
                    xShowLabelAdapter.notifyDataSetChanged();
                });
            }
        };
        rvAddLabel.setAdapter(xAddLabelAdapter);
        rvShowLabel.setLayoutManager(new GridLayoutManager(this, 4));
        // The show grid uses product_label_item_layout, where each cell has a name and a delete
        // icon.
        xShowLabelAdapter = new CommonAdapter<ProductLabel>(this, R.layout.product_label_item_layout, showLabels) {

            @Override
            protected void convert(ViewHolder viewHolder, ProductLabel productLabel, int i) {
                viewHolder.setText(R.id.stvLabelName, productLabel.getLabelName());
                //设置移除监听
                ImageView ivDelete = viewHolder.getView(R.id.ivDelete);
                // Mirror of the add handler: the label goes back to the add list and both grids
                // refresh.
                ivDelete.setOnClickListener(view -> {
                    addLabels.add(productLabel);
                    showLabels.remove(productLabel);
                    xAddLabelAdapter.notifyDataSetChanged();
                    xShowLabelAdapter.notifyDataSetChanged();
                });
            }
        };
        rvShowLabel.setAdapter(xShowLabelAdapter);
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
     * Inner, non-static class, so each label holds a reference to the activity. Setters return
     * this so values can be chained on a new instance.
     */
    class ProductLabel {
        private String labelName;
        private Integer labelFlag;

        public ProductLabel() {
        }

        public String getLabelName() {
            return labelName;
        }

        public Integer getLabelFlag() {
            return labelFlag;
        }

        public ProductLabel setLabelName(String labelName) {
            this.labelName = labelName;
            return this;
        }

        public ProductLabel setLabelFlag(Integer labelFlag) {
            this.labelFlag = labelFlag;
            return this;
        }

        protected boolean canEqual(Object other) {
            return other instanceof ProductLabel;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ProductLabel)) {
                return false;
            }
            ProductLabel other = (ProductLabel) o;
            // Both sides must accept each other through canEqual, which keeps equality symmetric
            // if a subclass narrows it.
            if (!other.canEqual(this)) {
                return false;
            }
            Integer thisFlag = getLabelFlag();
            Integer otherFlag = other.getLabelFlag();
            // A null flag equals only another null flag, and the same rule holds for names on the
            // next lines.
            if (thisFlag == null ? otherFlag != null : !thisFlag.equals(otherFlag)) {
                return false;
            }
            String thisName = getLabelName();
            String otherName = other.getLabelName();
            return thisName == null ? otherName == null : thisName.equals(otherName);
        }

        @Override
        public int hashCode() {
            Integer flag = getLabelFlag();
            // Null fields count as 43. With both null, (43 + 59) * 59 + 43 = 6061. With flag 1 and
            // name null, (1 + 59) * 59 + 43 = 3583.
            int result = (flag == null ? 43 : flag.hashCode()) + 59;
            String name = getLabelName();
            return result * 59 + (name == null ? 43 : name.hashCode());
        }

        @Override
        public String toString() {
            return "ProductLabelActivity.ProductLabel(labelName=" + getLabelName() + ", labelFlag=" + getLabelFlag() + ")";
        }
    }
}
