/*
 * Drives the job-publishing wizard and the favourites screens through the real activities,
 * registering the marketplace server's answers before each screen is opened. describe() serves one
 * pattern and walks Main to the describe form. plan() fills that form and returns the next page,
 * or null when validation keeps the user there, so tests chain describe, plan and the budget page.
 * Each test judges the outcome by the next started activity, the last toast and the requests the
 * server recorded.
 */
package com.ixtevan.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.main.MainActivity;
import com.ixtevan.zenbenix.view.activity.publish.OverviewActivity;
import com.ixtevan.zenbenix.view.activity.publish.PublishActivity;
import com.ixtevan.zenbenix.view.activity.publish.PublishDescribeActivity;
import com.ixtevan.zenbenix.view.activity.publish.PublishPlanActivity;
import com.ixtevan.zenbenix.view.activity.publish.SucceedActivity;
import com.ixtevan.zenbenix.view.activity.task.TaskDetitleActivity;
import com.ixtevan.zenbenix.view.activity.task.TaskNotOpenActivity;
import com.ixtevan.zenbenix.view.activity.user.CollectActivity;
import com.ixtevan.zenbenix.view.activity.user.MyCollectActivity;

import org.junit.Test;

/** J23 publish a job requirement; J24 favourites. */
public class PublishTest extends TaskBase {

    /** Main 在线商机 -> 发布 -> category "其他" -> title and description. */
    static Activity describe() {
        // Registered before any screen opens, so the publish page's request finds this answer.
        znx("/api/v2/jobspattern", "{\"error_code\":0,\"patterns\":[{\"id\":5,\"name\":\"其他\",\"scope\":[]}]}");
        MainActivity main = main();
        click(main, R.id.activity_main_bottom_task);
        click(main, R.id.publish_prj);
        Activity publish = next();
        assertTrue(publish instanceof PublishActivity);
        RecyclerView patterns = publish.findViewById(R.id.recyclerView);
        // One pattern is served but the list counts two items, so position 1 is taken as that
        // pattern's row. Waiting for exactly 2 means the served list has loaded.
        waitFor(() -> patterns.getAdapter() != null && patterns.getAdapter().getItemCount() == 2);
        row(patterns, 1).performClick();
        Activity describe = next();
        assertTrue(describe instanceof PublishDescribeActivity);
        return describe;
    }

    /**
     * nextName() is null when the tap started no activity. That happens when validation refuses
     * the form with a toast, so the caller gets null instead of a page.
     */
    static Activity plan(Activity describe, String title, String text) {
        type(describe, R.id.edit_describe_title, title);
        type(describe, R.id.et_describe, text);
        // The button is enabled as soon as both fields hold text, even when their lengths break
        // the rules checked after the tap, such as the one-character "需".
        assertTrue(describe.findViewById(R.id.tv_next).isEnabled());
        click(describe, R.id.tv_next);
        return nextName() == null ? null : next();
    }

    @Test
    public void jobIsPublished() {
        Activity plan = plan(describe(), "企业官网开发", "需要一个响应式官网");
        assertTrue(plan instanceof PublishPlanActivity);
        type(plan, R.id.ed_little_budget, "1000");
        type(plan, R.id.ed_more_budget, "3000");
        type(plan, R.id.ed_select_day_fixed, "30");
        assertTrue(plan.findViewById(R.id.tv_next).isEnabled());
        click(plan, R.id.tv_next);
        Activity overview = next();
        assertTrue(overview instanceof OverviewActivity);
        assertEquals("企业官网开发", text(overview, R.id.tv_project_title));
        click(overview, R.id.bt_submit);
        // The success page is awaited before the recorded requests are checked for the job POST.
        waitFor(() -> SucceedActivity.class.getName().equals(nextName()));
        assertTrue(sent("POST /api/v2/jobs"));
    }

    @Test
    public void publishRulesAreChecked() {
        // One describe page serves every attempt. Each failing plan() leaves it open, so the next
        // call retypes both fields on the same form.
        Activity describe = describe();
        // "需" is 1 character against the 2-5000 description rule. Later "官网" is 2 characters
        // against the 4-50 title rule.
        assertEquals(null, plan(describe, "企业官网开发", "需"));
        assertEquals("项目描述应在2-5000字", toast());
        assertEquals(null, plan(describe, "官网", "需要一个响应式官网"));
        assertEquals("项目标题应在4-50字", toast());
        Activity plan = plan(describe, "企业官网开发", "需要一个响应式官网");
        // Each step fixes the previous error before breaking one more rule, so each toast names a
        // single failure. First the minimum 50 is below 100, then the maximum 500 is below the
        // minimum 1000, then the period 2000 is outside 1-1000.
        type(plan, R.id.ed_select_day_fixed, "30");
        type(plan, R.id.ed_little_budget, "50");
        type(plan, R.id.ed_more_budget, "3000");
        click(plan, R.id.tv_next);
        assertEquals("最小金额不能小于100", toast());
        type(plan, R.id.ed_little_budget, "1000");
        type(plan, R.id.ed_more_budget, "500");
        click(plan, R.id.tv_next);
        assertEquals("最大金额不能小于最小金额", toast());
        type(plan, R.id.ed_more_budget, "3000");
        type(plan, R.id.ed_select_day_fixed, "2000");
        click(plan, R.id.tv_next);
        assertEquals("请输入1-1000的整数", toast());
        // After three refused taps on the plan page, no page has been started.
        assertEquals(null, nextName());
    }

