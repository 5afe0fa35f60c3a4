/*
 * Walks a job through its workflow screen as client ("c") or freelancer ("f"): bids and
 * invitations, a fixed-price contract, paying into escrow, accepting, and rating. Each test stubs
 * the task host with znx(). flow() and open() then follow the path from the 我 tab through the
 * project list to the workflow of the single job, so every stub must be set before these calls.
 * bids() adds the bid and recommendation replies on top. Tests check shown text, toasts and the
 * requests sent.
 */
package com.ixtevan.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.main.MainActivity;
import com.ixtevan.zenbenix.view.activity.main.MyMoreClientActivity;
import com.ixtevan.zenbenix.view.activity.main.MyProjectActivity;
import com.ixtevan.zenbenix.view.activity.task.BidAcitvity;
import com.ixtevan.zenbenix.view.activity.task.ContractActivity;
import com.ixtevan.zenbenix.view.activity.task.ContractFixationActivity;
import com.ixtevan.zenbenix.view.activity.task.ContractOverviewActivity;
import com.ixtevan.zenbenix.view.activity.task.ContractPayActivity;
import com.ixtevan.zenbenix.view.activity.task.EvaluateAcitvity;
import com.ixtevan.zenbenix.view.activity.task.EvaludateListActivity;
import com.ixtevan.zenbenix.view.activity.task.FlowActivity;
import com.ixtevan.zenbenix.view.activity.task.TaskDetilFlowActivity;

import org.junit.Test;

/** J18-J22: my projects and their workflow, bids and invitations, contracts, paying, rating. */
public class ProjectTest extends TaskBase {

    /** The workflow of my job with this detail (FlowBean.data fields). */
    static Activity flow(String ftype, String flowData) {
        // flowData is spliced into the data object after p_count, so it must start with a comma.
        znx("/api/v2/jobs/carry/detail", "{\"error_code\":0,\"data\":{\"job\":{\"status\":\"normal\",\"paymethod\":\"fixed\",\"min_budget\":1000,"
                + "\"max_budget\":3000},\"applicants_all\":5,\"applicants\":2,\"interviews\":0,\"hires\":1,\"p_count\":1" + flowData + "}}");
        return open(ftype);
    }

    /** Main "我" -> 我的项目 -> the card of my job (as client "c" or freelancer "f") -> its workflow. */
    static Activity open(String ftype) {
        String me = server.uuid(ME);
        znx("/api/v2/user/profile", "{\"error_code\":0,\"profile\":{\"id\":\"" + me + "\",\"name\":\"李四\"}}");
        // The single feed's job belongs to the signed-in user, and its ftype decides between the
        // client and freelancer views.
        znx("/api/v2/jobs/carry", "{\"error_code\":0,\"count\":1,\"pagenum\":1,\"feeds\":[{\"id\":9,\"fevent\":\"job_audit_suc\",\"ftype\":\"" + ftype + "\","
                + "\"create_at\":1700000000,\"users\":[],\"job\":{\"id\":\"j1\",\"name\":\"小程序开发\",\"paymethod\":\"fixed\",\"min_budget\":1000,"
                + "\"max_budget\":3000,\"status\":\"normal\",\"audit_status\":\"success\",\"user_id\":\"" + me + "\",\"applicants\":5}}]}");
        MainActivity main = main();
        click(main, R.id.activity_main_bottom_my);
        click(main, R.id.my_project);
        Activity projects = next();
        assertTrue(projects instanceof MyProjectActivity);
        RecyclerView list = projects.findViewById(R.id.recyclerView);
        // Waits until the list is bound and on screen before tapping its first row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.isShown());
        row(list, 0).performClick();
        Activity flow = next();
        assertTrue(flow instanceof FlowActivity);
        // The workflow either shows the budget or closes when the detail is refused; waiting for
        // either lets the refusal test reuse open().
        waitFor(() -> text(flow, R.id.tv_project_industry).length() > 0 || flow.isFinishing());
        return flow;
    }

