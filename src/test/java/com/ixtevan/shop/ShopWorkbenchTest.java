/*
 * Covers the shop workbench and the apps behind its grid tiles: the sales and money overview, the
 * app arrangement, goods creation, stock-in, orders and the gate on paid apps. Most tests stub the
 * shop host, open a tile through tileOpens, then follow one form to its end. Along the way they
 * check the toast for each missing field, in the order the form validates them, and then the
 * request the finished form sends. Child screens that return data are answered with back(), so
 * their results pass through a parcel as between real activities.
 */
package com.ixtevan.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixtevan.im.activity.GoodsSpecAddActivity;
import com.ixtevan.im.activity.company.PaidNoticeHasExpiredActivity;
import com.ixtevan.im.activity.company.PaidNoticeHasNotPayActivity;
import com.ixtevan.im.activity.onlineshop.AddInStockActivity;
import com.ixtevan.im.activity.onlineshop.GoodsManagerActivity;
import com.ixtevan.im.activity.onlineshop.InOutChartActivity;
import com.ixtevan.im.activity.onlineshop.InventoryManagerActivity;
import com.ixtevan.im.activity.onlineshop.ShopDataStatisticsActivity;
import com.ixtevan.im.activity.onlineshop.ShopManagerAppsActivity;
import com.ixtevan.im.activity.onlineshop.ShopOrderActivity;
import com.ixtevan.im.activity.onlineshop.ShopOrderDetailActivity;
import com.ixtevan.zenbenix.R;

import java.util.Calendar;

import org.junit.Test;

/** J67-J69, J72, J74: the shop workbench (Co[Work], funcType=1) and the apps of its grid. */
public class ShopWorkbenchTest extends ScreenCase {
    /**
     * Sales and order totals per period; today's sales "123456" show as "1,234.56" and today_rate
     * "-3.5" as "-3.5%".
     */
    static final String SALES = "{\"error_code\":0,\"result\":{\"sales\":{\"today\":\"123456\",\"today_rate\":\"-3.5\",\"yesterday\":\"0\","
            + "\"week\":\"0\",\"month\":\"0\",\"year\":\"0\"},\"orders\":{\"today\":\"17\",\"today_rate\":\"2\",\"yesterday\":\"0\",\"week\":\"0\","
            + "\"month\":\"0\",\"year\":\"0\"},\"counts\":{\"today\":\"40\",\"today_rate\":\"0\"}}}";

    @Test
    public void salesAndMoneyOverviewThenStatisticsPerShop() {
        // earning and expense are shown exactly as sent, without the cent conversion the sales
        // totals get.
        shop("/api/accountbook/asset/finance/app", "{\"error_code\":0,\"result\":{\"earning\":\"1280.00\",\"expense\":\"310.50\"}}");
        shop("/api/accountbook/shop/list", "{\"error_code\":0,\"result\":{\"shops\":[{\"shop_sn\":\"S1\",\"shop_name\":\"旗舰店\",\"ecommerce\":{}}]}}");
        shop("/api/accountbook/sale/totals", SALES);
        shop("/api/accountbook/asset/finance", "{\"error_code\":0,\"result\":{}}");
        Activity work = workbench();
        shows(work, "1,234.56");
        assertEquals("1280.00", text(work, R.id.txt_shouru));
        assertEquals("310.50", text(work, R.id.txt_zhichu));
        assertEquals("-3.5%", text(work, R.id.txt_fudong));
        // Calendar.MONTH counts from zero, so adding 1 gives the label on screen, for example "3月"
        // when the month index is 2.
        tap(work, Calendar.getInstance().get(Calendar.MONTH) + 1 + "月");
        assertNotNull(find(dialog(), "选择月份"));
        tap(dialog(), "取消");
        tap(work, "1280.00");
        // Tapping the earning figure opens the chart with fee_type 2.
        assertEquals(2, opened(InOutChartActivity.class).getIntent().getIntExtra("fee_type", 0));
        tap(work, "数据统计");
        Activity stats = opened(ShopDataStatisticsActivity.class);
        shows(stats, "1,234.56");
        click(stats, R.id.data_name);
        // The shop chooser is a popup window, so its rows are searched in the window's content
        // view, not in the activity.
        row(shadowOf((android.app.Application) app()).getLatestPopupWindow().getContentView(), "旗舰店");
        // Choosing a shop reloads the totals with its shop_sn passed as shop_id.
        waitFor(() -> sent("e.shop-platform.example/api/accountbook/sale/totals?shop_id=S1"));
        assertEquals("旗舰店", text(stats, R.id.data_name));
    }

