/*
 * Pins a group chat message from its menu, opens the chat's pins from the details screen, and
 * unpins one there after a confirm dialog. pinned answers message.pin.list with one pin, p1 for
 * message m1, so the pin list shows the text from that answer rather than from the chat, which is
 * why the first test pins 明天开会 but looks for 周五交付.
 */
package com.ixtevan.chatmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.im.activity.PinListActivity;
import com.ixtevan.im.activity.TeamInfoActivity;
import com.ixtevan.zenbenix.R;

import org.junit.Test;

/** J50: pin a message, then see the chat's pins from its details. */
public class PinTest extends ChatMenuBase {

    /**
     * pinned returns the message JSON so a test can also serve it as the chat's only message.
     */
    static String pinned(String id, String text) {
        String m = msg(id, 2, "m1", "text", "{\"text\":\"" + text + "\"}");
        server.answer(IM, "/api/v1/message.pin.list", "{\"error_code\":0,\"data\":{\"next\":false,\"messages\":[{\"pin_id\":\"p1\",\"conversation_id\":\""
                + id + "\",\"message\":" + m + "}]}}");
        return m;
    }

    @Test
    public void pinnedMessageIsListedInTheChatDetails() {
        pinned("c51", "周五交付");
        ChatActivity chat = chat("c51", 2, msg("c51", 2, "m1", "text", "{\"text\":\"明天开会\"}"));
        // The Pin entry sends pin.add with the conversation and the message's msg_id m1.
        menu(chat, "明天开会", "Pin");
        waitFor(() -> "已将该消息Pin到此会话".equals(toast()));
        assertTrue(called("POST " + IM + "/api/v1/message.pin.add?conversation_id=c51&msg_id=m1"));
        // Tapping the title bar opens the group's details, where Pin is an entry.
        click(chat, R.id.rl_title);
        Activity details = await(TeamInfoActivity.class);
        waitFor(() -> find(details, "项目群") != null);
        tap(details, "Pin");
        Activity pins = await(PinListActivity.class);
        waitFor(() -> find(pins, "周五交付") != null);
        // tv_name shows the pinned message's creator, 李四, as msg writes it.
        assertEquals("李四", text(pins, R.id.tv_name));
    }

    @Test
    public void longPressInThePinListUnpinsAfterConfirming() {
        String m = pinned("c52", "周五交付");
        click(chat("c52", 2, m), R.id.rl_title);
        Activity details = await(TeamInfoActivity.class);
        waitFor(() -> find(details, "项目群") != null);
        tap(details, "Pin");
        Activity pins = await(PinListActivity.class);
        waitFor(() -> find(pins, "周五交付") != null);
        View row = find(pins, "周五交付");
        while (!row.isLongClickable()) row = (View) row.getParent();
        // The long-press target is the row or the first ancestor of the text that is
        // long-clickable.
        row.performLongClick();
        idle();
        assertEquals("确认要Un-pin此消息吗？", ((TextView) dialog().findViewById(R.id.center)).getText().toString());
        tap(dialog(), "确认");
        waitFor(() -> "已Un-pin该消息".equals(toast()));
        // The remove request names the pin by pin_id p1 and also the message m1.
        assertTrue(called("POST " + IM + "/api/v1/message.pin.remove?pin_id=p1&msg_id=m1"));
        // After unpinning, the text is gone from the list.
        assertEquals(null, find(pins, "周五交付"));
    }
}
