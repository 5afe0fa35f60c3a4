// Stand-in for the app's servers (REST hosts, IM WebSocket, OSS file storage), run on this machine.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

/**
 * One REST server for every https base URL of the app (reached through the JVM's https proxy
 * settings and a trusted local CA), the IM relay (ImRelay) and an OSS store. start() once per JVM.
 * Answers come from the data the run hands it (answer(host, path, json)); sign-in, tokens, the
 * IM node address, OSS credentials, the workspace charge status and messages sent over REST
 * (handed to the relay) are worked out here.
 */
public class StandIn {
    static final String[] HOSTS = {"www.jobplatform.example", "www.platform.example", "www.workhub.example",
            "im.api.example", "company.api.example", "jobs.api.example", "e.shop-platform.example",
            "h5-crm2.shop-platform.example", "passport.platform.example", "org.platform.example", "e.platform.example",
            "zhaopin.platform.example", "em.platform.example", "oahub.platform.example", "i.platform.example",
            "h5-crm2.platform.example", "oss.platform.example", "i.chat-host.example", "imapi.chat-host.example",
            "i.chatcorp.example", "e.chatcorp.example", "imapi.chatcorp.example", "quan.sample-corp.example",
            "im.sample-corp.example", "org.sample-corp.example", "points.service.example", "portal.service.example",
            "office.service.example", "community.example", "jobs.service.example", "oahub.example", "api.exmail.qq.com"};
    /** Paths a visitor reaches without signing in. */
    static final String[] PUBLIC = {"/banners", "/activity/popup", "/captcha/", "/password/reset", "/device/version"};
    static final String BAD_TOKEN = "{\"error_code\":80001,\"code\":80001,\"msg\":\"登录已失效\"}";
    static final String OK = "{\"error_code\":0,\"code\":0,\"msg\":\"ok\"}";
    static final String WRONG_CODE = "{\"error_code\":10011,\"code\":10011,\"msg\":\"验证码错误\"}";

    private static StandIn instance;
    private final MockWebServer rest = new MockWebServer();
    private final MockWebServer oss = new MockWebServer();
    private ImRelay im;
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();   // token -> uuid
    private final Map<String, String> uuids = new ConcurrentHashMap<>();    // phone -> uuid
    private final Map<String, String> answers = new ConcurrentHashMap<>();  // host + path -> json
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<String> log = new CopyOnWriteArrayList<>();
    private final Map<String, String> bodies = new ConcurrentHashMap<>();   // "METHOD host/path" -> last body
    private final Random random = new Random();
    private volatile boolean charged;

    public static synchronized StandIn start() throws Exception {
        if (instance == null) {
            instance = new StandIn();
            instance.run();
        }
        return instance;
    }

    private void run() throws Exception {
        HeldCertificate ca = new HeldCertificate.Builder().certificateAuthority(0).build();
        HeldCertificate.Builder leaf = new HeldCertificate.Builder().signedBy(ca);
        for (String h : HOSTS) {
            leaf.addSubjectAlternativeName(h);
        }
        rest.useHttps(new HandshakeCertificates.Builder().heldCertificate(leaf.build(), ca.certificate())
                .build().sslSocketFactory(), true);
        rest.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }

