/*
 * Robolectric journeys through the wallet: balance and records, top-ups with and without an Alipay
 * result, and withdrawal with fee and SMS code. They also cover switching the withdrawal target,
 * adding a bank card and an Alipay account, and the verification gates and screens. The wallet
 * helper sets the basic wallet reply, opens the wallet from a profile screen built with the given
 * profile fields and waits for the bank line, so each test starts from a loaded wallet. Tests then
 * check texts, toasts, started activities, sent requests and the UserProfileBean events on RxBus.
 */
package com.ixtevan.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.alipay.sdk.app.PayTask;

import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.setting.AccountManageActivity;
import com.ixtevan.zenbenix.view.activity.wallet.EnterpriseActivity;
import com.ixtevan.zenbenix.view.activity.wallet.FundParticularsActivity;
import com.ixtevan.zenbenix.view.activity.wallet.MyAuthenticationActivity;
import com.ixtevan.zenbenix.view.activity.wallet.WithdrawSuccessActivity;
import com.ixtevan.zenbenix.view.activity.wallet.WithdrawVcodeActivity;
import com.ixtevan.zenbenix.view.fragment.main.MyNewFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J34-J37: wallet balance and records, top up, withdraw, bank cards and Alipay, real-name and enterprise verification. */
public class WalletTest extends ProfileBase {
    static final String BASIC = "/api/v2/margin/basic";

    /**
     * Both profile and basic are JSON fragments appended after an existing field, so each must
     * start with a comma or be empty. The wait on tv_bank marks that the basic reply has been
     * applied.
     */
    static Activity wallet(String profile, String basic) {
        znx(BASIC, "{\"error_code\":0" + basic + "}");
        Activity w = open(me(profile), R.id.my_wallet);
        waitFor(() -> text(w, R.id.tv_bank).length() > 0);
        return w;
    }

