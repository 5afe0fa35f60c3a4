package com.ixtevan.im.activity.controller.reply;

import android.content.Context;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Description 回复消息标记已读
 */
public class ReplyMsgUnreadResetUtils {

    /**
     * An empty thread_id with scene 3 is what the all-threads reset sends.
     */
    public static void messageAllThreadUnreadReset(Context context){
        messageThreadUnreadReset(context,"",3);
    }

    /**
     * scene 1 targets the single thread given by replyMsgId.
     */
    public static void messageOneThreadUnreadReset(Context context,String replyMsgId){
        messageThreadUnreadReset(context,replyMsgId,1);
    }

    private static void messageThreadUnreadReset(Context context,String replyMsgId,int type){
        Map<String, Object> map = new HashMap<>();
        map.put("thread_id", replyMsgId);
        map.put("permanent", 1);
        map.put("scene", type);

        // The outcome is ignored; failure leaves the unread state as it is.
        IMApiBase.messageThreadUnreadReset(context, map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {

            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }



}
