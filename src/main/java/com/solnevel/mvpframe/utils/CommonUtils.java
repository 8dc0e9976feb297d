package com.solnevel.mvpframe.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;
import com.solnevel.xlibs.util.StringUtil;

public class CommonUtils {
    private static Dialog loading;
    private static TextView loadingText;

    public static void showAppLoading(Activity activity) {
        showAppLoading(activity, "加载中...");
    }

    /**
     * 全局只有一个加载框；同一页面再次调用只换文字
     */
    public static void showAppLoading(Activity activity, String msg) {
        if (activity == null || activity.isFinishing()) return;
        if (loading != null && loading.isShowing() && loading.getOwnerActivity() == activity) {
            loadingText.setText(msg);
            return;
        }
        hideAppLoading();
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(60, 40, 60, 40);
        box.addView(new ProgressBar(activity));
        loadingText = new TextView(activity);
        loadingText.setText(msg);
        box.addView(loadingText);
        loading = new Dialog(activity);
        loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loading.setContentView(box);
        loading.setCanceledOnTouchOutside(false);
        loading.setOwnerActivity(activity);
        loading.show();
    }

    public static void hideAppLoading() {
        if (loading == null) return;
        Activity owner = loading.getOwnerActivity();
        if (loading.isShowing() && owner != null && !owner.isDestroyed()) loading.dismiss();
        loading = null;
        loadingText = null;
    }

    // 居中确认框，点"确定"执行 confirm
    public static void showPopCenter(Context c, String content, OnConfirmListener confirm) {
        new XPopup.Builder(c).isDestroyOnDismiss(true)
                .asConfirm("", content, "取消", "确定", confirm, null, false)
                .show();
    }

    // 打开拨号界面，不直接拨出
    public static void callPhone(Context c, String phone) {
        Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(c instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    public static void clearCache(Context c) {
        DataCleanManagerUtils.clearAllCache(c);
    }

    // 相对路径补上图片域名
    public static String imgUrl(String url) {
        return StringUtils.checkImageUrl(url, false);
    }

    /**
     * 链接要带 token（含 "token"）时须已登录：未登录去登录页并返回 false
     */
    public static boolean webViewUrlIsHaveToken(Context c, String url) {
        if (StringUtil.isEmpty(url)) return false;
        if (!url.contains("token") || AppLifecyclesImpl.loginBean != null) return true;
        Intent i = new Intent().setClassName(c, "com.app.huadaxia.mvp.ui.activity.LoginActivity");
        if (!(c instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
        return false;
    }
}
