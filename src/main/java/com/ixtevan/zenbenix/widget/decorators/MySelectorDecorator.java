/*
 * Marks the calendar days listed in a comma-separated string. Each day is turned into a compact
 * year-month-day string and compared with the list; a matching day gets a fixed background
 * drawable and is disabled.
 */
package com.ixtevan.zenbenix.widget.decorators;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.ixtevan.zenbenix.R;

public class MySelectorDecorator implements DayViewDecorator {

    private final Drawable drawable;
    private String[] date;

    public MySelectorDecorator(Activity context,String str) {
       // Entries must already be in the exact form that showCalendarDay builds, with no spaces,
       // because the comparison is an exact string match.
       date = str.split(",");
        drawable = ContextCompat.getDrawable(context, R.drawable.bg_member_singin_orange);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        if (date==null) return false;
        String dayStr = showCalendarDay(day);
        for (String s : date){
            if (s.equals(dayStr)){
                return true;
            }
        }
        return false;
    }

    private String showCalendarDay(CalendarDay date) {
        StringBuilder builder = new StringBuilder();
        builder.append(date.getYear());
        // The month is raised by one and a single digit gets a leading zero, so a month value of 2
        // becomes "03"; a day of 5 likewise becomes "05".
        int num = date.getMonth() + 1;
        if (num < 10 && !String.valueOf(num).contains("0"))
            builder.append(0);
        builder.append(num);

        if (date.getDay() < 10 && !String.valueOf(date.getDay()).contains("0"))
            builder.append(0);
        builder.append(date.getDay());
        return builder.toString();
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(drawable);
        view.setDaysDisabled(true);
    }
}
