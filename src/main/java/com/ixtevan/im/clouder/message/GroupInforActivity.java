/*
 * Shows a group chat's settings screen: the member grid, group name, a pin-to-top switch and a
 * quit or dismiss action. onCreate reads the group id, session id, member count, name and a type
 * code from the launching intent. It then sets up the static views from the local session record
 * and loads the member list from the server. Whether the current user is the administrator is
 * decided only once members arrive: the first member's uuid is compared with the stored user uuid.
 * That result later picks between quitting and dismissing. Pin, quit and dismiss calls report
 * success through EventBus session events and, for pinning, by rewriting the stored session JSON.
 */
package com.ixtevan.im.clouder.message;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtevan.im.DB.clouderChatDB.ClouderChatDBUtil;
import com.ixtevan.im.activity.AlterGroupNameActivity;
import com.ixtevan.im.imservice.event.SessionEvent;
import com.ixtevan.im.imservice.manager.IMNotificationManager;
import com.ixtevan.im.imservice.manager.IMSessionManager;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.NonScrollGridView;
import com.ixtevan.tt.R;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.im.ClouderChatBaseBean;
import com.ixtevan.tt.retrofit.base.im.GroupBean;
import com.ixtevan.tt.retrofit.base.im.SessionBean;
import com.ixtevan.tt.retrofit.base.im.UserProfileBean;
import com.ixtevan.tt.retrofit.entity.im.ClouderChatGroupEntity;
import com.ixtevan.tt.retrofit.entity.im.ClouderChatSessionEntity;
import com.ixtevan.tt.retrofit.model.im.GroupInfoBean;
import com.ixtevan.tt.retrofit.net.api.im.IMApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import de.greenrobot.event.EventBus;

import java.util.List;

public class GroupInforActivity extends BaseActivity {

    private String mGroupId; //群ID
    /**
     * Conversation id used as the key for local session and group records, separate from the
     * server-side group id in mGroupId.
     */
    private String mCId;
    /**
     * Falls back to 1 when the intent has no count. It is only forwarded to the full member list
     * screen.
     */
    private  int mGroupNum;//群成员数量
    private GroupInforAdapter mGroupInforAdapter;
    private String mGroupName;
    /**
     * Stays false until showMemberData runs, so before members load the exit button asks to quit
     * rather than dismiss.
     */
    private boolean isAdministrator;
    /**
     * Type code from the intent. Only 1 and 2 keep the exit button visible, and 4 and 5 lock the
     * name row and skip the add/remove grid tiles.
     */
    private int mType;

    @BindView(R.id.grid_group_member)
    NonScrollGridView mGridMember;

    @BindView(R.id.text_group_more_member)
    TextView textMoreMember;

    @BindView(R.id.text_group_name)
    TextView textName;

    @BindView(R.id.text_group_exit)
    TextView textExit;

    @BindView(R.id.text_group_top)
    CheckBox mCheckTop;
    /**
     * Session parsed from the local record. It stays null when no record exists for mCId, and pin,
     * quit and dismiss then skip their local updates.
     */
    private SessionBean sessionBean;

