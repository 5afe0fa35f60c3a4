/*
 * Lets the user pick a city for job searches. It loads the area list through JobPresenter and
 * builds a JobAreaView with the incoming city preselected. Tapping a city in that view calls
 * onCitySelected, which returns the city id and name at once with result code 200. The bottom
 * reset and confirm bar is hidden on this screen. The choice is also written to
 * JobSearchTitlePopup's static SELECT_CITY_ID and SELECT_CITY_NAME, which JobSearchActivity reads
 * when it opens.
 */
package com.ixtevan.zenbenix.view.activity.job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.presenter.JobPresenter;
import com.ixtevan.zenbenix.presenter.view.JobAreaListView;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.job.JobAreaView;
import com.ixtevan.zenbenix.widget.job.JobSearchTitlePopup;
import com.ixtevan.tt.retrofit.model.job.JobAreaBean;

import java.util.List;

public class JobLocationActivity extends BaseActivity implements JobAreaListView, JobAreaView.JobAreaListener {

    @BindView(R.id.search_item_ll)
    LinearLayout mSearchItemView;
    @BindView(R.id.reset_tv)
    TextView mResetTv;
    @BindView(R.id.confrim_tv)
    TextView mConfirmTv;
    @BindView(R.id.ll_bottom)
    LinearLayout mBottomLl;

    private JobAreaView jobAreaView;

    /**
     * These defaults are overwritten in initView from the intent.
     */
    private String selectCityName ="";
    private int selectCityId =-1;

    private JobPresenter mPresenter;

    /**
     * Both launchers use request code 100, which JobSearchActivity matches in onActivityResult.
     */
    public static void startJobLocationView(Activity activity,int selectCityId,String selectCityName) {
        Intent i = new Intent(activity, JobLocationActivity.class);
        i.putExtra("selectCityId", selectCityId);
        i.putExtra("selectCityName", selectCityName);
        activity.startActivityForResult(i, 100);
    }

    public static void startJobLocationView(Fragment fragment,int selectCityId,String selectCityName) {
        Intent i = new Intent(fragment.getContext(), JobLocationActivity.class);
        i.putExtra("selectCityId", selectCityId);
        i.putExtra("selectCityName", selectCityName);
        fragment.startActivityForResult(i, 100);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        reqAreaData();
    }

    private  void initView(){
        // With the bottom bar hidden, a selection is returned only through the onCitySelected
        // listener.
        mBottomLl.setVisibility(View.GONE);
        // Defaults to -1 when the caller passes no id. The name comes back null if it was not
        // passed.
        selectCityId = getIntent().getIntExtra("selectCityId", -1);
        selectCityName = getIntent().getStringExtra("selectCityName");
        mPresenter = new JobPresenter();
        mPresenter.setJobAreaListView(this);
        setTitle("选择地区");
        setTopLineVisible(View.GONE);
        setleftButton(R.drawable.nav_icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Builds a new view on each successful load and appends it to the container. The listener is
     * registered here, so onCitySelected cannot fire before jobAreaView is set.
     */
    private void initAreaView(List<JobAreaBean.CitysBean> citysBeans){
        jobAreaView = new JobAreaView(this);
        jobAreaView.setSelect(selectCityId,selectCityName);
        jobAreaView.initView(citysBeans,0);
        jobAreaView.setJobAreaListener(this);
        mSearchItemView.addView(jobAreaView);
    }

    private void reqAreaData(){
        mPresenter.getArea(this);
    }

    @Override
    public void getAreaListSuccess(List<JobAreaBean.CitysBean> result) {
        initAreaView(result);
    }

    @Override
    public void getAreaListFailed(int errorCode, String errorMsg) {

    }

    /**
     * Both branches do nothing until the area list has loaded and jobAreaView exists.
     */
    @OnClick({R.id.reset_tv, R.id.confrim_tv})
    public void onClick(View v) {
        if (v.getId() == R.id.reset_tv) {
            if (jobAreaView != null) {
                jobAreaView.reset();
            }
        } else if (v.getId() == R.id.confrim_tv) {
            if (jobAreaView != null) {
                selectCity();
            }
        }
    }

    /**
     * Reads the choice from jobAreaView, so the view must already exist. Both callers guarantee
     * this: onClick checks for null, and onCitySelected only fires after initAreaView.
     */
    public void selectCity() {
        selectCityId = jobAreaView.getSelectCityId();
        selectCityName = jobAreaView.getSelectCityName();
        // These static fields keep the city for the life of the process.
        // JobSearchActivity.initArea uses them as its starting city.
        JobSearchTitlePopup.SELECT_CITY_ID = selectCityId;
        JobSearchTitlePopup.SELECT_CITY_NAME= selectCityName;
        Intent intent = new Intent();
        intent.putExtra("selectCityId", selectCityId);
        intent.putExtra("selectCityName", selectCityName);
        // Result 200 with request code 100 is the pair JobSearchActivity checks before applying
        // the new city.
        setResult(200, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestory();
    }


    @Override
    public void onCitySelected() {
        selectCity();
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
