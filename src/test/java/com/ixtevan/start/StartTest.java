/*
 * Launches the app from the splash screen in two states. A first start walks through consent,
 * guide and login. A start with consent, guide and a saved session already set must go straight to
 * Main.
 */
package com.ixtevan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixtevan.AppTestBase;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.login.LoginNewActivity;
import com.ixtevan.zenbenix.view.activity.main.GuideActivity;
import com.ixtevan.zenbenix.view.activity.main.MainActivity;
import com.ixtevan.zenbenix.view.activity.main.SplashActivity;

import org.junit.Test;

/** J01: open the app. */
public class StartTest extends AppTestBase {

    @Test
    public void firstStartShowsConsentThenGuideThenLogin() {
        // No prior state is set, so the splash first shows the consent dialog.
        launch(SplashActivity.class);
        click(dialog(), R.id.btn_yes);
        Activity guide = next();
        assertTrue(guide instanceof GuideActivity);
        click(guide, R.id.btn_enter);
        assertTrue(next() instanceof LoginNewActivity);
    }

    @Test
    public void startWithSavedSessionLandsOnMain() {
        agreedAndGuided();
        signedIn("13800000001");
        launch(SplashActivity.class);
        // Main is started asynchronously, so the test waits for its name before taking it.
        waitFor(() -> MainActivity.class.getName().equals(nextName()));
        assertEquals(MainActivity.class, next().getClass());
    }
}
