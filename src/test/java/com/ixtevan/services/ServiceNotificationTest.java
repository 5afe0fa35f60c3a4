/*
 * Robolectric journey from the workbench's service-notification banner to the notification list,
 * its settings and the service manager, ending in an unsubscribe. notice builds one common_card
 * message whose push content is what the banner shows. services answers the service list with a
 * single account, followed or not. The reply is switched to not followed before the unsubscribe is
 * confirmed, so the list reloaded afterwards offers to subscribe again.
 */
package com.ixtevan.services;

import android.app.Activity;
import android.view.View;

import com.ixtevan.company.CompanyBase;
import com.ixtevan.im.activity.ServiceNotificationActivity;
import com.ixtevan.im.activity.ServiceNotificationManagerActivity;
import com.ixtevan.im.activity.ServiceNotificationSettingActivity;
import com.ixtevan.zenbenix.R;

import org.junit.Test;

/** J58: the workbench's service-notification banner, the notifications and the choice of services followed. */
public class ServiceNotificationTest extends CompanyBase {
    private static final String IM = "im.api.example";

    /**
     * msg_id and creator_id are both derived from the conversation id, so one conversation yields
     * one message.
     */
    private static String notice(String conversation, String text) {
        return "{\"type\":\"message\",\"subtype\":\"common_card\",\"msg_id\":\"n-" + conversation + "\",\"conversation_id\":\"" + conversation
                + "\",\"creator_id\":\"" + conversation + "\",\"creator_name\":\"审批助手\",\"createat\":1700000000,\"data\":{\"msg_push_content\":\"" + text + "\"}}";
    }

    /** The server's list of service accounts: one, 审批助手, followed or not. */
    private static void services(boolean followed) {
        server.answer(IM, "/api/v1/conversation.notification.list", "{\"error_code\":0,\"data\":{\"conversations\":["
                + "{\"conversation_id\":\"sn1\",\"name\":\"审批助手\",\"type\":202,\"subscibe\":" + followed + "}]}}");
    }

    @Test
    public void bannerLeadsToTheNotificationsAndTheServicesFollowed() {
        server.answer(IM, "/api/v1/message.noticeslist", "{\"error_code\":0,\"data\":{\"messages\":[" + notice("sn1", "[待办]请审批报销单") + "]}}");
        services(true);
        Activity workbench = workbench("ws58");
        View banner = workbench.findViewById(R.id.workline_notify);
        // The banner shows the pending notice's push content.
        waitFor(() -> find(banner, "[待办]请审批报销单") != null);
        // The banner's more button opens all notifications, whose top bar's right button leads on
        // to settings and the service manager.
        click(banner, R.id.img_more);
        Activity all = await(ServiceNotificationActivity.class);
        waitFor(() -> find(all, "审批助手") != null);
        click(all, R.id.top_bat_right);
        Activity settings = await(ServiceNotificationSettingActivity.class);
        click(settings, R.id.btn_msg_manager);
        Activity manager = await(ServiceNotificationManagerActivity.class);
        tap(manager, "取消订阅");
        services(false);
        tap(dialog(), "确定");
        // Confirming posts the subscibe call; the success toast and the resubscribe option follow.
        waitFor(() -> called("POST " + IM + "/api/v1/conversation.notification.subscibe"));
        waitFor(() -> "取消订阅成功".equals(toast()));
        waitFor(() -> find(manager, "重新订阅") != null);
    }
}
