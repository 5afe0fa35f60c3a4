/*
 * A text view that shows a running clock formatted as HH:mm:ss, counting up one second per tick
 * from a start time in milliseconds. init stores the start time and, when not already running,
 * posts an immediate tick to a handler; each tick formats the time, notifies the listener, sets
 * the text, adds 1000 and schedules the next tick. destroyView stops the loop and clears the
 * listener and running flag, so a later init starts a fresh loop.
 */
package com.ixtevan.zenbenix.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClockView extends AppCompatTextView {
    /**
     * Time in milliseconds that the next tick will show.
     */
    private long mTime;

    private WeakHandler mHandler;

    private boolean isRunning = false;

    private OnTimeChangeListener onTimeChangeListener;

    public void setOnTimeChangeListener(OnTimeChangeListener onTimeChangeListener) {
        this.onTimeChangeListener = onTimeChangeListener;
    }

    public ClockView(@NonNull Context context) {
        super(context);
    }

    public ClockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClockView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Holds the view through a weak reference so queued messages do not keep it reachable; once it
     * is collected, ticks are skipped and the loop ends.
     */
    private static class WeakHandler extends Handler {
        private WeakReference<ClockView> reference;
        public WeakHandler(ClockView instance) {
            reference = new WeakReference<>(instance);
        }

        @Override
        public void handleMessage(Message msg) {
            ClockView instance = reference.get();
            if (instance != null)
                instance.updateTime();
        }
    }

    private void updateTime() {
        String date = ms2Date(mTime);
        if (onTimeChangeListener!=null){
            onTimeChangeListener.onChange(mTime,date);
        }
        Log.e("ClockView---","ClockView--onChange："+mTime);
        setText(date);
        // Advances by a fixed 1000 rather than reading the system clock, so the display counts
        // from the start time given to init.
        mTime += 1000;
        // After destroyView the handler is null, so no further tick is scheduled.
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }
    private String ms2Date(long _ms) {
        Date date = new Date(_ms);
        // Uses the default locale and time zone, so the same millisecond value can show different
        // hours on different devices.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        return format.format(date);
    }

    public void init(long startTime) {
        // Updated even while running, so a second init makes the next tick jump to the new time
        // without starting a second loop.
        this.mTime = startTime;
        if (isRunning) {
            return;
        }
        isRunning = true;
        if (mHandler == null) {
            // The handler is built on the thread that first calls init, and ticks run there.
            mHandler = new WeakHandler(this);
        }
        // Drops any queued tick before posting, so only one loop is pending.
        mHandler.removeCallbacksAndMessages(null);
        // A delay of 0 makes the first tick show the start time right away.
        mHandler.sendEmptyMessageDelayed(1, 0);
    }

    public void destroyView() {
        Log.e("ClockView---","ClockView--destroyView");
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        onTimeChangeListener=null;
        isRunning = false;
    }

    public interface OnTimeChangeListener{
        void onChange(long time,String date);
    }
}
