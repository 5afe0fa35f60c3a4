/*
 * Drives the shop's account-book, fund-account and shop/team screens for a signed-in user. Each
 * test first stubs the shop host's JSON replies with shop(), then opens screens from the workbench
 * or the company home. Assertions read shown text, toasts and the requests sent since the test
 * began, so a test passes only when the screens both render the stubbed data and call the expected
 * endpoints. Amounts arrive as whole cents and show as yuan with two decimals.
 */
package com.ixtevan.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;

import com.ixtevan.im.activity.company.CompanyMainActivity;
import com.ixtevan.im.activity.onlineshop.AccountInfoMainActivity;
import com.ixtevan.im.activity.onlineshop.BindShopActivity;
import com.ixtevan.im.activity.onlineshop.FundAccountMainActivity;
import com.ixtevan.im.activity.onlineshop.KeepAccountsActivity;
import com.ixtevan.im.activity.onlineshop.ShopManageActivity;
import com.ixtevan.im.activity.onlineshop.ShopTeamManageActiviity;
import com.ixtevan.im.activity.onlineshop.ShopTeamMemberActivity;
import com.ixtevan.im.adapter.TabPagerAdapter;
import com.ixtevan.zenbenix.R;

import org.junit.Test;

/** J70, J71, J73: the shop's books (income/expense, fund accounts) and its shops and team. */
public class ShopBooksTest extends ScreenCase {
    /**
     * Unclosed prefix of a one-account reply with balance 150000, which the fund list shows as
     * "1,500.00". Each test appends the account_type value and the closing brackets: one as an
     * object with a value field, the other as a plain string.
     */
    static final String ACCOUNTS = "{\"error_code\":0,\"result\":[{\"id\":5,\"bank\":\"工商银行\",\"card_num\":\"6222\",\"balance\":150000,"
            + "\"account_type\":";

    @Test
    public void expenseIsBooked() {
        // The first load returns income 120000 and expenditure -350, which show as "1,200.00" and
        // "3.50": cents are divided by 100 and the expense loses its sign.
        shop("/api/accountbook/asset/records", "{\"error_code\":0,\"result\":{\"data\":[],\"total\":0,\"income\":120000,\"expenditure\":-350}}");
        shop("/api/accountbook/admin/all/categories", "{\"error_code\":0,\"result\":[{\"id\":1,\"name\":\"餐饮\",\"child\":[{\"id\":11,\"name\":\"午餐\"}]}]}");
        shop("/api/accountbook/admin/accounts", ACCOUNTS + "{\"value\":\"cash\"}}]}");
        tile(workbench(), "记账");
        Activity books = opened(AccountInfoMainActivity.class);
        shows(books, "1,200.00");
        assertEquals("3.50", text(books, R.id.account_expenditure_val_tv));
        // Replaces the records reply with an error before the date change, so the reload after
        // picking the year must show zeros rather than keep the earlier totals.
        shop("/api/accountbook/asset/records", "{\"error_code\":500,\"code\":500}");
        click(books, R.id.date_ll);
        // turn() fires the wheel's change listener as well as setting the value, since the dialog
        // reacts to the listener and not to setValue alone.
        turn(0, 2020);
        tap(dialog(), "确定");
        waitFor(() -> "0.00".equals(text(books, R.id.account_income_val_tv)));
        assertEquals("0.00", text(books, R.id.account_expenditure_val_tv));
        tap(books, "记支出");
        Activity kinds = next();
        // both tabs list the kinds: the row is taken from the tab on screen
        ViewPager tabs = kinds.findViewById(R.id.view_pager);
        View page = ((TabPagerAdapter) tabs.getAdapter()).getItem(tabs.getCurrentItem()).getView();
        waitFor(() -> find(page, "午餐") != null);
        row(page, "午餐");
        Activity keep = next();
        assertTrue(keep instanceof KeepAccountsActivity);
        assertEquals("记支出", text(keep, R.id.top_bat_title));
        click(keep, R.id.btn_save);
        // Saving checks the account before the amount, so these two toasts come in this order.
        assertEquals("请选择账户", toast());
        click(keep, R.id.item_account);
        waitFor(() -> find(dialog(), "账户") != null);
        pick(0);
        // The picked account shows as its bank followed by card_num in brackets.
        assertEquals("工商银行(6222)", text(keep, R.id.et_account));
        click(keep, R.id.btn_save);
        assertEquals("请填写金额", toast());
        type(keep, R.id.et_money, "12.5");
        click(keep, R.id.item_time);
        // The time dialog is confirmed unchanged, which is why the request body must carry today's
        // date in yyyy-MM-dd form.
        tap(dialog(), "确定");
        click(keep, R.id.btn_save);
        waitFor(keep::isFinishing);
        assertEquals("记账成功", toast());
        assertTrue(sent("POST e.shop-platform.example/api/accountbook/asset/create"));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(server.body("POST e.shop-platform.example/api/accountbook/asset/create").contains("\"date\":\"" + today));
    }

