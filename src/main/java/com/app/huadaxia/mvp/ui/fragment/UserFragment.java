/*
 * A user-center screen: whenever it becomes visible and a login exists, it asks the presenter for
 * profile, order counts, shop verification status, available balance and third-party order counts.
 * Each presenter callback fills its views and keeps its payload in a field:
 * commissionerBeanBaseResponse, orderCountInfoBean, mShopRecordStatusBean, myMoney and
 * businessStatusCode. The throttled click handlers wired in setOnClick later read those fields.
 * The order-count grid has two modes selected by lookJdgl, and its cells route either to tabs of
 * OrderFragment.instance or to OrderListActivity. A Handler shows or hides the customer-service
 * card, and the app bar offset drives the header colours.
 */
package com.app.huadaxia.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.app.AppConstant;
import com.app.huadaxia.bean.OrderCountInfoBean;
import com.app.huadaxia.bean.ShopRecordStatusBean;
import com.app.huadaxia.bean.ThirdCountBean;
import com.app.huadaxia.bean.UserCenterBean;
import com.app.huadaxia.di.component.DaggerUserComponent;
import com.app.huadaxia.mvp.contract.UserContract;
import com.app.huadaxia.mvp.presenter.UserPresenter;
import com.app.huadaxia.mvp.ui.activity.LoginActivity;
import com.app.huadaxia.mvp.ui.activity.WebViewActivity;
import com.app.huadaxia.mvp.ui.activity.order.OrderListActivity;
import com.app.huadaxia.mvp.ui.activity.order.ThirdPartyOrderActivity;
import com.app.huadaxia.mvp.ui.activity.user.CashOutActivity;
import com.app.huadaxia.mvp.ui.activity.user.ChargeActivity;
import com.app.huadaxia.mvp.ui.activity.user.DealDetailActivity;
import com.app.huadaxia.mvp.ui.activity.user.EarnestMoneyActivity;
import com.app.huadaxia.mvp.ui.activity.user.ShopRecordStatusActivity;
import com.app.huadaxia.mvp.ui.activity.user.SincerityLogActivity;
import com.app.huadaxia.mvp.ui.activity.user.apply.ApplyLogActivity;
import com.app.huadaxia.mvp.ui.activity.user.setting.SettingActivity;
import com.app.huadaxia.mvp.ui.activity.user.store.MicroFlowerShopActivity;
import com.app.huadaxia.mvp.ui.activity.user.store.StoreMannageActivity;
import com.app.huadaxia.mvp.ui.activity.user.storeVerify.StoreApplyActivity;
import com.app.huadaxia.mvp.ui.activity.user.storeVerify.UploadDocumentsActivity;
import com.app.huadaxia.mvp.ui.activity.user.transfer.TransferAccountActivity;
import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.mvpframe.utils.StringUtils;
import com.solnevel.xlibs.cache.XCache;
import com.solnevel.xlibs.util.StringUtil;
import com.lxj.xpopup.XPopup;

import java.util.concurrent.TimeUnit;

public class UserFragment extends BaseFragment<UserPresenter> implements UserContract.View, AppBarLayout.OnOffsetChangedListener {


	@BindView(R.id.vSubPic)
	View vSubPic;
	@BindView(R.id.v_gl_product)
	View v_gl_product;
	@BindView(R.id.v_gl_order)
	View v_gl_order;
	@BindView(R.id.v_gl_store)
	View v_gl_store;
	@BindView(R.id.v_open_store)
	View v_open_store;

