/*
 * Shows the details of one of the user's own jobs and lets the user remove it. onCreate reads the
 * job id and an event flag from the launching intent, then loadData fetches the job. initJobView
 * fills the bound views and, unless the flag is "hosted", adds a toolbar button that opens a
 * function screen. When that screen returns the delete label, closeProject and deleteProject run
 * as a chain. The delete request is sent only after the close request succeeds, and the activity
 * finishes only after the delete succeeds.
 */
package com.ixtevan.shao.view.activity.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.widget.taglistview.Tag;
import com.ixtevan.shao.widget.taglistview.TagListView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobDetitleBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.JobsDetitleBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    TextView verifyBuget;
    @BindView(R.id.verify_time)
    TextView verifyTime;
    /**
     * Id of the job shown. It is read once from the "job_id" extra and sent with the detail, close
     * and delete requests.
     */
    String job_id;
    /**
     * Value of the "fevent" extra. When it equals "hosted", the delete button is not added.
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
        // Placeholder title until the job loads; initJobView replaces it with the job name.
        setTitle("我的项目");
        job_id = getIntent().getStringExtra("job_id");
        fevent = getIntent().getStringExtra("fevent");
        loadData();
    }

    /**
     * Requests the job details. The session token is sent only when one is stored, while job_id is
     * always put, even if the extra was absent. On failure nothing is shown, so the views keep
     * their layout defaults.
     */
    void loadData() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(session_token)) {
            params.put("session_token", session_token);
        }
        params.put("job_id", job_id);
        ZenbeNixApi.jobs_detitle(params, new DefaultObserver<JobsDetitleBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(JobsDetitleBean jobsDetitleBean) {
                initJobView(jobsDetitleBean);
            }
        });
    }

    /**
     * Fills the views from the response's job. The pattern always goes in the main title. The
     * scope line and its view appear only when scope is non-empty; otherwise the scope text is
     * cleared so an earlier value does not linger.
     */
    void initJobView(JobsDetitleBean jobsDetitleBean) {
        JobDetitleBean jobBean = jobsDetitleBean.getJob();
        if (TextUtils.isEmpty(jobBean.getScope())) {
            verifyTitle.setText(jobBean.getPattern());
            verifyTitleView.setVisibility(View.GONE);
            verifyScopeTitle.setText("");
        } else {
            verifyTitle.setText(jobBean.getPattern());
            verifyTitleView.setVisibility(View.VISIBLE);
            verifyScopeTitle.setText(jobBean.getScope());
        }
        setTitle(jobBean.getName());
        // The description is treated as HTML, so tags in it are rendered as formatting rather than
        // shown as text.
        verifyDesc.setText(Html.fromHtml(jobBean.getDescription()));
        // The skills block is hidden when the list is null or empty, so initSkillTag is only
        // reached with at least one label.
        if (jobBean.getSkills() == null || jobBean.getSkills().size() == 0) {
            skillLayout.setVisibility(View.GONE);
        } else {
            skillLayout.setVisibility(View.VISIBLE);
            initSkillTag(jobBean.getSkills());
        }
        // A fixed budget shows one figure: min 500 and max 500 give "¥ 500". A range such as 300
        // and 800 gives "¥ 300 ~ 800".
        if (jobBean.getMin_budget() == jobBean.getMax_budget()) {
            verifyBuget.setText("¥ " + jobBean.getMin_budget());
        } else {
            verifyBuget.setText("¥ " + jobBean.getMin_budget() + " ~ " + jobBean.getMax_budget());
        }
        // The period is shown with the day unit appended, so 7 becomes "7天".
        verifyTime.setText(jobsDetitleBean.getJob().getPeriod() + "天");

        // A null fevent also gets the button; only the exact value "hosted" suppresses it.
        if (fevent == null || !fevent.equals("hosted")) {
            setRightButton(R.drawable.nav_icon_more, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This label is the same string onActivityResult compares against, so both
                    // must change together.
                    StartActivityUtil.gotoFunctionActivity(TaskMyVerifyActivity.this, "删除项目");
                }
            });
        }

    }

    /**
     * Rebuilds the tag list. Existing tag views are removed first so repeated calls do not stack
     * duplicates. Then one tag per label is added, each with the same text colour and background.
     */
    void initSkillTag(List<String> labels) {
        if (labels == null || labels.size() == 0) {
            return;
        }
        verifySkillTaglistview.removeAllViews();
        List<Tag> tagList = new ArrayList<Tag>();
        for (int i = 0; i < labels.size(); i++) {
            Tag tag = new Tag();
            tag.setTitle(labels.get(i));
            tag.setTextColorResId(R.color.hui4);
            tag.setBackgroundResId(R.drawable.layout_yuanjiao12_stroke5_5);
            tagList.add(tag);
        }
        verifySkillTaglistview.addTags(tagList);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            String content;
            // Only request code 100 with RESULT_OK is handled. The returned "data" extra must
            // equal the delete label for the close-then-delete chain to start.
            if (requestCode == 100) {
                content = data.getStringExtra("data");
                if (content.equals("删除项目")) {
                    closeProject();
                }
            }


        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets the job's status to close with an empty reason. deleteProject is called only from the
     * success callback, so a job that fails to close is never deleted.
     */
    void closeProject() {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("status", "close");
        params.put("job_id", job_id);
        params.put("reason", "");
        ZenbeNixApi.put_jobs_status(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                deleteProject();
            }
        });
    }

    /**
     * Sends the delete request for job_id. On success it shows a toast and finishes, returning to
     * the previous screen; on failure the screen stays open.
     */
    void deleteProject(){
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("job_id", job_id);
        ZenbeNixApi.deletejobs(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("删除成功");
                finish();
            }
        });
    }
}
