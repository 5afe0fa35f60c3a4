/*
 * Exercises the user's own resume and profile screens and other people's profile pages against
 * canned job-platform and IM answers. resume() opens the resume editor from the "我" tab with one
 * project entry and a chosen completeness, then waits for its six section rows. shown() counts the
 * visible views that read a given text. Tests move between screens with open(), next() and back(),
 * which hands a child's result to its caller. They check shown text, toasts, the shared profile
 * event and the requests sent, with scanned codes supplied through CaptureActivity.setNextResult
 * and web bridge calls made by reflection on a separate thread.
 */
package com.ixtevan.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.im.activity.ChoicePhotoActivity;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.main.MainActivity;
import com.ixtevan.zenbenix.view.activity.main.WebViewActivity;
import com.ixtevan.zenbenix.view.activity.person.PersonDetileActivity;
import com.ixtevan.zenbenix.view.activity.person.TeamDetitleActivity;
import com.ixtevan.zenbenix.view.activity.user.ResumeQRActivity;
import com.ixtevan.zenbenix.view.activity.user.Web3PayActivity;
import com.ixtevan.zenbenix.view.activity.user.WorkUndergoActivity;
import com.ixtevan.zenbenix.view.activity.wallet.MyAuthenticationActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

/** J26-J30, J33: digital resume, its preview and QR, chat profile, QR card, profile on chain, other people's profiles. */
public class ResumeTest extends ProfileBase {
    /**
     * These fields are appended inside the profile object, hence the leading comma: gender,
     * overview, location, one scope with two values, one skill and an antchain flag.
     */
    static final String PROFILE = ",\"gender\":1,\"overview\":\"全栈开发\",\"location\":{\"parent_name\":\"广东\",\"name\":\"深圳\"},"
            + "\"scopes\":[{\"name\":\"开发\",\"value\":[\"前端\",\"后端\"]}],\"skills\":[\"Java\"],\"antchain\":{\"has_twc\":false}";

    static Activity resume(int completeness) {
        znx("/api/v2/user/resume", "{\"error_code\":0,\"pfs\":[{\"name\":\"商城App\",\"title\":\"架构\",\"start_at\":1577836800,"
                + "\"end_at\":1609459200}],\"edus\":[],\"emps\":[],\"certificates\":[],\"evaluates\":{\"total_count\":0}}");
        // Completeness is appended after PROFILE; previewAndResumeQr uses 80 and 60 to compare the
        // preview button's state.
        Activity me = me(PROFILE + ",\"completeness\":" + completeness);
        tap(me, "项目经验");
        Activity r = next();
        LinearLayout rows = r.findViewById(R.id.ll_layout_not_resume);
        // The method returns only after the six section rows exist, since tests index into them:
        // row 2 holds the project, and row 4 starts hidden.
        waitFor(() -> rows.getChildCount() == 6);
        return r;
    }

