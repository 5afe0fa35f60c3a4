package com.ixtevan.people;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.im.activity.SearchAllActivity;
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
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        return a;
    }

    @Test
    public void memberFoundOpensTheChat() {
        imb("/api/v1/search/all", "{\"error_code\":0,\"data\":{\"users\":[" + user("u2", "李四", "小李") + "]}}");
        imb("/api/v1/conversation.id", "{\"error_code\":0,\"data\":{\"conversation_id\":\"c2\"}}");
        Activity a = search("李");   // the keyword also goes to the history shown above the results
        tap(a, "小李");
        assertEquals("c2", await(ChatActivity.class).getIntent().getStringExtra("conversationId"));
    }
}
