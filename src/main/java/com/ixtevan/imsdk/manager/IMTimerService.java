package com.ixtevan.imsdk.manager;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.manager.hold.MsgReqBean;
import com.ixtevan.imsdk.manager.thread.IMThreadCrator;
import com.ixtevan.imui.utils.UIConfigs;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * 消息撤回计时器
 *
 */
public class IMTimerService implements IIMService {

    private Handler mCheckHandler;
    private Handler mWorkHandler;
    private HandlerThread mWorkerThread;

    private BlockingQueue<MsgReqBean> queue;
    private static volatile IMTimerService mInstance;
    private static HashMap<String, MsgReqBean> countMap = new HashMap();

    private IMTimerService() {
        create();
    }

    public static void init() {
        getInstance();
    }

    public static void exit() {
        getInstance().destroy();
    }

    public static IMTimerService getInstance() {
        if (null == mInstance) {
            synchronized (IMTimerService.class) {
                if (null == mInstance) {
                    mInstance = new IMTimerService();
                }
            }
        }
        return mInstance;
    }

    private void initWorkHandler() {

        if (mWorkHandler == null) {
            mWorkerThread = new HandlerThread("checktimeout");
            mWorkerThread.start();
            mWorkHandler = new Handler(mWorkerThread.getLooper());
            checkTimeout();
        }
    }

    /**
     * 计时撤回
     *
     * @param msgId
     * @param msgTime
     */
    public void countWithdrawTime(final String msgId, long msgTime) {
        synchronized (countMap) {
            if (countMap.containsKey(msgId)) return;
        }
        long passTime = System.currentTimeMillis() / 1000 - msgTime;
        if (passTime >= UIConfigs.COUNT_EDIT_LIMIT_TIME) return;
        final long countTime = UIConfigs.COUNT_EDIT_LIMIT_TIME - passTime;
        initWorkHandler();
        mCheckHandler = IMThreadCrator.getThreadHandler();
        mCheckHandler.post(new Runnable() {

            @Override
            public void run() {

                CountDownTimer timer = new CountDownTimer(300 + countTime * 1000, 60 * 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        removeTimeCount(msgId);
                        RxBus.get().post("WITHDRAW_UPDATE_MESSAGE_LIST_TAG", new Message());


                    }
                };
                MsgReqBean reqBean = new MsgReqBean(msgId, timer);
                synchronized (countMap) {
                    if (countMap.containsKey(msgId)) return;
                    countMap.put(msgId, reqBean);
                }
                queue.offer(reqBean);
            }
        });

    }

    /**
     * 移除倒计时
     */
    public void removeTimeCount(String id) {
        synchronized (countMap) {
            if (countMap.containsKey(id)) countMap.remove(id);
        }
    }

    /**
     * 终止所有倒计时
     */
    public void clearQueen() {
        synchronized (countMap) {
        if (!countMap.isEmpty()) {
            Iterator<Map.Entry<String, MsgReqBean>> iterator = countMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, MsgReqBean> entry = iterator.next();
                MsgReqBean msgReqBean = entry.getValue();
                if (msgReqBean != null && msgReqBean.getTimer() != null) {
                    CountDownTimer countDownTimer = msgReqBean.getTimer();
                    countDownTimer.cancel();
                    queue.remove(countDownTimer);
                }
            }
            countMap.clear();
        }
        }
        destroy();
    }


    /**
     * 执行检测
     */
    private void checkTimeout() {
        if (mWorkerThread == null) return;
        mWorkHandler.removeCallbacks(checkRunnable);
        mWorkHandler.post(checkRunnable);
    }

    private Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                MsgReqBean reqBean = queue.take();
                if(reqBean != null && reqBean.getTimer() != null) {
                    reqBean.getTimer().start();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
            checkTimeout();
        }
    };

    @Override
    public void create() {
        queue = new ArrayBlockingQueue<>(10);

    }

    @Override
    public void destroy() {
        if(queue != null)
        queue.clear();
        if (mWorkHandler != null) {
            mWorkHandler.removeCallbacks(checkRunnable);
            mWorkHandler.getLooper().quit();
            mWorkHandler = null;
        }

        if (mWorkerThread != null) {
            mWorkerThread.interrupt();
            mWorkerThread = null;
        }
    }
}
