package com.ixtevan.people;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.im.activity.TeamBookActivity;
import com.ixtevan.im.activity.TeamCreatActivity;
import com.ixtevan.im.activity.TeamListActivity;
import com.ixtevan.zenbenix.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** J54: create a group chat and manage it. */
public class GroupTest extends PeopleBase {

    @Test
    public void groupWithAFriendIsCreatedAndOpened() {
        imb("/api/v1/conversation.channel.create", "{\"error_code\":0,\"data\":{\"conversation_id\":\"g9\"}}");
        imb("/api/v1/conversation.joinedlist.notcreator", "{\"error_code\":0,\"data\":{\"conversations\":[{\"conversation_id\":\"g1\","
                + "\"conversation_type\":2,\"name\":\"产品群\",\"creator\":" + user("u2", "李四", "小李") + "}]}}");
        click(messages(), R.id.message_team);
        Activity book = await(TeamBookActivity.class);
        waitFor(() -> find(book, "产品群") != null);
        click(book, R.id.team_creat);
        Activity form = await(TeamCreatActivity.class);
        click(form, R.id.group_groupnew);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        Activity list = start(TeamListActivity.class, pick.intent);
        waitFor(() -> find(list, "小李(李四)") != null);
        ((View) find(list, "小李(李四)").getParent()).findViewById(R.id.btn_check).performClick();
        tap(list, "确定");
        shadowOf(form).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        type(form, R.id.et_groupname, "项目组");
        tap(form, "创建");
        waitFor(() -> called("POST im.api.example/api/v1/conversation.channel.create"));
        assertEquals("g9", await(ChatActivity.class).getIntent().getStringExtra("conversationId"));
    }
}
