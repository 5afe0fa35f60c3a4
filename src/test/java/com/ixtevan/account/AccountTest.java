/*
 * Robolectric tests of third-party and password sign-in, password reset and change, the account
 * and security screens, sign-out, phone linking and notification settings. Each test seeds server
 * answers (profile, server.answer) and often a saved session (signedIn), then drives the real
 * activities through the AppTestBase helpers. It opens screens by explicit intent or by following
 * the intent the app started, clicks and types, and waits for toasts, dialogs or requests.
 * Assertions check screen text, the next started activity, the saved token and which request paths
 * the server got since the test began.
 */
package com.ixtevan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixtevan.AppTestBase;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.login.LoginNewActivity;
import com.ixtevan.zenbenix.view.activity.login.ReviewPassword1Activity;
import com.ixtevan.zenbenix.view.activity.login.ReviewPassword2Activity;
import com.ixtevan.zenbenix.view.activity.setting.AccountLinkPhoneActivity;
import com.ixtevan.zenbenix.view.activity.setting.AccountLinkVcodeActivity;
import com.ixtevan.zenbenix.view.activity.setting.AccountManageActivity;
import com.ixtevan.zenbenix.view.activity.setting.AccountSafeActivity;
import com.ixtevan.zenbenix.view.activity.setting.NoticeSettingActivity;
import com.ixtevan.zenbenix.view.activity.setting.PasswordChageActivity;
import com.ixtevan.zenbenix.view.activity.setting.Setting2Activity;

import org.junit.Test;

/** J03-J07: third-party sign-in, forgotten password, account & security, password change, settings. */
public class AccountTest extends AppTestBase {
    /**
     * Host key for the main API, used with server.answer and server.body.
     */
    private static final String ZNX = "www.jobplatform.example";

    /**
     * Explicit intent with no extras; screens that need extras are started through start instead.
     */
    private static Activity open(Class<? extends Activity> cls) {
        return start(cls, new Intent(app(), cls));
    }

    private static Activity login() {
        // The cb_box checkbox is ticked before any sign-in button is clicked, so every test using
        // this helper signs in with it set.
        Activity login = start(LoginNewActivity.class, new Intent(app(), LoginNewActivity.class).putExtra("pageType", 0).putExtra("msg", ""));
        ((CheckBox) login.findViewById(R.id.cb_box)).setChecked(true);
        return login;
    }

    private static void profile(String json) {
        // Wraps the profile fields in an error_code 0 envelope; the answer serves every later
        // profile request in the test.
        server.answer(ZNX, "/api/v2/user/profile", "{\"error_code\":0,\"profile\":" + json + "}");
    }

    /** The account screen once it has taken the profile's answer, not only asked for it. */
    private static Activity manage() {
        Activity manage = open(AccountManageActivity.class);
        // hostStart removes this sticky event, so a non-null value means this test's profile
        // answer arrived; idle then lets the screen apply it.
        waitFor(() -> RxBus.getDefault().getStickyEvent(UserProfileBean.class) != null);
        idle();
        return manage;
    }

    @Test
    public void weChatSignInReportsFailedAuthorisation() {
        Activity login = login();
        click(login, R.id.img_login_wx);
        waitFor(() -> "授权失败".equals(toast()));
        // Failed authorisation must start no activity.
        assertNull(nextName());
    }

    @Test
    public void forgottenPasswordIsReset() {
        // The account starts with a known old password so the test can later prove that password
        // no longer works.
        server.register("13800000011", "oldpass0");
        server.answer(ZNX, "/api/v2/captcha/image", "{\"error_code\":0,\"hashkey\":\"hk\",\"captcha\":\"\"}");
        Activity login = login();
        click(login, R.id.txt_password_login);
        click(login, R.id.txt_get_authcode);
        Activity step1 = next();
        assertTrue(step1 instanceof ReviewPassword1Activity);
        type(step1, R.id.activity_review_password1_phone, "13800000011");
        click(step1, R.id.activity_review_password1_next);
        // The captcha dialog shows only after the image request, and dialog() throws if none is
        // showing, so the test waits for the call first.
        waitFor(() -> called("/api/v2/captcha/image"));
        ((TextView) dialog().findViewById(R.id.ed_msg)).setText("ab12");
        click(dialog(), R.id.tv_ok);
        waitFor(() -> ReviewPassword2Activity.class.getName().equals(nextName()));
        Activity step2 = next();
        // smsCode gives the code the server issued to this phone.
        type(step2, R.id.activity_review2_vcode, server.smsCode("13800000011"));
        type(step2, R.id.activity_review2_password, "newpass1");
        type(step2, R.id.activity_review2_repassword, "newpass1");
        click(step2, R.id.activity_review2_next);
        waitFor(() -> "找回成功".equals(toast()));
        // The login screen stays alive under step two, so the test goes on typing into it.
        assertTrue(step2.isFinishing());
        type(login, R.id.txt_phone, "13800000011");
        type(login, R.id.txt_password, "oldpass0");
        click(login, R.id.txt_login);
        // Rejecting the old password shows the reset reached the server, not just the screen.
        waitFor(() -> "用户名或密码错误".equals(toast()));
        assertNull(nextName());
        type(login, R.id.txt_password, "newpass1");
        click(login, R.id.txt_login);
        // Any started activity counts as success here; the saved token confirms a session was
        // stored.
        waitFor(() -> nextName() != null);
        assertTrue(SharedPreferencesUtil.instance().getCwssoToken().length() > 0);
    }

