/*
 * Hosts five tab fragments behind a bottom tab bar and shows one at a time by hiding the others,
 * sending logged-out users to the login screen when they pick any tab after the first. On startup
 * it starts push and voice, checks permissions and runs an update check. A login-success broadcast
 * makes it load area and shop data again. Presenter callbacks cache province data and may prompt
 * the user to verify a store. Launch or new intents that carry an order code or a data URI are
 * turned into navigation by startGoIntent, and lastCode keeps the same order code from being
 * handled twice in a row. Fragments are added once under tags "mHome0Fragment" to "mHome4Fragment"
 * so they can be found again after the activity is recreated.
 */
package com.app.huadaxia.mvp.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.app.huadaxia.R;
import com.app.huadaxia.bean.ShopRecordStatusBean;
import com.app.huadaxia.bean.TabEntity;
import com.app.huadaxia.bean.VersionBean;
import com.app.huadaxia.bean.cityPicker.ProvinceBean;
import com.app.huadaxia.common.Init;
import com.app.huadaxia.di.component.DaggerMainComponent;
import com.app.huadaxia.mvp.contract.MainContract;
import com.app.huadaxia.mvp.presenter.MainPresenter;
import com.app.huadaxia.mvp.ui.activity.order.OrderDetailActivity;
import com.app.huadaxia.mvp.ui.activity.order.OrderReceivedDetailActivity;
import com.app.huadaxia.mvp.ui.activity.user.DealDetailActivity;
import com.app.huadaxia.mvp.ui.activity.user.storeVerify.StoreApplyActivity;
import com.app.huadaxia.mvp.ui.fragment.AcceptOrderFragment;
import com.app.huadaxia.mvp.ui.fragment.HomeFragment;
import com.app.huadaxia.mvp.ui.fragment.MessageFragment;
import com.app.huadaxia.mvp.ui.fragment.OrderFragment;
import com.app.huadaxia.mvp.ui.fragment.UserFragment;
import com.app.huadaxia.radiobroadcast.IListener;
import com.app.huadaxia.radiobroadcast.ListenerManager;
import com.app.huadaxia.updateApp.CustomUpdateParser;
import com.app.huadaxia.wxutils.GlobalConfig;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;
import com.solnevel.mvpframe.app.AreaData;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.mvpframe.utils.Logger;
import com.solnevel.mvpframe.utils.XStatusBar;
import com.solnevel.xlibs.cache.XCache;
import com.solnevel.xlibs.util.StringUtil;
import com.lxj.xpopup.XPopup;
import com.tencent.android.tpush.XGPushManager;
import com.xuexiang.xupdate.XUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View, IListener {

	/**
	 * Set in initData and used by startGoIntent and the login receiver, so it points at the
	 * instance that ran initData most recently.
	 */
	public static MainActivity instance;

	@BindView(R.id.tab_layout)
	CommonTabLayout tabLayout;
	@BindView(R.id.vPlaceHolder)
	LinearLayout vPlaceHolder;

	/**
	 * The three arrays are read with the same index in initTab, so they must keep equal length and
	 * match the fragment order built in initFrag.
	 */
	private String[] mTitles = {"首页", "接单", "订单", "消息", "我的"};
	private int[] mIconSelectIds = {
			R.mipmap.ic_tab_home_2, R.mipmap.ic_tab_accept_2, R.mipmap.ic_tab_order_2,
			R.mipmap.ic_tab_msg_2, R.mipmap.ic_tab_user_2};
	private int[] mIconUnSelectIds = {
			R.mipmap.ic_tab_home_1, R.mipmap.ic_tab_accept_1, R.mipmap.ic_tab_order_1,
			R.mipmap.ic_tab_msg_1, R.mipmap.ic_tab_user_1};

	private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

	/**
	 * A position in this list is a tab position; switchTo indexes it directly and casts entries 1
	 * and 2 to AcceptOrderFragment and OrderFragment.
	 */
	private List<Fragment> mFragments = new ArrayList<>();

	@Override
	protected void onResume() {
		super.onResume();
	}

	private Fragment mHome0Fragment;
	private Fragment mHome1Fragment;
	private Fragment mHome2Fragment;
	private Fragment mHome3Fragment;
	private Fragment mHome4Fragment;

	// 上一次跳订单号
	private String lastCode = "";

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		DaggerMainComponent.builder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.inject(this);
	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		// Paired with the unregister call in onDestroy, so notifyAllActivity reaches this activity
		// only while it exists.
		ListenerManager.getInstance().registerListtener(this);
		ImmersionBar.with(this)
				.statusBarColor(R.color.colorPrimary)
				.init();
		return R.layout.activity_main;
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		GlobalConfig.setAppContext(this);
		// Must be set before startGoIntent can run, because its default case calls
		// instance.switchTo(3).
		instance = this;
		Init.initPush();
		Init.startVoice(this);

		// 登录成功 监听
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.app.huadaxia.BROADCAST_LOGIN_SUCCESS");
		// Unregistered in onDestroy, which keeps register and unregister paired for each instance.
		registerReceiver(BROADCAST_RECEIVER, filter);

		vPlaceHolder.setMinimumHeight(XStatusBar.getStatusBarHeight(this) - 5);
		// The "int" extra picks the starting tab and defaults to 0; initFragment overwrites it
		// with the saved tab when the activity is recreated.
		currentTabPosition = getIntent().getIntExtra("int", 0);

		initFragment(savedInstanceState);

		// 检查权限
		Init.checkPermission(this);
		// Finishes the other activities the AppManager tracks, passing this class as the one to
		// keep.
		AppManager.getAppManager().killAll(MainActivity.class);

		checkVersion();
		// 检查登录用户信息
		if (AppLifecyclesImpl.loginBean == null) {
			// With no login bean the login screen opens; otherwise the shop info is requested from
			// the presenter.
			launchActivity(new Intent(mContext, LoginActivity.class));
		} else if (mPresenter != null) {
			mPresenter.getShopMyInfo();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		Timber.tag("zdy");
		Intent intent = getIntent();
		Uri uri = intent.getData();
		// 通过链接启动时打印链接
		if (uri != null) {
			System.out.println(getIntent().getData().toString());
		}
		// Read from the activity's own intent, which startGoIntent clears after handling, so
		// returning to the foreground does not repeat the jump.
		String orderCode = getIntent().getStringExtra("orderCode");

		//lastCode未清空情况下，不进行跳转
		if ((StringUtil.isNotEmpty(orderCode) && !lastCode.equals(orderCode)) || uri != null) {
			// Runs for a non-empty order code that differs from lastCode, or for any data URI; for
			// example, push code "A" arriving twice in a row is handled only the first time.
			startGoIntent(intent, uri);
		}

	}

	/**
	 * The target comes from the URI query parameters "code" and "messageType" when a URI is
	 * present, otherwise from the "orderCode" and "messageType" extras. The type defaults to 3,
	 * which falls into the default case and opens tab 3. An exception, such as a non-numeric
	 * messageType, is logged and swallowed, and lastCode then stays unchanged.
	 */
	private void startGoIntent(Intent intent, Uri uri) {
		try {

			LogUtils.d(getIntent());
			String orderCode = "";
			int msgTipType = 3;
			if (uri != null) {
				orderCode = uri.getQueryParameter("code");
				String msgTipType_ = uri.getQueryParameter("messageType");
				//如果有值则解析
				if (StringUtil.isNotEmpty(msgTipType_)) {
					msgTipType = Integer.parseInt(msgTipType_);
				}
			} else {
				orderCode = intent.getStringExtra("orderCode");
				msgTipType = intent.getIntExtra("messageType", 3);
			}

			// Removing the extras and data means a later onStart on the same intent finds nothing
			// to act on.
			intent.removeExtra("orderCode");
			intent.removeExtra("messageType");
			intent.setData(null);

			switch (msgTipType) {
				// Type -1 navigates nowhere but still records lastCode.
				case -1:
					break;
				case 1:
					// The value "list" opens the order list through OrderFragment after a 500 ms
					// delay; any other code is treated as an order to look up.
					if ("list".equals(orderCode)) {//普通跳转
						new Handler().postDelayed(() -> {
							OrderFragment.instance.outsideSwitchOrderList(0, 1);
						}, 500);
					} else {//接单
						// The copy is needed because orderCode is reassigned above, so the lambda
						// cannot capture it directly.
						String code = orderCode;
						new Handler().postDelayed(() -> {
							// Posted 200 ms later on the main thread; jumpOrderDetail is the view
							// callback that opens a detail screen for a code.
							mPresenter.getOrderDetailInfoAndJumpOrderDetail(code);
						}, 200);
					}
					break;
				case 2:
					launchActivity(new Intent(mContext, DealDetailActivity.class));
					break;
				default:
					// Covers 3 and every other unlisted type by switching to tab 3 without a
					// refresh.
					instance.switchTo(3);
					break;
			}

			//设置上一次跳转订单号
			lastCode = orderCode == null ? "" : orderCode;
		} catch (Exception e) {
			// Any failure during routing is only logged, so a bad link or extra cannot crash the
			// activity.
			Timber.d("程序异常 捕获异常避免崩溃 %s", e.getMessage());
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Uri uri = intent.getData();
		Timber.tag("zdy");
		Timber.d("onNewIntent uri======= %s", uri);
		XGPushManager.getCustomContentFromIntent(this, getIntent());
		String orderCode = intent.getStringExtra("orderCode");
		//lastCode未清空情况下，不进行跳转
		if ((StringUtil.isNotEmpty(orderCode) && !lastCode.equals(orderCode)) || uri != null) {
			// The new intent passes the same duplicate check as in onStart before it is routed.
			startGoIntent(intent, uri);
		}
	}

	private void checkVersion() {
		// 链式调用
		Map<String, Object> params = new HashMap<>();
		// These params go with the update request, and CustomUpdateParser turns the response into
		// the update decision.
		params.put("service", "service.system.getVersion");
		params.put("type", "2");

		XUpdate.newBuild(mContext)
				.updateUrl("https://gateway.flowershop.example/api/web/execute")
				.params(params)
				.updateParser(new CustomUpdateParser(mContext, false)).update();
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

	private void initTab() {
		for (int i = 0; i < mTitles.length; i++) {
			mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnSelectIds[i]));
		}
		tabLayout.setTabData(mTabEntities);
		tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				// Taps pass needRefresh as true, so tabs 1 and 2 reload on every selection;
				// reselecting the current tab does nothing.
				switchTo(position, true);
			}

			@Override
			public void onTabReselect(int position) {

			}
		});
	}

	private void initFragment(Bundle savedInstanceState) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// After recreation the fragment manager already holds the fragments, so they are found by
		// tag instead of being created twice. A missing tag adds null at that position, and
		// switchTo retries that position by tag later.
		if (savedInstanceState != null) {
			mHome0Fragment = getSupportFragmentManager().findFragmentByTag("mHome0Fragment");
			mHome1Fragment = getSupportFragmentManager().findFragmentByTag("mHome1Fragment");
			mHome2Fragment = getSupportFragmentManager().findFragmentByTag("mHome2Fragment");
			mHome3Fragment = getSupportFragmentManager().findFragmentByTag("mHome3Fragment");
			mHome4Fragment = getSupportFragmentManager().findFragmentByTag("mHome4Fragment");

			mFragments.add(mHome0Fragment);
			mFragments.add(mHome1Fragment);
			mFragments.add(mHome2Fragment);
			mFragments.add(mHome3Fragment);
			mFragments.add(mHome4Fragment);

			// The saved tab overrides the one taken from the intent extra.
			currentTabPosition = savedInstanceState.getInt("home_current_tab_position");
		} else {
			initFrag();
			// These tags must match the "mHome" + i + "Fragment" names used by onSaveInstanceState
			// and switchTo.
			transaction.add(R.id.fl_body, mHome0Fragment, "mHome0Fragment");
			transaction.add(R.id.fl_body, mHome1Fragment, "mHome1Fragment");
			transaction.add(R.id.fl_body, mHome2Fragment, "mHome2Fragment");
			transaction.add(R.id.fl_body, mHome3Fragment, "mHome3Fragment");
			transaction.add(R.id.fl_body, mHome4Fragment, "mHome4Fragment");
		}
		transaction.commit();
		initTab();
		// Startup does not refresh any fragment; the tab bar is then set to currentTabPosition,
		// which switchTo may have left unchanged.
		switchTo(currentTabPosition, false);
		tabLayout.setCurrentTab(currentTabPosition);
	}

	private void initFrag() {
		mHome0Fragment = HomeFragment.newInstance();
		mHome1Fragment = AcceptOrderFragment.newInstance();
		mHome2Fragment = OrderFragment.newInstance();
		mHome3Fragment = MessageFragment.newInstance();
		mHome4Fragment = UserFragment.newInstance();
		mFragments.add(mHome0Fragment);
		mFragments.add(mHome1Fragment);
		mFragments.add(mHome2Fragment);
		mFragments.add(mHome3Fragment);
		mFragments.add(mHome4Fragment);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		try {
			// Saving each fragment is wrapped in a try so that a failure still lets
			// super.onSaveInstanceState run.
			outState.putInt("home_current_tab_position", currentTabPosition);
			for (int i = 0; i < mFragments.size(); i++) {
				getSupportFragmentManager().putFragment(outState, "mHome" + i + "Fragment", mFragments.get(i));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onSaveInstanceState(outState);
	}

	/**
	 * Switches without a refresh; startGoIntent uses this form.
	 */
	public void switchTo(int position) {
		switchTo(position, false);
	}

	int currentTabPosition = 0;

	public void switchTo(int position, boolean needRefresh) {
		// Logged-out users may only see tab 0. For any other tab the login screen opens and the
		// bar snaps back: on tab 0, tapping tab 2 opens login and the bar still shows tab 0.
		if (AppLifecyclesImpl.loginBean == null && position > 0) {
			launchActivity(new Intent(this, LoginActivity.class));
			tabLayout.setCurrentTab(currentTabPosition);
			return;
		}
		currentTabPosition = position;
		tabLayout.setCurrentTab(currentTabPosition);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		try {
			// The try covers mFragments.get, which throws when the list is empty or shorter than
			// position.
			Logger.e("switchTo pos :" + position + ",mFragments:" + mFragments + ",target:" + String.valueOf(mFragments.get(position)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (mFragments.isEmpty()) {
			initFrag();
		}
		Fragment target = null;
		// A null entry left by a failed restore lookup is looked up again by tag; a position past
		// the end rebuilds all five fragments.
		if (position < mFragments.size()) {
			target = mFragments.get(position);
			if (target == null) {
				target = getSupportFragmentManager().findFragmentByTag("mHome" + position + "Fragment");
			}
		} else {
			mFragments.clear();
			initFrag();
			target = mFragments.get(position);
		}
		// When nothing is found, currentTabPosition and the tab bar are already updated but the
		// visible fragment does not change.
		if (target == null) {
			return;
		}

		for (int i = 0; i < mFragments.size(); i++) {
			transaction.hide(mFragments.get(i));
		}

		// The last tab gets a white status bar with dark icons, tab 2 gets cf0f0f0 with dark
		// icons, and the others get colorPrimary with light icons.
		if (position == mFragments.size() - 1) {
			ImmersionBar.with(this)
					.statusBarColor(R.color.white)
					.statusBarDarkFont(true)
					.init();
		} else {
			if (position == 2) {
				ImmersionBar.with(this)
						.statusBarColor(R.color.cf0f0f0)
						.statusBarDarkFont(true)
						.init();
			} else {
				ImmersionBar.with(this)
						.statusBarColor(R.color.colorPrimary)
						.statusBarDarkFont(false)
						.init();
			}
		}
		Fragment finalTarget = target;
		transaction.show(finalTarget);
		// Allowing state loss lets a switch posted by the delayed handlers run after the state is
		// saved without throwing; such a change can be lost on recreation.
		transaction.commitAllowingStateLoss();

		// Only tabs 1 and 2 refresh, and the casts depend on the order set in initFrag.
		if (needRefresh) {
			if (position == 1) {
				((AcceptOrderFragment) mFragments.get(position)).onRefreshData();
			} else if (position == 2) {
				((OrderFragment) mFragments.get(position)).onRefreshData();
			}
		}
	}

	/*************************************地区信息start******************************************/
	@Override
	public void cbAreaVersion(Object data) {
		// The version arrives as a Double, for example 12.0 becomes 12. A missing cache or an
		// older cached version such as 11 triggers a full area download, while an equal version
		// skips it.
		if (StringUtil.isEmpty(data.toString())) {
			ToastUtils.show("未能获取到省市区信息");
			return;
		}

		AreaData areaData2 = (AreaData) XCache.get(this).getAsObject("AREA_INFO");
		long areaVersion = ((Double) data).longValue();
		if (areaData2 == null || areaVersion > areaData2.getAreaVersion()) {
			mPresenter.getAreaInfo(areaVersion);
		}
	}

	@Override
	public void cbAreaData(long version, List<ProvinceBean> provinceBeanList) {
		if (provinceBeanList == null || provinceBeanList.size() == 0) {
			ToastUtils.show("未能获取到省市区信息");
			return;
		}
		// The cached object under "AREA_INFO" is reused, updated and written back, so
		// cbAreaVersion compares against this version next time.
		AreaData areaData = (AreaData) XCache.get(this).getAsObject("AREA_INFO");
		if (areaData == null) {
			areaData = new AreaData();
		}
		areaData.setAreaVersion(version);
		areaData.setAreaInfoData(provinceBeanList);
		XCache.get(this).put("AREA_INFO", areaData);
		LogUtils.d(areaData);
	}

	@Override
	public void setShopRecordStatus(BaseResponse<ShopRecordStatusBean> data) {
		// Only an audit flag of 0 copies isShop into the login bean and may show the store prompt.
		if (data.isSuccess()) {
			if (data.getData().getIsAudit() == 0) {
				AppLifecyclesImpl.loginBean.setIsShop(data.getData().getIsShop());
				// 弹出店铺认证dialog
				popupStoreApply();
			}
		}
	}

	private void popupStoreApply() {
		// Shown only while logged in and when isShop is not 1. The dialog cannot be closed with
		// back or an outside tap, and confirming opens StoreApplyActivity with type "1".
		if (AppLifecyclesImpl.loginBean != null && AppLifecyclesImpl.loginBean.getIsShop() != 1) {
			new XPopup.Builder(mContext)
					.dismissOnBackPressed(false)
					.isRequestFocus(false)
					.dismissOnTouchOutside(false)
					.isDestroyOnDismiss(true)
					.asConfirm("", "您还未认证请认证，请提交认证资料，即可开始接单下单",
							"取消", "去认证", () -> {
								Intent intent = new Intent(MainActivity.this, StoreApplyActivity.class);
								intent.putExtra("type", "1");
								startActivity(intent);
							}, null, true)
					.show();
		}
	}

	/**
	 * Two back presses within this many milliseconds send the app to the home screen.
	 */
	private static final int TIME_EXIT = 2000;
	private long mBackPressed;

	@Override
	public void jumpOrderDetail(boolean multiCodeBoolean, String code) {
		// True opens OrderDetailActivity and false opens OrderReceivedDetailActivity; both receive
		// the code as "str".
		Intent intent = new Intent(mContext, multiCodeBoolean ? OrderDetailActivity.class : OrderReceivedDetailActivity.class);
		intent.putExtra("str", code);
		launchActivity(intent);
	}

	/*************************************地区信息end******************************************/
	public void setCid(String cid) {
		// Does nothing without a login. Otherwise a background thread waits in 200 ms steps while
		// cid is empty, up to 10 tries counted in retryGetCid, and passes cid to the presenter
		// only if it is non-empty.
		Log.i("zyd_cid", cid);
		if (AppLifecyclesImpl.loginBean == null) {
			return;
		}
		if (mPresenter != null) {
			new Thread(() -> {
				while (StringUtil.isEmpty(cid) && retryGetCid < 10) {
					retryGetCid++;
					try {
						Thread.sleep(200);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				if (StringUtil.isNotEmpty(cid)) {
					mPresenter.setCid(cid);
				}
			}).start();
		}
	}

	/**
	 * Nothing in this class resets the count, so later calls share what remains of the 10 tries.
	 */
	private int retryGetCid = 0;

	private final BroadcastReceiver BROADCAST_RECEIVER = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// After login, area data, permissions, push, voice and shop info all start again,
			// using instance as the context.
			if ("com.app.huadaxia.BROADCAST_LOGIN_SUCCESS".equals(intent.getAction())) {
				// 获取地区版本
				if (mPresenter != null) {
					mPresenter.getAreaVersion();
				}
				Init.checkPermission(instance);
				Init.initPush();
				Init.startVoice(instance);
				// 获取用户信息 & 审核信息
				mPresenter.getShopMyInfo();
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(BROADCAST_RECEIVER);
		ListenerManager.getInstance().unregisterListtener(this);
	}

	private int isExit = 0;

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Each message handled lowers isExit by one.
			isExit--;
		}
	};

	@Override
	public void onBackPressed() {
		//实现Home键效果
		//super.onBackPressed();这句话一定要注释掉,不调用父类的方法
		if (mBackPressed + TIME_EXIT > System.currentTimeMillis()) {
			// The home intent moves the user to the launcher while this activity keeps running.
			// For example, a first press at 0 ms shows the toast, and a second at 1500 ms passes 0
			// + 2000 > 1500.
			Intent i = new Intent(Intent.ACTION_MAIN);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.addCategory(Intent.CATEGORY_HOME);
			startActivity(i);
			return;
		} else {
			ToastUtils.show("再点击一次最小化程序");
		}
		// The time is stored only on the toast path, so a third quick press is measured from the
		// first.
		mBackPressed = System.currentTimeMillis();
	}

	@Override
	public void notifyAllActivity(String action) {
		// Only the "register" action is handled: it opens the login screen or loads the shop info
		// again.
		if (action.equals("register")) {
			if (AppLifecyclesImpl.loginBean == null) {
				launchActivity(new Intent(mContext, LoginActivity.class));
			} else {
				mPresenter.getShopMyInfo();
			}
		}
	}

	@Override
	public void cbDataVersion(VersionBean data) {
	}

	@Override
	public void cbDataSetCid(BaseResponse data) {

	}
}
