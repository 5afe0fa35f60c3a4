package com.ixtevan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.process.utils.MMKVUtils;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.StandIn;

/**
 * Runs the app under Robolectric as Android does, with the stand-in servers of stubs/server.
 * Helpers act as a user would: start an activity with the intent the app made, click, type, wait.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final StandIn server;
    private static int mark;

    static {
        try {
            server = StandIn.start();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** What Android does before the app runs and Robolectric leaves out: creating the manifest's providers. */
    @org.junit.Before
    public void hostStart() {
        Robolectric.setupContentProvider(com.readystatesoftware.chuck.internal.data.ChuckContentProvider.class,
                "com.ixtevan.tt.chuck.provider");
        // A fresh install: the app keeps the session and the activity stack in statics too, and
        // tests of one class share a JVM.
        com.ixtevan.zenbenix.utils.AppManager.getAppManager().getStack().clear();
        com.ixtevan.zenbenix.utils.rxbus.RxBus.getDefault().removeStickyEvent(com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean.class);
        mark = server.requests().size();
        android.content.SharedPreferences.Editor e = com.ixtevan.zenbenix.utils.SharedPreferencesUtil.instance().sharedPreferences.edit();
        com.ixtevan.tt.retrofit.net.api.im.api.IMToken.init().saveUUID(com.ixtevan.tt.retrofit.net.api.im.api.IMToken.init().clearCwssoToken(e), "").commit();
    }

    /**
     * Lets the answers to a test's last requests arrive and the screens take them before the test ends: a late
     * answer would otherwise lay out its screen while Robolectric starts the next test, before it has an Application.
     */
    @org.junit.After
    public void awaitLateAnswers() {
        long end = System.currentTimeMillis() + 3000;
        for (int seen = -1, quiet = 0; quiet < 10 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(30));
            int n = server.requests().size();
            quiet = n == seen ? quiet + 1 : 0;
            seen = n;
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static Context app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Starts the launcher activity with the launcher intent. */
    protected static <T extends Activity> T launch(Class<T> cls) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app(), cls);
        return start(cls, intent);
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return c.get();
    }

    /** Opens the activity the app last started, as Android would. */
    @SuppressWarnings("unchecked")
    protected static Activity next() {
        Intent intent = shadowOf((android.app.Application) app()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        try {
            return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Name of the activity the app last started, without opening it (null if none). */
    protected static String nextName() {
        Intent intent = shadowOf((android.app.Application) app()).peekNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and the app's background threads run until the condition holds (or 10 s). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    protected static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    protected static void click(View root, int id) {
        View v = root.findViewById(id);
        if (v == null) {
            throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        }
        v.performClick();
        idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The window of the dialog shown last. */
    protected static View dialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            throw new AssertionError("no dialog is showing");
        }
        return d.getWindow().getDecorView();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A session saved as after a sign-in: the stand-in knows its token. */
    protected static void signedIn(String phone) {
        com.ixtevan.tt.retrofit.model.zenbenix.LoginBean bean = new com.google.gson.Gson().fromJson("{\"uuid\":\""
                + server.uuid(phone) + "\",\"token\":\"" + server.issueToken(phone) + "\"}", com.ixtevan.tt.retrofit.model.zenbenix.LoginBean.class);
        com.ixtevan.zenbenix.utils.SharedPreferencesUtil.instance().saveLoginInfo(phone, bean);
    }

    /** A user who agreed and has a saved session starts the app and lands on Main. */
    protected static com.ixtevan.zenbenix.view.activity.main.MainActivity startSignedIn(String phone) {
        agreedAndGuided();
        signedIn(phone);
        launch(com.ixtevan.zenbenix.view.activity.main.SplashActivity.class);
        return (com.ixtevan.zenbenix.view.activity.main.MainActivity) await(com.ixtevan.zenbenix.view.activity.main.MainActivity.class);
    }

    /** A user who agreed to the privacy terms and has seen the guide (as after a first start). */
    protected static void agreedAndGuided() {
        MMKVUtils.putBoolean(MMKVUtils.mmapIdProcess, MMKVUtils.PrivacyAgreement, true);
        com.ixtevan.zenbenix.utils.SharedPreferencesUtil.instance().setGuide_First(false);
    }

    protected static TextView find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    protected static TextView find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    /** Taps the row or button that shows the text (as a finger on that text would). */
    protected static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    protected static void tap(View root, String text) {
        waitFor(() -> find(root, text) != null);
        for (View p = find(root, text); p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            View row = p.hasOnClickListeners() ? p : p.findViewById(R.id.lin_parent);
            if (row != null && row.hasOnClickListeners()) {
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("nothing to tap at " + text);
    }

    /** The list laid out tall enough to hold all its rows (a user would scroll to them). */
    protected static RecyclerView all(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /** Opens the activity the app starts next, once it has started one. */
    protected static Activity await(Class<?> cls) {
        waitFor(() -> cls.getName().equals(nextName()));
        return next();
    }

    /** Whether the stand-in got a request during this test whose line holds the text. */
    protected static boolean called(String part) {
        return server.requests().stream().skip(mark).anyMatch(r -> r.contains(part));
    }
}
