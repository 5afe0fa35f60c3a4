/*
 * Drives the IM search screen against canned server answers. search() opens the message tab's
 * search box, types a keyword and submits it, and each test then works with the results list. One
 * test checks that tapping a found member looks up the chat and opens it. The other checks that
 * each member row's call icon starts a voice meeting for that member.
 */
package com.ixtevan.people;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.im.activity.SearchAllActivity;
import com.ixtevan.im.activity.VideoMeetActivity;
import com.ixtevan.zenbenix.R;

import org.junit.Test;

/** J56: search messages, contacts, groups and files. */
public class SearchTest extends PeopleBase {

    static Activity search(String keyword) {
        // the message tab's own search box (the jobs tab has one of the same id)
        click((View) messages().findViewById(R.id.message_team).getParent().getParent(), R.id.tv_search);
        Activity a = await(SearchAllActivity.class);
        TextView box = a.findViewById(R.id.et_searh);
        box.setText(keyword);
        // The keyword is submitted as the keyboard's search action, and idle() then runs the
        // queued work so the results can arrive.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        return a;
    }

    @Test
    public void memberFoundOpensTheChat() {
        imb("/api/v1/search/all", "{\"error_code\":0,\"data\":{\"users\":[" + user("u2", "李四", "小李") + "]}}");
        // The first conversation lookup is answered with an error, and the test expects that
        // error's msg as a toast.
        imb("/api/v1/conversation.id", "{\"error_code\":10404,\"code\":10404,\"msg\":\"会话不存在\"}");
        Activity a = search("李");   // the keyword also goes to the history shown above the results
        tap(a, "小李");
        waitFor(() -> "会话不存在".equals(toast()));   // a lookup that fails says so
        // Once the lookup succeeds, the second tap opens ChatActivity with the answered
        // conversation id.
        imb("/api/v1/conversation.id", "{\"error_code\":0,\"data\":{\"conversation_id\":\"c2\"}}");
        tap(a, "小李");
        assertEquals("c2", await(ChatActivity.class).getIntent().getStringExtra("conversationId"));
    }

    @Test
    public void eachMembersCallIconCallsThatMember() {
        imb("/api/v1/search/all", "{\"error_code\":0,\"data\":{\"users\":[" + user("u2", "李四", "小李") + "," + user("u3", "王五", "小王") + "]}}");
        imb("/api/v1/conversation.id", "{\"error_code\":0,\"data\":{\"conversation_id\":\"c2\"}}");
        imb("/api/v1/videoconference.start", "{\"error_code\":0,\"data\":{\"room\":\"room56\"}}");
        shadowOf((Application) app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity a = search("小");
        waitFor(() -> find(a, "小李") != null);
        // The list is the name text's grandparent, so scrolling it brings each member's row into
        // view.
        RecyclerView members = (RecyclerView) find(a, "小李").getParent().getParent();
        String[][] calls = {{"小李", "u2"}, {"小王", "u3"}};
        for (int i = 0; i < calls.length; i++) {
            // A fresh array on each pass lets the waitFor lambda capture it, because a lambda may
            // only use effectively final locals.
            String[] member = calls[i];
            members.scrollToPosition(i);   // a member's row fills the list
            waitFor(() -> find(a, member[0]) != null);
            // The loop walks up from the name text until it reaches the view that holds the call
            // icon, which is the whole row.
            View row = find(a, member[0]);
            while (row.findViewById(R.id.iv_video_meet) == null) row = (View) row.getParent();
            click(row, R.id.iv_video_meet);
            // The call icon shows a popup menu, and picking 语音会议 must start VideoMeetActivity with
            // the member's id and nickname.
            tap(shadowOf((Application) app()).getLatestPopupWindow().getContentView(), "语音会议");
            Activity meet = await(VideoMeetActivity.class);
            assertEquals(member[1], meet.getIntent().getStringExtra("userId"));
            assertEquals(member[0], meet.getIntent().getStringExtra("notificationTitle"));
        }
    }
}
