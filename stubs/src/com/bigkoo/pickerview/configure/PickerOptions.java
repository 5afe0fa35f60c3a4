// Stand-in for Android-PickerView 4.x (not served): settings collected by the builders.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public String textCancel = "取消", textSubmit = "确定", textTitle = "";
    public int colorCancel = 0xFF057DFF, colorSubmit = 0xFF057DFF, colorTitle = Color.BLACK, bgColorTitle = 0xFFF5F5F5, bgColorWheel = Color.WHITE;
    public int textSizeSubCal = 17, textSizeTitle = 18, textSizeContent = 18;
    public boolean cancelable = true, cyclic, isDialog;
    public int option1, option2;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public Calendar date, startDate, endDate;
}
