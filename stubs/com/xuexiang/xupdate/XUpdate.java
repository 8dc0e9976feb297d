// Stands in for XUpdate: posts the params as a form to the update URL, parses the answer and offers a newer version in a dialog.
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.jess.arms.utils.ArmsUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class XUpdate {
    private static final String TAG = "XUpdate";

    private XUpdate() {
    }

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String url;
        private Map<String, Object> params = new HashMap<>();
        private IUpdateParser parser;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder params(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        /** Asks with the app's OkHttp client on its thread; the parser runs there too, the dialog on the main thread. */
        public void update() {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) form.add(e.getKey(), String.valueOf(e.getValue()));
            Handler main = new Handler(Looper.getMainLooper());
            // Unlike XUpdate, which makes the check through the IUpdateHttpService registered with
            // it, this stub always POSTs the params as form fields, each value turned to text by
            // String.valueOf, with the OkHttp client of the app component.
            ArmsUtils.obtainAppComponentFromContext(context).okHttpClient().newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.w(TAG, "version check failed", e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (ResponseBody body = response.body()) {
                        String json = body.string();
                        if (parser.isAsyncParser()) {
                            parser.parseJson(json, entity -> main.post(() -> prompt(entity)));
                        } else {
                            UpdateEntity entity = parser.parseJson(json);
                            main.post(() -> prompt(entity));
                        }
                    } catch (Exception e) {
                        Log.w(TAG, "version answer not understood", e);
                    }
                }
            });
        }

        private void prompt(UpdateEntity e) {
            SharedPreferences prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
            if (e == null || !e.hasUpdate || context instanceof Activity && ((Activity) context).isFinishing()) return;
            if (e.isIgnorable && String.valueOf(e.versionName).equals(prefs.getString("ignored", null))) return;
            // A plain AlertDialog stands in here for XUpdate's own update dialog.
            AlertDialog.Builder b = new AlertDialog.Builder(context)
                    .setTitle("是否升级到" + e.versionName + "版本？")
                    .setMessage(e.updateContent)
                    .setCancelable(!e.force)
                    // The download itself is left to the browser.
                    .setPositiveButton("升级", (d, w) -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(e.downloadUrl))));
            if (!e.force) b.setNegativeButton("取消", null);
            if (e.isIgnorable) b.setNeutralButton("忽略此版本", (d, w) -> prefs.edit().putString("ignored", e.versionName).apply());
            b.show();
        }
    }
}
