/*
 * Binds one row of a people list, either a person or a team (ftype "t"), showing avatar, name,
 * overview, skill tags and a VIP badge, and handles two taps. A row tap logs an analytics event
 * tagged with the host screen and opens the profile. A hire tap needs a stored session token;
 * without one it logs the attempt and goes to login. With one, loadData fetches the jobs this
 * entry can be invited to, then opens the invite screen or, if none exist, shows a dialog offering
 * to publish a project.
 */
package com.ixtevan.zenbenix.view.holder.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.view.activity.person.DiscoverTypeActivity;
import com.ixtevan.zenbenix.view.activity.publish.PublishActivity;
import com.ixtevan.zenbenix.view.activity.task.SearchTaskActivity;
import com.ixtevan.zenbenix.view.dialog.AlertDialog;
import com.ixtevan.zenbenix.view.holder.BaseHolder;
import com.ixtevan.zenbenix.widget.taglistview.TagListView;
import com.ixtevan.tt.retrofit.model.zenbenix.DiscoverTypeBean;
import com.ixtevan.tt.retrofit.model.zenbenix.JobsInviteBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class DiscoverTypeHolder extends BaseHolder<DiscoverTypeBean.UsersBean> {


    @BindView(R.id.img_head_portrait)
    ImageView imgHeadPortrait;
    @BindView(R.id.img_user_vip)
    ImageView imgUserVip;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.bt_hire)
    TextView btHire;
    @BindView(R.id.tag_skill)
    TagListView tagSkill;

    public DiscoverTypeHolder(View mView) {
        super(mView);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void setData(DiscoverTypeBean.UsersBean mData) {
        super.setData(mData);
        GlideUtils.loadImageCircle(mData.getAvatar(), imgHeadPortrait);
        tvUserName.setText(mData.getName());
        tvContent.setText(mData.getOverview());
        tagSkill.setTagsLine(mData.getSkills(), R.layout.layout_disconver_taglistview_item);
        // Only a vip_expire of exactly 0 hides the badge; any other value shows it.
        imgUserVip.setVisibility(mData.getVip_expire() == 0 ? View.GONE : View.VISIBLE);

        // Fresh listeners are attached on every bind and replace the previous item's. Inside the
        // anonymous row listener, mData is the setData parameter captured at bind time, while
        // OnLinkListener and loadData read the holder's mData field.
        btHire.setOnClickListener(new OnLinkListener());
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                // The open-method entry is added only for these two host screens. From any other
                // screen the event is still sent, with an empty map.
                if (mContext instanceof DiscoverTypeActivity) {
                    map.put("打开方式", "分类");
                } else if (mContext instanceof SearchTaskActivity) {
                    map.put("打开方式", "搜索");
                }
                MobclickAgent.onEvent(mContext, "freelancer-profile", map);
                StartActivityUtil.gotoUserprofileDetil(mContext, mData.getId(), mData.getName(), true, mData.getFtype());
            }
        });
    }

    private class OnLinkListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            String session_token = SharedPreferencesUtil.instance().getSession_token();
            // TextUtils.isEmpty treats null and "" alike, so a missing token also counts as logged
            // out; the return stops the request from being sent.
            if (TextUtils.isEmpty(session_token)) {
                Map<String, String> map = new HashMap<>();
                map.put("邀请", "未登录");
                MobclickAgent.onEvent(mContext, "freelance_list_invite", map);
                StartActivityUtil.gotoLoginFirst(mContext);
                return;
            }
            loadData(session_token);
        }
    }

    void loadData(String session_token) {
        // Exactly one of team_id or user_id is sent, chosen by whether ftype equals "t". A null
        // ftype throws NullPointerException at that check.
        Map<String, String> params = new HashMap<>();
        params.put("session_token", session_token);
        //团队加载数据
        if (mData.getFtype().equals("t")) {
            params.put("team_id", mData.getId());
        } else {//个人加载数据
            params.put("user_id", mData.getId());
        }
        // The observer runs once the request completes, so the invite screen, dialog or toast
        // appears some time after the tap.
        ZenbeNixApi.get_jobs_invite(params, new DefaultObserver<JobsInviteBean>() {
            @Override
            public void onSuccess(JobsInviteBean jobsInviteBean) {
                Map<String, String> map = new HashMap<>();
                // After either branch, one analytics event records whether any invitable job was
                // found.
                if (jobsInviteBean.getJobs().size() == 0) {
                    showDialog();
                    map.put("邀请", "无可邀请项目");
                } else {
                    map.put("邀请", "可以邀请");
                    StartActivityUtil.gotoInviteUser(mContext, mData.getFtype(), mData.getId());
                }
                MobclickAgent.onEvent(mContext, "freelance_list_invite", map);
            }

            @Override
            public void onFail(int code, String message) {
                // On failure the server's message is shown as a toast, and no analytics event is
                // logged.
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Builds the no-project dialog from an inflated layout whose title, description, cancel and
     * confirm texts come from string resources. The close image and the cancel text only dismiss
     * it; confirm opens PublishActivity and then dismisses.
     */
    private void showDialog() {
        View view = ContextUtils.inflate(mContext, R.layout.dialog_whether_project);
        AlertDialog builder = new AlertDialog(mContext, view);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_not = view.findViewById(R.id.tv_not);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        TextView tv_describe = view.findViewById(R.id.tv_describe);
        tv_title.setText(mContext.getResources().getString(R.string.dialog_project_title));
        tv_not.setText(mContext.getResources().getString(R.string.dialog_project_cancel));
        tv_confirm.setText(mContext.getResources().getString(R.string.dialog_project_confirm));
        tv_describe.setText(mContext.getResources().getString(R.string.dialog_project_describe));

        View dialogClose = view.findViewById(R.id.img_back);
        dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        view.findViewById(R.id.tv_not).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startIntent(PublishActivity.class);
                builder.dismiss();
            }
        });
        builder.builder().show();
    }
}
