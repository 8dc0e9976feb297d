/*
 * Shows a bundled share image and saves a snapshot of it to the gallery. Glide decodes the image
 * resource to a Bitmap, and once it is ready the LargeImageView receives it with scaling turned
 * off. A throttled tap on the save button draws the view onto a white bitmap and passes it to
 * saveBitmap. On Android Q and later, saveBitmap writes a JPEG through MediaStore via
 * saveSignImage and the mSignImageSaved flag; on older versions it writes a file under DCIM. The
 * outcome is shown as a snackbar.
 */
package com.app.huadaxia.mvp.ui.activity.home;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.app.huadaxia.R;
import com.app.huadaxia.view.MyLargeImageView.LargeImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

public class ShareAppActivity extends BaseActivity {
    @BindView(R.id.mLargeImageView)
    LargeImageView mLargeImageView;

    @BindView(R.id.stvSave)
    SuperTextView stvSave;

    /**
     * No Dagger component is built, so nothing is injected and this activity has no presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_share_app;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setOnClick();

        // RESOURCE caches the decoded resource on disk, so a later load skips decoding the mipmap
        // again.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(this).asBitmap().load(R.mipmap.bg_share_app).apply(options).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                mLargeImageView.setCanScale(false);
                // Returning true reports every double tap as handled.
                mLargeImageView.setOnDoubleClickListener(new LargeImageView.OnDoubleClickListener() {
                    @Override
                    public boolean onDoubleClick(LargeImageView view, MotionEvent event) {
                        return true;
                    }
                });
                mLargeImageView.setImage(bitmap);
            }
        });
    }

    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 页面事件
     */
    public void setOnClick() {
        RxView.clicks(stvSave).throttleFirst(1, TimeUnit.SECONDS).
                subscribe(o -> viewSaveToImage(mLargeImageView));
    }

    private void viewSaveToImage(View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);

        Bitmap cachebmp = loadBitmapFromView(view);
        // Repeated saves reuse this fixed name. The pre-Q path deletes the old file first, while
        // the Q path inserts another MediaStore entry each time.
        String fileName = "hdxShare.jpg";
        if (saveBitmap(cachebmp, fileName)) {
            showMessage("已保存到相册");
        } else {
            showMessage("保存失败");
        }
        // Releases the drawing cache that was enabled at the top of this method.
        view.destroyDrawingCache();
    }

    private Bitmap loadBitmapFromView(View v) {
        // The bitmap matches the view's current size at 4 bytes per pixel, so 1080 x 1920 takes
        // about 8.3 MB. A view not yet laid out has width 0, and createBitmap then throws.
        Bitmap b = Bitmap.createBitmap(v.getWidth(),
                v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // JPEG has no alpha, so painting white first keeps transparent areas white in the saved
        // file.
        c.drawColor(Color.WHITE);
        v.draw(c);
        return b;
    }

    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Carries the result from saveSignImage back to saveBitmap: saveSignImage writes it and
     * saveBitmap reads it right after the call.
     */
    private boolean mSignImageSaved;

    public boolean saveBitmap(Bitmap cachebmp, String fileName) {
        //小米、华为存到相册DCIM/Camera，其他存到DCIM
        String filepath;
        String imagePath;
        // The brand only picks the folder: DCIM/Camera for the first two checks, DCIM otherwise.
        // That path is used only by the pre-Q branch.
        if (Build.BRAND.equals("xiaomi")) {
            filepath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera";
            imagePath = filepath + "/" + fileName;
        } else if (Build.BRAND.equalsIgnoreCase("Huawei")) {
            filepath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera";
            imagePath = filepath + "/" + fileName;
        } else {
            filepath = Environment.getExternalStorageDirectory().getPath() + "/DCIM";
            imagePath = filepath + "/" + fileName;
        }


        // From Android Q on, the image goes through MediaStore and the computed file path is not
        // used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveSignImage(fileName, cachebmp);
            if (!mSignImageSaved) {
                return false;
            }
        } else {
            //先判断路径是否存在
            File file = new File(imagePath);

            //如果存在删除
            if (file.exists()) {
                file.delete();
            }

            FileOutputStream fos = null;

            try {
                fos = new FileOutputStream(file);
                // Quality is 90. The stream is flushed and closed before insertImage so that
                // MediaStore reads a complete file, and insertImage adds its own copy to the media
                // store.
                if (cachebmp.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                    fos.flush();
                    fos.close();
                    MediaStore.Images.Media.insertImage(getContentResolver(),
                            file.getAbsolutePath(), fileName, null);
                } else {
                    return false;
                }
            } catch (FileNotFoundException e) {
                Log.e("FileNotFoundException", "FileNotFoundException:" + e.getMessage());
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                Log.e("IOException", "IOException:" + e.getMessage());
                e.printStackTrace();
                return false;
            } catch (Exception e) {
                Log.e("Exception", "Exception:" + e.getMessage());
                e.printStackTrace();
                return false;
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            // Asks the media scanner to index the file at its direct path.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imagePath)));
        }
        return true;
    }

    /**
     * Writes the image through MediaStore under DISPLAY_NAME. Exceptions are caught and printed,
     * and mSignImageSaved tells the caller whether the write went through.
     */
    public void saveSignImage(String filename, Bitmap bitmap) {
        // Starts as true, so only an exception thrown during this call marks the save as failed.
        mSignImageSaved = true;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // RELATIVE_PATH places the entry under the shared DCIM folder.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/");
            } else {
                values.put(MediaStore.Images.Media.DATA,
                        Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).getPath());
            }
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");

            // insert creates the MediaStore entry and returns its Uri, and the bitmap is then
            // written to that entry as a JPEG at quality 90.
            Uri insertUri = getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (insertUri != null) {
                OutputStream os = getContentResolver().openOutputStream(
                        insertUri);
                if (os != null) {
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
                        os.flush();
                    } finally {
                        // Closing in finally releases the stream even when compress or flush
                        // throws. That exception still reaches the catch below and clears the
                        // flag.
                        os.close();
                    }
                }
            }
        } catch (Exception exception) {
            mSignImageSaved = false;
            exception.printStackTrace();
        }
    }
}