    @Test
    public void passwordResetRules() {
        Activity step1 = open(ReviewPassword1Activity.class);
        // The toasts in this test are read right after each click, so all these checks finish
        // without waiting on a request.
        type(step1, R.id.activity_review_password1_phone, "12ab");
        click(step1, R.id.activity_review_password1_next);
        assertEquals("请输入正确帐号", toast());
        Activity step2 = start(ReviewPassword2Activity.class, new Intent(app(), ReviewPassword2Activity.class).putExtra("phone", "13800000012"));
        type(step2, R.id.activity_review2_vcode, "123456");
        // Five characters, one below the six-character minimum.
        type(step2, R.id.activity_review2_password, "abcde");
        type(step2, R.id.activity_review2_repassword, "abcde");
        click(step2, R.id.activity_review2_next);
        assertEquals("密码限制长度在6-20位", toast());
        // Both are six characters, so length passes and only the mismatch is left.
        type(step2, R.id.activity_review2_repassword, "abcdef");
        type(step2, R.id.activity_review2_password, "abcdeg");
        click(step2, R.id.activity_review2_next);
        assertEquals("新密码与再次输入密码不一致", toast());
        // None of the rejected inputs reached the reset endpoint.
        assertFalse(called("/api/v2/user/password/reset"));
    }

    @Test
    public void accountStateIsShownAndSignOutEndsSession() {
        signedIn("13800000013");
        // One profile answer feeds all three status labels checked below.
        profile("{\"id_verify\":true,\"client_verify\":\"checking\",\"antchain\":{\"verify_status\":\"fail\"}}");
        Activity settings = open(Setting2Activity.class);
        click(settings, R.id.item_account_manage);
        Activity manage = next();
        assertTrue(manage instanceof AccountManageActivity);
        // The profile arrives asynchronously, so the test waits on the first label; the others are
        // set by the same answer.
        waitFor(() -> "审核中".equals(text(manage, R.id.account_manage_qiyestatus)));
        assertEquals("已认证", text(manage, R.id.account_manage_gerenstatus));
        assertEquals("认证失败", text(manage, R.id.tv_mayi_auth_status));
        manage.finish();
        click(settings, R.id.btn_logout);
        // tap finds the dialog's button by its text and clicks the nearest clickable view.
        tap(dialog(), "退出登录");
        waitFor(() -> "退出成功".equals(toast()));
        // called counts only requests made since this test began.
        assertTrue(called("/api/v1/deveice.unbound"));
        assertEquals("", SharedPreferencesUtil.instance().getCwssoToken());
        assertEquals(LoginNewActivity.class.getName(), nextName());
    }

    @Test
    public void antChainNeedsPersonalVerificationFirst() {
        signedIn("13800000014");
        profile("{\"id_verify\":false}");
        // manage() returns only after the profile was applied, so the label reflects id_verify
        // false.
        Activity manage = manage();
        assertEquals("未认证", text(manage, R.id.tv_mayi_auth_status));
        // With personal verification missing, the row shows a toast and opens nothing.
        tap(manage, "蚂蚁链个人认证");
        assertEquals("请先完成个人认证", toast());
        assertNull(nextName());
    }

