/*
 * Signs in from the splash screen, first with the SMS code the test server records for the phone,
 * then by password. Checks what a successful sign-in stores and which screen follows. Each test
 * starts on the login screen with the agreement box ticked.
 */
package com.ixtevan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import com.ixtevan.AppTestBase;
import com.ixtevan.im.activity.company.ChoiceVersionTypeActivity;
import com.ixtevan.im.activity.company.LoadingSwitchActivity;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.login.LoginNewActivity;
import com.ixtevan.zenbenix.view.activity.main.MainActivity;
import com.ixtevan.zenbenix.view.activity.main.SplashActivity;

import org.junit.Before;
import org.junit.Test;

/** J02: sign in with phone + SMS code or phone + password. */
public class SignInTest extends AppTestBase {
    private Activity login;

    @Before
    public void openLogin() {
        agreedAndGuided();
        launch(SplashActivity.class);
        waitFor(() -> LoginNewActivity.class.getName().equals(nextName()));
        login = next();
        ((CheckBox) login.findViewById(R.id.cb_box)).setChecked(true);
    }

    @Test
    public void smsCodeSignsIn() {
        type(login, R.id.txt_phone, "13800000002");
        click(login, R.id.txt_get_authcode);
        waitFor(() -> server.smsCode("13800000002") != null);
        // The same field takes the code in SMS mode and the password in password mode.
        type(login, R.id.txt_password, server.smsCode("13800000002"));
        click(login, R.id.txt_login);
        waitFor(() -> nextName() != null);
        // A first sign-in asks for the edition, and the server's uuid for the phone is already
        // saved at that point.
        assertEquals(ChoiceVersionTypeActivity.class.getName(), nextName());
        assertEquals(server.uuid("13800000002"), SharedPreferencesUtil.instance().getUUid());
        Activity choice = next();
        assertNotNull(find(choice, "企业版"));
        tap(choice, "个人版");
        await(LoadingSwitchActivity.class);
        await(MainActivity.class);
    }

    @Test
    public void passwordSignsInAndWrongPasswordIsRefused() {
        server.register("13800000003", "secret1");
        // Switches the form to password mode before the phone and password are typed.
        click(login, R.id.txt_password_login);
        type(login, R.id.txt_phone, "13800000003");
        type(login, R.id.txt_password, "wrong");
        click(login, R.id.txt_login);
        waitFor(() -> "用户名或密码错误".equals(toast()));
        // A refused password starts no screen.
        assertNull(nextName());
        type(login, R.id.txt_password, "secret1");
        click(login, R.id.txt_login);
        waitFor(() -> nextName() != null);
        // A successful password sign-in stores a non-empty token.
        assertTrue(SharedPreferencesUtil.instance().getCwssoToken().length() > 0);
    }

    @Test
    public void emptyPhoneIsRefused() {
        type(login, R.id.txt_phone, "");
        click(login, R.id.txt_get_authcode);
        // The phone is checked before any code is requested.
        assertEquals("请输入手机号", toast());
    }
}
