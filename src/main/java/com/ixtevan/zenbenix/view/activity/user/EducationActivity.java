/*
 * Shows a form for one education entry (school, degree, start and end month, major) and sends it
 * to the server. When an existing entry is passed in the intent, the form is prefilled and saving
 * updates it; otherwise saving creates a new entry. Each text change on the five fields checks
 * whether all of them are filled, and enables or disables the toolbar save text to match. Degree
 * labels come from the "_degree" group of the cached code JSON: they are shown in a picker and
 * mapped back to their keys on submit. A successful save or delete shows a toast and closes the
 * screen.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.utils.WheelUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEdusBean;
import com.ixtevan.tt.retrofit.net.ApiConnection;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EducationActivity extends BaseActivity implements TextWatcher{

    @BindView(R.id.et_school_name)
    EditText etSchoolName;
    @BindView(R.id.tv_degree)
    EditText tvDegree;
    @BindView(R.id.et_major)
    EditText etMajor;
    @BindView(R.id.top_bat_right_text)
    TextView topBatRightText;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_start_time)
    EditText tvStartTime;
    @BindView(R.id.tv_end_time)
    EditText tvEndTime;
    /**
     * The entry being edited, or null when adding one. This choice decides between put and post in
     * submitData, and the delete click reads its id.
     */
    private UserEdusBean mEdusBean;
    /**
     * The five fields that must all be non-empty before save is enabled, filled in by initView.
     */
    List<EditText> mEditList = new ArrayList<>();
    private CharacterPickerWindow mPickerWindow;
    /**
     * Maps each degree display label to the key sent to the server. If two keys share a label, the
     * later put overwrites the earlier one.
     */
    LinkedHashMap mDegreeMap = new LinkedHashMap();
    /**
     * Degree labels in a fixed order for the picker; the picker's selected index is looked up in
     * this list.
     */
    List<String> mDegreeList = new ArrayList<>();

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.my_education));
        setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });
        initView();
    }

    private void initView() {
        // If the extra is absent, the form starts empty and the delete label is left as the layout
        // sets it.
        mEdusBean = (UserEdusBean) getIntent().getSerializableExtra("UserEdusBean");
        if (mEdusBean!=null){
            etSchoolName.setText(mEdusBean.getSchool());
            // The stored degree is a key, so it is shown as its configured label; submitData maps
            // the label back through mDegreeMap.
            tvDegree.setText(Tools.getConfigCommonsString("_degree",mEdusBean.getDegree()));
            // Stored timestamps are shown as "yyyy.MM", the same text the month pickers write, so
            // submitData parses both the same way.
            tvStartTime.setText(DateUtil.getDateToString("yyyy.MM",mEdusBean.getStart_at()));
            tvEndTime.setText(DateUtil.getDateToString("yyyy.MM",mEdusBean.getEnd_at()));
            etMajor.setText(mEdusBean.getArea());
            tvDelete.setVisibility(View.VISIBLE);
        }
        // The prefill setText calls above run before the listeners are attached below, so they do
        // not call setRightText; save stays disabled until some field's text changes.
        topBatRightText.setSelected(false);
        topBatRightText.setEnabled(false);

        etSchoolName.addTextChangedListener(this);
        tvDegree.addTextChangedListener(this);
        tvStartTime.addTextChangedListener(this);
        tvEndTime.addTextChangedListener(this);
        etMajor.addTextChangedListener(this);
        mEditList.add(etSchoolName);
        mEditList.add(tvDegree);
        mEditList.add(tvStartTime);
        mEditList.add(tvEndTime);
        mEditList.add(etMajor);

        // If any label is missing, the JSONException skips the remaining puts, so the picker can
        // offer fewer choices or none; the map is filled before the list, so the list may be empty
        // while the map is partly filled.
        try {
            JSONObject jsonObject = ApiConnection.getInstance().getCode_json().getJSONObject("COMMONS").getJSONObject("_degree");
            mDegreeMap.put(jsonObject.getString("senior"),"senior");
            mDegreeMap.put(jsonObject.getString("college"),"college");
            mDegreeMap.put(jsonObject.getString("bachelor"),"bachelor");
            mDegreeMap.put(jsonObject.getString("master"),"master");
            mDegreeMap.put(jsonObject.getString("mba"),"mba");
            mDegreeMap.put(jsonObject.getString("emba"),"emba");
            mDegreeMap.put(jsonObject.getString("doctor"),"doctor");
            mDegreeMap.put(jsonObject.getString("others"),"others");

            mDegreeList.add(jsonObject.getString("senior"));
            mDegreeList.add(jsonObject.getString("college"));
            mDegreeList.add(jsonObject.getString("bachelor"));
            mDegreeList.add(jsonObject.getString("master"));
            mDegreeList.add(jsonObject.getString("mba"));
            mDegreeList.add(jsonObject.getString("emba"));
            mDegreeList.add(jsonObject.getString("doctor"));
            mDegreeList.add(jsonObject.getString("others"));
        }catch (JSONException e){

            e.printStackTrace();

        }

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_education;
    }

    /**
     * Reads and trims all fields, turns the two months into epoch seconds, and validates them.
     * When editing, it sends a put carrying the entry id; otherwise it sends a post. The failure
     * callbacks do nothing, so the screen stays open.
     */
    private void submitData(){
        String schoolName = etSchoolName.getText().toString().trim();
        String degree = tvDegree.getText().toString().trim();
        String start_at = tvStartTime.getText().toString().trim();
        String end_at = tvEndTime.getText().toString().trim();
        String area = etMajor.getText().toString().trim();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // "yyyy.MM" is read as the 2nd day of that month, in seconds
        long start = DateUtil.getStringToDate(start_at+".02","yyyy.MM.dd")/1000;
        // Both months are pinned to the same day, so the start > end check compares months only,
        // and equal start and end months pass.
        long end = DateUtil.getStringToDate(end_at+".02","yyyy.MM.dd")/1000;
        // Validation runs after the conversion because it needs both second values; empty date
        // text is still rejected by the emptiness checks before the order check is reached.
        if (!isParams(schoolName,degree,start_at,end_at,area,session_token,start,end)){
            return;
        }
        Map params = new HashMap();
        params.put("school",schoolName);
        // Text that is not one of the picker labels gets no match here and is put as a null
        // degree.
        params.put("degree",mDegreeMap.get(degree));
        params.put("start_at",start);
        params.put("end_at",end);
        params.put("area",area);
        params.put("session_token",session_token);
        if (mEdusBean!=null){
            // The id is sent only on update, which tells the put request which entry to change.
            params.put("id",mEdusBean.getId());
            ZenbeNixApi.put_user_education(params, new DefaultObserver<BaseBean>() {
                @Override
                public void onSuccess(BaseBean userEdusBeans) {
                    ToastUtils.showToast("修改成功");
                    finish();
                }

                @Override
                public void onFail(int status, String message) {

                }
            });
        }else{
            ZenbeNixApi.post_user_education(params, new DefaultObserver<BaseBean>() {
                @Override
                public void onSuccess(BaseBean userEdusBeans) {
                    ToastUtils.showToast("添加成功");
                    finish();

                }

                @Override
                public void onFail(int status, String message) {

                }
            });
        }


    }

    /**
     * Checks run in a fixed order, and the first failure toasts and returns false, so the user
     * sees only one message at a time. The session token is checked last, after the date order.
     */
    private boolean isParams(String schoolName,String degree,String start_at,String end_at,String area,String session_token,long start,long end){
        if (TextUtils.isEmpty(schoolName)){
            ToastUtils.showToast("请填写学校名字");
            return false;
        }
        if (TextUtils.isEmpty(degree)){
            ToastUtils.showToast("请填写学历/学位");
            return false;
        }
        if (TextUtils.isEmpty(start_at)){
            ToastUtils.showToast("请选择入学时间");
            return false;
        }
        if (TextUtils.isEmpty(end_at)){
            ToastUtils.showToast("请选择结束时间");
            return false;
        }
        if (TextUtils.isEmpty(area)){
            ToastUtils.showToast("请填写专业名称");
            return false;
        }

        if (start>end){
            ToastUtils.showToast("入学时间不能大于毕业时间");
            return false;
        }
        if (TextUtils.isEmpty(session_token)){
            ToastUtils.showToast("请重新登录" );
            return false;
        }

        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Every edit or setText on any of the five fields recomputes the save state.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setRightText();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Selected and enabled always change together, so the save text looks active exactly when it
     * can be clicked.
     */
    private void setRightText() {
        if (!isEmpty()) {
            topBatRightText.setSelected(true);
            topBatRightText.setEnabled(true);
        } else {
            topBatRightText.setSelected(false);
            topBatRightText.setEnabled(false);
        }
    }

    /**
     * Tests the untrimmed text, so a field holding only spaces counts as filled here, while
     * submitData trims it and then rejects it.
     */
    public boolean isEmpty() {
        int listSize = mEditList.size();
        for (int i = 0; i < listSize; i++) {
            if (TextUtils.isEmpty(mEditList.get(i).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.tv_degree, R.id.tv_delete,R.id.tv_start_time,R.id.tv_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_degree:
                // A new picker window is built on each click; the listener writes the label at the
                // chosen first-column index.
                mPickerWindow = new CharacterPickerWindow(this);
                mPickerWindow.getPickerView().setPicker(mDegreeList);
                mPickerWindow.showAtLocation(view, Gravity.TOP, 0, 0);
                mPickerWindow.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        tvDegree.setText(mDegreeList.get(options1));
                    }
                });
                break;
            case R.id.tv_delete:
                // Relies on mEdusBean being set; initView makes this label visible only when an
                // entry was passed in.
                ZenbeNixApi.delete_user_education(mEdusBean.getId(), SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastUtils.showToast("删除成功");
                        finish();

                    }

                    @Override
                    public void onFail(int status, String message) {

                    }
                });
                break;
            case R.id.tv_start_time:
                showLstartSelect(view);
                break;
            case R.id.tv_end_time:
                showLendSelect(view);
                break;
        }
    }
    void showLstartSelect(View view){
        WheelUtil.showTimeSelect(this,view, System.currentTimeMillis(),false, new WheelUtil.TimeSelectInterface() {
            @Override
            public void onTimeSelect(String year, String month, String day) {
                // Only year and month are kept; the day is dropped, and submitData later uses day
                // 02 in its place.
                tvStartTime.setText(year+"."+month);
            }
        });
    }
    void showLendSelect(View view){
        WheelUtil.showTimeSelect(this,view, System.currentTimeMillis(),false, new WheelUtil.TimeSelectInterface() {
            @Override
            public void onTimeSelect(String year, String month, String day) {
                tvEndTime.setText(year+"."+month);
            }
        });
    }
}
