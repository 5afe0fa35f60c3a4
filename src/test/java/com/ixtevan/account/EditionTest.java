/*
 * Robolectric tests of the update offer and the apk install intent, and of moving between the
 * business edition and a company workspace: entering a company, being removed from one and
 * choosing another, creating a company and its pay offer. Before each test a session is saved and
 * its uuid kept to build per-user paths; after each the server's charged flag is cleared, since
 * the server is static and shared by all tests. Each test seeds answers from the organisation
 * host, then follows the activities the app starts with await.
 */
package com.ixtevan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.AppTestBase;
import com.ixtevan.im.activity.company.ChoiceVersionTypeActivity;
import com.ixtevan.im.activity.company.CompanyMainActivity;
import com.ixtevan.im.activity.company.CompanyPayActivity;
import com.ixtevan.im.activity.company.CompanyTypeActivity;
import com.ixtevan.im.activity.company.CreateCompanyActivity;
import com.ixtevan.im.activity.company.LoadingSwitchActivity;
import com.ixtevan.im.activity.company.SelectCompanyActivity;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;

/** J08-J10: app update, switching edition and company, creating a company workspace. */
public class EditionTest extends AppTestBase {
    /**
     * Host key for the organisation API answers.
     */
    private static final String ORG = "org.platform.example";
    /**
     * Set anew by signIn before each test.
     */
    private String uuid;

    @Before
    public void signIn() {
        signedIn("13800000021");
        uuid = server.uuid("13800000021");
    }

    @After
    public void unpaid() {
        server.setCharged(false);
    }

    private void defaultEntity(String entity) {
        // The entity JSON goes under content; "{}" means the user has no default company.
        server.answer(ORG, "/api/users/" + uuid + "/getDefaultEntity", "{\"code\":\"0\",\"content\":" + entity + "}");
    }

    private void tipped(String entity, int tipped) {
        // tipped is written as-is into isTippedCharge, e.g. 1 or 0.
        server.answer(ORG, "/api/v1.3/entities/" + entity + "/members/" + uuid + "/tip",
                "{\"code\":\"0\",\"content\":{\"isTippedCharge\":" + tipped + "}}");
    }

    /**
     * The edition choice after sign-in; Main's 企业版 button calls the same enterCompany, but MainActivity signs out
     * within seconds here (the stand-in answers its token-less banner requests with 80001).
     */
    private static Activity choice() {
        return start(ChoiceVersionTypeActivity.class, new Intent(app(), ChoiceVersionTypeActivity.class));
    }

    @Test
    public void newVersionIsOfferedDownloadedAndInstalled() throws Exception {
        // Uploads 11 MiB of zero bytes (11,534,336) so the offered download has a file to fetch.
        HttpURLConnection put = (HttpURLConnection) new URL(server.ossBase() + "/standin/app.apk").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(new byte[11 * 1024 * 1024]);
        assertEquals(200, put.getResponseCode());
        // Makes the app's version check offer an update whose download URL is the file just
        // uploaded.
        server.answer("www.jobplatform.example", "/api/v2/device/version", "{\"error_code\":0,\"data\":{\"version_code\":99,"
                + "\"version\":\"4.3.0\",\"version_show\":true,\"up_rate\":30,\"description\":\"修复问题\",\"url\":\""
                + server.ossBase() + "/standin/app.apk\"}}");
        Application app = (Application) app();
        // Storage and install permissions are granted up front so download and install run without
        // prompts.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        start(MainActivity.class, new Intent(app(), MainActivity.class));
        // Waits for a dialog that has the update button, since another dialog may show first.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_update) != null);
        View d = dialog();
        // The title is built from up_rate 30 and version 4.3.0.
        assertEquals("已有 30% 的用户更新了新版本 V 4.3.0", ((android.widget.TextView) d.findViewById(R.id.tv_title)).getText().toString());
        click(d, R.id.btn_update);
        // The install button turns visible once the download is done.
        waitFor(() -> d.findViewById(R.id.btn_install).getVisibility() == View.VISIBLE);
        Intent install;
        // Earlier started activities are skipped until the VIEW intent that installs the package.
        do {
            install = shadowOf(app).getNextStartedActivity();
        } while (!Intent.ACTION_VIEW.equals(install.getAction()));
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Resets the version answer so later tests get no update offer.
        server.answer("www.jobplatform.example", "/api/v2/device/version", "{\"error_code\":0}");
    }

    @Test
    public void switchesToCompanyEditionAndBack() {
        // deleteFlag 0 keeps co1 usable, so the app enters it directly.
        defaultEntity("{\"defaultEntity\":{\"entityUuid\":\"co1\",\"entityName\":\"星辰科技\",\"deleteFlag\":0,\"funcTemplate\":2}}");
        tipped("co1", 1);
        tap(choice(), "企业版");
        // The switch goes through the loading screen before the company screen.
        Activity loading = await(LoadingSwitchActivity.class);
        assertEquals("企业版", text(loading, R.id.buttom_text_version));
        Activity co = await(CompanyMainActivity.class);
        assertEquals("co1", co.getIntent().getStringExtra("workSpaceId"));
        assertTrue(called("/api/v1.3/entities/co1/chargeStatus"));
        // The bottom switch returns to the business edition through the same loading screen.
        click(co, R.id.bottom_switch);
        loading = await(LoadingSwitchActivity.class);
        assertEquals("商机版", text(loading, R.id.buttom_text_version));
        await(MainActivity.class);
    }

