/*
 * Lets the user add, edit or delete one education record: school, degree, start and end month, and
 * major. When a UserEdusBean arrives in the intent, the fields are prefilled and the delete view
 * is shown, and saving sends an update carrying its id; otherwise saving creates a new record. The
 * degree choices come from the COMMONS/_degree section of the shared code JSON. They are kept both
 * as a picker list and as a label-to-key map, so the chosen label can be sent as its key. A text
 * watcher on all five fields enables the top-bar save text only when none is empty, and submitData
 * validates again before calling the API.
 */
package com.ixtevan.shao.view.activity.user;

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

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.utils.WheelUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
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

public class EducationActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.et_school_name)
    EditText etSchoolName;
    @BindView(R.id.tv_degree)
    EditText tvDegree;
    @BindView(R.id.tv_start_time)
    EditText tvStartTime;
    @BindView(R.id.tv_end_time)
    EditText tvEndTime;
    @BindView(R.id.et_major)
    EditText etMajor;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.top_bat_right_text)
    TextView topBatRightText;
    /**
     * The five inputs checked by isEmpty, added in initView in form order.
     */
    List<EditText> mEditList = new ArrayList<>();
    private CharacterPickerWindow mPickerWindow;
    /**
     * Maps each degree label shown to the user back to its JSON key; for example, the label read
     * for "master" maps to "master". Insertion order matches mDegreeList.
     */
    LinkedHashMap mDegreeMap = new LinkedHashMap();
    /**
     * Labels in picker order. The picker's first index reads from this list directly, so its order
     * decides which label each picker row writes.
     */
    List<String> mDegreeList = new ArrayList<>();
    /**
     * Non-null only when an existing record was passed in. It decides between update and create in
     * submitData and supplies the id for delete.
     */
    private UserEdusBean mEdusBean;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_education;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.my_education));
        setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitData();
            }
        });
        initView();
    }

    private void initView() {
        // Stored times go through Long.valueOf, so start_at and end_at must be numeric strings
        // when a bean is passed; they are shown as year.month.
        mEdusBean = (UserEdusBean) getIntent().getSerializableExtra("UserEdusBean");
        if (mEdusBean != null) {
            etSchoolName.setText(mEdusBean.getSchool());
            tvDegree.setText(Tools.getConfigCommonsString("_degree", mEdusBean.getDegree()));
            tvStartTime.setText(DateUtil.getDateToString("yyyy.MM", Long.valueOf(mEdusBean.getStart_at())));
            tvEndTime.setText(DateUtil.getDateToString("yyyy.MM", Long.valueOf(mEdusBean.getEnd_at())));
            etMajor.setText(mEdusBean.getArea());
            tvDelete.setVisibility(View.VISIBLE);
        }
        // The watchers are attached only after the prefill above, so prefilled text does not call
        // setRightText. The save text therefore starts disabled even for a complete record until a
        // field changes.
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
        // If a key is missing, getString throws and filling stops there, leaving the map and list
        // with only the entries read before it.
        try {
            JSONObject object = ApiConnection.getInstance().getCode_json().getJSONObject("COMMONS").getJSONObject("_degree");
            mDegreeMap.put(object.getString("senior"), "senior");
            mDegreeMap.put(object.getString("college"), "college");
            mDegreeMap.put(object.getString("bachelor"), "bachelor");
            mDegreeMap.put(object.getString("master"), "master");
            mDegreeMap.put(object.getString("mba"), "mba");
            mDegreeMap.put(object.getString("emba"), "emba");
            mDegreeMap.put(object.getString("doctor"), "doctor");
            mDegreeMap.put(object.getString("others"), "others");
            mDegreeList.add(object.getString("senior"));
            mDegreeList.add(object.getString("college"));
            mDegreeList.add(object.getString("bachelor"));
            mDegreeList.add(object.getString("master"));
            mDegreeList.add(object.getString("mba"));
            mDegreeList.add(object.getString("emba"));
            mDegreeList.add(object.getString("doctor"));
            mDegreeList.add(object.getString("others"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void submitData() {
        String mSchoolName = etSchoolName.getText().toString().trim();
        String mDegree = tvDegree.getText().toString().trim();
        String mStartTime = tvStartTime.getText().toString().trim();
        String mEndTime = tvEndTime.getText().toString().trim();
        String mMajor = etMajor.getText().toString().trim();
        String token = SharedPreferencesUtil.instance().getSession_token();
        // seconds since epoch for the 2nd day of the chosen month
        long mStartET = DateUtil.getStringToDate(mStartTime + ".02", "yyyy.MM.dd") / 1000;
        long mEndET = DateUtil.getStringToDate(mEndTime + ".02", "yyyy.MM.dd") / 1000;
        // Both times are parsed before validation even when a field is empty; isParams rejects the
        // empty field before the parsed values are sent.
        if (isParams(mSchoolName, mDegree, mStartTime, mEndTime, mMajor, token, mStartET, mEndET)) {
            Map<String, Object> photos = new HashMap<>();
            photos.put("school", mSchoolName);
            // The field holds a display label and the map turns it back into its key; for example,
            // the label for "bachelor" becomes "bachelor". A label not in the map yields null.
            photos.put("degree", mDegreeMap.get(mDegree));
            photos.put("start_at", mStartET);
            photos.put("end_at", mEndET);
            photos.put("area", mMajor);
            photos.put("session_token", token);
            // Editing sends the existing id through put_user_education, while a new record goes
            // through post_user_education without an id.
            if (mEdusBean != null) {
                photos.put("id", mEdusBean.getId());
                ZenbeNixApi.put_user_education(photos, new DefaultObserver<BaseBean>() {
                    @Override
                    public void onFail() {

                    }

                    @Override
                    public void onSuccess(BaseBean mBean) {
                        ToastUtils.showToast("修改成功");
                        finish();
                    }
                });
            } else {
                ZenbeNixApi.post_user_education(photos, new DefaultObserver<BaseBean>() {
                    @Override
                    public void onFail() {

                    }

                    @Override
                    public void onSuccess(BaseBean mBean) {
                        ToastUtils.showToast("添加成功");
                        finish();
                    }
                });
            }

        }
    }

    /**
     * Checks in a fixed order and reports only the first problem by toast: the five fields, then
     * that the start is not after the end, then the session token. Equal months pass; for example,
     * 2015.09 for both parses to the same seconds value, and a start must only not exceed the end.
     */
    private boolean isParams(String mSchoolName, String mDegree, String mStartTime, String mEndTime, String mMajor, String token, long mStartET, long mEndET) {
        if (TextUtils.isEmpty(mSchoolName)) {
            ToastUtils.showToast("请填写学校名字");
        } else if (TextUtils.isEmpty(mDegree)) {
            ToastUtils.showToast("请填写学历/学位");
        } else if (TextUtils.isEmpty(mStartTime)) {
            ToastUtils.showToast("请选择入学时间");
        } else if (TextUtils.isEmpty(mEndTime)) {
            ToastUtils.showToast("请选择结束时间");
        } else if (TextUtils.isEmpty(mMajor)) {
            ToastUtils.showToast("请填写专业名称");
        } else if (mStartET > mEndET) {
            ToastUtils.showToast("入学时间不能大于毕业时间");
        } else if (TextUtils.isEmpty(token)) {
            ToastUtils.showToast("请重新登陆");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setRightText();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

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
     * Returns true as soon as any field has empty text. Text is not trimmed here, so a field
     * holding only spaces counts as filled, though submitData trims it to empty and isParams then
     * rejects it.
     */
    public boolean isEmpty() {
        int size = mEditList.size();
        boolean isempty = false;
        for (int i = 0; i < size; i++) {
            if (TextUtils.isEmpty(mEditList.get(i).getText().toString())) {
                isempty = true;
                break;
            }
        }
        return isempty;
    }

    @OnClick({R.id.tv_delete, R.id.tv_degree, R.id.tv_start_time, R.id.tv_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                showLstartSelect(view);
                break;
            case R.id.tv_end_time:
                showLendSelect(view);
                break;
            case R.id.tv_degree:
                // A new window is built on each tap. options1 indexes mDegreeList, and writing the
                // chosen label into the field fires the text watcher.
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
                // Uses the id of the record passed in the intent; initView makes the delete view
                // visible only when that record exists.
                ZenbeNixApi.delete_user_education(mEdusBean.getId(), SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<BaseBean>() {
                    @Override
                    public void onFail() {

                    }

                    @Override
                    public void onSuccess(BaseBean mBean) {
                        ToastUtils.showToast("删除成功");
                        finish();
                    }
                });
                break;
        }
    }

    void showLstartSelect(View view) {
        // Both pickers start at the current time and keep only year and month, written as
        // year.month so submitData can append .02 and parse it.
        WheelUtil.showTimeSelect(this, view, System.currentTimeMillis(), false, new WheelUtil.TimeSelectInterface() {

            @Override
            public void onTimeSelect(String year, String month, String day) {
                tvStartTime.setText(year + "." + month);
            }
        });
    }

    void showLendSelect(View view) {
        WheelUtil.showTimeSelect(this, view, System.currentTimeMillis(), false, new WheelUtil.TimeSelectInterface() {

            @Override
            public void onTimeSelect(String year, String month, String day) {
                tvEndTime.setText(year + "." + month);
            }
        });
    }
}
