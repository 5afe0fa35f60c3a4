package com.ixtevan.imsdk.manager;

import android.os.Handler;

import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.ixtevan.imsdk.bean.PushChatFinish;
import com.ixtevan.imsdk.manager.thread.IMThreadCrator;
import com.ixtevan.imui.utils.IMSPUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 验证会话同步的结果
 */
public class IMSyncChatService implements IIMService {

    private static volatile IMSyncChatService mInstance;

    /**
     * 云同步消息
     */
    private PushChatFinish mPushChatFinish;

    /**
     * 当前同步的会话ids
     */
    public volatile Set<String> mCacheSyncedConversationIds;

    /**
     * 工作handler
     */
    private Handler mWorkHandler;
    /**
     * 同步次数
     */
    private static final int RETRY_COUNT = 1;

    private volatile int mSyncCount = 0;
    /**
     * 同步完后延时检测次数
     */
    private static final int CHECK_DELAY_COUNT = 10;
    private volatile int mDelayCheckCount = 0;
    /**
     * 每次检测间隔时间
     */
    private static final int CHECK_DELAY_TIME = 2000;

    private volatile long mSyncMaxSid = 0;

    private IMSyncChatService() {
        create();
    }


    public static void init() {
        getInstance();
    }


    public static void exit() {
        getInstance().destroy();
    }

    public static IMSyncChatService getInstance() {
        if (null == mInstance) {
            synchronized (IMSyncChatService.class) {
                if (null == mInstance) {
                    mInstance = new IMSyncChatService();
                }
            }
        }
        return mInstance;
    }


    private void initHandle() {
        mWorkHandler = IMThreadCrator.getThreadHandler();
    }

    @Override
    public void create() {
        initHandle();
        mCacheSyncedConversationIds = new HashSet<>();
    }


    /**
     * 存储每查询完一页就更新一次,并且用来验证最终的
     *
     * @param ids
     */
    public synchronized void setSyncedConvetrsationIds(List<String> ids) {
        if (mCacheSyncedConversationIds == null) {
            mCacheSyncedConversationIds = new HashSet<>();
        }
        if (ids != null && !ids.isEmpty()) {
            mCacheSyncedConversationIds.addAll(ids);
        }
    }

    public synchronized long getSyncMaxSid() {
        return mSyncMaxSid;
    }

    public synchronized void setSyncMaxSid(long syncSid) {
        if (mSyncMaxSid < syncSid) {
            Logger.d("设置 缓存Sid" + syncSid);
            mSyncMaxSid = syncSid;
        }
    }


    /**
     * 验证同步任务是否完成
     *
     * @param pushChatFinish
     */
    public void syncChatFinish(PushChatFinish pushChatFinish) {
        Logger.d("开始验证同步是否完成");
        mPushChatFinish = pushChatFinish;
        if (checkSyncTask(pushChatFinish)) {
            if (mSyncMaxSid > 0) {
                Logger.e("验证同步完成，设置 全局MaxSid" + mSyncMaxSid);
                IMSPUtil.instance().saveGlobalSid(mSyncMaxSid);
            }
            long sid = IMManager.getSyncSid();
            //会话同步完成后，更新server回复信息状态
            IMDBService.getInstance().syncReplyMsg(sid);
            IMSPUtil.instance().saveSyncSid(0l);
            RxBus.get().post("CONVERSATION_SYNC_FINISH", "");
        } else {
            handleSyncFail();
        }
    }

    private synchronized boolean checkSyncTask(PushChatFinish pushChatFinish) {
        boolean isSyncFinish = false;
        if (pushChatFinish != null && pushChatFinish.getData() != null) {
            Set<String> server = new HashSet<>();
            if (pushChatFinish.getData().getConversation_ids() != null && !pushChatFinish.getData().getConversation_ids().isEmpty()) {
                server.addAll(pushChatFinish.getData().getConversation_ids());
            }
            Logger.d("服务端返回的需要同步的会话数量：" + server.size());
            if (server.isEmpty()) {
                Logger.d("服务端返回的同步会话为空，没有需要同步的会话");
            } else {
                if (mCacheSyncedConversationIds == null || mCacheSyncedConversationIds.isEmpty()) {
                    Logger.d("本地缓存的同步数据为空,同步未完成");
                    return isSyncFinish;
                } else if (mCacheSyncedConversationIds != null) {
                    Logger.d("本地接收的会话数量：" + mCacheSyncedConversationIds.size());
                }
                //从服务端的需同步会话中减去，回调过来的同步结果
                server.removeAll(mCacheSyncedConversationIds);

                if (!server.isEmpty()) {
                    Logger.d("同步未完成");
                    return isSyncFinish;
                } else {
                    Logger.d("已经全部同步完成");
                }
            }
            isSyncFinish = true;
        }
        return isSyncFinish;
    }


    private void handleSyncFail() {

        Logger.d("同步未完成,开启延时验证机制");
        initHandle();

        //如果检测数量 小于10次 则进行延时检测 否则重新发送同步请求

        if (mDelayCheckCount < CHECK_DELAY_COUNT) {
            mDelayCheckCount++;
            mWorkHandler.postDelayed(runnable, CHECK_DELAY_TIME);
        } else if (mSyncCount < RETRY_COUNT) {
            Logger.d("延时检测失败，重新发送同步请求");
            clearCache();
            IMManager.sendSyncConversationReq();
            mSyncCount++;
        } else {
            Logger.e("！！本地离线同步消息失败，不记录全局sid，下次断开重连重新同步");
        }
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mPushChatFinish != null) {
                Logger.d("进行第" + mDelayCheckCount + "次延时检测");
                syncChatFinish(mPushChatFinish);
            }
        }
    };


    private void clearCache() {
        mSyncMaxSid = 0;
        mDelayCheckCount = 0;
        mPushChatFinish = null;

        if (mCacheSyncedConversationIds != null) {
            mCacheSyncedConversationIds.clear();
        }
    }

    @Override
    public void destroy() {
        mSyncCount = 0;
        clearCache();
    }
}