    @Test
    public void balanceAndRecords() {
        // A single deposit record of 100.00 via alipay; its create_at feeds the time checks below.
        znx("/api/v2/margin/record", "{\"error_code\":0,\"records\":[{\"trade_no\":\"T1\",\"type\":\"D\",\"amount\":\"100.00\","
                + "\"record_type\":\"deposit\",\"channel\":\"alipay\",\"margin\":\"1200.50\",\"create_at\":1700049600}]}");
        Activity w = wallet(",\"id_verify\":true", ",\"margin\":1200.5,\"margin_str\":\"1,200.50\",\"freeze\":500,\"withdraw\":200,\"card_count\":2");
        assertEquals("银行卡（2张）", text(w, R.id.tv_bank));
        // The expected 300.0 matches freeze 500 less withdraw 200, printed as a double.
        assertEquals("300.0", text(w, R.id.tv_collocation_number));
        String shown = text(w, R.id.tv_balance_number);
        // Clicking the balance toggles between the masked **** and margin_str, so the expected
        // text depends on which one was shown first.
        click(w, R.id.tv_balance_number);
        assertEquals(shown.equals("****") ? "1,200.50" : "****", text(w, R.id.tv_balance_number));

        Activity records = open(w, R.id.top_bat_rightText);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Measuring and laying out give the RecyclerView a size, so the layout manager creates the
        // first row's view.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        android.view.View row = list.getLayoutManager().findViewByPosition(0);
        // A deposit shows as 充值, with a plus sign and a space before the amount.
        assertEquals("充值", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("+ 100.00", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        // create_at is in seconds: 2023-11-15 12:00 UTC, the same day in any time zone within 11 hours of UTC.
        assertTrue(((TextView) row.findViewById(R.id.tv_time)).getText().toString().startsWith("2023-11-15"));
        row.performClick();
        Activity detail = next();
        assertTrue(detail instanceof FundParticularsActivity);
        // The detail repeats the amount after a yuan sign and formats the time with dots where the
        // list used dashes.
        assertEquals("¥100.00", text(detail, R.id.tv_money));
        assertTrue(text(detail, R.id.pay_time).startsWith("2023.11.15"));
    }

    @Test
    public void topUpStaysUnpaid() {
        Activity w = wallet(",\"id_verify\":true", ",\"margin\":0,\"margin_str\":\"0.00\"");
        Activity top = open(w, R.id.tv_deposit);
        // A zero amount is refused while typing, leaving the field empty.
        type(top, R.id.recharge_amountEdit, "0");
        assertEquals("", text(top, R.id.recharge_amountEdit));
        type(top, R.id.recharge_amountEdit, "100");
        // No payment result has been set here, so the deposit order is posted but the payment ends
        // with the failed-or-cancelled toast and no success screen opens.
        click(top, R.id.recharge_next);
        waitFor(() -> "支付失败或取消".equals(toast()));
        assertTrue(sent("POST /api/margin/deposit"));
        assertNull(nextName());
    }

    @Test
    public void alipayTopUpOfDecimalAmountShowsAmountOnce() {
        Activity w = wallet(",\"id_verify\":true", ",\"margin\":0,\"margin_str\":\"0.00\"");
        Activity top = open(w, R.id.tv_deposit);
        type(top, R.id.recharge_amountEdit, "12.5");
        // The result string is set for the payment this click starts, so the flow reaches the
        // success screen. There 12.5 must appear once, after the ¥ and a space.
        PayTask.setNextResult("resultStatus={9000};memo={};result={}");
        click(top, R.id.recharge_next);
        waitFor(() -> nextName() != null);
        Activity done = next();
        assertEquals("支付宝", text(done, R.id.recharge_success_way));
        assertEquals("¥ 12.5", text(done, R.id.recharge_success_amount));
    }

    @Test
    public void walletWithoutLoadedProfileShowsAddAlipay() {
        // The profile request fails and the sticky profile is removed, so the wallet is reached
        // with no profile loaded at all.
        znx("/api/v2/user/profile", "{\"error_code\":80006,\"msg\":\"服务器繁忙\"}");
        RxBus.getDefault().removeStickyEvent(UserProfileBean.class);
        signedIn(ME);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // MyNewFragment is hosted in a bare AppCompatActivity and committed with commitNow so its
        // views exist before the wallet entry is clicked. Waiting for the profile call makes sure
        // the failed load has happened first.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyNewFragment()).commitNow();
        waitFor(() -> called("/api/v2/user/profile"));
        znx(BASIC, "{\"error_code\":0,\"margin\":0,\"margin_str\":\"0.00\",\"card_count\":0}");
        Activity w = open(host, R.id.my_wallet);
        waitFor(() -> text(w, R.id.tv_bank).length() > 0);
        // Without a profile the Alipay line falls back to its add prompt.
        assertEquals("添加支付宝", text(w, R.id.tv_alipay));
    }

    @Test
    public void withdrawToCardWithSmsCode() {
        // One bank card whose last four digits are 2222.
        znx("/api/v2/margin/card", "{\"error_code\":0,\"cards\":[{\"bank\":\"招商银行\",\"card_no\":\"6222000011112222\",\"card_id\":3}]}");
        Activity w = wallet(",\"id_verify\":true", ",\"margin\":1000,\"margin_str\":\"1,000.00\",\"card_count\":1");
        Activity draw = open(w, R.id.tv_withdraw);
        // The withdraw screen shows the card's bank and the available margin of 1000 with two
        // decimals.
        waitFor(() -> "招商银行".equals(text(draw, R.id.withdraw_bank_info)) && text(draw, R.id.withdraw_margin).contains("1000.00"));
        // 2000 exceeds the margin of 1000, so submitting opens nothing.
        type(draw, R.id.withdraw_amountEdit, "2000");
        click(draw, R.id.withdraw_submit);
        assertNull(nextName());
        type(draw, R.id.withdraw_amountEdit, "100");
        // For 100 the fee shown is 2.00, and the amount passed on as shiji is 100 minus 2.00, that
        // is 98.00.
        assertEquals("手续费：¥2.00", text(draw, R.id.withdraw_change));
        click(draw, R.id.withdraw_submit);
        waitFor(() -> nextName() != null);
        Activity code = next();
        assertTrue(code instanceof WithdrawVcodeActivity);
        assertEquals("98.00", code.getIntent().getStringExtra("shiji"));
        // Typing the six-digit code is enough to submit; no button is pressed before the success
        // toast.
        type(code, R.id.withdraw_vcode_edit, "123456");
        waitFor(() -> "申请提现成功".equals(toast()));
        assertTrue(sent("POST /api/v2/margin/withdraw"));
        assertTrue(next() instanceof WithdrawSuccessActivity);
    }

    @Test
    public void pickEnterpriseAlipayThenCardToWithdraw() {
        znx("/api/v2/margin/card", "{\"error_code\":0,\"cards\":[{\"bank\":\"招商银行\",\"card_no\":\"6222000011112222\",\"card_id\":3}]}");
        // alipay_com in the profile adds an enterprise Alipay account next to the card as a
        // withdrawal target.
        Activity w = wallet(",\"id_verify\":true,\"alipay_com\":\"co@example.com\"", ",\"margin\":1000,\"margin_str\":\"1,000.00\",\"card_count\":1");
        Activity draw = open(w, R.id.tv_withdraw);
        waitFor(() -> "招商银行".equals(text(draw, R.id.withdraw_bank_info)));
        click(draw, R.id.withdraw_bank_layout);
        // Confirming the picker without moving it selects enterprise Alipay, so that option comes
        // first.
        popup("确定");
        assertEquals("企业支付宝", text(draw, R.id.withdraw_bank_info));
        click(draw, R.id.withdraw_bank_layout);
        // The picker is the latest popup window; setting its first column to 1 selects the card on
        // the next confirm.
        CharacterPickerWindow picker = (CharacterPickerWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((NumberPicker) picker.getPickerView().getChildAt(0)).setValue(1);
        popup("确定");
        // The card appears as the bank name plus the last four digits in brackets.
        assertEquals("招商银行 (2222)", text(draw, R.id.withdraw_bank_info) + text(draw, R.id.withdraw_bank_cardno));
    }

    @Test
    public void addBankCardAndAlipay() {
        znx("/api/v2/margin/bank", "{\"error_code\":0,\"banks\":[{\"name\":\"招商银行\",\"code\":\"CMB\"}]}");
        // real_name in the profile prefills the holder name on the add-card form, and card_count 0
        // makes the bank line an add prompt.
        Activity w = wallet(",\"id_verify\":true,\"real_name\":\"李四\"", ",\"margin\":0,\"margin_str\":\"0.00\",\"card_count\":0");
        assertEquals("添加银行卡", text(w, R.id.tv_bank));
        Activity bank = open(w, R.id.tv_bank);
        assertEquals("李四", text(bank, R.id.add_bank_name));
        type(bank, R.id.add_bank_account, "6222020200112233");
        // The 16-digit number is shown in four groups of four.
        assertEquals("6222 0202 0011 2233", text(bank, R.id.add_bank_account));
        // Submitting before a bank is chosen sends no card request but triggers loading the bank
        // list, which idle lets finish before the bank picker is opened.
        click(bank, R.id.add_bank_submit);
        assertFalse(sent("POST /api/v2/margin/card"));
        waitFor(() -> sent("GET /api/v2/margin/bank"));
        idle();
        tap(bank, "选择银行");
        popup("确定");
        assertEquals("招商银行", text(bank, R.id.add_bank_hang_right));
        // With a bank picked the card is posted, a success toast shows and the form finishes.
        click(bank, R.id.add_bank_submit);
        waitFor(() -> "添加银行卡成功".equals(toast()));
        assertTrue(bank.isFinishing() && sent("POST /api/v2/margin/card"));

        // The same wallet opens the Alipay list; the personal card leads to the add form, which
        // saves with a PUT.
        Activity alipays = open(w, R.id.tv_alipay);
        Activity ali = open(alipays, R.id.card_personage);
        type(ali, R.id.add_ali_account, "li@example.com");
        click(ali, R.id.add_ali_submit);
        waitFor(() -> "添加成功".equals(toast()));
        assertTrue(sent("PUT /api/v2/margin/alipay"));
    }

    @Test
    public void unverifiedOrUnboundUserIsStopped() {
        // client_verify checking without id_verify leaves the user unverified for withdrawal while
        // an enterprise check is pending.
        Activity w = wallet(",\"client_verify\":\"checking\"", ",\"margin\":10,\"margin_str\":\"10.00\"");
        click(w, R.id.tv_withdraw);
        assertEquals("你还没进行实名认证，完成认证后才可以进行提现", ((TextView) dialog().findViewById(R.id.tv_msg_title)).getText().toString());
        // Confirming the dialog opens the real-name screen.
        click(dialog(), R.id.tv_ok);
        assertTrue(next() instanceof MyAuthenticationActivity);
        Activity alipays = open(w, R.id.tv_alipay);
        // Both Alipay choices are blocked by dialogs: personal asks for personal verification,
        // enterprise reports the pending review, and no activity starts.
        click(alipays, R.id.card_personage);
        assertTrue(((TextView) dialog().findViewById(R.id.tv_msg_title)).getText().toString().contains("个人认证"));
        click(alipays, R.id.card_enterprise);
        assertTrue(((TextView) dialog().findViewById(R.id.tv_msg_title)).getText().toString().contains("审核中"));
        assertNull(nextName());

        // Verified now, but with no card and no Alipay account, the withdrawal asks to bind one
        // first.
        w = wallet(",\"id_verify\":true", ",\"margin\":10,\"margin_str\":\"10.00\",\"card_count\":0");
        click(w, R.id.tv_withdraw);
        assertEquals("提现前需先绑定银行卡或支付宝", ((TextView) dialog().findViewById(R.id.tv_msg_title)).getText().toString());
        assertNull(nextName());
    }

    @Test
    public void enterpriseAlipayWithoutEnterpriseStatusAsksToVerify() {
        // Verified but without enterprise status, the enterprise Alipay choice asks for enterprise
        // verification, and OK goes to EnterpriseActivity.
        Activity w = wallet(",\"id_verify\":true", ",\"margin\":0,\"margin_str\":\"0.00\"");
        Activity alipays = open(w, R.id.tv_alipay);
        click(alipays, R.id.card_enterprise);
        assertEquals("你还没进行企业认证，完成认证后才可以添加支付宝", ((TextView) dialog().findViewById(R.id.tv_msg_title)).getText().toString());
        click(dialog(), R.id.tv_ok);
        assertEquals(EnterpriseActivity.class.getName(), nextName());
    }

    @Test
    public void verifyRealName() {
        // An empty client_verify shows the personal status as unverified on the account screen.
        me(",\"client_verify\":\"\"");
        Activity account = start(AccountManageActivity.class, new Intent(app(), AccountManageActivity.class));
        waitFor(() -> "未认证".equals(text(account, R.id.account_manage_gerenstatus)));
        Activity auth = open(account, R.id.account_manage_gerenlayout);
        type(auth, R.id.et_name, "李四");
        // An identity number of spaces only is rejected without a request.
        type(auth, R.id.et_identity, "  ");
        click(auth, R.id.tv_submit);
        assertFalse(sent("POST /api/v2/user/idverify"));
        // An error reply shows its msg as a toast and leaves the form open for another try.
        znx("/api/v2/user/idverify", "{\"error_code\":20001,\"code\":20001,\"msg\":\"身份证号码有误\"}");
        type(auth, R.id.et_identity, "110101199001011234");
        click(auth, R.id.tv_submit);
        waitFor(() -> "身份证号码有误".equals(toast()));
        assertFalse(auth.isFinishing());
        znx("/api/v2/user/idverify", "{\"error_code\":0}");
        // the account screen then fetches the profile again, so the first one posted is the one the app verified
        List<UserProfileBean> posted = new ArrayList<>();
        // The subscription starts before the successful submit, so posted collects every profile
        // sent afterwards.
        RxBus.getDefault().toObservable(UserProfileBean.class).subscribe(posted::add);
        click(auth, R.id.tv_submit);
        waitFor(() -> "认证成功".equals(toast()));
        UserProfileBean p = posted.get(0);
        assertTrue(auth.isFinishing() && p.isId_verify() && "李四".equals(p.getReal_name()));
    }

    @Test
    public void resubmitFailedEnterpriseVerification() {
        // The earlier submission is fetched to prefill the form being resubmitted; it has a permit
        // image and an org_img id of 0.
        znx("/api/v2/user/enterpriseverify", "{\"error_code\":0,\"profile\":{\"company_name\":\"示例科技有限公司\",\"person\":\"王五\","
                + "\"phone\":\"13700000009\",\"permit_number\":\"91110000\",\"permit_img\":{\"id\":5,\"name\":\"a.png\"},\"org_img\":{\"id\":0}}}");
        // client_verify fail shows the enterprise status as failed.
        me(",\"id_verify\":true,\"client_verify\":\"fail\"");
        Activity account = start(AccountManageActivity.class, new Intent(app(), AccountManageActivity.class));
        waitFor(() -> "认证失败".equals(text(account, R.id.account_manage_qiyestatus)));
        Activity form = open(open(account, R.id.account_manage_qiyelayout), R.id.card_syncretic);
        waitFor(() -> "王五".equals(text(form, R.id.et_linkman_name)));
        type(form, R.id.et_phone, "123");
        // The phone check is local: the toast is there right after the click, with no wait.
        click(form, R.id.tv_submit);
        assertEquals("联系电话不正确", toast());
        type(form, R.id.et_phone, "13700000009");
        click(form, R.id.tv_submit);
        waitFor(() -> "提交成功".equals(toast()));
        assertTrue(sent("POST /api/v2/user/enterpriseverify"));
        // After a successful submit the sticky profile's client_verify becomes checking.
        assertEquals("checking", RxBus.getDefault().getStickyEvent(UserProfileBean.class).getClient_verify());
    }
}
