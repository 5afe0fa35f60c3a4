package com.ixtevan.people;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.zenbenix.R;

import org.junit.Test;

/** J55: friends, registered phone contacts, search, profile card. */
public class ContactsTest extends PeopleBase {

    @Test
    public void friendsProfileCardSendsAMessage() {
        imb("/api/v1/conversation.id", "{\"error_code\":0,\"data\":{\"conversation_id\":\"c2\"}}");
        server.answer("www.jobplatform.example", "/api/v2/user/profile", "{\"error_code\":0,\"profile\":{\"id_verify\":true,\"client_verify\":\"success\"}}");
        Activity contacts = contacts();
        ((View) find(contacts, "小李").getParent().getParent()).findViewById(R.id.img_member_herder).performClick();
        waitFor(() -> find(dialog(), "已通过个人认证及企业认证") != null);
        assertEquals("小李", ((TextView) dialog().findViewById(R.id.per_name)).getText().toString());
        click(dialog(), R.id.send_messeage);
        assertEquals("c2", await(ChatActivity.class).getIntent().getStringExtra("conversationId"));
    }
}
