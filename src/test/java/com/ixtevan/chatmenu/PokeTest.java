/*
 * Pokes people about message m1 from its 戳一下 menu entry and checks the message.remind request.
 * members answers conversation.memberlist: with the user and one other, the receiver shows at once
 * as 1人; with three members the screen refuses to send until a receiver is picked in the receiver
 * list.
 */
package com.ixtevan.chatmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.im.activity.ChuoReceiverListActivity;
import com.ixtevan.im.activity.NewPokeActivity;
import com.ixtevan.zenbenix.R;

import org.junit.Test;

/** J49: poke chosen people about a message. */
public class PokeTest extends ChatMenuBase {

    /**
     * idAndName holds id and name in alternating pairs; for example me(), 我, u2, 李四 gives two
     * member objects, only the second with a leading comma. An odd-length array throws at
     * idAndName[i + 1].
     */
    static void members(String... idAndName) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < idAndName.length; i += 2) {
            s.append(i > 0 ? "," : "").append("{\"user_id\":\"").append(idAndName[i]).append("\",\"name\":\"").append(idAndName[i + 1]).append("\"}");
        }
        server.answer(IM, "/api/v1/conversation.memberlist", "{\"error_code\":0,\"data\":{\"members\":[" + s + "]}}");
    }

    /**
     * poke opens chat id holding one text message m1 and returns the poke screen opened from its
     * menu.
     */
    static Activity poke(String id) {
        ChatActivity chat = chat(id, 2, msg(id, 2, "m1", "text", "{\"text\":\"明天开会\"}"));
        menu(chat, "明天开会", "戳一下");
        return await(NewPokeActivity.class);
    }

    @Test
    public void pokeInATwoPersonChatGoesToTheOtherMember() {
        members(me(), "我", "u2", "李四");
        Activity poke = poke("c49");
        waitFor(() -> find(poke, "1人") != null);
        tap(poke, "发送");
        waitFor(poke::isFinishing);
        assertTrue(called("POST " + IM + "/api/v1/message.remind?conversation_id=c49&msg_id=m1&user_ids=u2"));
    }

    @Test
    public void pokeGoesByTheChosenDeliveryMethod() {
        members(me(), "我", "u2", "李四");
        Activity poke = poke("c51");
        waitFor(() -> find(poke, "1人") != null);
        click(poke, R.id.poke_type_choice);
        tap(poke, "发送");
        waitFor(poke::isFinishing);
        // After switching the delivery choice, the request gains remind_type=2 and an empty
        // remind_content.
        assertTrue(called("message.remind?conversation_id=c51&msg_id=m1&user_ids=u2&remind_content=&remind_type=2"));
    }

    @Test
    public void inALargerGroupThePokeWaitsForChosenReceivers() {
        members(me(), "我", "u2", "李四", "u3", "王五");
        Activity poke = poke("c50");
        // Waiting for the member list request makes sure the send below is judged with the members
        // loaded.
        waitFor(() -> called("conversation.memberlist?conversation_id=c50"));
        tap(poke, "发送");
        // Sending without a receiver shows a toast and leaves the screen open.
        assertEquals("请选择提醒人", toast());
        assertTrue(!poke.isFinishing());
        click(poke, R.id.add_poke_person);
        Activity pick = await(ChuoReceiverListActivity.class);
        waitFor(() -> find(pick, "王五") != null);
        // 选择 is looked up within the parent of 王五's view, so the mark goes to that member.
        tap((View) find(pick, "王五").getParent(), "选择");
        tap(pick, "确定提醒(1)");
        assertTrue(pick.isFinishing());
        // Confirming closes the picker and carries the count of 1 back to the poke screen.
        assertEquals("1人", text(poke, R.id.notice_person_num));
        tap(poke, "发送");
        waitFor(poke::isFinishing);
        // Only u3, the member picked, is sent; u2 is left out.
        assertTrue(called("message.remind?conversation_id=c50&msg_id=m1&user_ids=u3"));
    }
}
