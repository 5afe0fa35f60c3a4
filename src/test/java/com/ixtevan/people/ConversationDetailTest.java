/*
 * Opens one-to-one chat details from the contacts list and checks muting and the three-step report
 * flow. details() keeps clicking the chat title until the details activity is the next one
 * started. It then waits for the friend's nickname to show before handing the screen to the test.
 */
package com.ixtevan.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.im.activity.PersonConversationDetailActivity;
import com.ixtevan.im.activity.TipOff01Activity;
import com.ixtevan.im.activity.TipOff02Activity;
import com.ixtevan.im.activity.TipOff03Activity;
import com.ixtevan.imsdk.enumdef.ChatReceiveStatus;
import com.ixtevan.imui.utils.IMSPUtil;
import com.ixtevan.zenbenix.R;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;

/** J53: one-to-one chat details: mute and report. */
public class ConversationDetailTest extends PeopleBase {

    /** Contacts -> 小李 -> the chat -> its title. */
    static Activity details() {
        tap(contacts(), "小李");
        Activity chat = await(ChatActivity.class);
        // The click is repeated because the title may not open the details until the chat has
        // loaded; the loop ends on the first click that starts them.
        waitFor(() -> {
            click(chat, R.id.rl_title);
            return PersonConversationDetailActivity.class.getName().equals(nextName());
        });
        Activity details = next();
        waitFor(() -> "小李".equals(text(details, R.id.per_nikename)));
        return details;
    }

    @Test
    public void muteThenReport() {
        Activity details = details();
        click(details, R.id.jingyin_control);
        // The switch is re-enabled once the request has finished, which orders the checks below
        // after it.
        waitFor(() -> details.findViewById(R.id.jingyin_control).isEnabled());
        assertTrue(called("POST im.api.example/api/v1/conversation.receiveset"));
        // The mute status is also stored locally under conversation c2.
        assertEquals(ChatReceiveStatus.quiet.value(), IMSPUtil.instance().getConversationRevStatus("c2"));
        click(details, R.id.group_tipoff);
        Activity reasons = await(TipOff01Activity.class);
        click(reasons, R.id.item_02);
        Activity form = await(TipOff02Activity.class);
        assertEquals("举报理由：违法违规", text(form, R.id.tv_desc));
        click(form, R.id.iv_show_01);
        // The image picker is not run; its request intent is taken from the shadow and answered
        // with one file path under the key "uri".
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        picked.add(new File(app().getCacheDir(), "shot.png").getPath());
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("uri", picked));
        type(form, R.id.et_input_content, "骚扰");
        type(form, R.id.et_input_phone, "13700000002");
        click(form, R.id.btn_submit);
        await(TipOff03Activity.class);   // the "reported" page
    }
}
