// Stand-in for CharacterPickerWindow's picker (not served): one to three linked NumberPicker wheels of strings.
package cn.jeesoft.widget.pickerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Collections;
import java.util.List;

public class CharacterPickerView extends LinearLayout {
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<String> items1 = Collections.emptyList();
    private List<List<String>> items2;
    private List<List<List<String>>> items3;

    public CharacterPickerView(Context context) {
        super(context);
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> refresh());
            addView(wheel, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
        refresh();
    }

    public void setPicker(List<String> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<String> options1, List<List<String>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<String> options1, List<List<String>> options2, List<List<List<String>>> options3) {
        items1 = options1 == null ? Collections.emptyList() : options1;
        items2 = options2;
        items3 = options3;
        setSelectOptions(0, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        fill(wheels[0], items1, option1);
        fill(wheels[1], column2(), option2);
        fill(wheels[2], column3(), option3);
    }

    /** Selected index of each wheel (0 for a wheel that is not shown). */
    public int[] getCurrentItems() {
        return new int[]{wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue()};
    }

    private List<String> column2() {
        int i = wheels[0].getValue();
        return items2 == null || i >= items2.size() ? null : items2.get(i);
    }

    private List<String> column3() {
        int i = wheels[0].getValue(), j = wheels[1].getValue();
        return items3 == null || i >= items3.size() || j >= items3.get(i).size() ? null : items3.get(i).get(j);
    }

    private void refresh() {
        fill(wheels[1], column2(), wheels[1].getValue());
        fill(wheels[2], column3(), wheels[2].getValue());
    }

    private static void fill(NumberPicker wheel, List<String> items, int selected) {
        wheel.setVisibility(items == null ? GONE : VISIBLE);
        String[] values = items == null || items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(Math.max(0, Math.min(values.length - 1, selected)));
    }
}