    @Test
    public void fundAccountIsAdded() {
        shop("/api/accountbook/shop/list", "{\"error_code\":0,\"result\":{\"shops\":[{\"shop_sn\":\"S1\",\"shop_name\":\"旗舰店\"}]}}");
        shop("/api/accountbook/asset/finance", "{\"error_code\":0,\"code\":0,\"result\":{\"todayEarning\":\"88.00\",\"todayExpense\":\"6.00\"}}");
        shop("/api/accountbook/admin/accounts", ACCOUNTS + "\"cash\"}]}");
        shop("/api/accountbook/admin/accounts/list", "{\"error_code\":0,\"result\":{\"cash\":[{\"name\":\"招商银行\",\"account_type\":\"cash\"}],\"eAccount\":[]}}");
        Activity work = workbench();
        ((View) find(work, "资金概况").getParent()).performClick();
        shows(work, "88.00");
        tap(work, "资金账户");
        Activity funds = opened(FundAccountMainActivity.class);
        shows(funds, "工商银行");
        assertEquals("1,500.00", text(funds, R.id.fund_total_val_tv));
        ViewGroup list = funds.findViewById(R.id.recycler_view);
        // The last row of the account list leads to the list of account kinds rather than to an
        // existing account.
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.main_rl).performClick();
        Activity kinds = next();
        near(kinds, "现金账户", R.id.main_rl);
        Activity banks = next();
        shows(banks, "招商银行");
        near(banks, "招商银行", R.id.main_rl);
        Activity add = next();
        assertEquals("添加现金账户", text(add, R.id.top_bat_title));
        // A ten-digit balance is refused with the nine-digit limit; the following entry of 500
        // passes.
        type(add, R.id.account_money_tv, "1234567890");
        click(add, R.id.save_tv);
        assertEquals("余额最大为9位", toast());
        type(add, R.id.account_money_tv, "500");
        click(add, R.id.save_tv);
        waitFor(add::isFinishing);
        assertEquals("添加成功", toast());
        // Saving also closes the kind and bank pickers, so the user lands back on the fund list.
        assertTrue(kinds.isFinishing() && banks.isFinishing());
        assertTrue(sent("POST e.shop-platform.example/api/accountbook/admin/accounts"));
    }

    @Test
    public void shopsAndTeamAreManaged() {
        shop("/api/accountbook/shop/list", "{\"error_code\":0,\"result\":{\"shops\":[{\"shop_sn\":\"S1\",\"shop_name\":\"旗舰店\"}]}}");
        shop("/api/accountbook/ecommerce/list", "{\"error_code\":0,\"result\":{\"ecommerces\":[{\"name\":\"淘宝\"}]}}");
        shop("/api/accountbook/admin/member/list", "{\"error_code\":0,\"result\":[{\"name\":\"小王\",\"role\":\"店长\",\"cellphone\":\"13900000009\"}]}");
        server.answer(ORG, "/api/v1.1/entities/ws1/members/" + server.uuid(PHONE), "{\"code\":0,\"content\":{\"memberName\":\"豆豆\",\"entityName\":\"豆豆小店\",\"positions\":\"老板\"}}");
        // Opened directly rather than through workbench(), since only the 我 tab and its member
        // info are needed.
        CompanyMainActivity.open(app(), "ws1", 1);
        Activity co = next();
        click(co, R.id.bottom_my);
        // The company line joins entityName and positions from the member reply with a slash.
        waitFor(() -> "豆豆小店/老板".equals(text(co, R.id.user_company)));
        click(co, R.id.shop_manage);
        Activity shops = opened(ShopManageActivity.class);
        shows(shops, "旗舰店");
        near(shops, "旗舰店", R.id.tv_delete);
        dialog().findViewById(R.id.shuoming_ok).performClick();
        // Deleting goes through a confirm dialog and sends the row's shop_sn as the ShopSn query
        // value.
        waitFor(() -> sent("POST e.shop-platform.example/api/accountbook/shop/delete?ShopSn=S1"));
        ViewGroup list = shops.findViewById(R.id.recyclerView);
        // The last child of the shop list is the entry that opens shop binding.
        list.getChildAt(list.getChildCount() - 1).performClick();
        Activity bind = opened(BindShopActivity.class);
        shows(bind, "淘宝");
        near(bind, "淘宝", R.id.rl_parent);
        dialog().findViewById(R.id.tv_copy).performClick();
        assertEquals("复制成功", toast());
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied binding text must contain the entsignin marker.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("entsignin"));
        // Clicked on the company home, which stays alive behind the shop screens.
        click(co, R.id.shop_member);
        Activity team = opened(ShopTeamManageActiviity.class);
        shows(team, "小王");
        row(team, "小王");
        Activity member = next();
        assertTrue(member instanceof ShopTeamMemberActivity);
        assertEquals("13900000009", text(member, R.id.tv_phone));
    }
}
