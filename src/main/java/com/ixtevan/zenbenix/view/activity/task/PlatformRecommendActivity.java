/*
 * Asks the server for the freelancers recommended for one job. The job is named by the job_id
 * extra that open puts on the intent. onCreate sets the title, reads that id and runs initDatas,
 * which sends the session token, the job id and a page size of 100 in a single request.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.model.zenbenix.JobsRecommandFreelancreBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class PlatformRecommendActivity extends BaseActivity {

    private String mJobId;

    /**
     * Starting the screen through this keeps the extra key in step with the "job_id" key that
     * onCreate reads.
     */
    public static void open(Context context,String jobId){
        Intent i = new Intent(context,PlatformRecommendActivity.class);
        i.putExtra("job_id",jobId);
        context.startActivity(i);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_platform_recommend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("平台推荐");
        mJobId = getIntent().getStringExtra("job_id");
        initDatas();
    }

    private void initDatas() {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("job_id",mJobId);
        // Requests one page of up to 100 entries; no further pages are fetched.
        params.put("pagesize","100");
        ZenbeNixApi.get_jobs_freelancers_recommand_no(params, new DefaultObserver<JobsRecommandFreelancreBean>() {
            @Override
            public void onSuccess(JobsRecommandFreelancreBean jobsRecommandFreelancreBean) {
                // A response that arrives can still carry a server error code; only 0 counts as
                // success.
                if (jobsRecommandFreelancreBean.getError_code()==0){
                    jobsRecommandFreelancreBean.getUsers();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });
    }
}
