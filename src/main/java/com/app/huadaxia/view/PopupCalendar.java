/*
 * Bottom popup for picking a delivery date, a time slot and a timing flag. Each date pick,
 * including the automatic pick of today in onCreate, clears the slot list and reports the date
 * through onDateSelect. The caller then supplies that date's slots through setTimeCodeData, which
 * rebuilds one radio button per slot in list order. Confirm maps the checked button's position
 * back into the same list and reports it with the date and the checkbox state.
 */
package com.app.huadaxia.view;

import android.content.Context;
import android.widget.CalendarView;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.app.huadaxia.R;
import com.app.huadaxia.bean.TimeCodeBean;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 选择送达日期与时段：选日期后由调用方查询时段并 setTimeCodeData，确定时回传是否定时送达、日期、时段
 */
public class PopupCalendar extends BottomPopupView {

    public interface OnTimeSelectListener {
        void onDateSelect(String date);

        void onResult(boolean isTiming, String date, TimeCodeBean timeCodeBean);
    }

    private OnTimeSelectListener listener;
    /**
     * Kept parallel to rgTime's children: button i stands for timeCodeData.get(i).
     */
    private List<TimeCodeBean> timeCodeData;
    private RadioGroup rgTime;
    private String date;

    public PopupCalendar(Context context, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rgTime = findViewById(R.id.rgTime);
        CheckBox cbTiming = findViewById(R.id.cbTiming);
        CalendarView calendarView = findViewById(R.id.mCalendarView);
        // Today stays selectable while earlier days are blocked.
        calendarView.setMinDate(System.currentTimeMillis() - 1000);
        calendarView.setOnDateChangeListener((view, year, month, day) ->
                selectDate(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day)));
        findViewById(R.id.vCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.vConfirm).setOnClickListener(v -> {
            // With nothing checked the id is -1, the lookup finds no view and indexOfChild returns
            // -1.
            int index = rgTime.indexOfChild(rgTime.findViewById(rgTime.getCheckedRadioButtonId()));
            if (index < 0) {
                ToastUtils.show("请选择送达时段");
                return;
            }
            // Index i is valid in timeCodeData because setTimeCodeData removes the old buttons and
            // adds one button per bean in list order.
            listener.onResult(cbTiming.isChecked(), date, timeCodeData.get(index));
            dismiss();
        });
        // 默认今天
        selectDate(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
    }

    private void selectDate(String date) {
        this.date = date;
        // Drops the previous date's slots first, so confirm cannot pair the new date with an old
        // slot before the caller answers.
        setTimeCodeData(null);
        listener.onDateSelect(date);
    }

    /**
     * Needs onCreate to have run, since rgTime is assigned there; passing null leaves the group
     * empty.
     */
    public void setTimeCodeData(List<TimeCodeBean> data) {
        timeCodeData = data;
        rgTime.removeAllViews();
        if (data == null) {
            return;
        }
        for (TimeCodeBean bean : data) {
            // The buttons have no ids, and RadioGroup generates one for each child it receives,
            // which getCheckedRadioButtonId relies on.
            RadioButton rb = new RadioButton(getContext());
            rb.setText(bean.getTimeIntervalValue());
            rgTime.addView(rb);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_calendar;
    }
}
