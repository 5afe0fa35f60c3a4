/*
 * Typed manager for Message rows keyed by Long, wrapping the greenDAO DAO passed in.
 */
package com.ixtevan.imsdk.db.manager;

import com.ixtevan.imsdk.bean.db.Message;

import org.greenrobot.greendao.AbstractDao;

public class MessageManager extends BaseManager<Message, Long>{

    public MessageManager(AbstractDao dao) {
        super(dao);
    }
}