    @Test
    public void appGridIsRearrangedAndSaved() {
        Activity apps = tileOpens("全部", ShopManagerAppsActivity.class);
        shows(apps, "客户");
        assertNotNull(find(apps.findViewById(R.id.recycler_all), "客户"));
        click(apps, R.id.iv_setting);
        // In edit mode each close icon moves its app to the other list: 订单, shown on home, goes to
        // the full list, and 客户, hidden from home, goes to the added list.
        near(apps, "订单", R.id.img_close);
        near(apps, "客户", R.id.img_close);
        assertNotNull(find(apps.findViewById(R.id.recycler_all), "订单"));
        assertNotNull(find(apps.findViewById(R.id.recycler_hasadd), "客户"));
        click(apps, R.id.txt_ensure);
        // Confirming saves the new arrangement with a PUT for this member in workspace ws1.
        waitFor(() -> sent("PUT org.platform.example/api/v1.3/entities/ws1/members/" + server.uuid(PHONE) + "/seqApps/1"));
        // After saving, the screen leaves edit mode and its title is 应用管理 again.
        assertEquals("应用管理", text(apps, R.id.txt_title));
    }

    @Test
    public void goodsWithSpecsAreCreated() {
        shop("/api/accountbook/goods/spu/list", "{\"error_code\":0,\"result\":{\"total\":1,\"spus\":[{\"id\":\"g1\",\"name\":\"红豆\"}]}}");
        shop("/api/accountbook/goods/sys_category/children", "{\"error_code\":0,\"result\":[{\"id\":7,\"name\":\"杂粮\",\"has_child\":0}]}");
        shop("/api/accountbook/goods/unit/list", "{\"error_code\":0,\"result\":{\"data\":[{\"id\":\"u1\",\"name\":\"袋\"}]}}");
        // The create reply gives the new goods id g2, which must reach the spec screen as spu_id.
        shop("/api/accountbook/goods/spu/create", "{\"error_code\":0,\"result\":{\"id\":\"g2\",\"item_no\":\"NO2\"}}");
        Activity goods = tileOpens("商品", GoodsManagerActivity.class);
        shows(goods, "红豆");
        click(goods, R.id.tv_goods_add);
        Activity add = next();
        type(add, R.id.et_goods_name, "绿豆");
        click(add, R.id.tv_next);
        // Missing fields are reported one at a time: category first, then unit.
        assertEquals("请选择商品分类", toast());
        click(add, R.id.tv_goods_type);
        Activity category = next();
        shows(category, "杂粮");
        near(category, "杂粮", R.id.rl_item_root);
        // The category and unit screens only set a result; back() delivers it to the form.
        back(add, category);
        click(add, R.id.tv_next);
        assertEquals("请选择记件单位", toast());
        click(add, R.id.tv_goods_unit);
        Activity unit = next();
        shows(unit, "袋");
        row(unit, "袋");
        back(add, unit);
        ((CheckBox) add.findViewById(R.id.cb_spec)).setChecked(true);
        // With specs checked, next creates the goods and then opens the spec screen.
        click(add, R.id.tv_next);
        Activity spec = opened(GoodsSpecAddActivity.class);
        assertEquals("g2", spec.getIntent().getStringExtra("spu_id"));
        assertTrue(sent("POST e.shop-platform.example/api/accountbook/goods/spu/create"));
    }

    @Test
    public void otherStockInIsBooked() {
        // The overview's sku count fills the in-stock figure checked below.
        shop("/api/accountbook/stock/overview/stocks", "{\"error_code\":0,\"result\":{\"sku\":\"36\",\"warning_bellow\":2,\"warning_above\":1}}");
        shop("/api/accountbook/goods/sku/list/new", "{\"error_code\":0,\"result\":{\"total\":1,\"data\":[{\"id\":\"k1\",\"spu_id\":\"g1\","
                + "\"name\":\"红豆\",\"code\":\"RD-1\",\"unit_name\":\"袋\"}]}}");
        Activity stock = tileOpens("库存", InventoryManagerActivity.class);
        waitFor(() -> "36".equals(text(stock, R.id.txt_zaiku_num)));
        click(stock, R.id.txt_new_inku);
        Activity in = next();
        assertTrue(in instanceof AddInStockActivity);
        click(in, R.id.img_plus);
        Activity pickGoods = next();
        shows(pickGoods, "红豆");
        near(pickGoods, "红豆", R.id.iv_goods_add);
        ((TextView) dialog().findViewById(R.id.et_one_price)).setText("2.5");
        // Only the unit price is entered; the cart then counts one line.
        dialog().findViewById(R.id.tv_ok).performClick();
        idle();
        assertEquals("1", text(pickGoods, R.id.tv_shopping_car_num));
        click(pickGoods, R.id.btn_final_ok);
        back(in, pickGoods);
        // One line at 2.5 sums to "¥ 2.50".
        assertEquals("¥ 2.50", text(in, R.id.txt_count_price));
        click(in, R.id.txt_commit);
        // The default stock-in type needs a supplier; picking index 1, 其他入库, lets the next commit
        // go through without one.
        assertEquals("请选择供应商", toast());
        click(in, R.id.rl_stock_type);
        pick(1);
        assertEquals("其他入库", text(in, R.id.txt_stock_type));
        click(in, R.id.txt_commit);
        waitFor(in::isFinishing);
        assertTrue(sent("POST e.shop-platform.example/api/accountbook/stock/in/add"));
    }