    /** How many shown views under v read the word. */
    static int shown(View v, String word) {
        // A view counts only if it is a TextView, is currently shown (itself and every ancestor
        // visible) and reads exactly the word; the loop adds the matches found in the children.
        int n = v instanceof TextView && v.isShown() && word.contentEquals(((TextView) v).getText()) ? 1 : 0;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            n += shown(((ViewGroup) v).getChildAt(i), word);
        }
        return n;
    }

    @Test
    public void buildDigitalResume() {
        Activity r = resume(80);
        assertEquals("李四", text(r, R.id.tv_user_name));
        // The location's parent and name are joined with a comma and a space.
        assertEquals("广东, 深圳", text(r, R.id.tv_user_state));
        LinearLayout rows = r.findViewById(R.id.ll_layout_not_resume);
        assertNotNull(find(rows.getChildAt(2), "商城App"));
        assertEquals(View.GONE, rows.getChildAt(4).getVisibility());
        tap(r, "展开更多模块");
        assertEquals(View.VISIBLE, rows.getChildAt(4).getVisibility());

        rows.getChildAt(4).findViewById(R.id.ll_add_layout).performClick();
        Activity work = next();
        assertTrue(work instanceof WorkUndergoActivity);
        type(work, R.id.et_name, "示例科技");
        type(work, R.id.tv_position, "工程师");
        type(work, R.id.tv_start_time, "2020.01");
        // An end date earlier than the start is refused with a toast, and 2022.06 is then
        // accepted.
        type(work, R.id.tv_end_time, "2019.01");
        type(work, R.id.et_describe, "负责后端");
        click(work, R.id.top_bat_right_text);
        assertEquals("结束时间应大于开始时间", toast());
        type(work, R.id.tv_end_time, "2022.06");
        click(work, R.id.top_bat_right_text);
        waitFor(() -> "添加成功".equals(toast()));
        assertTrue(work.isFinishing() && sent("POST /api/v2/user/employment"));

        // tv_compile opens the base-info page, and tapping the name row there opens the name
        // editor.
        Activity name = open(open(r, R.id.tv_compile), "李四");
        type(name, R.id.base_name_edit, "王");
        click(name, R.id.top_bat_rightText);
        // A one-character name sends no profile update, while the three-character name saves and
        // finishes the editor.
        assertFalse(sent("PUT /api/v2/user/profile"));
        type(name, R.id.base_name_edit, "王小明");
        click(name, R.id.top_bat_rightText);
        waitFor(name::isFinishing);
        // The saved name is published in the sticky UserProfileBean event.
        assertEquals("王小明", RxBus.getDefault().getStickyEvent(UserProfileBean.class).getName());
    }

    @Test
    public void skillPickerWithASingleSkillShowsIt() {
        // Only one skill is offered, so the picker list holds a single row.
        znx("/api/v2/skills", "{\"error_code\":0,\"skills\":[\"Java\"]}");
        Activity r = resume(80);
        LinearLayout rows = r.findViewById(R.id.ll_layout_not_resume);
        rows.getChildAt(1).findViewById(R.id.tv_compile).performClick();
        Activity picker = next();
        ListView list = picker.findViewById(R.id.country_lvcountry);
        waitFor(() -> list.getChildCount() == 1);
        // The confirm label shows a count of 1.
        assertEquals("确定(1)", text(picker, R.id.tv_confirm));
    }

    @Test
    public void previewAndResumeQr() {
        Activity r = resume(80);
        // At 80% completeness the preview button is enabled, and at 60% it is not, as checked at
        // the end.
        assertTrue(r.findViewById(R.id.top_bat_right_text).isEnabled());
        Activity preview = open(r, R.id.top_bat_right_text);
        assertEquals("预览", text(preview, R.id.top_bat_title));
        RecyclerView list = preview.findViewById(R.id.person_detile_rectclelistview);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The screen leaves the list no height here: lay its rows out as on a phone.
        assertEquals(1, shown(all(list), "立即开通"));
        assertEquals(0, shown(list, "蚂蚁链认证"));

        shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA);
        // The scanner returns this link, and back() delivers it to the resume screen, which then
        // opens the resume QR page.
        CaptureActivity.setNextResult("https://www.jobplatform.example/r/abc");
        Activity scan = open(r, R.id.text_computer_edit);
        back(r, scan);
        Activity qr = next();
        assertTrue(qr instanceof ResumeQRActivity);
        assertEquals("当前简历完整度 80%", text(qr, R.id.text_resume_qr_completeness));
        // sent() accepts any host but only this exact path, so the scanned link must be requested
        // with its trailing slash.
        waitFor(() -> sent("GET /r/abc/"));

        assertFalse(resume(60).findViewById(R.id.top_bat_right_text).isEnabled());
    }

    @Test
    public void editChatProfile() throws Exception {
        // The IM user info starts with the old signature, which the page must show before any
        // editing.
        server.answer("im.api.example", "/api/v1/user.info", "{\"error_code\":0,\"data\":{\"userinfo\":{\"name\":\"李四\","
                + "\"nickname\":\"小李\",\"gender\":1,\"birthday\":\"1990-01-01\",\"desc\":\"旧签名\",\"avatar\":\"\"}}}");
        server.answer("im.api.example", "/api/v1/user.setinfo", "{\"error_code\":0}");
        Activity info = open(me(""), R.id.my_name);
        waitFor(() -> "旧签名".equals(text(info, R.id.per_des)));

        Activity sign = open(info, "个性签名");
        type(sign, R.id.content, "新签名");
        click(sign, R.id.top_bat_right_text);
        // back() hands the signature page's result to the info page, and the new signature then
        // appears there.
        back(info, sign);
        waitFor(() -> "新签名".equals(text(info, R.id.per_des)));

        Activity nick = open(info, "昵称");
        type(nick, R.id.et_input, "a");
        click(nick, R.id.top_bat_right_text);
        // A one-letter nickname is refused with the 2-10 character toast, and 小李子 is accepted.
        assertEquals("昵称长度请控制在2-10个汉字", toast());
        type(nick, R.id.et_input, "小李子");
        click(nick, R.id.top_bat_right_text);
        waitFor(() -> "修改成功".equals(toast()));
        back(info, nick);
        assertEquals("小李子", text(info, R.id.per_nike_name));

        shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity choice = open(info, "头像");
        assertTrue(choice instanceof ChoicePhotoActivity);
        // The chosen photo is a real 8×8 PNG file, and its path is returned in the uri extra.
        File photo = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        choice.setResult(Activity.RESULT_OK, new Intent().putExtra("uri", photo.getPath()));
        choice.finish();
        back(info, choice);
        // The avatar counts as uploaded once the IM profile's avatar URL starts with
        // server.ossBase().
        waitFor(() -> IMToken.init().getPersonInfoBean().getAvatar() != null
                && IMToken.init().getPersonInfoBean().getAvatar().startsWith(server.ossBase()));
    }

    @Test
    public void myQrCard() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The QR code arrives as a Base64 PNG without line breaks, and the card must turn it into
        // a bitmap.
        znx("/api/v2/user/invite/qrcode", "{\"error_code\":0,\"qrcode\":\"" + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP) + "\"}");
        Activity card = open(me(""), R.id.my_mingpian);
        assertEquals("李四", text(card, R.id.person_name));
        ImageView qr = card.findViewById(R.id.layout_my_zxing_imageview);
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) qr.getDrawable()).getBitmap() != null);
    }

    /** A scanned code opens a web page; its link to a book page loads, and the page's share call opens the share dialog. */
    @Test
    public void scannedPageLinksToABookPageThatShares() throws Exception {
        // A minimal profile is enough for the "我" tab, whose scan button starts the scanner.
        znx("/api/v2/user/profile", "{\"error_code\":0,\"profile\":{\"id\":\"7\",\"name\":\"李四\"}}");
        MainActivity main = startSignedIn(ME);
        click(main, R.id.activity_main_bottom_my);
        shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivity.setNextResult("https://m.webapp.example/");
        click(main, R.id.iv_universe_scan);
        back(main, await(CaptureActivity.class));
        Activity page = await(WebViewActivity.class);
        WebView web = page.findViewById(R.id.WebView);
        // A false result means the WebView loads the book link itself instead of the app taking it
        // over.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://m.webapp.example/activity/book/1"));
        // The page exposes a bridge object named appEntry, and its share method is looked up by
        // reflection and made accessible.
        Object bridge = shadowOf(web).getJavascriptInterface("appEntry");
        Method share = bridge.getClass().getMethod("g_app_share", String.class, String.class, String.class);
        share.setAccessible(true);
        // JavaScript bridge methods are called off the main thread, so the call runs on its own
        // thread and is joined before the test waits for the dialog.
        Thread js = new Thread(() -> {
            try {
                share.invoke(bridge, "https://m.webapp.example/activity/book/1?from=%2Fhome", "读书会", "一起读书");
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        js.start();
        js.join();
        // The share dialog counts as shown once the latest dialog is showing and offers 微信好友.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(dialog(), "微信好友") != null);
    }

    @Test
    public void putProfileOnChain() {
        Activity host = me(",\"id_verify\":false,\"completeness\":50,\"antchain\":{\"verify_status\":\"\"}");
        // Opening the web3 page sends another profile GET, so the test waits for one beyond the
        // count taken beforehand and then settles.
        long loads = count("GET /api/v2/user/profile");
        Activity web3 = open(host, R.id.my_web3);
        waitFor(() -> count("GET /api/v2/user/profile") > loads);
        settle();
        click(web3, R.id.btn_go_auth);
        Activity auth = next();
        assertTrue(auth instanceof MyAuthenticationActivity);
        // Without identity verification, the web3 page sends the user to authentication with from
        // set to 2.
        assertEquals(2, auth.getIntent().getIntExtra("from", 0));

        znx("/api/v2/user/antchain-twc", "{\"error_code\":0,\"hash_str\":\"0xabc\",\"left_free_count\":0}");
        // A verified profile with one free chain write hides the guide and offers 立即上链.
        Activity chain = open(me(",\"id_verify\":true,\"completeness\":50,\"antchain\":{\"verify_status\":\"success\",\"has_twc\":false,\"left_free_count\":1}"), R.id.my_web3);
        waitFor(() -> chain.findViewById(R.id.rl_web3_guide).getVisibility() == View.GONE);
        assertEquals("立即上链", text(chain, R.id.btn_refresh_web3));
        click(chain, R.id.btn_refresh_web3);
        waitFor(() -> "恭喜您成功加入示例平台web3.0".equals(toast()));
        assertEquals("更新上链", text(chain, R.id.btn_refresh_web3));
        // After a successful write, the button reads 更新上链 and the page shows the answer's hash,
        // 0xabc.
        assertEquals("0xabc", text(chain, R.id.tv_hash_twc));
        // The next tap, after an answer with left_free_count 0, opens Web3PayActivity.
        Activity pay = open(chain, R.id.btn_refresh_web3);
        assertTrue(pay instanceof Web3PayActivity);
        click(pay, R.id.btn_pay);
        waitFor(() -> "支付失败或取消".equals(toast()));
        // The deposit request is sent, the payment fails with a toast, and the payment page stays
        // open.
        assertTrue(sent("POST /api/margin/deposit") && !pay.isFinishing());
    }

    @Test
    public void otherFreelancerAndTeam() {
        znx("/api/v2/user/resume", "{\"error_code\":0,\"pfs\":[],\"edus\":[],\"emps\":[],\"certificates\":[],\"evaluates\":{\"total_count\":0}}");
        znx("/api/v2/user/profile", "{\"error_code\":0,\"profile\":{\"id\":\"u9\",\"name\":\"王五\",\"is_favorite\":false" + PROFILE + "}}");
        signedIn(ME);
        // The last argument picks the page: "f" opens a person's profile here, and "t" opens a
        // team's page below.
        StartActivityUtil.gotoPersonDetil(app(), "u9", "王五", true, true, "f");
        Activity person = next();
        assertTrue(person instanceof PersonDetileActivity);
        assertEquals("王五", text(person, R.id.top_bat_title));
        RecyclerView list = person.findViewById(R.id.person_detile_rectclelistview);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        TextView star = person.findViewById(R.id.person_detile_shoucang);
        // The star's left drawable is set once the profile loads. The first tap swaps it to the
        // collected icon, and the second sends DELETE /api/v2/favorite.
        waitFor(() -> star.getCompoundDrawables()[0] != null);
        click(person, R.id.person_detile_shoucang);
        waitFor(() -> shadowOf(star.getCompoundDrawables()[0]).getCreatedFromResId() == R.drawable.tab_icon_collect_ss);
        click(person, R.id.person_detile_shoucang);
        waitFor(() -> sent("DELETE /api/v2/favorite"));

        // Team pages load their profile and resume from their own paths.
        znx("/api/v2/team/profile", "{\"error_code\":0,\"profile\":{\"id\":\"t5\",\"name\":\"设计工作室\",\"is_favorite\":false}}");
        znx("/api/v2/team/resume", "{\"error_code\":0,\"pfs\":[],\"evaluates\":{\"total_count\":0}}");
        StartActivityUtil.gotoPersonDetil(app(), "t5", "设计工作室", true, true, "t");
        Activity team = next();
        assertTrue(team instanceof TeamDetitleActivity);
        assertEquals("设计工作室", text(team, R.id.top_bat_title));
    }
}
