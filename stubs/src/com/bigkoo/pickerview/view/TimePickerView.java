// Stand-in for Android-PickerView 4.x (not served): date/time picker with a wheel per field chosen by setType, kept in the range.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        if (options.date != null) selected.setTimeInMillis(options.date.getTimeInMillis());
    }

    @Override
    void addWheels() {
        Calendar start = mPickerOptions.startDate, end = mPickerOptions.endDate;
        clamp();
        for (int i = 0; i < 6; i++) {
            if (!mPickerOptions.type[i]) continue;
            final int index = i, field = FIELDS[i], offset = field == Calendar.MONTH ? 1 : 0;
            // Only the year wheel takes its bounds from startDate and endDate. The other wheels
            // span the whole calendar range, and clamp() snaps the selection back after a change,
            // whereas the library narrows the month, day and time wheels when the selection sits
            // at either end of the range.
            int min = i == 0 ? (start == null ? 1900 : start.get(Calendar.YEAR)) : selected.getActualMinimum(field) + offset;
            int max = i == 0 ? (end == null ? 2100 : end.get(Calendar.YEAR)) : selected.getMaximum(field) + offset;
            String label = mPickerOptions.labels[i] == null ? "" : mPickerOptions.labels[i];
            NumberPicker picker = addWheel(min, max, selected.get(field) + offset);
            picker.setFormatter(value -> (value < 10 && index > 0 ? "0" : "") + value + label);
            picker.setOnValueChangedListener((p, oldValue, newValue) -> {
                if (field == Calendar.DAY_OF_MONTH) {
                    selected.set(field, newValue);
                } else {
                    int day = selected.get(Calendar.DAY_OF_MONTH);
                    selected.set(Calendar.DAY_OF_MONTH, 1);
                    selected.set(field, newValue - offset);
                    selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                }
                clamp();
                refresh();
            });
            pickers[i] = picker;
        }
        refresh();
    }

    private void clamp() {
        if (mPickerOptions.startDate != null && selected.before(mPickerOptions.startDate)) selected.setTimeInMillis(mPickerOptions.startDate.getTimeInMillis());
        if (mPickerOptions.endDate != null && selected.after(mPickerOptions.endDate)) selected.setTimeInMillis(mPickerOptions.endDate.getTimeInMillis());
    }

    private void refresh() {
        if (pickers[2] != null) pickers[2].setMaxValue(selected.getActualMaximum(Calendar.DAY_OF_MONTH));
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null) pickers[i].setValue(selected.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
        }
    }

    @Override
    void returnData(View submit) {
        Calendar result = (Calendar) selected.clone();
        result.set(Calendar.MILLISECOND, 0);
        if (mPickerOptions.timeSelectListener != null) mPickerOptions.timeSelectListener.onTimeSelect(result.getTime(), submit);
    }
}
