// Stand-in for Android-PickerView 4.x (not served): one-level option picker; items show getPickerViewText() or toString().
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1Items = new ArrayList<>();
    private NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        options1Items = optionsItems == null ? new ArrayList<>() : optionsItems;
    }

    /**
     * getPickerViewText is found by reflection on any item class here, while the library calls it
     * only for items that implement IPickerViewData and otherwise shows toString().
     */
    private static String label(Object item) {
        try {
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (ReflectiveOperationException e) {
            return String.valueOf(item);
        }
    }

    @Override
    void addWheels() {
        if (options1Items.isEmpty()) return;
        String[] labels = new String[options1Items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = label(options1Items.get(i));
        wheel = addWheel(0, 0, 0);
        wheel.setDisplayedValues(labels);
        wheel.setMaxValue(labels.length - 1);
        wheel.setValue(Math.max(0, Math.min(labels.length - 1, mPickerOptions.option1)));
        wheel.setWrapSelectorWheel(mPickerOptions.cyclic);
    }

    @Override
    void returnData(View submit) {
        if (wheel != null && mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, submit);
        }
    }
}
