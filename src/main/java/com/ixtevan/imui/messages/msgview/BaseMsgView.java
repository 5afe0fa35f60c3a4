/*
 * Lifecycle contract for message body views: create, then init with a message, then destroy.
 */
package com.ixtevan.imui.messages.msgview;

import com.ixtevan.tt.retrofit.model.im.bean.IMessage;

public interface BaseMsgView {

    void create(); //创建View的时候

    void init(IMessage message); //数据绑定的时候

    void destroy(); //销毁的时候
}
