package com.ixtevan.chat;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.zenbenix.R;

import org.junit.Test;

/** J47: sending and reading messages in a chat. */
public class ChatTest extends ChatBase {

    @Test
    public void typedTextReachesTheColleagueIsShownAndCanBeRecalled() throws Exception {
        ChatActivity chat = chat();
        type(chat, R.id.message_clouder_bottomEdit, "在的");
        click(chat, R.id.tv_send);
        JsonObject sent = relayed("在的");
        assertEquals("c1", sent.get("conversation_id").getAsString());
        assertEquals(server.uuid(ME), sent.get("creator_id").getAsString());
        waitFor(() -> peer.got.stream().anyMatch(m -> m.contains("在的")));
        waitFor(() -> find(chat, "在的") != null);
        assertEquals("", text(chat, R.id.message_clouder_bottomEdit));
        tap(menu(chat, "在的"), "撤回");
        waitFor(() -> called("POST " + IM + "/api/v1/message.withdraw?conversation_id=c1&msg_id=" + sent.get("msg_id").getAsString() + "&"));
    }
}
