/*
 * Base for company-edition tests. workbench signs the member in, stubs the workspace list, app
 * list and pay-tip endpoints for one workspace id, then opens it through LoadingSwitchActivity and
 * waits for CompanyMainActivity to show the workspace name. The other helpers build app-list
 * entries, wait out the workbench refresh throttle, open a web-app tile with its messenger service
 * bound, find a WebView in a view tree, and call the page's JS bridge. All stubbed paths embed
 * me(), the id the fake server gives PHONE.
 */
package com.ixtevan.company;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixtevan.AppTestBase;
import com.ixtevan.im.activity.company.CompanyMainActivity;
import com.ixtevan.im.activity.company.LoadingSwitchActivity;
import com.ixtevan.im.activity.company.WorkLineWebActivity;
import com.ixtevan.im.activity.company.constant.AppVersionType;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.process.service.WebMessengerService;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A member signed in to company workspace ws, on Co[Work] with the given app entries (a tall phone screen). */
@Config(qualifiers = "w400dp-h2000dp")
public abstract class CompanyBase extends AppTestBase {
    /**
     * ORG serves organisation data (workspaces, apps, members, charge state) and OA serves OA data
     * (notices, approvals); PHONE is the member every company test signs in as.
     */
    protected static final String ORG = "org.platform.example", OA = "oahub.platform.example", PHONE = "13900000001";

    protected static String me() {
        return server.uuid(PHONE);
    }

    /**
     * Builds one app-list entry. showTab is 1 only when tabSeq is above 0, so app("okr", …, 1, 1)
     * becomes a tab with tabSeqNo 1, while tabSeq 0 leaves a store tile only. serviceType becomes
     * appServiceType; in these tests the entries with 0 are the ones that meet the pay checks. The
     * app link is a fixed prefix plus the name, and the web-app test expects it, with isCompany=1
     * added, as the loaded URL.
     */
    protected static String app(String name, String title, int serviceType, int tabSeq) {
        return "{\"appName\":\"" + name + "\",\"appTitle\":\"" + title + "\",\"appId\":\"id-" + name + "\",\"showOnHome\":1,\"showTab\":"
                + (tabSeq > 0 ? 1 : 0) + ",\"appServiceType\":" + serviceType + ",\"appLinkForApp\":\"https://oa.example/" + name
                + "\",\"orgAppEntityTabVo\":{\"appName\":\"" + name + "\",\"appId\":\"id-" + name + "\",\"appTitle\":\"" + title
                + "\",\"tabSeqNo\":" + tabSeq + ",\"orgAppTabSubVoList\":[]}}";
    }

    /** Enters workspace ws (unpaid; the member has seen the pay tip) through LoadingSwitchActivity to Co[Work]. */
    protected static CompanyMainActivity workbench(String ws, String... apps) {
        // Sign-in and the consent state are set before the workspace opens, since the loading
        // screen works with the signed-in member.
        agreedAndGuided();
        signedIn(PHONE);
        // One activated workspace with funcTemplate 2 and the fixed display name that the last
        // step waits for.
        server.answer(ORG, "/api/v1.0/users/" + me() + "/entities/listall", "{\"code\":0,\"content\":[{\"entityUuid\":\"" + ws
                + "\",\"entityName\":\"星河科技\",\"userUuid\":\"" + me() + "\",\"entityActivated\":1,\"funcTemplate\":2}]}");
        // With no apps passed, this joins to an empty array, leaving the workbench with no app
        // entries.
        server.answer(ORG, "/api/v1.3/entities/" + ws + "/members/" + me() + "/apps/listall",
                "{\"code\":0,\"content\":[" + String.join(",", apps) + "]}");
        server.answer(ORG, "/api/v1.3/entities/" + ws + "/members/" + me() + "/tip", "{\"code\":0,\"content\":{\"isTippedCharge\":1}}");
        LoadingSwitchActivity.open(app(), AppVersionType.company, ws);
        // Loading goes through LoadingSwitchActivity first, and only after it does
        // CompanyMainActivity appear.
        await(LoadingSwitchActivity.class);
        CompanyMainActivity a = (CompanyMainActivity) await(CompanyMainActivity.class);
        // Waiting for the workspace name ensures the workspace list has been applied before a test
        // starts tapping.
        waitFor(() -> "星河科技".equals(text(a, R.id.txt_company_name)));
        return a;
    }

    /** Lets the clock run on (the workbench drops refreshes less than 700 ms apart). */
    static void later() {
        // 800 ms is just over the 700 ms gap, measured on the real clock through waitFor.
        long end = System.currentTimeMillis() + 800;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Taps a web app's tile and returns its page; the host binds WebMessengerService for it. */
    static WebView webApp(Activity workbench, String title) {
        // Registers the binder of a created WebMessengerService, so the web screen's bindService
        // call connects under Robolectric.
        shadowOf(workbench.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(workbench, WebMessengerService.class),
                Robolectric.buildService(WebMessengerService.class).create().get().onBind(new Intent()));
        tap(workbench.findViewById(R.id.workline_app_store), title);
        // The page is found by searching the web screen's whole decor view.
        return web(await(WorkLineWebActivity.class).getWindow().getDecorView());
    }

    /**
     * Depth-first search that returns the first WebView found; a view that is not a ViewGroup and
     * is not a WebView, or a null view, gives null.
     */
    static WebView web(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = web(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    /** What the page's script does: calls the app's JS bridge. */
    static void js(WebView w, String request) throws Exception {
        // The interface object registered as "JSBridge" is reached by reflection through its
        // invoke(String) method, and the idle that follows runs whatever work it posted.
        Object bridge = shadowOf(w).getJavascriptInterface("JSBridge");
        bridge.getClass().getMethod("invoke", String.class).invoke(bridge, request);
        idle();
    }

}
