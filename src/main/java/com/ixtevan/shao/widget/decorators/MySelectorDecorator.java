/*
 * Marks the calendar days listed in a comma-separated check-in string: each entry is compared with
 * the day formatted as year, two-digit month and two-digit day. Matching days get the orange
 * background and cannot be tapped. The constructor splits the string once, then shouldDecorate
 * picks the days and decorate styles them.
 */
package com.ixtevan.shao.widget.decorators;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.ixtevan.shao.R;

/**
 * 考勤日历控件设置已签到提示
 */
public class MySelectorDecorator implements DayViewDecorator {

    private final Drawable drawable;//提示的背景色
    private String []date;

    public MySelectorDecorator(Activity context,String checkin){
        // Entries must match the formatted day exactly, with no spaces; an empty string yields one
        // empty entry, which matches no day.
        date = checkin.split(",");
        drawable = ContextCompat.getDrawable(context, R.drawable.bg_member_singin_orange);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        boolean ishaveContent = false;
        if (date != null){
            String calendarDay = showCalendarDay(day);
            for (String stemp : date) {
                if (stemp.equals(calendarDay)){
                    ishaveContent = true;
                    break;
                }
            }
        }
        return ishaveContent;
    }

    private String showCalendarDay(CalendarDay day){
        StringBuilder sb = new StringBuilder();
        sb.append(day.getYear());
        //月份+1
        if((day.getMonth() + 1) < 10 && !String.valueOf(day.getMonth() + 1).contains("0")){
            sb.append(0);
        }
        sb.append(day.getMonth() + 1);
        if(day.getDay() < 10 && !String.valueOf(day.getDay()).contains("0")){
            sb.append(0);
        }
        sb.append(day.getDay());
        return sb.toString();
    }

    @Override
    public void decorate(DayViewFacade view) {
        //为特定的天数设置自己的drawable
        view.setBackgroundDrawable(drawable);
        // Already checked-in days are disabled, so a check-in day cannot be selected again.
        view.setDaysDisabled(true);//设置时间无法点击
    }
}
