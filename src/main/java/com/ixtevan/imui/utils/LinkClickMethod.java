/*
 * A single shared LinkMovementMethod subclass that handles link touches as usual. An ACTION_UP
 * that hit no link becomes performClick on the TextView's parent ViewGroup, so a tap on plain text
 * acts as a tap on the surrounding item.
 */
package com.ixtevan.imui.utils;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class  LinkClickMethod extends LinkMovementMethod {

    private static  LinkClickMethod sInstance = null;

    public static  LinkClickMethod getInstance(){
        if(sInstance == null){
            sInstance = new  LinkClickMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

        boolean isTouch = super.onTouchEvent(widget, buffer, event);

        // 未点中链接时，把抬起事件当作父布局的点击
        if(!isTouch && event.getAction() == MotionEvent.ACTION_UP){
            ViewParent parent = widget.getParent();

            if(parent instanceof ViewGroup){
                return  ((ViewGroup)parent).performClick();
            }

        }
        return isTouch ;
    }
}
