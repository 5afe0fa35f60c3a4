/*
 * Keeps IM settings and counters in a private SharedPreferences file named "im.ini", behind one
 * shared instance. init(context) must run before the store does anything. Until then every save
 * returns without writing and every getter returns its default, except getAvatarUpdata, which
 * reads the preferences directly. Per-user keys join Workspace.WORKSPACE_USER, the current IMToken
 * UUID and a fixed suffix, and instance() rebuilds three of them on every call so they follow the
 * current UUID. Writes go through commit, which saves synchronously.
 */
package com.ixtevan.imui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.utils.Workspace;

/**
 *
 * 一些其他配置属性的保存项统一在这里
 * 统一管理
 */
public class IMSPUtil {

    /**
     * Created on the first instance() call, and later calls return the same object.
     */
    static  IMSPUtil preferencesUtil;
    /**
     * Each instance() call rebuilds these three keys from the workspace prefix and the current
     * UUID, so they hold usable keys only after instance() has run.
     */
    private static   String WORKSPACE_GLOBAL_SID_KEY = "";
    private static   String WORKSPACE_SYNC_SID_KEY = "";
    private static   String WORKSPACE_UNREAD_UUM = "";
    private final String FILENAME = "im.ini";

    /**
     * This key has no UUID, so every user of this file shares the notice way.
     */
    private static String NOTICE_WAY = "NOTICE_WAY";

    private static final String GLOBAL_SID_KEY = "global_sid";
    private static String NOTICE_TIP_SHOW = "NOTICE_TIP_SHOW";
    private static final String SYNC_SID_KEY = "sync_sid";
    private static final String KEY_SETTING_NOTIFY = "key_setting_notify";
    private static final String UNREAD_NUM = "UNREAD_NUM";
    private final String KEYBOARD_HEIGHT = "kbHeight";
    private Context context;


    /**
     * Binds the preferences file. Calling it again rebinds to the file of the same name through
     * the new context.
     */
    public void init(Context context){
        this.context = context;
        sharedPreferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
    }




    private SharedPreferences sharedPreferences;

    private IMSPUtil() {
    }

    /**
     * Returns the shared instance and recomputes the per-user keys each time. Callers whose user
     * has changed must call instance() again before they read sids or unread counts.
     */
    public static IMSPUtil instance() {
        if (preferencesUtil == null) {
            synchronized (IMSPUtil.class) {
                preferencesUtil = new IMSPUtil();
            }
        }

        WORKSPACE_GLOBAL_SID_KEY = Workspace.WORKSPACE_USER + IMToken.init().getUUID()+ GLOBAL_SID_KEY ;
        WORKSPACE_SYNC_SID_KEY = Workspace.WORKSPACE_USER + IMToken.init().getUUID()+ SYNC_SID_KEY ;
        WORKSPACE_UNREAD_UUM = Workspace.WORKSPACE_USER + IMToken.init().getUUID()  + UNREAD_NUM ;
        return  preferencesUtil;
    }





