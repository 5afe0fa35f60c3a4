/*
 * Lets the user rename a group. The screen is prefilled from intent extras, and the toolbar's
 * right "完成" action is active only while the name field is non-empty. Tapping it sends the new
 * name to the server under the "gid" extra. On success, the locally stored group record (looked up
 * by the "cid" extra) has its JSON content rewritten with the new name and saved, two session
 * events are posted, and the screen closes. If there is no local record, an error toast is shown
 * and the screen stays open.
 */
package com.ixtevan.im.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.ixtevan.im.DB.clouderChatDB.ClouderChatDBUtil;
import com.ixtevan.im.imservice.event.SessionEvent;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.tt.R;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.base.im.ClouderChatBaseBean;
import com.ixtevan.tt.retrofit.base.im.GroupBean;
import com.ixtevan.tt.retrofit.entity.im.ClouderChatGroupEntity;
import com.ixtevan.tt.retrofit.net.api.im.IMApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import de.greenrobot.event.EventBus;

/**
 * 修改群名称
 */
public class AlterGroupNameActivity extends BaseActivity {


    @BindView(R.id.base_name_edit)
    EditText nameEdit;
    public static final int GROUP_NAME = 6;
    /**
     * Group id sent to the rename request; the local database lookup uses mCId instead.
     */
    private String mGroupId;
    UserProfileBean userProfileBean;
    /**
     * ClouderChat id
     */
    private String mCId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("修改群名称");
        // Starts grey with a null listener, so the action does nothing until onTextchage sees
        // text.
        setRightTitle("完成", getResources().getColor(R.color.hui5), null);
        mCId = getIntent().getStringExtra("cid");
        mGroupId = getIntent().getStringExtra("gid");
        String name = getIntent().getStringExtra("member_name");
        // A missing or empty "member_name" extra leaves the field empty.
        nameEdit.setText(TextUtils.isEmpty(name) ? "" : name);
    }

    /**
     * Runs on every edit. A non-empty name gets the blue action wired to saveData; an empty one
     * gets the grey action with no listener, so an empty name cannot be submitted.
     * TextUtils.isEmpty only checks for zero length, so a name of spaces still counts as
     * non-empty.
     */
    @OnTextChanged(R.id.base_name_edit)
    public void onTextchage() {
        String name = nameEdit.getText().toString();
        if (!TextUtils.isEmpty(name)) {
            setRightTitle("完成", getResources().getColor(R.color.lan_main), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveData();
                }
            });
        } else {
            setRightTitle("完成", getResources().getColor(R.color.hui5), null);
        }
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_my_base_name;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    private void saveData() {
        // Final so the anonymous observer can write this exact name into the local record after
        // the server answers.
        final String name = nameEdit.getText().toString();
        IMApi.put_group_rename(this, mGroupId, SharedPreferencesUtil.instance().getSession_token(), name, new DefaultObserver<ClouderChatBaseBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(ClouderChatBaseBean groupInfoBean) {

                // Only runs after the server accepted the rename, so the local copy is changed
                // only once the server has the new name.
                ClouderChatGroupEntity entity = ClouderChatDBUtil.instance().getGroupByGid(mCId);
                if (entity != null) {
                    Gson gson = new Gson();
                    // The record stores the group as GroupBean JSON. It is parsed, only the name
                    // is changed, and it is serialized back, so the other fields GroupBean maps
                    // are kept.
                    GroupBean groupBean = gson.fromJson(entity.getContent(), GroupBean.class);
                    groupBean.setName(name);
                    entity.setContent(gson.toJson(groupBean));
                    ClouderChatDBUtil.instance().insertOrUpdateGroup(entity);
                    // Both events are posted so listeners refresh the recent-session list and the
                    // shown session names.
                    EventBus.getDefault().post(SessionEvent.RECENT_SESSION_LIST_UPDATE);
                    EventBus.getDefault().post(SessionEvent.RECENT_SESSION_NAME_UPDATE);
                    finish();
                } else {
                    // Reached when the server rename succeeded but no local record matches mCId;
                    // the screen is not closed.
                    ToastUtils.showToast("网络异常，请稍后再试");
                }
            }
        });
    }

}
