/*
 * Shows a bottom-anchored dialog of five number wheels for year, month, day, hour and minute. The
 * constructor parses the start and end bounds and builds the wheels; show() sets the wheels from a
 * given time and opens the dialog. The year and month wheels resize the day wheel. Submitting
 * rebuilds a Calendar from the wheels, clamps it into the bounds and passes it as text to the
 * ResultHandler.
 */
package com.belridor.huhumerchant.dataPicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.belridor.huhumerchant.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 滚轮日期时间选择弹窗。Bounds and result use "yyyy-MM-dd HH:mm"; show() also takes "yyyy-MM-dd".
 */
public class CustomDatePicker {
    /**
     * Pattern for both the bound strings and the string handed to the ResultHandler.
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private ResultHandler handler;
    /**
     * Lower bound, inclusive; set once in the constructor and used by clamp() and by the year
     * wheel's range.
     */
    private Calendar startTime = Calendar.getInstance();
    private Calendar endTime = Calendar.getInstance();
    private Dialog dialog;
    private NumberPicker npYear, npMonth, npDay, npHour, npMinute;

    /**
     * The dialog must be created before initPicker runs, because initPicker finds each wheel
     * inside the dialog's content view.
     */
    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.handler = resultHandler;
        startTime.setTime(parse(startDate));
        endTime.setTime(parse(endDate));

        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.view_custom_date_picker);
        WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(attr);

        // Only years between the two bounds can be chosen; finer limits are enforced later by
        // clamp().
        npYear = initPicker(R.id.np_year, startTime.get(Calendar.YEAR), endTime.get(Calendar.YEAR));
        npMonth = initPicker(R.id.np_month, 1, 12);
        // Starts at 31 days; show() and the year and month listeners narrow it to the real length
        // of the month.
        npDay = initPicker(R.id.np_day, 1, 31);
        npHour = initPicker(R.id.np_hour, 0, 23);
        npMinute = initPicker(R.id.np_minute, 0, 59);
        // Runs when year or month changes. If the day max drops below the current day,
        // NumberPicker pulls the value down, so day 31 becomes 30 when switching to April.
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        npYear.setOnValueChangedListener(dayRange);
        npMonth.setOnValueChangedListener(dayRange);

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar selected = Calendar.getInstance();
                // clear() zeroes seconds and milliseconds, so a pick equal to a bound's minute
                // compares as equal rather than just after it.
                selected.clear();
                // Calendar months are zero-based, so wheel month 1 is stored as 0.
                selected.set(npYear.getValue(), npMonth.getValue() - 1, npDay.getValue(),
                        npHour.getValue(), npMinute.getValue());
                clamp(selected);
                dialog.dismiss();
                handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(selected.getTime()));
            }
        });
    }

    /**
     * Blocking descendant focus stops the wheel's inner text field from taking focus, so values
     * change only by scrolling.
     */
    private NumberPicker initPicker(int id, int min, int max) {
        NumberPicker picker = (NumberPicker) dialog.findViewById(id);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // Pads to two digits, so 5 shows as "05".
                return String.format(Locale.CHINA, "%02d", value);
            }
        });
        return picker;
    }

    /**
     * 按年月调整当月天数
     */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        // Day 1 of the chosen month, so getActualMaximum measures that month: February gives 29 in
        // a leap year and 28 otherwise.
        month.set(npYear.getValue(), npMonth.getValue() - 1, 1);
        npDay.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * Bounds are inclusive: a time equal to either bound is left unchanged.
     */
    private void clamp(Calendar time) {
        if (time.before(startTime)) {
            time.setTime(startTime.getTime());
        } else if (time.after(endTime)) {
            time.setTime(endTime.getTime());
        }
    }

    /**
     * Tries the full pattern, then date only, which yields midnight of that day. Anything else,
     * including text that neither pattern can read, falls back to the current time.
     */
    private static java.util.Date parse(String time) {
        try {
            return new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time);
            } catch (ParseException e1) {
                return new java.util.Date();
            }
        }
    }

    /**
     * 是否显示时和分
     */
    public void showSpecificTime(boolean show) {
        // Hidden wheels still keep their values, so the result always carries an hour and minute,
        // taken from the time passed to show().
        dialog.findViewById(R.id.ly_time).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否允许循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        npYear.setWrapSelectorWheel(isLoop);
        npMonth.setWrapSelectorWheel(isLoop);
        npDay.setWrapSelectorWheel(isLoop);
        npHour.setWrapSelectorWheel(isLoop);
        npMinute.setWrapSelectorWheel(isLoop);
    }

    /**
     * 以 time 为当前选中时间弹出
     */
    public void show(String time) {
        // The time is clamped first, so the year always falls inside the year wheel's range.
        Calendar current = Calendar.getInstance();
        current.setTime(parse(time));
        clamp(current);
        npYear.setValue(current.get(Calendar.YEAR));
        npMonth.setValue(current.get(Calendar.MONTH) + 1);
        // Day max must be set for the new month before the day is set; otherwise a max left at 28
        // by an earlier show() would pull day 31 down to 28.
        updateDays();
        npDay.setValue(current.get(Calendar.DAY_OF_MONTH));
        npHour.setValue(current.get(Calendar.HOUR_OF_DAY));
        npMinute.setValue(current.get(Calendar.MINUTE));
        dialog.show();
    }

    /**
     * Receives the chosen time formatted with FORMAT after it has been clamped.
     */
    public interface ResultHandler {
        void handle(String time);
    }
}
