/*
 * Tests the ways into the app from outside: system shares through SystemShareSplashActivity,
 * notification clicks passed to JNotificationActionBroadcast, ACTION_VIEW links into MainActivity,
 * and the DebugKit entry. Shares are checked by the next activity started and by the dialogs
 * shown, notification taps by the intent that follows, and links by the intents started until the
 * expected screen appears. Notification tests set up the app as after privacy consent first, so
 * the push SDK is initialised before the click intent is built.
 */
package com.ixtevan.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ixtevan.AppTestBase;
import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.im.activity.company.LoadingSwitchActivity;
import com.ixtevan.im.activity.company.constant.AppVersionType;
import com.ixtevan.tt.debug.DebugActivity;
import com.ixtevan.tt.jpush.JNotificationActionBroadcast;
import com.ixtevan.tt.share.SystemShareActivity;
import com.ixtevan.tt.share.SystemShareSplashActivity;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.login.LoginNewActivity;
import com.ixtevan.zenbenix.view.activity.main.MainActivity;
import com.ixtevan.zenbenix.view.activity.main.SplashActivity;
import com.ixtevan.zenbenix.view.activity.setting.Setting2Activity;
import com.ixtevan.zenbenix.widget.ddkit.DebugKit;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** J75-J78: share into the app, notification taps, deep links, developer tools. */
public class EntryTest extends AppTestBase {

    /**
     * Writes a small file into the external cache directory and returns its file Uri; the same
     * name is overwritten on reuse.
     */
    private static Uri file(String name) throws Exception {
        File f = new File(app().getExternalCacheDir(), name);
        try (FileOutputStream o = new FileOutputStream(f)) {
            o.write("PDF-1.4 resume".getBytes());   // the stand-in cannot take a % in an upload
        }
        return Uri.fromFile(f);
    }

    private static Activity share(Intent send) {
        // Sets the share screen as the target of the given intent itself, then returns whatever
        // activity that screen starts next.
        start(SystemShareSplashActivity.class, send.setClass(app(), SystemShareSplashActivity.class));
        return next();
    }

