/*
 * Checks the member centre, its daily sign-in, points and coupon pages, and the company points
 * centre against canned answers from the job platform and the points service. member() answers the
 * profile and coupon calls, builds the "我" tab with a VIP profile and opens the member centre from
 * it. It returns only after the level text appears. The tests then tap through to child screens
 * with open() or next() and assert on shown text, toasts and the requests that were sent.
 */
package com.ixtevan.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.integral.IntegralActivity;
import com.ixtevan.zenbenix.view.activity.integral.RankRuleActivity;
import com.ixtevan.zenbenix.view.activity.member.MemberActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** J38 member centre and daily sign-in; J39 company points centre. */
public class MemberTest extends ProfileBase {

    /**
     * Only score varies between callers: 0 drives the no-points case, and the two coupon ids show
     * up as the count 2 in the coupon label.
     */
    static Activity member(int score) {
        znx("/api/member/profile", "{\"error_code\":0,\"profile\":{\"level\":3,\"growth\":400,\"score\":" + score + ",\"min_score\":100,\"max_score\":500}}");
        znx("/api/member/redpack", "{\"error_code\":0,\"data\":[{\"id\":1},{\"id\":2}]}");
        Activity host = me(",\"vip_type\":2,\"vip_name\":\"非企业黄金VIP\",\"vip_expire\":1700000000");
        Activity m = open(host, R.id.top_bat_left_text);
        // Waiting for the level label means the profile answer has been drawn before any assertion
        // runs.
        waitFor(() -> text(m, R.id.tv_member_grow_class).length() > 0);
        return m;
    }

    @Test
    public void memberCentreAndDailySignIn() {
        znx("/api/member/checkin", "{\"error_code\":0,\"checkin\":\"\",\"last\":{\"score\":5,\"days\":3},\"is_3\":false,\"3\":10}");
        Activity m = member(120);
        assertEquals("当前等级：Lv.3", text(m, R.id.tv_member_grow_class));
        assertEquals("120", text(m, R.id.tv_member_integral_num));
        assertEquals("非企业黄金VIP", text(m, R.id.text_vip_state));
        // Only the prefix is compared, so any day from 10 to 19 of that month passes; the full
        // text serves as the failure message.
        assertTrue(text(m, R.id.text_vip_end), text(m, R.id.text_vip_end).startsWith("到期时间：2023/11/1"));
        waitFor(() -> "优惠劵(2)".equals(text(m, R.id.tv_member_coupon_name)));

        tap(m, "每日签到");
        Activity sign = next();
        // Waiting for the three-day reward button to become enabled keeps the clicks after the
        // sign-in page has loaded its check-in answer.
        waitFor(() -> sign.findViewById(R.id.text_member_sign_three_get_day).isEnabled());
        click(sign, R.id.text_member_sign_today);
        waitFor(() -> "签到成功".equals(toast()));
        assertEquals(View.VISIBLE, sign.findViewById(R.id.member_sign_today_layout).getVisibility());
        // The award answer is set just before its click, so the expected toast is this answer's
        // msg.
        znx("/api/member/checkin/award", "{\"error_code\":0,\"msg\":\"领取成功，获得10积分\"}");
        click(sign, R.id.text_member_sign_three_get_day);
        waitFor(() -> "领取成功，获得10积分".equals(toast()));
        assertTrue(sent("POST /api/member/checkin/award"));
    }

    /** A user without VIP (no vip_name) gets the member centre drawn: growth 400 in 100-500 shows progress 75. */
    @Test
    public void memberCentreWithoutVipShowsGrowthProgress() {
        znx("/api/member/profile", "{\"error_code\":0,\"profile\":{\"level\":3,\"growth\":400,\"score\":120,\"min_score\":100,\"max_score\":500}}");
        Activity m = open(me(",\"vip_type\":0"), R.id.top_bat_left_text);
        waitFor(() -> text(m, R.id.tv_member_grow_class).length() > 0);
        // The progress is (400 − 100) / (500 − 100) = 0.75 of the bar, which reads as 75.
        assertEquals(75, ((SeekBar) m.findViewById(R.id.progressbar_member)).getProgress());
    }

    @Test
    public void noScoreOpensNoScorePage() {
        Activity m = member(0);
        // With score 0 the points label reads 暂无积分 instead of a number, and tapping 我的积分 then
        // starts no activity.
        assertEquals("暂无积分", text(m, R.id.tv_member_integral_num));
        tap(m, "我的积分");
        assertNull(nextName());
    }

