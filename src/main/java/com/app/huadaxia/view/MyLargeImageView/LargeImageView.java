/*
 * Draws one bitmap scaled so its width fills the view, and measures the view's height from the
 * bitmap's aspect ratio. The content is dragged with the view's own scroll offset. A
 * GestureDetector turns touches into scrolls and double taps. Every scroll goes through
 * scrollInside, which clamps the offset to the size of the scaled content. A double tap goes to
 * the listener first; if the listener does not handle it and scaling is allowed, it toggles the
 * zoom between 1 and 2.
 */
package com.app.huadaxia.view.MyLargeImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 长图：按宽度铺满，超出部分可拖动查看；canScale 时双击放大/还原
 */
public class LargeImageView extends View {

    public interface OnDoubleClickListener {
        /**
         * @return true 已处理，不再缩放
         */
        boolean onDoubleClick(LargeImageView view, MotionEvent event);
    }

    private Bitmap bitmap;
    private boolean canScale = true;
    /**
     * Extra zoom on top of fit-to-width; only the values 1 and 2 are ever set.
     */
    private float scale = 1f;
    private OnDoubleClickListener onDoubleClickListener;
    private final GestureDetector detector;

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // With no bitmap the down event is not consumed here, so onTouchEvent falls
                // through to View's own handling.
                return bitmap != null;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // The scroll distance is the previous position minus the current one, so adding it
                // to the offset makes the content follow the finger.
                scrollInside(getScrollX() + (int) dx, getScrollY() + (int) dy);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (onDoubleClickListener != null && onDoubleClickListener.onDoubleClick(LargeImageView.this, e)) {
                    return true;
                }
                if (canScale) {
                    scale = scale == 1f ? 2f : 1f;
                    // Re-clamps the current offset, because going back to scale 1 shrinks the
                    // scrollable range.
                    scrollInside(getScrollX(), getScrollY());
                    invalidate();
                }
                return true;
            }
        });
    }

    public void setCanScale(boolean canScale) {
        this.canScale = canScale;
    }

    public void setOnDoubleClickListener(OnDoubleClickListener onDoubleClickListener) {
        this.onDoubleClickListener = onDoubleClickListener;
    }

    public void setImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        scale = 1f;
        scrollTo(0, 0);
        requestLayout();
        invalidate();
    }

    private int contentHeight(int width) {
        // Content height that keeps the aspect ratio at the given width, multiplied in long so
        // width times height cannot overflow int; for example, width 1080 and a 750×3000 bitmap
        // give 1080 * 3000 / 750 = 4320.
        return bitmap == null ? 0 : (int) ((long) width * bitmap.getHeight() / bitmap.getWidth());
    }

    private void scrollInside(int x, int y) {
        // Example: a 1080×1920 view, content height 4320, scale 2 gives maxX 2160 - 1080 = 1080
        // and maxY 8640 - 1920 = 6720; at scale 1 maxX is 0, so horizontal dragging does nothing.
        int maxX = Math.max(0, (int) (getWidth() * scale) - getWidth());
        int maxY = Math.max(0, (int) (contentHeight(getWidth()) * scale) - getHeight());
        scrollTo(Math.max(0, Math.min(x, maxX)), Math.max(0, Math.min(y, maxY)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Under an UNSPECIFIED width the bitmap's own width is used. The height is the content
        // height resolved against the height spec, so a bounded height can cut the content and
        // leave the rest reachable by scrolling.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED && bitmap != null
                ? bitmap.getWidth() : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(contentHeight(width), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        // Factor from bitmap pixels to view pixels including the zoom, e.g. a 750-wide bitmap in a
        // 1080 view at scale 2 gives 2.88. View has already shifted the canvas by the scroll
        // offset, so drawing at 0,0 shows the scrolled part.
        float s = getWidth() * scale / bitmap.getWidth();
        canvas.save();
        canvas.scale(s, s);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events the detector does not consume go to View's default handling.
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
