/*
 * Drives the attendance app of a company workspace under Robolectric. Each test stubs the day's
 * sign data on the shared fake server, opens the app from its workbench tile and checks the
 * toasts, screens and requests that follow. The @Before step grants location and phone-state
 * permissions, switches location on at high accuracy and feeds one fixed map position to the
 * location client, so sign-data requests carry userLat=30.5 unless a test changes that. Second
 * screens (SMS check, map clock-in) hand their results back through receiveResult, since
 * Robolectric does not pass an activity result back by itself.
 */
package com.ixtevan.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.provider.Settings;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.ixtevan.im.activity.attendance.AttendanceActivity;
import com.ixtevan.im.activity.attendance.MapClockInActivity;
import com.ixtevan.im.activity.attendance.SignVerifyCodeActivity;
import com.ixtevan.im.activity.company.constant.WebUrl;
import com.ixtevan.zenbenix.R;

import org.junit.Before;
import org.junit.Test;

/** J65 clock in/out by location, SMS check of a new phone, apply and statistics tabs. */
public class AttendanceTest extends CompanyBase {
    /**
     * Host that the sign and SMS endpoints are stubbed and asserted under; it is separate from the
     * OA host used for approval templates.
     */
    static final String ATT = "oahub.example";

    @Before
    public void phoneWithLocation() {
        // The cast lets shadowOf return the application shadow, which is what offers
        // grantPermissions.
        Application app = (Application) app();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        // High-accuracy mode counts as location on; the last test switches to LOCATION_MODE_OFF to
        // reach the settings dialog and then back to this value.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e2b7d4e61");
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(30.5);
        here.setLongitude(114.4);
        here.setCity("武汉市");
        here.setDistrict("洪山区");
        here.setStreet("光谷大道");
        here.setStreetNum("1号");
        // Every sign-data request made afterwards reports this latitude; the last test passes null
        // here and then expects userLat=0 instead.
        AMapLocationClient.setTestLocation(here);
    }

    /** Today's sign data of workspace ws: one slot with the given button; the office is far away; deviceChange 1 asks for the SMS check. */
    static void today(String ws, int deviceChange, int button, String label) {
        // The member stands at 30.5/114.4 while the only office mode sits at 31.2/121.4 with a 300
        // range, which matches signLocationResult 2 in the slot. isDeviceChange decides whether
        // the SMS check opens first, and signBtnType with its label picks the button: 1 for an
        // ordinary clock-in, 4 for the field clock-in. isLocationRemarks is 1, which the map test
        // depends on when it expects a remark to be required.
        server.answer(ATT, "/api/sign/v2.2/app/sign/entities/" + ws + "/member/" + me() + "/current/day/sign/data",
                "{\"code\":0,\"content\":{\"currentServerTime\":" + System.currentTimeMillis() + ",\"isDeviceChange\":" + deviceChange
                + ",\"scheduleResult\":1,\"appSignInfoVo\":{\"id\":\"r1\",\"ruleName\":\"总部考勤\",\"ruleType\":1,\"isLocationRemarks\":1,"
                + "\"oaSigninInfoModes\":[{\"signinType\":1,\"signinPlace\":\"总部\",\"latitude\":31.2,\"longitude\":121.4,\"signinRange\":300}]},"
                + "\"onceSignVos\":[{\"id\":\"s1\",\"showSignBtn\":1,\"isSignBtnEnable\":1,\"signBtnType\":" + button + ",\"signBtnTypeText\":\"" + label
                + "\",\"signRuleType\":1,\"signRuleTypeText\":\"上班\",\"ruleSigninTime\":\"09:00\",\"fullRuleSignTime\":\"2099-12-31 09:00:00\","
                + "\"signLocationResult\":2}]}}");
    }

    static void today(String ws, int deviceChange) {
        // Default slot uses button type 1 with the ordinary clock-in label, the text the tests tap
        // on.
        today(ws, deviceChange, 1, "上班打卡");
    }

    static Activity attendance(String ws) {
        // A single sign-in entry with serviceType 1 and tabSeq 0 shows only as a tile in the app
        // store, so the tile tap below is how the screen opens.
        Activity a = workbench(ws, app("signin", "考勤", 1, 0));
        tap(a.findViewById(R.id.workline_app_store), "考勤");
        return await(AttendanceActivity.class);
    }

    @Test
    public void clockInAtTheCurrentPlace() {
        today("a1", 0);
        Activity att = attendance("a1");
        // The rule name showing in the view is the sign that the stubbed day data has been loaded.
        waitFor(() -> "总部考勤".equals(text(att, R.id.tv_rule)));
        assertTrue(called("/current/day/sign/data?") && server.requests().stream().anyMatch(r -> r.contains("userLat=30.5")));
        tap(att, "上班打卡");
        waitFor(() -> "打卡成功".equals(toast()));
        // The clock-in posts to the v2.1 sign path, while the day data comes from v2.2.
        assertTrue(called("POST " + ATT + "/api/sign/v2.1/app/sign/entities/a1/member/" + me() + "/sign"));
    }

