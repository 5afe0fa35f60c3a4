package com.ixtevan.chatmenu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.ixtevan.AppTestBase;
import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.im.activity.company.constant.AppVersionType;
import com.ixtevan.tt.jpush.JNotificationActionBroadcast;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.view.activity.setting.Setting2Activity;

import org.robolectric.annotation.Config;

/** A signed-in user who taps a message notification and is in that chat; the chat's messages come from the stand-in (a tall phone screen). */
@Config(qualifiers = "w400dp-h2000dp")
abstract class ChatMenuBase extends AppTestBase {
    static final String IM = "im.api.example", PHONE = "13800000049";

    static String me() {
        return server.uuid(PHONE);
    }

    /** A message of subtype (text, image, file...) sent by u2 (李四) in conversation id. */
    static String msg(String id, int type, String msgId, String subtype, String data) {
        return "{\"msg_id\":\"" + msgId + "\",\"sid\":" + msgId.hashCode() % 1000 + ",\"type\":\"message\",\"subtype\":\"" + subtype
                + "\",\"conversation_id\":\"" + id + "\",\"conversation_type\":" + type + ",\"creator_id\":\"u2\",\"creator_name\":\"李四\",\"createat\":"
                + System.currentTimeMillis() / 1000 + ",\"status\":1,\"data\":" + data + "}";
    }

    /** Opens chat id (of conversation type) from its notification, the stand-in holding the messages. */
    static ChatActivity chat(String id, int type, String... messages) {
        agreedAndGuided();
        AndroidApplication.getInstance().initOtherSDK();
        signedIn(PHONE);
        server.answer(IM, "/api/v1/conversation.info", "{\"error_code\":0,\"data\":{\"conversation_id\":\"" + id + "\",\"conversation_type\":"
                + type + ",\"name\":\"项目群\",\"belong\":1,\"users\":[{\"user_id\":\"u2\",\"name\":\"李四\"}]}}");
        server.answer(IM, "/api/v1/message.list", "{\"error_code\":0,\"data\":{\"messages\":[" + String.join(",", messages) + "]}}");
        start(Setting2Activity.class, new Intent(app(), Setting2Activity.class));
        shadowOf((Application) app()).clearNextStartedActivities();
        AndroidApplication.initGlobalWorkSpaceIdConfig(AppVersionType.person.value(), "yunxun_999999999");
        String push = "{\"uuid\":\"" + me() + "\",\"alias_type\":\"release\",\"message_type\":\"message\",\"usergroup_id\":\"yunxun_999999999\","
                + "\"conversation_id\":\"" + id + "\"}";
        new JNotificationActionBroadcast().onReceive(app(), shadowOf(JNotificationActionBroadcast.getClickPendingIntent(app(), push, "m0")).getSavedIntent());
        idle();
        return (ChatActivity) await(ChatActivity.class);
    }

    /** Long-presses the message showing the text and taps the menu entry. */
    static void menu(Activity chat, String text, String entry) {
        waitFor(() -> find(chat, text) != null);
        View v = find(chat, text);
        while (!v.isLongClickable()) v = (View) v.getParent();
        v.performLongClick();
        idle();
        PopupWindow w = shadowOf((Application) app()).getLatestPopupWindow();
        tap(w.getContentView(), entry);
    }
}