            @Override
            public MockResponse dispatch(RecordedRequest r) {
                if ("CONNECT".equals(r.getMethod())) {
                    return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END).clearHeaders();
                }
                return json(restAnswer(r));
            }
        });
        InetAddress local = InetAddress.getByName("127.0.0.1");
        rest.start(local, 0);
        oss.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                String path = r.getPath().split("\\?")[0];
                if ("PUT".equals(r.getMethod()) || "POST".equals(r.getMethod())) {
                    files.put(path, r.getBody().readByteArray());
                    return new MockResponse().addHeader("ETag", "\"" + UUID.randomUUID() + "\"");
                }
                byte[] data = files.get(path);
                return data == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(new Buffer().write(data));
            }
        });
        oss.start(local, 0);
        im = new ImRelay(new java.net.InetSocketAddress(local, 0));
        im.start();
        im.awaitStart();

        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        ks.setCertificateEntry("standin-ca", ca.certificate());
        Path p = Files.createTempFile("standin", ".p12");
        try (OutputStream o = Files.newOutputStream(p)) {
            ks.store(o, "changeit".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", p.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(rest.getPort()));
    }

    // ---- what a run hands the stand-in ----

    /** A user who can sign in with phone + password. */
    public void register(String phone, String password) {
        passwords.put(phone, password);
    }

    /** The SMS code last sent to the phone (null if none). */
    public String smsCode(String phone) {
        return codes.get(phone);
    }

    /** Signs the phone in without the app (as a saved session would be) and returns the token. */
    public String issueToken(String phone) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, uuid(phone));
        return token;
    }

    public String uuid(String phone) {
        return uuids.computeIfAbsent(phone, k -> UUID.nameUUIDFromBytes(k.getBytes(StandardCharsets.UTF_8)).toString().replace("-", ""));
    }

    /** The JSON answer for a host and path (path without query, e.g. "/api/v1/user.prepare"). */
    public void answer(String host, String path, String json) {
        answers.put(host + path, json);
    }

    /** The workspace charge status: unpaid unless a test's own call sets it. */
    public void setCharged(boolean charged) {
        this.charged = charged;
    }

    /** "METHOD host/path?query" of every REST request, in order. */
    public List<String> requests() {
        return Collections.unmodifiableList(log);
    }

    /** The body of the last request to "METHOD host/path" (null if none came). */
    public String body(String methodHostPath) {
        return bodies.get(methodHostPath);
    }

    public ImRelay im() {
        return im;
    }

    public String ossBase() {
        return "http://127.0.0.1:" + oss.getPort();
    }

    // ---- REST ----

    private String restAnswer(RecordedRequest r) {
        String host = r.getHeader(":authority");
        if (host == null) {
            host = r.getHeader("Host");
        }
        host = host == null ? "" : host.split(":")[0];
        String full = r.getPath();
        String path = full.split("\\?")[0];
        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        log.add(r.getMethod() + " " + host + full);
        String body = r.getBody().readUtf8();
        bodies.put(r.getMethod() + " " + host + path, body);
        String type = r.getHeader("Content-Type");
        Map<String, String> form = form(type != null && type.contains("form-urlencoded") ? body : "");
        if (path.endsWith("/verifycode")) {
            String phone = first(form.get("phone"), form.get("mobile"), form.get("username"));
            // No SMS goes out in this stub: the random six-digit code is only stored for smsCode,
            // although the answer says the code was sent.
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            return "{\"error_code\":0,\"code\":0,\"msg\":\"验证码已发送\"}";
        }
        if (path.endsWith("/user/signin")) {
            String phone = form.get("username");
            String pw = passwords.get(phone);
            return pw != null && pw.equals(form.get("password")) ? login(phone)
                    : "{\"error_code\":10010,\"code\":10010,\"msg\":\"用户名或密码错误\"}";
        }
        if (path.endsWith("/user/signin/quick")) {
            String phone = form.get("phone");
            return codeSent(phone, form.get("vcode")) ? login(phone) : WRONG_CODE;
        }
        if (path.endsWith("/user/password/reset")) {
            String phone = form.get("username");
            if (!codeSent(phone, form.get("vcode"))) {
                return WRONG_CODE;
            }
            passwords.put(phone, form.get("password"));
            return OK;
        }
        if (!tokens.containsKey(token(r)) && !isPublic(path)) {
            return BAD_TOKEN;
        }
        if (path.endsWith("/user/bind")) {
            return codeSent(form.get("target"), form.get("vcode")) ? OK : WRONG_CODE;
        }
        if (path.endsWith("/user/password/change")) {
            String uuid = tokens.get(token(r));
            String phone = uuids.entrySet().stream().filter(e -> e.getValue().equals(uuid)).map(Map.Entry::getKey).findFirst().orElse("");
            String old = passwords.get(phone);
            if (old == null || !old.equals(form.get("password_old"))) {
                return "{\"error_code\":10012,\"code\":10012,\"msg\":\"原密码错误\"}";
            }
            passwords.put(phone, form.get("password"));
            return OK;
        }
        String given = answers.get(host + path);
        if (given != null) {
            return given;
        }
        if (path.endsWith("/nodes/weighted")) {
            return "{\"error_code\":0,\"data\":{\"domain\":\"ws://127.0.0.1:" + im.getPort() + "/sub\"}}";
        }
        if (path.endsWith("/message.send")) {
            JsonObject msg = parse(body);
            msg.remove("include_me");
            return "{\"error_code\":0,\"data\":{\"msg\":" + im.deliver(msg, tokens.get(token(r)), null) + "}}";
        }
        if (path.endsWith("/message.withdraw")) {
            boolean done = im.withdraw(r.getRequestUrl().queryParameter("conversation_id"), r.getRequestUrl().queryParameter("msg_id"), tokens.get(token(r)));
            return done ? "{\"error_code\":0,\"msg\":\"ok\"}" : "{\"error_code\":10404,\"msg\":\"消息不存在\"}";
        }
        if (path.endsWith("/file.conversation.sendmsg")) {
            JsonObject file = parse(body);
            String stored = "/standin/" + file.get("oss_name").getAsString();
            if (!files.containsKey(stored)) {
                return "{\"error_code\":10404,\"msg\":\"文件不存在\"}";
            }
            file.addProperty("file_id", UUID.randomUUID().toString());
            file.addProperty("file_url", ossBase() + stored);
            file.addProperty("thumbnail_url", ossBase() + stored);
            file.add("file_name", file.get("filename"));
            file.add("size", file.get("file_size"));
            return "{\"error_code\":0,\"data\":" + file + "}";
        }
        if (path.endsWith("/file.get.sts")) {
            return "{\"error_code\":0,\"data\":{\"end_point\":\"" + ossBase() + "\",\"endpoint\":\"" + ossBase()
                    + "\",\"bucket\":\"standin\",\"bucket_name\":\"standin\",\"access_key_id\":\"standin\","
                    + "\"access_key_secret\":\"standin\",\"security_token\":\"standin\",\"AccessKeyId\":\"standin\","
                    + "\"AccessKeySecret\":\"standin\",\"SecurityToken\":\"standin\",\"host\":\"" + ossBase() + "\"}}";
        }
        if (path.endsWith("/chargeStatus")) {
            return "{\"error_code\":0,\"code\":0,\"content\":{\"hasCharged\":" + (charged ? 1 : 0)
                    + ",\"hasExpired\":" + (charged ? 0 : 1) + ",\"paidAppNameList\":[]}}";
        }
        // Any signed-in request to a path with no answer handed in and no case above gets this
        // fixed success with no data in this stub.
        return OK;
    }

    private static boolean isPublic(String path) {
        for (String p : PUBLIC) {
            if (path.contains(p)) {
                return true;
            }
        }
        return false;
    }

    /** Whether vcode is the SMS code last sent to the target. */
    private boolean codeSent(String target, String vcode) {
        String code = codes.get(target);
        return code != null && code.equals(vcode);
    }

    private String login(String phone) {
        String token = issueToken(phone);
        JsonObject o = new JsonObject();
        o.addProperty("error_code", 0);
        o.addProperty("code", 0);
        o.addProperty("msg", "ok");
        o.addProperty("uuid", uuid(phone));
        o.addProperty("id", Math.abs(phone.hashCode()));
        o.addProperty("token", token);
        o.addProperty("session_token", token);
        o.addProperty("expire_at", (int) (System.currentTimeMillis() / 1000) + 30 * 24 * 3600);
        return new Gson().toJson(o);
    }

    private static String token(RecordedRequest r) {
        String t = r.getHeader("token");
        if (t != null && !t.isEmpty()) {
            return t;
        }
        String cookie = r.getHeader("Cookie");
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("cwsso_token")) {
                    return kv[1];
                }
            }
        }
        String q = r.getRequestUrl() == null ? null : r.getRequestUrl().queryParameter("session_token");
        return q == null ? "" : q;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> m = new LinkedHashMap<>();
        if (body == null || body.isEmpty() || body.startsWith("{")) {
            return m;
        }
        for (String kv : body.split("&")) {
            String[] p = kv.split("=", 2);
            try {
                m.put(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return m;
    }

    private static String first(String... values) {
        for (String v : values) {
            if (v != null) {
                return v;
            }
        }
        return "";
    }

    private static MockResponse json(String body) {
        return new MockResponse().addHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    static JsonObject parse(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }

    static Map<String, Object> map() {
        return new HashMap<>();
    }
}
