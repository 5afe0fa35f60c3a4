/*
 * Loads the stored conversation list for a request carried in an Android message, filters it by
 * parent conversation and by the inner/outer flag, and posts it on RxBus under
 * GET_SORT_CONVERSATIONS_TAG. Each branch sorts descending by TopLevel, then Time, then Name.
 * Callers get the result only through the bus.
 */
package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.db.dao.ConversationDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;
import com.ixtevan.imsdk.manager.hold.MsgReqHolder;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 获取本地库会话
 */
public class GetLocalChatDispose implements MsgDispose {

    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public GetLocalChatDispose(MessageManager messageManager, ConversationManager mConversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = mConversationManager;
    }

    //根据isOuter和parentChatId筛选会话
    @Override
    public boolean dispose(Message msg) {
        MsgReqHolder holder = (MsgReqHolder) msg.obj;
        // A message without a holder ends here, and nothing is posted, so subscribers get no list.
        if (null == holder) {
            return false;
        }
        String isOuter = holder.getIsOuter();
        String parentChatId = holder.getParentConversationId();
        // A null parent id becomes the empty string, so the eq conditions below compare against ""
        // rather than null.
        if (TextUtils.isEmpty(parentChatId)) {
            parentChatId = "";
        }

        List<Conversation> list;

        if (TextUtils.isEmpty(isOuter)) {
            // When no parent is given, rows whose ParentChatId is null or "" both count as
            // top-level conversations.
            if (TextUtils.isEmpty(parentChatId)) {
                list = conversationManager.queryBuilder()
                        .whereOr(ConversationDao.Properties.ParentChatId.isNull(), ConversationDao.Properties.ParentChatId.eq(parentChatId))
                        .orderDesc(ConversationDao.Properties.TopLevel, ConversationDao.Properties.Time,ConversationDao.Properties.Name).list();
            } else {
                list = conversationManager.queryBuilder().where(ConversationDao.Properties.ParentChatId.eq(parentChatId))
                        .orderDesc(ConversationDao.Properties.TopLevel, ConversationDao.Properties.Time,ConversationDao.Properties.Name).list();
            }
        } else {
            QueryBuilder<Conversation> qb = conversationManager.queryBuilder();
            // The or-condition is built from the same builder that applies it. It keeps the same
            // parent filter as the cases above.
            WhereCondition whereCond = TextUtils.isEmpty(parentChatId)
                    ? qb.or(ConversationDao.Properties.ParentChatId.isNull(), ConversationDao.Properties.ParentChatId.eq(parentChatId))
                    : ConversationDao.Properties.ParentChatId.eq(parentChatId);
            //内部会话
            if ("0".equals(isOuter)) {
                // An inner request ("0") also takes rows with no IsOuter value. For example,
                // isOuter "0" with no parent selects rows where (ParentChatId is null or "") and
                // (IsOuter is "0" or null).
                list = qb
                        .where(whereCond,
                                qb.or(ConversationDao.Properties.IsOuter.eq(isOuter), ConversationDao.Properties.IsOuter.isNull()))
                        .orderDesc(ConversationDao.Properties.TopLevel, ConversationDao.Properties.Time, ConversationDao.Properties.Name).list();
            }
            //外部会话
            else {
                // Any other non-empty flag must match IsOuter exactly, so rows with a null flag
                // are left out.
                list = qb
                        .where(whereCond,
                                ConversationDao.Properties.IsOuter.eq(isOuter))
                        .orderDesc(ConversationDao.Properties.TopLevel, ConversationDao.Properties.Time,ConversationDao.Properties.Name).list();
            }
        }
        RxBus.get().post("GET_SORT_CONVERSATIONS_TAG", list);
        // Returns false on every path, including the early exit.
        return false;
    }
}
