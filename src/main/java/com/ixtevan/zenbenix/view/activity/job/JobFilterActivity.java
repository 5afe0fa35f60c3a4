/*
 * Lets the user pick job-search filters and returns them to the calling fragment as an activity
 * result. On creation it reads the previous selection from the intent and asks the presenter for
 * the filter options. The filter widget is built only when those options arrive through
 * getParamsSuccess, and it is then filled and set to that earlier selection. Reset clears every
 * field to -1. Confirm copies the widget's current choices back into the same params object and
 * returns it with a count of active filter groups.
 */
package com.ixtevan.zenbenix.view.activity.job;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.presenter.JobPresenter;
import com.ixtevan.zenbenix.presenter.view.JobParamsView;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.job.JobFilterView;
import com.ixtevan.zenbenix.widget.job.JobSearchTitlePopup;
import com.ixtevan.tt.retrofit.model.job.JobParamsBean;

public class JobFilterActivity extends BaseActivity implements JobParamsView {

    @BindView(R.id.search_item_ll)
    LinearLayout mSearchItemView;
    @BindView(R.id.reset_tv)
    TextView mResetTv;
    @BindView(R.id.confrim_tv)
    TextView mConfirmTv;

    private JobFilterView jobFilterView;
    private JobSearchTitlePopup.JobSelectParams jobSelectParams;
    private JobPresenter mPresenter;
    private JobParamsBean mJobParamsBean;

    /**
     * Starts the screen through the fragment with request code 200, so the result arrives in that
     * fragment's onActivityResult; the params object travels as a Serializable extra.
     */
    public static void startJobFilterView(Fragment fragment, int type, JobSearchTitlePopup.JobSelectParams jobSelectParams) {
        Intent i = new Intent(fragment.getContext(), JobFilterActivity.class);
        i.putExtra("type", type);
        i.putExtra("jobSelectParams", jobSelectParams);
        fragment.startActivityForResult(i, 200);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        reqData();
    }

    private void initView() {
        // A missing extra yields null, so a fresh params object is used instead to keep the later
        // field reads and writes from failing.
        jobSelectParams = (JobSearchTitlePopup.JobSelectParams) getIntent().getSerializableExtra("jobSelectParams");
        if (jobSelectParams == null) {
            jobSelectParams = new JobSearchTitlePopup.JobSelectParams();
        }
        mPresenter = new JobPresenter();
        mPresenter.setJobParamsView(this);
        setTitle("筛选");
        setTopLineVisible(View.GONE);
        setleftButton(R.drawable.nav_icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Runs only after the options arrive. The widget is created once, then given the options and
     * the saved selection before it is placed in the container.
     */
    private void initFilterView() {
        if (jobFilterView == null) {
            jobFilterView = new JobFilterView(this);
            jobFilterView.initView();
        }
        jobFilterView.getParamsSuccess(mJobParamsBean);
        jobFilterView.setSelect(jobSelectParams.min_salary,
                jobSelectParams.max_salary,
                jobSelectParams.selectEduId,
                jobSelectParams.selectPublishId,
                jobSelectParams.selectWorkYearId,
                jobSelectParams.selectStationId,
                jobSelectParams.selectRenewalId);
        mSearchItemView.addView(jobFilterView);
    }

    private void reqData() {
        mPresenter.getSearchParams(this);
    }

    @OnClick({R.id.reset_tv, R.id.confrim_tv})
    public void onClick(View v) {
        if (v.getId() == R.id.reset_tv) {
            // -1 means no choice in every field; the confirm branch counts only values above -1.
            jobSelectParams.min_salary = -1;
            jobSelectParams.max_salary = -1;
            jobSelectParams.selectEduId = -1;
            jobSelectParams.selectPublishId = -1;
            jobSelectParams.selectWorkYearId = -1;
            jobSelectParams.selectStationId = -1;
            jobSelectParams.selectRenewalId = -1;
            if (jobFilterView != null) {
                jobFilterView.reset();
            }
        } else if (v.getId() == R.id.confrim_tv) {
            // Before the options load there is no widget to read from, so confirm does nothing and
            // the screen stays open.
            if (jobFilterView == null) {
                return;
            }
            // Salary counts as one group if either bound is set; for example min set, max -1,
            // education id 2 and the rest -1 gives selectCount 2.
            int selectCount = 0;
            jobSelectParams.min_salary = jobFilterView.getSelectSalaryMin();
            jobSelectParams.max_salary = jobFilterView.getSelectSalaryMax();
            if (jobSelectParams.min_salary > -1 || jobSelectParams.max_salary > -1) {
                selectCount++;
            }
            jobSelectParams.selectEduId = jobFilterView.getSelectEduId();
            if (jobSelectParams.selectEduId > -1) {
                selectCount++;
            }
            jobSelectParams.selectPublishId = jobFilterView.getSelectPublishId();
            if (jobSelectParams.selectPublishId > -1) {
                selectCount++;
            }
            jobSelectParams.selectWorkYearId = jobFilterView.getSelectWorkYearId();
            if (jobSelectParams.selectWorkYearId > -1) {
                selectCount++;
            }
            jobSelectParams.selectStationId = jobFilterView.getSelectStationId();
            if (jobSelectParams.selectStationId > -1) {
                selectCount++;
            }
            jobSelectParams.selectRenewalId = jobFilterView.getSelectRenewalId();
            if (jobSelectParams.selectRenewalId > -1) {
                selectCount++;
            }
            Intent intent = new Intent();
            intent.putExtra("jobSelectParams", jobSelectParams);
            intent.putExtra("selectCount", selectCount);
            // Result code 200, together with the params and the count, goes back to the fragment
            // that started this screen.
            setResult(200, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestory();
    }

    @Override
    public void getParamsSuccess(JobParamsBean mJobParamsBean) {
        this.mJobParamsBean = mJobParamsBean;
        initFilterView();
    }

    @Override
    public void getParamsFailed(int errorCode, String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_location_view;
    }
}
