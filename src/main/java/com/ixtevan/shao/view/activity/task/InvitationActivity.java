/*
 * Lists the jobs a user or team can be invited to as a two-column grid, and sends an invitation
 * for the job selected in the adapter. onCreate reads the "ftype" and "user_id" extras, attaches
 * an InvitationAdapter to the RecyclerView and calls loadData, which fills the adapter from the
 * server. The right toolbar title "完成" is first set with a null listener. Only after
 * setRightButton runs does tapping it call inviteUser, which needs a selected job id and closes
 * the screen on success.
 */
package com.ixtevan.shao.view.activity.task;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.task.InvitationAdapter;
import com.ixtevan.shao.widget.recycleview.DividerItemDecoration;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.JobsInviteBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class InvitationActivity extends BaseActivity {

    @BindView(R.id.top_text)
    TextView topText;
    @BindView(R.id.invitation_recyclerview)
    RecyclerView recyclerview;
    /**
     * When equal to "t", requests send user_id under the team_id key. Any other value sends it
     * under user_id.
     */
    String ftype;
    String user_id;
    InvitationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ftype = getIntent().getStringExtra("ftype");
        user_id = getIntent().getStringExtra("user_id");
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        // The divider spacing is 20 dp converted to pixels by dip2px, drawn in the hui8 color.
        recyclerview.addItemDecoration(new DividerItemDecoration(this, getResources().getColor(R.color.hui8), ScreenUtil.instance(this).dip2px(20)));
        adapter = new InvitationAdapter(this);
        recyclerview.setAdapter(adapter);
        setTitle("  ");
        // The title starts greyed out in hui4 with a null listener, so tapping it does nothing
        // until setRightButton replaces it.
        setRightTitle("完成",getResources().getColor(R.color.hui4), null);
        loadData();
    }

    void loadData() {


        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        if (ftype.equals("t")) {
            map.put("team_id", user_id);
        } else {
            map.put("user_id", user_id);
        }
        ZenbeNixApi.get_jobs_invite(map, new DefaultObserver<JobsInviteBean>() {
            @Override
            public void onSuccess(JobsInviteBean mJobsInviteBean) {

                // The list is cleared before addAll, so a reload replaces the jobs rather than
                // appending. notifyDataSetChanged then redraws the whole grid.
                adapter.getJobBeanList().clear();
                adapter.getJobBeanList().addAll(mJobsInviteBean.getJobs());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail() {

            }
        });

    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_invitation;
    }
    void inviteUser() {

        // TextUtils.isEmpty treats null and "" alike, so no request is sent until the adapter
        // reports a selected job.
        if(TextUtils.isEmpty(adapter.getSelectJobId())){
            ToastUtils.showToast("请选择邀请的项目");
            return ;
        }

        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("job_id", adapter.getSelectJobId());
        // As in loadData, only "t" sends team_id, and any other value sends user_id.
        if (ftype.equals("t")) {
            map.put("team_id", user_id);
        } else {
            map.put("user_id", user_id);
        }

        ZenbeNixApi.post_proposal_invite(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean mBaseBean) {
                ToastUtils.showToast("邀请成功");
                // The screen closes only on success. onFail leaves it open with the selection
                // unchanged.
                InvitationActivity.this.finish();
            }

            @Override
            public void onFail() {

            }
        });
    }


    /**
     * Recolors the right title to lan_main and attaches a listener that runs inviteUser.
     */
    public void setRightButton(){
        setRightTitle("完成",getResources().getColor(R.color.lan_main), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inviteUser();
            }
        });
    }
}
