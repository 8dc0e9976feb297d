/*
 * Extends ListView with a floating panel that follows the vertical scroll bar thumb. The view
 * registers itself as its own scroll listener and forwards every scroll event to any listener set
 * through the overridden setOnScrollListener. On each scroll it finds the row under the thumb's
 * midpoint, tells OnPositionChangedListener when that row changes and moves the panel beside the
 * thumb. The panel is not added as a child. onMeasure measures it with the specs it stores,
 * onLayout and onScroll place it, and dispatchDraw draws it. awakenScrollBars shows the panel and
 * schedules it to hide again.
 */
package com.app.huadaxia.common;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ListView;

public class ExtendedListView extends ListView implements AbsListView.OnScrollListener {
	public interface OnPositionChangedListener {
		/**
		 * Called with the adapter position now under the thumb's centre and the panel, which the
		 * listener can refill before it is measured again.
		 */
		void onPositionChanged(ExtendedListView listView, int firstVisiblePosition, View scrollBarPanel);
	}
	
	private OnScrollListener mOnScrollListener = null;
	private OnPositionChangedListener mPositionChangedListener;
	private View mScrollBarPanel = null;
	/**
	 * Saved by onMeasure so onScroll can measure the panel again with the same constraints after
	 * its content changes.
	 */
	private int mWidthMeasureSpec;
	private int mHeightMeasureSpec;
	private int mScrollBarPanelPosition = 0;
    /**
     * Starts at -1, which matches no position, so the first row found under the thumb always
     * triggers a notification.
     */
    private int mLastPosition = -1;
	
	private Animation mInAnimation = null;
	private Animation mOutAnimation = null;
	
	private final Handler mHandler = new Handler();
	/**
	 * Hides the panel, or starts the out animation if one is set, when the scroll bar fade delay
	 * runs out.
	 */
	private final Runnable mScrollBarPanelFadeRunnable = new Runnable() {
		public void run() {
			if (mOutAnimation != null) {
				mScrollBarPanel.startAnimation(mOutAnimation);
			} else {
				mScrollBarPanel.setVisibility(GONE);
			}
		}
	};
	
	public ExtendedListView(Context context) {
		this(context, null);
	}
	