    private static String dialogText(int id) {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started intent off the queue and fails unless it goes to SplashActivity.
     */
    private static Intent launcher() {
        Intent i = shadowOf((Application) app()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The app as it runs after the privacy consent (the SDKs, push among them, are set up). */
    private static void consented() {
        agreedAndGuided();
        AndroidApplication.getInstance().initOtherSDK();
    }

    /** Taps the notification: Android hands the click PendingIntent the app built to its receiver. */
    private static void tap(String push) {
        // Sets the person edition with the same group id that the tests put in most pushes; the
        // pushes use this to decide whether to open the chat.
        AndroidApplication.initGlobalWorkSpaceIdConfig(AppVersionType.person.value(), "yunxun_999999999");
        // Builds the click PendingIntent the way the app does, takes the intent it holds and
        // delivers it straight to the receiver, then idles so any start it makes is recorded.
        new JNotificationActionBroadcast().onReceive(app(), shadowOf(JNotificationActionBroadcast.getClickPendingIntent(app(), push, "m1")).getSavedIntent());
        idle();
    }

    private static String push(String uuid, String group) {
        return "{\"uuid\":\"" + uuid + "\",\"alias_type\":\"release\",\"message_type\":\"message\",\"usergroup_id\":\""
                + group + "\",\"conversation_id\":\"conv9\"}";
    }

    @Test
    public void sharedPdfIsUploadedAsResume() throws Exception {
        signedIn("13800000031");
        Activity a = share(new Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, file("cv.pdf")));
        assertTrue(a instanceof SystemShareActivity);
        assertEquals(View.VISIBLE, a.findViewById(R.id.item_send_my_resume).getVisibility());
        click(a, R.id.item_send_my_resume);
        // The upload is recognised by a request to the resume-parse path, and a dialog then
        // confirms the attachment was saved.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.contains("jobs.service.example/api/company/resume-parse")));
        waitFor(() -> "上传成功".equals(dialogText(R.id.tv_title)));
        assertEquals("已成功上传至我的简历附件", dialogText(R.id.tv_content));
    }

    @Test
    public void shareRules() throws Exception {
        Activity a = share(new Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, file("a.pdf")));
        // Without a session the share sends the user to sign in and closes itself.
        assertEquals(LoginNewActivity.class.getName(), nextName());
        assertTrue(a.isFinishing());
        signedIn("13800000032");
        ClipData clip = ClipData.newRawUri("f", file("f0.pdf"));
        // f0 plus nine more files make ten items, one over the nine-file limit, so the share is
        // refused with a dialog.
        for (int i = 1; i < 10; i++) {
            clip.addItem(new ClipData.Item(file("f" + i + ".pdf")));
        }
        Intent many = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("application/pdf");
        many.setClipData(clip);
        share(many);
        assertEquals("暂不支持分享超过9个文件", dialogText(R.id.tv_content));
        // Plain text is not an accepted share type and gets its own refusal message.
        share(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hi"));
        assertEquals("抱歉，暂时不支持此类型内容的分享", dialogText(R.id.tv_content));
    }

    @Test
    public void notificationTapOpensTheChat() {
        consented();
        signedIn("13800000033");
        // A settings screen is started first and the queue is then cleared, so the next recorded
        // intent is the one from the notification tap.
        start(Setting2Activity.class, new Intent(app(), Setting2Activity.class));
        shadowOf((Application) app()).clearNextStartedActivities();
        // The push names the signed-in member and the configured group, so the tap opens that
        // conversation flagged as coming from a notification.
        tap(push(server.uuid("13800000033"), "yunxun_999999999"));
        Intent chat = shadowOf((Application) app()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("conv9", chat.getStringExtra("conversationId"));
        assertTrue(chat.getBooleanExtra("fromClickNotify", false));
    }

    @Test
    public void notificationForOtherUserOrEditionJustOpensTheApp() {
        consented();
        signedIn("13800000034");
        start(Setting2Activity.class, new Intent(app(), Setting2Activity.class));
        shadowOf((Application) app()).clearNextStartedActivities();
        tap(push("someone-else", "yunxun_999999999"));
        // A push for another member still starts the splash screen but without the push-content
        // extra.
        assertNull(launcher().getStringExtra("YWK_INTENT_KEY_PUSH_CONTENT"));
        // A push for a different group, and then an empty push, each just start the splash screen.
        tap(push(server.uuid("13800000034"), "co7"));
        launcher();
        tap("");
        launcher();
    }

    @Test
    public void deepLinkOpensCompanyEdition() {
        signedIn("13800000035");
        String uuid = server.uuid("13800000035");
        server.answer("org.platform.example", "/api/users/" + uuid + "/getDefaultEntity",
                "{\"code\":\"0\",\"content\":{\"defaultEntity\":{\"entityUuid\":\"co8\",\"entityName\":\"星辰\",\"funcTemplate\":2}}}");
        start(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.workhub.example/ent/home")).setClass(app(), MainActivity.class));
        // the stand-in refuses the token-less banner requests of the Jobs tab, which then signs out: look past that
        List<Intent> started = new ArrayList<>();
        // Every started intent is collected, because other screens start before
        // LoadingSwitchActivity does.
        waitFor(() -> {
            for (Intent i; (i = shadowOf((Application) app()).getNextStartedActivity()) != null; ) started.add(i);
            return started.stream().anyMatch(i -> i.getComponent().getClassName().equals(LoadingSwitchActivity.class.getName()));
        });
        // The default entity co8 from the stubbed response is the workspace the company edition is
        // opened with.
        assertTrue(started.stream().anyMatch(i -> "co8".equals(i.getStringExtra("workspace_id"))));
    }

    @Test
    public void deepLinkWithoutSessionAsksToSignIn() {
        start(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.workhub.example/resident/home")).setClass(app(), MainActivity.class));
        // Without a session the link leads to the sign-in screen, and no SSO token is stored.
        assertEquals(LoginNewActivity.class.getName(), nextName());
        assertEquals("", SharedPreferencesUtil.instance().getCwssoToken());
    }

    @Test
    public void debugKitOpensDeveloperScreen() {
        consented();
        new DebugKit().onClick(app());
        Activity debug = next();
        assertTrue(debug instanceof DebugActivity);
        click(debug, R.id.btn_push_token);
        String id = text(debug, R.id.tv_device_token);
        // After the push-token button, the view shows the registration-id label followed by
        // exactly 19 word characters.
        assertTrue(id, id.matches("JPush-registrationID：\\w{19}"));
        click(debug, R.id.btn_guide_page);
        // The guide-page button starts GuideActivity.
        assertEquals(com.ixtevan.zenbenix.view.activity.main.GuideActivity.class.getName(), nextName());
    }
}
