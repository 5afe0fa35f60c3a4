/*
 * Robolectric journeys through the team screens: creating a team from the profile's team entry, an
 * owner viewing members and inviting by phone, accepting an invitation from the team grid, and
 * denying the contacts permission for a phone-book invite. Each test first sets the canned JSON
 * replies for the API paths it will hit. It then drives the activities through the ProfileBase
 * helpers and checks texts, the next started activity and which requests were sent. MEMBERS is
 * shared by two tests, and its OWNER marker is replaced by the signed-in user's id so that user
 * appears as the team owner.
 */
package com.ixtevan.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.team.TeamDetilActivity;
import com.ixtevan.zenbenix.view.activity.team.TeamStayJoinActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** J31 create a freelance team; J32 manage its members, accept an invitation. */
public class TeamTest extends ProfileBase {
    /**
     * Three members: the owner and one staff member have joined (is_member true) and one staff
     * member has not. That is where the total of 3 and the single pending member asserted below
     * come from.
     */
    static final String MEMBERS = "[{\"id\":\"" + "OWNER" + "\",\"mtype\":\"owner\",\"name\":\"李四\",\"is_member\":true},"
            + "{\"id\":\"u2\",\"mtype\":\"staff\",\"name\":\"王五\",\"is_member\":true},{\"id\":\"u3\",\"mtype\":\"staff\",\"name\":\"赵六\",\"is_member\":false}]";

    /** Types the text in the TeamEditTextActivity the field opens and hands the result back. */
    static void edit(Activity form, int field, String text) {
        Activity editor = open(form, field);
        type(editor, R.id.team_edit_text_edittext, text);
        // Confirming through the top bar's right text must come before back, so the form receives
        // the typed text rather than an unconfirmed edit.
        click(editor, R.id.top_bat_rightText);
        back(form, editor);
    }

