/*
 * Shows a vertical list of tool categories, each with a four-column grid of tools, and routes a
 * tapped tool to a native screen or a web page. initData first builds the outer adapter over
 * dataBeans and then asks the presenter for data. The presenter hands the response back through
 * cdMoreToolsNewData, which refills that same list in place and refreshes it. Each bound category
 * row gets its own inner grid adapter, whose click handler leads to executeClickEvent for native
 * routes.
 */
package com.app.huadaxia.mvp.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.app.AppConstant;
import com.app.huadaxia.bean.HomeFeaturesBean;
import com.app.huadaxia.bean.LoginBean;
import com.app.huadaxia.bean.MoreToolsNewBean;
import com.app.huadaxia.di.component.DaggerMoreToolsNewComponent;
import com.app.huadaxia.mvp.contract.MoreToolsNewContract;
import com.app.huadaxia.mvp.presenter.MoreToolsNewPresenter;
import com.app.huadaxia.mvp.ui.activity.LoginActivity;
import com.app.huadaxia.mvp.ui.activity.WebViewActivity;
import com.app.huadaxia.mvp.ui.activity.user.ShopRecordStatusActivity;
import com.app.huadaxia.mvp.ui.activity.user.apply.ApplyLogActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.mvpframe.utils.GlobalLabelUtils;
import com.solnevel.mvpframe.utils.StringUtils;
import com.solnevel.xlibs.cache.XCache;
import com.lxj.xpopup.XPopup;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MoreToolsNewActivity extends BaseActivity<MoreToolsNewPresenter> implements MoreToolsNewContract.View {
    @BindView(R.id.functional_module)
    RecyclerView functionalModule;
    /**
     * The outer adapter holds this exact list instance, so it is changed in place with clear and
     * addAll and never reassigned.
     */
    List<MoreToolsNewBean> dataBeans = new ArrayList<>();
    /**
     * Null until setRv runs in initData.
     */
    CommonAdapter<MoreToolsNewBean> rvFMAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects the
        // presenter into mPresenter.
        DaggerMoreToolsNewComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // White status bar with dark icons; the returned layout id is what the base class
        // inflates.
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();
        return R.layout.activity_more_tools_new;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before the request, because cdMoreToolsNewData calls
        // rvFMAdapter.notifyDataSetChanged and would hit a null adapter otherwise.
        setRv();
        // The request is skipped if injection left mPresenter unset.
        if (mPresenter != null) {
            mPresenter.getMoreToolsNew();
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void cdMoreToolsNewData(BaseResponse<List<MoreToolsNewBean>> moreToolsNewBeanList) {
        // A null or unsuccessful response leaves the current list and screen unchanged.
        if (moreToolsNewBeanList != null && moreToolsNewBeanList.isSuccess()) {
            dataBeans.clear();
            dataBeans.addAll(moreToolsNewBeanList.getData());
            // 去掉没有子功能的分类
            Iterator<MoreToolsNewBean> iterator = dataBeans.iterator();
            // Removing through the iterator lets entries be dropped during the traversal; for
            // categories whose child lists have sizes 2, 0 and null, only the first stays.
            while (iterator.hasNext()) {
                MoreToolsNewBean moreToolsNewBean = iterator.next();
                if (moreToolsNewBean.getChildList() == null || moreToolsNewBean.getChildList().isEmpty()) {
                    iterator.remove();
                }
            }
            // One full refresh after filtering, since the list was both cleared and refilled.
            rvFMAdapter.notifyDataSetChanged();
        }
    }

    private void setRv() {
        // The outer list is vertical, with one row per category.
        functionalModule.setLayoutManager(new LinearLayoutManager(this));
        rvFMAdapter = new CommonAdapter<MoreToolsNewBean>(this, R.layout.more_tools_new_item, dataBeans) {
            @Override
            protected void convert(ViewHolder holder, MoreToolsNewBean MoreToolsNewBean, int position) {
                holder.setText(R.id.tv_tool_type, MoreToolsNewBean.getClassificationName());
                // Each category row holds a nested RecyclerView; its layout manager and adapter
                // are replaced on every bind, so a recycled row shows the current category's
                // tools.
                RecyclerView rcCommonTool = holder.getView(R.id.rv_common_tool);
                setListItem(rcCommonTool, MoreToolsNewBean.getChildList());
            }
        };
        functionalModule.setAdapter(rvFMAdapter);
    }

    private void setListItem(RecyclerView rcCommonTool, List<HomeFeaturesBean> resultsBeans) {
        // Four columns; for example, six tools fill one row of four and a second row of two.
        rcCommonTool.setLayoutManager(new GridLayoutManager(this, 4));
        rcCommonTool.setAdapter(new CommonAdapter<HomeFeaturesBean>(this, R.layout.fragment_home_features_item, resultsBeans) {
            @Override
            protected void convert(ViewHolder holder, HomeFeaturesBean resultsBean, int position) {
                holder.setText(R.id.tv_features, resultsBean.getClassificationName());
                // Loads through the app component's image loader, with the same placeholder for
                // loading, error and fallback; the URL is first passed through
                // StringUtils.checkImageUrl.
                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                        ImageConfigImpl.builder()
                                .isCircle(false)
                                .placeholder(R.mipmap.ic_placeholder_fail)
                                .errorPic(R.mipmap.ic_placeholder_fail)
                                .fallback(R.mipmap.ic_placeholder_fail)
                                .url(StringUtils.checkImageUrl(resultsBean.getClassificationPictureUri()))
                                .imageView((ImageView) holder.getView(R.id.iv_features))
                                .build());
                holder.setOnClickListener(R.id.ll_features, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A jump type of "1" means a native route; any other value treats the link
                        // address as a web page.
                        if (resultsBean.getModuleJumpType().equals("1")) {//跳转native
                            executeClickEvent(resultsBean);
                        } else {
                            // The web page opens only when CommonUtils.webViewUrlIsHaveToken
                            // returns true; otherwise this handler opens nothing.
                            if (CommonUtils.webViewUrlIsHaveToken(mContext, resultsBean.getModuleLinkAddress())) {
                                // 如果链接中有token
                                WebViewActivity.openPages(mContext, resultsBean.getModuleLinkAddress(), resultsBean.getModuleDescription());
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 根据跳转地址跳转到native页面
     *
     * @param resultsBean 功能项
     */
    private void executeClickEvent(HomeFeaturesBean resultsBean) {
        // 跳转地址
        String url = resultsBean.getModuleLinkAddress();

        // The address is compared case-insensitively against the label constants in order, and the
        // first match wins; an address matching none of them does nothing.
        if (url.equalsIgnoreCase(GlobalLabelUtils.HOME_GENGDUO)) {
            //更多
            launchActivity(new Intent(mContext, MoreToolsNewActivity.class));
        } else if (url.equalsIgnoreCase(GlobalLabelUtils.HOME_CHENGXIN)) {
            // Each ad branch passes its own number to AdActivity.openAd to choose the page, and
            // false as the third argument.
            AdActivity.openAd(mContext, 3, false);
        } else if (url.equalsIgnoreCase(GlobalLabelUtils.HOME_DAZHONGH)) {
            AdActivity.openAd(mContext, 11, false);
        } else if (url.equalsIgnoreCase(GlobalLabelUtils.HOME_JINGPINGH)) {
            AdActivity.openAd(mContext, 12, false);
        } else if (url.equalsIgnoreCase(GlobalLabelUtils.HOME_GAODUANH)) {
            AdActivity.openAd(mContext, 13, false);
        } else if (url.equalsIgnoreCase(GlobalLabelUtils.HOME_DAZHONGD)) {
            AdActivity.openAd(mContext, 21, false);
        } else if (url.equalsIgnoreCase(GlobalLabelUtils.HOME_JINGPINGD)) {
            AdActivity.openAd(mContext, 22, false);
        } else if (url.equalsIgnoreCase(GlobalLabelUtils.HOME_GAODUAND)) {
            AdActivity.openAd(mContext, 23, false);
        } else if (url.equalsIgnoreCase(GlobalLabelUtils.HOME_XINSHOU)) {
            //新手
            launchActivity(new Intent(mContext, RookieActivity.class));
        } else if (url.equalsIgnoreCase(GlobalLabelUtils.HOME_FENXIANG)) {
            //分享
            launchActivity(new Intent(mContext, ShareAppActivity.class));
        } else if (url.equalsIgnoreCase(GlobalLabelUtils.HOME_DISANFANGDINGDAN)) {
            //第三方订单
            AdActivity.openAd(mContext, 4, false);
        } else if (url.equalsIgnoreCase(GlobalLabelUtils.HOME_LIANXIKEFU)) {//联系客服
            // Dials AppConstant.CustomPhone through CommonUtils.callPhone.
            CommonUtils.callPhone(mContext, AppConstant.CustomPhone);
        } else if (url.equalsIgnoreCase(GlobalLabelUtils.HOME_YAOYUEXIADAN)) {//邀约下单
            // When no login is recorded, the user is sent to login and the method returns, so the
            // cached user info below is read only after login.
            if (AppLifecyclesImpl.loginBean == null) {
                launchActivity(new Intent(mContext, LoginActivity.class));
                return;
            }
            // Login is checked through AppLifecyclesImpl.loginBean, but the shop flag is read from
            // the cached "USER_INFO" object; isShop 1 opens the invite page, and any other value
            // shows a confirm dialog.
            if (((LoginBean) XCache.get(mContext).getAsObject("USER_INFO")).getIsShop() == 1) {
                // 1 店铺
                launchActivity(new Intent(mContext, InvitePlaceOrderActivity.class));
            } else {
                // 0非店铺
                //商铺身份
                new XPopup.Builder(mContext)
                        .isDestroyOnDismiss(true)
                        .asConfirm("", "当前尚未开通店铺身份，立即开通店铺身份？", "取消", "确定"
                                , () -> {
                                    // Only the confirm button acts, opening the shop record status
                                    // page; the cancel listener is null, so cancel just dismisses
                                    // the dialog.
                                    launchActivity(new Intent(mContext, ShopRecordStatusActivity.class));
                                }, null, false)
                        .show();
            }
        } else if (url.equalsIgnoreCase(GlobalLabelUtils.HOME_XINWENZHONGXIN)) {
            //新闻中心
            launchActivity(new Intent(mContext, MoreNewsActivity.class));
        } else if (url.equalsIgnoreCase(GlobalLabelUtils.HOME_CHANGJIANWENTI)) {
            //常见问题
            launchActivity(new Intent(mContext, FaqActivity.class));
        } else if (url.equalsIgnoreCase(GlobalLabelUtils.HOME_BANGZHUWENZHANG)) {
            //帮助文章
            launchActivity(new Intent(mContext, ArticleSortActivity.class));
        } else if (url.equalsIgnoreCase(GlobalLabelUtils.HOME_SHENGQINGJILU)) {
            //申请记录
            if (AppLifecyclesImpl.loginBean == null) {
                // Same login gate as the invite branch: without a login, the user goes to the
                // login screen and nothing else runs.
                launchActivity(new Intent(mContext, LoginActivity.class));
                return;
            }
            // Shop accounts open the apply log; other accounts get the same offer to open shop
            // status.
            if (((LoginBean) XCache.get(mContext).getAsObject("USER_INFO")).getIsShop() == 1) {
                // 1 店铺
                launchActivity(new Intent(mContext, ApplyLogActivity.class));
            } else {
                // 0非店铺
                //商铺身份
                new XPopup.Builder(mContext)
                        .isDestroyOnDismiss(true)
                        .asConfirm("", "当前尚未开通店铺身份，立即开通店铺身份？", "取消", "确定"
                                , () -> {
                                    launchActivity(new Intent(mContext, ShopRecordStatusActivity.class));
                                }, null, false)
                        .show();
            }
        }
    }
}
