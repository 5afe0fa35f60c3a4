/*
 * Marks sent requests as failed when no reply comes within a set time. putReqMsg wraps each
 * sequence id in a 10 second CountDownTimer whose finish saves the failed status, and stores that
 * entry both in a static map keyed by id and in a queue that holds up to 10 entries. A loop on its
 * own HandlerThread takes one entry from the queue about once a second and starts its timer, so
 * each countdown begins when the entry is taken, not when it is put. removeReqMsg cancels the
 * timer and drops the entry from both places. Map and queue changes are posted to IMThreadCrator's
 * handler.
 */
package com.ixtevan.imsdk.manager;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;

import com.orhanobut.logger.Logger;
import com.ixtevan.imsdk.enumdef.MsgSendStatus;
import com.ixtevan.imsdk.manager.hold.MsgReqBean;
import com.ixtevan.imsdk.manager.thread.IMThreadCrator;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;

public class IMOverTimerService implements IIMService {

    private static volatile IMOverTimerService mInstance;
    private Handler mTakeWorkHandler;
    private HandlerThread mTakeWorkThread;
    /**
     * Timeout in milliseconds. With the 1000 ms tick used below, onTick logs roughly once a second
     * until onFinish runs.
     */
    private static long OVER_TIME = 10000;
    private BlockingQueue<MsgReqBean> queue;
    /**
     * Static, so entries survive exit() and a new instance. It is the lookup that removeReqMsg
     * uses to find a request's timer.
     */
    private static ConcurrentHashMap<Integer, MsgReqBean> REQ_MESSAGE_QUEEN = new ConcurrentHashMap<Integer, MsgReqBean>();
    private Handler mOperateWorkHandler;

    private IMOverTimerService() {
        create();
    }

    public static void init() {
        getInstance();
    }

    /**
     * Clears mInstance after destroy, so the next getInstance builds a new thread, handler and
     * queue.
     */
    public static void exit() {
        getInstance().destroy();
        mInstance = null;
    }

    public static IMOverTimerService getInstance() {
        if (mInstance == null) {
            synchronized (IMOverTimerService.class) {
                if (mInstance == null) {
                    mInstance = new IMOverTimerService();
                }
            }
        }
        return mInstance;
    }


    /**
     * The take thread and its handler are created only once. checkTimeout then schedules the first
     * take.
     */
    private void initHandler() {
        if (mTakeWorkHandler == null) {
            mTakeWorkThread = new HandlerThread("TakeMsgThread");
            mTakeWorkThread.start();
            mTakeWorkHandler = new Handler(mTakeWorkThread.getLooper());
        }
        checkTimeout();
    }


    /**
     * The timer is created here but not started, because the take loop starts it later. If the
     * queue already holds 10 entries, offer returns false, and the entry stays in the map while
     * its timer is never started.
     */
    public void putReqMsg(final int seqId, final Msg message) {
        mOperateWorkHandler = IMThreadCrator.getThreadHandler();
        mOperateWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                MsgReqBean bean = new MsgReqBean(String.valueOf(seqId), new CountDownTimer(OVER_TIME, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        Logger.d("OverCountDownTimer onTick......" + seqId);
                    }

                    @Override
                    public void onFinish() {
                        Logger.d("OverCountDownTimer onFinish......" + seqId);
                        IMDBService.getInstance().sendMsgReplySave(seqId, MsgSendStatus.failded, message);
                    }
                });
                REQ_MESSAGE_QUEEN.put(seqId, bean);
                queue.offer(bean);
                Logger.d("put block queue......" + seqId);
            }
        });
    }

    /**
     * Does nothing for an unknown id. Cancelling the timer stops onFinish from marking the message
     * failed, and taking the bean out of the queue stops a timer that has not yet started from
     * ever being started.
     */
    public void removeReqMsg(final int seqId) {
        mOperateWorkHandler = IMThreadCrator.getThreadHandler();
        mOperateWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                if (REQ_MESSAGE_QUEEN.containsKey(seqId)) {
                    MsgReqBean bean = REQ_MESSAGE_QUEEN.get(seqId);
                    if (bean != null && bean.getTimer() != null) {
                        queue.remove(bean);
                        bean.getTimer().cancel();
                    }
                    REQ_MESSAGE_QUEEN.remove(seqId);
                    Logger.d("remove block queue......" + seqId);
                }
            }
        });
    }

    /**
     * take blocks the take thread until an entry arrives. After each entry, or after an
     * interruption, the runnable reschedules itself one second later, so at most one timer is
     * started per second.
     */
    private Runnable checkRunnable = new Runnable() {

        @Override
        public void run() {
            try {
                MsgReqBean bean = queue.take();
                Logger.d("queue.take()......");
                if (bean != null && bean.getTimer() != null) {
                    bean.getTimer().start();
                }
            } catch (InterruptedException e) {
                // ignore
            }
            checkTimeout();
        }
    };

    /**
     * Removing the callback first keeps no more than one pending check queued on the take handler.
     */
    private void checkTimeout() {
        if (mTakeWorkHandler == null) {
            return;
        }
        mTakeWorkHandler.removeCallbacks(checkRunnable);
        mTakeWorkHandler.postDelayed(checkRunnable, 1000);
    }

    /**
     * initHandler runs before the queue is assigned. This works because checkTimeout delays the
     * first take by one second, and by then the queue has been created.
     */
    @Override
    public void create() {
        initHandler();
        queue = new ArrayBlockingQueue<MsgReqBean>(10);
    }

    /**
     * Quitting the looper and interrupting the thread ends a take that is blocked. The static map
     * is not cleared, and timers that have already started are not cancelled here.
     */
    @Override
    public void destroy() {
        if (queue != null) {
            queue.clear();
        }
        if (mTakeWorkHandler != null) {
            mTakeWorkHandler.removeCallbacks(checkRunnable);
            mTakeWorkHandler.getLooper().quit();
            mTakeWorkHandler = null;
        }
        if (mTakeWorkThread != null) {
            mTakeWorkThread.interrupt();
            mTakeWorkThread = null;
        }
    }

}
