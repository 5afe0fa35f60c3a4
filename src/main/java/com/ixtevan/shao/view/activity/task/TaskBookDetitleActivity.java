/*
 * Shows the details of one booked job whose id comes from the "job_id" intent extra. onCreate
 * starts a details request; on success the title, HTML description, budget, phone and email are
 * filled in, and a toolbar button is added that opens a function screen with the action "删除项目".
 * When that screen returns OK for request code 100 with the same action string in its "data"
 * extra, a delete request is sent, and on success a toast is shown and the activity finishes.
 */
package com.ixtevan.shao.view.activity.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobDetitleBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.clouderwoek.JobsDetitleBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 预约发布项目详情
 */
public class TaskBookDetitleActivity extends BaseActivity {

    /**
     * Read once in onCreate and used by both the details request and the delete request.
     */
    String job_id;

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

    @Override
    protected int getViewId() {
        return R.layout.activity_task_book_detitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的预约");
        job_id=getIntent().getStringExtra("job_id");
        loadData();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * 加载数据
     */
    void loadData(){
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        // The token is sent only when one is stored, so details can load without it; deleteProject
        // always adds it.
        if (!TextUtils.isEmpty(session_token)) {
            map.put("session_token", session_token);
        }
        map.put("job_id", job_id);
        MyProgressUtil.showProgress(this);
        ZenbeNixApi.jobs_detitle(map, new DefaultObserver<JobsDetitleBean>() {
            @Override
            public void onSuccess(JobsDetitleBean jobsDetitleBean) {
                initJobView(jobsDetitleBean);
            }
            @Override
            public void onFail() {

            }
        });
    }

    /**
     * 初始化视图
     * @param jobsDetitleBean
     */
    void initJobView(JobsDetitleBean jobsDetitleBean){
        JobDetitleBean detitleBean=jobsDetitleBean.getJob();
        bookTitle.setText(detitleBean.getName());
        // An empty description hides its whole row; otherwise the text is rendered as HTML.
        if (TextUtils.isEmpty(detitleBean.getDescription())) {
            bookDescLayout.setVisibility(View.GONE);
        }else {
            bookDescLayout.setVisibility(View.VISIBLE);
            bookDesc.setText(Html.fromHtml(detitleBean.getDescription()));
        }
        // Equal bounds show one amount, e.g. 500 and 500 give "¥ 500", while 500 and 800 give "¥
        // 500 ~ 800".
        if (detitleBean.getMin_budget()==detitleBean.getMax_budget()){
            bookBuget.setText("¥ "+detitleBean.getMin_budget());
        }else {
            bookBuget.setText("¥ "+detitleBean.getMin_budget()+" ~ "+detitleBean.getMax_budget());
        }
        // An empty phone clears the text but keeps its row visible, unlike the description and
        // email rows.
        if (TextUtils.isEmpty(jobsDetitleBean.getJob().getPhone())){
            bookPhone.setText("");
        }else {
            bookPhone.setText(jobsDetitleBean.getJob().getPhone());
        }
        if (TextUtils.isEmpty(jobsDetitleBean.getJob().getEmail())){
            bookEmailLayout.setVisibility(View.GONE);
            bookEmail.setText("11111111111");
        }else {
            bookEmailLayout.setVisibility(View.VISIBLE);
            bookEmail.setText(jobsDetitleBean.getJob().getEmail());
        }
        // The more button is only added after the details arrive, so delete cannot be reached
        // before the job is shown.
        setRightButton(R.drawable.nav_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivityUtil.gotoFunctionActivity(TaskBookDetitleActivity.this,"删除项目");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Deletion needs all three conditions: a RESULT_OK result, request code 100, and a "data"
        // extra equal to "删除项目".
        if (resultCode==Activity.RESULT_OK && requestCode==100 &&
                data.getStringExtra("data").equals("删除项目")){
            deleteProject();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 删除项目
     */
    void deleteProject(){
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("job_id", job_id);
        ZenbeNixApi.deletejobs(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // On success a toast is shown and the screen closes; onFail leaves the screen as
                // it is.
                ToastUtils.showToast("删除成功");
                finish();
            }
            @Override
            public void onFail() {

            }
        });
    }
}
