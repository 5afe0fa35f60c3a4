/*
 * Exercises the contacts screens of the messaging part using answers registered through imb and
 * the test server. It covers a friend's profile card leading to a chat, a chat opened for a friend
 * next to a starred group, search by name or by capital initials, and a contact added by phone
 * number. The shared base class supplies contacts() and messages() to reach these screens.
 */
package com.ixtevan.people;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ixtevan.im.activity.AddContactsActivity;
import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.im.activity.ContactsActivity;
import com.ixtevan.im.activity.ManualAddContactsActivity;
import com.ixtevan.im.activity.SearchContactsActivity;
import com.ixtevan.zenbenix.R;

import org.junit.Test;

/** J55: friends, registered phone contacts, search, profile card. */
public class ContactsTest extends PeopleBase {

    @Test
    public void friendsProfileCardSendsAMessage() {
        // The conversation id c2 in this answer is what the card's send button must pass on to the
        // chat.
        imb("/api/v1/conversation.id", "{\"error_code\":0,\"data\":{\"conversation_id\":\"c2\"}}");
        server.answer("www.jobplatform.example", "/api/v2/user/profile", "{\"error_code\":0,\"profile\":{\"id_verify\":true,\"client_verify\":\"success\"}}");
        Activity contacts = contacts();
        ((View) find(contacts, "小李").getParent().getParent()).findViewById(R.id.img_member_herder).performClick();
        // The verification text appears only after the profile answer, with both verifications
        // set, has arrived.
        waitFor(() -> find(dialog(), "已通过个人认证及企业认证") != null);
        assertEquals("小李", ((TextView) dialog().findViewById(R.id.per_name)).getText().toString());
        click(dialog(), R.id.send_messeage);
        assertEquals("c2", await(ChatActivity.class).getIntent().getStringExtra("conversationId"));
    }

    @Test
    public void friendWithoutAChatYetOpensOneBesideAStarredGroup() {
        imb("/api/v1/usercontact.list", "{\"error_code\":0,\"data\":{\"users\":[" + user("u3", "王五", "老王") + "]}}");
        imb("/api/v1/conversation.starslist", "{\"error_code\":0,\"data\":{\"conversations\":[{\"conversation_id\":\"g1\","
                + "\"conversation_type\":2,\"name\":\"产品群\",\"starat\":1,\"creator\":" + user("u2", "李四", "小李") + "}]}}");
        click(messages(), R.id.message_contacts);
        Activity contacts = await(ContactsActivity.class);
        // Both the friend and the starred group must be listed before the tap, since the lists
        // load separately.
        waitFor(() -> find(contacts, "老王") != null && find(contacts, "产品群") != null);
        tap(contacts, "老王");
        assertEquals("u3", await(ChatActivity.class).getIntent().getStringExtra("targetUserId"));
        click(contacts, R.id.tv_seek);
        Activity search = await(SearchContactsActivity.class);
        View results = search.findViewById(R.id.rv);
        waitFor(() -> {   // the screen matches only what is typed after its lists came: typed again until they have
            type(search, R.id.et_searh, "老王");
            return find(results, "老王") != null;
        });
    }

    /** A friend is found in the contacts search by the capital initials of the name. */
    @Test
    public void friendIsFoundByCapitalInitials() {
        // "ZS" matches the capital initials of the second friend's real name; the result row shows
        // that name in parentheses.
        imb("/api/v1/usercontact.list", "{\"error_code\":0,\"data\":{\"users\":[" + user("u2", "李四", "小李") + "," + user("u3", "张三", "老张") + "]}}");
        click(contacts(), R.id.tv_seek);
        Activity search = await(SearchContactsActivity.class);
        View results = search.findViewById(R.id.rv);
        waitFor(() -> {   // typed again until the screen's lists have come
            type(search, R.id.et_searh, "ZS");
            return find(results, "(张三)") != null;
        });
    }

    @Test
    public void contactAddedByPhoneJoinsTheFriends() {
        imb("/api/v1/usercontact.addlist", "{\"error_code\":0,\"msg\":\"ok\",\"data\":{\"users\":[" + user("u5", "孙七", "小孙") + "]}}");
        Activity contacts = contacts();
        click(contacts, R.id.top_bat_right);
        Activity add = await(AddContactsActivity.class);
        click(add, R.id.tv_add_manual_contacts);
        Activity manual = await(ManualAddContactsActivity.class);
        // The number is typed with spaces; the posted body checked below shows it sent as
        // 13700000005 without them.
        type(manual, R.id.et_phone, "137 0000 0005");
        // The friend-list answer is replaced before submitting so that the reload after adding
        // returns the new friend.
        imb("/api/v1/usercontact.list", "{\"error_code\":0,\"data\":{\"users\":[" + user("u5", "孙七", "小孙") + "]}}");
        click(manual, R.id.submit);
        waitFor(() -> "添加好友成功".equals(toast()));
        assertEquals("{\"phones\":\"13700000005\"}", server.body("POST im.api.example/api/v1/usercontact.addlist"));
        waitFor(() -> find(contacts, "小孙") != null);   // the friends list loads again
    }
}
