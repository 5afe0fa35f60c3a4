/*
 * Keeps a queue of pending tag and alias requests to the JPush client, keyed by sequence number,
 * and checks their results when the JPush callbacks arrive. handleAction stores a request in the
 * queue and then sends it through JPushInterface. The matching on*OperatorResult call looks the
 * request up by the sequence in the reply and takes it out of the queue. On success, an alias
 * reply is checked against the login state and corrected through JPushUtils. On error codes 6002,
 * 6014 or 6022, the same request is posted to a main-thread handler and sent again through
 * handleAction after 30 seconds. The single instance holds the application context set by init,
 * which the delayed handler needs when it sends a request again.
 */
package com.ixtevan.tt.jpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.ixtevan.tt.PushModuleManager;
import com.ixtevan.tt.base.BasePushUtils;

import java.util.Set;

/**
 * 推送操作的辅助类
 */

public class TagAliasOperatorHelper {
    private static final String TAG = "JPushUtils";
    /**
     * The Message.what value the delay handler uses to tell a delayed request apart.
     */
    public static final int DELAY_SEND_ACTION = 1;

    /**
     * Values of TagAliasBean.action: alias requests use SET, DELETE and GET, while tag requests
     * use all five.
     */
    public static final int ACTION_ADD = 1;
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;
    public static final int ACTION_CLEAN = 4;
    public static final int ACTION_GET = 5;

    /**
     * A lazily created singleton, so every caller and every JPush callback works with the same
     * queue.
     */
    private static TagAliasOperatorHelper mInstance;
    private Context context;
    private TagAliasOperatorHelper() {
    }

