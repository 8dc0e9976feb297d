/*
 * Shows a list of orders by placing one OrderFragmentItemFragment into flContent, configured from
 * the launch intent. The settings come from the intent's data URI, read through IntentUtil, when
 * that map is non-empty; otherwise they come from plain intent extras. Both paths yield a title
 * plus type, listType and showSearch values, defaulting to 0, 0 and false.
 */
package com.app.huadaxia.mvp.ui.activity.order;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.app.huadaxia.R;
import com.app.huadaxia.common.IntentUtil;
import com.app.huadaxia.mvp.ui.fragment.OrderFragmentItemFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.Map;

public class OrderListActivity extends BaseActivity {

    @Override
    public int initView(Bundle savedInstanceState) {
        // Gives the status bar a white background and dark icons before the layout is returned.
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();
        return R.layout.activity_order_list;
    }

    /**
     * Left empty, so no dependency injection runs for this activity.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A non-empty map means the activity was opened with URI parameters, and those take
        // priority over extras.
        Map<String, Object> intent = IntentUtil.getIntent(this.getIntent().getData());
        if (!intent.isEmpty()) {
            if (intent.get("str")!=null)
                setTitle(intent.get("str").toString());
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Values arrive as objects and are read through toString(). "type"="2" gives 2, while
            // a non-numeric value makes Integer.parseInt throw NumberFormatException. showSearch
            // is true only for the text "true", ignoring case.
            fragmentTransaction
                    .add(R.id.flContent, OrderFragmentItemFragment.newInstance(
                            intent.get("type")== null ? 0 : Integer.parseInt(intent.get("type").toString()),
                            intent.get("listType")== null ? 0 : Integer.parseInt(intent.get("listType").toString()),
                            intent.get("showSearch")== null ? false : Boolean.parseBoolean(intent.get("showSearch").toString())), "Fragment");
            // After recreation the fragment manager restores the fragment it already holds, so
            // committing again would stack a second copy in flContent.
            if (savedInstanceState == null) fragmentTransaction.commit();
        } else {
            // The extras path reads the same keys, with getIntExtra and getBooleanExtra supplying
            // the defaults when a key is absent.
            setTitle(getIntent().getStringExtra("str"));
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction
                    .add(R.id.flContent, OrderFragmentItemFragment.newInstance(
                            getIntent().getIntExtra("type", 0),
                            getIntent().getIntExtra("listType", 0),
                            getIntent().getBooleanExtra("showSearch", false)), "Fragment");
            if (savedInstanceState == null) fragmentTransaction.commit();
        }

    }
}
