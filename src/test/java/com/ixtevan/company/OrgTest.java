/*
 * Covers the contacts tree, colleague cards, the colleague picker called from a web form, company
 * and member profile editing, avatar saving after a failed upload, and the company-authentication
 * bar of a business chat. org stubs one small workspace: a root group, one department with one
 * member, a left member at the root, and member details for the signed-in member with the given
 * roles. member builds a member-detail response, and its status and first role decide how the
 * screens treat that member. Most tests open the workbench over these stubs and then walk the
 * screens by tapping visible text.
 */
package com.ixtevan.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.im.activity.ChoicePhotoActivity;
import com.ixtevan.im.activity.ModifyPersonInfoActivity;
import com.ixtevan.im.activity.company.AddTeamListActivity;
import com.ixtevan.im.activity.company.CompanyDataActivity;
import com.ixtevan.im.activity.company.CompanyModifyCommonActivity;
import com.ixtevan.im.activity.company.CompanyModifyPersonInfoActivity;
import com.ixtevan.im.activity.company.CompanyUnAuthActivity;
import com.ixtevan.im.activity.company.DepartmentActivity;
import com.ixtevan.im.activity.company.PersonDetailActivity;
import com.ixtevan.im.activity.company.WorkLineWebActivity;
import com.ixtevan.im.activity.company.constant.WebUrl;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.SettingItemView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J62 pick colleagues, J63 org chart and colleague card, J64 company and member profile, J66 company authentication. */
public class OrgTest extends CompanyBase {

    /**
     * Only the first role, if any, goes into roleTags; further roles are ignored. The nickname is
     * a prefix character followed by the name without its first character. Status 1 is used for
     * serving members and 3 for the one who has left. The fixed phone is the one the card later
     * shows grouped as 3-4-4.
     */
    static String member(String uuid, String name, int status, String... roles) {
        return "{\"code\":0,\"content\":{\"uuid\":\"" + uuid + "\",\"memberName\":\"" + name + "\",\"memberNickname\":\"小" + name.substring(1)
                + "\",\"memberPhone\":\"13900000003\",\"email\":\"a@xinghe.com\",\"entityName\":\"星河科技\",\"positions\":\"经理\",\"memberType\":1,"
                + "\"memberStatus\":" + status + ",\"roleTags\":[" + (roles.length > 0 ? "\"" + roles[0] + "\"" : "")
                + "],\"groups\":[{\"groupName\":\"研发部\"}]}}";
    }

    /** Workspace ws: root g0 with department g1 (李四), 王五 (left) at the root; my roles as given. */
    static void org(String ws, String... myRoles) {
        String g = "/api/v1.3/entities/" + ws + "/group/";
        // The root stats are fetched under the workspace id, yet they answer with group g0 (total
        // 3) holding department g1 (total 1).
        server.answer(ORG, g + ws + "/members/stats", "{\"code\":0,\"content\":[{\"uuid\":\"g0\",\"groupName\":\"星河科技\",\"parentUuid\":\"0\","
                + "\"groupStatRecursive\":{\"total\":3},\"children\":[{\"uuid\":\"g1\",\"groupName\":\"研发部\",\"parentUuid\":\"g0\",\"entityUuid\":\""
                + ws + "\",\"groupStatRecursive\":{\"total\":1},\"children\":[]}]}]}");
        server.answer(ORG, g + "g1/members/stats", "{\"code\":0,\"content\":[{\"uuid\":\"g1\",\"groupName\":\"研发部\",\"parentUuid\":\"g0\","
                + "\"groupStatRecursive\":{\"total\":1},\"children\":[]}]}");
        // The root list holds only the left member u2, and the department list holds only u3; the
        // left-member test taps u2 straight from the contacts page.
        server.answer(ORG, g + "g0/members/list", "{\"code\":0,\"content\":{\"total\":1,\"data\":[{\"uuid\":\"u2\",\"memberName\":\"王五\",\"positions\":\"经理\"}]}}");
        server.answer(ORG, g + "g1/members/list", "{\"code\":0,\"content\":{\"total\":1,\"data\":[{\"uuid\":\"u3\",\"memberName\":\"李四\",\"positions\":\"工程师\"}]}}");
        server.answer(ORG, "/api/v1.1/entities/" + ws + "/members/" + me(), member(me(), "张三", 1, myRoles));
        server.answer(ORG, "/api/v1.1/entities/" + ws + "/members/u3", member("u3", "李四", 1));
        // Status 3 marks u2 as having left, which is what makes the card show a dialog instead of
        // details.
        server.answer(ORG, "/api/v1.1/entities/" + ws + "/members/u2", member("u2", "王五", 3));
    }

