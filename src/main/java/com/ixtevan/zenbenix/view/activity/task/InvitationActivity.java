/*
 * Shows the signed-in user's jobs in a two-column grid and sends an invitation for the selected
 * job to the user or team passed in through the intent. onCreate reads the extras, sets up the
 * grid and starts loadData, whose result fills the adapter's job list. The right toolbar button
 * starts with no click listener. Only after setRightButton swaps in a listener does a tap run
 * inviteUser, which posts the adapter's selected job id and closes the screen on success. Both
 * requests choose between team_id and user_id from the same ftype extra.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.task.InvitationAdapter;
import com.ixtevan.zenbenix.widget.recycleview.DividerItemDecoration;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.zenbenix.JobsInviteBean;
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
     * Owns the job list and the selected job id that inviteUser reads.
     */
    InvitationAdapter adapter;
    /**
     * Only the value "t" makes user_id be sent as team_id; any other value, or a missing extra,
     * sends it as user_id.
     */
    String ftype;
    /**
     * Id of the invitee, sent as team_id or user_id depending on ftype.
     */
    String user_id;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ftype = getIntent().getStringExtra("ftype");
        user_id = getIntent().getStringExtra("user_id");
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        // Spacing between cells is 20 dp, converted to pixels for this screen.
        recyclerview.addItemDecoration(new DividerItemDecoration(this, getResources().getColor(R.color.hui8), ScreenUtil.instance(this).dip2px(20)));
        adapter = new InvitationAdapter(this);
        recyclerview.setAdapter(adapter);
        setTitle("  ");
        // The button is shown greyed with a null listener, so tapping it does nothing until
        // setRightButton replaces it.
        setRightTitle("完成", getResources().getColor(R.color.hui4), null);
        loadData();
    }

    void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        if ("t".equals(ftype))
            params.put("team_id", user_id);
        else
            params.put("user_id", user_id);
        ZenbeNixApi.get_jobs_invite(params, new DefaultObserver<JobsInviteBean>() {
            @Override
            public void onSuccess(JobsInviteBean bean) {
                // Clearing before addAll makes each response replace the grid's contents instead
                // of appending to them.
                adapter.getJobBeanList().clear();
                adapter.getJobBeanList().addAll(bean.getJobs());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });
    }

    void inviteUser() {
        // A job must be selected first; with no selection the toast is shown and no request is
        // made.
        if (TextUtils.isEmpty(adapter.getSelectJobId())) {
            ToastUtils.showToast("请选择邀请的项目");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("job_id", adapter.getSelectJobId());
        // Only "t" sends team_id; any other ftype, null included, sends user_id, the same as
        // loadData.
        if ("t".equals(ftype))
            params.put("team_id", user_id);
        else
            params.put("user_id", user_id);
        ZenbeNixApi.post_proposal_invite(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtils.showToast("邀请成功");
                // The screen closes only on success; on failure the user stays here and can try
                // again.
                finish();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });


    }

    /**
     * Public so other code can enable the button; it recolours the title and attaches the listener
     * that runs inviteUser.
     */
    public void setRightButton() {
        setRightTitle("完成", getResources().getColor(R.color.lan_main), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inviteUser();
            }
        });
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_invitation;
    }
}
