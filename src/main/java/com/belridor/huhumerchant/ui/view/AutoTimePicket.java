/*
 * Builds a bottom-anchored dialog with two NumberPickers that step through the 48 half-hour marks
 * of a day, with a label between them. Both pickers index into the same times array, so a picker
 * value maps straight to a string. Confirming dismisses the dialog and passes the opening and
 * closing strings to the listener; cancelling only dismisses.
 */
package com.belridor.huhumerchant.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.belridor.huhumerchant.R;

import java.util.Locale;

/**
 * 营业时间选择：开店时间、"至"、关店时间三列，半小时一档，时间格式 HH:mm。
 */
public class AutoTimePicket<T> {
    private Dialog dialog;
    private NumberPicker npOpen;
    private NumberPicker npClose;
    private View[] columns;
    private OnAutoPicketLietener onAutoPicketLietener;
    private String[] times = new String[48];

    public AutoTimePicket(Context context) {
        for (int i = 0; i < times.length; i++) {
            // Index i maps to hour i/2 and minute (i%2)*30, so 0 is 00:00, 17 is 08:30 and 47 is
            // 23:30. A fixed locale keeps the formatting independent of the device locale.
            times[i] = String.format(Locale.CHINA, "%02d:%02d", i / 2, i % 2 * 30);
        }
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.view_auto_time_picket);
        // These window attributes make the dialog span the screen width and sit at the bottom.
        WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(attr);

        npOpen = (NumberPicker) dialog.findViewById(R.id.np_open);
        npClose = (NumberPicker) dialog.findViewById(R.id.np_close);
        // setTextXOffset shifts these three columns, in this order.
        columns = new View[]{npOpen, dialog.findViewById(R.id.tv_to), npClose};
        initPicker(npOpen, 0);
        // The defaults span the whole day, from 00:00 to 23:30.
        initPicker(npClose, times.length - 1);

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onAutoPicketLietener != null) {
                    // Both values are passed as chosen, with no ordering between them; for
                    // example, 22:00 and 08:00 arrive as they are.
                    onAutoPicketLietener.onSelect(times[npOpen.getValue()], times[npClose.getValue()]);
                }
            }
        });
    }

    private void initPicker(NumberPicker picker, int value) {
        picker.setMinValue(0);
        picker.setMaxValue(times.length - 1);
        picker.setDisplayedValues(times);
        picker.setValue(value);
        // Blocking descendant focus stops the picker's inner text field from taking focus, so
        // values change only by scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * 三列文字的水平偏移（dp）
     */
    public void setTextXOffset(int xOffsetOne, int xOffsetTwo, int xOffsetThree) {
        int[] offsets = {xOffsetOne, xOffsetTwo, xOffsetThree};
        for (int i = 0; i < columns.length; i++) {
            // Offsets are in dp and are converted with the display density; for example, 10 dp at
            // density 2.0 shifts the column by 20 px.
            columns[i].setTranslationX(offsets[i] * columns[i].getResources().getDisplayMetrics().density);
        }
    }

    public void setOnAutoPicketLietener(OnAutoPicketLietener onAutoPicketLietener) {
        this.onAutoPicketLietener = onAutoPicketLietener;
    }

    public Dialog getDatePickerDialog() {
        return dialog;
    }

    public void show() {
        dialog.show();
    }

    public interface OnAutoPicketLietener {
        void onSelect(String openTime, String closeTime);
    }
}
