/*
 * Lets the user pick a street address by searching points of interest in a city with the AMap POI
 * search, then returns the chosen one to the caller. openPage starts the screen for a result with
 * the city and address as extras. initData prefills the keyword and runs a first search. After
 * that, each text edit restarts paging at page 1 and each scroll to the bottom asks for the next
 * page. onPoiSearched appends results to poiItemList, the list shared by every search, and
 * updateToScroll redraws it. Tapping a row sets its title and coordinates as the result and closes
 * the screen.
 */
package com.app.huadaxia.mvp.ui.activity.user.storeVerify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.app.huadaxia.R;
import com.app.huadaxia.bean.AddressGdBean;
import com.app.huadaxia.mvp.contract.AddressGdContract;
import com.app.huadaxia.mvp.presenter.AddressGdPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.mvpframe.utils.XStatusBar;
import com.solnevel.xlibs.adapter.decoration.SpaceDecoration;
import com.lxj.xpopup.XPopup;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 高德地址选择
 */
public class AddressGdActivity extends BaseActivity<AddressGdPresenter> implements PoiSearch.OnPoiSearchListener, AddressGdContract.View {

    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.mapTvCity)
    TextView mapTvCity;
    @BindView(R.id.mapEtSearchKeyword)
    EditText mapEtSearchKeyword;
    @BindView(R.id.mapIvClear)
    ImageView mapTvClear;
    @BindView(R.id.mapRecyclerView)
    RecyclerView mapRecyclerView;

    /**
     * Used as the request code in openPage and also as the result code in setResult, so the caller
     * sees the same number both ways.
     */
    public static final int LOCATE_ADDRESS_CODE = 124;

    AddressGdBean addressGdBean;
    /**
     * Page sent with the next query. It is reset to 1 for a new keyword and raised by one when the
     * list is scrolled to its end.
     */
    private int pageNumber = 1;
    /**
     * Holds the results of all pages loaded for the current keyword. onPoiSearched appends to it
     * and the adapters are built over it.
     */
    List<PoiItem> poiItemList = new ArrayList<>();


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        return R.layout.active_address_gd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // If location services are off, a confirm dialog offers to open the system location
        // settings; setup continues either way.
        if (!XStatusBar.isLocServiceEnable(this)) {
            new XPopup.Builder(mContext)
                    .isDestroyOnDismiss(true)
                    .asConfirm("", "请先开启定位", "取消", "确定", () -> {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }, null, false)
                    .show();
        }

        addressGdBean = new AddressGdBean();
        addressGdBean.setCity(getIntent().getStringExtra("city"));
        addressGdBean.setAddress(getIntent().getStringExtra("address"));
        // Only a non-empty preset address starts an initial search, and that search shows no
        // loading dialog.
        if (addressGdBean.getAddress() != null && !"".equals(addressGdBean.getAddress())) {
            searchKeyword(addressGdBean.getAddress(), addressGdBean.getCity(), false);
        }

        title.setText("街道");
        mapTvCity.setText(addressGdBean.getCity());

        if (addressGdBean.getAddress() != null && !"".equals(addressGdBean.getAddress())) {
            // The text watcher is attached only further down, so setting the preset text here does
            // not start a second search on top of the one above.
            mapEtSearchKeyword.setText(addressGdBean.getAddress());
            mapTvClear.setVisibility(View.VISIBLE);
        }

        // Clearing empties the field and the list. The watcher ignores empty text, so no search
        // follows the clear.
        mapTvClear.setOnClickListener(v -> {
            mapEtSearchKeyword.setText("");
            mapTvClear.setVisibility(View.GONE);
            poiItemList.clear();
            updateToScroll();
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mapRecyclerView.setLayoutManager(layoutManager);

        mapEtSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field starts no search. Each non-empty edit clears the list and
                // restarts paging at page 1, so results for the old keyword are not mixed with the
                // new ones.
                if (s.length() > 0) {
                    poiItemList.clear();
                    mapTvClear.setVisibility(View.VISIBLE);
                    pageNumber = 1;
                    searchKeyword(s.toString().trim(), addressGdBean.getCity(), false);
                }
            }
        });
        // The count check keeps the list at a single spacing decoration.
        if (mapRecyclerView.getItemDecorationCount() == 0) {
            mapRecyclerView.addItemDecoration(new SpaceDecoration(5));
        }
        mapRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging is checked only when scrolling comes to rest, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isSlideToBottom(mapRecyclerView)) {
                        pageNumber += 1;
                        // The next page uses the untrimmed field text and shows the loading
                        // dialog, unlike a search started by a keyword edit.
                        searchKeyword(mapEtSearchKeyword.getText().toString(), addressGdBean.getCity(), true);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * True when the visible extent plus the scroll offset reaches the total range; for example,
     * extent 800 plus offset 1200 is at least range 2000. A list shorter than the view also
     * counts, since its extent alone equals the range. A null view returns false.
     */
    public boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * 地址关键字搜索
     *
     * @param input 输入的文字
     */
    private void searchKeyword(String input, String city, boolean isShowLoading) {
        if (isShowLoading) {
            showLoading();
        }
        // The type filter is empty and the city bounds the area searched. Page size 10 and
        // pageNumber pick which slice comes back.
        PoiSearch.Query query = new PoiSearch.Query(input, "", city);
        //设置每页最多返回多少条poiItem
        query.setPageSize(10);
        //设置查询页码
        query.setPageNum(pageNumber);
        //构造 PoiSearch 对象，并设置监听
        PoiSearch poiSearch = new PoiSearch(this, query);
        // Results arrive later in onPoiSearched on this activity; each call builds its own
        // PoiSearch.
        poiSearch.setOnPoiSearchListener(this);
        //异步搜索
        poiSearch.searchPOIAsyn();
    }

    /**
     * 获取搜索完成返回的数据
     *
     * @param poiResult  数据
     * @param resultCode 状态码
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        try {
            // On success the page is appended to the list. Any other code empties the whole list,
            // even when it answers a request for a later page.
            if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
                poiItemList.addAll(poiResult.getPois());
                updateToScroll();
                Timber.d("返回的数据：%s   %s", poiResult.getPois(), resultCode);
            } else {
                Timber.d("错误无数据：%s   %s", poiResult, resultCode);
                poiItemList.clear();
                updateToScroll();
            }
        } finally {
            // hideLoading sits in finally, so the dialog closes even when handling the result
            // throws.
            hideLoading();
        }
    }

    /**
     * The address and city go in both as separate extras, which initData reads, and inside an
     * AddressGdBean under obj.
     */
    public static void openPage(Activity activity, String address,String city) {
        AddressGdBean addressGdBean = new AddressGdBean();
        addressGdBean.setAddress(address);
        addressGdBean.setCity(city);
        Intent intent = new Intent(activity, AddressGdActivity.class);
        intent.putExtra("obj", addressGdBean);
        intent.putExtra("city", city);
        intent.putExtra("address", address);
        activity.startActivityForResult(intent, AddressGdActivity.LOCATE_ADDRESS_CODE);
    }


    private void updateToScroll() {
        boolean isUp;
        // Up to 10 items (one page or fewer) get a fresh adapter. With more items, the adapter
        // built below is used only for its item count.
        if (poiItemList.size() <= 10) {
            isUp = true;
        } else isUp = false;

        CommonAdapter<PoiItem> poiItemCommonAdapter = new CommonAdapter<PoiItem>(AddressGdActivity.this, R.layout.active_address_gd_item, poiItemList) {
            @Override
            protected void convert(ViewHolder holder, PoiItem poiItem, int position) {
                // Each row shows the POI title and its snippet.
                holder.setText(R.id.tvTitle, poiItem.getTitle());
                holder.setText(R.id.tvDes, poiItem.getSnippet());
                // Tapping a row returns the title, plus latitude and longitude as strings, under
                // LOCATE_ADDRESS_CODE, then finishes the screen.
                View.OnClickListener onClickListener = v -> {
                    //把数据传给门店申请
                    Intent intent = new Intent(mContext, StoreApplyActivity.class);
                    intent.putExtra("address", poiItem.getTitle());
                    intent.putExtra("lat",String.valueOf( poiItem.getLatLonPoint().getLatitude()));
                    intent.putExtra("lng", String.valueOf(poiItem.getLatLonPoint().getLongitude()));
                    setResult(LOCATE_ADDRESS_CODE, intent);
                    finish();

                };
                holder.getConvertView().setOnClickListener(onClickListener);
            }
        };

        if (isUp) {
            mapRecyclerView.setAdapter(poiItemCommonAdapter);
        } else {
            if (mapRecyclerView.getAdapter() != null) {
                // Worked example: with 25 items, 25 is more than 10, so notifyItemChanged(15) is
                // sent to the adapter already on the list. With exactly 10 items the isUp branch
                // applies instead.
                mapRecyclerView.getAdapter().notifyItemChanged(poiItemCommonAdapter.getItemCount() > 10 ? poiItemCommonAdapter.getItemCount() - 10 : 0);
            }
        }

    }

    /**
     * activity接收返回数据方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        Timber.d("返回的数据：%s", poiItem);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    protected void onDestroy() {
        // Resets paging and empties the shared list before the base class tears down.
        pageNumber = 0;
        poiItemList.clear();
        super.onDestroy();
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
    public void setData(AddressGdBean addressGdBean) {

    }

}
