/*
 * Drives the home screen: initData wires the click handlers, seeds the feature grid with a
 * trailing "更多" entry, shows any home data cached under CACHE_HOME_DATA, then asks the presenter
 * for fresh home and feature data. The presenter answers through the HomeContract.View callbacks.
 * One stores a successful home response in XCache and redraws the article titles and two banners;
 * another rebuilds the shared dataBeans list behind the four-column grid. Grid, banner and
 * shortcut clicks lead to ad pages, web pages, other activities or a phone call, and some are
 * gated on the cached login and shop status. Scrolling the app bar cross-fades two toolbars and
 * tints the content background.
 */
package com.app.huadaxia.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.app.huadaxia.R;
import com.app.huadaxia.app.AppConstant;
import com.app.huadaxia.bean.HomeBean;
import com.app.huadaxia.bean.HomeFeaturesBean;
import com.app.huadaxia.bean.LoginBean;
import com.app.huadaxia.bean.cityPicker.ProvinceBean;
import com.app.huadaxia.di.component.DaggerHomeComponent;
import com.app.huadaxia.mvp.contract.HomeContract;
import com.app.huadaxia.mvp.presenter.HomePresenter;
import com.app.huadaxia.mvp.ui.activity.LoginActivity;
import com.app.huadaxia.mvp.ui.activity.MainActivity;
import com.app.huadaxia.mvp.ui.activity.WebViewActivity;
import com.app.huadaxia.mvp.ui.activity.home.AdActivity;
import com.app.huadaxia.mvp.ui.activity.home.ArticleSortActivity;
import com.app.huadaxia.mvp.ui.activity.home.FaqActivity;
import com.app.huadaxia.mvp.ui.activity.home.InvitePlaceOrderActivity;
import com.app.huadaxia.mvp.ui.activity.home.MoreNewsActivity;
import com.app.huadaxia.mvp.ui.activity.home.MoreToolsNewActivity;
import com.app.huadaxia.mvp.ui.activity.home.RookieActivity;
import com.app.huadaxia.mvp.ui.activity.home.ShareAppActivity;
import com.app.huadaxia.mvp.ui.activity.order.PublishOrderActivity;
import com.app.huadaxia.mvp.ui.activity.order.SelectStoreActivity;
import com.app.huadaxia.mvp.ui.activity.user.ShopRecordStatusActivity;
import com.app.huadaxia.mvp.ui.activity.user.apply.ApplyLogActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;
import com.solnevel.mvpframe.app.AreaData;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.mvpframe.utils.GlobalLabelUtils;
import com.solnevel.mvpframe.utils.StringUtils;
import com.solnevel.xlibs.cache.XCache;
import com.solnevel.xlibs.util.StringUtil;
import com.lxj.xpopup.XPopup;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.json.JSONException;

