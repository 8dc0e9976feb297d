/*
 * Hosts H5 pages in a WebView. The static openers put the URL and title into an Intent. initData
 * fills the access token into the URL and loads it with JavaScript enabled. The page's image
 * upload goes from the bridge to the presenter and back through cbUploadImgResData. Back steps
 * through page history first, and onDestroy destroys the WebView.
 */
package com.app.huadaxia.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.huadaxia.R;
import com.app.huadaxia.app.AppConstant;
import com.app.huadaxia.bean.UploadImgResBean;
import com.app.huadaxia.di.component.DaggerWebViewComponent;
import com.app.huadaxia.mvp.contract.WebViewContract;
import com.app.huadaxia.mvp.presenter.WebViewPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;
import com.solnevel.mvpframe.mvp.model.entity.BaseResponse;
import com.solnevel.mvpframe.utils.GlideEngine;
import com.solnevel.xlibs.util.StringUtil;

import java.util.List;
import java.util.Map;

/**
 * 网页：文章、推广、配送工具等 H5 页面。
 * 页面可调 android.uploadImg(type) 选一张图上传，上传后的地址交给页面的 uploadImgCallback(url)
 */
public class WebViewActivity extends BaseActivity<WebViewPresenter> implements WebViewContract.View {
    /**
     * Set in initData and read by back handling, the upload callback and onDestroy, so none of
     * these may run before initData.
     */
    private WebView webView;
    private TextView tvTitle;

    /** 文章页：articleCode 与 type 填入 AppConstant.ArticleUrl */
    public static void openPage(Context context, String articleCode, String type) {
        // Passes an empty title, so the toolbar later takes the page's own title in
        // onReceivedTitle.
        openPage(context, articleCode, type, "");
    }

    public static void openPage(Context context, String articleCode, String type, String title) {
        // articleCode and type fill the format slots of AppConstant.ArticleUrl in that order.
        openPages(context, String.format(AppConstant.ArticleUrl, articleCode, type), title);
    }

    /** 网页工具：参数拼在链接后，标题用工具名 */
    public static void openPage(AppConstant.WebType webType, Context context, Map<String, String> params) {
        StringBuilder url = new StringBuilder(webType.getUrl());
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Each parameter is joined with '?' while the URL has none yet, and every later one
            // with '&'. Values are percent-encoded, keys are not. For example, base /tool with
            // {a="1 2", b="x"} becomes /tool?a=1%202&b=x, and a base already holding ?k=0 becomes
            // /tool?k=0&a=1%202&b=x. The order follows the map's iteration.
            url.append(url.indexOf("?") < 0 ? '?' : '&').append(e.getKey()).append('=').append(Uri.encode(e.getValue()));
        }
        openPages(context, url.toString(), webType.getTitle());
    }

    public static void openPages(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class)
                .putExtra(AppConstant.URL, url)
                .putExtra(AppConstant.TITLE, title);
        // Starting from a non-activity context, such as the Application, needs
        // FLAG_ACTIVITY_NEW_TASK. An activity context keeps the page in the caller's task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, which the picker result in uploadImg depends on.
        DaggerWebViewComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_web_view;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle = findViewById(R.id.toolbar_title);
        webView = findViewById(R.id.webView);
        String title = getIntent().getStringExtra(AppConstant.TITLE);
        tvTitle.setText(title);
        // JavaScript and DOM storage are switched on for the H5 pages. On API 17 and up, only
        // methods of this activity marked @JavascriptInterface, here uploadImg, are callable
        // through the android object.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(this, "android");
        // A plain WebViewClient keeps link clicks inside this WebView instead of opening an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            // Fires for each page loaded, so without a given title the toolbar keeps following the
            // current page.
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // 没给标题时用网页自己的标题
                if (StringUtil.isEmpty(title)) tvTitle.setText(pageTitle);
            }
        });
        String url = getIntent().getStringExtra(AppConstant.URL);
        // 推广等链接带 token=%s，填入登录令牌
        if (url != null && AppLifecyclesImpl.loginBean != null) {
            // Every %s is replaced, not only the first: a link ending token=%s with access token
            // abc ends token=abc. With no login the URL is loaded unchanged, and a null token
            // becomes the text null.
            url = url.replace("%s", String.valueOf(AppLifecyclesImpl.loginBean.getAccessToken()));
        }
        webView.loadUrl(url);
    }

    @JavascriptInterface
    public void uploadImg(String type) {
        // Bridge calls arrive on a WebView background thread, so the picker is opened on the UI
        // thread.
        runOnUiThread(() -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // maxSelectNum(1) leaves one item. Its compressed path is uploaded, with
                        // the page's type passed through unchanged.
                        mPresenter.uploadImg(result.get(0).getCompressPath(), type);
                    }

                    // Cancelling does nothing, so the page gets no uploadImgCallback call.
                    @Override
                    public void onCancel() {
                    }
                }));
    }

    @Override
    public void cbUploadImgResData(BaseResponse<UploadImgResBean> dataResponse) {
        // A failed upload was already reported by the presenter's message, and the page is not
        // called.
        if (dataResponse.isSuccess()) {
            // The URL becomes a single-quoted JavaScript string argument. No return value is read,
            // hence the null callback.
            webView.evaluateJavascript("uploadImgCallback('" + dataResponse.getData().getUrl() + "')", null);
        }
    }

    @Override
    public void onBackPressed() {
        // 网页能后退先后退
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // After destroy() no other method may be called on webView, so this stays its last use.
        webView.destroy();
        super.onDestroy();
    }
}
