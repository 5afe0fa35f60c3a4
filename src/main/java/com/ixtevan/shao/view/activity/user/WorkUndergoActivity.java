/*
 * Lets the user add, edit or delete one work-history entry. When the launching intent carries a
 * "UserEmpsBean" extra, the form is prefilled and the delete button shown, and saving sends an
 * update with that entry's id; otherwise saving creates a new entry. Every edit in any of the five
 * fields re-runs setRightText, which enables the toolbar save text only while none of them is
 * empty. Saving then validates again in isParams before building the request map. Dates are picked
 * from a wheel and held as "yyyy.MM" text, with "至今" marking a job still in progress, and a
 * successful add, update or delete closes the screen.
 */
package com.ixtevan.shao.view.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.WheelUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEmpsBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkUndergoActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.top_bat_right_text)
    TextView topBatRightText;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_position)
    EditText tvPosition;
    @BindView(R.id.tv_start_time)
    EditText tvStartTime;
    @BindView(R.id.tv_end_time)
    EditText tvEndTime;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_number_words)
    TextView tvNumberWords;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Holds the five editors that must all be non-empty for the save text to be enabled; it is
     * filled in initView.
     */
    List<EditText> mEditList = new ArrayList<>();
    /**
     * Entry read from the intent; null means a new entry is being added, which selects post over
     * put in submitData, and it is the id source for delete.
     */
    private UserEmpsBean mEmpsBean;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_work_undergo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.my_work_undergo));
        setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving goes through submitData, which checks every field again before any
                // request is made.
                submitData();
            }
        });
        initView();
    }

    private void initView() {
        // Prefilling happens before the text watchers are attached below, so it does not run
        // setRightText, and the save text stays disabled until the user edits something.
        mEmpsBean = (UserEmpsBean) getIntent().getSerializableExtra("UserEmpsBean");
        if (mEmpsBean != null) {
            etName.setText(mEmpsBean.getCompany());
            tvPosition.setText(mEmpsBean.getTitle());
            tvStartTime.setText(DateUtil.getDateToString("yyyy.MM",mEmpsBean.getStart_at()));
            // A job still in progress shows "至今" instead of an end month; submitData turns that
            // text back into working=true.
            if (mEmpsBean.isWorking()) tvEndTime.setText("至今");
            else tvEndTime.setText(DateUtil.getDateToString("yyyy.MM",mEmpsBean.getEnd_at()));
            // The hint is cleared because the field is being filled; the description watcher
            // restores it whenever the text becomes empty.
            etDescribe.setHint("");
            etDescribe.setText(mEmpsBean.getDetail());
            // The counter shows the description length out of 200, e.g. a 35-character detail
            // shows "35/200", and the description watcher keeps it current.
            tvNumberWords.setText(mEmpsBean.getDetail().length() + "/200");
            tvDelete.setVisibility(View.VISIBLE);
        }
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
        // The description gets its own watcher: besides running setRightText, it updates the
        // counter and toggles the hint.
        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvNumberWords.setText(s.length() + "/200");
                if (s.length() == 0) etDescribe.setHint(getResources().getString(R.string.my_resume_work_describe));
                else etDescribe.setHint("");
                setRightText();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Reads the trimmed field texts and the stored session token, and builds the request map only
     * if isParams accepts them; the map goes to put_user_employment with the entry id when
     * editing, or to post_user_employment when adding.
     */
    private void submitData() {
        String mName = etName.getText().toString().trim();
        String mPosition = tvPosition.getText().toString().trim();
        String mStartTime = tvStartTime.getText().toString().trim();
        String mEndTime = tvEndTime.getText().toString().trim();
        String mDescribe = etDescribe.getText().toString().trim();
        String token = SharedPreferencesUtil.instance().getSession_token();
        if (isParams(mName, mPosition, mStartTime, mEndTime, mDescribe, token)) {
            Map<String, Object> photos = new HashMap<>();
            photos.put("company", mName);
            photos.put("detail", mDescribe);
            photos.put("title", mPosition);
            // The month text gets day ".02" appended so it parses with "yyyy.MM.dd", e.g.
            // "2019.03" becomes "2019.03.02"; the parsed value is divided by 1000 before sending.
            photos.put("start_at", DateUtil.getStringToDate(mStartTime +".02","yyyy.MM.dd") / 1000);
            // "至今" sends working="true" and no end_at at all; any other end text is converted the
            // same way as the start.
            if (mEndTime.equals("至今")) {
                photos.put("working", "true");
            } else photos.put("end_at", DateUtil.getStringToDate(mEndTime+".02","yyyy.MM.dd") / 1000);
            photos.put("session_token", token);
            if (mEmpsBean != null) {
                photos.put("id", mEmpsBean.getId());
                ZenbeNixApi.put_user_employment(photos, new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean mBean) {
                        ToastUtils.showToast("修改成功");
                        finish();
                    }

                    @Override
                    public void onFail() {

                    }
                });
            } else {
                ZenbeNixApi.post_user_employment(photos, new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean mBean) {
                        ToastUtils.showToast("添加成功");
                        finish();
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }
        }
    }

    /**
     * Checks run in a fixed order and only the first problem found is toasted, so each save
     * attempt shows one message.
     */
    private boolean isParams(String mName, String mPosition, String mStartTime, String mEndTime, String mDescribe, String token) {
        boolean isParams = false;
        if (TextUtils.isEmpty(mName)) {
            ToastUtils.showToast("请填写公司名字");
        } else if (TextUtils.isEmpty(mPosition)) {
            ToastUtils.showToast("请填写职位");
        } else if (TextUtils.isEmpty(mStartTime)) {
            ToastUtils.showToast("请选择开始时间");
        } else if (TextUtils.isEmpty(mEndTime)) {
            ToastUtils.showToast("请选择结束时间");
        } else if (TextUtils.isEmpty(mDescribe)) {
            ToastUtils.showToast("请填写工作描述");
        } else if (TextUtils.isEmpty(token)) {
            ToastUtils.showToast("请重新登陆");
        } else if (mStartTime.compareTo(mEndTime) >= 0){
            ToastUtils.showToast("结束时间应大于开始时间");
        }else isParams = true;
        return isParams;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Shared watcher for the name, position and both date fields; each change re-evaluates whether
     * saving is allowed.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setRightText();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * The save text is enabled and marked selected only when isEmpty finds no empty field, and is
     * disabled otherwise.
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
     * 有编辑框为空时为true
     *
     * @return 否则false
     */

    public boolean isEmpty() {
        // Stops at the first empty editor. The text is not trimmed here, so a field holding only
        // spaces counts as filled and is caught later by isParams after trimming.
        boolean isnull = false;
        int size = mEditList.size();
        for (int i = 0; i < size; i++) {
            EditText edit = mEditList.get(i);
            String str = edit.getText().toString();
            if (TextUtils.isEmpty(str)) {
                isnull = true;
                break;
            }
        }
        return isnull;
    }

    /**
     * The date fields open wheel pickers instead of taking typed text.
     */
    @OnClick({R.id.tv_start_time, R.id.tv_end_time,R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                showLstartSelect(view);
                break;
            case R.id.tv_end_time:
                showLendSelect(view);
                break;
            case R.id.tv_delete:
                // Sends the edited entry's id with the session token; initView makes this button
                // visible only when an entry was passed in.
                ZenbeNixApi.delete_user_employment(mEmpsBean.getId(), SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean mBean) {
                        ToastUtils.showToast("删除成功");
                        finish();
                    }

                    @Override
                    public void onFail() {

                    }
                });

                break;
        }
    }

    void showLstartSelect(View view) {
        // The chosen year and month are stored as "year.month", and the day is ignored.
        WheelUtil.showTimeSelect(this, view, System.currentTimeMillis(), false, new WheelUtil.TimeSelectInterface() {
            @Override
            public void onTimeSelect(String year, String month, String day) {
                tvStartTime.setText(year + "." + month);
            }
        });
    }

    void showLendSelect(View view) {
        WheelUtil.showTimeSelect(this, view, System.currentTimeMillis(), true, new WheelUtil.TimeSelectInterface() {
            @Override
            public void onTimeSelect(String year, String month, String day) {
                // An empty year from the end picker is taken as "still working" and shown as "至今",
                // which isParams and submitData treat as an ongoing job.
                if (TextUtils.isEmpty(year)) tvEndTime.setText("至今");
                else tvEndTime.setText(year + "." + month);
            }
        });
    }

}
