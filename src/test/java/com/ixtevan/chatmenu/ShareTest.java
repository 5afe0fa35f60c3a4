/*
 * Forwards message m1 from its 转发 menu entry and checks the share screen and the message.share
 * request. A type 2 chat goes straight to the share screen, held to its own group. A type 3 chat
 * first opens a company picker filled from conversation.sharelist, and the choice there sets the
 * share target. The last test opens the chooser from the share screen and searches it for a
 * channel.
 */
package com.ixtevan.chatmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixtevan.im.activity.ShareActivity;
import com.ixtevan.im.activity.ShareChoiceFriendActivity;
import com.ixtevan.im.activity.company.CompanyShareActivity;
import com.ixtevan.zenbenix.R;

import org.junit.Test;

/** J51: forward a message to a chat. */
public class ShareTest extends ChatMenuBase {

    @Test
    public void privateGroupMessageIsForwardedWithinItsGroup() {
        menu(chat("c53", 2, msg("c53", 2, "m1", "text", "{\"text\":\"明天开会\"}")), "明天开会", "转发");
        Activity share = await(ShareActivity.class);
        // For a type 2 chat the target label is a fixed notice, and the chat name shows the source
        // group.
        assertEquals("私有的对话消息仅能被分享到本群", text(share, R.id.share_to_name));
        assertEquals("项目群", text(share, R.id.message_chat_name));
        type(share, R.id.share_content, "请看");
        tap(share, "发送");
        waitFor(share::isFinishing);
        assertEquals("分享成功", toast());
        // desc carries the typed text URL-encoded, share_receiver_ids is empty, and the target is
        // c53 itself.
        assertTrue(called("POST " + IM + "/api/v1/message.share?msg_id=m1&share_conversation_id=c53&share_receiver_ids=&desc=%E8%AF%B7%E7%9C%8B"));
    }

    @Test
    public void publicGroupMessageIsForwardedToAChosenGroup() {
        // The share list holds one entry with status 2 and one with no status; only the second is
        // expected in the picker.
        server.answer("i.platform.example", "/api/v1/search/conversation.sharelist", "{\"error_code\":0,\"data\":{\"conversations\":["
                + "{\"conversation_id\":\"c61\",\"name\":\"归档群\",\"conversation_type\":3,\"status\":2},"
                + "{\"conversation_id\":\"c60\",\"name\":\"设计组\",\"conversation_type\":3}]}}");
        menu(chat("c54", 3, msg("c54", 3, "m1", "text", "{\"text\":\"明天开会\"}")), "明天开会", "转发");
        Activity pick = await(CompanyShareActivity.class);
        tap(pick, "# 设计组");
        // 归档群, the entry with status 2, must not appear in the picker.
        assertNull(find(pick, "归档群"));
        Activity share = await(ShareActivity.class);
        // Picking a group closes the picker once the share screen is open.
        assertTrue(pick.isFinishing());
        // The picker row reads # 设计组 with a space, while the share label reads #设计组 without one.
        assertEquals("#设计组", text(share, R.id.share_to_name));
        tap(share, "发送");
        waitFor(share::isFinishing);
        // The check covers msg_id and the chosen c60 as the target.
        assertTrue(called("POST " + IM + "/api/v1/message.share?msg_id=m1&share_conversation_id=c60"));
    }

    @Test
    public void channelPickedAfterASearchShowsNoPrivateGroupIcon() {
        server.answer("i.platform.example", "/api/v1/search/conversation.sharelist", "{\"error_code\":0,\"data\":{\"conversations\":["
                + "{\"conversation_id\":\"c60\",\"name\":\"设计组\",\"conversation_type\":3}]}}");
        // joinedlist gives the chooser one type 2 and one type 3 conversation.
        server.answer(IM, "/api/v1/conversation.group.joinedlist", "{\"error_code\":0,\"data\":{\"conversations\":["
                + "{\"conversation_id\":\"c62\",\"name\":\"私有群\",\"conversation_type\":2,\"status\":1},"
                + "{\"conversation_id\":\"c63\",\"name\":\"运营组\",\"conversation_type\":3,\"status\":1}]}}");
        menu(chat("c58", 3, msg("c58", 3, "m1", "text", "{\"text\":\"明天开会\"}")), "明天开会", "转发");
        tap(await(CompanyShareActivity.class), "# 设计组");
        Activity share = await(ShareActivity.class);
        click(share, R.id.share_to_name_lin);
        Activity choose = await(ShareChoiceFriendActivity.class);
        waitFor(() -> find(choose, "私有群") != null);
        // The search for 运营 must bring up the type 3 entry, written with a # prefix.
        type(choose, R.id.tv_seek, "运营");
        waitFor(() -> find(choose, "#运营组") != null);
        // Index 0 of getCompoundDrawables is the left drawable; null means no icon comes before
        // the channel's name.
        assertNull(find(choose, "#运营组").getCompoundDrawables()[0]);
    }
}
