/*
 * Shows the settings screen for a chat whose member grid is built from one locally stored friend
 * record, read by the "cid" launch extra. Launch extras fill the fields, initView hides the
 * group-only controls and reads the pinned flag from the stored session JSON, and showData fills
 * the grid. Toggling the pin checkbox calls the pin or unpin API. Success rewrites the stored
 * session JSON and posts an update event, while failure reverts the checkbox. onResume reloads the
 * group name from the local store each time the screen returns.
 */
package com.ixtevan.im.clouder.message;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtevan.im.DB.clouderChatDB.ClouderChatDBUtil;
import com.ixtevan.im.activity.AlterGroupNameActivity;
import com.ixtevan.im.imservice.event.SessionEvent;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.NonScrollGridView;
import com.ixtevan.tt.R;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.im.FriendBean;
import com.ixtevan.tt.retrofit.base.im.GroupBean;
import com.ixtevan.tt.retrofit.base.im.SessionBean;
import com.ixtevan.tt.retrofit.base.im.UserProfileBean;
import com.ixtevan.tt.retrofit.entity.im.ClouderChatGroupEntity;
import com.ixtevan.tt.retrofit.entity.im.ClouderChatSessionEntity;
import com.ixtevan.tt.retrofit.net.api.im.IMApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GroupPersonageActivity extends BaseActivity {
  @BindView(R.id.grid_group_member) NonScrollGridView mGridMember;
  @BindView(R.id.text_group_more_member) TextView textMoreMember;
  @BindView(R.id.group_name_layout) RelativeLayout groupNameLayout;
  @BindView(R.id.text_group_exit) TextView textExit;
  @BindView(R.id.text_group_top) CheckBox mCheckTop;
  @BindView(R.id.text_group_name) TextView textName;
  private GroupInforAdapter mGroupInforAdapter;
  private String mGroupId;
  /**
   * Member count forwarded to MessageMemberActivity; it falls back to 1 when the launch intent has
   * no "member_num" extra.
   */
  private int mGroupNum;
  private String mGroupName;
  private String mCId;
  private int mType;
  private boolean isAdministrator;
  /**
   * Parsed from the stored session in initView and left null when no session row exists for mCId,
   * in which case the pin toggle does nothing.
   */
  private SessionBean sessionBean ;

  @Override protected int getViewId() {
    return R.layout.activity_group_infor;
  }

  @Override protected boolean isShowToolbar() {
    return true;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mGroupId = getIntent().getStringExtra("gid");
    mCId = getIntent().getStringExtra("cid");
    mGroupNum = getIntent().getIntExtra("member_num", 1);
    mGroupName = getIntent().getStringExtra("member_name");
    initView();
    showData();
  }

  private void initView() {
    setTitle("聊天信息");
    textName.setText(TextUtils.isEmpty(mGroupName) ? "" : mGroupName);

    // The more-members, exit and rename controls are hidden and the name is not clickable, so only
    // the pin toggle and the grid respond here.
    textMoreMember.setVisibility(View.GONE);
    textExit.setVisibility(View.GONE);
    Drawable drawable = getResources().getDrawable(R.drawable.me_icon_resume_baomi);
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    textName.setCompoundDrawables(null, null, null, null);
    textName.setEnabled(false);
    groupNameLayout.setVisibility(View.GONE);

    // With no stored session the checkbox keeps its layout default and sessionBean stays null.
    ClouderChatSessionEntity entity = ClouderChatDBUtil.instance()
        .getSessionByCid(mCId);
    if(entity != null) {
      Gson gson = new Gson();
      sessionBean = gson.fromJson(entity.getContent(),SessionBean.class);
      // Only an is_pinned value of exactly 1 checks the box; 0 or any other value leaves it
      // unchecked.
      if (sessionBean.getIs_pinned() == 1) {
        mCheckTop.setChecked(true);
      }else {
        mCheckTop.setChecked(false);
      }
    }


  }

  private void showData() {

    // If no friend is stored for mCId, the grid gets no adapter and stays empty.
    FriendBean friendBean =   ClouderChatDBUtil.instance().getFriendByCid(mCId);
    if(friendBean != null) {
      List<UserProfileBean> mMember = new ArrayList<>();
      UserProfileBean userProfileBean = new UserProfileBean();
      userProfileBean.setUuid(friendBean.getUuid());
      userProfileBean.setName(friendBean.getName());
      userProfileBean.setAvatar(friendBean.getAvatar());
      mMember.add(userProfileBean);

      // The second entry carries no user data, only the plus-icon drawable and is_firstlogin set
      // to 1, so the grid shows two cells: the friend, then this tile.
      UserProfileBean userProfileBean1 = new UserProfileBean();
      userProfileBean1.setYltype(R.drawable.address_icon_plus);
      userProfileBean1.setIs_firstlogin(1);
      mMember.add(userProfileBean1);
      mGroupInforAdapter = new GroupInforAdapter(this, mMember, mGroupId,mGroupName);
      mGridMember.setAdapter(mGroupInforAdapter);
    }

  }


  /**
   * A first value of 1 sends member_type 1 and any other value sends 0. Request code 6 routes the
   * child's result to onActivityResult.
   */
  public void startGroupMemberActivity(int first) {
    Intent intent = new Intent(GroupPersonageActivity.this, GroupMemberActivity.class);
    if (first == 1) {
      intent.putExtra("member_type", 1);
    } else {
      intent.putExtra("member_type", 0);
    }
    intent.putExtra("gid", mGroupId);
    intent.putExtra("member_name", mGroupName);
    startActivityForResult(intent, 6);
  }

  /**
   * Branches on resultCode rather than requestCode: result 6 rebuilds the grid from the local
   * store, result 5 closes this screen as well, and any other result is ignored.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == 6) {
      showData();
    } else if (resultCode == 5) {
      finish();
    }
  }

  @OnClick({ 2131689916, 2131689918, 2131689919, 2131689920 }) public void onClick(
      View view) {
    // Acts on the clicked view's id; only the three R.id cases below do anything.
    switch (view.getId()) {
      case R.id.text_group_more_member://更多群成员
        Intent intent = new Intent(GroupPersonageActivity.this, MessageMemberActivity.class);
        intent.putExtra("member_num", mGroupNum);
        intent.putExtra("gid", mGroupId);
        startActivity(intent);
        break;
      case R.id.text_group_name://修改群聊名称
        Intent alterGroup = new Intent(GroupPersonageActivity.this, AlterGroupNameActivity.class);
        alterGroup.putExtra("member_name", mGroupName);
        alterGroup.putExtra("gid", mGroupId);
        alterGroup.putExtra("cid", mCId);
        startActivity(alterGroup);
        break;
      case R.id.text_group_top://置顶聊天
        if (sessionBean != null) {
         String sid =  sessionBean.getSid();
         // By the time onClick runs the CheckBox has already toggled, so isChecked is the
         // requested state: checked sends a pin request, unchecked sends an unpin request.
         if(mCheckTop.isChecked()) {
           getPin(sid);
         }else {
           deletePin(sid);
         }
        }
        break;
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // Runs after onCreate and again after returning from any child screen, so a rename made in
    // AlterGroupNameActivity shows up here once it has been stored.
    ClouderChatGroupEntity groupEntity = ClouderChatDBUtil.instance().getGroupByGid(mCId);
    if (groupEntity != null) {
      Gson gson = new Gson();
      GroupBean groupBean = gson.fromJson(groupEntity.getContent(),GroupBean.class);
      if (groupBean != null) {
        mGroupName = groupBean.getName();
        textName.setText(TextUtils.isEmpty(mGroupName) ? "" : mGroupName);
      }
    }
  }

  /**
   * On failure the checkbox is set back to checked because the session is still pinned; on success
   * the stored flag becomes 0.
   */
  private synchronized void deletePin(String sid) {
         String session_token =   SharedPreferencesUtil.instance().getSession_token();
        IMApi.delete_pin_sid(session_token, sid, new DefaultObserver<BaseBean>() {
          @Override public void onFail() {
            mCheckTop.setChecked(true);
            Toast.makeText(GroupPersonageActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
          }

          @Override public void onSuccess(BaseBean baseBean) {
            showPinnedData(0);
          }
        });
  }

  /**
   * Mirror of deletePin: failure unchecks the box again, success stores is_pinned 1.
   */
  private synchronized void getPin(String sid) {
    String session_token =   SharedPreferencesUtil.instance().getSession_token();
    IMApi.get_pin_sid(session_token, sid, new DefaultObserver<BaseBean>() {
      @Override public void onFail() {
        mCheckTop.setChecked(false);
        Toast.makeText(GroupPersonageActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
      }

      @Override public void onSuccess(BaseBean baseBean) {
        showPinnedData(1);
      }
    });
  }

  /**
   * Writes type into the in-memory sessionBean, serializes it back into the stored session entity
   * and saves it. For example, a successful pin stores is_pinned 1, so the next initView checks
   * the box. The RECENT_SESSION_LIST_UPDATE event lets listeners of the recent-session list reload
   * with the new pinned state.
   */
  private void showPinnedData(int type) {
    ClouderChatSessionEntity entity = ClouderChatDBUtil.instance()
        .getSessionByCid(mCId);
        if (sessionBean != null) {
          Gson gson = new Gson();
          sessionBean.setIs_pinned(type);
          entity.setContent(gson.toJson(sessionBean));
          ClouderChatDBUtil.instance().insertOrUpdateSession(entity);
          EventBus.getDefault().post(SessionEvent.RECENT_SESSION_LIST_UPDATE);
        }
  }
}
