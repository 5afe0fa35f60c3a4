package com.ixtevan.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtevan.AppTestBase;
import com.ixtevan.im.activity.company.CompanyMainActivity;
import com.ixtevan.zenbenix.R;

import org.junit.Before;
import org.robolectric.annotation.Config;

/**
 * A signed-in user (a member of the online-shop workspace "ws1", template funcType=1) and ways to act on screens. The screen
 * is tall: the generated layouts stack every view in one column, and lists get no room on a small one.
 */
@Config(qualifiers = "w400dp-h4000dp")
public abstract class ScreenCase extends AppTestBase {
    protected static final String SHOP = "e.shop-platform.example", ORG = "org.platform.example", PHONE = "13900000001";
    private int mark;

    @Before
    public void signedInUser() {
        agreedAndGuided();
        signedIn(PHONE);
        mark = server.requests().size();
    }

    protected static String app(String name, String title, int home, int baseApp) {
        return "{\"appName\":\"" + name + "\",\"appTitle\":\"" + title + "\",\"appId\":\"id-" + name + "\",\"showOnHome\":" + home
                + ",\"appServiceType\":" + baseApp + "}";
    }

    protected static void shop(String path, String json) {
        server.answer(SHOP, path, json);
    }

    /**
     * Co[Work] of the shop workspace with its app grid. The workbench binds the company list and app list into views it
     * builds on its first layout, so the data come once it is laid out: the user taps 工作台 again to reload it.
     */
    protected static Activity workbench() {
        String companies = "/api/v1.0/users/" + server.uuid(PHONE) + "/entities/listall";
        server.answer(ORG, companies, "{\"code\":0,\"content\":[]}");
        CompanyMainActivity.open(app(), "ws1", 1);
        Activity a = next();
        long opened = System.currentTimeMillis();
        waitFor(() -> a.findViewById(R.id.workline_title) != null && System.currentTimeMillis() - opened > 800);
        server.answer(ORG, companies, "{\"code\":0,\"content\":[{\"entityUuid\":\"ws1\","
                + "\"entityName\":\"豆豆小店\",\"entityActivated\":1,\"funcTemplate\":1}]}");
        server.answer(ORG, "/api/v1.3/entities/ws1/members/" + server.uuid(PHONE) + "/apps/listall", "{\"code\":0,\"content\":["
                + app("stats", "数据", 1, 1) + "," + app("mdse", "商品", 1, 1) + "," + app("storehouse", "库存", 1, 1) + ","
                + app("account", "记账", 1, 1) + "," + app("search", "订单", 1, 0) + "," + app("crm", "客户", 0, 0) + "]}");
        click(a, R.id.bottom_work);
        waitFor(() -> find(a, "全部") != null);
        return a;
    }

    /** Taps a tile of the workbench app grid. */
    protected static void tile(Activity a, String title) {
        near(a, title, R.id.lin_parent);
    }

    /** Clicks the nearest view with the id around the text (in the same row). */
    protected static void near(Activity a, String text, int id) {
        View v = find(a, text), target = null;
        for (; target == null; v = (View) v.getParent()) {
            target = v.findViewById(id);
        }
        target.performClick();
        idle();
    }

    /** Taps the list row that shows the text. */
    protected static void row(Activity a, String text) {
        row(a.getWindow().getDecorView(), text);
    }

    protected static void row(View root, String text) {
        View v = find(root, text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /** Turns the wheel of the picker dialog on screen to the index and confirms it. */
    protected static void pick(int index) {
        View d = dialog();
        ((android.widget.NumberPicker) find(d, android.widget.NumberPicker.class)).setValue(index);
        find(d, "确定").performClick();
        idle();
    }

    /** Turns the wheel at the index of the picker dialog on screen to the value, as a finger would. */
    protected static void turn(int wheel, int value) {
        android.widget.NumberPicker p = (android.widget.NumberPicker) ((ViewGroup) find(dialog(), android.widget.NumberPicker.class).getParent()).getChildAt(wheel);
        int old = p.getValue();
        p.setValue(value);
        shadowOf(p).getOnValueChangeListener().onValueChange(p, old, value);
        idle();
    }

    protected static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** Opens the activity the app started last once the background calls have let it start. */
    protected static Activity opened(Class<?> cls) {
        waitFor(() -> cls.getName().equals(nextName()));
        return next();
    }

    /** True once a request whose "METHOD host/path" contains part was sent during this test. */
    protected boolean sent(String part) {
        return server.requests().subList(mark, server.requests().size()).stream().anyMatch(r -> r.contains(part));
    }

    /** Hands the result a finished child set back to its caller, parcelled as Android passes it between activities. */
    protected static void back(Activity parent, Activity child) {
        android.content.Intent data = shadowOf(child).getResultIntent();
        if (data != null) {
            android.os.Parcel p = android.os.Parcel.obtain();
            data.writeToParcel(p, 0);
            p.setDataPosition(0);
            data = android.content.Intent.CREATOR.createFromParcel(p);
            p.recycle();
        }
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), data);
        idle();
    }

    /** Waits until the screen shows the text. */
    protected static void shows(Activity a, String text) {
        waitFor(() -> find(a, text) != null);
    }

    protected static TextView find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    protected static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