    /**
     * 保存通知提醒方法  0 铃声  1震动
     *
     * @param way
     */
    public void saveNoticeWay(int way) {
        // Calls made before init are dropped here and in the other savers.
        if (sharedPreferences == null)
            return;
        String key = NOTICE_WAY;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, way);
        // commit writes synchronously on the calling thread and returns whether it succeeded, but
        // the result is ignored.
        editor.commit();
    }


    /**
     * 保存当前工作区用户的未读总数
     *
     * @param unreadNum
     */
    public void saveUnreadNum(int unreadNum) {
        if (sharedPreferences == null)
            return;
        String key = WORKSPACE_UNREAD_UUM;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, unreadNum);
        editor.commit();
    }



    /**
     * 保存某个会话的未读提醒数
     *
     * @param conversationId
     */
    public void saveUnreadNotice(String conversationId,int unreadNum) {
        if (sharedPreferences == null)
            return;
        // The key places the conversation id between the user prefix and the suffix, so each user
        // and conversation pair has its own count. It is built fresh from the UUID rather than
        // taken from the cached keys.
        String key = Workspace.WORKSPACE_USER + IMToken.init().getUUID()  + conversationId  + NOTICE_TIP_SHOW;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, unreadNum);
        editor.commit();
    }

    public int getUnreadNotice(String conversationId) {
        if (sharedPreferences == null)
            return 0;
        String key = Workspace.WORKSPACE_USER + IMToken.init().getUUID()  + conversationId  + NOTICE_TIP_SHOW;
        return sharedPreferences.getInt(key, 0);
    }

    /**
     * 获取通知提醒方法
     */
    public int getNoticeWay() {
        // -1 means the value was never set or init has not run, which keeps it apart from the
        // documented values 0 and 1.
        if (sharedPreferences == null)
            return -1;
        return sharedPreferences.getInt(NOTICE_WAY, -1);
    }


    public int getUnreadNum() {
        if (sharedPreferences == null)
            return 0;
        // Reads under the key built by the latest instance() call.
        return sharedPreferences.getInt(WORKSPACE_UNREAD_UUM, 0);
    }



    /**
     * Stores a long under the per-user global sid key, and getGlobalSid returns 0 when nothing is
     * stored.
     */
    public void saveGlobalSid(long value) {
        if (sharedPreferences == null)
            return;
        String key = WORKSPACE_GLOBAL_SID_KEY;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public void saveSyncSid(long value) {
        if (sharedPreferences == null)
            return;
        String key = WORKSPACE_SYNC_SID_KEY;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }


    public long getGlobalSid() {
        if (sharedPreferences == null)
            return 0L;
        return sharedPreferences.getLong(WORKSPACE_GLOBAL_SID_KEY, 0L);
    }

    public long getSyncSid() {
        if (sharedPreferences == null)
            return 0L;
        return sharedPreferences.getLong(WORKSPACE_SYNC_SID_KEY, 0L);
    }


    /**
     * The handset and voice play keys have no Workspace.WORKSPACE_USER prefix, only the UUID and a
     * suffix.
     */
    private static final String HANDSET_IN = "handset_int";

    /**
     * 0 听筒 1扬声器
     */
    public void saveHandset(int value) {
        if (sharedPreferences == null)
            return;
        String key = IMToken.init().getUUID() + HANDSET_IN;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * 0 听筒 1扬声器
     */
    public int getHandset() {
        if (sharedPreferences == null)
            return 0;
        String key = IMToken.init().getUUID() + HANDSET_IN;
        return sharedPreferences.getInt(key, 0);
    }


    private static final String VOICE_PLAY_TYPE = "voice_play_type";

    /**
     * 保存语音播放方式
     */
    public void saveVoicePlayType(int value) {
        if (sharedPreferences == null)
            return;
        String key = IMToken.init().getUUID() + VOICE_PLAY_TYPE;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * 获取语音播放方式，默认 0
     */
    public int getVoicePlayType() {
        if (sharedPreferences == null)
            return 0;
        String key = IMToken.init().getUUID() + VOICE_PLAY_TYPE;
        return sharedPreferences.getInt(key, 0);
    }


    private final String CONVERSATION_RECEIVE_STATUS = "_conversation_receive_status";

    public void saveConversationRevStatus(String targetId, int value) {
        if (sharedPreferences == null)
            return;
        // Keyed by UUID and target id, so each user keeps a separate status for each target, and
        // the getter returns 0 when none is stored.
        String key = IMToken.init().getUUID() + targetId + CONVERSATION_RECEIVE_STATUS;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public int getConversationRevStatus(String targetId) {
        if (sharedPreferences == null)
            return 0;
        String key = IMToken.init().getUUID() + targetId + CONVERSATION_RECEIVE_STATUS;
        return sharedPreferences.getInt(key, 0);
    }


    private final String CONVERSATION_ARCHIVED_STATUS = "CONVERSATION_ARCHIVED_STATUS";

    public void saveConversationArchivedStatus(String targetId, int value) {
        if (sharedPreferences == null)
            return;
        String key = IMToken.init().getUUID() + targetId + CONVERSATION_ARCHIVED_STATUS;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public int getConversationArchivedStatus(String targetId) {
        if (sharedPreferences == null)
            return 0;
        String key = IMToken.init().getUUID() + targetId + CONVERSATION_ARCHIVED_STATUS;
        return sharedPreferences.getInt(key, 0);
    }


    /**
     * 保存键盘高度
     *
     * @param kbHeight
     */
    public void saveKbHeight(int kbHeight) {
        if (sharedPreferences == null)
            return;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEYBOARD_HEIGHT, kbHeight);
        editor.commit();
    }

    /**
     * 获取键盘高度方法
     */
    public int getKbHeight(Context context) {
        // The default is 277dp converted to pixels for this context. It is used both before init
        // and when no height has been saved.
        if (sharedPreferences == null)
            return DisplayUtil.dp2px(context, 277.0F);
        return sharedPreferences.getInt(KEYBOARD_HEIGHT, DisplayUtil.dp2px(context, 277.0F));
    }


    /**
     * 保存通知提醒方法 0 普通模式  1 打扰模式
     *
     * @param status status
     */
    public void saveSettingNotifyStatus(int status) {
        if (sharedPreferences == null)
            return;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_SETTING_NOTIFY, status);
        editor.commit();
    }

    /**
     * 获取通知提醒模式方法 0 普通模式  1 打扰模式
     *
     */
    public int getSettingNotifyStatus() {
        if (sharedPreferences == null)
            return 0;
        return sharedPreferences.getInt(KEY_SETTING_NOTIFY, 0);
    }


    /**
     * 获取头像更新校验值
     */
    public String getAvatarUpdata() {
        // Unlike the other getters, this reads sharedPreferences without a null check, so init
        // must have run. GlideHelper.loadImageCircle uses the result as a cache signature.
        return sharedPreferences.getString("avatar_update", "");
    }

}