	@BindView(R.id.v_charge)
	View v_charge;
	@BindView(R.id.app_bar)
	AppBarLayout app_bar;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.toolbar_open)
	View toolbar_open;
	@BindView(R.id.toolbar_close)
	View toolbar_close;
	@BindView(R.id.bg_content)
	View bg_content;
	@BindView(R.id.bg_toolbar_open)
	View bg_toolbar_open;
	@BindView(R.id.bg_toolbar_close)
	View bg_toolbar_close;

	@BindView(R.id.tvLogin)
	View tvLogin;
	@BindView(R.id.tvUserName)
	TextView tvUserName;
	@BindView(R.id.tvSincerity)
	TextView tvSincerity;
	@BindView(R.id.ivSetting)
	View ivSetting;

	@BindView(R.id.ivUserPicBig)
	ImageView ivUserPicBig;
	@BindView(R.id.ivSettingBig)
	View ivSettingBig;
	@BindView(R.id.tvBusinessStatus)
	TextView tvBusinessStatus;
	@BindView(R.id.ivUserPicSmall)
	ImageView ivUserPicSmall;
	@BindView(R.id.tvLjrz)
	TextView tvLjrz;
	@BindView(R.id.verifyCard)
	CardView verifyCard;

	@BindView(R.id.v_tixian)
	View v_tixian;

	@BindView(R.id.v_zz)
	View v_zz;

	@BindView(R.id.v_sqjl)
	View v_sqjl;

	@BindView(R.id.tv_accountDetail)
	TextView tv_accountDetail;

	@BindView(R.id.v_money)
	View v_money;

	@BindView(R.id.tv1)
	TextView tv1;
	@BindView(R.id.tv2)
	TextView tv2;
	@BindView(R.id.tv3)
	TextView tv3;
	@BindView(R.id.tv4)
	TextView tv4;
	@BindView(R.id.tv5)
	TextView tv5;
	@BindView(R.id.tv6)
	TextView tv6;
	@BindView(R.id.tv7)
	TextView tv7;
	@BindView(R.id.tv8)
	TextView tv8;

	@BindView(R.id.tv11)
	TextView tv11;
	@BindView(R.id.tv22)
	TextView tv22;
	@BindView(R.id.tv33)
	TextView tv33;
	@BindView(R.id.tv44)
	TextView tv44;
	@BindView(R.id.tv55)
	TextView tv55;
	@BindView(R.id.tv66)
	TextView tv66;
	@BindView(R.id.tv77)
	TextView tv77;
	@BindView(R.id.tv88)
	TextView tv88;

	@BindView(R.id.v11)
	View v11;
	@BindView(R.id.v12)
	View v12;
	@BindView(R.id.v13)
	View v13;
	@BindView(R.id.v14)
	View v14;

	@BindView(R.id.v21)
	View v21;
	@BindView(R.id.v22)
	View v22;
	@BindView(R.id.v23)
	View v23;
	@BindView(R.id.v24)
	View v24;

	@BindView(R.id.vValue)
	View vValue;

	@BindView(R.id.vOrderNum)
	View vOrderNum;

	@BindView(R.id.c_customer_view)
	CardView c_customer_view;
	@BindView(R.id.ll_close)
	LinearLayout ll_close;
	@BindView(R.id.vUserInfo)
	View vUserInfo;
	@BindView(R.id.tv_customer_tips)
	TextView tv_customer_tips;
	@BindView(R.id.tv_customerName)
	TextView tv_customerName;
	@BindView(R.id.vBtn)
	SuperTextView vBtn;

	@BindView(R.id.vThirdParty1)
	View vThirdParty1;
	@BindView(R.id.vThirdParty3)
	View vThirdParty3;
	@BindView(R.id.vThirdParty6)
	View vThirdParty6;

	@BindView(R.id.vLookThirdPartyAllOrder)
	TextView vLookThirdPartyAllOrder;
	@BindView(R.id.vLookAllOrder)
	View vLookAllOrder;
	@BindView(R.id.vLookStore)
	View vLookStore;
	@BindView(R.id.vShopLevel)
	View vShopLevel;
	@BindView(R.id.tvShopLevel)
	TextView tvShopLevel;
	@BindView(R.id.vInvitation)
	View vInvitation;

	@BindView(R.id.tvThirdParty1)
	TextView tvThirdParty1;
	@BindView(R.id.tvThirdParty3)
	TextView tvThirdParty3;
	@BindView(R.id.tvThirdParty6)
	TextView tvThirdParty6;

	@BindView(R.id.tvShopApply)
	TextView tvShopApply;
	@BindView(R.id.tvCxjh)
	TextView tvCxjh;
	@BindView(R.id.tvShopVerify)
	TextView tvShopVerify;
	@BindView(R.id.tvJdgl)
	TextView tvJdgl;
	@BindView(R.id.tvXdgl)
	TextView tvXdgl;
	@BindView(R.id.vInd1)
	View vInd1;
	@BindView(R.id.vInd2)
	View vInd2;
	@BindView(R.id.vJdgl)
	View vJdgl;
	@BindView(R.id.vXdgl)
	View vXdgl;



	String businessStatusCode = "0";





	/**
	 * Creates the fragment with no arguments Bundle; everything it shows is fetched after it
	 * becomes visible.
	 */
	public static UserFragment newInstance() {
		UserFragment fragment = new UserFragment();
		return fragment;
	}

	@Override
	public void setupFragmentComponent(@NonNull AppComponent appComponent) {
		// Injection fills mPresenter with this fragment as its view; until it has run, mPresenter
		// is null, which is why getUserPageData and onResume test it.
		DaggerUserComponent.builder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.inject(this);
	}

	/**
	 * Holds the last user-center response that carried a manager mobile number; the Handler's
	 * message 1 and the vBtn call button both read the manager fields from it.
	 */
	private BaseResponse<UserCenterBean> commissionerBeanBaseResponse;
	@Override
	public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_user, container, false);
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		// setOnClick subscribes each click stream once here; running it a second time would add
		// another subscription to every view.
		app_bar.addOnOffsetChangedListener(this);
		setOnClick();
	}



	private void getUserPageData(){
		// With no presenter or no login bean, nothing is requested, so a logged-out user sees only
		// what the layout shows by default.
		if(mPresenter == null || AppLifecyclesImpl.loginBean == null)return;
		// The five requests are independent; each answer arrives through its own callback, and
		// this code does not fix the order in which they come back.
		mPresenter.getUserInfoData();
		mPresenter.getMyOrderCountInfo();
		mPresenter.getShopRecordStatus();
        mPresenter.getAvailableBalance();

		mPresenter.getThirdCount();
	}

	/**
	 * 用户中心信息回调
	 * @param commissionerBeanBaseResponse
	 */
	@Override
	public void setUserCenterData(BaseResponse<UserCenterBean> commissionerBeanBaseResponse) {
		// Only a successful response is handled. When the manager phone is present, the response
		// is stored and message 1 shows the customer card; otherwise message 2 hides the card, the
		// stored field keeps its previous value, and the method stops if there is no data at all.
		if(commissionerBeanBaseResponse.isSuccess()){
            if(commissionerBeanBaseResponse!= null && commissionerBeanBaseResponse.getData()!=null
                    && commissionerBeanBaseResponse.getData().getManagerUserMobileNumber()!=null){
                this.commissionerBeanBaseResponse = commissionerBeanBaseResponse;
                handler.sendEmptyMessage(1);
            }else {
                handler.sendEmptyMessage(2);
                if(commissionerBeanBaseResponse.getData()==null)return;
            }

            // The account code and shop flag are copied into the shared login bean, which is then
            // written back to XCache under "USER_INFO", so later reads of that cache see the
            // updated values.
            AppLifecyclesImpl.loginBean.setAccountCode(commissionerBeanBaseResponse.getData().getAccountCode());
            AppLifecyclesImpl.loginBean.setIsShop(commissionerBeanBaseResponse.getData().getIsShop());
            XCache.get(mContext).put("USER_INFO",AppLifecyclesImpl.loginBean);
            // This switches the header from the login prompt to the user's name and info block.
            vUserInfo.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
            tvUserName.setVisibility(View.VISIBLE);
            AppLifecyclesImpl.userCenterBean = commissionerBeanBaseResponse.getData();
            tvUserName.setText(commissionerBeanBaseResponse.getData().getUsername());
            tvSincerity.setText("诚信值"+commissionerBeanBaseResponse.getData().getSincerity());
            // The shop flag is passed on so that a non-shop account hides the order-taking status
            // row instead of showing a status.
            setBusinessStatusTxt(commissionerBeanBaseResponse.getData().getBusinessStatus(),commissionerBeanBaseResponse.getData().getIsShop());
			vShopLevel.setVisibility(View.VISIBLE);
            String shopLevelTxt = "";
            // The level label is built only for a shop. A shopType of 1 or 3 adds a flower part
            // and 2 or 3 adds a cake part, with levels 1, 2 and 3 mapping to 大众, 精品 and 高端. For
            // example, shopType 3 with flowerLevel 2 and cakeLevel 1 gives "精品鲜花店+大众蛋糕店". A level
            // outside 1..3 leaves only the suffix.
            if (commissionerBeanBaseResponse.getData().getIsShop() == 1){
            	if (commissionerBeanBaseResponse.getData().getShopType() == 1 || commissionerBeanBaseResponse.getData().getShopType() == 3){
            		int flowerLevel = commissionerBeanBaseResponse.getData().getFlowerLevel();
            		switch (flowerLevel){
						case 1:
				            shopLevelTxt = "大众";
							break;
						case 2:
				            shopLevelTxt = "精品";
							break;
						case 3:
				            shopLevelTxt = "高端";
							break;
					}
            		shopLevelTxt += "鲜花店";
				}
				if (commissionerBeanBaseResponse.getData().getShopType() == 2 || commissionerBeanBaseResponse.getData().getShopType() == 3){
					// The "+" separator is added only when a flower part was already written, so a
					// cake-only shop gets no leading plus.
					if (StringUtil.isNotEmpty(shopLevelTxt)){
						shopLevelTxt +="+";
					}
					int cakeLevel = commissionerBeanBaseResponse.getData().getCakeLevel();
					switch (cakeLevel){
						case 1:
							shopLevelTxt += "大众";
							break;
						case 2:
							shopLevelTxt += "精品";
							break;
						case 3:
							shopLevelTxt += "高端";
							break;
					}
					shopLevelTxt += "蛋糕店";

				}

			}else {
				vShopLevel.setVisibility(View.GONE);
			}
			// For a non-shop the row is hidden and its text is empty. A shop whose type is not 1,
			// 2 or 3 shows the row with empty text.
			tvShopLevel.setText(shopLevelTxt);
            // The same checked avatar URL is loaded twice, once into the large header image and
            // once into the small collapsed-toolbar image. Both are circle-cropped, and one
            // failure image serves as placeholder, error and fallback.
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
                    .loadImage(mContext, ImageConfigImpl.builder()
                            .url(StringUtils.checkImageUrl(commissionerBeanBaseResponse.getData().getHeadImgUrl()))
							.fallback(R.mipmap.ic_placeholder_fail_2)
							.isCircle(true)
							.placeholder(R.mipmap.ic_placeholder_fail_2)
							.errorPic(R.mipmap.ic_placeholder_fail_2)
                            .imageView(ivUserPicBig).build());
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
                    .loadImage(mContext, ImageConfigImpl.builder()
                            .url(StringUtils.checkImageUrl(commissionerBeanBaseResponse.getData().getHeadImgUrl()))
							.placeholder(R.mipmap.ic_placeholder_fail_2)
							.errorPic(R.mipmap.ic_placeholder_fail_2)
							.fallback(R.mipmap.ic_placeholder_fail_2)
							.isCircle(true)
                            .imageView(ivUserPicSmall).build());
		}

	}
	/***
	 * 可用余额
	 */
	private String myMoney = "0";
    /**
     * The balance is kept as the raw string from the server and is later passed as the "str" extra
     * to the cash-out and charge screens; it stays "0" until a request succeeds.
     */
    @Override
    public void cbDataAvailableBalance(BaseResponse<String> response) {
		if(response.isSuccess()){
			myMoney = response.getData();
            tv_accountDetail.setText("可用余额:￥" + myMoney + " 账户明细  ");
		}
    }

	@Override
	public void thirdCountResult(BaseResponse<ThirdCountBean> response) {
		// Concatenating with an empty string turns each count into text, so setText receives a
		// CharSequence whatever type the getters return.
		if(response.isSuccess()){
			ThirdCountBean data = response.getData();
			tvThirdParty1.setText(""+data.getAllWaitPublish());
			tvThirdParty3.setText(""+data.getAllTrading());
			tvThirdParty6.setText(""+data.getIsFinish());
		}
	}
	/**
	 * This overload treats the account as a shop; it is used only after the server accepts a new
	 * order-taking status.
	 */
	private void setBusinessStatusTxt(String status) {
		setBusinessStatusTxt(status,1);
    }
    // 商家状态 ( 暂不接单：0，少量接单：1，大量接单：2)
	private void setBusinessStatusTxt(String status,Integer isShop) {
    	// A non-shop or a null status hides the row and leaves businessStatusCode unchanged.
    	if(isShop!=1 || status==null){
			vOrderNum.setVisibility(View.GONE);
			return;
		}

    	vOrderNum.setVisibility(View.VISIBLE);
		String msg = "";
		// The code is stored before the switch checks it, so an unrecognised value is kept even
		// though the row is then hidden with empty text. The stored value is later parsed as the
		// preselected index of the status popup; for example, "1" preselects 少量接单.
		businessStatusCode = status;
		switch (status){
			case "0":
				msg = "暂不接单";
				break;
			case "1":
				msg = "少量接单";
				break;
			case "2":
				msg = "大量接单";
				break;
			default:
				vOrderNum.setVisibility(View.GONE);
		}
		tvBusinessStatus.setText(msg);
	}

	private OrderCountInfoBean orderCountInfoBean;
	@Override
	public void setMyOrderCountInfo(BaseResponse<OrderCountInfoBean> response) {
		// New counts are redrawn in whichever grid mode is current, so a refresh does not flip the
		// user back to the other tab.
		if(response.isSuccess()){
			orderCountInfoBean = response.getData();
			lookOrderData(lookJdgl);
		}
	}



	private ShopRecordStatusBean mShopRecordStatusBean;
    @Override
    public void setShopRecordStatus(BaseResponse<ShopRecordStatusBean> response) {
		// The verification card and the document-upload entry are hidden first and then re-shown
		// per case, so a status that improves between refreshes clears them.
		if(response.isSuccess()){
			ShopRecordStatusBean shopIdentifyInfo  = response.getData();
			verifyCard.setVisibility(View.GONE);
			vSubPic.setVisibility(View.GONE);
			boolean isApply = true;
			// For an audited shop, bondStatus 0, 2 and 1 each show the card with its own button
			// text; any other bond value leaves the card hidden unless the document check below
			// shows it.
			if(shopIdentifyInfo.getIsAudit()==2){// 认证
				if(shopIdentifyInfo.getBondStatus() == 0){
					verifyCard.setVisibility(View.VISIBLE);
					tvLjrz.setText("未缴纳");
				}
				if(shopIdentifyInfo.getBondStatus() == 2){
					verifyCard.setVisibility(View.VISIBLE);
					tvLjrz.setText("修改资料");
				}
				if(shopIdentifyInfo.getBondStatus() == 1){
					verifyCard.setVisibility(View.VISIBLE);
					tvLjrz.setText("追加保证金");
				}

				// The missing-documents check runs only when both flags are non-null; if either is
				// null it is skipped and the verify step counts as done. Cake shops, type 2 or 3,
				// also need the cake authorisation flag.
				if(shopIdentifyInfo.getIsCertification() != null
						&& shopIdentifyInfo.getIsFindUserBusinessLicense() != null){
					if(shopIdentifyInfo.getIsCertification() == 0
							|| shopIdentifyInfo.getIsFindUserBusinessLicense() == 0
							|| ((shopIdentifyInfo.getShopType()==2 || shopIdentifyInfo.getShopType()==3) && shopIdentifyInfo.getIsFindCakeAuth() == 0)
					){
						verifyCard.setVisibility(View.VISIBLE);
						vSubPic.setVisibility(View.VISIBLE);
						isApply = false;
					}
				}




			}else{
				verifyCard.setVisibility(View.VISIBLE);
				tvLjrz.setText("立即认证");
				isApply =false;
			}

			// Kept for the cash-out and deposit click handlers, which branch on isAudit and
			// re-request this status when it is missing.
			mShopRecordStatusBean = response.getData();
			// Each of the three step labels turns red (#E84A56) when its step is complete and grey
			// otherwise: verification when isApply holds, application when audited, and the
			// deposit step when bondStatus is 2.
			tvShopVerify.setTextColor(isApply?Color.parseColor("#E84A56"):Color.parseColor("#999999"));
			tvShopApply.setTextColor(response.getData().getIsAudit()==2?Color.parseColor("#E84A56"):Color.parseColor("#999999"));
			tvCxjh.setTextColor(response.getData().getBondStatus()==2?Color.parseColor("#E84A56"):Color.parseColor("#999999"));

		}
    }

	@Override
	public void cbOrderNumStatus(BaseResponse baseResponse,String status) {
		// The status argument is the option the user picked; the label changes only when the
		// server reports success.
		if(baseResponse.isSuccess()){
			setBusinessStatusTxt(status);
		}
	}

	public void setOnClick(){
		// Every click stream keeps only the first click in each one-second window, so a double tap
		// does not open a screen twice.
		RxView.clicks(ll_close)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> handler.sendEmptyMessage(2));

		RxView.clicks(vBtn)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> {
					// The number dialled is the manager's number from the stored user-center
					// response, the same response that made the customer card visible.
					if(commissionerBeanBaseResponse.getData().getManagerUserMobileNumber()!=null){
						CommonUtils.callPhone(mContext,commissionerBeanBaseResponse.getData().getManagerUserMobileNumber());
					}else {
						showMessage("收货人电话为空");
					}
				});

		RxView.clicks(vInvitation)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj ->{
					// The promotion page opens only when the helper accepts the URL; otherwise the
					// click does nothing here.
					if(CommonUtils.webViewUrlIsHaveToken(mContext,AppConstant.ExtensionUrl)){
						WebViewActivity.openPages(mContext,AppConstant.ExtensionUrl,"推广红包");
					}
				});
		RxView.clicks(vSubPic)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj ->launchActivity(new Intent(mContext,UploadDocumentsActivity.class)));

		// Both URIs are built only for the two debug log lines below; nothing else in the class
		// reads them.
		Uri drawablrUrl=Uri.parse("android.resource://"+mContext.getPackageName()+"/2131624046");
		Uri drawablrUrl1= Uri.parse("res:///2131624046");
		LogUtils.debugInfo("ResSource",drawablrUrl.toString());
		LogUtils.debugInfo("ResSource",drawablrUrl1.toString());

		// The first argument is the opposite of the mode, so in taking mode (lookJdgl true) cells
		// route to OrderFragment group 0. For example, a click on v11 in taking mode calls
		// lookMoreData(false, 1, "接单管理:待接单"), which switches to tab (0,0). In taking mode v12, v13
		// and v14 all pass index 2.
		RxView.clicks(v11)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> lookMoreData(!lookJdgl,1,(lookJdgl?"接单":"下单")+"管理:"+tv11.getText()));
		RxView.clicks(v12)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> lookMoreData(!lookJdgl,2,(lookJdgl?"接单":"下单")+"管理:"+tv22.getText()));
		RxView.clicks(v13)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> lookMoreData(!lookJdgl,lookJdgl?2:3,(lookJdgl?"接单":"下单")+"管理:"+tv33.getText()));
		RxView.clicks(v14)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> lookMoreData(!lookJdgl,lookJdgl?2:4,(lookJdgl?"接单":"下单")+"管理:"+tv44.getText()));

		// In taking mode, v21 passes 3 and goes to tab (0,2), while v22, v23 and v24 pass 6, 4 and
		// 5 and open OrderListActivity. In placing mode, v21 passes 5 and goes to tab (1,4), while
		// v22, v23 and v24 pass 8, 6 and 7 and open the activity.
		RxView.clicks(v21)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> lookMoreData(!lookJdgl,lookJdgl?3:5,(lookJdgl?"接单":"下单")+"管理:"+tv55.getText()));
		RxView.clicks(v22)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> lookMoreData(!lookJdgl,lookJdgl?6:8,(lookJdgl?"接单":"下单")+"管理:"+tv66.getText()));
		RxView.clicks(v23)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> lookMoreData(!lookJdgl,lookJdgl?4:6,(lookJdgl?"接单":"下单")+"管理:"+tv77.getText()));
		RxView.clicks(v24)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> lookMoreData(!lookJdgl,lookJdgl?5:7,(lookJdgl?"接单":"下单")+"管理:"+tv88.getText()));

		RxView.clicks(tvLogin)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> launchActivity(new Intent(requireContext(), LoginActivity.class)));

		RxView.clicks(tvSincerity)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> launchActivity(new Intent(requireContext(), SincerityLogActivity.class)));

		RxView.clicks(tv_accountDetail)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> launchActivity(new Intent(requireContext(), DealDetailActivity.class)));
		RxView.clicks(v_sqjl)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> launchActivity(new Intent(requireContext(), ApplyLogActivity.class)));

		RxView.clicks(v_zz)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> launchActivity(new Intent(requireContext(), TransferAccountActivity.class)));

		RxView.clicks(v_tixian)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> {
					// If the shop status has not loaded, the user gets a message and a fresh
					// request, and must tap again. An audited shop goes to cash-out with the
					// current balance; any other shop is sent to the store application screen.
					if(mShopRecordStatusBean ==null){
						showMessage("数据异常稍后再试");
						mPresenter.getShopRecordStatus();
						return;
					}
					if (mShopRecordStatusBean.getIsAudit() == 2) {
						Intent intent = new Intent(requireContext(), CashOutActivity.class);
						intent.putExtra("str", myMoney);
						launchActivity(intent);
					} else {
						Intent intent = new Intent(mContext, StoreApplyActivity.class);
						intent.putExtra("bool", true);
						intent.putExtra("type", "0");
						launchActivity(intent);
					}
				});
		RxView.clicks(v_money)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> {
					// The deposit page uses the same gate: shop status must be loaded and the shop
					// audited, otherwise the handler re-requests or redirects to the store
					// application screen.
					if(mShopRecordStatusBean ==null){
						showMessage("数据异常稍后再试");
						mPresenter.getShopRecordStatus();
						return;
					}
					if (mShopRecordStatusBean.getIsAudit() == 2) {

						launchActivity(new Intent(mContext, EarnestMoneyActivity.class));
					} else {
						Intent intent = new Intent(mContext, StoreApplyActivity.class);
						intent.putExtra("bool", true);
						intent.putExtra("type", "0");
						launchActivity(intent);
					}

				});
		RxView.clicks(ivSetting)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> launchActivity(new Intent(requireContext(), SettingActivity.class)));

		RxView.clicks(ivSettingBig)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> launchActivity(new Intent(requireContext(), SettingActivity.class)));

		// The charge screen receives the balance string as last loaded, which is "0" if no balance
		// response has succeeded yet.
		RxView.clicks(v_charge)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> {
					Intent intent = new Intent(requireContext(), ChargeActivity.class);
					intent.putExtra("str", myMoney);
					launchActivity(intent);
				});

		RxView.clicks(tvLjrz)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> launchActivity(new Intent(requireContext(), ShopRecordStatusActivity.class)));

		// These three entries only show a snackbar with their own label.
		RxView.clicks(v_gl_product)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> {
					showMessage("商品管理");
				});
		RxView.clicks(v_gl_store)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> {
					launchActivity(new Intent(requireContext(), StoreMannageActivity.class));
				});
		RxView.clicks(v_gl_order)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> {
					showMessage("订单管理");
				});
		RxView.clicks(v_open_store)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> {
					showMessage("店铺开启");
				});
		RxView.clicks(vLookThirdPartyAllOrder)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> {
					launchActivity(new Intent(mContext, ThirdPartyOrderActivity.class));
				});
		RxView.clicks(vLookAllOrder)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> {
					// This goes through the static OrderFragment.instance to group 0, tab 0, the
					// same target as the first grid cell in taking mode.
					OrderFragment.instance.outsideSwitchOrderList(0,0);
				});
		RxView.clicks(vLookStore)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> {
					launchActivity(new Intent(mContext, MicroFlowerShopActivity.class));
				});
		// Both tabs redraw through lookOrderData, which refetches the page instead of switching
		// when no counts have arrived.
		RxView.clicks(vJdgl)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> {
					lookOrderData(true);
				});
		RxView.clicks(vXdgl)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> {
					lookOrderData(false);
				});
		RxView.clicks(vValue)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> {
					showMessage("信用值");
				});

		RxView.clicks(vOrderNum)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj -> {
					// The three options sit at positions 0 to 2, matching status codes "0" to "2",
					// and the current businessStatusCode is preselected. The chosen position is
					// sent as a string, and the label updates later through cbOrderNumStatus.
					new XPopup.Builder(getContext())
							.isDestroyOnDismiss(true)
							.asBottomList("", new String[]{
									"暂不接单",
									"少量接单",
									"大量接单",
							}, null,Integer.parseInt(businessStatusCode),(position, text) ->{
								mPresenter.updateOrderNumStatus(String.valueOf(position));
							})
							.show();
				});
		// The three third-party cells pass 1, 2 and 3 to lookThirdOrder, which turns them into
		// selectType 1, 3 and 4.
		RxView.clicks(vThirdParty1)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj ->{
					lookThirdOrder(1);
				});
		RxView.clicks(vThirdParty3)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj ->{
					lookThirdOrder(2);
				});
		RxView.clicks(vThirdParty6)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(obj ->{
					lookThirdOrder(3);
				});
	}
	/**
	 * Index 2 maps to selectType 3 and index 3 to selectType 4; any other value, including 1, maps
	 * to selectType 1.
	 */
	private void lookThirdOrder(int index){
		Intent intent = new Intent(mContext, ThirdPartyOrderActivity.class);
		switch (index){
			case 2:
				intent.putExtra("selectType",3);
				break;
			case 3:
				intent.putExtra("selectType",4);
				break;
			default:
				intent.putExtra("selectType",1);
				break;
		}

		launchActivity(intent);
	}
	/**
	 * true selects the order-taking view (接单管理) and false the order-placing view (下单管理). The grid
	 * click handlers and the redraw after new counts both read it.
	 */
	private boolean lookJdgl = true;
	private void lookOrderData(boolean b){
		// Without counts, the whole page is re-requested and the mode flag is left unchanged, so
		// the tab highlight stays where it was.
		if(orderCountInfoBean ==null){
			getUserPageData();
			showMessage("数据获取失败,稍后再试");
			return;
		}
		lookJdgl = b;
		// The active tab label gets 15sp and the darker colour, the other 13sp; the indicators
		// switch with INVISIBLE rather than GONE, so the layout does not shift.
		if(b){
			vInd1.setVisibility(View.VISIBLE);
			vInd2.setVisibility(View.INVISIBLE);
			tvJdgl.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
			tvXdgl.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
			tvXdgl.setTextColor(getResources().getColor(R.color.c565656));
			tvJdgl.setTextColor(getResources().getColor(R.color.c1A1A1A));
			// tv1 to tv8 hold the counts and tv11 to tv55 the labels that differ by mode; the last
			// three labels are shared and set after the branch.
			tv1.setText(orderCountInfoBean.getShopWaitDeal());
			tv11.setText("待接单");
			tv2.setText(orderCountInfoBean.getWaitDelivery());
			tv22.setText("待配送");
			tv3.setText(orderCountInfoBean.getDelivery());
			tv33.setText("配送中");
			tv4.setText(orderCountInfoBean.getWaitConfirm());
			tv44.setText("待确认");
			tv5.setText(orderCountInfoBean.getShopAfterSale());
			tv55.setText("售后");
			tv6.setText(orderCountInfoBean.getShopFinish());
			tv7.setText(orderCountInfoBean.getShopTodayCount());
			tv8.setText(orderCountInfoBean.getShopTomorrowCount());
		}else {
			vInd1.setVisibility(View.INVISIBLE);
			vInd2.setVisibility(View.VISIBLE);
			tvJdgl.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
			tvXdgl.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
			tvJdgl.setTextColor(getResources().getColor(R.color.c565656));
			tvXdgl.setTextColor(getResources().getColor(R.color.c1A1A1A));
			tv1.setText(orderCountInfoBean.getWaitPublish());
			tv11.setText("待发布");
			tv2.setText(orderCountInfoBean.getWaitDeal());
			tv22.setText("待处理");
			tv3.setText(orderCountInfoBean.getTrading());
			tv33.setText("交易中");
			tv4.setText(orderCountInfoBean.getAfterSale());
			tv44.setText("退款/售后");
			tv5.setText(orderCountInfoBean.getWaitEvaluation());
			tv55.setText("待评价");
			tv6.setText(orderCountInfoBean.getFinish());
			tv7.setText(orderCountInfoBean.getTodayCount());
			tv8.setText(orderCountInfoBean.getTomorrowCount());
		}
		tv66.setText("已完成");
		tv77.setText("今日订单");
		tv88.setText("明日订单");
	}

	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
		// The offset is zero when the bar is fully expanded and negative while it collapses, so
		// its absolute value is the distance scrolled.
		int offset = Math.abs(i);
		int scrollRange = appBarLayout.getTotalScrollRange();

		// Up to half the scroll range the open toolbar is shown; beyond that the closed toolbar is
		// shown, and its red background fades from opaque at the halfway point to transparent when
		// fully collapsed. For a range of 400 and an offset of 300, the value is (400-300)/(400/2)
		// = 0.5, giving alpha 127.
		if (offset <= scrollRange * 0.5){
			//向下滚动距离小于总滚动距离一半，显示打开状态
			toolbar_open.setVisibility(View.VISIBLE);
			toolbar_close.setVisibility(View.GONE);
			Float offsetFloat = Float.valueOf(offset);
			final Float alpha = offsetFloat / (scrollRange /2);
		} else{
			toolbar_open.setVisibility(View.GONE);
			toolbar_close.setVisibility(View.VISIBLE);
			Float offsetFloat = Float.valueOf(scrollRange - offset);
			final Float alpha = offsetFloat / (scrollRange /2);
			bg_toolbar_close.setBackgroundColor(Color.argb((int)(alpha*255), 0xE8, 0x4A, 0x56));
		}
		offset = Math.abs(i);
		scrollRange = appBarLayout.getTotalScrollRange();
		Float offsetFloat = Float.valueOf(offset);
		// The content background's red alpha grows linearly with the scroll: an offset of 300 out
		// of 400 gives 0.75, so alpha 191. With a scroll range of 0, the float division 0/0 is
		// NaN, which the int cast turns into 0, so the background is transparent.
		final Float alpha = offsetFloat / scrollRange;
		bg_content.setBackgroundColor(Color.argb((int)(alpha*255), 0xE8, 0x4A, 0x56));
	}
	/**
	 * When the fragment is shown again after being hidden, the page data is fetched again.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if(!hidden){
			getUserPageData();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume refreshes only a visible, injected fragment, so a hidden one waits for
		// onHiddenChanged instead.
		if(isVisible() && mPresenter!= null){
			getUserPageData();
		}
	}

	@Override
	public void setData(@Nullable Object data) {

	}



	/**
	 * The loading indicator is attached to the host activity, which is cast to BaseActivity.
	 */
	@Override
	public void showLoading() {
		CommonUtils.showAppLoading((BaseActivity) getActivity());
	}

	@Override
	public void hideLoading() {
		CommonUtils.hideAppLoading();
	}

	/**
	 * Every user message in this screen goes through here and appears as a snackbar.
	 */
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
	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs the fragment.
	 * Message 1 shows the customer card filled with the manager name from the stored response;
	 * message 2 hides it.
	 */
	final Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==1){
				c_customer_view.setVisibility(View.VISIBLE);
				tv_customerName.setText("您的客服-"+commissionerBeanBaseResponse.getData().getManagerUserName());
				tv_customer_tips.setText("Hi~我是您的专属客服-"+commissionerBeanBaseResponse.getData().getManagerUserName()+"，解决您的疑问，有需要时，1对1帮您走绿色通道");
			}else if(msg.what==2){
				c_customer_view.setVisibility(View.GONE);
			}
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * When b is false, indices 1 to 3 select OrderFragment group 0, tabs 0 to 2; when b is true,
	 * indices 1 to 5 select group 1, tabs 0 to 4. Any other combination opens OrderListActivity.
	 * For example, v22 in taking mode gives b false and index 6, which opens the list with title
	 * "接单管理:已完成", type 0, listType 6 and no search bar.
	 */
	private void lookMoreData(boolean b,int index,String title){

		if(!b && index==1){
			OrderFragment.instance.outsideSwitchOrderList(0,0);
		}else if(!b && index==2){
			OrderFragment.instance.outsideSwitchOrderList(0,1);
		}else if(!b && index==3){
			OrderFragment.instance.outsideSwitchOrderList(0,2);
		}else if(b && index==1){
			OrderFragment.instance.outsideSwitchOrderList(1,0);
		}else if(b && index==2){
			OrderFragment.instance.outsideSwitchOrderList(1,1);
		}else if(b && index==3){
			OrderFragment.instance.outsideSwitchOrderList(1,2);
		}else if(b && index==4){
			OrderFragment.instance.outsideSwitchOrderList(1,3);
		}else if(b && index==5){
			OrderFragment.instance.outsideSwitchOrderList(1,4);
		}else {
			Intent intent = new Intent(requireContext(), OrderListActivity.class);
			intent.putExtra("str",title);
			intent.putExtra("type",b?1:0);
			intent.putExtra("listType",index);
			intent.putExtra("showSearch",false);
			launchActivity(intent);
		}
	}

}
