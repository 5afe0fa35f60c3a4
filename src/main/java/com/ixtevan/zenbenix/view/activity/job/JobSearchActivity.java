/*
 * Runs the job keyword search by swapping two fragments in one container: a history list and a
 * results pager. A keyword reaches search either from the keyboard's search action or from a
 * tapped history item. Search clears old results, queries by keyword and city id, and switches to
 * the results; emptying the input switches back to history. The chosen city is shared through
 * JobSearchTitlePopup's static fields. Those fields are read at start and written back when a city
 * is picked in JobLocationActivity, so both places keep the same area.
 */
package com.ixtevan.zenbenix.view.activity.job;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.fragment.job.JobSearchMainFragment;
import com.ixtevan.zenbenix.view.fragment.job.JobSearchVpFragment;
import com.ixtevan.zenbenix.widget.job.JobSearchTitlePopup;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;
import com.ixtevan.imui.utils.KeyBoardUtils;
import com.ixtevan.tt.retrofit.model.job.JobAreaBean;
import com.ixtevan.tt.retrofit.model.job.JobParamsBean;

public class JobSearchActivity extends BaseActivity implements JobSearchMainFragment.OnItemClickListener, TextView.OnEditorActionListener {

    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.location_tv)
    TextView mLocationTv;
    @BindView(R.id.input_et)
    ClearEditText mClearEditText;

    private FragmentManager fragmentManager;
    private JobSearchMainFragment mJobSearchMainFragment;//历史搜索
    private JobSearchVpFragment mJobSearchFragment;//搜索结果
    private String selectCityName;
    private int selectCityId = -1;


    /**
     * Drives changeContent: 0 shows the history fragment, and any other value shows the results.
     */
    private int pageStatus;//0：主页  1:搜索结果
    private JobAreaBean.CitysBean.ChildrenBean defaultCity;
    private JobAreaBean.CitysBean.ChildrenBean selectCity;

    public static void startJobSearchActivity(Context context) {
        Intent tent = new Intent(context, JobSearchActivity.class);
        context.startActivity(tent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        fragmentManager = getSupportFragmentManager();
        mClearEditText.setOnEditorActionListener(this);
        // Fragments are looked up by tag first, so after the activity is recreated the ones the
        // FragmentManager restored are reused instead of duplicates being added to the container.
        mJobSearchFragment = (JobSearchVpFragment) fragmentManager.findFragmentByTag("job_search_result");
        mJobSearchMainFragment = (JobSearchMainFragment) fragmentManager.findFragmentByTag("job_search_history");
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (mJobSearchFragment == null) {
            mJobSearchFragment = new JobSearchVpFragment();
            fragmentTransaction.add(R.id.fragment_ll, mJobSearchFragment, "job_search_result");
        }
        if (mJobSearchMainFragment == null) {
            mJobSearchMainFragment = new JobSearchMainFragment();
            fragmentTransaction.add(R.id.fragment_ll, mJobSearchMainFragment, "job_search_history");
        }
        mJobSearchMainFragment.setOnItemClickListener(this);
        // commitAllowingStateLoss lets the commit run even after state has been saved, at the cost
        // of the change being lost if the activity is later restored. Both fragments must already
        // be set before changeContent, which hides and shows them.
        fragmentTransaction.commitAllowingStateLoss();
        changeContent();
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only an empty input switches back to history; editing a keyword in place keeps
                // the results visible.
                if (charSequence.length() == 0) {
                    pageStatus = 0;
                    changeContent();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Called after the fragments exist so the result fragment receives the starting area id.
        initArea();

    }



    private void initArea() {
        // A city id above -1 means a city was chosen earlier; otherwise id -1 and the nationwide
        // label are used.
        if (JobSearchTitlePopup.SELECT_CITY_ID > -1) {
                selectCityId = JobSearchTitlePopup.SELECT_CITY_ID;
                selectCityName = JobSearchTitlePopup.SELECT_CITY_NAME;

        } else {
            selectCityId = -1;
            selectCityName = "全国";
        }
        mLocationTv.setText(selectCityName);
        if (mJobSearchFragment != null) {
            mJobSearchFragment.setAreaId(selectCityId);
        }
    }

    private void changeContent() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (pageStatus == 0) {
            //主页
            fragmentTransaction.hide(mJobSearchFragment).show(mJobSearchMainFragment);
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            //搜索结果
            fragmentTransaction.hide(mJobSearchMainFragment).show(mJobSearchFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
        // Each switch also hides the soft keyboard, whether it follows a search or an emptied
        // input.
        KeyBoardUtils.closeKeybord(this);
    }

    @OnClick({R.id.cancel_tv,R.id.location_tv,R.id.bt_search})
    public void onClick(View view) {
        if (view.getId() == R.id.cancel_tv) {
            finish();
        }else if(view.getId()==R.id.location_tv){
            //选择地区
            showArea();
        }
    }

    @Override
    public void onItemClick(JobParamsBean.ParamsBean.NameBean data) {
        // Blank or missing names are ignored. The keyword goes to the fragment and is searched
        // before it is written into the input. Because that text is non-empty, the text watcher
        // does not switch back to history, and the cursor then moves to the end.
        if (data != null && !TextUtils.isEmpty(data.getName())) {
            String searchKeyword = data.getName();
            if (mJobSearchFragment != null) {
                mJobSearchFragment.setSearchKeyword(searchKeyword);
            }
            search(searchKeyword);
            mClearEditText.setText(searchKeyword);
            mClearEditText.setSelection(searchKeyword.length());
        }
    }


    /**
     * Does nothing when the keyword is empty or the fragment is missing, yet still returns true.
     */
    private boolean search(String searchKeyword) {
        if (mJobSearchFragment != null && !TextUtils.isEmpty(searchKeyword)) {
            mJobSearchFragment.clearData();
            mJobSearchFragment.searchData(searchKeyword,selectCityId);
            pageStatus = 1;
            changeContent();
        }
        return true;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if ((i == EditorInfo.IME_ACTION_SEARCH)) {
            Editable s = mClearEditText.getText();
            // A blank or whitespace-only entry shows a toast and falls through to return false,
            // leaving the action unconsumed. A valid entry is saved to history untrimmed and then
            // searched.
            if (s == null || TextUtils.isEmpty(s.toString().trim())) {
                Toast.makeText(this, "未输入搜索关键字", Toast.LENGTH_SHORT).show();
            } else {
                String searchKeyword = s.toString();
                if (mJobSearchFragment != null) {
                    mJobSearchFragment.setSearchKeyword(searchKeyword);
                }
                if(mJobSearchMainFragment != null){
                    mJobSearchMainFragment.saveHisData(searchKeyword);
                }
                return search(searchKeyword);
            }
        }
        return false;
    }

    public void showArea(){
        // onActivityResult accepts the picked city only for request code 100 with result code 200.
        JobLocationActivity.startJobLocationView(this,selectCityId,selectCityName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data == null){
          return;
        }
        if(resultCode == 200 && requestCode == 100){
            selectCityId = data.getIntExtra("selectCityId", -1);
            selectCityName = data.getStringExtra("selectCityName");
            // Writing the static fields makes this choice the starting area the next time initArea
            // runs.
            JobSearchTitlePopup.SELECT_CITY_ID = selectCityId;
            JobSearchTitlePopup.SELECT_CITY_NAME = selectCityName;
            String keyword = mClearEditText.getText().toString();
            if (mJobSearchFragment != null) {
                mJobSearchFragment.setSearchKeyword(keyword);
                mJobSearchFragment.setAreaId(selectCityId);
            }
            // Re-runs the current keyword for the new area; with an empty input search does
            // nothing and the page stays as it is.
            search(keyword);
            if(!TextUtils.isEmpty(selectCityName)) {
                mLocationTv.setText(selectCityName);
            }else{
                // An empty returned name falls back to defaultCity's name when it is set,
                // otherwise to the nationwide label.
                String cityName = defaultCity!=null?defaultCity.getName():"全国";
                mLocationTv.setText(cityName);
            }

        }
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_search_job;
    }
}
