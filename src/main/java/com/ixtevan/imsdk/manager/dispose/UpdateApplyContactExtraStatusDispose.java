/*
 * Writes a new status onto a stored contact-application message found by message id. The status is
 * updated in two places: inside the message's application data, which is serialized back into the
 * data column, and in the status field of its extra JSON. The updated message is then passed to
 * IMManager.updateMessage with true. Holders lacking a message id or status, or ids with no stored
 * message, leave the database untouched.
 */
package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.ixtevan.imsdk.db.dao.MessageDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imsdk.manager.hold.MsgReqHolder;
import com.ixtevan.tt.retrofit.model.im.bean.ApplyContactBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新好友申请消息的状态
 */

public class UpdateApplyContactExtraStatusDispose implements MsgDispose {
    private ConversationManager conversationManager;
    private MessageManager messageManager;

    public UpdateApplyContactExtraStatusDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }


    @Override
    public boolean dispose(Message msg) {
        MsgReqHolder holder = (MsgReqHolder) msg.obj;
        if (holder == null){
            return false;
        }
        // Both values are required; an empty status or message id returns before any query.
        String status = holder.getStatus();
        String msgId = holder.getMsgId();
        if (TextUtils.isEmpty(msgId) || TextUtils.isEmpty(status)){
            return false;
        }
        List<com.ixtevan.imsdk.bean.db.Message> messages = messageManager.queryBuilder().where(MessageDao.Properties.MsgId.eq(msgId)).list();
        if (messages != null && messages.size() > 0){
            com.ixtevan.imsdk.bean.db.Message message = messages.get(0);
            if (message != null){
                // The application data is taken from the message, given the new status and
                // serialized back to replace the data column, so the change reaches the stored
                // JSON.
                ApplyContactBean applyContactBean = message.getApplyContactData();
                if (applyContactBean != null){
                    applyContactBean.setStatus(status);
                }
                String json = GsonUtils.toJson(applyContactBean);
                message.setData(json);
                String extra = message.getExtra();
                String extraJson;
                // An existing extra is parsed into Msg.ExtraBean so its other fields are kept;
                // only the status is replaced.
                if (!TextUtils.isEmpty(extra)){
                    Msg.ExtraBean extraBean = GsonUtils.fromJson(extra, Msg.ExtraBean.class);
                    extraBean.setStatus(status);
                    extraJson =  GsonUtils.toJson(extraBean);
                }else {
                    // With no extra, a fresh JSON object holding only the status is built, for
                    // example {"status":"1"} for status "1".
                    JSONObject extraObj = new JSONObject();
                    try {
                        extraObj.put("status",status);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    extraJson = extraObj.toString();
                }
                message.setExtra(extraJson);
                IMManager.updateMessage(message,true);

            }
        }
        return false;
    }


}