/**
 * Implements AppBarLayout.OnOffsetChangedListener itself; setControls registers it on app_bar, so
 * onOffsetChanged runs on every scroll of the bar.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View, AppBarLayout.OnOffsetChangedListener {

    /**
     * Takes no arguments, so nothing has to be passed in before the fragment is attached.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component around this view and injects the @Inject fields, including
        // the presenter that initData calls and mErrorHandler.
        DaggerHomeComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    /**
     * Grid adapter, null until setRv runs, so setHomeFeaturesData can only work after initData.
     * dataBeans below is the list the adapter is built over, shared by setControls, setRv and
     * setHomeFeaturesData.
     */
    CommonAdapter<HomeFeaturesBean> rvFMAdapter;
    //功能模块
    List<HomeFeaturesBean> dataBeans = new ArrayList<>();
    /**
     * toolbar_open and toolbar_close are shown one at a time by onOffsetChanged, and their bg_
     * views carry the fading tint.
     */
    @BindView(R.id.toolbar_close)
    View toolbar_close;
    @BindView(R.id.bg_toolbar_close)
    View bg_toolbar_close;
    @BindView(R.id.toolbar_open)
    View toolbar_open;
    @BindView(R.id.bg_toolbar_open)
    View bg_toolbar_open;
    /**
     * Tinted in proportion to how far the app bar has collapsed.
     */
    @BindView(R.id.bg_content)
    View bg_content;

    @BindView(R.id.app_bar)
    AppBarLayout app_bar;

    @BindView(R.id.rv_functional_module)
    RecyclerView rvFunctionalModule;
    //轮播图1
    @BindView(R.id.banner)
    Banner banner;
    //轮播图2
    @BindView(R.id.home_top_banner)
    Banner home_top_banner;
    /**
     * Only the first two articles of the home data are shown, one per title view.
     */
    @BindView(R.id.tvArticleTitle1)
    TextView tvArticleTitle1;
    @BindView(R.id.tvArticleTitle2)
    TextView tvArticleTitle2;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v11)
    View v11;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.v22)
    View v22;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.v33)
    View v33;
    /**
     * Fixed shortcut views. setOnClick gives each one its own throttled click action, independent
     * of the server-driven grid.
     */
    @BindView(R.id.v_cxjh)
    View v_cxjh;
    @BindView(R.id.v_dzhd)
    View v_dzhd;
    @BindView(R.id.v_dgd)
    View v_dgd;
    @BindView(R.id.v_xsrm)
    View v_xsrm;
    @BindView(R.id.v_lxkf)
    View v_lxkf;
    @BindView(R.id.v_yyxd)
    View v_yyxd;
    @BindView(R.id.v_share)
    View v_share;
    @BindView(R.id.v_more)
    View v_more;
    @BindView(R.id.vNewsMore)
    View vNewsMore;
    @BindView(R.id.v_xwzx)
    View v_xwzx;
    @BindView(R.id.v_cjwt)
    View v_cjwt;
    @BindView(R.id.v_bzwz)
    View v_bzwz;
    @BindView(R.id.v_sqjl)
    View v_sqjl;
    @SuppressLint("CheckResult")
    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: setControls puts the "更多" entry into dataBeans before setRv builds the
        // adapter over that list, so the grid shows that entry even before any server data
        // arrives.
        setOnClick();
        setControls();
        setRv();
        // Shows the last successful home payload right away. When nothing is stored, getAsObject
        // yields null and the banners and titles wait for the network.
        HomeBean cache= (HomeBean)XCache.get(mContext).getAsObject("CACHE_HOME_DATA");
        if(cache!=null){
            setHomePageData(cache);
        }
        // Both requests run on every creation. Their results come back through setHomeData and
        // setHomeFeaturesData.
        mPresenter.getHomeData();
        mPresenter.getHomeFeaturesData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden turns false when the host shows this fragment again after hiding it, so both data
        // sets are refreshed each time it becomes visible.
        if (!hidden) {//显示出来的时候
            mPresenter.getHomeData();
            mPresenter.getHomeFeaturesData();
        }
    }

    /**
     * 获取首页数据
     * @param data
     */
    @Override
    public void setHomeData(BaseResponse<HomeBean> data) {
        // A failed response changes nothing and leaves whatever the cache put on screen. A success
        // is written under the same key initData reads, so the next launch starts from it.
        if(data.isSuccess()){
            XCache.get(mContext).put("CACHE_HOME_DATA",data.getData());
            setHomePageData(data.getData());
        }

    }

    /**
     * 获取功能模块的数据
     * @param data
     */
    @Override
    public void setHomeFeaturesData(BaseResponse<List<HomeFeaturesBean>> data) {
        // The list is rebuilt from scratch each time: server modules first, then the "更多" entry
        // appended last. That entry therefore stays at the end and appears once, however often
        // this runs. A null or failed response leaves only "更多" in the grid.
        dataBeans.clear();
        if(data!=null && data.isSuccess()){
            dataBeans.addAll(data.getData());
        }
        HomeFeaturesBean homeFeaturesBean=new HomeFeaturesBean();
        homeFeaturesBean.setClassificationName("更多");
        homeFeaturesBean.setModuleJumpType("1");
        homeFeaturesBean.setModuleLinkAddress("gengduo");
        dataBeans.add(homeFeaturesBean);

        // Needed because the adapter was built over dataBeans and has no other way to learn that
        // its contents changed.
        rvFMAdapter.notifyDataSetChanged();
    }

    @Override
    public void cbAreaData(long areaVersion, List<ProvinceBean> areaInfoData) throws JSONException {
        // An empty or null list is rejected with a toast, so an existing cached area table is
        // never overwritten with nothing.
        if(areaInfoData==null || areaInfoData.size()==0){
            ToastUtils.show("未能获取到省市区信息");
            return;
        }
        // Reuses the cached AreaData object when present and overwrites its version and list. It
        // is then stored back under AREA_INFO, the key cbAreaVersion compares against.
        AreaData areaData=(AreaData)XCache.get(getActivity()).getAsObject("AREA_INFO");
        if(areaData==null){
            areaData=new AreaData();
        }
        areaData.setAreaVersion(areaVersion);
        areaData.setAreaInfoData(areaInfoData);
        XCache.get(getActivity()).put("AREA_INFO",areaData);
        LogUtils.d(areaData);
    }
    @Override
    public void cbAreaVersion(Object areaVersion) {
        // The check is on the textual form of the value, so an empty string stops here with a
        // toast.
        if (StringUtil.isEmpty(areaVersion.toString())) {
            ToastUtils.show("未能获取到省市区信息");
            return;
        }
        AreaData data = (AreaData) XCache.get(getActivity()).getAsObject("AREA_INFO");
        // The version is expected as a Double and truncated, so 7.0 becomes 7.
        long areaV = ((Double) areaVersion).longValue();
        // Area data is fetched only when nothing is cached or the server version is newer. With 5
        // cached, a value of 6 triggers getAreaInfo(6), while 5 or 4 does nothing.
        if (data == null) {
            mPresenter.getAreaInfo(areaV);
        } else {
            if (areaV > data.getAreaVersion()) {
                mPresenter.getAreaInfo(areaV);
            }
        }
    }


    private void setControls() {
        // Registers this fragment as the offset listener, so onOffsetChanged drives the toolbar
        // fades.
        app_bar.addOnOffsetChangedListener(this);
        //加入“更多”入口
        HomeFeaturesBean homeFeaturesBean=new HomeFeaturesBean();
        // Same entry that setHomeFeaturesData appends. Jump type 1 sends its clicks to
        // executeClickEvent instead of a web page.
        homeFeaturesBean.setClassificationName("更多");
        homeFeaturesBean.setModuleJumpType("1");
        homeFeaturesBean.setModuleLinkAddress("gengduo");
        dataBeans.add(homeFeaturesBean);

    }

    /**
     * Called with cached data from initData and again with fresh data from setHomeData, so it can
     * run twice in one launch and must set every part it draws.
     */
    private void setHomePageData(HomeBean body) {
        final List<HomeBean.NewsBean> articleList = body.getArticleList();
        // With fewer than two articles, the unused title view keeps its earlier text and gets no
        // click action here.
        if (articleList.size() > 0) {
            tvArticleTitle1.setText(articleList.get(0).getArticleTitle());
            RxView.clicks(tvArticleTitle1)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(ignored -> {
                        // articleList is captured final, so the click opens the code of the
                        // article that was bound at that time.
                        WebViewActivity.openPage(mContext, articleList.get(0).getArticleCode(), "1");
                    });
        }
        if (articleList.size() > 1) {
            tvArticleTitle2.setText(articleList.get(1).getArticleTitle());
            RxView.clicks(tvArticleTitle2)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(ignored -> {
                        WebViewActivity.openPage(mContext, articleList.get(1).getArticleCode(), "1");
                    });
        }


        final List<HomeBean.BannerData> pictureList = body.getPictureList();
        /*轮播图1*/
        //设置轮播图
        banner.setAdapter(new BannerImageAdapter<HomeBean.BannerData>(pictureList) {
            // Each slide loads through the app's image loader with a corner radius of 20, after
            // the URL passes through StringUtils.checkImageUrl.
            @Override
            public void onBindView(BannerImageHolder holder, HomeBean.BannerData data, int position, int size) {
                //图片加载自己实现
                ArmsUtils.obtainAppComponentFromContext(mContext)
                        .imageLoader()
                        .loadImage(mContext, ImageConfigImpl.builder()
                                .url(StringUtils.checkImageUrl(data.getRotationPicture()))
                                .imageRadius(20)
                                .imageView(holder.imageView)
                                .build());
            }
        })
                .addBannerLifecycleObserver(HomeFragment.this)
                .setOnBannerListener((data, position) -> {
                    // Only the first three slides open a page; a tap on position 3 or later does
                    // nothing. The link is read from body, the same list handed to the adapter.
                    switch (position) {
                        case 0:
                            WebViewActivity.openPages(mContext, body.getPictureList().get(0).getJumpLink(), "");
                            break;
                        case 1:
                            WebViewActivity.openPages(mContext, body.getPictureList().get(1).getJumpLink(), "");
                            break;
                        case 2:
                            WebViewActivity.openPages(mContext, body.getPictureList().get(2).getJumpLink(), "");
                            break;
                    }
                })
                .setIndicator(new CircleIndicator(requireContext()));

        /*轮播图2*/
        //设置轮播图
        home_top_banner.setAdapter(new BannerImageAdapter<HomeBean.BannerData>(body.getAdvertisingFigure()) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeBean.BannerData data, int position, int size) {
                //图片加载自己实现
                ArmsUtils.obtainAppComponentFromContext(mContext)
                        .imageLoader()
                        .loadImage(mContext, ImageConfigImpl.builder()
                                .url(StringUtils.checkImageUrl(data.getRotationPicture()))
                                .imageRadius(20)
                                .imageView(holder.imageView)
                                .build());
            }
        })
                .addBannerLifecycleObserver(HomeFragment.this)
                .setOnBannerListener((data, position) -> {
                    switch (position) {
                        case 0:
                            WebViewActivity.openPages(mContext, body.getAdvertisingFigure().get(0).getJumpLink(), "");
                            break;
                        case 1:
                            WebViewActivity.openPages(mContext, body.getAdvertisingFigure().get(1).getJumpLink(), "");
                            break;
                        case 2:
                            WebViewActivity.openPages(mContext, body.getAdvertisingFigure().get(2).getJumpLink(), "");
                            break;
                    }
                })
                //设置小圆点
                .setIndicator(new CircleIndicator(requireContext()));

    }

    /* 设置RecycleView内部控件、数据*/
    private void setRv() {
        //创建布局管理器
        rvFunctionalModule.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        //设置适配器
        rvFMAdapter = new CommonAdapter<HomeFeaturesBean>(requireContext(), R.layout.fragment_home_features_item, dataBeans) {

            // Binds one grid cell. The entry named "更多" uses a bundled icon through
            // loadLocalImage. Every other entry loads its remote picture, with ic_placeholder_fail
            // as placeholder, error and fallback image.
            @Override
            protected void convert(ViewHolder holder, HomeFeaturesBean data, int position) {
                holder.setText(R.id.tv_features, data.getClassificationName());
                if (data.getClassificationName().equals("更多")) {
                    loadLocalImage(holder.getView(R.id.iv_features),R.mipmap.ic_home_more);
                } else {
                    ArmsUtils.obtainAppComponentFromContext(mContext)
                            .imageLoader()
                            .loadImage(mContext, ImageConfigImpl.builder()
                                    .isCircle(false)
                                    .placeholder(R.mipmap.ic_placeholder_fail)
                                    .errorPic(R.mipmap.ic_placeholder_fail)
                                    .fallback(R.mipmap.ic_placeholder_fail)
                                    .url(StringUtils.checkImageUrl(data.getClassificationPictureUri()))
                                    .imageView(holder.getView(R.id.iv_features))
                                    .build());
                }

                // Jump type "1" means a native destination chosen by executeClickEvent. Any other
                // type opens the link address as a web page, but only when
                // CommonUtils.webViewUrlIsHaveToken returns true; otherwise the tap does nothing.
                RxView.clicks(holder.getView(R.id.ll_features))
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(ignored -> {
                            if (data.getModuleJumpType().equals("1")) {
                                executeClickEvent(data);
                            } else if (CommonUtils.webViewUrlIsHaveToken(mContext, data.getModuleLinkAddress())) {
                                WebViewActivity.openPages(mContext, data.getModuleLinkAddress(), data.getModuleDescription());
                            }
                        });
            }
        };
        // The grid has four columns, so nine modules plus "更多" fill three rows of 4, 4 and 2
        // cells.
        rvFunctionalModule.setAdapter(rvFMAdapter);

    }

    /**
     * 利用Glide的加载本地图片
     * @param imageView
     * @param id
     */
    private void  loadLocalImage(ImageView imageView, int id){

        // RESOURCE disk caching keeps the decoded result rather than the source, and
        // Glide.with(this) ties the request to this fragment's lifecycle.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(this)
                .asBitmap()
                .load(id)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The bitmap is set by hand because the target is a SimpleTarget rather
                        // than the ImageView itself.
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    /**
     * Maps a jump-type-1 module to a native action by comparing its link address, ignoring case,
     * against the GlobalLabelUtils constants in order. The first match wins, and an address that
     * matches none does nothing. The AdActivity branches each pass their own number and false as
     * the last flag.
     */
    private void executeClickEvent(HomeFeaturesBean data) {
        String moduleLinkAddress = data.getModuleLinkAddress();
        if (moduleLinkAddress.equalsIgnoreCase(GlobalLabelUtils.HOME_GENGDUO)) {
            launchActivity(new Intent(mContext, MoreToolsNewActivity.class));
        } else if (moduleLinkAddress.equalsIgnoreCase(GlobalLabelUtils.HOME_CHENGXIN)) {
            AdActivity.openAd(mContext, 3, false);
        } else if (moduleLinkAddress.equalsIgnoreCase(GlobalLabelUtils.HOME_DAZHONGH)) {
            AdActivity.openAd(mContext, 11, false);
        } else if (moduleLinkAddress.equalsIgnoreCase(GlobalLabelUtils.HOME_JINGPINGH)) {
            AdActivity.openAd(mContext, 12, false);
        } else if (moduleLinkAddress.equalsIgnoreCase(GlobalLabelUtils.HOME_GAODUANH)) {
            AdActivity.openAd(mContext, 13, false);
        } else if (moduleLinkAddress.equalsIgnoreCase(GlobalLabelUtils.HOME_DAZHONGD)) {
            AdActivity.openAd(mContext, 21, false);
        } else if (moduleLinkAddress.equalsIgnoreCase(GlobalLabelUtils.HOME_JINGPINGD)) {
            AdActivity.openAd(mContext, 22, false);
        } else if (moduleLinkAddress.equalsIgnoreCase(GlobalLabelUtils.HOME_GAODUAND)) {
            AdActivity.openAd(mContext, 23, false);
        } else if (moduleLinkAddress.equalsIgnoreCase(GlobalLabelUtils.HOME_BANGZHUWENZHANG)) {
            launchActivity(new Intent(mContext, ArticleSortActivity.class));
        } else if (moduleLinkAddress.equalsIgnoreCase(GlobalLabelUtils.HOME_XINSHOU)) {//判断点击此入口的时候 才判断是否登录
            // Login is checked only when this entry is tapped. With no cached login, LoginActivity
            // opens. Otherwise the USER_INFO cache decides: isShop equal to 1 opens the
            // destination, and any other value shows a confirm dialog whose confirm button opens
            // ShopRecordStatusActivity.
            if (AppLifecyclesImpl.loginBean == null) {
                launchActivity(new Intent(mContext, LoginActivity.class));
            } else {
                LoginBean loginBean = (LoginBean)XCache.get(getActivity()).getAsObject("USER_INFO");
                if (loginBean.getIsShop()==1) {
                    launchActivity(new Intent(mContext, RookieActivity.class));
                } else {
                    new XPopup.Builder(mContext).isDestroyOnDismiss(true)
                            .asConfirm("", "当前尚未开通店铺身份，立即开通店铺身份？", "取消", "确定",
                                    () ->
                                            launchActivity(new Intent(requireContext(), ShopRecordStatusActivity.class)
                                            ),
                                    null, false)
                            .show();
                }
            }
        } else if (moduleLinkAddress.equalsIgnoreCase(GlobalLabelUtils.HOME_FENXIANG)) {
            launchActivity(new Intent(mContext, ShareAppActivity.class));
        } else if (moduleLinkAddress.equalsIgnoreCase(GlobalLabelUtils.HOME_LIANXIKEFU)) {
            // Dials AppConstant.CustomPhone through CommonUtils instead of starting an activity.
            CommonUtils.callPhone(mContext, AppConstant.CustomPhone);
        } else if (moduleLinkAddress.equalsIgnoreCase(GlobalLabelUtils.HOME_YAOYUEXIADAN)) {//判断点击此入口的时候 才判断是否登录
            // Same login and shop gate as the entry above, here leading to
            // InvitePlaceOrderActivity.
            if (AppLifecyclesImpl.loginBean == null) {
                launchActivity(new Intent(mContext, LoginActivity.class));
            } else {
                LoginBean loginBean = (LoginBean)XCache.get(mContext).getAsObject("USER_INFO");
                if (loginBean.getIsShop()==1) {
                    launchActivity(new Intent(mContext, InvitePlaceOrderActivity.class));
                } else {
                    new XPopup.Builder(mContext).isDestroyOnDismiss(true)
                            .asConfirm("", "当前尚未开通店铺身份，立即开通店铺身份？", "取消", "确定",
                                    () ->
                                            launchActivity(new Intent(mContext, ShopRecordStatusActivity.class)
                                            ),
                                    null, false)
                            .show();
                }
            }
        } else if (moduleLinkAddress.equalsIgnoreCase(GlobalLabelUtils.HOME_XINWENZHONGXIN)) {
            launchActivity(new Intent(mContext, MoreNewsActivity.class));
        } else if (moduleLinkAddress.equalsIgnoreCase(GlobalLabelUtils.HOME_CHANGJIANWENTI)) {
            launchActivity(new Intent(mContext, FaqActivity.class));
        } else if (moduleLinkAddress.equalsIgnoreCase(GlobalLabelUtils.HOME_SHENGQINGJILU)) {
            launchActivity(new Intent(mContext, ApplyLogActivity.class));
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        // The host activity is cast to BaseActivity, so this fragment must be hosted by one.
        CommonUtils.showAppLoading((BaseActivity)getActivity());
    }

    @Override
    public void hideLoading() {
        CommonUtils.hideAppLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // After the null check, the message is shown as a snackbar through ArmsUtils.
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // Plain activity starts in this class go through here. openPublishOrder does not, because
        // it needs a result.
        ArmsUtils.startActivity(intent);
    }


    /**
     * Filled by Dagger in setupFragmentComponent.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @SuppressLint("CheckResult")
    public void setOnClick() {
        RxView.clicks(v1)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    switchToOrderTab();
                });
        RxView.clicks(v11)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    switchToOrderTab();
                });
        RxView.clicks(v2)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    // Publishing an order needs a cached login; without one, the login screen
                    // opens instead.
                    if (AppLifecyclesImpl.loginBean == null) {
                        launchActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        openPublishOrder();
                    }

                });
        RxView.clicks(v22)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    if (AppLifecyclesImpl.loginBean == null) {
                        launchActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        openPublishOrder();
                    }
                });
        RxView.clicks(v3)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    openSelectStore();
                });
        RxView.clicks(v33)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    openSelectStore();
                });
        RxView.clicks(v_cxjh)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    AdActivity.openAd(mContext, 3, false);
                });
        RxView.clicks(v_dzhd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    AdActivity.openAd(mContext, 11, true);
                });
        RxView.clicks(v_dgd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    AdActivity.openAd(mContext, 21, true);
                });
        RxView.clicks(v_xsrm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    // Same login and shop gate as in executeClickEvent, here leading to
                    // RookieActivity.
                    if (AppLifecyclesImpl.loginBean == null) {
                        launchActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        LoginBean loginBean = (LoginBean)XCache.get(getActivity()).getAsObject("USER_INFO");
                        if (loginBean.getIsShop()==1) {
                            launchActivity(new Intent(mContext, RookieActivity.class));
                        } else {
                            new XPopup.Builder(mContext).isDestroyOnDismiss(true)
                                    .asConfirm("", "当前尚未开通店铺身份，立即开通店铺身份？", "取消", "确定",
                                            () ->
                                                    launchActivity(new Intent(requireContext(), ShopRecordStatusActivity.class)
                                                    ),
                                            null, false)
                                    .show();
                        }
                    }
                });
        RxView.clicks(v_lxkf)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    CommonUtils.callPhone(mContext, AppConstant.CustomPhone);
                });
        RxView.clicks(v_yyxd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    // Only login is checked here. Unlike the grid entry for
                    // InvitePlaceOrderActivity, shop status is not consulted.
                    if (AppLifecyclesImpl.loginBean == null) {
                        launchActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        launchActivity(new Intent(mContext, InvitePlaceOrderActivity.class));
                    }
                });
        RxView.clicks(v_share)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    launchActivity(new Intent(mContext, ShareAppActivity.class));
                });
        RxView.clicks(v_more)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    launchActivity(new Intent(mContext, MoreToolsNewActivity.class));
                });
        RxView.clicks(vNewsMore)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    launchActivity(new Intent(mContext, MoreNewsActivity.class));
                });
        RxView.clicks(v_xwzx)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    launchActivity(new Intent(mContext, MoreNewsActivity.class));
                });
        RxView.clicks(v_cjwt)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    launchActivity(new Intent(mContext, FaqActivity.class));
                });
        RxView.clicks(v_bzwz)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    launchActivity(new Intent(mContext, ArticleSortActivity.class));
                });
        RxView.clicks(v_sqjl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    // Same login and shop gate, here leading to ApplyLogActivity; the grid entry
                    // for that screen opens it without any check.
                    if (AppLifecyclesImpl.loginBean == null) {
                        launchActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        LoginBean loginBean = (LoginBean)XCache.get(getActivity()).getAsObject("USER_INFO");
                        if (loginBean.getIsShop()==1) {
                            launchActivity(new Intent(mContext, ApplyLogActivity.class));
                        } else {
                            new XPopup.Builder(mContext).isDestroyOnDismiss(true)
                                    .asConfirm("", "当前尚未开通店铺身份，立即开通店铺身份？", "取消", "确定",
                                            () ->
                                                    launchActivity(new Intent(requireContext(), ShopRecordStatusActivity.class)
                                                    ),
                                            null, false)
                                    .show();
                        }
                    }
                });
    }

    private void switchToOrderTab() {
        // MainActivity.instance is static. When it is null, the tap does nothing; otherwise it
        // switches to index 1.
        if (MainActivity.instance != null) {
            MainActivity.instance.switchTo(1);
        }
    }

    /**
     * Request code shared by openPublishOrder and onActivityResult.
     */
    private static final int REQUEST_GO_ORDER = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for the publish screen started by openPublishOrder switches
        // OrderFragment's list. Other request codes and cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_GO_ORDER) {
            OrderFragment.instance.outsideSwitchOrderList(1, 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    private void openPublishOrder() {
        // Calling startActivityForResult on the fragment routes the result back to this fragment's
        // onActivityResult.
        startActivityForResult(new Intent(mContext, PublishOrderActivity.class), REQUEST_GO_ORDER);
    }

    private void openSelectStore() {
        // Opens SelectStoreActivity with fixed extras: bool false, and type and orderCode both
        // "2".
        Intent intent = new Intent(mContext, SelectStoreActivity.class);
        intent.putExtra("bool", false);
        intent.putExtra("type", "2");
        intent.putExtra("orderCode", "2");
        launchActivity(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // In the first half of the collapse, the open toolbar is shown and its background fades
        // in. In the second half, the closed toolbar is shown and its background fades out. With a
        // scroll range of 400, an offset of -100 gives 100/200 = 0.5 and alpha 127 on the open
        // bar. An offset of -300 gives (400-300)/200 = 0.5 and alpha 127 on the closed bar.
        if (Math.abs(verticalOffset) <= appBarLayout.getTotalScrollRange() * 0.5) {
            //0到50%
            //开始:打开状态
            toolbar_open.setVisibility(View.VISIBLE);
            toolbar_close.setVisibility(View.GONE);
            // The range is halved with integer division, so a range of 401 divides by 200. With a
            // range of 0, the ratio is 0f/0f, which is NaN, and the int cast turns it into alpha
            // 0.
            Float page = ((float) Math.abs(verticalOffset) / (float) (appBarLayout.getTotalScrollRange() / 2));
            bg_toolbar_open.setBackgroundColor(Color.argb((int) (255 * page), 232, 74, 86));

        } else {
            //50%到100%
            toolbar_open.setVisibility(View.GONE);
            toolbar_close.setVisibility(View.VISIBLE);
            Float page = ((float) (appBarLayout.getTotalScrollRange() - Math.abs(verticalOffset)) / (float) ((appBarLayout.getTotalScrollRange() / 2)));
            bg_toolbar_close.setBackgroundColor(Color.argb((int) (255 * page), 232, 74, 86));
        }
        // The content tint follows the whole range: offset -300 of 400 gives 0.75 and alpha 191,
        // and alpha reaches 255 only when the bar is fully collapsed.
        Float page = ((float) Math.abs(verticalOffset) / (float) (appBarLayout.getTotalScrollRange()));
        bg_content.setBackgroundColor(Color.argb((int) (255 * page), 232, 74, 86));
    }

}
