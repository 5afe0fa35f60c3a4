/*
 * Creates and manages group chats over IM answers. book() opens the list of joined groups, and
 * groupInfo() goes from there through the chat title to the settings of a group the current user
 * owns. The tests create a group, post a notice, rename, invite, remove and list a member who has
 * only a nickname. Robolectric does not run screens started for a result, so each test starts the
 * picker itself from the recorded intent and hands its result back to the caller with
 * receiveResult.
 */
package com.ixtevan.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.im.activity.GroupNoticeEditActivity;
import com.ixtevan.im.activity.TeamAddListActivity;
import com.ixtevan.im.activity.TeamBookActivity;
import com.ixtevan.im.activity.TeamCreatActivity;
import com.ixtevan.im.activity.TeamDeleteMembersActivity;
import com.ixtevan.im.activity.TeamEditInfoActivity;
import com.ixtevan.im.activity.TeamGroupMemberListActivity;
import com.ixtevan.im.activity.TeamInfoActivity;
import com.ixtevan.im.activity.TeamListActivity;
import com.ixtevan.zenbenix.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** J54: create a group chat and manage it. */
public class GroupTest extends PeopleBase {

    /** Main[Msg] -> 群组: the groups I joined (产品群, made by 李四). */
    static Activity book() {
        // Registered before the click so that the first load of the list contains the group.
        imb("/api/v1/conversation.joinedlist.notcreator", "{\"error_code\":0,\"data\":{\"conversations\":[{\"conversation_id\":\"g1\","
                + "\"conversation_type\":2,\"name\":\"产品群\",\"creator\":" + user("u2", "李四", "小李") + "}]}}");
        click(messages(), R.id.message_team);
        Activity book = await(TeamBookActivity.class);
        waitFor(() -> find(book, "产品群") != null);
        return book;
    }

    @Test
    public void groupWithAFriendIsCreatedAndOpened() {
        imb("/api/v1/conversation.channel.create", "{\"error_code\":0,\"data\":{\"conversation_id\":\"g9\"}}");
        Activity book = book();
        click(book, R.id.team_creat);
        Activity form = await(TeamCreatActivity.class);
        tap(form, "添加成员");
        // The member picker is only recorded, not launched; its intent is used below to start it
        // by hand.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        Activity list = start(TeamListActivity.class, pick.intent);
        waitFor(() -> find(list, "小李(李四)") != null);
        ((View) find(list, "小李(李四)").getParent()).findViewById(R.id.btn_check).performClick();
        tap(list, "确定");
        // The result code and intent that the picker set on confirm are passed back to the form as
        // if the picker had finished.
        shadowOf(form).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        type(form, R.id.et_groupname, "项目组");
        tap(form, "创建");
        waitFor(() -> called("POST im.api.example/api/v1/conversation.channel.create"));
        assertEquals("g9", await(ChatActivity.class).getIntent().getStringExtra("conversationId"));
    }

    /** 群组 -> 产品群 (as its owner) -> its chat -> the title: the group's settings. */
    static Activity groupInfo() {
        Activity book = book();
        // The creator is the signed-in user and owner is true, so the settings show owner actions;
        // member_num 2 appears in the member-count title waited for below.
        imb("/api/v1/conversation.info", "{\"error_code\":0,\"owner\":true,\"otherGroup\":true,\"data\":{\"conversation_id\":\"g1\","
                + "\"conversation_type\":2,\"name\":\"产品群\",\"belong\":1,\"status\":1,\"member_num\":\"2\",\"creator\":"
                + user(server.uuid(ME), "张三", "三") + "}}");
        tap(book, "产品群");
        Activity chat = await(ChatActivity.class);
        // The click is repeated until the chat has loaded enough for its title to open the
        // settings.
        waitFor(() -> {
            click(chat, R.id.rl_title);
            return TeamInfoActivity.class.getName().equals(nextName());
        });
        Activity info = next();
        waitFor(() -> "群成员(2)".equals(text(info, R.id.group_listcount)));
        return info;
    }

