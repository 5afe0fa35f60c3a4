/*
 * Binds one freelancer or team card in a list: avatar, name, overview, skill tags, and a VIP badge
 * shown when vip_expire is nonzero. Tapping the card logs an analytics event tagged by the hosting
 * activity and opens the profile. Tapping the hire button checks for a stored session token;
 * logged-out users are sent to login, and for others ZenbeNixApi is asked for jobs to invite to.
 * An empty job list shows a dialog offering to publish a project, a non-empty one opens the invite
 * screen, and both outcomes are logged.
 */
package com.ixtevan.shao.view.holder.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.view.activity.person.DiscoverTypeActivity;
import com.ixtevan.shao.view.activity.publish.PublishActivity;
import com.ixtevan.shao.view.activity.task.SearchTaskActivity;
import com.ixtevan.shao.view.dialog.AlertDialog;
import com.ixtevan.shao.view.holder.BaseHolder;
import com.ixtevan.shao.widget.taglistview.TagListView;
import com.ixtevan.tt.retrofit.model.clouderwoek.DiscoverTypeBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.JobsInviteBean;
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

    public DiscoverTypeHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void setData(final DiscoverTypeBean.UsersBean mData) {
        super.setData(mData);
        GlideUtils.loadImageCircle(mData.getAvatar(), imgHeadPortrait);
        tvUserName.setText(mData.getName());
        tvContent.setText(mData.getOverview());


        tagSkill.setTagsLine(mData.getSkills(), R.layout.layout_disconver_taglistview_item);

        // A vip_expire of 0 hides the badge; any other value shows it.
        imgUserVip.setVisibility(mData.getVip_expire() == 0 ? View.GONE : View.VISIBLE);
        // Both listeners are replaced on every bind, so the card click always uses this call's
        // mData parameter.
        btHire.setOnClickListener(new OnLinkListener());
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                HashMap<String, String> map = new HashMap<>();
                // The open-mode entry depends on the context class. A context that is neither
                // activity adds no entry, and the event is then sent with an empty map.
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
        public void onClick(View v) {
            // An empty or null token counts as logged out.
            String session_token = SharedPreferencesUtil.instance().getSession_token();
            if (TextUtils.isEmpty(session_token)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("邀请", "未登录");
                MobclickAgent.onEvent(mContext, "freelance_list_invite", map);

                StartActivityUtil.gotoLoginFirst(mContext);
            } else {
                loadData(session_token);
            }
        }
    }

    /**
     * Sends the invite query for the bound profile. OnLinkListener calls it only with a non-empty
     * token.
     */
    void loadData(String session_token) {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        // An ftype of "t" sends the id as team_id; any other value sends it as user_id.
        if (mData.getFtype().equals("t")) {
            map.put("team_id", mData.getId());
        } else {
            map.put("user_id", mData.getId());
        }

        ZenbeNixApi.get_jobs_invite(map, new DefaultObserver<JobsInviteBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(JobsInviteBean mJobsInviteBean) {


                HashMap<String, String> map = new HashMap<>();
                // Zero jobs leaves nothing to invite to, so the dialog suggests publishing one.
                // Both branches record their outcome under the same event name.
                if (mJobsInviteBean.getJobs().size() == 0) {
                    showDialog();

                    map.put("邀请", "无可邀请项目");
                } else {

                    map.put("邀请", "可以邀请");


                    StartActivityUtil.gotoInviteUser(mContext, mData.getFtype(), mData.getId());
                }

                MobclickAgent.onEvent(mContext, "freelance_list_invite", map);

            }
        });

    }

    /**
     * Builds the no-project dialog from dialog_whether_project and fills its four texts from
     * string resources. The close icon and the cancel text only dismiss it; confirm starts
     * PublishActivity and then dismisses.
     */
    private void showDialog() {

        View view = ContextUtils.inflate(mContext, R.layout.dialog_whether_project);

        final AlertDialog dialog = new AlertDialog(mContext, view);

        TextView tv_title = ButterKnife.findById(view, R.id.tv_title);
        TextView tv_not = ButterKnife.findById(view, R.id.tv_not);
        TextView tv_confirm = ButterKnife.findById(view, R.id.tv_confirm);
        TextView tv_describe = ButterKnife.findById(view, R.id.tv_describe);

        tv_title.setText(mContext.getResources().getString(R.string.dialog_project_title));
        tv_not.setText(mContext.getResources().getString(R.string.dialog_project_cancel));
        tv_confirm.setText(mContext.getResources().getString(R.string.dialog_project_confirm));
        tv_describe.setText(mContext.getResources().getString(R.string.dialog_project_describe));


        ButterKnife.findById(view, R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ButterKnife.findById(view, R.id.tv_not).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ButterKnife.findById(view, R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is captured as final so these listeners can close it after starting
                // the publish screen.
                startIntent(PublishActivity.class);
                dialog.dismiss();
            }
        });

        //参数都设置完成了，创建并显示出来
        dialog.builder().show();
    }
}