    /**
     * Double-checked creation: the check inside the lock stops two threads from each building an
     * instance. The field is not volatile.
     */
    public static TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            synchronized (TagAliasOperatorHelper.class) {
                if (mInstance == null) {
                    mInstance = new TagAliasOperatorHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Keeps only the application context, so the stored reference does not hold on to an Activity.
     * A null argument keeps the previous value.
     */
    public void init(Context context){
        if(context != null){
            this.context=context.getApplicationContext();
        }
    }

    //task队列
    private  SparseArray<TagAliasBean> setActionCache = new SparseArray<>();

    /**
     * Returns the live array itself, so changes made by callers act on the queue directly.
     */
    public SparseArray<TagAliasBean> getActionCache(){
        return setActionCache;
    }

    public TagAliasBean get(int sequence){
        return setActionCache.get(sequence);
    }

    public void remove(int sequence){
        Log.e(TAG,"remove---"+sequence);
        setActionCache.remove(sequence);
    }

    public void put(int sequence,TagAliasBean tagAliasBean){
        Log.e(TAG,"put---"+sequence);
        setActionCache.put(sequence,tagAliasBean);
    }

    /**
     * The context must not be null. When it is, nothing is queued or sent.
     */
    public void handleAction(Context context, TagAliasBean tagAliasBean) {
        if(context == null){
            return;
        }
        init(context);
        if (tagAliasBean == null) {
            Log.e(TAG, "tagAliasBean was null");
            return;
        }
        // The sequence is the key that links this request to its JPush reply, so it must be unique
        // among requests in flight.
        int sequence = tagAliasBean.sequence;
        TagAliasBean pendingBean = get(sequence);
        // A second request with a sequence that is still pending is dropped, not queued behind the
        // first one.
        if (pendingBean != null) {
            Log.e(TAG, "队列中有正在处理的Action---handleAction:"+pendingBean.toString());
            return;
        }
        Log.e(TAG, "新加入的handleAction:" + tagAliasBean.toString());
        // Queued before the JPush call is made, so the reply can always find the request by its
        // sequence.
        put(sequence, tagAliasBean);
        if (tagAliasBean.isAliasAction) {
            switch (tagAliasBean.action) {
                case ACTION_SET:
                    JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
                    break;
                case ACTION_DELETE:
                    JPushInterface.deleteAlias(context, sequence);
                    break;
                case ACTION_GET:
                    JPushInterface.getAlias(context, sequence);
                    break;
                default:
                    Log.e(TAG, "unsupport alias action type");
                    return;
            }
        } else {
            switch (tagAliasBean.action) {
                case ACTION_SET:
                    JPushInterface.setTags(context, sequence, tagAliasBean.tags);
                    break;
                case ACTION_ADD:
                    JPushInterface.addTags(context, sequence, tagAliasBean.tags);
                    break;
                case ACTION_DELETE:
                    JPushInterface.deleteTags(context, sequence, tagAliasBean.tags);
                    break;
                case ACTION_GET:
                    JPushInterface.getAllTags(context, sequence);
                    break;
                case ACTION_CLEAN:
                    JPushInterface.cleanTags(context, sequence);
                    break;
                default:
                    Log.e(TAG, "unsupport tag action type");
                    return;
            }
        }
    }

    /**
     * 处理tag的返回结果
     * @param context
     * @param result
     */
    public void onTagOperatorResult(Context context, JPushMessage result) {
        checkResult(context, result,false);
    }

    /**
     * 处理检查tag的返回结果
     * @param context
     * @param result
     */
    public void onCheckTagOperatorResult(Context context, JPushMessage result) {
        checkResult(context, result,false);
    }

    /**
     * 处理alias的返回结果
     * @param context
     * @param result
     */
    public void onAliasOperatorResult(Context context, JPushMessage result) {
        checkResult(context, result,true);
    }

    /**
     * Shared by all three result callbacks. isAlias decides whether the returned alias is checked
     * against the login state.
     */
    private void checkResult(Context context, JPushMessage result,boolean isAlias) {
        init(context);
        int sequence = result.getSequence();
        //从队列中取出
        TagAliasBean tagAliasBean = get(sequence);
        //没有获取到队列中的任务，表示任务丢失，直接返回
        if(tagAliasBean == null){
            Log.e(TAG,"获取缓存记录失败");
            return;
        }else{
            // Removed before a retry is scheduled, so the later handleAction call does not find
            // the entry and can queue it again.
            remove(sequence);
            //在队列中找到任务，判断接口返回是否有异常
            if (result.getErrorCode() == 0) {
                // Error code 0 means success; any other code goes to the retry check.
                if(isAlias){
                    //极光设置alias后返回的alias
                    String alias = result.getAlias();
                    Log.e(TAG,"alias:"+alias);
                    if(PushModuleManager.getPushService().isLogin()){
                        String uuid = PushModuleManager.getPushService().getUUID();
                        String aliasType = BasePushUtils.getAliasType();
                        // For example, uuid "abc" with alias type "debug" gives "abc_debug"; any
                        // other alias type gives "abc_release". A mismatch sets the alias again
                        // from the uuid.
                        String expectedAlias;
                        if("debug".equals(aliasType)){
                            expectedAlias = uuid+"_debug";
                        }else{
                            expectedAlias = uuid+"_release";
                        }
                        if(!expectedAlias.equals(alias)){
                            Log.e(TAG,"重新设置alias,alias和uuid对应不上");
                            JPushUtils.setAlias(context, uuid);
                        }
                    }else{
                        // When logged out, any alias that is not empty and not the text "null" is
                        // deleted, so the device stops getting pushes for the previous user.
                        if(!TextUtils.isEmpty(alias) && !"null".equals(alias)){
                            Log.e(TAG,"已经退出登录了alias不是空，重新清空一下");
                            JPushUtils.deleteAlias(context);
                        }
                    }
                }
            } else {
                //接口返回异常后，判断接口返回的异常code是不是需要重试，并执行重试
                RetryActionIfNeeded(result.getErrorCode(), tagAliasBean);
            }
        }
        Log.e(TAG,"[setActionCache]:" + setActionCache.toString());
    }

    /**
     * 根据返回码判断是哪些任务需要重试
     */
    private boolean RetryActionIfNeeded(int errorCode, TagAliasBean tagAliasBean) {
        // Only these three codes are retried. The return value tells whether a retry was
        // scheduled.
        switch (errorCode) {
            case 6002:
            case 6014:
            case 6022:
                Log.e(TAG, "need retry:"+errorCode);
                if (tagAliasBean != null) {
                    Message message = new Message();
                    message.what = DELAY_SEND_ACTION;
                    message.obj = tagAliasBean;
                    // The request is sent again 30 000 ms (30 seconds) later, with the same
                    // sequence and the same bean.
                    delaySendHandler.sendMessageDelayed(message, 1000*30);
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Bound to the main Looper, so delayed retries run on the main thread whatever thread the
     * JPush callback came from.
     */
    private Handler delaySendHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DELAY_SEND_ACTION:
                    if (msg.obj != null && msg.obj instanceof TagAliasBean) {
                        TagAliasBean tagAliasBean = (TagAliasBean) msg.obj;
                        // Uses the context stored by init. If it is still null, handleAction
                        // returns and the retry is lost.
                        handleAction(context,tagAliasBean);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 极光推送对应的一些属性
     */
    public static class TagAliasBean {
        /**
         * One of the ACTION_* constants. Its meaning depends on isAliasAction.
         */
        public int action;
        public int sequence;
        /**
         * Used only by the tag actions SET, ADD and DELETE.
         */
        public Set<String> tags;
        /**
         * Used only by the alias SET action.
         */
        public String alias;
        public boolean isAliasAction;

        @Override
        public String toString() {
            return "TagAliasBean{" +
                    "action=" + action +
                    ", sequence=" + sequence +
                    ", tags=" + tags +
                    ", alias='" + alias +
                    ", isAliasAction=" + isAliasAction +"}";
        }
    }
}