    @Test
    public void createTeam() {
        // An empty team list keeps the team screen on its create option. The attachment and
        // profile replies serve the avatar upload and the final create call, whose team_id 55 is
        // checked at the end.
        znx("/api/v2/team", "{\"error_code\":0,\"teams\":[]}");
        znx("/api/v2/attachment", "{\"error_code\":0,\"attachment_id\":9}");
        znx("/api/v2/team/profile", "{\"error_code\":0,\"team_id\":\"55\"}");
        Activity mine = open(me(""), R.id.my_tuandui);
        // The create entry leads to a description page whose create button opens the form itself.
        Activity form = open(open(mine, "创建团队"), R.id.team_create_desc_create);
        assertEquals("下一步", text(form, R.id.team_create_next));
        edit(form, R.id.team_create_name, "设计工作室");
        edit(form, R.id.team_create_overview, "专注移动端设计");
        assertEquals("设计工作室", text(form, R.id.team_create_name));
        // Name and overview alone are not enough: pressing Next without an avatar must not send
        // the create request.
        click(form, R.id.team_create_next);
        assertFalse(sent("PUT /api/v2/team/profile"));

        // Storage permissions are granted up front so choosing from the album is not held back by
        // a permission request.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(form, "团队头像");
        find(dialog(), "从相册选择").performClick();
        idle();
        // The album pick is answered with a 16x16 bitmap under the data extra, delivered back to
        // the form as an activity result; its upload uses the attachment reply.
        ShadowActivity.IntentForResult album = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)));
        waitFor(() -> "上传图片成功".equals(toast()));
        // With the avatar uploaded, Next now sends the PUT and opens the team detail for the id
        // the server returned.
        click(form, R.id.team_create_next);
        waitFor(() -> nextName() != null);
        assertTrue(sent("PUT /api/v2/team/profile"));
        Activity detail = next();
        assertTrue(detail instanceof TeamDetilActivity);
        assertEquals("55", detail.getIntent().getStringExtra("team_id"));
    }

    @Test
    public void manageMembers() {
        // The detail screen reads the team from the inside profile reply. The empty evaluation
        // reply (total_count 0) is there for the resume request.
        znx("/api/v2/team/profile/inside", "{\"error_code\":0,\"profile\":{\"id\":\"55\",\"name\":\"设计工作室\",\"total_num\":3,\"members\":"
                + MEMBERS.replace("OWNER", server.uuid(ME)) + "}}");
        znx("/api/v2/team/resume", "{\"error_code\":0,\"evaluates\":{\"total_count\":0}}");
        signedIn(ME);
        // The detail is started directly with the team id and is_owner extras, after signing in as
        // the user whose id owns the team in MEMBERS.
        Activity detail = start(TeamDetilActivity.class, new Intent(app(), TeamDetilActivity.class).putExtra("team_id", "55").putExtra("is_owner", true));
        waitFor(() -> "设计工作室".equals(text(detail, R.id.team_detil_nameText)));
        // 3人 comes from total_num 3.
        assertEquals("3人", text(detail, R.id.team_detil_memberNumText));

        tap(detail, "全部成员");
        Activity members = next();
        waitFor(() -> "团队成员(3)".equals(text(members, R.id.top_bat_title)));
        // The list's first adapter view is the header with the pending count; 1人 matches the
        // single member whose is_member is false. Clicking the count's parent opens the pending
        // list, titled with the same count.
        View header = ((ListView) members.findViewById(R.id.list_view)).getAdapter().getView(0, null, null);
        assertEquals("1人", ((TextView) header.findViewById(R.id.tv_stay_join_num)).getText().toString());
        ((View) header.findViewById(R.id.tv_stay_join_num).getParent()).performClick();
        Activity stay = next();
        assertTrue(stay instanceof TeamStayJoinActivity);
        waitFor(() -> "待加入(1)".equals(text(stay, R.id.top_bat_title)));

        // The top bar's right text opens the invite options, and inviting by phone is chosen
        // there.
        tap(open(members, R.id.top_bat_rightText), "手机账号邀请");
        Activity byPhone = next();
        // The reply is swapped between the two submits: the first gets an error whose msg must
        // appear as a toast, and the second succeeds.
        znx("/api/v2/team/member", "{\"error_code\":30002,\"code\":30002,\"msg\":\"该手机号未注册\"}");
        type(byPhone, R.id.team_invite_phone_edit, "13700000008");
        click(byPhone, R.id.top_bat_rightText);
        waitFor(() -> "该手机号未注册".equals(toast()));
        znx("/api/v2/team/member", "{\"error_code\":0,\"user\":{\"id\":\"u8\"}}");
        click(byPhone, R.id.top_bat_rightText);
        // Success is seen as the POST having gone out and the phone field being cleared, after
        // which the success image shows.
        waitFor(() -> sent("POST /api/v2/team/member") && "".equals(text(byPhone, R.id.team_invite_phone_edit)));
        assertEquals(View.VISIBLE, byPhone.findViewById(R.id.team_invite_phone_successImg).getVisibility());
    }

    @Test
    public void acceptTeamInvitation() {
        // One team where the user is not yet a member, which the grid shows as an invitation row
        // with a consent button.
        znx("/api/v2/team", "{\"error_code\":0,\"teams\":[{\"id\":\"t7\",\"name\":\"外包团队\",\"total_num\":2,\"is_member\":false,"
                + "\"owner\":{\"id\":\"u5\",\"name\":\"张三\"},\"member\":[]}]}");
        Activity mine = open(me(""), R.id.my_tuandui);
        GridView joined = mine.findViewById(R.id.gridview_taem_join);
        waitFor(() -> joined.getAdapter() != null);
        // getView builds the row from the adapter; the click on its consent view must hide that
        // same row's invite layout and send the PUT.
        View row = joined.getAdapter().getView(0, null, joined);
        assertEquals("外包团队", ((TextView) row.findViewById(R.id.tv_team_name)).getText().toString());
        row.findViewById(R.id.tv_invite_consent).performClick();
        waitFor(() -> row.findViewById(R.id.ll_layout_invite).getVisibility() == View.GONE);
        assertTrue(sent("PUT /api/v2/team/member"));
    }

    /** The owner opens the phone-book invite and denies the contacts permission: the phone book is not read, nothing spins. */
    @Test
    public void phoneBookInviteWithContactsDeniedLeavesNoProgress() {
        // Same owner setup as manageMembers, without the resume reply.
        znx("/api/v2/team/profile/inside", "{\"error_code\":0,\"profile\":{\"id\":\"55\",\"name\":\"设计工作室\",\"total_num\":3,\"members\":"
                + MEMBERS.replace("OWNER", server.uuid(ME)) + "}}");
        signedIn(ME);
        Activity detail = start(TeamDetilActivity.class, new Intent(app(), TeamDetilActivity.class).putExtra("team_id", "55").putExtra("is_owner", true));
        waitFor(() -> "设计工作室".equals(text(detail, R.id.team_detil_nameText)));
        Activity invite = open(detail, R.id.team_detil_inviteUser);
        tap(invite, "通讯录邀请");
        // The phone-book option must first ask for READ_CONTACTS. The denial is fed back through
        // onRequestPermissionsResult with the request code the activity used.
        ShadowActivity.PermissionsRequest asked = shadowOf(invite).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        invite.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // After settling, no dialog may still be showing and the contacts upload must not have
        // been posted.
        settle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertFalse("the phone book was read after the denial", shown != null && shown.isShowing());
        assertFalse(sent("POST /api/v2/user/contacts"));
    }
}