    @Test
    public void contactsLeadThroughDepartmentsToAColleagueCard() {
        org("o1");
        Activity a = workbench("o1");
        click(a, R.id.bottom_contacts);
        tap(a, "研发部");
        Activity dept = await(DepartmentActivity.class);
        tap(dept, "李四");
        Activity card = await(PersonDetailActivity.class);
        // The email shows only once the member detail has loaded, so it gates the checks that
        // follow.
        waitFor(() -> find(card, "a@xinghe.com") != null);
        // A colleague's card offers a voice call on the button that edits one's own profile.
        assertEquals("语音通话", text(card, R.id.modify_per_info));
        assertTrue(find(card, "139 0000 0003") != null && find(card, "经理") != null);
    }

    @Test
    public void moreOnAColleagueCardWithoutMenuLeavesTheCardOpen() {
        org("o6");
        Activity a = workbench("o6");
        click(a, R.id.bottom_contacts);
        tap(a, "研发部");
        tap(await(DepartmentActivity.class), "李四");
        Activity card = await(PersonDetailActivity.class);
        waitFor(() -> find(card, "a@xinghe.com") != null);
        assertEquals(View.VISIBLE, card.findViewById(R.id.per_info_more).getVisibility());
        click(card, R.id.per_info_more);
        // The more button is visible, yet clicking it opens no popup and does not close the card.
        assertTrue(!card.isFinishing() && shadowOf(card.getApplication()).getLatestPopupWindow() == null);
    }

    @Test
    public void leftColleagueIsNotShownAndPlainMemberHasNoCompanyProfile() {
        org("o4");
        Activity a = workbench("o4");
        click(a, R.id.bottom_my);
        waitFor(() -> "星河科技/经理".equals(text(a, R.id.user_company)));
        // Without an admin role (org is given no roles), the company-profile row on the my tab
        // stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.company_info_rl).getVisibility());
        click(a, R.id.bottom_contacts);
        tap(a, "王五");
        Activity card = await(PersonDetailActivity.class);
        // The dialog is created after the detail request returns, so the wait covers both the
        // dialog and its message view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) != null);
        assertEquals("王五 已离职，无法查看其资料", ((android.widget.TextView) dialog().findViewById(R.id.tv_msg)).getText().toString());
        // The detail list is hidden for a member who has left, and confirming the dialog closes
        // the card.
        assertEquals(View.GONE, card.findViewById(R.id.recyclerView).getVisibility());
        click(dialog(), R.id.tv_ensure);
        assertTrue(card.isFinishing());
    }

    @Test
    public void colleaguesArePickedForAWebForm() throws Exception {
        org("o2");
        WebView w = webApp(workbench("o2", app("approval", "审批", 1, 0)), "审批");
        // A showOrg request from the page opens the colleague picker, using the title from its
        // data.
        js(w, "{\"handlerName\":\"showOrg\",\"data\":{\"title\":\"选择审批人\"}}");
        Activity pick = await(AddTeamListActivity.class);
        assertEquals("选择审批人", text(pick, R.id.top_bat_title));
        click(pick, R.id.sure);
        // Confirming with nobody selected only shows a toast and keeps the picker open.
        assertEquals("请选择群成员", toast());
        tap(pick, "王五");
        assertEquals("已选择:1人", text(pick, R.id.txt_selected));
        click(pick, R.id.sure);
        assertTrue(pick.isFinishing());
        // The picked colleague is passed back to the page through evaluated JavaScript, so the
        // test waits for the name to appear in it.
        waitFor(() -> String.valueOf(shadowOf(w).getLastEvaluatedJavascript()).contains("王五"));
    }

    @Test
    public void adminEditsCompanyProfileAndMemberEditsNickname() {
        // The admin role is what makes the company-profile entry reachable from the my tab.
        org("o3", "admin");
        // Entity detail carrying the full company name shown on the profile screen.
        server.answer(ORG, "/api/v1.1/entities/o3", "{\"code\":0,\"content\":{\"entityName\":\"星河科技有限公司\"}}");
        Activity a = workbench("o3");
        click(a, R.id.bottom_my);
        waitFor(() -> "星河科技/经理".equals(text(a, R.id.user_company)));
        assertEquals("张三", text(a, R.id.user_name));
        tap(a, "企业资料");
        Activity data = await(CompanyDataActivity.class);
        SettingItemView site = data.findViewById(R.id.item_web_url);
        waitFor(() -> "星河科技有限公司".equals(((SettingItemView) data.findViewById(R.id.item_full_name)).tv_right.getText().toString()));
        site.performClick();
        Activity edit = await(CompanyModifyCommonActivity.class);
        type(edit, R.id.et_input, "xinghe");
        tap(edit, "完成");
        // A website without a scheme is refused with a format toast, and the edit screen stays
        // open.
        assertEquals("您输入的网址格式不正确，请重新输入", toast());
        type(edit, R.id.et_input, "https://www.xinghe.com");
        tap(edit, "完成");
        waitFor(edit::isFinishing);
        // A valid website finishes the edit screen with a PATCH of the entity; handing its result
        // back updates the row on the profile screen.
        assertTrue(called("PATCH " + ORG + "/api/v1.1/entities/o3"));
        shadowOf(data).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("https://www.xinghe.com", site.tv_right.getText().toString());
        click(a, R.id.btn_edit_info);
        Activity me = await(CompanyModifyPersonInfoActivity.class);
        waitFor(() -> "研发部".equals(text(me, R.id.tv_department)));
        tap(me, "昵称");
        edit = await(CompanyModifyCommonActivity.class);
        type(edit, R.id.et_input, "张");
        tap(edit, "完成");
        // A one-character nickname breaks the 2–10 character rule; three characters pass.
        assertEquals("昵称长度请控制在2-10个汉字", toast());
        type(edit, R.id.et_input, "张小三");
        tap(edit, "完成");
        waitFor(edit::isFinishing);
        shadowOf(me).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("张小三", text(me, R.id.tv_nick));
    }