    @Test
    public void favouriteProjectsAreKept() {
        job("");
        Activity detail = hallDetail(main());
        click(detail, R.id.task_detile_shoucang);
        waitFor(() -> sent("POST /api/v2/favorite"));
        // The favourites page also asks the messaging host for starred messages. An empty answer
        // leaves no message rows beside the entry at position 0.
        server.answer("im.api.example", "/api/v1/message.stars.list", "{\"error_code\":0,\"data\":{\"files\":[],\"messages\":[],\"next\":false}}");
        // Favourites list j2 (closed) before j1 (open), and the rows keep that order. So row 0
        // leads to the closed-project page and row 1 shows j1's budget.
        znx("/api/v2/favorite", "{\"error_code\":0,\"favorites\":[{\"ftype\":1,\"create_at\":1700000000,\"job\":{\"id\":\"j2\",\"name\":\"旧官网维护\","
                + "\"status\":\"close\",\"min_budget\":100,\"max_budget\":200}},{\"ftype\":1,\"create_at\":1700000000,\"job\":{\"id\":\"j1\","
                + "\"name\":\"小程序开发\",\"status\":\"normal\",\"min_budget\":1000,\"max_budget\":3000}}]}");
        MainActivity main = main();
        click(main, R.id.activity_main_bottom_my);
        click(main, R.id.my_shoucang);
        Activity collect = next();
        assertTrue(collect instanceof CollectActivity);
        RecyclerView top = collect.findViewById(R.id.recycler_view);
        waitFor(() -> top.getAdapter().getItemCount() > 0);
        click(row(top, 0), R.id.collect_projrct);
        Activity mine = next();
        assertTrue(mine instanceof MyCollectActivity);
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Budgets 1000 and 3000 appear here with thousands separators, unlike the unseparated "¥
        // 1000 - 3000" on the task detail page.
        assertEquals("¥ 1,000 - 3,000", ((android.widget.TextView) row(list, 1).findViewById(R.id.adapter_favorite_project_price)).getText().toString());
        click(row(list, 0), R.id.ll_layout_favorite_task);
        Activity closed = next();
        assertTrue(closed instanceof TaskNotOpenActivity);
        assertEquals("此项目已被需求方关闭", text(closed, R.id.activity_task_not_open_text));
        click(row(list, 1), R.id.ll_layout_favorite_task);
        assertEquals(TaskDetitleActivity.class.getName(), nextName());
    }

    /** Favourites 10 and 9 arrive newest first and stay in that order on 我的收藏. */
    @Test
    public void favouriteMessagesAreListedNewestFirst() {
        // %1$s fills the star id, the sid and the msg_id suffix, and %2$s fills the text. So
        // format(msg, "10", "新收藏") builds favourite 10.
        String msg = "{\"stars_id\":\"%1$s\",\"conversation_type\":1,\"msg\":{\"msg_id\":\"m%1$s\",\"sid\":%1$s,\"conversation_id\":\"c1\","
                + "\"subtype\":\"text\",\"creator_id\":\"u5\",\"creator_name\":\"王五\",\"createat\":1700000000,\"data\":{\"text\":\"%2$s\"}}}";
        server.answer("im.api.example", "/api/v1/message.stars.list", "{\"error_code\":0,\"data\":{\"files\":[],\"messages\":["
                + String.format(msg, "10", "新收藏") + "," + String.format(msg, "9", "旧收藏") + "],\"next\":false}}");
        MainActivity main = main();
        click(main, R.id.activity_main_bottom_my);
        click(main, R.id.my_shoucang);
        Activity collect = next();
        RecyclerView top = collect.findViewById(R.id.recycler_view);
        // Two messages give three items, so rows 1 and 2 hold the messages in the order the server
        // sent them.
        waitFor(() -> top.getAdapter().getItemCount() == 3);
        assertEquals("新收藏", ((android.widget.TextView) row(top, 1).findViewById(R.id.tv_msg)).getText().toString());
        assertEquals("旧收藏", ((android.widget.TextView) row(top, 2).findViewById(R.id.tv_msg)).getText().toString());
    }
}
