/*
 * Shows a message dialog built from the custom_dialog layout, with an optional title, clickable
 * links in the body text and two buttons whose labels can be replaced. Each show overload passes
 * empty strings for the parts it omits, and empty strings keep the text set in the layout. The
 * agree button reports true and the other button reports false to the optional
 * ICustomDialogCallback, and then the dialog closes. Call isCancelable before show, because its
 * value is read only when the dialog is built.
 */
package com.app.huadaxia.common;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.app.huadaxia.R;
import com.solnevel.xlibs.util.StringUtil;

public class CustomDialog {


    private final Context context;

    /**
     * Assigned only in show, so save and the click handlers need show to have run first.
     */
    private Dialog dialog;

    /**
     * Null when the one-argument constructor is used; callBack then does nothing.
     */
    private final ICustomDialogCallback customDialogCallback;

    /**
     * Defaults to true; AlertDialog.setCancelable also controls whether a back press can close the
     * dialog.
     */
    private boolean isCancelable = true;


    /**
     * 构造方法
     *
     * @param context        上下文
     */
    public CustomDialog(Context context) {
        this.context = context;
        this.customDialogCallback = null;
    }
    /**
     * 构造方法
     *
     * @param context              上下文
     * @param customDialogCallback 回调
     */
    public CustomDialog(Context context, ICustomDialogCallback customDialogCallback) {
        this.context = context;
        this.customDialogCallback = customDialogCallback;
    }

    /**
     * 设置Dialog是否可通过返回键取消
     * @param isCancelable true: 返回键可以退出Dialog  false: 返回键不可以退出Dialog
     */
    public CustomDialog isCancelable(boolean isCancelable){
        this.isCancelable = isCancelable;
        // Returns this so the call can be chained, as in new
        // CustomDialog(ctx).isCancelable(false).show(text).
        return this;
    }


    /**
     * 显示Dialog
     * @param dialogText dialog文字
     */
    public void show(String dialogText) {
        show("", dialogText, "", "");
    }
    /**
     * 显示Dialog
     * @param dialogText dialog文字
     */
    public void show(String titleText, String dialogText) {
        show(titleText, dialogText, "", "");
    }

    /**
     * 显示Dialog提醒
     * @param dialogText dialog文字
     * @param agreeText 同意按钮文字
     */
    public void show(String dialogText, String agreeText, String ignoreText) {
        show("", dialogText, agreeText, ignoreText);
    }

    /**
     * 显示Dialog提醒
     * @param titleText  标题
     * @param dialogText dialog文字
     * @param agreeText 同意按钮文字
     * @param ignoreText 忽略按钮文字
     */
    public void show(String titleText, String dialogText, String agreeText, String ignoreText) {
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);
        // A blank title leaves whatever text tv_title has in the layout.
        if(!StringUtil.isEmpty(titleText)) {
            TextView titleTextView = view.findViewById(R.id.tv_title);
            titleTextView.setText(titleText);
        }
        TextView tv = view.findViewById(R.id.tv_text);
        tv.setText(dialogText);
        //使内容中的链接可点击
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        Button txtAgree = view.findViewById(R.id.btn_agree);
        if(!StringUtil.isEmpty(agreeText)){
            txtAgree.setText(agreeText);
        }
        // Method references bind these buttons to this instance, so each click reaches the
        // callback given to the constructor.
        txtAgree.setOnClickListener(this::onClickAgree);
        Button txtDisagree = view.findViewById(R.id.btn_disagree);
        txtDisagree.setOnClickListener(this::onClickDisagree);
        if(!StringUtil.isEmpty(ignoreText)){
            txtDisagree.setText(ignoreText);
        }
        //使用builder创建出对话框对象
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // show() both creates and displays the dialog; the window is resized afterwards.
        dialog = builder.setView(view)
                .setCancelable(isCancelable)
                .show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸

        // Window is two thirds of the screen width and one fifth of its height; on a 1080x1920
        // screen that is 720x384 pixels.
        lp.width = d.widthPixels * 4 / 6;
        lp.height = d.heightPixels / 5;
        dialog.getWindow().setAttributes(lp);
        // Clears the window's default background so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void callBack(boolean isCancelable){

        if (customDialogCallback != null) {
            // Passes the button result as isAgree, true from agree and false from disagree,
            // together with the dialog's context.
            customDialogCallback.callback(isCancelable, context);
        }
    }

    public void onClickAgree(View view) {
        save(true);
    }

    public void onClickDisagree(View view) {
        save(false);
        dialog.dismiss();
    }

    /**
     * The callback runs before the dialog is dismissed, so it can still use the context while the
     * dialog is on screen.
     */
    public void save(boolean isCancelable) {
        callBack(isCancelable);
        dialog.dismiss();
    }
}