    @Test
    public void scoreRecordsByMonth() {
        // Months are built for the current year so they match the picker's labels. Each month
        // string is the year plus a two-digit month, such as yyyy03 for March, and only March has
        // points.
        String year = new java.text.SimpleDateFormat("yyyy").format(new java.util.Date());
        StringBuilder months = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            months.append(i > 1 ? "," : "").append("{\"month\":\"").append(year).append(String.format("%02d", i))
                    .append("\",\"score\":").append(i == 3 ? 5 : 0).append("}");
        }
        znx("/api/member/score/month", "{\"error_code\":0,\"months\":[" + months + "]}");
        znx("/api/member/score", "{\"error_code\":0,\"records\":[{\"name\":\"每日签到\",\"create_at\":\"1700049600\",\"status\":1,\"score\":\"5\"}]}");
        Activity score = open(member(120), "我的积分");
        RecyclerView list = score.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Measuring and laying out give the list a real size, so findViewByPosition can return the
        // first row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // create_at is in seconds: 2023-11-15 12:00 UTC
        assertEquals("2023/11/15", ((android.widget.TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.text_member_score_time)).getText().toString());
        // Calendar.MONTH counts from 0, so adding 1 gives the label of the current month, and
        // tapping that label brings up the month picker.
        tap(score, (java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1) + "月");
        popup("3月");
        // Picking 3月 must send a score request whose month parameter is the year followed by 03.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.contains("/api/member/score?") && r.contains("month=" + year + "03")));
    }

    /** Expired coupons scrolled to the end of a full page ask for page 2; a typed code goes with 兑换. */
    @Test
    @Config(qualifiers = "w400dp-h800dp")
    public void expiredCouponsScrollToPageTwo() {
        // The coupon page's first load still gets the two-id answer from member(); the ten-row
        // answer is set afterwards for the expired tab.
        Activity coupons = open(member(120), "我的优惠劵");
        znx("/api/member/redpack", "{\"error_code\":0,\"data\":[" + String.join(",", java.util.Collections.nCopies(10, "{\"name\":\"满减券\"}")) + "]}");
        Activity due = open(coupons, "已过期");
        RecyclerView list = due.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // Ten rows count as a full page, and scrolling far past the end on the shorter screen set
        // above makes the list ask for pagenum=2.
        list.scrollBy(0, 10000);
        waitFor(() -> server.requests().stream().anyMatch(r -> r.contains("/api/member/redpack?") && r.contains("pagenum=2")));
        ((android.widget.TextView) due.findViewById(R.id.edit_member_coupon_number)).setText("ABC123");
        android.view.ViewGroup page = (android.view.ViewGroup) due.findViewById(R.id.edit_member_coupon_number).getParent();
        page.getChildAt(page.getChildCount() - 1).performClick(); // the page's own 兑换, below the rows that show one too
        waitFor(() -> sent("POST /api/member/redpack"));
        // The request body carries the typed code as code=ABC123.
        assertTrue(server.body("POST " + ZNX + "/api/member/redpack").contains("code=ABC123"));
    }

    @Test
    public void companyPointsCentre() {
        // The overview is answered under ME's uuid, which is also the uuid the page is opened
        // with.
        String uuid = server.uuid(ME);
        server.answer("points.service.example", "/api/integral/overview/" + uuid, "{\"error_code\":0,\"result\":{\"profile\":{\"real_name\":\"李四\","
                + "\"score\":80,\"next_score\":100,\"level\":2,\"level_name\":\"青铜\"},\"user_rank\":12,\"week_ranks\":[{\"name\":\"李四\",\"score\":\"80\"}]}}");
        server.answer("points.service.example", "/api/integral/missions/daily", "{\"error_code\":0,\"result\":[{\"detail\":\"完成一个任务\",\"bonus_score\":\"5\",\"rate\":\"0/1\"}]}");
        signedIn(ME);
        IntegralActivity.open(app(), uuid);
        Activity points = next();
        waitFor(() -> "李四".equals(text(points, R.id.tv_user_name)));
        assertEquals("我的排名：第12名", text(points, R.id.tv_week_rank_num));
        // The bottom bar shows on the user's own page; opening the page for another uuid at the
        // end hides it.
        assertEquals(View.VISIBLE, points.findViewById(R.id.ll_bottom_bar).getVisibility());
        tap(points, "获取积分");
        RecyclerView tasks = points.findViewById(R.id.rv);
        // Tapping 获取积分 fills the task list with the single row from the daily missions answer.
        waitFor(() -> tasks.getAdapter().getItemCount() == 1 && sent("GET /api/integral/missions/daily"));
        assertTrue(open(points, R.id.tv_right_title) instanceof RankRuleActivity);

        IntegralActivity.open(app(), "someone-else");
        Activity other = next();
        assertEquals(View.GONE, other.findViewById(R.id.ll_bottom_bar).getVisibility());
    }

    /** An overview without the 30-day trend: the 10- and 20-day chart switches keep the points centre up. */
    @Test
    public void pointsCentreWithoutTrendSwitchesChartRange() {
        String uuid = server.uuid(ME);
        // week_ranks is empty here, and the overview carries no trend data at all.
        server.answer("points.service.example", "/api/integral/overview/" + uuid, "{\"error_code\":0,\"result\":{\"profile\":{\"real_name\":\"李四\","
                + "\"score\":80,\"next_score\":100,\"level\":2,\"level_name\":\"青铜\"},\"user_rank\":12,\"week_ranks\":[]}}");
        signedIn(ME);
        IntegralActivity.open(app(), uuid);
        Activity points = next();
        waitFor(() -> "李四".equals(text(points, R.id.tv_user_name)));
        tap(points, "近10天");
        tap(points, "近20天");
        // After both taps the 20-day switch has a white background, and the activity is still
        // open.
        assertEquals(Color.WHITE, ((ColorDrawable) points.findViewById(R.id.btn_line_chart_switch_20).getBackground()).getColor());
        assertFalse(points.isFinishing());
    }
}
