/*
 * Full-screen popup window with four distance buttons and a return button. The constructor
 * inflates the layout and gives all four distance buttons the caller's itemsOnClick, so the caller
 * tells them apart by view id and decides whether to dismiss. Return dismisses. The window then
 * fills the screen, takes focus, animates, draws a translucent black backdrop, and closes on a tap
 * outside the inner pop_layout panel.
 */
package com.app.huadaxia.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.app.huadaxia.R;

public class SelectdistancePopupWindow extends PopupWindow {

	private Button btn_5km, btn_10km, btn_20km, btn_100km, btn_return;
	private Context context;
	/**
	 * Root inflated view; the outside-tap check reads pop_layout from it on each touch.
	 */
	private View mMenuView;
	
	public SelectdistancePopupWindow(Context context, View.OnClickListener itemsOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		mMenuView = inflater.inflate(R.layout.layout_popupwindow_distanceselection, null);
		btn_5km = (Button) mMenuView.findViewById(R.id.btn_5km);		
		btn_10km = (Button) mMenuView.findViewById(R.id.btn_10km);
		btn_20km = (Button) mMenuView.findViewById(R.id.btn_20km);
		btn_100km = (Button) mMenuView.findViewById(R.id.btn_100km);
		btn_return = (Button) mMenuView.findViewById(R.id.btn_return);
		// 设置按钮监听
		btn_5km.setOnClickListener(itemsOnClick);
		btn_10km.setOnClickListener(itemsOnClick);		
		btn_20km.setOnClickListener(itemsOnClick);
		btn_100km.setOnClickListener(itemsOnClick);
		btn_return.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// 设置弹出窗体的View
		this.setContentView(mMenuView);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.SucessDialog);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0x80000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Bounds come from getTop and getLeft and so are relative to pop_layout's parent,
				// while the touch point is in mMenuView's own coordinates.
				int top = mMenuView.findViewById(R.id.pop_layout).getTop();
				int left = mMenuView.findViewById(R.id.pop_layout).getLeft();
				int right = mMenuView.findViewById(R.id.pop_layout).getRight();
				int bottom = mMenuView.findViewById(R.id.pop_layout).getBottom();
				int y = (int) event.getY();
				int x = (int) event.getX();//获取当前为位置为点击位置
				// Only ACTION_UP is checked, so the window closes when a gesture ends outside the
				// panel. Returning true consumes every touch on the root view.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < top || x < left || y > bottom || x > right) {
						dismiss();
					}
				}
				return true;
			}
		});
	}
}