    @Override
    protected int getViewId() {
        return R.layout.activity_group_infor;
    }


    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGroupId = getIntent().getStringExtra("gid");
        mCId = getIntent().getStringExtra("cid");
        mGroupNum = getIntent().getIntExtra("member_num", 1);
        mGroupName = getIntent().getStringExtra("member_name");
        mType = getIntent().getIntExtra("type", 0);
        // initView must run before showData, because showMemberData reads mType and changes the
        // views initView has already set up.
        initView();
        showData();
    }

    private void initView() {
        setTitle("聊天信息");
        textName.setText(TextUtils.isEmpty(mGroupName) ? "" : mGroupName);
        if (mType == 4 || mType == 5) {
            showNameView();
        }
        if (mType != 1 && mType != 2) {
            textExit.setVisibility(View.GONE);
        }
        // The pin checkbox mirrors is_pinned from the session JSON stored locally, so it reflects
        // local state rather than a fresh server value.
        ClouderChatSessionEntity sessionEntity = ClouderChatDBUtil.instance().getSessionByCid(mCId);
        if (sessionEntity != null) {
            Gson gson = new Gson();
            sessionBean = gson.fromJson(sessionEntity.getContent(), SessionBean.class);
            if (sessionBean.getIs_pinned() == 1) {
                mCheckTop.setChecked(true);
            } else {
                mCheckTop.setChecked(false);
            }
        }

    }

    /**
     * Clears any compound drawables and disables the name row. A disabled view receives no clicks,
     * so the rename screen can't be opened from it.
     */
    private void showNameView() {
        Drawable right = getResources().getDrawable(R.drawable.me_icon_resume_baomi);
        right.setBounds(0, 0, right.getMinimumWidth(),
                right.getMinimumHeight());
        textName.setCompoundDrawables(null, null, null, null);
        textName.setEnabled(false);
    }

    /**
     * Requests the group from the server with the saved session token. It runs on create and again
     * after the member screen returns result code 6. A failed request closes the screen.
     */
    private void showData() {
        IMApi.getGroupByGid(this, mGroupId, SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<GroupInfoBean>() {
            @Override
            public void onSuccess(GroupInfoBean entity) {
                if (entity != null && entity.getData() != null) {
                    List<UserProfileBean> mMember = entity.getData().getMember();
                    // An empty member list leaves the grid as it was and skips the ownership
                    // check.
                    if (mMember.size() != 0) {
                        // showMemberData may add placeholder tiles to mMember, and it must do so
                        // before the adapter is built from that same list.
                        showMemberData(mMember);
                        mGroupInforAdapter = new GroupInforAdapter(GroupInforActivity.this, mMember);
                        mGridMember.setAdapter(mGroupInforAdapter);
                    }
                }

            }

            @Override
            public void onFail() {
                finish();
            }

        });

    }

    /**
     * Opens the member editor in add mode for type 1 and remove mode for any other value, with
     * request code 6.
     */
    public void startGroupMemberActivity(int type) {
        Intent intent = new Intent(this, GroupMemberActivity.class);
        if (type == 1) {
            intent.putExtra("member_type", 1);//添加成员
        } else {
            intent.putExtra("member_type", 0);//删除成员
        }
        intent.putExtra("gid", mGroupId);//gid
        intent.putExtra("member_name", mGroupName);
        startActivityForResult(intent, 6);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tests the result code, not the request code, so any child screen returning 6 triggers a
        // reload.
        if (resultCode == 6) {
            showData();
        } else if (requestCode == 5) {
                finish();
        }
    }

    private void showMemberData(List<UserProfileBean> mMember) {
        int size = mMember.size();
        // The first entry in the server's member list is treated as the group owner.
        String uuid = mMember.get(0).getUuid();
        if (uuid.equals(SharedPreferencesUtil.instance().getUUid())) {
            isAdministrator = true;
            textExit.setText("解散群聊");
            if (mType == 4 || mType == 5) {
                setTitle("聊天信息" + "(" + mMember.size() + ")");
            } else {
                // Placeholders carry a drawable in yltype and a marker in is_firstlogin: 1 for the
                // add tile and 2 for the remove tile. The title subtracts them again. For example,
                // 10 members get both tiles appended, giving 12 entries and the title "(10)".
                if (size < 14 && isAdministrator) {
                    UserProfileBean profileBeanAdd = new UserProfileBean();
                    profileBeanAdd.setYltype(R.drawable.address_icon_plus);
                    profileBeanAdd.setIs_firstlogin(1);
                    mMember.add(profileBeanAdd);

                    UserProfileBean profileBeanMinus = new UserProfileBean();
                    profileBeanMinus.setYltype(R.drawable.address_icon_minus);
                    profileBeanMinus.setIs_firstlogin(2);
                    mMember.add(profileBeanMinus);
                    setTitle("聊天信息" + "(" + (mMember.size() - 2) + ")");
                } else if (size < 15 && !isAdministrator) {
                    UserProfileBean profileBeanAdd = new UserProfileBean();
                    profileBeanAdd.setYltype(R.drawable.address_icon_plus);
                    profileBeanAdd.setIs_firstlogin(1);
                    mMember.add(profileBeanAdd);

                    setTitle("聊天信息" + "(" + (mMember.size() - 1) + ")");
                } else if (size >= 14 && isAdministrator) {
                    UserProfileBean profileBeanAdd = new UserProfileBean();
                    profileBeanAdd.setYltype(R.drawable.address_icon_plus);
                    profileBeanAdd.setIs_firstlogin(1);
                    mMember.add(13, profileBeanAdd);

                    UserProfileBean profileBeanMinus = new UserProfileBean();
                    profileBeanMinus.setYltype(R.drawable.address_icon_minus);
                    profileBeanMinus.setIs_firstlogin(2);
                    mMember.add(14, profileBeanMinus);
                    setTitle("聊天信息" + "(" + (mMember.size() - 2) + ")");
                } else if (size >= 15 && !isAdministrator) {
                    UserProfileBean profileBeanAdd = new UserProfileBean();
                    profileBeanAdd.setYltype(R.drawable.address_icon_plus);
                    profileBeanAdd.setIs_firstlogin(1);
                    mMember.add(14, profileBeanAdd);
                    setTitle("聊天信息" + "(" + (mMember.size() - 1) + ")");
                }
            }
        } else {
            // Non-owners get the plain member count, a quit label and a read-only name row.
            setTitle("聊天信息" + "(" + mMember.size() + ")");
            textExit.setText("退出群聊");
            showNameView();

        }

        // The size tested here includes any placeholder tiles added above.
        if (mMember.size() > 15) {
            textMoreMember.setVisibility(View.VISIBLE);
        } else {
            textMoreMember.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.text_group_more_member, R.id.text_group_name, R.id.text_group_top, R.id.text_group_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_group_more_member:
                Intent intent = new Intent(this, MessageMemberActivity.class);
                intent.putExtra("member_num", mGroupNum);
                intent.putExtra("gid", mGroupId);
                startActivity(intent);
                break;
            case R.id.text_group_name:
                Intent modifyIntent = new Intent(this, AlterGroupNameActivity.class);
                modifyIntent.putExtra("member_name", mGroupName);
                modifyIntent.putExtra("gid", mGroupId);
                modifyIntent.putExtra("cid", mCId);
                startActivity(modifyIntent);
                break;
            case R.id.text_group_top:
                // The checkbox has already toggled by the time this runs. Its new state picks the
                // request, and failure handlers set it back.
                if (sessionBean != null) {
                    String sid = sessionBean.getSid();
                    if (mCheckTop.isChecked()) {
                        getPin(sid);
                    } else {
                        deletePin(sid);
                    }
                }
                break;
            case R.id.text_group_exit:
                if (isAdministrator) {
                    showGroupHint("确定解散群聊吗？");
                } else {
                    showGroupHint("确定退出群聊吗？");
                }
                break;
        }
    }

    /**
     * The confirm action is chosen by comparing the message text with the quit prompt, and any
     * other text dismisses the group. The strings passed in onClick must stay identical to this
     * one.
     */
    private void showGroupHint(final String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("聊天信息");
        builder.setMessage(msg);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (msg.equals("确定退出群聊吗？")) {
                    groupQuit();
                } else {
                    groupDismiss();
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 退出群聊：
     */
    private void groupQuit() {
        String token = SharedPreferencesUtil.instance().getSession_token();
        IMApi.delete_group_quit(this, mGroupId, token, new DefaultObserver<ClouderChatBaseBean>() {
            @Override
            public void onSuccess(ClouderChatBaseBean baseBean) {
                if (sessionBean != null) {
                    IMSessionManager.instance().reqRemoveSession(sessionBean);
                    IMNotificationManager.instance().cancelSessionNotification(sessionBean.getCid());
                }
                EventBus.getDefault().post(SessionEvent.RECENT_SESSION_DISMISS);
                EventBus.getDefault().post(SessionEvent.RECENT_SESSION_LIST_UPDATE);
                finish();
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * 解散群聊
     */
    private void groupDismiss() {
        String token = SharedPreferencesUtil.instance().getSession_token();
        IMApi.delete_group_dismiss(this, mGroupId, token, new DefaultObserver<ClouderChatBaseBean>() {
            @Override
            public void onSuccess(ClouderChatBaseBean baseBean) {
                if (sessionBean != null) {
                    IMSessionManager.instance().reqRemoveSession(sessionBean);
                    IMNotificationManager.instance().cancelSessionNotification(sessionBean.getCid());
                }
                EventBus.getDefault().post(SessionEvent.RECENT_SESSION_DISMISS);

                EventBus.getDefault().post(SessionEvent.RECENT_SESSION_LIST_UPDATE);
                finish();
            }

            @Override
            public void onFail() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //更新群聊名称
        ClouderChatGroupEntity groupEntity = ClouderChatDBUtil.instance().getGroupByGid(mCId);
        if (groupEntity != null) {
            Gson gson=new Gson();
            GroupBean bean = gson.fromJson(groupEntity.getContent(), GroupBean.class);
            if (bean != null) {
                mGroupName = bean.getName();
                textName.setText(TextUtils.isEmpty(mGroupName) ? "" : mGroupName);
            }
        }
    }

    /**
     * 删除pin消息数据
     *
     * @param sid
     */
    private synchronized void deletePin(String sid) {
        String token = SharedPreferencesUtil.instance().getSession_token();
        IMApi.delete_pin_sid(token, sid, new DefaultObserver<BaseBean>() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                // Success writes 0 into the stored session. Failure rechecks the box, because it
                // was unchecked before the request was sent.
                showPinnedData(0);
            }

            @Override
            public void onFail() {
                mCheckTop.setChecked(true);
            }
        });

    }

    /**
     * 设置pin消息数据
     *
     * @param sid
     */
    private synchronized void getPin(String sid) {
        String token = SharedPreferencesUtil.instance().getSession_token();
        IMApi.get_pin_sid(token, sid, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Success writes 1 into the stored session. Failure unchecks the box, because it
                // was checked before the request was sent.
                showPinnedData(1);
            }

            @Override
            public void onFail() {
                mCheckTop.setChecked(false);
            }
        });

    }

    /**
     * 刷新UI
     *
     * @param type
     */
    private void showPinnedData(int type) {
        // Re-reads the stored session entity and replaces its JSON content with sessionBean
        // carrying the new is_pinned value. It then saves the entity and posts a list update so
        // the recent list can re-sort.
        ClouderChatSessionEntity entity = ClouderChatDBUtil.instance().getSessionByCid(mCId);
        if (sessionBean != null) {
            Gson gson=new Gson();
            sessionBean.setIs_pinned(type);
            entity.setContent(gson.toJson(sessionBean));
            ClouderChatDBUtil.instance().insertOrUpdateSession(entity);
            EventBus.getDefault().post(SessionEvent.RECENT_SESSION_LIST_UPDATE);
        }
    }

}