    @Test
    public void passwordIsChangedAfterOldOneIsVerified() {
        server.register("13800000015", "oldpass1");
        signedIn("13800000015");
        profile("{\"phone\":\"13800000015\",\"is_quick\":false}");
        Activity manage = manage();
        click(manage, R.id.account_manage_safe);
        Activity safe = next();
        assertTrue(safe instanceof AccountSafeActivity);
        assertEquals("已设置", text(safe, R.id.account_safe_pwsStatus));
        assertEquals("13800000015", text(safe, R.id.account_safe_info));
        click(safe, R.id.account_safe_pwslayout);
        View d = dialog();
        ((TextView) d.findViewById(R.id.ed_msg)).setText("oldpass1");
        click(d, R.id.tv_ok);
        waitFor(() -> PasswordChageActivity.class.getName().equals(nextName()));
        Activity change = next();
        // The verified old password travels to the change screen in the intent.
        assertEquals("oldpass1", change.getIntent().getStringExtra("password_old"));
        type(change, R.id.activity_review2_password, "newpass2");
        type(change, R.id.activity_review2_repassword, "newpass3");
        click(change, R.id.activity_review2_next);
        // The mismatch is rejected on the screen with no wait, before any request.
        assertEquals("两次密码不一致", toast());
        type(change, R.id.activity_review2_repassword, "newpass2");
        click(change, R.id.activity_review2_next);
        waitFor(() -> "修改成功".equals(toast()));
        assertTrue(change.isFinishing());
        // the old password no longer passes as the old one
        click(safe, R.id.account_safe_pwslayout);
        ((TextView) dialog().findViewById(R.id.ed_msg)).setText("oldpass1");
        // The dialog accepts the stale password again and opens the change screen; only the submit
        // below is rejected.
        click(dialog(), R.id.tv_ok);
        Activity again = await(PasswordChageActivity.class);
        type(again, R.id.activity_review2_password, "newpass4");
        type(again, R.id.activity_review2_repassword, "newpass4");
        click(again, R.id.activity_review2_next);
        waitFor(() -> "原密码错误".equals(toast()));
        // A rejected change leaves the screen open for another try.
        assertFalse(again.isFinishing());
    }

    /** With the profile not loaded (the server is busy), the password row still asks for the old password. */
    @Test
    public void passwordRowAsksOldPasswordWhileProfileIsNotLoaded() {
        signedIn("13800000018");
        // An error answer means the profile never loads on the account screen.
        server.answer(ZNX, "/api/v2/user/profile", "{\"error_code\":80006,\"msg\":\"服务器繁忙\"}");
        Activity settings = open(Setting2Activity.class);
        click(settings, R.id.item_account_manage);
        Activity manage = next();
        // Waiting for the profile request makes sure its failing answer was taken before the rows
        // are used.
        waitFor(() -> called("/api/v2/user/profile"));
        click(manage, R.id.account_manage_safe);
        Activity safe = next();
        click(safe, R.id.account_safe_pwslayout);
        // The password row still asks for the old password when no profile is loaded.
        assertEquals("验证原密码", ((TextView) dialog().findViewById(R.id.tv_msg_title)).getText().toString());
    }

    @Test
    public void phoneIsLinkedWithSmsCode() {
        // A session keyed by an email, with an empty phone in the profile, so the security screen
        // offers to link a phone.
        signedIn("link@mail.example");
        profile("{\"phone\":\"\",\"email\":\"link@mail.example\",\"is_quick\":false}");
        Activity manage = manage();
        click(manage, R.id.account_manage_safe);
        Activity safe = next();
        tap(safe, "手机");
        Activity link = next();
        assertTrue(link instanceof AccountLinkPhoneActivity);
        type(link, R.id.account_link_phone_edit, "13800000017");
        click(link, R.id.account_link_phone_submit);
        click(dialog(), R.id.tv_ok);
        Activity vcode = await(AccountLinkVcodeActivity.class);
        String code = server.smsCode("13800000017");
        // A wrong code of the same shape: the real code plus one, wrapped to six digits, e.g.
        // 123456 gives 123457 and 999999 gives 000000; it always differs from the real one.
        type(vcode, R.id.account_link_vcode_edit, String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        // Typing alone sends the code; there is no submit click.
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(vcode.isFinishing());
        type(vcode, R.id.account_link_vcode_edit, code);
        waitFor(() -> "关联手机成功".equals(toast()));
        assertTrue(vcode.isFinishing());
        // body looks up the last request by method, host and path; the form must name the new
        // phone as target.
        assertTrue(server.body("POST " + ZNX + "/api/v2/user/bind").contains("target=13800000017"));
    }

    @Test
    public void notificationSettingsFollowAndUpdateServer() {
        signedIn("13800000016");
        // The expected checkbox states below follow from this answer.
        server.answer("im.api.example", "/api/v1/userworkspace.getnotice", "{\"error_code\":0,\"data\":{\"way\":0,\"display_mode\":1}}");
        Activity settings = open(Setting2Activity.class);
        click(settings, R.id.item_notify);
        Activity notice = next();
        assertTrue(notice instanceof NoticeSettingActivity);
        // The settings load asynchronously, so the test waits for the first checkbox.
        waitFor(() -> ((CheckBox) notice.findViewById(R.id.cb_notice)).isChecked());
        assertFalse(((CheckBox) notice.findViewById(R.id.cb_content)).isChecked());
        assertEquals(View.VISIBLE, notice.findViewById(R.id.content_rl).getVisibility());
        click(notice, R.id.cb_notice);
        // Switching notices off hides the content row at once; the update request follows.
        assertEquals(View.GONE, notice.findViewById(R.id.content_rl).getVisibility());
        waitFor(() -> called("/api/v1/userworkspace.setnotice"));
    }
}
