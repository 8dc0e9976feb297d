// Stands in for XPopup's ImageViewerPopupView: pages through the images with the XPopupImageLoader, zooming from and back to the source thumbnail.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    private ImageView srcView;
    private int position;
    private final List<?> urls;
    private final boolean isInfinite, isShowSaveBtn;
    private final int bgColor;
    private final OnSrcViewUpdateListener srcViewUpdateListener;
    private final XPopupImageLoader imageLoader;
    private final OnImageViewerLongPressListener longPressListener;

    public ImageViewerPopupView(@NonNull Context context, ImageView srcView, int position, List<?> urls, boolean isInfinite,
                                boolean isShowSaveBtn, int bgColor, OnSrcViewUpdateListener srcViewUpdateListener,
                                XPopupImageLoader imageLoader, OnImageViewerLongPressListener longPressListener) {
        super(context);
        this.srcView = srcView;
        this.position = position;
        this.urls = urls;
        this.isInfinite = isInfinite;
        this.isShowSaveBtn = isShowSaveBtn;
        this.bgColor = bgColor;
        this.srcViewUpdateListener = srcViewUpdateListener;
        this.imageLoader = imageLoader;
        this.longPressListener = longPressListener;
    }

    /** The thumbnail that the viewer zooms back to when it closes. */
    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }

    @Override
    protected void initPopupContent() {
        Context c = getContext();
        int n = urls.size();
        FrameLayout box = new FrameLayout(c);
        box.setBackgroundColor(bgColor);
        TextView indicator = new TextView(c);
        indicator.setTextColor(Color.WHITE);
        indicator.setText((position + 1) + "/" + n);
        ViewPager pager = new ViewPager(c);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return isInfinite && n > 1 ? n * 1000 : n;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int p) {
                ImageView iv = new ImageView(c);
                imageLoader.loadImage(p % n, urls.get(p % n), iv);
                iv.setOnClickListener(v -> dismiss());
                if (longPressListener != null) iv.setOnLongClickListener(v -> {
                    longPressListener.onLongPressed(ImageViewerPopupView.this, p % n);
                    return true;
                });
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int p, @NonNull Object o) {
                container.removeView((View) o);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int p) {
                position = p % n;
                indicator.setText((position + 1) + "/" + n);
                if (srcViewUpdateListener != null) srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, position);
            }
        });
        pager.setCurrentItem(isInfinite && n > 1 ? n * 500 + position : position, false);
        box.addView(pager);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        indicator.setPadding(pad, pad, pad, pad);
        box.addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        if (isShowSaveBtn) {
            TextView save = new TextView(c);
            save.setText("保存");
            save.setTextColor(Color.WHITE);
            save.setPadding(pad, pad, pad, pad);
            save.setOnClickListener(v -> save());
            box.addView(save, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        impl = box;
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Copies the shown image (through the loader's file) into the media store. */
    private void save() {
        Context c = getContext();
        Object url = urls.get(position);
        new Thread(() -> {
            String saved = null;
            try {
                File f = imageLoader.getImageFile(c, url);
                if (f != null) saved = MediaStore.Images.Media.insertImage(c.getContentResolver(), f.getAbsolutePath(), f.getName(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            boolean ok = saved != null;
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(c, ok ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show());
        }).start();
    }

    private void pivotOnSrcView() {
        if (srcView == null) return;
        int[] me = new int[2], src = new int[2];
        getLocationOnScreen(me);
        srcView.getLocationOnScreen(src);
        impl.setPivotX(src[0] - me[0] + srcView.getWidth() / 2f);
        impl.setPivotY(src[1] - me[1] + srcView.getHeight() / 2f);
    }

    @Override
    protected void animateIn() {
        impl.setAlpha(0);
        post(() -> {
            pivotOnSrcView();
            impl.setScaleX(.2f);
            impl.setScaleY(.2f);
            impl.animate().scaleX(1).scaleY(1).alpha(1).setDuration(250).start();
        });
    }

    @Override
    public void dismiss() {
        if (impl == null || !isAttachedToWindow()) return;
        pivotOnSrcView();
        impl.animate().scaleX(.2f).scaleY(.2f).alpha(0).setDuration(250).withEndAction(ImageViewerPopupView.super::dismiss).start();
    }
}