    @Test
    public void aNewPhoneIsConfirmedBySmsCodeFirst() {
        today("a2", 1);
        Activity att = attendance("a2");
        // isDeviceChange 1 makes the attendance screen open the SMS check by itself.
        Activity verify = await(SignVerifyCodeActivity.class);
        assertEquals(PHONE, text(verify, R.id.tv_phone));
        click(verify, R.id.tv_next);
        waitFor(() -> called("POST " + ATT + "/api/sms/v1.0/verifycodes"));
        // Confirming with an empty code field is rejected by a toast, and no device-code check is
        // made.
        click(verify, R.id.tv_ok);
        assertEquals("请输入验证码", toast());
        type(verify, R.id.et_code, "246810");
        click(verify, R.id.tv_ok);
        waitFor(() -> "手机号更换成功".equals(toast()));
        assertTrue(called("POST " + ATT + "/api/sign/v2.0/app/sign/entities/a2/member/" + me() + "/checkDeviceCode"));
        // The stub is switched to deviceChange 0 before the result is handed back, so the reload
        // it triggers does not ask for the SMS check again.
        today("a2", 0);
        shadowOf(att).receiveResult(verify.getIntent(), shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
        waitFor(() -> find(att, "上班打卡") != null);
    }

    @Test
    public void leaveFormsAndStatisticsTabs() {
        server.answer(OA, "/api/oa/v1.0/app/approval/entities/a3/attendance/type/template/list",
                "{\"code\":0,\"content\":[{\"id\":\"t1\",\"templateName\":\"请假\",\"templateIconCode\":\"c-4\"}]}");
        today("a3", 0);
        Activity att = attendance("a3");
        tap(att, "申请");
        tap(att, "请假");
        // The leave template opens a web page whose URL is initiateApproval filled with the
        // template id, followed by isCompany=1.
        assertEquals(String.format(WebUrl.initiateApproval, "t1") + "?isCompany=1", shadowOf(att).getNextStartedActivity().getStringExtra("url"));
        tap(att, "统计");
        assertEquals("统计", text(att, R.id.top_bat_title));
        // The statistics WebView is created asynchronously inside the frame, so the test waits for
        // it before reading its URL.
        waitFor(() -> web(att.findViewById(R.id.frame)) != null);
        assertEquals("https://oa-portal.example/oa/app/h5/punch-clock/statistics/wkx", shadowOf(web(att.findViewById(R.id.frame))).getLastLoadedUrl());
    }

    @Test
    public void locationOffOrUnknownAndCancelledSmsCheck() {
        Settings.Secure.putInt(app().getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        // The app is opened through the workbench directly, because with location off
        // AttendanceActivity is not expected; a dialog appears instead.
        Activity a = workbench("a4", app("signin", "考勤", 1, 0));
        tap(a.findViewById(R.id.workline_app_store), "考勤");
        assertEquals("定位服务未开启,请前往设置中开启", ((android.widget.TextView) dialog().findViewById(R.id.tv_msg)).getText().toString());
        click(dialog(), R.id.tv_ensure);
        // Confirming the dialog starts the system location settings screen.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        Settings.Secure.putInt(app().getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        AMapLocationClient.setTestLocation(null);
        today("a4", 1);
        tap(a.findViewById(R.id.workline_app_store), "考勤");
        Activity att = await(AttendanceActivity.class);
        // deviceChange 1 again sends the screen on to the SMS check, now with no location, which
        // is why the request reports userLat=0.
        Activity verify = await(SignVerifyCodeActivity.class);
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("/current/day/sign/data?") && r.contains("userLat=0")));
        // Backing out of the SMS check and returning its result makes the attendance screen
        // finish.
        verify.onBackPressed();
        shadowOf(att).receiveResult(verify.getIntent(), shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
        assertTrue(att.isFinishing());
    }

    @Test
    public void fieldClockInOnTheMapNeedsARemark() {
        // Button type 4 with the field label makes the tap open the map clock-in screen instead of
        // signing directly.
        today("a5", 0, 4, "外勤打卡");
        Activity att = attendance("a5");
        tap(att, "外勤打卡");
        Activity map = await(MapClockInActivity.class);
        waitFor(() -> "外勤打卡".equals(text(map, R.id.tv_clockin)));
        // later lets 800 ms of wall time pass before each clock-in click, so the two clicks are
        // never back to back.
        later();
        click(map, R.id.tv_clockin);
        // The first click, made without a remark, is refused with a toast.
        assertEquals("请输入备注信息", toast());
        type(map, R.id.et_remark, "拜访客户");
        later();
        click(map, R.id.tv_clockin);
        waitFor(map::isFinishing);
        // A successful field clock-in finishes the map screen with RESULT_OK and posts to the same
        // sign path as an ordinary clock-in.
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        assertTrue(called("POST " + ATT + "/api/sign/v2.1/app/sign/entities/a5/member/" + me() + "/sign"));
    }
}
