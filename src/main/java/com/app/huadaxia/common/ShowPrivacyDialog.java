/*
 * Shows the policy dialog until the user agrees, keeping the answer as a boolean in the "privacy"
 * SharedPreferences file. show returns at once if the stored flag is true. Otherwise it loads an
 * asset file as HTML, turns every link in it into a span that opens WebViewActivity, and shows a
 * dialog that cannot be cancelled. Both buttons go through save, which stores the choice, notifies
 * the optional callback and dismisses the dialog. Because dialog is assigned only in show, the
 * button handlers and save depend on show having created it.
 */
package com.app.huadaxia.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.app.huadaxia.R;
import com.app.huadaxia.mvp.ui.activity.WebViewActivity;
import com.solnevel.mvpframe.app.AppLifecyclesImpl;
import com.solnevel.xlibs.XFrame;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * 显示隐私政策
 */

public class ShowPrivacyDialog {

    private final Context context;
    /**
     * Null when built with the one-argument constructor; callBack checks for null before calling.
     */
    private final IShowPrivacyCallBack showPrivacyCallBack;
    private Dialog dialog;

    public ShowPrivacyDialog(Context context) {
        this.context = context;
        showPrivacyCallBack = null;
    }

    public ShowPrivacyDialog(Context context, IShowPrivacyCallBack showPrivacyCallBack) {
        this.context = context;
        this.showPrivacyCallBack = showPrivacyCallBack;
    }

    /**
     * Declining stores false, so the dialog appears again on the next show call.
     */
    public void show() {
        if (!isAgree()) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_privacy_show, null);
            TextView tvTitle = inflate.findViewById(R.id.tv_title);
            TextView tvContent = inflate.findViewById(R.id.tv_content);
            tvTitle.setText("花大侠隐私政策");

            // The asset text is parsed as HTML and its links are rewritten. LinkMovementMethod is
            // what lets the TextView deliver taps to the clickable spans.
            tvContent.setText(getClickableHtml(Html.fromHtml(initAssets("privacy.text"))));
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            Button btnAgree = inflate.findViewById(R.id.btn_agree);
            btnAgree.setOnClickListener(this::onClickAgree);
            Button btnDisagree = inflate.findViewById(R.id.btn_disagree);
            btnDisagree.setOnClickListener(this::onClickDisagree);

            // Not cancellable, so back and outside taps do not close the dialog and only the two
            // buttons do.
            dialog = new AlertDialog.Builder(context).setView(inflate).setCancelable(false).show();
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Sized after show so the window exists. For example, a 1080x2340 screen gives a
            // dialog of 864 by 1170 pixels.
            layoutParams.width = displayMetrics.widthPixels * 4 / 5;
            layoutParams.height = displayMetrics.heightPixels / 2;
            dialog.getWindow().setAttributes(layoutParams);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * Opens the same page as the links inside the dialog text.
     */
    public void link() {
        WebViewActivity.openPage(context, "3722d8ed155f4082854519d7caadf2c7", "1", "隐私政策");
    }

    /**
     * Returns null if opening the asset throws IOException; the try-with-resources closes the
     * stream either way.
     */
    public String initAssets(String name) {
        String str = null;
        try (InputStream is = context.getAssets().open(name)) {
            str = getString(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Reads UTF-8 lines and appends a newline after each, so "a\nb" becomes "a\nb\n" and an empty
     * stream gives "". A read error is printed and the text read so far is returned.
     */
    public static String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuilder sb = new StringBuilder("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    private void callBack(boolean isAgree) {
        if (showPrivacyCallBack != null) showPrivacyCallBack.callback(isAgree, context);
    }

    /**
     * save runs the callback and dismisses the dialog before crash reporting starts.
     */
    public void onClickAgree(View v) {
        save(true);
        // 开启崩溃信息采集器
        AppLifecyclesImpl.startCrashReport();
    }

    public void onClickDisagree(View v) {
        save(false);
        dialog.dismiss();
    }

    /**
     * 判断是否同意隐私政策
     *
     * @return 是否同意
     */
    public boolean isAgree() {
        SharedPreferences sp = context.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        // Defaults to false when the key is absent, so a fresh install shows the dialog.
        return sp.getBoolean("isAgree", false);
    }

    public void save(boolean havePrivacy) {
        SharedPreferences sp = context.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("isAgree", havePrivacy);
        // apply writes to disk asynchronously, but the in-memory value is updated at once, so
        // isAgree sees it immediately.
        edit.apply();
        callBack(havePrivacy);
        dialog.dismiss();
    }

    /**
     * Every link opens the same page regardless of its URL. The new span reuses the original
     * link's range and flags and adds blue text over that range.
     */
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View view) {
                WebViewActivity.openPage(context, "3722d8ed155f4082854519d7caadf2c7", "1", "隐私政策");
            }
        };
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(XFrame.getResources().getColor(R.color.blue));
        clickableHtmlBuilder.setSpan(foregroundColorSpan, start, end, flags);
    }

    /**
     * Copies the parsed HTML into a mutable builder and processes every URLSpan found across its
     * full length.
     */
    private CharSequence getClickableHtml(Spanned spannedHtml) {
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) setLinkClickable(clickableHtmlBuilder, span);
        return (clickableHtmlBuilder);
    }

}
