/*
 * Keeps the stored session record in step with a sent message. It looks up the session for the
 * message's cid in the chat database, puts the message into the session's JSON content and saves
 * it. When no record exists it asks IMSessionManager to reload the whole list instead.
 */
package com.ixtevan.im.clouder.message.manager;

import com.google.gson.Gson;
import com.ixtevan.im.DB.clouderChatDB.ClouderChatDBUtil;
import com.ixtevan.im.imservice.event.SessionEvent;
import com.ixtevan.im.imservice.manager.IMLoginManager;
import com.ixtevan.im.imservice.manager.IMSessionManager;
import com.ixtevan.tt.retrofit.base.im.MessageBean;
import com.ixtevan.tt.retrofit.base.im.SessionBean;
import com.ixtevan.tt.retrofit.entity.im.ClouderChatSessionEntity;

import de.greenrobot.event.EventBus;

public class SessionClouderManager {
    private static SessionClouderManager sessionClouderManager;

    public static SessionClouderManager instance() {
        if (sessionClouderManager == null) {
            synchronized (SessionClouderManager.class) {
                sessionClouderManager = new SessionClouderManager();
            }
        }
        return sessionClouderManager;
    }
   Gson gson=new Gson();
    /**
     * The cid is not used; the whole session list is refreshed.
     */
    public void addSession(String cid) {
        //刷新session列表
        IMSessionManager.instance().onLocalNetOk();
    }

    public void updateSession(MessageBean messageBean) {
        ClouderChatSessionEntity entity = ClouderChatDBUtil.instance().getSessionByCid(messageBean.getCid());
        if (entity == null) {
            addSession(messageBean.getCid());
        } else {
            SessionBean bean=gson.fromJson(entity.getContent(), SessionBean.class);
            bean.setMsg(messageBean);
            // Only messages from someone other than the logged-in user raise the count, for
            // example from 2 to 3; the user's own sends leave it unchanged.
            if(!IMLoginManager.instance().getLogin_uuid().equals(messageBean.getFrom()))
            {
                bean.setUnread_cnt(bean.getUnread_cnt()+1);
            }
            entity.setContent(gson.toJson(bean));
            ClouderChatDBUtil.instance().insertOrUpdateSession(entity);
            // Posted only when an existing record was changed; the refresh path above does not
            // post it.
            EventBus.getDefault().post(SessionEvent.RECENT_SESSION_LIST_UPDATE);
        }
    }
}