    @Test
    public void stockInPriceIsSentToTheCent() {
        shop("/api/accountbook/stock/overview/stocks", "{\"error_code\":0,\"result\":{\"sku\":\"36\"}}");
        shop("/api/accountbook/goods/sku/list/new", "{\"error_code\":0,\"result\":{\"total\":1,\"data\":[{\"id\":\"k1\",\"spu_id\":\"g1\","
                + "\"name\":\"红豆\",\"code\":\"RD-1\",\"unit_name\":\"袋\"}]}}");
        Activity stock = tileOpens("库存", InventoryManagerActivity.class);
        click(stock, R.id.txt_new_inku);
        Activity in = next();
        click(in, R.id.img_plus);
        Activity pickGoods = next();
        shows(pickGoods, "红豆");
        near(pickGoods, "红豆", R.id.iv_goods_add);
        ((TextView) dialog().findViewById(R.id.et_one_price)).setText("19.99");
        dialog().findViewById(R.id.tv_ok).performClick();
        click(pickGoods, R.id.btn_final_ok);
        back(in, pickGoods);
        click(in, R.id.rl_stock_type);
        pick(1);
        click(in, R.id.txt_commit);
        waitFor(in::isFinishing);
        String body = server.body("POST e.shop-platform.example/api/accountbook/stock/in/add");
        // 19.99 must reach the server as whole cents, 1999, for both cost_price and total_pay.
        assertTrue(body, body.contains("\"total_pay\":1999") && body.contains("\"cost_price\":1999"));
    }

    @Test
    public void ordersAreSearchedAndOpened() {
        // The orders app is named search, so listing it in paidAppNameList with an unexpired
        // charge lets its tile open.
        server.answer(ORG, "/api/v1.3/entities/ws1/chargeStatus", "{\"code\":0,\"content\":{\"hasCharged\":1,\"hasExpired\":0,\"paidAppNameList\":[\"search\"]}}");
        shop("/api/accountbook/sale/list", "{\"error_code\":0,\"result\":{\"total\":1,\"data\":[{\"tid\":\"T1001\",\"uuid\":\"o1\","
                + "\"title\":\"旗舰店\",\"sale_count\":2,\"sale_type\":1}]}}");
        shop("/api/accountbook/sale/detail", "{\"error_code\":0,\"result\":{\"tid\":\"T1001\",\"title\":\"旗舰店\",\"sale_count\":2,"
                + "\"payment\":1990,\"sale_type\":1,\"orders\":[]}}");
        Activity orders = tileOpens("订单", ShopOrderActivity.class);
        type(orders, R.id.et_search, "T1001");
        ((TextView) orders.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyword may be the first or a later query parameter, so either form counts.
        waitFor(() -> sent("sale/list?keyword=T1001") || sent("&keyword=T1001"));
        shows(orders, "订单编号：T1001");
        row(orders, "订单编号：T1001");
        Activity detail = opened(ShopOrderDetailActivity.class);
        shows(detail, "T1001");
        // The detail is fetched by the order's uuid, not by its tid.
        assertTrue(sent("sale/detail?uuid=o1"));
    }

    @Test
    public void paidAppsOpenOnlyWhenBoughtAndUnexpired() {
        String status = "/api/v1.3/entities/ws1/chargeStatus";
        // No charge at all leads to the not-paid notice.
        server.answer(ORG, status, "{\"code\":0,\"content\":{\"hasCharged\":0}}");
        Activity work = workbench();
        tile(work, "订单");
        waitFor(() -> PaidNoticeHasNotPayActivity.class.getName().equals(nextName()));
        // next() takes the started screen off the queue so the next wait sees only what the next
        // tap starts.
        next();
        // Charged but expired leads to the expired notice.
        server.answer(ORG, status, "{\"code\":0,\"content\":{\"hasCharged\":1,\"hasExpired\":1,\"paidAppNameList\":[\"search\"]}}");
        tile(work, "订单");
        waitFor(() -> PaidNoticeHasExpiredActivity.class.getName().equals(nextName()));
        next();
        // Charged and unexpired, but the list names only crm, so the orders app still counts as
        // not bought.
        server.answer(ORG, status, "{\"code\":0,\"content\":{\"hasCharged\":1,\"hasExpired\":0,\"paidAppNameList\":[\"crm\"]}}");
        tile(work, "订单");
        waitFor(() -> PaidNoticeHasNotPayActivity.class.getName().equals(nextName()));
    }

    /**
     * Builds a new workbench on each call before tapping the tile and waiting for its screen.
     */
    private Activity tileOpens(String title, Class<?> cls) {
        tile(workbench(), title);
        return opened(cls);
    }
}
