/*
 * Shows the details of one job, identified by the "job_id" extra of the launching Intent. onCreate
 * stores the id and calls loadData, which requests the job details and, on success, passes them to
 * initJobView to fill the title, description, budget, phone and email views. initJobView also
 * installs a toolbar button that opens a function screen offering a delete action. When that
 * screen returns RESULT_OK with request code 100 and the matching label, deleteProject sends a
 * delete request for the same job_id and closes the screen once the deletion succeeds.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobDetitleBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.JobsDetitleBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class TaskBookDetitleActivity extends BaseActivity {
    @BindView(R.id.book_title)
    TextView bookTitle;
    @BindView(R.id.book_desc)
    TextView bookDesc;
    @BindView(R.id.book_desc_layout)
    LinearLayout bookDescLayout;
    @BindView(R.id.book_buget)
    TextView bookBuget;
    @BindView(R.id.book_phone)
    TextView bookPhone;
    @BindView(R.id.book_email)
    TextView bookEmail;
    @BindView(R.id.book_email_layout)
    LinearLayout bookEmailLayout;


    /**
     * Set from the Intent in onCreate and read by both the detail request and the delete request.
     */
    String job_id;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_task_book_detitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的预约");
        // Must be read before loadData, since the request map includes this id.
        job_id = getIntent().getStringExtra("job_id");
        loadData();
    }

    /**
     * The session token is added only when it is non-empty, so a request without a session carries
     * just job_id.
     */
    void loadData() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(session_token)) {
            map.put("session_token", session_token);
        }
        map.put("job_id", job_id);
        MyProgressUtil.showProgress(this);
        ZenbeNixApi.jobs_detitle(map, new DefaultObserver<JobsDetitleBean>() {
            @Override
            public void onSuccess(JobsDetitleBean detitleBean) {
                // The views and the more-menu button are set up only after a successful response.
                initJobView(detitleBean);
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    void initJobView(JobsDetitleBean detitleBean) {
        JobDetitleBean job = detitleBean.getJob();
        bookTitle.setText(job.getName());
        // An empty description hides its whole row; otherwise the text is rendered as HTML.
        if (TextUtils.isEmpty(job.getDescription())) {
            bookDescLayout.setVisibility(View.GONE);
        } else {
            bookDescLayout.setVisibility(View.VISIBLE);
            bookDesc.setText(Html.fromHtml(job.getDescription()));
        }
        // Equal limits show a single amount, e.g. 500 and 500 give "¥ 500", while 500 and 800 give
        // "¥ 500 ~ 800".
        if(job.getMin_budget()==job.getMax_budget())
        {
            bookBuget.setText("¥ "+job.getMin_budget());
        }
        else
        {
            bookBuget.setText("¥ "+job.getMin_budget()+" ~ "+job.getMax_budget());
        }
        // An empty phone clears the field but keeps its row visible, unlike the description and
        // email rows.
        if(TextUtils.isEmpty(detitleBean.getJob().getPhone()))
        {
            bookPhone.setText("");
        }
        else
            bookPhone.setText(detitleBean.getJob().getPhone());
        if(TextUtils.isEmpty(detitleBean.getJob().getEmail()))
        {
            bookEmailLayout.setVisibility(View.GONE);
            bookEmail.setText("11111111111");
        }
        else
        {
            bookEmailLayout.setVisibility(View.VISIBLE);
            bookEmail.setText(detitleBean.getJob().getEmail());
        }
        // The button is installed only after the details load, so deletion is not offered before
        // the job is shown.
        setRightButton(R.drawable.nav_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onActivityResult compares the returned "data" extra against this same label to
                // decide whether to delete.
                StartActivityUtil.gotoFunctionActivity(TaskBookDetitleActivity.this,"删除项目");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //任务操作
        if(resultCode==Activity.RESULT_OK)
        {
            // Only request code 100 with RESULT_OK is acted on; every other result goes straight
            // to the superclass.
            if(requestCode==100) {
                if(data.getStringExtra("data").equals("删除项目"))
                {
                    deleteProject();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    void deleteProject()
    {
        Map<String, String> map = new HashMap<>();
        // Unlike loadData, this puts the token in the map even when it is empty.
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("job_id",job_id);
        ZenbeNixApi.deletejobs(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("删除成功");
                // The screen closes only after a confirmed deletion.
                finish();
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }
}
