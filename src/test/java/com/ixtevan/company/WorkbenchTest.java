/*
 * Checks the company workbench: the header, app store, tab cards and notices built from stubbed
 * services, tab reordering in the plate editor, the pay checks before paid apps, the web-app JS
 * bridge, and the notice fallbacks together with sign-out on an expired session. Each test stubs
 * what it needs, opens a workspace through workbench with chosen app entries and asserts on views
 * or on recorded requests. Repeated refreshes are spaced with later, because the workbench drops
 * refreshes that come too close together.
 */
package com.ixtevan.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.ixtevan.im.activity.company.PaidNoticeHasExpiredActivity;
import com.ixtevan.im.activity.company.PaidNoticeHasNotPayActivity;
import com.ixtevan.im.activity.company.PlateEditActivity;
import com.ixtevan.im.activity.company.WorkLineWebActivity;
import com.ixtevan.im.activity.company.constant.WebUrl;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.login.LoginNewActivity;

import org.junit.Test;

/** J60 workbench, J61 company web apps and the paid-app checks before them. */
public class WorkbenchTest extends CompanyBase {

    @Test
    public void workbenchShowsHeaderAppsNoticesAndModuleCards() {
        // The points overview fills the header name and level; the other stubs feed the notice
        // list, the goal-card counts and the approval counts.
        server.answer("points.service.example", "/api/integral/overview/" + me() + "/simple",
                "{\"result\":{\"real_name\":\"张三\",\"level_name\":\"青铜会员\",\"memberType\":1}}");
        server.answer(OA, "/api/oa/v1.0/notice/list", "{\"code\":0,\"content\":{\"list\":[{\"noticeName\":\"五一放假通知\",\"id\":\"n1\"}]}}");
        server.answer("e.platform.example", "/api/okr/todo/count", "{\"result\":{\"target\":3,\"kr\":4,\"task\":6,\"audit\":7}}");
        server.answer(OA, "/api/oa/v1.0/app/entities/w1/memberUuid/" + me() + "/userApplyNumInfo",
                "{\"code\":0,\"content\":{\"urgentWaitApprovalNum\":2,\"waitApprovalNum\":5,\"recentApplyNum\":1}}");
        // Approval becomes tab 2 and goals tab 1, while the customer app, with tabSeq 0, shows
        // only in the store.
        Activity a = workbench("w1", app("approval", "审批", 1, 2), app("okr", "目标", 1, 1), app("crm", "客户", 0, 0));
        waitFor(() -> "张三".equals(text(a, R.id.txt_name)));
        assertEquals("青铜会员", text(a, R.id.txt_integral));
        View store = a.findViewById(R.id.workline_app_store);
        waitFor(() -> find(store, "客户") != null && find(store, "全部") != null);
        waitFor(() -> "3".equals(text(a, R.id.txt_target)));
        // Tapping the approval tab in the manager bar loads its counts: 5 waiting and 2 urgent.
        tap(a.findViewById(R.id.worklin_manager), "审批");
        waitFor(() -> "5".equals(text(a, R.id.txt_wait_for_complete)));
        assertEquals("2", text(a, R.id.txt_jiaji));
        tap(a.findViewById(R.id.workline_notice), "五一放假通知");
        // A notice tap opens notice_detail filled with the notice id, followed by isCompany=1.
        assertEquals(String.format(WebUrl.notice_detail, "n1") + "?isCompany=1",
                shadowOf(a).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void tabsAreReorderedInTheMenuAndSaved() {
        Activity a = workbench("w2", app("approval", "审批", 1, 2), app("okr", "目标", 1, 1));
        click(a, R.id.img_menu);
        Activity plate = await(PlateEditActivity.class);
        RecyclerView list = plate.findViewById(R.id.recycler);
        waitFor(() -> list.getChildCount() == 2);
        // Goals, with tabSeqNo 1, come first in the editor list, ahead of approval with 2.
        assertEquals("目标", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.txt)).getText().toString());
        BaseItemDraggableAdapter<?, ?> drag = (BaseItemDraggableAdapter<?, ?>) list.getAdapter();
        RecyclerView.ViewHolder first = list.getChildViewHolder(list.getChildAt(0));
        // Calling the adapter's drag callbacks in start, move, end order stands in for a touch
        // drag of the first row onto the second.
        drag.onItemDragStart(first);
        drag.onItemDragMoving(first, list.getChildViewHolder(list.getChildAt(1)));
        drag.onItemDragEnd(first);
        // idle lets the list lay out again before the new order is read.
        idle();
        assertEquals("审批", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.txt)).getText().toString());
        tap(plate, "完成");
        waitFor(plate::isFinishing);
        // Finishing the editor saves the order with a PUT whose path ends in seqApps/2.
        assertTrue(called("PUT " + ORG + "/api/v1.3/entities/w2/members/" + me() + "/seqApps/2"));
    }

    @Test
    public void paidAppsOpenOnlyForAPaidWorkspace() {
        // Both entries have serviceType 0, and nothing stubs chargeStatus yet, so opening either
        // one leads to the not-paid notice.
        Activity a = workbench("w4", app("crm", "客户", 0, 0), app("project", "任务", 0, 1));
        View store = a.findViewById(R.id.workline_app_store);
        tap(store, "客户");
        Activity notice = await(PaidNoticeHasNotPayActivity.class);
        assertEquals(notice.getString(R.string.paid_notice_not_pay), text(notice, R.id.txt_paid_notice));
        // the task card's on-duty row takes the same check
        waitFor(() -> find(a, "即将到期") != null);
        ((View) find(a, "即将到期").getParent()).performClick();
        await(PaidNoticeHasNotPayActivity.class);
        String charge = "/api/v1.3/entities/w4/chargeStatus";
        // A charged workspace whose paid list lacks the customer app shows the app-not-paid text
        // instead.
        server.answer(ORG, charge, "{\"code\":0,\"content\":{\"hasCharged\":1,\"hasExpired\":0,\"paidAppNameList\":[\"okr\"]}}");
        tap(store, "客户");
        notice = await(PaidNoticeHasNotPayActivity.class);
        assertEquals(notice.getString(R.string.paid_notice_app_not_pay), text(notice, R.id.txt_paid_notice));
        // An expired charge that does include the app leads to the expired notice, whose text
        // carries the expiration time from the response.
        server.answer(ORG, charge, "{\"code\":0,\"content\":{\"hasCharged\":1,\"hasExpired\":1,\"purchaseExpirationTime\":\"2025-12-31\",\"paidAppNameList\":[\"crm\"]}}");
        tap(store, "客户");
        notice = await(PaidNoticeHasExpiredActivity.class);
        assertTrue(text(notice, R.id.txt_paid_notice).contains("2025-12-31"));
    }

    @Test
    public void baseAppOpensItsWebPageWhoseBridgeGetsTheToken() throws Exception {
        WebView w = webApp(workbench("w3", app("approval", "审批", 1, 0)), "审批");
        // The page loads the entry's app link with isCompany=1 added.
        assertEquals("https://oa.example/approval?isCompany=1", shadowOf(w).getLastLoadedUrl());
        // The callbackId comes back as responseId in the evaluated JavaScript, together with the
        // stored SSO token.
        js(w, "{\"handlerName\":\"auth.getToken\",\"callbackId\":\"cb1\"}");
        waitFor(() -> String.valueOf(shadowOf(w).getLastEvaluatedJavascript()).contains("\"responseId\":\"cb1\""));
        assertTrue(shadowOf(w).getLastEvaluatedJavascript().contains(SharedPreferencesUtil.instance().getCwssoToken()));
        // page.open starts another web screen carrying the requested page URL.
        js(w, "{\"handlerName\":\"page.open\",\"data\":{\"pageUrl\":\"https://oa.example/approval/1\"}}");
        assertEquals("https://oa.example/approval/1", await(WorkLineWebActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void noticeFallbacksAndAnExpiredSessionSignsOut() {
        server.answer(OA, "/api/oa/v1.0/notice/list", "{\"code\":0,\"content\":{\"list\":[]}}");
        Activity a = workbench("w5");
        // An empty notice list shows a placeholder that suggests posting a notice.
        waitFor(() -> find(a, "重要消息传达不到位？试试用公告") != null);
        // A failing notice response (code 101) hides the notice block on the next refresh; later
        // keeps that refresh from being dropped.
        server.answer(OA, "/api/oa/v1.0/notice/list", "{\"code\":101}");
        later();
        click(a, R.id.bottom_work);
        waitFor(() -> a.findViewById(R.id.workline_notice).getVisibility() == View.GONE);
        // The saved login is replaced by one holding a different token, and the next workbench
        // refresh ends on the sign-in screen with the session-expired toast.
        SharedPreferencesUtil.instance().saveLoginInfo(PHONE, new com.google.gson.Gson().fromJson(
                "{\"uuid\":\"" + me() + "\",\"token\":\"stale\"}", com.ixtevan.tt.retrofit.model.zenbenix.LoginBean.class));
        later();
        click(a, R.id.bottom_work);
        await(LoginNewActivity.class);
        assertEquals("登录已失效,请重新登录", toast());
    }
}