    @Test
    public void myProjectShowsItsWorkflow() {
        Activity flow = flow("c", ",\"is_proposal\":true");
        assertEquals("小程序开发", title(flow));
        // The budget line is built from min_budget and max_budget.
        assertEquals("预算 ¥1000 - ¥3000", text(flow, R.id.tv_project_industry));
        // The counts come from applicants_all, applicants and hires.
        assertEquals("共5人投标，2人待处理，1人雇佣", text(flow, R.id.tv_bid_industry));
        tap(flow, "项目");
        assertEquals(TaskDetilFlowActivity.class.getName(), nextName());
    }

    /** 投标 of the workflow: my job's bids and, on top, freelancers the platform recommends. */
    static BidAcitvity bids() {
        znx("/api/v2/proposal/jobs", "{\"error_code\":0,\"job\":{\"id\":\"j1\",\"paymethod\":\"fixed\"},\"proposals\":[{\"id\":1,"
                + "\"status\":\"active\",\"amount\":\"2000\",\"period\":\"20\",\"message\":\"做过同类项目\",\"user\":{\"id\":\"u9\",\"name\":\"赵六\",\"ftype\":\"f\"}}]}");
        znx("/api/v2/jobs/freelancers/recommand", "{\"error_code\":0,\"users\":[{\"id\":\"u8\",\"name\":\"钱七\",\"ftype\":\"f\",\"title\":\"UI设计\",\"scopes\":[]}]}");
        Activity flow = flow("c", ",\"is_proposal\":true");
        tap(flow, "投标");
        BidAcitvity bids = (BidAcitvity) next();
        // Two rows: one recommended freelancer on top and one bid below it.
        waitFor(() -> bids.mRecyclerView.getAdapter() != null && bids.mRecyclerView.getAdapter().getItemCount() == 2);
        return bids;
    }