    @Test
    public void ownerPostsANoticeAndRenamesTheGroup() {
        Activity info = groupInfo();
        tap(info, "群公告");
        Activity notice = await(GroupNoticeEditActivity.class);
        type(notice, R.id.et_notice, "周五发版");
        tap(notice, "发布");
        // The notice screen closes after posting, so waiting for it to finish orders the request
        // check after the post.
        waitFor(notice::isFinishing);
        assertTrue(called("POST im.api.example/api/v1/conversation.notice.add"));
        tap(info, "编辑群资料");
        Activity edit = await(TeamEditInfoActivity.class);
        // The form is filled from the loaded group info, so the test waits for the current name
        // before typing the new one.
        waitFor(() -> "产品群".equals(text(edit, R.id.et_groupname)));
        type(edit, R.id.et_groupname, "产品二群");
        tap(edit, "保存");
        waitFor(edit::isFinishing);
        // the group has no purpose or topic: the new name still goes out
        assertTrue(server.body("POST im.api.example/api/v1/conversation.update.info").contains("产品二群"));
    }

    @Test
    public void ownerInvitesAFriendAndRemovesAMember() {
        // Lists the signed-in user and one other member, whose id u3 is later expected in the kick
        // body.
        imb("/api/v1/conversation.memberlist", "{\"error_code\":0,\"data\":{\"total\":2,\"members\":[" + user(server.uuid(ME), "张三", "三")
                + "," + user("u3", "王五", "老王") + "]}}");
        Activity info = groupInfo();
        tap(info, "群成员");
        Activity members = await(TeamGroupMemberListActivity.class);
        // This screen formats a row with spaces around the real name, unlike the pickers' format.
        waitFor(() -> find(members, "老王 (王五) ") != null);
        click(members, R.id.top_bat_add);
        ShadowActivity.IntentForResult pick = shadowOf(members).getNextStartedActivityForResult();
        Activity list = start(TeamAddListActivity.class, pick.intent);
        waitFor(() -> find(list, "小李(李四)") != null);
        ((View) find(list, "小李(李四)").getParent()).findViewById(R.id.btn_check).performClick();
        tap(list, "确定");
        shadowOf(members).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        waitFor(() -> called("POST im.api.example/api/v1/conversation.channel.invite"));
        // u2 is the friend ticked in the add picker.
        assertTrue(server.body("POST im.api.example/api/v1/conversation.channel.invite").contains("u2"));
        click(members, R.id.top_bat_del);
        pick = shadowOf(members).getNextStartedActivityForResult();
        Activity remove = start(TeamDeleteMembersActivity.class, pick.intent);
        waitFor(() -> find(remove, "老王(王五)") != null);
        ((View) find(remove, "老王(王五)").getParent()).findViewById(R.id.btn_check).performClick();
        tap(remove, "删除");
        // The delete button opens a confirm dialog whose button carries the same label.
        tap(dialog(), "删除");
        shadowOf(members).receiveResult(pick.intent, shadowOf(remove).getResultCode(), shadowOf(remove).getResultIntent());
        waitFor(() -> called("POST im.api.example/api/v1/conversation.channel.kick"));
        assertTrue(server.body("POST im.api.example/api/v1/conversation.channel.kick").contains("u3"));
    }

    /** A member who set only a nickname (the server sends no name) is listed by that nickname. */
    @Test
    public void memberWithOnlyANicknameIsListedByIt() {
        imb("/api/v1/conversation.memberlist", "{\"error_code\":0,\"data\":{\"total\":2,\"members\":[" + user(server.uuid(ME), "张三", "三")
                + ",{\"user_id\":\"u3\",\"nickname\":\"老王\"}]}}");
        Activity info = groupInfo();
        tap(info, "群成员");
        Activity members = await(TeamGroupMemberListActivity.class);
        waitFor(() -> find(members, "老王") != null);
    }
}
