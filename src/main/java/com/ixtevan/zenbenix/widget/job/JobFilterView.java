/*
 * Filter panel made of six AutoLineLayout label groups for salary, education, publish time, work
 * years, on-site period and renewal, read from the inflated view_job_filter layout. initView must
 * run first, since every other method uses the fields it fills. getParamsSuccess loads the label
 * lists, the getters read back the chosen values, setSelect restores earlier choices and reset
 * clears all six groups.
 */
package com.ixtevan.zenbenix.widget.job;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtevan.zenbenix.R;
import com.ixtevan.tt.retrofit.model.job.JobParamsBean;

public class JobFilterView extends LinearLayout {

    private LinearLayout mStationView,mRenewalView;
    private View view;
    private AutoLineLayout mSalaryLineLayout,
            mEduAutoLineLayout,
            mPublishAutoLineLayout,
            mWorkyearAutoLineLayout,
            mStationAutoLineLayout,
            mRenewalAutoLineLayout;

    public JobFilterView(Context context) {
        this(context, null);
    }

    public JobFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 筛选列表
     */
    public void initView() {

        // Inflated without a parent and added with match-parent params at the end.
        view = LayoutInflater.from(getContext()).inflate(R.layout.view_job_filter, null);

        mSalaryLineLayout = view.findViewById(R.id.auto_salary_ll);
        mEduAutoLineLayout = view.findViewById(R.id.auto_edu_ll);
        mPublishAutoLineLayout = view.findViewById(R.id.auto_publish_ll);
        mWorkyearAutoLineLayout = view.findViewById(R.id.auto_year_ll);
        mStationAutoLineLayout = view.findViewById(R.id.auto_station_ll);
        mRenewalAutoLineLayout = view.findViewById(R.id.auto_renewal_ll);
        mStationView = view.findViewById(R.id.station_ll);
        mRenewalView = view.findViewById(R.id.renewal_ll);
        // The on-site and renewal sections start hidden; getParamsSuccess still fills their labels
        // but does not show them.
        mStationView.setVisibility(GONE);
        mRenewalView.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void getParamsSuccess(JobParamsBean parms) {

        // Returns with nothing set when the params are null; each later group is filled only when
        // its own list is present, so a missing list leaves that group as it was.
        if (parms.getParams() == null)
            return;

        if (parms.getParams() != null && parms.getParams().getExpected_salary() != null)
            mSalaryLineLayout.setLables(parms.getParams().getExpected_salary(),false); //月薪

        if (parms.getParams().getEducation_requirements() != null)
            mEduAutoLineLayout.setLables(parms.getParams().getEducation_requirements(),false); //学历

        if (parms.getParams().getOffer_publish() != null)
            mPublishAutoLineLayout.setLables(parms.getParams().getOffer_publish(),false); //发布时间

        if (parms.getParams().getWorking_years() != null)
            mWorkyearAutoLineLayout.setLables(parms.getParams().getWorking_years(),false); //工作年限

        if (parms.getParams().getResident_period() != null)
            mStationAutoLineLayout.setLables(parms.getParams().getResident_period(), false); //驻场时长

        if (parms.getParams().getRenewal() != null)
            mRenewalAutoLineLayout.setLables(parms.getParams().getRenewal(),false); //是否可续约
    }

    /**
     * 获取选中的学历id
     */
    public int getSelectEduId() {
        // Each id getter returns whatever getSelected of its group gives; no value is checked
        // here.
        return mEduAutoLineLayout.getSelected();
    }

    /**
     * 获取选中的发布时间id
     */
    public int getSelectPublishId() {
        return mPublishAutoLineLayout.getSelected();
    }

    /**
     * 获取选中的工作年限
     */
    public int getSelectWorkYearId() {
        return mWorkyearAutoLineLayout.getSelected();
    }

    /**
     * 获取选中的驻场时长
     */
    public int getSelectStationId() {
        return mStationAutoLineLayout.getSelected();
    }

    /**
     * 获取选中的是否可续约id
     */
    public int getSelectRenewalId() {
        return mRenewalAutoLineLayout.getSelected();
    }

    /**
     * 获取选择的月薪最小值
     */
    public int getSelectSalaryMin() {
        // Both salary getters return -1 when no salary label is selected, the same value
        // JobSearchTitlePopup uses as unset.
        return mSalaryLineLayout.getSelectBean() != null ? mSalaryLineLayout.getSelectBean().getMin_salary() : -1;
    }

    /**
     * 获取选择的月薪最大值
     */
    public int getSelectSalaryMax() {
        return mSalaryLineLayout.getSelectBean() != null ? mSalaryLineLayout.getSelectBean().getMax_salary() : -1;
    }

    /**
     * 设置筛选选中项
     */
    public void setSelect(int parmsSalary, int parmsSalaryMin, int parmsEducation, int parmsPublish, int parmsWorkyear, int parmsStation, int parmsRenewal) {

        // Salary is matched on two values, the first and the minimum, while each other group takes
        // a single id.
        mSalaryLineLayout.setSelctSalary(parmsSalary,parmsSalaryMin);
        mEduAutoLineLayout.setselct(parmsEducation);
        mPublishAutoLineLayout.setselct(parmsPublish);
        mWorkyearAutoLineLayout.setselct(parmsWorkyear);
        mStationAutoLineLayout.setselct(parmsStation);
        mRenewalAutoLineLayout.setselct(parmsRenewal);
    }

    /**
     * 重置
     */
    public void reset() {
        // Clears every group, including the two hidden ones.
        mSalaryLineLayout.clearSelected();
        mEduAutoLineLayout.clearSelected();
        mPublishAutoLineLayout.clearSelected();
        mWorkyearAutoLineLayout.clearSelected();
        mStationAutoLineLayout.clearSelected();
        mRenewalAutoLineLayout.clearSelected();
    }
}
