// Stands in for PictureSelector's PictureSelectionModel: picks through the system picker (ACTION_GET_CONTENT) in a headless fragment and hands back LocalMedia, JPEG copies when compressing.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final FragmentActivity activity;
    private final String type;
    private int maxSelectNum = 9, quality = 90;
    private boolean compress;

    PictureSelectionModel(FragmentActivity activity, int mimeType) {
        this.activity = activity;
        type = mimeType == PictureMimeType.ofImage() ? "image/*" : "*/*";
    }

    /** The system picker draws its own thumbnails, so the engine has nothing to load here. */
    public PictureSelectionModel imageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int n) {
        maxSelectNum = n;
        return this;
    }

    public PictureSelectionModel isCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /**
     * Here the quality is the JPEG level of the compressed copies; in PictureSelector it is the
     * output quality of the crop step.
     */
    public PictureSelectionModel cutOutQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        PickFragment f = new PickFragment();
        f.model = this;
        f.listener = listener;
        activity.getSupportFragmentManager().beginTransaction().add(f, "PictureSelector").commitAllowingStateLoss();
    }

    private LocalMedia media(Context c, Uri uri) throws IOException {
        if (!compress) return new LocalMedia(uri.toString(), null);
        // Every picture is re-encoded at its full pixel size, whereas PictureSelector's
        // compression also scales large pictures down.
        File out = new File(c.getCacheDir(), "picture_" + System.nanoTime() + ".jpg");
        try (InputStream in = c.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new IOException("not a picture: " + uri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
        return new LocalMedia(uri.toString(), out.getAbsolutePath());
    }

    public static class PickFragment extends Fragment {
        PictureSelectionModel model;
        OnResultCallbackListener<LocalMedia> listener;

        @Override
        public void onCreate(@Nullable Bundle state) {
            super.onCreate(state);
            setRetainInstance(true);
            if (state != null) return;
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType(model.type).addCategory(Intent.CATEGORY_OPENABLE);
            if (model.maxSelectNum > 1) pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(pick, 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data == null ? null : data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            }
            if (resultCode != Activity.RESULT_OK) uris.clear();
            Context app = requireContext().getApplicationContext();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (uris.isEmpty()) {
                listener.onCancel();
                return;
            }
            // The system picker cannot cap the count, so maxSelectNum only trims the result: with
            // a cap of 3 and 5 picks, the last 2 are dropped without notice, while
            // PictureSelector's gallery stops the user at the limit.
            List<Uri> picked = uris.subList(0, Math.min(uris.size(), model.maxSelectNum));
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                List<LocalMedia> result = new ArrayList<>();
                for (Uri u : picked) {
                    try {
                        result.add(model.media(app, u));
                    } catch (IOException e) {
                        Log.w("PictureSelector", "skipped " + u, e);
                    }
                }
                main.post(() -> {
                    if (result.isEmpty()) listener.onCancel();
                    else listener.onResult(result);
                });
            }).start();
        }
    }
}
