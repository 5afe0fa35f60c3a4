/*
 * Base for chat-screen controllers: holds the owning ChatActivity and a logger, and requires an
 * onDestroy cleanup.
 */
package com.ixtevan.im.activity.controller.chat;

import com.ixtevan.zenbenix.utils.Logger;
import com.ixtevan.im.activity.ChatActivity;

/**
 * 针对 聊天的
 * binder
 */
public abstract class BaseChatController {
    protected ChatActivity context;
    protected Logger logger = Logger.getLogger(ChatActivity.class);

    abstract public void onDestroy();
}