    /** J28: a photo whose upload could not start is not saved as the avatar with the next change. */
    @Test
    public void photoThatFailedToUploadIsNotSavedWithTheGender() {
        // The stored profile has an existing avatar URL, which must still be the one sent once the
        // upload has failed.
        server.answer("im.api.example", "/api/v1/user.info", "{\"error_code\":0,\"data\":{\"userinfo\":{\"name\":\"张三\","
                + "\"nickname\":\"小三\",\"gender\":1,\"birthday\":\"1990-01-01\",\"desc\":\"\",\"avatar\":\"https://img.example/old.png\"}}}");
        // The STS request fails with error 10500, so the upload of the picked photo never starts
        // and its message comes up as a toast.
        server.answer("im.api.example", "/api/v1/file.get.sts", "{\"error_code\":10500,\"code\":10500,\"msg\":\"上传失败\"}");
        signedIn(PHONE);
        Activity info = start(ModifyPersonInfoActivity.class, new Intent(app(), ModifyPersonInfoActivity.class));
        waitFor(() -> "小三".equals(text(info, R.id.per_nike_name)));
        // Camera and storage permissions are granted before the avatar tap, so the photo picker
        // opens instead of a permission request.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(info, "头像");
        Activity choice = await(ChoicePhotoActivity.class);
        // The picker's result is handed back by hand as RESULT_OK with a local file path under the
        // "uri" extra.
        shadowOf(info).receiveResult(choice.getIntent(), Activity.RESULT_OK, new Intent().putExtra("uri", "/sdcard/DCIM/new.png"));
        waitFor(() -> "上传失败".equals(toast()));
        tap(info, "女");
        waitFor(() -> called("user.setinfo"));
        // Changing the gender saves the profile, and that request still carries the old avatar,
        // not the failed photo.
        assertTrue(called("old.png"));
    }

    @Test
    public void unverifiedCompanyInABusinessChatShowsItsAuthenticationState() {
        org("o5");
        // Own workspace o5 has checkStatus 1 and the chat's company co9 has checkStatus 2;
        // together they make the chat show the authentication bar.
        server.answer(ORG, "/api/v1.1/entities/idents/o5", "{\"code\":0,\"content\":{\"entityUuid\":\"o5\",\"checkStatus\":1}}");
        server.answer(ORG, "/api/v1.1/entities/idents/co9", "{\"code\":0,\"content\":{\"entityUuid\":\"co9\",\"checkStatus\":2}}");
        Activity a = workbench("o5");
        Conversation c = new Conversation();
        c.setChatId("c302");
        // A recruit_child conversation that targets company co9 is what the chat checks the
        // authentication of.
        c.setType(ChatType.recruit_child.value());
        c.setTargetUsergroupId("co9");
        c.setTargetUserId("u9");
        c.setBelong(1);
        IMRouter.startChat(a, c);
        Activity chat = await(ChatActivity.class);
        waitFor(() -> chat.findViewById(R.id.ll_auth).getVisibility() == View.VISIBLE);
        // As a plain member, the button opens the unauthenticated-company screen, which its back
        // button closes.
        click(chat, R.id.tv_auth_btn);
        Activity auth = await(CompanyUnAuthActivity.class);
        assertEquals("企业认证", text(auth, R.id.top_bat_title));
        click(auth, R.id.btn_back);
        assertTrue(auth.isFinishing());
        // After the member detail is stubbed again with the admin role, the same button opens the
        // authentication web page for o5 with authStatus=0.
        server.answer(ORG, "/api/v1.1/entities/o5/members/" + me(), member(me(), "张三", 1, "admin"));
        click(chat, R.id.tv_auth_btn);
        waitFor(() -> WorkLineWebActivity.class.getName().equals(nextName()));
        assertTrue(shadowOf(chat).getNextStartedActivity().getStringExtra("url").startsWith(WebUrl.auth_company + "?entityUuid=o5&authStatus=0"));
    }
}