	public ExtendedListView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.listViewStyle);
	}
	
	public ExtendedListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The super call is needed because the override below only stores the outside listener and
		// never registers it with AbsListView.
		super.setOnScrollListener(this);
	}
	
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (mOnScrollListener != null) {
			mOnScrollListener.onScrollStateChanged(view, scrollState);
		}
	}
	
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		if (mPositionChangedListener != null && mScrollBarPanel != null) {
			if (totalItemCount > 0) {
				final int barWidth = getVerticalScrollbarWidth();
				// Thumb geometry is scaled from the scroll range to pixels; with height 1000,
				// extent 1000, range 4000 and offset 1500, barHeight is 250, barTop is
				// 750*1500/3000 = 375 and wy is 500.
				int barHeight = Math.round((float)getMeasuredHeight() * computeVerticalScrollExtent() / computeVerticalScrollRange());
				final int barTop = Math.round((float)(getMeasuredHeight() - barHeight) * computeVerticalScrollOffset() / (computeVerticalScrollRange() - computeVerticalScrollExtent()));
				// Keeps the panel's anchor at least twice the scroll bar width tall, e.g. 20
				// pixels for a 10-pixel bar.
				if (barHeight < barWidth * 2) {
					barHeight = barWidth * 2;
				}
				final int wy = barTop + (barHeight / 2);
				final int count = getChildCount();
				for (int i = 0; i < count; i++) {
					final View child = getChildAt(i);
					if (child == null) {
						continue;
					}
					final int top = child.getTop();
					final int bottom = child.getBottom();
					// Strict bounds mean a midpoint exactly on a row edge matches neither row.
					if (wy > top && wy < bottom) {
						if (firstVisibleItem + i != mLastPosition) {
							mLastPosition = firstVisibleItem + i;
							mPositionChangedListener.onPositionChanged(this, mLastPosition, mScrollBarPanel);
							// The listener may have changed the panel's content, so it is measured
							// again before layout uses its size.
							measureChild(mScrollBarPanel, mWidthMeasureSpec, mHeightMeasureSpec);
						}
						break;
					}
				}
				
				// Centres the panel vertically on the thumb's midpoint.
				mScrollBarPanelPosition = wy - (mScrollBarPanel.getMeasuredHeight() / 2);
				
				// Right-aligns the panel just left of the scroll bar.
				final int l = getMeasuredWidth() - mScrollBarPanel.getMeasuredWidth() - getVerticalScrollbarWidth();
				final int t = mScrollBarPanelPosition;
				mScrollBarPanel.layout(l, t, l + mScrollBarPanel.getMeasuredWidth(), t + mScrollBarPanel.getMeasuredHeight());
			}
		}
		// The outside listener is called after the panel has been positioned, and it is called
		// even when no panel is set.
		if (mOnScrollListener != null) {
			mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
	
	public void setOnPositionChangedListener(OnPositionChangedListener listener) {
		mPositionChangedListener = listener;
	}
	
	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		mOnScrollListener = listener;
	}
	
	public void setScrollBarPanel(View panel) {
		mScrollBarPanel = panel;
		// A new panel starts hidden and appears only when awakenScrollBars succeeds.
		mScrollBarPanel.setVisibility(GONE);
		this.requestLayout();
	}
	
	public void setScrollBarPanel(int res) {
		final LayoutInflater inflater = LayoutInflater.from(getContext());
		// Inflated with this list as parent so its layout params apply, but it is not attached.
		setScrollBarPanel(inflater.inflate(res, this, false));
	}
	
	public View getScrollBarPanel() {
		return mScrollBarPanel;
	}
	
	@Override
	protected boolean awakenScrollBars(int startDelay, boolean invalidate) {
		final boolean result = super.awakenScrollBars(startDelay, invalidate);
		if (result && mScrollBarPanel != null) {
			// Once shown, the panel goes GONE again when the pending fade runs.
			if (mScrollBarPanel.getVisibility() == GONE) {
				mScrollBarPanel.setVisibility(VISIBLE);
				if (mInAnimation != null) {
					mScrollBarPanel.startAnimation(mInAnimation);
				}
			}
			// Removing the old fade first leaves only the newest one pending, so repeated
			// scrolling keeps the panel up.
			mHandler.removeCallbacks(mScrollBarPanelFadeRunnable);
			// currentAnimationTimeMillis uses the same uptime clock as postAtTime, so the panel
			// hides startDelay milliseconds from now.
			mHandler.postAtTime(mScrollBarPanelFadeRunnable, AnimationUtils.currentAnimationTimeMillis() + startDelay);
		}
		return result;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Measuring needs an adapter too, so no specs are stored before one is set.
		if (mScrollBarPanel != null && getAdapter() != null) {
			mWidthMeasureSpec = widthMeasureSpec;
			mHeightMeasureSpec = heightMeasureSpec;
			
			measureChild(mScrollBarPanel, mWidthMeasureSpec, mHeightMeasureSpec);
		}
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) { 
		super.onLayout(changed, l, t, r, b);
		if (mScrollBarPanel != null) {
			l = getMeasuredWidth() - mScrollBarPanel.getMeasuredWidth() - getVerticalScrollbarWidth();
			t = mScrollBarPanelPosition;
			mScrollBarPanel.layout(l, t, l + mScrollBarPanel.getMeasuredWidth(), t + mScrollBarPanel.getMeasuredHeight());
		}
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// draw scroll bar panel
		if (mScrollBarPanel != null && mScrollBarPanel.getVisibility() == VISIBLE ) {
			// Drawn by hand after the rows, so the panel appears above the list content.
			drawChild(canvas, mScrollBarPanel, getDrawingTime());
		}
	}
	
	@Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending fade so the runnable does not touch the panel after the view leaves
        // the window.
        mHandler.removeCallbacks(mScrollBarPanelFadeRunnable);
    }
}
