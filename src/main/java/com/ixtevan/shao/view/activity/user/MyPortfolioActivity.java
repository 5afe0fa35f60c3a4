/*
 * Form for creating, editing or deleting one project-experience entry. If the intent carries a
 * UserPfsBean, the form is prefilled, saving sends put_user_portfolio with its id, and the delete
 * action is shown; otherwise saving creates an entry with post_user_portfolio. Domain and role
 * come from fixed pickers that set pattern_id and juese_id, start and end months come from a date
 * wheel, and three text fields share one watcher. After every change checkIsSave enables the "保存"
 * action only when all required fields are filled. isLoadData blocks a second save while one is
 * pending.
 */
package com.ixtevan.shao.view.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.WheelUtil;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserPfsBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.clouderwoek.ScopeListBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPortfolioActivity extends BaseActivity{

    @BindView(R.id.my_portfolio_nameEdit) EditText nameEdit;
    @BindView(R.id.my_portfolio_startatlayout) RelativeLayout startatlayout;
    @BindView(R.id.my_portfolio_endlayout) RelativeLayout endlayout;
    @BindView(R.id.my_portfolio_detileTag) TextView detitlesTagText;
    @BindView(R.id.my_portfolio_detile) EditText detileEdit;
    @BindView(R.id.my_portfolio_lingyulayout) RelativeLayout myPortfolioLingyulayout;
    @BindView(R.id.my_portfolio_lingyu) TextView lingyu;
    @BindView(R.id.my_portfolio_jueselayout) RelativeLayout myPortfolioJueselayout;
    @BindView(R.id.my_portfolio_juese) TextView juese;
    @BindView(R.id.my_portfolio_start) TextView startText;
    @BindView(R.id.my_portfolio_end) TextView endText;
    @BindView(R.id.my_portfolio_link) EditText linkText;
    @BindView(R.id.my_portfolio_delete) TextView deleteText;
    /**
     * 1-based ids of the chosen picker entries. 0 means nothing was picked in this screen, and
     * saveMessage then leaves the matching key out of the request.
     */
    int pattern_id;
    int juese_id;
    ScopeListBean scopeListBean;
    UserPfsBean userPfsBean;
    /**
     * Set just before a create or update request is sent and cleared by the request callbacks;
     * saveMessage returns at once while it is true.
     */
    boolean isLoadData;
    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_portfolio;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from a sticky bus event rather than the intent; when it is null, both pickers
        // return without opening.
        scopeListBean = RxBus.getDefault().getStickyEvent(ScopeListBean.class);
        userPfsBean = (UserPfsBean) getIntent().getSerializableExtra("UserPfsBean");

        setTitle("项目经验");
        // Starts grey with no click listener, so saving stays unavailable until checkIsSave finds
        // every required field filled.
        setRightTitle("保存", getResources().getColor(R.color.hui5), null);
        initView();
    }

    void initView() {
        if (userPfsBean == null) {
            deleteText.setVisibility(View.GONE);
        } else {

            deleteText.setVisibility(View.VISIBLE);
            nameEdit.setText(userPfsBean.getName());
            lingyu.setText(userPfsBean.getPattern());
            juese.setText(userPfsBean.getTitle());
            startText.setText(DateUtil.getDateToString("yyyy.MM", userPfsBean.getStart_at()));
            // An end time of 0 is shown as "至今"; saveMessage turns that text back into the current
            // time.
            if (userPfsBean.getEnd_at() == 0) {
                endText.setText("至今");
            } else {

                endText.setText(DateUtil.getDateToString("yyyy.MM", userPfsBean.getEnd_at()));
            }
            detileEdit.setText(userPfsBean.getDetail());
            linkText.setText(userPfsBean.getLink());
        }

        // Removing before adding keeps a repeated initView from registering the same watcher twice
        // on a field.
        detileEdit.removeTextChangedListener(textWatcher);
        nameEdit.removeTextChangedListener(textWatcher);
        linkText.removeTextChangedListener(textWatcher);
        detileEdit.addTextChangedListener(textWatcher);
        nameEdit.addTextChangedListener(textWatcher);
        linkText.addTextChangedListener(textWatcher);
        // Shows the description length out of 200, for example 37 characters gives "37/200". The
        // hint is shown only while the field is empty.
        detitlesTagText.setText(detileEdit.getText().length() + "/200");
        if (detileEdit.getText().length() == 0) {
            detileEdit.setHint(getResources().getString(R.string.my_resume_work_describe));
        } else {

            detileEdit.setHint("");
        }
        checkIsSave();
    }

    /**
     * Shared by the description, name and link fields; any edit refreshes the counter and hint,
     * then re-evaluates the save action.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override public void afterTextChanged(Editable s) {
            detitlesTagText.setText(detileEdit.getText().length() + "/200");
            if (detileEdit.getText().length() == 0) {
                detileEdit.setHint(getResources().getString(R.string.my_resume_work_describe));
            } else {
                detileEdit.setHint("");
            }
            checkIsSave();
        }
    };

    /**
     * The link is optional; name, domain, role, start, end and description must all be non-empty.
     * Each call replaces the right title, either grey without a listener or blue with one that
     * calls saveMessage.
     */
    void checkIsSave() {
        String name = nameEdit.getText().toString();
        String lingyustr = lingyu.getText().toString();
        String juesestr = juese.getText().toString();
        String startTime = startText.getText().toString();
        String endTime = endText.getText().toString();
        String desc = detileEdit.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(lingyustr) || TextUtils.isEmpty(startTime)
                || TextUtils.isEmpty(endTime) || TextUtils.isEmpty(desc) || TextUtils.isEmpty(juesestr)) {
            setRightTitle("保存", getResources().getColor(R.color.hui5), null);
        } else {
            setRightTitle("保存", getResources().getColor(R.color.lan_main), new View.OnClickListener() {
                @Override public void onClick(View v) {
                    saveMessage();
                }
            });
        }
    }

    void saveMessage() {
        if (isLoadData) {
            return;
        }
        String name = nameEdit.getText().toString();
        String lingyustr = juese.getText().toString();
        String startTime = startText.getText().toString();
        String endTime = endText.getText().toString();
        // Plain string comparison on the "year.month" texts. "2019.03" against "2019.11" passes,
        // while the same month or an earlier end shows a toast and stops. "至今" sorts after any
        // text starting with a digit, so an open end always passes.
        if (startTime.compareTo(endTime) >= 0) {
            ToastUtils.showToast("结束时间应大于开始时间");
            return;
        }
        String desc = detileEdit.getText().toString();
        String link = linkText.getText().toString();
        Map<String, String> sendmap = new HashMap();
        sendmap.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        sendmap.put("name", name);
        sendmap.put("detail", desc);
        if (!TextUtils.isEmpty(link)) {
            sendmap.put("link", link);
        }
        if (juese_id != 0) {
            sendmap.put("title", juese_id + "");
        }
        if (pattern_id != 0) {
            sendmap.put("pattern_id", pattern_id + "");
        }
        // The day is fixed to the 2nd so the month text parses as "yyyy.MM.dd". Example: "2019.03"
        // becomes "2019.03.02", and the result is converted from milliseconds to seconds.
        sendmap.put("start_at", DateUtil.getStringToDate(startTime + ".02", "yyyy.MM.dd") / 1000 + "");
        if (endTime.equals("至今")) {
            // An open-ended entry is sent with the current time in seconds.
            sendmap.put("end_at", (System.currentTimeMillis() / 1000) + "");
        } else {

            sendmap.put("end_at", DateUtil.getStringToDate(endTime + ".02", "yyyy.MM.dd") / 1000 + "");
        }
        MyProgressUtil.showProgress(this);
        isLoadData = true;
        // The entry id is added only when editing, which routes the request to the update call
        // instead of the create call.
        if (userPfsBean != null) {
            sendmap.put("id", userPfsBean.getId() + "");
            put_user_portfolio(sendmap);
            return;
        }
        post_user_portfolio(sendmap);
    }

    @OnClick({ R.id.my_portfolio_lingyulayout, R.id.my_portfolio_jueselayout, R.id.my_portfolio_startatlayout,
            R.id.my_portfolio_endlayout, R.id.my_portfolio_delete }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_portfolio_lingyulayout:
                showLIngyuSelect(view);
                break;
            case R.id.my_portfolio_jueselayout:
                showLjuesSelect(view);
                break;
            case R.id.my_portfolio_startatlayout:
                showLstartSelect(view);
                break;
            case R.id.my_portfolio_endlayout:
                showLendSelect(view);
                break;
            case R.id.my_portfolio_delete:
                elete_user_portfolio();
                break;

            default:
                break;
        }
    }

    /**
     * Eight fixed labels are paired by index with ids 1 to 8. For example, choosing "APP" at index
     * 1 sets pattern_id to 2 and shows "APP".
     */
    void showLIngyuSelect(View view) {
        if (scopeListBean == null) {
            return;
        }
        final List<String> scoplist = new ArrayList();
        final List<Integer> scopIdlist = new ArrayList();
        scoplist.add(0,"Web网站");
        scoplist.add(1,"APP");
        scoplist.add(2,"微信相关");
        scoplist.add(3,"HTML5应用");
        scoplist.add(4,"桌面软件");
        scoplist.add(5,"设计方案");
        scoplist.add(6,"服务器开发");
        scoplist.add(7,"其他");
        for (int k = 1; k < 9; k ++) {
            scopIdlist.add(k);
        }
        for (ScopeListBean.DomainsBean md: scopeListBean.getDomains()) {
            if(juese.getText().toString().equals(md.getName()+"")){
                for (ScopeListBean.DomainsBean.ScopesBean node : md.getScopes()) {
                }
                break;
            }
        }
        CharacterPickerWindow mOptions = new CharacterPickerWindow(this);
        mOptions.getPickerView().setPicker(scoplist);
        mOptions.setSelectOptions(0);
        mOptions.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                lingyu.setText(scoplist.get(options1));
                pattern_id = scopIdlist.get(options1);
                checkIsSave();
            }
        });
        mOptions.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Four fixed roles are paired by index with ids 1 to 4. For example, choosing "设计师" at index 1
     * sets juese_id to 2.
     */
    void showLjuesSelect(View view) {
        if (scopeListBean == null) {
            return;
        }
        final List<String> scoplist = new ArrayList();
        final List<Integer> scopIdlist = new ArrayList();
        scoplist.add(0,"产品经理");
        scoplist.add(1,"设计师");
        scoplist.add(2,"开发工程师");
        scoplist.add(3,"其他");
        for (int k = 1; k < 5; k ++) {
            scopIdlist.add(k);
        }
        CharacterPickerWindow mOptions = new CharacterPickerWindow(this);
        mOptions.getPickerView().setPicker(scoplist);
        mOptions.setSelectOptions(0);
        mOptions.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                juese.setText(scoplist.get(options1));
                juese_id = scopIdlist.get(options1);
                checkIsSave();
            }
        });
        mOptions.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Opens the wheel at the current time. Only year and month are kept as "year.month"; the day
     * is dropped.
     */
    void showLstartSelect(View view) {
        WheelUtil.showTimeSelect(this, view, System.currentTimeMillis(), false,
                new WheelUtil.TimeSelectInterface() {
                    @Override
                    public void onTimeSelect(String year, String month, String day) {

                        startText.setText(year + "." + month);
                        checkIsSave();
                    }
                });
    }

    /**
     * Same as the start picker but writes the end month. This picker always produces a concrete
     * month, so "至今" only comes from a prefilled entry.
     */
    void showLendSelect(View view) {
        WheelUtil.showTimeSelect(this, view, System.currentTimeMillis(), false,
                new WheelUtil.TimeSelectInterface() {
                    @Override
                    public void onTimeSelect(String year, String month, String day) {

                        endText.setText(year + "." + month);
                        checkIsSave();
                    }
                });
    }

    /**
     * Available only for an existing entry. On success it shows a toast and closes the screen; on
     * failure nothing changes.
     */
    void elete_user_portfolio() {
        if (userPfsBean == null) {
            return;
        }
        Map<String, String> sendmap = new HashMap();
        sendmap.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        sendmap.put("id", userPfsBean.getId() + "");
        ZenbeNixApi.delete_user_portfolio(sendmap, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(BaseBean response) {
                ToastUtils.showToast("删除成功");
                MyPortfolioActivity.this.finish();
            }
        });
    }

    /**
     * A failure clears isLoadData so the user can try again. A success shows a toast and closes
     * the screen.
     */
    void post_user_portfolio(Map<String, String> sendmap) {
        ZenbeNixApi.post_user_portfolio(sendmap, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {
                isLoadData = false;
            }

            @Override
            public void onSuccess(BaseBean response) {
                ToastUtils.showToast("创建成功");
                isLoadData = false;
                MyPortfolioActivity.this.finish();
            }
        });
    }

    /**
     * A failure clears isLoadData so the update can be retried. A success shows a toast and closes
     * the screen.
     */
    void put_user_portfolio(Map<String, String> sendmap) {
        ZenbeNixApi.put_user_portfolio(sendmap, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {
                isLoadData = false;
            }

            @Override
            public void onSuccess(BaseBean response) {
                ToastUtils.showToast("修改成功");
                MyPortfolioActivity.this.finish();
            }
        });
    }
}
