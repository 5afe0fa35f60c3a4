/*
 * Shows the details of one job, chosen by the job_id extra, and lets the user remove it. onCreate
 * reads the job_id and fevent extras and calls loadData. A successful jobs_detitle response goes
 * to initJobView, which fills the bound views and the skill tags. Unless fevent is "hosted",
 * initJobView also adds a right toolbar button that opens a function screen. When that screen
 * returns the same label, onActivityResult starts closeProject; on success that calls
 * deleteProject, which shows a toast and finishes the activity.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.taglistview.Tag;
import com.ixtevan.zenbenix.widget.taglistview.TagListView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobDetitleBean;
import com.ixtevan.tt.retrofit.model.zenbenix.JobsDetitleBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的审核项目详情
 */
public class TaskMyVerifyActivity extends BaseActivity {

    @BindView(R.id.verify_title)
    TextView verifyTitle;
    @BindView(R.id.verify_titleScope)
    TextView verifyScopeTitle;
    @BindView(R.id.verify_titleScopeView)
    View verifyTitleView;
    @BindView(R.id.verify_desc)
    TextView verifyDesc;
    @BindView(R.id.verify_skillTaglistview)
    TagListView verifySkillTaglistview;
    @BindView(R.id.verify_skilllayout)
    View skillLayout;
    @BindView(R.id.verify_buget)
    TextView verifyBuget;//价格
    @BindView(R.id.verify_time)
    TextView verifyTime;//时间

    /**
     * Id of the shown job. It is read once in onCreate and sent as job_id by the detail, close and
     * delete requests; it is null when the extra is absent.
     */
    String job_id;
    /**
     * Extra read in onCreate. Only the exact value "hosted" suppresses the more button, so null or
     * any other value shows it.
     */
    private String fevent;

    @Override
    protected int getViewId() {
        return R.layout.activity_task_my_verify;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的项目");
        job_id = getIntent().getStringExtra("job_id");
        fevent = getIntent().getStringExtra("fevent");
        loadData();
    }

    /**
     * Requests the job detail. session_token is added only when a non-empty token is stored, so
     * the request still carries job_id without one. On success the response goes to initJobView;
     * onFail does nothing, so the layout stays as inflated.
     */
    void loadData() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(session_token)) {
            map.put("session_token", session_token);
        }
        map.put("job_id", job_id);

        ZenbeNixApi.jobs_detitle(map, new DefaultObserver<JobsDetitleBean>() {
            @Override
            public void onFail(int _errCode, String _errMsg) {
            }

            @Override
            public void onSuccess(JobsDetitleBean _userBean) {
                initJobView(_userBean);
            }
        });
    }

    /**
     * The pattern text is set in both branches; the scope label and its separator view are shown
     * only when the scope is non-empty, and otherwise the label is cleared and the separator is
     * removed from layout.
     */
    void initJobView(final JobsDetitleBean jobBean) {
        JobDetitleBean job = jobBean.getJob();

        if (TextUtils.isEmpty(job.getScope())) {
            verifyTitle.setText(job.getPattern());
            verifyTitleView.setVisibility(View.GONE);
            verifyScopeTitle.setText("");
        } else {
            verifyTitle.setText(job.getPattern());
            verifyTitleView.setVisibility(View.VISIBLE);
            verifyScopeTitle.setText(job.getScope());
        }
        // Replaces the fixed title set in onCreate with the job's name.
        setTitle(job.getName());
        // The description is parsed as HTML, so markup in it renders as formatting rather than as
        // literal text.
        verifyDesc.setText(Html.fromHtml(job.getDescription()));
        //标签
        if (job.getSkills() != null && job.getSkills().size() != 0) {
            skillLayout.setVisibility(View.VISIBLE);
            initSkillTag(job.getSkills());
        } else {
            skillLayout.setVisibility(View.GONE);
        }
        //价格周期
        if ("hour".equals(job.getPaymethod()) && job.getPattern_id() != 9) {
            verifyBuget.setText("¥ " + job.getMax_budget() + "/小时");
            verifyTime.setText(jobBean.getJob().getPeriod() + "小时");
        } else {
            if (job.getMin_budget() == job.getMax_budget()) {
                verifyBuget.setText("¥ " + job.getMin_budget());
            } else {
                verifyBuget.setText("¥ " + job.getMin_budget() + " ~ " + job.getMax_budget());
            }
            verifyTime.setText(jobBean.getJob().getPeriod() + "天");
        }
        // The label passed here must match the string that onActivityResult compares the returned
        // extra against, or deletion never starts.
        if (fevent == null || !fevent.equals("hosted"))
            setRightButton(R.drawable.nav_icon_more, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StartActivityUtil.gotoFunctionActivity(TaskMyVerifyActivity.this, "删除项目");
                }
            });

    }

    //标签
    void initSkillTag(List<String> data) {
        if (data == null || data.size() == 0) return;

        verifySkillTaglistview.removeAllViews();
        List<Tag> skills = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            Tag tag = new Tag();
            tag.setTitle(data.get(i));
            tag.setTextColorResId(R.color.hui4);
            tag.setBackgroundResId(R.drawable.layout_yuanjiao12_stroke5_5);
            skills.add(tag);
        }
        verifySkillTaglistview.addTags(skills);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 with RESULT_OK is handled, and only when the returned "data" extra
        // equals the delete label; every result is still passed on to the superclass afterwards.
        if (resultCode == RESULT_OK && requestCode == 100) {
            if (data.getStringExtra("data").equals("删除项目")) {
                closeProject();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * First of two removal steps. It sets the job's status to close with an empty reason, and
     * deleteProject runs only after this request succeeds, so a failed close leaves the screen
     * open and nothing is deleted.
     */
    void closeProject() {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("status", "close");
        map.put("job_id", job_id);
        map.put("reason", "");
        ZenbeNixApi.put_jobs_status(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int _errCode, String _errMsg) {
            }

            @Override
            public void onSuccess(BaseBean _baseBean) {
                deleteProject();
            }
        });
    }

    /**
     * Second removal step. On success it shows a toast and finishes the activity; on failure the
     * screen simply stays.
     */
    void deleteProject() {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("job_id", job_id);
        ZenbeNixApi.deletejobs(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int _errCode, String _errMsg) {

            }

            @Override
            public void onSuccess(BaseBean _baseBean) {
                ToastUtils.showToast("删除成功");
                finish();
            }
        });
    }


}
