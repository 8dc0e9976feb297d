/*
 * Shows a launch screen, sometimes with a cached promotional image, then opens MainActivity after
 * a countdown. initData first starts a floating window service if that is enabled and allowed. It
 * then reads the cached "splash_info" response and picks the first start entry whose time window
 * contains the current time. A matching entry shows its image and counts down its own seconds;
 * otherwise the countdown is three seconds. openNext, calcSecond and runnable share totalSecond
 * and the handler, and each tick reposts until the count runs out. Tapping the image opens a web
 * page and cancels the countdown, and tv_close skips straight to MainActivity.
 */
package com.app.huadaxia.mvp.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.ActivityListBean;
import com.app.huadaxia.di.component.DaggerSplashComponent;
import com.app.huadaxia.mvp.contract.SplashContract;
import com.app.huadaxia.mvp.presenter.SplashPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.CommonUtils;
import com.solnevel.xlibs.cache.XCache;
import com.solnevel.xlibs.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {
    @BindView(R.id.iv_splash)
    ImageView iv_splash;
    @BindView(R.id.tv_second)
    TextView tv_second;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.ll_second)
    View ll_second;
    int totalSecond;
    Handler handler = new Handler();


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSplashComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();

        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An intent carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT means an existing task was brought
        // forward rather than freshly launched, so the splash closes at once.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        startWindow();
        // Passing zero makes calcSecond post the runnable with no delay, so MainActivity opens
        // straight away.
        tv_close.setOnClickListener(v -> {
            openNext(0);
        });
        try {
            // The cast is unchecked. A wrong type, null data or an unparsable time all throw, and
            // the catch block falls back to the three-second countdown.
            BaseResponse<ActivityListBean> cache = (BaseResponse<ActivityListBean>) XCache.get(this).getAsObject("splash_info");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if (cache == null) {
                openNext(3);
                return;
            } else {
                // An entry qualifies only if its end time is after now and its start time is
                // strictly before now. The first match wins, and the return skips the remaining
                // entries.
                for (int i = 0; i < cache.getData().getStart().size(); i++) {
                    if (sdf.parse(cache.getData().getStart().get(i).getEndTime()).after(new Date()) &&
                            sdf.parse(cache.getData().getStart().get(i).getStartTime()).before(new Date())) {
                        hasStartImgOfIndex = i;
                        showStartImg(cache, i);
                        return;
                    }
                }
            }
            // Reached when the cache exists but no entry's window contains the current time.
            if (hasStartImgOfIndex == -1) {
                openNext(3);
            }

        } catch (Exception e) {
            openNext(3);
            e.printStackTrace();
        }

    }

    /**
     * Stays at -1 until an entry is picked, then holds that entry's index.
     */
    private int hasStartImgOfIndex = -1;

    /**
     * The service starts only when the shared window status says to show it. On API 23 and above
     * the overlay permission is also required. Without that permission, a toast asks the user to
     * grant it, the flag is switched off, and the new status is saved under "WINDOW_STATUS".
     */
    private void startWindow() {
        if (AppLifecyclesImpl.windowStatus.isShow()) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (Settings.canDrawOverlays(getApplication())) {
                    startService(AppLifecyclesImpl.windowServiceIntent);
                } else {
                    ToastUtil.showToast("当前无悬浮窗权限，请授权");
                    AppLifecyclesImpl.windowStatus.setShow(false);
                    XCache.get(getApplication()).put("WINDOW_STATUS", AppLifecyclesImpl.windowStatus);
                }
            } else {
                startService(AppLifecyclesImpl.windowServiceIntent);
            }
        }
    }
    /**
     * Set when the promotional image is tapped. onResume uses it to continue to MainActivity after
     * the web page is closed.
     */
    private boolean openedWebViewActivity = false;

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on the first start, while this is false. Only a return from
        // WebViewActivity, whose countdown was cancelled at the tap, restarts it here with zero
        // seconds.
        if (openedWebViewActivity) {
            openNext(0);
        }
    }

    private void openNext(int countSecond) {
        totalSecond = countSecond;
        calcSecond();
    }

    private void showStartImg(BaseResponse<ActivityListBean> activity, int index) {
        // The countdown row is shown only when a promotional image is displayed.
        ll_second.setVisibility(View.VISIBLE);
        iv_splash.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageConfigImpl.builder().url(CommonUtils.imgUrl(activity.getData().getStart().get(index).getImgUrl())).imageView(iv_splash).build());
        iv_splash.setOnClickListener(v -> {
            Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
            intent.putExtra("url", activity.getData().getStart().get(index).getLinkUrl());
            launchActivity(intent);
            openedWebViewActivity = true;
            // Removing the pending tick stops MainActivity from opening while the web page is in
            // front.
            handler.removeCallbacks(runnable);
        });
        // The entry's own showSec value becomes the countdown length.
        openNext(activity.getData().getStart().get(index).getShowSec());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so the runnable cannot start MainActivity after this activity is
        // destroyed.
        handler.removeCallbacks(runnable);
    }

    /**
     * Shows the current count, then schedules the next tick. With 3 the screen shows 3, 2, 1 at
     * one-second steps, and the fourth tick opens MainActivity. With 0 the runnable is posted with
     * no delay.
     */
    private void calcSecond() {
        tv_second.setText(String.valueOf(totalSecond));
        handler.postDelayed(runnable, totalSecond > 0 ? 1000 : 0);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The count is decremented before the test. A start of 0 becomes -1 and goes straight
            // to MainActivity, while a start of 1 goes there after one second.
            totalSecond--;
            if (totalSecond > 0) {
                calcSecond();
            } else {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        }
    };

    @Override
    public void showMessage(String message) {
        // Rejects a null message before it is shown as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
