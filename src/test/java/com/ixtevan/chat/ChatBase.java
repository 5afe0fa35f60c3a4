package com.ixtevan.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import com.ixtevan.AppTestBase;
import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.imsdk.service.WebSocketService;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.main.MainActivity;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** A signed-in user on Main whose IM service is online, and a colleague who writes to them from another phone. */
@Config(qualifiers = "w400dp-h2000dp")
abstract class ChatBase extends AppTestBase {
    static final String ME = "13500000001", PEER = "13500000002", IM = "im.api.example";

    static MainActivity main() {
        MainActivity main = startSignedIn(ME);
        online();
        return main;
    }

    /** Runs the IM service the app asked Android to start, until it signed in to the relay. */
    static void online() {
        for (Intent s; (s = shadowOf((Application) app()).getNextStartedService()) != null; ) {
            if (WebSocketService.class.getName().equals(s.getComponent().getClassName())) {
                Robolectric.buildService(WebSocketService.class, s).create().startCommand(0, 1);
                break;
            }
        }
        waitFor(() -> server.im().clients() > 0);
    }

    static Peer peer;

    /** Main[Msg] after the colleague (peer) wrote "你好" in conversation c1: the chat opened from its row. */
    static ChatActivity chat() throws Exception {
        MainActivity main = main();
        click(main, R.id.activity_main_bottom_message);
        conversation("c1");
        peer = new Peer();
        peer.say("c1", "你好");
        tap(main, "王五");
        ChatActivity chat = (ChatActivity) await(ChatActivity.class);
        waitFor(() -> find(chat, "你好") != null);
        return chat;
    }

    /** Holds a finger on the message's text and returns the menu that pops up. */
    static View menu(Activity a, String text) {
        waitFor(() -> find(a, text) != null);
        find(a, text).performLongClick();
        idle();
        return shadowOf((Application) app()).getLatestPopupWindow().getContentView();
    }

    /** What the relay stored last with this text, once it has. */
    static JsonObject relayed(String text) {
        waitFor(() -> server.im().messages().stream().anyMatch(m -> m.toString().contains("\"text\":\"" + text + "\"")));
        return server.im().messages().stream().filter(m -> m.toString().contains("\"text\":\"" + text + "\"")).reduce((a, b) -> b).get();
    }

    /** The one-to-one conversation with the colleague, as the IM server describes it. */
    static void conversation(String id) {
        server.answer(IM, "/api/v1/conversation.info", "{\"error_code\":0,\"data\":{\"conversation_id\":\"" + id
                + "\",\"conversation_type\":1,\"name\":\"王五\",\"belong\":1,\"usergroup_id\":\"yunxun_999999999\",\"users\":[{\"user_id\":\""
                + server.uuid(PEER) + "\",\"name\":\"王五\",\"usergroup_id\":\"yunxun_999999999\"}]}}");
    }

    /** The colleague's phone, signed in to the IM relay. */
    static class Peer extends WebSocketClient {
        Peer() throws Exception {
            super(new URI("ws://127.0.0.1:" + server.im().getPort() + "/sub"));
            int before = server.im().clients();
            connectBlocking();
            frame(7, "{\"mid\":\"" + server.uuid(PEER) + "\",\"room_id\":\"workspace://yunxun_999999999\"}");
            waitFor(() -> server.im().clients() > before);
        }

        void say(String conversation, String text) {
            frame(4, "{\"type\":\"message\",\"subtype\":\"text\",\"platform\":3,\"conversation_id\":\"" + conversation
                    + "\",\"conversation_type\":1,\"creator_id\":\"" + server.uuid(PEER) + "\",\"creator_name\":\"王五\",\"createat\":"
                    + System.currentTimeMillis() / 1000 + ",\"data\":{\"text\":\"" + text + "\"}}");
        }

        void frame(int op, String body) {
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            send(ByteBuffer.allocate(16 + b.length).putInt(16 + b.length).putShort((short) 16).putShort((short) 2).putInt(op).putInt(0).put(b).array());
        }

        @Override public void onOpen(ServerHandshake handshake) { }
        final java.util.List<String> got = new java.util.concurrent.CopyOnWriteArrayList<>();

        @Override public void onMessage(String message) { }
        @Override public void onMessage(ByteBuffer b) {
            int len = b.getInt(); b.getInt(); int op = b.getInt(); b.getInt();
            byte[] body = new byte[len - 16]; b.get(body);
            if (op == 19 || op == 21) got.add(new String(body, StandardCharsets.UTF_8));
        }
        @Override public void onClose(int code, String reason, boolean remote) { }
        @Override public void onError(Exception ex) { }
    }
}
