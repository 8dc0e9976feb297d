/*
 * Fills the order fragment's view fields from its inflated root: a search view, a more view, two
 * CommonTabLayouts, two header views with their labels, vInd1, vInd2 and two ViewPagers. Only the
 * root-taking constructor exists because a fragment has no window of its own, so the caller passes
 * the fragment's view. unbind clears the twelve fields once; a second call throws.
 */
package com.app.huadaxia.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.huadaxia.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binding for the order management tab (接单管理 / 下单管理). findRequired* throws if the layout lacks an id or the view has another type.
 */
public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;

    public OrderFragment_ViewBinding(OrderFragment target, View source) {
        this.target = target;

        target.vSearch = Utils.findRequiredView(source, R.id.vSearch, "field 'vSearch'");
        // Typed as the FlycoTabLayout CommonTabLayout, so the layout must use that class for both
        // tab ids.
        target.tabLayoutJdgl = Utils.findRequiredViewAsType(source, R.id.tab_layout_jdgl, "field 'tabLayoutJdgl'", CommonTabLayout.class);
        target.tabLayoutXdgl = Utils.findRequiredViewAsType(source, R.id.tab_layout_xdgl, "field 'tabLayoutXdgl'", CommonTabLayout.class);
        target.vJdgl = Utils.findRequiredView(source, R.id.vJdgl, "field 'vJdgl'");
        target.tvJdgl = Utils.findRequiredViewAsType(source, R.id.tvJdgl, "field 'tvJdgl'", TextView.class);
        target.vXdgl = Utils.findRequiredView(source, R.id.vXdgl, "field 'vXdgl'");
        target.tvXdgl = Utils.findRequiredViewAsType(source, R.id.tvXdgl, "field 'tvXdgl'", TextView.class);
        target.vMore = Utils.findRequiredView(source, R.id.vMore, "field 'vMore'");
        target.vInd1 = Utils.findRequiredView(source, R.id.vInd1, "field 'vInd1'");
        target.vInd2 = Utils.findRequiredView(source, R.id.vInd2, "field 'vInd2'");
        // Both pagers must be androidx ViewPager; a ViewPager2 under these ids fails the type
        // check.
        target.vp1 = Utils.findRequiredViewAsType(source, R.id.vp1, "field 'vp1'", ViewPager.class);
        target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager.class);
    }

    @Override
    public void unbind() {
        OrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vSearch = null;
        target.tabLayoutJdgl = null;
        target.tabLayoutXdgl = null;
        target.vJdgl = null;
        target.tvJdgl = null;
        target.vXdgl = null;
        target.tvXdgl = null;
        target.vMore = null;
        target.vInd1 = null;
        target.vInd2 = null;
        target.vp1 = null;
        target.vp2 = null;
    }
}
