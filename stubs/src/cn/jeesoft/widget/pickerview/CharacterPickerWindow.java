// Stand-in for CharacterPickerWindow (not served): bottom popup with cancel/title/(all)/submit bar over a CharacterPickerView; submit reports the picked indexes, "全部" reports -1.
package cn.jeesoft.widget.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class CharacterPickerWindow extends PopupWindow {
    private final CharacterPickerView pickerView;
    private OnOptionsSelectListener listener;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    public CharacterPickerWindow(Context context) {
        this(context, "", "确定", false);
    }

    public CharacterPickerWindow(Context context, String title) {
        this(context, title, "确定", false);
    }

    public CharacterPickerWindow(Context context, String title, String submitText) {
        this(context, title, submitText, false);
    }

    public CharacterPickerWindow(Context context, boolean hasAll) {
        this(context, "", "确定", hasAll);
    }

    private CharacterPickerWindow(Context context, String title, String submitText, boolean hasAll) {
        super(context);
        pickerView = new CharacterPickerView(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFF5F5F5);
        bar.addView(button(context, "取消", v -> dismiss()));
        TextView titleView = button(context, title, null);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (hasAll) bar.addView(button(context, "全部", v -> select(-1, -1, -1)));
        bar.addView(button(context, submitText, v -> {
            int[] items = pickerView.getCurrentItems();
            select(items[0], items[1], items[2]);
        }));
        root.addView(bar);
        root.addView(pickerView);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static TextView button(Context context, String text, View.OnClickListener click) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        if (click != null) {
            view.setTextColor(0xFF057DFF);
            view.setOnClickListener(click);
        }
        return view;
    }

    private void select(int options1, int options2, int options3) {
        dismiss();
        if (listener != null) listener.onOptionsSelect(options1, options2, options3);
    }

    public CharacterPickerView getPickerView() {
        return pickerView;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectOptions(int option1) {
        pickerView.setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        pickerView.setSelectOptions(option1, option2, 0);
    }
}
