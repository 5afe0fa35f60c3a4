/*
 * Counts down a fixed time on its own background thread, calling onTick about once per interval
 * with the time left and onFinish once the end time has passed. start records the end time from
 * elapsedRealtime and starts a thread that sets up a Looper and Handler. Each handled message
 * works out the time left, runs a callback and schedules the next message. start, cancel and each
 * message synchronize on the timer, so callbacks run while holding that lock. After a restart or
 * cancel, an old Handler quits its own looper.
 */
package com.ixtevan.imsdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * 基于线程的计时器，时间不精确，有延迟，慎用
 */

public abstract class ThreadCountDownTimer {
    /**
     * 总的时长
     */
    private final long mMillisInFuture;

    /**
     * 间隔时长
     */
    private final long mCountdownInterval;

    /**
     * 到期停止时间
     */
    private long mStopTimeInFuture;

    /**
     * 是否被打断
     */
    private boolean mCancelled = false;

    private static final int MSG = 1;

    /**
     * Volatile because the timer thread writes it while start and cancel read it on the caller's
     * thread.
     */
    private volatile Handler mHandler;

    public ThreadCountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    /**
     * Quitting the looper ends the timer thread. If the Handler doesn't exist yet, mCancelled
     * makes the first message quit instead.
     */
    public final synchronized void cancel() {
        mCancelled = true;
        // 计时线程可能还未创建Handler
        if (mHandler != null) {
            mHandler.removeMessages(MSG);
            mHandler.getLooper().quit();
        }
    }

    /**
     * 开始计时
     *
     * @return ThreadCountDownTimer
     */
    public synchronized final ThreadCountDownTimer start() {
        mCancelled = false;
        // Stops the previous run's thread and drops its pending messages before starting again.
        if (mHandler != null) {
            mHandler.getLooper().quit();
        }
        // A zero or negative duration calls onFinish right away on the caller's thread and starts
        // no thread.
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        // Runs on its own thread that gets its own Looper, so callbacks never run on the main
        // thread and the thread ends when the Looper quits.
        new Thread(runnable).start();
        return this;
    }

    /**
     * 定时时间内，间隔调用
     *
     * @param millisUntilFinished 剩余时长
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * 计时结束后的回调函数
     */
    public abstract void onFinish();

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Looper.prepare();
            // The Handler is bound to this thread's Looper, so onTick and onFinish run on this
            // thread.
            mHandler = new Handler(Looper.myLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    synchronized (ThreadCountDownTimer.this) {
                        // A message on a Handler that is no longer current, or arriving after
                        // cancel, ends that thread's loop.
                        if (mCancelled || mHandler != this) {
                            getLooper().quit();
                            return;
                        }
                        final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                        if (millisLeft <= 0) {
                            //时间到
                            onFinish();
                            getLooper().quit();
                        } else {
                            long lastTickStart = SystemClock.elapsedRealtime();
                            onTick(millisLeft);
                            // 算化了多长时间
                            long lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                            long delay;
                            // With interval 1000, 2500 left and a tick taking 30 ms, the delay is
                            // 970. With 400 left it is 400 minus the tick time, so the last
                            // message lands at the end time.
                            if (millisLeft < mCountdownInterval) {
                                // 剩余时间不足一个间隔，等到结束
                                delay = millisLeft - lastTickDuration;
                                if (delay < 0) delay = 0;
                            } else {
                                delay = mCountdownInterval - lastTickDuration;

                                // 是否落后于时间表？
                                //如果是，继续通过时间间隔减少延迟。我们会在下一个Tick后收回节拍
                                while (delay < 0) delay += mCountdownInterval;
                            }

                            sendMessageDelayed(obtainMessage(MSG), delay);
                        }
                    }
                }
            };
            // The first message goes out at once, so the first onTick comes right after start, not
            // one interval later.
            mHandler.sendMessage(mHandler.obtainMessage(MSG));
            Looper.loop();
        }
    };
}
