/*
 * Covers the conversation list on Main's Msg tab: the colleague's message in c1 becomes a row with
 * name, text and an unread count of 1, opening and closing the chat clears that count, and text
 * left in the chat's box comes back as a draft row. conversation must answer conversation.info
 * before the peer writes, so the row can show the name.
 */
package com.ixtevan.chat;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.main.MainActivity;

import org.junit.Test;

/** J46: my conversations with their unread counts on Main[Msg]; a row opens the chat. */
public class ConversationsTest extends ChatBase {

    @Test
    public void colleaguesMessageIsListedUnreadAndOpensTheChat() throws Exception {
        MainActivity main = main();
        click(main, R.id.activity_main_bottom_message);
        conversation("c1");
        new Peer().say("c1", "你好");
        waitFor(() -> find(main, "你好") != null);
        assertEquals("王五", text(main, R.id.tv_conversation_name));
        // One incoming message gives a count of 1, both on the row and as a badge inside the
        // bottom Msg tab.
        assertEquals("1", text(main, R.id.tv_conversation_unread));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_conversation_unread).getVisibility());
        assertEquals(View.VISIBLE, find(main.findViewById(R.id.activity_main_bottom_message), "1").getVisibility());
        tap(main, "王五");
        ChatActivity chat = (ChatActivity) await(ChatActivity.class);
        waitFor(() -> find(chat, "你好") != null);
        assertEquals("王五", text(chat, R.id.tv_name));
        chat.finish();
        // Once the chat is closed, c1 counts as read and the row hides its count.
        waitFor(() -> main.findViewById(R.id.tv_conversation_unread).getVisibility() == View.GONE);
    }

    @Test
    public void unsentTextIsListedAsADraftWithItsSpacesAfterLeavingTheChat() throws Exception {
        MainActivity main = main();
        click(main, R.id.activity_main_bottom_message);
        conversation("c1");
        new Peer().say("c1", "你好");
        tap(main, "王五");
        ChatActivity chat = (ChatActivity) await(ChatActivity.class);
        waitFor(() -> find(chat, "你好") != null);
        type(chat, R.id.message_clouder_bottomEdit, "see you at 5");
        // Leaving by Back is the path that keeps the typed text; the draft row must keep the
        // spaces inside see you at 5.
        chat.onBackPressed();
        chat.getWindowManager().removeViewImmediate(chat.getWindow().getDecorView());   // as Android does with a finished screen
        waitFor(() -> find(main, "[草稿] see you at 5") != null);
    }
}
