/*
 * Lets the user add, edit or delete one work-experience entry. When the launching intent carries a
 * "UserEmpsBean" extra, initView fills the form from it and shows the delete control, and saving
 * sends an update with the entry's id; otherwise saving creates a new entry. A text watcher on
 * every field keeps the toolbar save text enabled only while all five fields hold text. On save
 * the form is checked, the "yyyy.MM" month strings become epoch seconds, and a successful server
 * call closes the screen.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.WheelUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEmpsBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the shared TextWatcher for the company, position, start and end fields, so each edit
 * there re-evaluates the save button.
 */
public class WorkUndergoActivity extends BaseActivity implements TextWatcher {

    /**
     * Entry being edited, or null when adding; this choice decides between update and create in
     * submitData.
     */
    private UserEmpsBean mEmpsBean;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_position)
    EditText tvPosition;
    @BindView(R.id.tv_start_time)
    EditText tvStartTime;
    @BindView(R.id.tv_end_time)
    EditText tvEndTime;
    @BindView(R.id.tv_number_words)
    TextView tvNumberWords;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.top_bat_right_text)
    TextView topBatRightText;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Every field that must be non-empty before saving is allowed; isEmpty walks this list.
     */
    List<EditText> mEditList = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.activity_work_undergo;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.my_work_undergo));
        // The toolbar save text submits the form; initView disables it until every field has text.
        setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });
        initView();
    }

    private void initView(){
        mEmpsBean = (UserEmpsBean) getIntent().getSerializableExtra("UserEmpsBean");
        if (mEmpsBean != null){
            etName.setText(mEmpsBean.getCompany());
            tvPosition.setText(mEmpsBean.getTitle());
            tvStartTime.setText(DateUtil.getDateToString("yyyy.MM",mEmpsBean.getStart_at()));
            // The "至今" label marks an entry with no end date, and is shown for an ongoing entry or
            // one whose end_at is 0.
            if (mEmpsBean.isWorking() || mEmpsBean.getEnd_at() == 0){
                tvEndTime.setText("至今");
            }else {
                // end_at is held in seconds, so it is scaled to milliseconds before formatting;
                // submitData divides by 1000 going the other way.
                tvEndTime.setText(DateUtil.getDateToString("yyyy.MM",mEmpsBean.getEnd_at() * 1000L));
            }
            etDescribe.setHint("");
            etDescribe.setText(mEmpsBean.getDetail());
            // Sets the counter by hand because the description watcher is only attached further
            // down.
            tvNumberWords.setText(mEmpsBean.getDetail().length()+"/200");
            tvDelete.setVisibility(View.VISIBLE);
        }
        // The fields above are filled before any listener is attached, so prefilling does not
        // enable saving; in edit mode the button stays disabled until the user changes a field.
        topBatRightText.setSelected(false);
        topBatRightText.setEnabled(false);

        etName.addTextChangedListener(this);
        tvPosition.addTextChangedListener(this);
        tvStartTime.addTextChangedListener(this);
        tvEndTime.addTextChangedListener(this);


        mEditList.add(etName);
        mEditList.add(tvPosition);
        mEditList.add(tvStartTime);
        mEditList.add(tvEndTime);
        mEditList.add(etDescribe);

        // Separate watcher for the description: it also updates the "n/200" counter and restores
        // the hint once the text is cleared.
        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvNumberWords.setText(s.length()+"/200");
                if (s.length() == 0){
                    etDescribe.setHint(getResources().getString(R.string.my_resume_work_describe));
                }else {
                    etDescribe.setHint("");
                }
                setRightText();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Reads and trims every field, validates them, builds the request map and then either updates
     * (entry present) or creates.
     */
    private void submitData(){
        String company = etName.getText().toString().trim();
        String title = tvPosition.getText().toString().trim();
        String start = tvStartTime.getText().toString().trim();
        String end = tvEndTime.getText().toString().trim();
        String detail = etDescribe.getText().toString().trim();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (!isParams(company,title,start,end,detail,session_token)){
            return;
        }
        Map<String , Object> params = new HashMap<>();
        params.put("company",company);
        params.put("detail",detail);
        params.put("title",title);
        // The month text gains a fixed day so it parses with "yyyy.MM.dd"; e.g. "2020.05" becomes
        // "2020.05.02", and the parsed milliseconds are divided by 1000 to give seconds.
        String startStr = start + ".02";
        params.put("start_at", DateUtil.getStringToDate(startStr,"yyyy.MM.dd")/1000);
        // An ongoing entry sends working as the string "true" and omits end_at altogether.
        if (end.equals("至今")){
            params.put("working",String.valueOf(true));
        }else {
            String endStr = end + ".02";
            params.put("end_at", DateUtil.getStringToDate(endStr,"yyyy.MM.dd")/1000);
        }
        params.put("session_token" , session_token);

        if (mEmpsBean != null){
            // Only the update path sends the entry id.
            params.put("id",mEmpsBean.getId());
            ZenbeNixApi.put_user_employment(params,new DefaultObserver<BaseBean>() {
                @Override
                public void onSuccess(BaseBean data) {
                    ToastUtils.showToast("修改成功");
                    finish();
                }

                @Override
                public void onFail(int code, String msg) {

                }
            });
        }else {
            ZenbeNixApi.post_user_employment(params, new DefaultObserver<BaseBean>() {
                @Override
                public void onSuccess(BaseBean data) {
                    ToastUtils.showToast("添加成功");
                    finish();
                }

                @Override
                public void onFail(int code, String msg) {

                }
            });
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows its own toast and
     * returns false.
     */
    private boolean isParams(String company, String title, String start, String end, String detail, String session_token){
        if (TextUtils.isEmpty(company)){
            ToastUtils.showToast("请填写公司名字");
            return false;
        }

        if (TextUtils.isEmpty(title)){
            ToastUtils.showToast("请填写职位");
            return false;
        }
        if (TextUtils.isEmpty(start)){
            ToastUtils.showToast("请选择开始时间");
            return false;
        }
        if (TextUtils.isEmpty(end)){
            ToastUtils.showToast("请选择结束时间");
            return false;
        }
        if (TextUtils.isEmpty(detail)){
            ToastUtils.showToast("请填写工作描述");
            return false;
        }
        if (TextUtils.isEmpty(session_token)){
            ToastUtils.showToast("请重新登录");
            return false;
        }
        // Compares the raw strings character by character, and equal months are rejected. Example:
        // "2019.03" against "2020.01" differs first at index 3, where '1' < '2', so the check
        // passes. The "至今" label sorts after any digit, so an ongoing end always passes.
        if (start.compareTo(end) >= 0){
            ToastUtils.showToast("结束时间应大于开始时间");
            return false;
        }
        return true;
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

    /**
     * Selected and enabled state are always changed together, so the look of the save text matches
     * whether it can be tapped.
     */
    private void setRightText(){
        if (!isEmpty()){
            topBatRightText.setSelected(true);
            topBatRightText.setEnabled(true);
        }else {
            topBatRightText.setSelected(false);
            topBatRightText.setEnabled(false);
        }
    }

    /**
     * Looks at the untrimmed text, so a field holding only spaces counts as filled here, while
     * submitData trims it and isParams then rejects it.
     */
    public boolean isEmpty() {
        int length = mEditList.size();
        for (int i = 0; i < length; i++) {
            if (TextUtils.isEmpty(mEditList.get(i).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.tv_start_time,R.id.tv_end_time,R.id.tv_delete})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_start_time:
                showLstartSelect(view);
                break;
            case R.id.tv_end_time:
                showLendSelect(view);
                break;
            // Uses mEmpsBean's id; the delete control is made visible by initView only when an
            // entry was passed in.
            case R.id.tv_delete:
                ZenbeNixApi.delete_user_employment(mEmpsBean.getId(),
                        SharedPreferencesUtil.instance().getSession_token(),
                        new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        ToastUtils.showToast("删除成功");
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
                break;
        }
    }

    void showLstartSelect(View view){
        WheelUtil.showTimeSelect(this, view, System.currentTimeMillis(), false,new WheelUtil.TimeSelectInterface() {
            @Override
            public void onTimeSelect(String year, String month, String day) {
                // The day chosen on the wheel is dropped, since the form keeps only year and
                // month.
                tvStartTime.setText(year + "."+ month);
            }
        });
    }

    void showLendSelect(View view){
        // Unlike the start picker, this passes true as the fourth argument, and its callback
        // handles an empty year.
        WheelUtil.showTimeSelect(this, view, System.currentTimeMillis(), true,new WheelUtil.TimeSelectInterface() {
            @Override
            public void onTimeSelect(String year, String month, String day) {
                // An empty year from the picker is shown as the ongoing label "至今", which
                // submitData then sends as working.
                if (TextUtils.isEmpty(year)){
                    tvEndTime.setText("至今");
                }else {
                    tvEndTime.setText(year + "."+ month);
                }
            }
        });
    }

}
