/*
 * Typed manager for Conversation rows keyed by Long, built on whichever greenDAO DAO it is given.
 */
package com.ixtevan.imsdk.db.manager;

import com.ixtevan.imsdk.bean.db.Conversation;

import org.greenrobot.greendao.AbstractDao;

public class ConversationManager extends BaseManager<Conversation, Long> {

    public ConversationManager(AbstractDao dao) {
        super(dao);
    }
}
