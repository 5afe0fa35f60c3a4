/*
 * Keeps one shared factory that builds a MessageManager and a ConversationManager on first
 * request, each around the matching DAO from the DaoManager session for
 * IMContext.instance().get(). getInstance() locks on the class, while the getters and clear() lock
 * on the factory. clear() closes the database and drops both managers and the factory, so later
 * calls build new ones.
 */
package com.ixtevan.imsdk.db.manager;

import com.ixtevan.imsdk.app.IMContext;
import com.ixtevan.imsdk.db.dao.DaoManager;

public class DBManagerFactory {


    ConversationManager conversationManager;
    MessageManager messageManager;


    private static DBManagerFactory mInstance;

    public static DBManagerFactory getInstance() {
        if (mInstance == null) {
            synchronized (DBManagerFactory.class) {
                if (mInstance == null) {
                    mInstance = new DBManagerFactory();
                }
            }
        }
        return mInstance;
    }


    public synchronized MessageManager getMessageManager() {
        if (messageManager == null) {
            messageManager = new MessageManager(DaoManager.getInstance(IMContext.instance().get()).getDaoSession().getMessageDao());
        }
        return messageManager;
    }

    public synchronized ConversationManager getConversationManager() {
        if (conversationManager == null) {
            conversationManager = new ConversationManager(DaoManager.getInstance(IMContext.instance().get()).getDaoSession().getConversationDao());
        }
        return conversationManager;
    }

    /**
     * 关闭数据库，并重置所有管理器和单例
     */
    public synchronized void clear() {
        DaoManager.getInstance(IMContext.instance().get()).closeDataBase();
        messageManager = null;
        conversationManager = null;
        // Nulling the singleton makes the next getInstance() create a new factory instead of
        // returning this cleared one.
        mInstance =null;
    }


}