    @Test
    public void bidsAreReviewedAndAFreelancerInvited() {
        BidAcitvity bids = bids();
        android.view.View bid = row(bids.mRecyclerView, 1);
        assertEquals("赵六", ((android.widget.TextView) bid.findViewById(R.id.tv_user_name)).getText().toString());
        // The bid amount shows with a yen sign, and the active status shows as pending.
        assertEquals("¥ 2000", ((android.widget.TextView) bid.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("【待处理】", ((android.widget.TextView) bid.findViewById(R.id.adapter_bid_item_state)).getText().toString());
        android.view.View recommended = row(bids.mRecyclerView, 0).findViewById(R.id.ll_layout_user);
        assertEquals("钱七", ((android.widget.TextView) recommended.findViewById(R.id.tv_user_name)).getText().toString());
        // Hiring a recommended freelancer sends an invitation; after confirming, the bid screen
        // closes.
        click(recommended, R.id.bt_hire);
        click(dialog(), R.id.tv_confirm);
        waitFor(bids::isFinishing);
        assertEquals("邀请成功", toast());
        assertTrue(sent("POST /api/v2/proposal/invite"));
    }

    /** With no bids yet the recommended freelancers are the list; one invited stays invited when scrolled away and back. */
    @Test
    public void recommendedFreelancerStaysInvitedInTheList() {
        // Twelve freelancers, u0 to u11, make the list longer than the screen so rows get
        // recycled.
        StringBuilder users = new StringBuilder("{\"id\":\"u0\",\"name\":\"钱七\",\"ftype\":\"f\",\"scopes\":[]}");
        for (int i = 1; i < 12; i++) {
            users.append(",{\"id\":\"u").append(i).append("\",\"name\":\"用户").append(i).append("\",\"ftype\":\"f\",\"scopes\":[]}");
        }
        znx("/api/v2/proposal/jobs", "{\"error_code\":0,\"job\":{\"id\":\"j1\",\"paymethod\":\"fixed\"},\"proposals\":[]}");
        znx("/api/v2/jobs/freelancers/recommand", "{\"error_code\":0,\"users\":[" + users + "]}");
        tap(flow("c", ",\"is_proposal\":true"), "投标");
        RecyclerView rv = ((BidAcitvity) next()).mRecyclerView;
        // 13 items: one more than the twelve users.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 13);
        click(rv.findViewHolderForAdapterPosition(1).itemView, R.id.bt_hire);
        click(dialog(), R.id.tv_confirm);
        waitFor(() -> "邀请成功".equals(toast()));
        // Scrolling far down and back rebinds position 1, so its invited label must survive the
        // rebind.
        rv.scrollBy(0, 100000);
        rv.scrollBy(0, -100000);
        idle();
        assertEquals("已邀请", ((android.widget.TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bt_hire)).getText().toString());
    }

    @Test
    public void hiringABidderMakesAFixedContract() {
        BidAcitvity bids = bids();
        // Hiring an actual bidder opens the fixed contract form instead of inviting.
        click(row(bids.mRecyclerView, 1), R.id.bt_hire);
        Activity contract = next();
        assertTrue(contract instanceof ContractFixationActivity);
        assertEquals("乙方：赵六", text(contract, R.id.tv_second_name));
        click(contract, R.id.card_view_once);
        assertEquals("小程序开发", text(contract, R.id.et_name));
        type(contract, R.id.et_money, "2000");
        type(contract, R.id.et_require, "按需求开发");
        click(contract, R.id.tv_day);
        // Confirms the day chooser, which opens as a popup window.
        popup("确定");
        assertTrue(contract.findViewById(R.id.tv_next).isEnabled());
        click(contract, R.id.tv_next);
        Activity overview = next();
        assertTrue(overview instanceof ContractOverviewActivity);
        assertEquals("2000元", text(overview, R.id.tv_money));
        click(overview, R.id.tv_ensure);
        // Confirming without ticking the terms is refused.
        assertEquals("请同意电子合同条款内容", toast());
        ((CheckBox) overview.findViewById(R.id.cb_contract)).setChecked(true);
        znx("/api/v2/contract", "{\"error_code\":0,\"dtype\":\"contract\",\"trade_no\":\"T1\",\"margin\":100}");
        click(overview, R.id.tv_ensure);
        waitFor(() -> ContractPayActivity.class.getName().equals(nextName()));
        assertTrue(sent("POST /api/v2/contract"));
        // The pay screen shows the contract amount 2000 as "¥ 2000.0".
        assertEquals("¥ 2000.0", text(next(), R.id.activity_contract_payPrice));
    }

    /** An amount that is not a whole number sends the overview back to the form with a word, instead of a half-filled page. */
    @Test
    public void contractAmountThatIsNoWholeNumberIsRefused() {
        click(row(bids().mRecyclerView, 1), R.id.bt_hire);
        Activity contract = next();
        click(contract, R.id.card_view_once);
        // 2000.5 passes the form, but the overview refuses it and closes itself.
        type(contract, R.id.et_money, "2000.5");
        type(contract, R.id.et_require, "按需求开发");
        click(contract, R.id.tv_day);
        popup("确定");
        click(contract, R.id.tv_next);
        Activity overview = next();
        idle();
        assertEquals("请输入正确的金额", toast());
        assertTrue(overview.isFinishing());
    }

    @Test
    public void unpaidContractIsPaidIntoEscrow() {
        String me = server.uuid(ME);
        znx("/api/v2/contract", "{\"error_code\":0,\"contracts\":[{\"id\":\"k1\",\"name\":\"小程序开发合同\",\"status\":\"unpaid\",\"stone_unit\":\"fixed\","
                + "\"amount\":2000,\"start_at\":1700000000000,\"stones\":[],\"user\":{\"id\":\"u9\",\"name\":\"赵六\",\"ftype\":\"f\"},\"client\":{\"id\":\"" + me + "\"}}]}");
        znx("/api/v2/contract/repay", "{\"error_code\":0,\"dtype\":\"contract\",\"trade_no\":\"T1\",\"margin\":100}");
        znx("/api/margin/deposit", "{\"error_code\":0,\"url\":\"alipay-order\"}");
        Activity flow = flow("c", ",\"is_contract\":true");
        tap(flow, "合同");
        Activity contract = next();
        assertTrue(contract instanceof ContractActivity);
        waitFor(() -> contract.findViewById(R.id.but_contract_pay).isShown());
        click(contract, R.id.but_contract_pay);
        waitFor(() -> nextName() != null);
        Activity pay = next();
        assertEquals("¥ 2000.0", text(pay, R.id.activity_contract_payPrice));
        click(pay, R.id.activity_contract_payConfirm);
        // The first confirm fails on balance; choosing Alipay then requests a deposit order.
        assertEquals("余额不足", toast());
        click(pay, R.id.activity_contract_pay_ali);
        click(pay, R.id.activity_contract_payConfirm);
        // The payment does not complete, so the failure toast shows and the pay screen stays open.
        waitFor(() -> "支付失败或取消".equals(toast()));
        // Matches the full "POST" plus host prefix across all requests, not only those sent since
        // the test began.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST " + ZNX + "/api/margin/deposit")));
        assertTrue(!pay.isFinishing());
    }

    @Test
    public void freelancerSeesHisBidAndAcceptsThePaidContract() {
        String me = server.uuid(ME);
        znx("/api/v2/contract", "{\"error_code\":0,\"contracts\":[{\"id\":\"k1\",\"name\":\"小程序开发合同\",\"status\":\"paid\",\"stone_unit\":\"fixed\","
                + "\"amount\":2000,\"stones\":[],\"user\":{\"id\":\"" + me + "\",\"ftype\":\"f\"},\"client\":{\"id\":\"c1\",\"name\":\"王五\"}}]}");
        Activity flow = flow("f", ",\"proposal_at\":1700000000,\"is_proposal\":true,\"is_contract\":true");
        // proposal_at, in seconds, is shown as the bid date after 投标于.
        assertTrue(text(flow, R.id.tv_bid_industry).startsWith("投标于2023/11/1"));
        assertEquals("合同中可以多与需求方沟通", text(flow, R.id.tv_contract_industry));
        tap(flow, "合同");
        Activity contract = next();
        waitFor(() -> contract.findViewById(R.id.activity_contract_accept).isShown());
        // The freelancer gets the accept button but no pay button.
        assertTrue(!contract.findViewById(R.id.but_contract_pay).isShown());
        click(contract, R.id.activity_contract_accept);
        waitFor(() -> "已接受合同".equals(toast()));
        assertTrue(sent("PUT /api/v2/contract"));
    }

    @Test
    public void workflowClosesWhenTheServerRefuses() {
        znx("/api/v2/jobs/carry/detail", "{\"error_code\":10001,\"msg\":\"项目不存在\"}");
        // A non-zero error_code closes the workflow screen.
        assertTrue(open("c").isFinishing());
    }

    /** A full page of finished contracts, scrolled to its end, asks for page 2. */
    @Test
    public void finishedContractIsRated() {
        String contract = "{\"id\":\"k1\",\"name\":\"小程序开发合同\",\"amount\":\"2000\",\"client_evl\":false,\"user\":{\"name\":\"赵六\"},\"client\":{\"name\":\"李四\"}}";
        // Ten contracts make a full page, so scrolling to the end must request pagenum=2.
        znx("/api/v2/contract/finish", "{\"error_code\":0,\"contracts\":[" + String.join(",", java.util.Collections.nCopies(10, contract)) + "]}");
        Activity flow = flow("c", ",\"is_evaluate\":true");
        tap(flow, "评价");
        Activity list = next();
        assertTrue(list instanceof EvaludateListActivity);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        rv.scrollBy(0, 100000);
        waitFor(() -> server.requests().stream().anyMatch(r -> r.contains("/api/v2/contract/finish?") && r.contains("pagenum=2")));
        android.view.View item = row(rv, 0);
        assertEquals("赵六", ((android.widget.TextView) item.findViewById(R.id.tv_user_name)).getText().toString());
        click(item, R.id.tv_evaluate);
        Activity rate = next();
        assertTrue(rate instanceof EvaluateAcitvity);
        // Submitting stays disabled until review text is typed.
        assertTrue(!rate.findViewById(R.id.top_bat_right_text).isEnabled());
        type(rate, R.id.et_detile, "沟通顺畅，按时交付");
        click(rate, R.id.top_bat_right_text);
        waitFor(() -> "评价成功".equals(toast()));
        assertTrue(sent("POST /api/v3/contract/evaluate"));
    }

    static void popup(String text) {
        // Takes the application's most recent popup window and clicks the given text inside it.
        android.widget.PopupWindow w = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickText(w.getContentView(), text);
    }
}
