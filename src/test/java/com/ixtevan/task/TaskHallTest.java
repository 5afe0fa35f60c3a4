/*
 * Exercises the task hall and a task's page: opening a job, searching, bidding alone, as a team
 * and as a company, viewing the client, and downloading an attachment. Each test registers server
 * answers, drives the activities with clicks and typing, and checks the next started activity, the
 * latest dialog or toast, and the recorded requests. bid() is the shared entry to every bidding
 * path. It waits for the detail to load, clears old toasts, taps 投标 and waits for a condition the
 * test chooses. Tests that switch the app to company mode restore person mode in a finally block.
 */
package com.ixtevan.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.im.activity.company.CreateCompanyActivity;
import com.ixtevan.im.activity.company.constant.AppVersionType;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.main.MainActivity;
import com.ixtevan.zenbenix.view.activity.person.ClientDetitleActivity;
import com.ixtevan.zenbenix.view.activity.task.BidCompanySendActivity;
import com.ixtevan.zenbenix.view.activity.task.BidSendActivity;
import com.ixtevan.zenbenix.view.activity.task.ClientJobsActivity;
import com.ixtevan.zenbenix.view.activity.task.FilePreviewActivity;
import com.ixtevan.zenbenix.view.activity.task.SearchTaskActivity;
import com.ixtevan.zenbenix.view.activity.task.TaskDetitleActivity;
import com.ixtevan.zenbenix.view.activity.task.TeamBidAcitvity;
import com.ixtevan.zenbenix.view.activity.task.TeamBidsActivity;
import com.ixtevan.zenbenix.view.activity.task.TeamNotBidActivity;

import org.junit.Test;

/** J11-J17: the task hall, a task's page, search, bidding alone / as a team / as a company, the client, attachments. */
public class TaskHallTest extends TaskBase {

    /**
     * extra follows the name field, so it must be empty or start with a comma, as in
     * ",\"completeness\":80".
     */
    static void profile(String extra) {
        znx("/api/v2/user/profile", "{\"error_code\":0,\"profile\":{\"id\":\"u7\",\"name\":\"李四\"" + extra + "}}");
    }

    /**
     * Opens job j1's detail directly, bypassing the hall, so a test can re-register the job or
     * profile and get a freshly loaded page.
     */
    static Activity detail() {
        return start(TaskDetitleActivity.class, new Intent(app(), TaskDetitleActivity.class).putExtra("job_id", "j1"));
    }

    /** Taps 投标 and waits until the condition holds. */
    static void bid(Activity detail, java.util.function.BooleanSupplier then) {
        waitFor(() -> text(detail, R.id.task_detitle_titletop).length() > 0);
        // Cleared so that toast() reports only what this tap raises, not a toast left over from an
        // earlier bid.
        org.robolectric.shadows.ShadowToast.reset();
        click(detail, R.id.task_detile_operation);
        waitFor(then);
    }

    static boolean shows(String text) {
        // Only the most recently created dialog is searched, and only while it is showing.
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
    }

    static java.util.function.BooleanSupplier toastIs(String text) {
        return () -> text.equals(toast());
    }

    @Test
    public void hallOpensTask() {
        job("");
        Activity detail = hallDetail(main());
        assertTrue(detail instanceof TaskDetitleActivity);
        assertEquals("小程序开发", text(detail, R.id.task_detitle_titletop));
        assertEquals("¥ 1000 - 3000", text(detail, R.id.task_detile_price));
        assertEquals("30天周期", text(detail, R.id.task_detile_schedule));
        assertEquals("王五", text(detail, R.id.task_detitle_ownername));
    }

    @Test
    public void searchFindsTasksAndAsksForFreelancers() {
        job("");
        MainActivity main = main();
        click(main, R.id.activity_main_bottom_task);
        click(main, R.id.tv_search);
        Activity search = next();
        assertTrue(search instanceof SearchTaskActivity);
        EditText box = search.findViewById(R.id.et_search);
        box.setText("小程序");
        // The send action on the box starts the search, as the keyboard's send key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        waitFor(() -> results.getAdapter().getItemCount() > 0 && search.findViewById(R.id.search_result_layout).isShown());
        // The job search must carry a keyword parameter, and the same search must also query
        // freelancers.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("/api/v2/jobs/search?") && r.contains("keyword=%E5%B0%8F%E7%A8%8B%E5%BA%8F")));
        assertTrue(sent("GET /api/v2/freelancers/search?"));
        row(results, 0).performClick();
        assertEquals(TaskDetitleActivity.class.getName(), nextName());
    }

