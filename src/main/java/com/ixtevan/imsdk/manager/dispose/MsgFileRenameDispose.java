/*
 * Renames the files attached to one stored message, using a map from file id to new name taken
 * from a MsgReqHolder, then saves the message and posts it on RxBus. For a multi-file message,
 * each entry of the data bean's files list is matched by its own file id; for a single-file
 * message, the bean's own file id is matched. FILE_RENAME is posted whether or not the message
 * exists, with an empty Message when it does not, so a listener waiting on that event gets an
 * answer either way.
 */
package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.db.dao.MessageDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;
import com.ixtevan.imsdk.manager.hold.MsgReqHolder;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

import java.util.List;
import java.util.Map;

/**
 * 文件重命名
 */
public class MsgFileRenameDispose implements MsgDispose {

    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public MsgFileRenameDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        MsgReqHolder holder = (MsgReqHolder) msg.obj;
        if (null != holder) {
            String msgId = holder.getMsgId();
            Map<String, String> nameMap = holder.getFileNameMap();

            com.ixtevan.imsdk.bean.db.Message message = messageManager.queryBuilder()
                    .where(MessageDao.Properties.MsgId.eq(msgId))
                    .unique();

            if (null == message) {
                RxBus.get().post("FILE_RENAME", new com.ixtevan.imsdk.bean.db.Message());
                return false;
            }

            Msg.DataBean dataBean = message.getDataBean();

            // A non-null files list takes precedence; the bean's single file_id is consulted only
            // when the list is null.
            if (dataBean.getFiles() != null) {
                List<Msg.MultiFileBean> files = (List<Msg.MultiFileBean>) dataBean.getFiles();

                for (Msg.MultiFileBean file : files) {
                    if (null != file && !TextUtils.isEmpty(file.getFile_id())) {
                        String id = file.getFile_id();
                        // Files whose ids are not in nameMap keep their names. For example, the
                        // map {f1 -> "a.txt"} over files f1 and f2 renames only f1.
                        if (nameMap.containsKey(id)) {
                            String name = nameMap.get(id);
                            file.setFile_name(name);
                        }
                    }
                }

                // The edited bean is written back into the message, so the changed names are part
                // of what saveOrUpdate persists.
                message.setData(dataBean);
            } else {
                if (!TextUtils.isEmpty(dataBean.getFile_id()) && nameMap.containsKey(dataBean.getFile_id())) {
                    String name = nameMap.get(dataBean.getFile_id());
                    dataBean.setFile_name(name);

                    message.setData(dataBean);
                }
            }

            // This runs even when no id matched, in which case the message is saved unchanged and
            // both events are still posted.
            messageManager.saveOrUpdate(message);
            RxBus.get().post("UPDATE_MESSAGE_INFO", message);
            RxBus.get().post("FILE_RENAME", message);
        }
        return false;
    }
}