    @Test
    public void removedFromCompanyPicksAnotherAndItsTemplate() {
        // deleteFlag 1 on co2 with co3 still listed sends the user to pick another company, with a
        // removal notice.
        defaultEntity("{\"defaultEntity\":{\"entityUuid\":\"co2\",\"entityName\":\"旧公司\",\"deleteFlag\":1},\"entityShowList\":[\"co3\"]}");
        server.answer(ORG, "/api/v1.0/users/" + uuid + "/entities/listall",
                "{\"code\":\"0\",\"content\":[{\"entityUuid\":\"co3\",\"entityName\":\"新公司\",\"funcTemplate\":0}]}");
        server.answer(ORG, "/api/v1.0/users/" + uuid + "/entities/co3", "{\"code\":\"0\",\"content\":{\"currentEntityUuid\":\"co3\",\"funcTemplate\":0}}");
        server.answer(ORG, "/api/v1.1/sys/loginInfos", "{\"code\":\"0\",\"content\":{\"org\":{\"isManager\":1}}}");
        tap(choice(), "企业版");
        Activity select = await(SelectCompanyActivity.class);
        assertEquals("你在旧公司的帐号已被管理员删除", ((android.widget.TextView) dialog().findViewById(R.id.tv_msg)).getText().toString());
        RecyclerView list = select.findViewById(R.id.recycler_view);
        // The list fills asynchronously; one row is expected, for co3.
        waitFor(() -> list.getChildCount() == 1);
        tap(select, "新公司");
        Activity type = await(CompanyTypeActivity.class);
        tap(type, "IT_互联网行业");
        // Committing an industry type patches co3 before the loading screen opens.
        click(type, R.id.commit);
        Activity loading = await(LoadingSwitchActivity.class);
        assertTrue(called("PATCH " + ORG + "/api/v1.1/entities/co3"));
        assertEquals("co3", loading.getIntent().getStringExtra("workspace_id"));
        assertEquals(2, loading.getIntent().getIntExtra("work_console_type", 0));
    }

    @Test
    public void createdCompanyOffersPaidAppsAndStaysUnpaid() {
        // No default company sends the user to the create screen.
        defaultEntity("{}");
        server.answer(ORG, "/api/v1.1/entities", "{\"code\":\"0\",\"content\":{\"uuid\":\"co4\"}}");
        server.answer(ORG, "/api/v1.3/apps/list", "{\"code\":\"0\",\"content\":[{\"appName\":\"审批\"},{\"appName\":\"考勤\"}]}");
        server.answer("e.platform.example", "/api/sys/config/price", "{\"code\":\"0\",\"result\":{\"value\":{\"pro\":{\"price\":\"99\"}}}}");
        tipped("co4", 0);
        tap(choice(), "企业版");
        Activity create = await(CreateCompanyActivity.class);
        type(create, R.id.txt_company_name, "星辰科技有限公司");
        click(create, R.id.txt_create);
        await(LoadingSwitchActivity.class);
        Activity pay = await(CompanyPayActivity.class);
        // The price 99 from the config answer appears as the yearly price.
        waitFor(() -> "¥99/年".equals(text(pay, R.id.txt_price)));
        // One row per app in the apps answer.
        assertEquals(2, ((RecyclerView) pay.findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertEquals("用电脑登录网页版进行购买", text(pay, R.id.txt_wangye));
        // Skipping the offer still enters the company, unpaid.
        click(pay, R.id.txt_tiaoguo);
        Activity co = await(CompanyMainActivity.class);
        assertEquals("co4", co.getIntent().getStringExtra("workSpaceId"));
        // With isTippedCharge 0, the app reports that the member saw the offer.
        assertTrue(called("POST " + ORG + "/api/v1.3/entities/co4/members/" + uuid + "/tip"));
    }

    @Test
    public void companyNameRulesAndPaidWorkspaceSkipsOffer() {
        Activity create = start(CreateCompanyActivity.class, new Intent(app(), CreateCompanyActivity.class).putExtra("type", 1));
        type(create, R.id.txt_company_name, "星辰");
        // A two-character name keeps the create button disabled.
        assertFalse(create.findViewById(R.id.txt_create).isEnabled());
        type(create, R.id.txt_company_name, "领取豪礼公司");
        click(create, R.id.txt_create);
        assertEquals("公司名称不合法，请重新输入", toast());
        // The rejected name is refused on the screen, so no company is created.
        assertFalse(called("/api/v1.1/entities"));
        // A charged workspace opened directly through LoadingSwitchActivity should skip the offer.
        server.setCharged(true);
        tipped("co5", 0);
        LoadingSwitchActivity.open(create, com.ixtevan.im.activity.company.constant.AppVersionType.company, "co5");
        await(LoadingSwitchActivity.class);
        await(CompanyMainActivity.class);
        // No tip request at all, matched as a substring of any request since the test began.
        assertFalse(called("/tip"));
    }
}