    /** The fixed-price job's detail, for a signed-in user who may bid. */
    static Activity fixedJobDetail() {
        job("");
        profile(",\"completeness\":80,\"vip_type\":0");
        // Five of ten daily bids remain, so the remaining-bids check lets the bid form open.
        znx("/api/v2/proposal/remain", "{\"error_code\":0,\"remain\":5,\"count\":10}");
        return hallDetail(main());
    }

    /** Taps 投标, then 个人投标, and returns the bid form. */
    static Activity personalBid(Activity detail) {
        bid(detail, () -> shows("个人投标"));
        tap(dialog(), "个人投标");
        waitFor(() -> BidSendActivity.class.getName().equals(nextName()));
        return next();
    }

    @Test
    public void bidAlone() {
        Activity detail = fixedJobDetail();
        Activity send = personalBid(detail);
        type(send, R.id.adapter_bid_send_timeEdit, "20");
        type(send, R.id.adapter_bid_send_priceEdit, "1000");
        type(send, R.id.adapter_bid_send_messageEdit, "做过同类项目");
        // Net earnings are 90% of the price, shown with two decimals. So 1000 gives 900.00, and
        // 1000000 in the later test gives 900000.00.
        assertEquals("实际收益：¥900.00", text(send, R.id.adapter_bid_send_priceActualText));
        click(send, R.id.activity_bid_send_bid);
        waitFor(send::isFinishing);
        assertTrue(sent("POST /api/v2/jobs/proposal"));
        waitFor(() -> "1人投标".equals(text(detail, R.id.task_detitle_userText)));
    }

    /** On a fixed-price job, the period alone leaves 提交 grey: tapping it does nothing until a price is typed. */
    @Test
    public void fixedBidWithOnlyAPeriodCannotBeSent() {
        Activity send = personalBid(fixedJobDetail());
        type(send, R.id.adapter_bid_send_timeEdit, "20");
        org.robolectric.shadows.ShadowToast.reset();
        click(send, R.id.activity_bid_send_bid);
        // Toasts were cleared beforehand, so null means the tap produced no message. The activity
        // also stays open and sends no proposal.
        assertNull(toast());
        assertTrue(!send.isFinishing() && !sent("POST /api/v2/jobs/proposal"));
        type(send, R.id.adapter_bid_send_priceEdit, "1000");
        click(send, R.id.activity_bid_send_bid);
        waitFor(send::isFinishing);
        assertTrue(sent("POST /api/v2/jobs/proposal"));
    }

    /** A bid of 1000000 shows net earnings of exactly 90%. */
    @Test
    public void bidEarningsOfALargePrice() {
        Activity send = personalBid(fixedJobDetail());
        type(send, R.id.adapter_bid_send_priceEdit, "1000000");
        assertEquals("实际收益：¥900000.00", text(send, R.id.adapter_bid_send_priceActualText));
    }

    @Test
    public void bidIsRefusedByTheRules() {
        // Each block re-registers the job or profile and opens a new detail, since the answers are
        // read when the page loads. owner true gives the self-bid refusal, and is_first 1 with
        // vip_type 1 gives the priority refusal.
        job(",\"owner\":true");
        bid(hallDetail(main()), toastIs("自己发布的项目，自己也参与投标，不太好吧！毕竟我们是个耿直的平台。"));
        job(",\"is_first\":1");
        profile(",\"completeness\":80,\"vip_type\":1");
        bid(detail(), toastIs("当前项目为vip优先投标状态，您暂时不能投标。"));
        job("");
        profile(",\"completeness\":50");
        bid(detail(), () -> shows("个人投标"));
        tap(dialog(), "个人投标");
        // At completeness 50 the choice leads to a dialog showing 50% with 暂不完善 and 去完善, none of
        // the bid options, and no started activity.
        waitFor(() -> shows("50%"));
        assertTrue(shows("暂不完善") && shows("去完善") && !shows("个人投标") && !shows("团队投标") && !shows("查看更多"));
        assertEquals(null, nextName());
        profile(",\"completeness\":80");
        // remain 0 of count 10 makes the same choice end in the message that all 10 daily bids are
        // used.
        znx("/api/v2/proposal/remain", "{\"error_code\":0,\"remain\":0,\"count\":10}");
        bid(detail(), () -> shows("个人投标"));
        tap(dialog(), "个人投标");
        waitFor(() -> shows("今日10次投标机会已全部用完"));
    }

