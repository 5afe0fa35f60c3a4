/*
 * Drives the app from its launcher screen through consent, the guide and SMS sign-in to the main
 * tabs, printing the visible text of each screen on the way. The test follows screens only through
 * next(), which returns the activity that the last action started, so each click has to come
 * before the next() that follows it. show and collect do the printing by walking the view tree of
 * whatever root they are given.
 */
package com.ixtevan.example;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixtevan.AppTestBase;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.login.LoginNewActivity;
import com.ixtevan.zenbenix.view.activity.main.MainActivity;
import com.ixtevan.zenbenix.view.activity.main.SplashActivity;

import org.junit.Test;

/**
 * The README's start command: Robolectric plays Android, creating the app from its manifest and
 * opening the launcher activity; then a user agrees, passes the guide and signs in with an SMS code.
 * Run: mvn -B test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
public class StartExample extends AppTestBase {

    @Test
    public void run() {
        // Each reassignment of screen takes the activity that the previous action started; calling
        // next() before that action would leave nothing to follow.
        Activity screen = launch(SplashActivity.class);
        show("splash", screen.getWindow().getDecorView());
        show("privacy dialog", dialog());
        click(dialog(), R.id.btn_yes);
        screen = next();
        show("guide", screen.getWindow().getDecorView());
        click(screen, R.id.btn_enter);
        screen = next();
        show("login", screen.getWindow().getDecorView());

        // The same number is used to read back the code that the test server recorded for it when
        // the get-code request arrived.
        String phone = "13800138000";
        ((CheckBox) screen.findViewById(R.id.cb_box)).setChecked(true);
        type(screen, R.id.txt_phone, phone);
        click(screen, R.id.txt_get_authcode);
        // The code exists only after the server receives the request sent by the get-code click,
        // so the test waits for it instead of reading it at once.
        waitFor(() -> server.smsCode(phone) != null);
        System.out.println("== the stand-in sent SMS code " + server.smsCode(phone));
        type(screen, R.id.txt_password, server.smsCode(phone));
        click(screen, R.id.txt_login);
        waitFor(() -> nextName() != null);
        screen = next();
        show("after sign-in: " + screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
        tap(screen, "个人版");
        // Sign-in may open several screens in turn; each pass waits for the next started activity
        // and follows it until the main activity is reached.
        while (!(screen instanceof MainActivity)) {
            waitFor(() -> nextName() != null);
            screen = next();
            System.out.println("== opened " + screen.getClass().getSimpleName());
        }
        show("main tabs", screen.findViewById(R.id.activity_main_bottom_layout));
    }

    private static void show(String title, View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        System.out.println("== " + title + ":" + sb);
    }

    /**
     * Depth-first walk: a view that is not VISIBLE is skipped along with all its children, even
     * children that are visible themselves. Empty text adds nothing, and text longer than 120
     * characters is cut to its first 120 plus "...". For example, a 130-character label prints 120
     * characters and then the ellipsis.
     */
    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() > 0) {
                sb.append("\n   [").append(t.length() > 120 ? t.subSequence(0, 120) + "..." : t).append(']');
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
