package com.ixtevan.chat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.im.activity.ReplyMessageActivity;
import com.ixtevan.zenbenix.R;

import org.junit.Test;

/** J48: a reply in the thread under a message. */
public class ReplyTest extends ChatBase {

    @Test
    public void replyGoesIntoTheMessagesThread() throws Exception {
        ChatActivity chat = chat();
        String first = relayed("你好").get("msg_id").getAsString();
        tap(menu(chat, "你好"), "回复");
        Activity thread = await(ReplyMessageActivity.class);
        waitFor(() -> find(thread, "你好") != null);
        type(thread, R.id.message_clouder_bottomEdit, "收到");
        click(thread, R.id.tv_send);
        JsonObject reply = relayed("收到");
        assertEquals(first, reply.get("thread_id").getAsString());
        assertEquals("c1", reply.get("conversation_id").getAsString());
        waitFor(() -> find(thread, "收到") != null);
    }
}
