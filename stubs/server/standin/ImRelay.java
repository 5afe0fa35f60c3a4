// Stand-in for the IM server: a WebSocket relay speaking the app's binary frames (see imsdk SocketCons).
package standin;

import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Frame: int32 packet length (16 + body), int16 header length 16, int16 version, int32 op, int32 seq,
 * UTF-8 body. Answers auth (7 -> 8), heartbeat (2 -> 3), sync (25 -> 28 with no conversations);
 * a message (4) is acknowledged by 5 with the same seq and pushed as 19 to the other members of its
 * conversation (members(id, uuids...) names them; by default every other signed-in client).
 * Messages sent over REST (StandIn's message.send) take the same way, to every member's client;
 * a withdraw over REST (message.withdraw) is pushed as 21 to every member's client.
 */
public class ImRelay extends WebSocketServer {
    private final Map<WebSocket, String[]> users = new ConcurrentHashMap<>(); // conn -> {uuid, workspace}
    private final Map<String, Set<String>> members = new ConcurrentHashMap<>();
    private final List<JsonObject> messages = new CopyOnWriteArrayList<>();
    private final AtomicLong sid = new AtomicLong(1000);
    private final CountDownLatch started = new CountDownLatch(1);

    ImRelay(InetSocketAddress address) {
        super(address);
        setReuseAddr(true);
    }

    void awaitStart() throws InterruptedException {
        started.await(10, TimeUnit.SECONDS);
    }

    /** The members (uuids) of a conversation. */
    public void members(String conversationId, String... uuids) {
        members.put(conversationId, Set.of(uuids));
    }

    /** Every message that reached the relay, as stored (with msg_id and sid). */
    public List<JsonObject> messages() {
        return messages;
    }

    /** Number of signed-in clients. */
    public int clients() {
        return users.size();
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        users.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer frame) {
        while (frame.remaining() >= 16) {
            int len = frame.getInt();
            frame.getShort();
            frame.getShort();
            int op = frame.getInt();
            int seq = frame.getInt();
            byte[] body = new byte[Math.max(0, Math.min(len - 16, frame.remaining()))];
            frame.get(body);
            handle(conn, op, seq, new String(body, StandardCharsets.UTF_8));
        }
    }

    private void handle(WebSocket conn, int op, int seq, String body) {
        switch (op) {
            case 7: {
                JsonObject auth = StandIn.parse(body);
                String room = auth.has("room_id") ? auth.get("room_id").getAsString() : "";
                users.put(conn, new String[]{auth.get("mid").getAsString(), room.replace("workspace://", "")});
                send(conn, 8, seq, "");
                break;
            }
            case 2:
                send(conn, 3, seq, ByteBuffer.allocate(4).putInt(users.size()).array());
                break;
            case 25:
                send(conn, 28, seq, "{\"data\":{\"conversation_ids\":[]}}");
                break;
            case 4: {
                JsonObject msg = StandIn.parse(body);
                if (!msg.has("type") || !"message".equals(msg.get("type").getAsString())) {
                    break;
                }
                String[] sender = users.get(conn);
                JsonObject reply = new JsonObject();
                reply.addProperty("error_code", 0);
                reply.addProperty("msg", "ok");
                JsonObject data = new JsonObject();
                data.add("msg", deliver(msg, sender == null ? null : sender[0], conn));
                reply.add("data", data);
                send(conn, 5, seq, reply.toString());
                break;
            }
            case 18:
                conn.close();
                break;
            default:
                break;
        }
    }

    /**
     * Stores a message from the sender (given a msg_id and sid) and pushes it as 19 to the other
     * members of its conversation (all of them when it came over REST: from is null). A reply in a
     * thread (thread_id, or reply_msg_id for the first reply) belongs to the thread and the
     * conversation of the thread's first message; it is pushed only when the
     * sender named the conversation too. Returns the stored message.
     */
    JsonObject deliver(JsonObject msg, String senderUuid, WebSocket from) {
        long id = sid.incrementAndGet();
        msg.addProperty("msg_id", "m" + id);
        msg.addProperty("sid", id);
        if (senderUuid != null && !msg.has("creator_id")) {
            msg.addProperty("creator_id", senderUuid);
        }
        if (!msg.has("createat")) {
            msg.addProperty("createat", System.currentTimeMillis() / 1000);
        }
        boolean toConversation = msg.has("conversation_id");
        String root = msg.has("thread_id") ? msg.get("thread_id").getAsString()
                : msg.has("reply_msg_id") ? msg.get("reply_msg_id").getAsString() : null;
        for (JsonObject m : messages) {
            if (m.get("msg_id").getAsString().equals(root)) {
                msg.add("thread_id", m.has("thread_id") ? m.get("thread_id") : m.get("msg_id"));
                if (!msg.has("conversation_id")) {
                    msg.add("conversation_id", m.get("conversation_id"));
                }
            }
        }
        messages.add(msg);
        if (toConversation) {
            push(19, msg, from);
        }
        return msg;
    }

    /**
     * Withdraws a stored message at its sender's request (StandIn's message.withdraw): the command
     * (21, message_management / withdraw) goes to every member of its conversation, sender
     * included. Returns false when the sender has no such message there.
     */
    boolean withdraw(String conversationId, String msgId, String senderUuid) {
        for (JsonObject m : messages) {
            if (m.get("msg_id").getAsString().equals(msgId) && m.has("conversation_id") && m.has("creator_id")
                    && m.get("conversation_id").getAsString().equals(conversationId) && m.get("creator_id").getAsString().equals(senderUuid)) {
                JsonObject cmd = new JsonObject();
                cmd.addProperty("type", "message_management");
                cmd.addProperty("action", "withdraw");
                cmd.addProperty("conversation_id", conversationId);
                cmd.addProperty("msg_id", msgId);
                if (m.has("thread_id")) {
                    cmd.add("thread_id", m.get("thread_id"));
                }
                push(21, cmd, null);
                return true;
            }
        }
        return false;
    }

    /** Sends the body as op to the members of its conversation (all of them but from). */
    private void push(int op, JsonObject body, WebSocket from) {
        Set<String> to = members.get(body.get("conversation_id").getAsString());
        for (Map.Entry<WebSocket, String[]> e : users.entrySet()) {
            if (e.getKey() == from || (to != null && !to.contains(e.getValue()[0]))) {
                continue;
            }
            JsonObject push = body.deepCopy();
            push.addProperty("usergroup_id", e.getValue()[1]);
            send(e.getKey(), op, 0, push.toString());
        }
    }

    private static void send(WebSocket conn, int op, int seq, String body) {
        send(conn, op, seq, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(WebSocket conn, int op, int seq, byte[] body) {
        ByteBuffer b = ByteBuffer.allocate(16 + body.length);
        b.putInt(16 + body.length).putShort((short) 16).putShort((short) 2).putInt(op).putInt(seq).put(body);
        b.flip();
        if (conn.isOpen()) {
            conn.send(b);
        }
    }
}