    @Test
    public void bidAsTeam() {
        job("");
        // %d fills total_num. The owner id is the one the server assigns to the signed-in number,
        // so the user owns the team.
        String team = "{\"error_code\":0,\"teams\":[{\"id\":\"t1\",\"name\":\"极客队\",\"owner\":{\"id\":\"" + server.uuid(ME) + "\"},\"total_num\":%d,\"completeness\":100}]}";
        // A one-member team makes 团队投标 open TeamNotBidActivity. There the team profile reports two
        // members, and 去投标 leads on to the team bid form.
        znx("/api/v2/team", String.format(team, 1));
        Activity detail = hallDetail(main());
        bid(detail, () -> shows("个人投标"));
        tap(dialog(), "团队投标");
        waitFor(() -> nextName() != null);
        assertEquals(TeamNotBidActivity.class.getName(), nextName());
        znx("/api/v2/team/profile/inside", "{\"error_code\":0,\"profile\":{\"id\":\"t1\",\"total_num\":2,\"completeness\":100}}");
        Activity notBid = next();
        waitFor(() -> find(notBid, "团队成员（2）") != null);
        tap(notBid, "去投标");
        sendTeamBid(next());
        // Cleared so the next nextName() waits for a new start instead of seeing the earlier one.
        // With three members, the second attempt opens the team bid form directly.
        shadowOf(detail.getApplication()).clearNextStartedActivities();
        znx("/api/v2/team", String.format(team, 3));
        bid(detail, () -> shows("个人投标"));
        tap(dialog(), "团队投标");
        waitFor(() -> nextName() != null);
        sendTeamBid(next());
    }

    static void sendTeamBid(Activity teamBid) {
        assertTrue(teamBid instanceof TeamBidAcitvity);
        waitFor(() -> teamBid.findViewById(R.id.btn_start).isShown());
        type(teamBid, R.id.edt_team_bid_quote, "2000");
        type(teamBid, R.id.edt_team_bid_day, "15");
        click(teamBid, R.id.btn_start);
        waitFor(teamBid::isFinishing);
        assertEquals("投标成功", toast());
        // The recorded proposal body must name team t1.
        assertTrue(server.body("POST " + ZNX + "/api/v2/jobs/proposal").contains("team_id=t1"));
    }

    /** Team bid on an on-site job by a user who never asked for client verification leads on, with one team or from the list of two. */
    @Test
    public void teamBidOnSiteWithoutClientVerification() {
        job(",\"pattern_id\":9");
        profile(",\"completeness\":100");
        // %<d reuses the previous argument, so format(team, 2) gives id t2 and name 极客队2.
        String team = "{\"id\":\"t%d\",\"name\":\"极客队%<d\",\"owner\":{\"id\":\"" + server.uuid(ME) + "\"},\"total_num\":3,\"completeness\":100,\"member\":[]}";
        znx("/api/v2/team", "{\"error_code\":0,\"teams\":[" + String.format(team, 1) + "]}");
        Activity detail = hallDetail(main());
        bid(detail, () -> shows("团队投标"));
        tap(dialog(), "团队投标");
        waitFor(() -> nextName() != null);
        assertEquals(TeamNotBidActivity.class.getName(), nextName());
        shadowOf(detail.getApplication()).clearNextStartedActivities();
        String teams = "[" + String.format(team, 1) + "," + String.format(team, 2) + "]";
        znx("/api/v2/team", "{\"error_code\":0,\"teams\":" + teams + "}");
        // With two teams, the proposal endpoint answers with both, and 团队投标 opens a team list. The
        // second team, expected at position 2, leads to TeamNotBidActivity.
        znx("/api/v2/jobs/proposal", "{\"error_code\":0,\"data\":{\"teams\":" + teams + "}}");
        bid(detail, () -> shows("团队投标"));
        tap(dialog(), "团队投标");
        waitFor(() -> nextName() != null);
        Activity list = next();
        assertTrue(list instanceof TeamBidsActivity);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitFor(() -> find(all(rv), "极客队2") != null);
        tap(row(rv, 2), "极客队2");
        waitFor(() -> nextName() != null);
        assertEquals(TeamNotBidActivity.class.getName(), nextName());
    }

    /** A company whose profile is exactly 50% complete may bid. */
    @Test
    public void companyAtFiftyPercentBids() {
        job(",\"is_ent\":1,\"ent_info\":{\"name\":\"星河科技\"}");
        Activity detail = hallDetail(main());
        // Company mode with workspace ws1 makes the qualification check below request the ws1
        // path. The finally block restores person mode even when an assertion fails.
        AndroidApplication.initGlobalWorkSpaceIdConfig(AppVersionType.company.value(), "ws1");
        try {
            server.answer("e.platform.example", "/api/company/qualification/proportion/ws1", "{\"code\":\"0\",\"result\":{\"count_int\":50}}");
            // A 知道了 dialog also ends the wait, so a refusal at 50% fails the assertion below
            // instead of timing out.
            bid(detail, () -> nextName() != null || shows("知道了"));
            assertEquals(BidCompanySendActivity.class.getName(), nextName());
        } finally {
            AndroidApplication.initGlobalWorkSpaceIdConfig(AppVersionType.person.value(), "yunxun_999999999");
        }
    }

