package com.ixtevan.profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixtevan.AppTestBase;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.fragment.main.MyNewFragment;

import org.robolectric.Robolectric;

/** A signed-in freelancer on Main's "我" tab, whose profile the tab loaded from the stand-in. */
abstract class ProfileBase extends AppTestBase {
    static final String ME = "13700000001";
    static final String ZNX = "www.jobplatform.example";

    static void znx(String path, String json) {
        server.answer(ZNX, path, json);
    }

    /**
     * Signs in with this profile (JSON fields of UserProfileBean) and shows Main's "我" tab, which loads the
     * profile and shares it. The tab is hosted alone: Main's other tabs ask for banners without a token,
     * which the stand-in answers with 80001 (sign-out).
     */
    static AppCompatActivity me(String profile) {
        znx("/api/v2/user/profile", "{\"error_code\":0,\"profile\":{\"id\":\"7\",\"name\":\"李四\",\"phone\":\"" + ME + "\"" + profile + "}}");
        RxBus.getDefault().removeStickyEvent(UserProfileBean.class);
        signedIn(ME);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyNewFragment()).commitNow();
        waitFor(() -> RxBus.getDefault().getStickyEvent(UserProfileBean.class) != null);
        return host;
    }

    /** Lets answers already on their way reach the screen. */
    static void settle() {
        long end = System.currentTimeMillis() + 400;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Clicks the view and opens the activity the click started. */
    static Activity open(Activity from, int id) {
        click(from, id);
        return next();
    }

    /** Taps the row or button that shows the word and opens the activity the tap started. */
    static Activity open(Activity from, String word) {
        tap(from, word);
        return next();
    }

    /** Hands the result the child activity set back to the activity that started it. */
    static void back(Activity caller, Activity child) {
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Whether the app sent "METHOD /path" (any host). */
    static boolean sent(String methodPath) {
        return count(methodPath) > 0;
    }

    static long count(String methodPath) {
        String[] mp = methodPath.split(" ");
        return server.requests().stream().filter(r -> r.matches(mp[0] + " [^/]+" + mp[1] + "(\\?.*)?")).count();
    }

    /** Clicks the text in the popup window shown last (e.g. a picker's "确定"). */
    static void popup(String text) {
        PopupWindow w = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        find(w.getContentView(), text).performClick();
        idle();
    }

    protected static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
