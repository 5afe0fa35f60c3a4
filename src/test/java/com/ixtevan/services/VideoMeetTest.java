/*
 * Robolectric journeys for meetings: starting a video call from a group chat with one picked
 * member, and answering an incoming voice call. groupChat signs in, answers the member list with
 * the user and two others, and opens the group chat through IMRouter. The outgoing test goes from
 * the menu to the member picker, then the camera permission, the start call and the meeting. The
 * incoming test sets the invite on PushManager, starts the call screen with it and checks the
 * meeting's intent extras.
 */
package com.ixtevan.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.AppTestBase;
import com.ixtevan.im.activity.ChatActivity;
import com.google.gson.Gson;
import com.ixtevan.im.activity.TeamInviteChatListActivity;
import com.ixtevan.im.activity.VideoInCallActivity;
import com.ixtevan.im.activity.VideoMeetActivity;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.imsdk.bean.VideoPushCmd;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.tt.push.PushManager;
import com.ixtevan.tt.retrofit.model.im.bean.MenuBean;
import com.ixtevan.zenbenix.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** J57: start a group voice/video meeting from the chat, answer an incoming call (a tall phone screen). */
@Config(qualifiers = "w400dp-h2000dp")
public class VideoMeetTest extends AppTestBase {
    private static final String IM = "im.api.example", PHONE = "13800000057";

    private static String member(String id, String name) {
        return "{\"user_id\":\"" + id + "\",\"nickname\":\"" + name + "\"}";
    }

    /** A member of group g57 in its chat: the header's phone button offers video and voice calls. */
    private static Activity groupChat() {
        agreedAndGuided();
        signedIn(PHONE);
        // The user's own member id is the server's id for PHONE, so the list includes the
        // signed-in user.
        server.answer(IM, "/api/v1/conversation.memberlist", "{\"error_code\":0,\"data\":{\"members\":["
                + member(server.uuid(PHONE), "我") + "," + member("u2", "王五") + "," + member("u3", "赵六") + "]}}");
        Conversation c = new Conversation();
        c.setChatId("g57");
        // The chat is opened as a groupPrivate conversation with id g57, the id the meeting is
        // expected to carry.
        c.setType(ChatType.groupPrivate.value());
        c.setName("项目组");
        IMRouter.startChat(app(), c);
        return await(ChatActivity.class);
    }

    @Test
    public void groupVideoCallStartsTheMeetingWithThePickedMembers() {
        server.answer(IM, "/api/v1/videoconference.start", "{\"error_code\":0,\"data\":{\"room\":\"room57\"}}");
        Activity chat = groupChat();
        click(chat, R.id.iv_phone);
        // The phone button shows a popup whose list is scrolled to the video item's position, so
        // that row is built before its text is tapped.
        View menu = shadowOf((Application) app()).getLatestPopupWindow().getContentView();
        ((RecyclerView) menu.findViewById(R.id.recyclerView)).scrollToPosition(MenuBean.MenuItem.itemVideo.value());
        tap(menu, "视频通话");
        Activity picker = await(TeamInviteChatListActivity.class);
        waitFor(() -> find(picker, "王五") != null);
        // The matched name view sits inside the row; walking up its parents reaches the view
        // holding the check button.
        View row = find(picker, "王五");
        while (row.findViewById(R.id.btn_check) == null) row = (View) row.getParent();
        click(row, R.id.btn_check);
        // Camera permission is granted before start so the meeting is not held back by a
        // permission request.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA);
        tap(picker, "开始");
        waitFor(() -> called("POST " + IM + "/api/v1/videoconference.start"));
        Activity meet = await(VideoMeetActivity.class);
        // The room comes from the start reply and the conversation id is the chat's; the picker
        // finishes once the meeting opens.
        assertEquals("room57", meet.getIntent().getStringExtra("room"));
        assertEquals("g57", meet.getIntent().getStringExtra("conversationId"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void incomingVoiceCallIsAnsweredIntoTheMeeting() {
        agreedAndGuided();
        signedIn(PHONE);
        server.answer(IM, "/api/v1/videoconference.join", "{\"error_code\":0,\"data\":{\"room\":\"r9\"}}");
        // what MainPresenter does with the invite the IM socket or a push brought
        PushManager.inviterVideoCmd = new Gson().fromJson("{\"action\":\"invite\",\"conversation\":\"p9\",\"conversation_type\":1,"
                + "\"room\":\"r9\",\"inviter\":\"u2\",\"inviter_name\":\"王五\",\"audio_only\":1}", VideoPushCmd.class);
        // The same invite is also passed as an intent extra; with audio_only 1 the screen reads as
        // a voice-call invitation.
        Activity call = start(VideoInCallActivity.class, new Intent(app(), VideoInCallActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("inviterVideoCmd", PushManager.inviterVideoCmd));
        assertEquals("邀请你语音通话", text(call, R.id.tv_type));
        // Answering posts join; the meeting's room and conversation then come from the invite.
        click(call, R.id.iv_up);
        waitFor(() -> called("POST " + IM + "/api/v1/videoconference.join"));
        Activity meet = await(VideoMeetActivity.class);
        assertEquals("r9", meet.getIntent().getStringExtra("room"));
        assertEquals("p9", meet.getIntent().getStringExtra("conversationId"));
        // With a default of true, the false result can only come from an extra the answer path
        // set; the notification title is the inviter's name.
        assertFalse(meet.getIntent().getBooleanExtra("isInviter", true));
        assertEquals("王五", meet.getIntent().getStringExtra("notificationTitle"));
    }
}