    @Test
    public void bidAsCompany() {
        job(",\"is_ent\":1,\"ent_info\":{\"name\":\"星河科技\"}");
        // An empty entity list makes the company job offer a dialog whose 马上进入 opens
        // CreateCompanyActivity.
        server.answer("org.platform.example", "/api/v1.0/users/" + server.uuid(ME) + "/entities/listall", "{\"code\":0,\"content\":[]}");
        bid(hallDetail(main()), () -> shows("马上进入"));
        clickText(dialog(), "马上进入");
        assertEquals(CreateCompanyActivity.class.getName(), nextName());
        AndroidApplication.initGlobalWorkSpaceIdConfig(AppVersionType.company.value(), "ws1");
        try {
            server.answer("e.platform.example", "/api/company/qualification/proportion/ws1", "{\"code\":\"0\",\"result\":{\"count_int\":60}}");
            bid(detail(), () -> BidCompanySendActivity.class.getName().equals(nextName()));
            Activity send = next();
            type(send, R.id.et_zhouqi, "10");
            type(send, R.id.et_baojiao, "30");
            click(send, R.id.toubiao);
            // A quote of 30 is refused by the 50-yuan minimum. 500 passes, the form finishes with
            // RESULT_OK, and the proposal goes to the company host, not the marketplace host.
            assertEquals("最小报价为50元", toast());
            type(send, R.id.et_baojiao, "500");
            click(send, R.id.toubiao);
            waitFor(send::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
            assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST e.platform.example/api/outsource/proposal")));
        } finally {
            AndroidApplication.initGlobalWorkSpaceIdConfig(AppVersionType.person.value(), "yunxun_999999999");
        }
    }

    @Test
    public void clientProfileAndJobs() {
        job("");
        profile(",\"company_name\":\"王氏工作室\",\"location\":{\"id\":0}");
        StringBuilder jobs = new StringBuilder();
        // Builds four client jobs, 官网改版1 to 官网改版4. The client page should list 官网改版3 but not
        // 官网改版4, which appears only on the full list after 全部项目.
        for (int i = 1; i <= 4; i++) {
            jobs.append(i > 1 ? "," : "").append("{\"id\":\"c").append(i).append("\",\"name\":\"官网改版").append(i)
                    .append("\",\"status\":\"normal\",\"min_budget\":100,\"max_budget\":200}");
        }
        znx("/api/v2/jobs/client", "{\"error_code\":0,\"count\":4,\"jobs\":[" + jobs + "]}");
        znx("/api/v3/contract/evaluate", "{\"error_code\":0,\"data\":{\"total_count\":0,\"coop_finish\":0,\"contracts\":[]}}");
        Activity detail = hallDetail(main());
        click(detail, R.id.task_detitle_owneravatar);
        Activity client = next();
        assertTrue(client instanceof ClientDetitleActivity);
        assertEquals("王五", title(client));
        RecyclerView list = client.findViewById(R.id.person_detile_rectclelistview);
        waitFor(() -> find(all(list), "全部项目") != null);
        assertNotNull(find(list, "官网改版3"));
        assertNull(find(list, "官网改版4"));
        clickText(list, "全部项目");
        Activity more = next();
        assertTrue(more instanceof ClientJobsActivity);
        waitFor(() -> find(all(more.findViewById(R.id.recyclerView)), "官网改版4") != null);
    }

    @Test
    public void attachmentIsDownloaded() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // The file is first uploaded to the test server's storage, so the download has 3000 bytes
        // to fetch. External storage was marked mounted just before.
        java.net.HttpURLConnection put = (java.net.HttpURLConnection) new java.net.URL(server.ossBase() + "/att/spec.pdf").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(new byte[3000]);
        assertEquals(200, put.getResponseCode());
        job(",\"attachments\":[{\"name\":\"spec.pdf\",\"size\":3000,\"path\":\"" + server.ossBase() + "/att/spec.pdf\"}]");
        Activity detail = hallDetail(main());
        // The label is the name, two spaces, and the size in full-width brackets: 3000 / 1024 ≈
        // 2.9297, shown as 2.93KB. find() needs this exact text.
        clickText(detail.getWindow().getDecorView(), "spec.pdf  （2.93KB）");
        Activity preview = next();
        assertTrue(preview instanceof FilePreviewActivity);
        assertEquals("spec.pdf", text(preview, R.id.img_file_preview_name));
        click(preview, R.id.but_file_preview_download);
        // Once the file is saved, the download button reads 用其他应用打开 and a toast begins with the
        // save location.
        waitFor(() -> "用其他应用打开".equals(text(preview, R.id.but_file_preview_download)));
        assertTrue(toast().startsWith("已下载至"));
    }
}
