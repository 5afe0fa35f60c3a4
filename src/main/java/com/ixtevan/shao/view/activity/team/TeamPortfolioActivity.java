/*
 * Activity with a form to create or edit one project-experience entry of a team. When the intent
 * carries a PfsBean, the form opens in edit mode: the fields are pre-filled and a delete button is
 * shown. Otherwise it creates an entry for the team id passed in the intent. A shared text watcher
 * and the picker callbacks call checkIsSave after every change, which turns the save button on or
 * off. Saving builds a form map and either updates the entry (with an id) or creates one (with a
 * team_id); success shows a toast and finishes the activity.
 */
package com.ixtevan.shao.view.activity.team;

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
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.clouderwoek.ScopeListBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.TeamProjectBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamPortfolioActivity extends BaseActivity {


    @BindView(R.id.my_portfolio_nameEdit)
    EditText nameEdit;
    @BindView(R.id.my_portfolio_lingyu)
    TextView lingyu;
    @BindView(R.id.my_portfolio_start)
    TextView startText;
    @BindView(R.id.my_portfolio_end)
    TextView endText;
    @BindView(R.id.my_portfolio_detile)
    EditText detileEdit;
    @BindView(R.id.my_portfolio_detileTag)
    TextView detitlesTagText;

    @BindView(R.id.my_portfolio_delete)
    TextView deleteText;

    @BindView(R.id.my_portfolio_startatlayout)
    RelativeLayout startatlayout;
    @BindView(R.id.my_portfolio_endlayout)
    RelativeLayout endlayout;

    @BindView(R.id.my_portfolio_jueselayout)
    RelativeLayout myPortfolioJueselayout;
    @BindView(R.id.my_portfolio_lingyulayout)
    RelativeLayout myPortfolioLingyulayout;

    @BindView(R.id.my_portfolio_link)
    EditText linkText;

    /**
     * Id of the area picked in this session; 0 means nothing was picked, and then saveMessage
     * leaves pattern_id out of the request.
     */
    private int pattern_id;
    ScopeListBean scopeListBean;

    String team_id;

    /**
     * Entry being edited; null in create mode. initView, saveMessage and the delete handler each
     * branch on it.
     */
    TeamProjectBean.PfsBean userPfsBean;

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
        // The extras are read before initView, because initView decides between create and edit
        // mode from userPfsBean.
        super.onCreate(savedInstanceState);
        team_id=getIntent().getStringExtra("team_id");
        scopeListBean = RxBus.getDefault().getStickyEvent(ScopeListBean.class);
        userPfsBean = (TeamProjectBean.PfsBean) getIntent().getSerializableExtra("UserPfsBean");
        setTitle("项目经验");
        // Starts grey with a null listener; initView's final checkIsSave call replaces it once all
        // required fields hold text.
        setRightTitle("保存", getResources().getColor(R.color.hui5), null);
        initView();
    }

    private void initView() {
        // The role row is always hidden, and saveMessage sends a fixed roles value instead.
        myPortfolioJueselayout.setVisibility(View.GONE);
        if (userPfsBean == null) {
            deleteText.setVisibility(View.GONE);
        } else {
            deleteText.setVisibility(View.VISIBLE);
            nameEdit.setText(userPfsBean.getName());
            lingyu.setText(userPfsBean.getPattern());
            startText.setText(DateUtil.getDateToString("yyyy.MM", userPfsBean.getStart_at()));
            // An end time of 0 is shown as "至今". When saved, that text is sent as the current
            // time, not as 0.
            if (userPfsBean.getEnd_at() == 0) {
                endText.setText("至今");
            } else {
                endText.setText(DateUtil.getDateToString("yyyy.MM", userPfsBean.getEnd_at()));
            }
            detileEdit.setText(userPfsBean.getDetail());
            linkText.setText(userPfsBean.getLink());
        }
        // Removing each watcher before adding it means the same watcher is registered only once
        // per field if this method runs again.
        detileEdit.removeTextChangedListener(textWatcher);
        nameEdit.removeTextChangedListener(textWatcher);
        linkText.removeTextChangedListener(textWatcher);

        detileEdit.addTextChangedListener(textWatcher);
        nameEdit.addTextChangedListener(textWatcher);
        linkText.addTextChangedListener(textWatcher);

        // Same counter and hint logic as afterTextChanged, run once so a pre-filled detail shows
        // its length, e.g. "37/200", before any edit.
        detitlesTagText.setText(detileEdit.getText().length() + "/200");
        if (detileEdit.getText().length() == 0) {
            detileEdit.setHint(getResources().getString(R.string.my_resume_work_describe));
        } else {
            detileEdit.setHint("");
        }
        checkIsSave();
    }

    /**
     * One watcher is shared by the name, detail and link fields, so typing in any of them
     * refreshes the detail counter and the save-button state.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            detitlesTagText.setText(detileEdit.getText().length() + "/200");
            if (detileEdit.getText().length() == 0) {
                detileEdit.setHint(getResources().getString(R.string.my_resume_work_describe));
            } else {
                // A non-empty detail clears the hint; an empty one restores the resource hint.
                detileEdit.setHint("");
            }
            checkIsSave();
        }
    };

    /**
     * Name, area, start, end and detail are required; link is not. With any of them empty the
     * button is grey and gets a null listener, so taps do nothing.
     */
    private void checkIsSave() {
        String name = nameEdit.getText().toString();
        String lingyustr = lingyu.getText().toString();
        String startTime = startText.getText().toString();
        String endTime = endText.getText().toString();
        String desc = detileEdit.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(lingyustr) || TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime) || TextUtils.isEmpty(desc)) {
            setRightTitle("保存", getResources().getColor(R.color.hui5), null);
        } else {
            setRightTitle("保存", getResources().getColor(R.color.lan_main), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveMessage();
                }
            });
        }
    }

    /**
     * Guards against a second submit while a request is in flight; set just before the request and
     * cleared by the create callbacks and by a failed update.
     */
    private boolean isLoadData;

    private void saveMessage() {
        if (isLoadData) {
            return;
        }
        String name = nameEdit.getText().toString();
        String startTime = startText.getText().toString();
        String endTime = endText.getText().toString();
        // The "yyyy.MM" texts are compared as strings. For "2019.03" against "2019.11", the first
        // difference is '0' against '1', which gives a negative result, so the save goes ahead.
        // "至今" starts with a character whose code is above every digit, so any start date sorts
        // before it. Equal dates are rejected too.
        if (startTime.compareTo(endTime) >= 0) {
            ToastUtils.showToast("结束时间应大于开始时间");
        } else {
            String desc = detileEdit.getText().toString();
            String link = linkText.getText().toString();
            Map<String, String> map = new HashMap<>();
            map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
            map.put("name", name);
            // The role ids are fixed, because the role picker row is hidden.
            map.put("roles", "1,2,3,4");
            map.put("detail", desc);
            if (!TextUtils.isEmpty(link))
                map.put("link", link);
            if (pattern_id != 0) {
                map.put("pattern_id", pattern_id + "");
            }
            // ".02" pads the month text to a full date: "2019.03" becomes "2019.03.02", which is
            // parsed with "yyyy.MM.dd". The result is divided by 1000, matching the seconds value
            // used for "至今" below.
            map.put("start_at", DateUtil.getStringToDate(startTime + ".02", "yyyy.MM.dd") / 1000 + "");
            if (endTime.equals("至今")) {
                map.put("end_at", (System.currentTimeMillis() / 1000) + "");
            } else {
                map.put("end_at", DateUtil.getStringToDate(endTime + ".02", "yyyy.MM.dd") / 1000 + "");
            }
            // The progress dialog and the flag are set only after validation passes, so a rejected
            // date range leaves the flag false and the user can try again.
            MyProgressUtil.showProgress(this);
            isLoadData = true;
            // Edit mode sends the entry id to the update call; create mode sends team_id to the
            // create call instead.
            if (userPfsBean != null) {
                map.put("id", userPfsBean.getId() + "");
                put_user_portfolio(map);
            } else {
                map.put("team_id", team_id + "");
                post_user_portfolio(map);
            }
        }
    }

    @OnClick({R.id.my_portfolio_lingyulayout, R.id.my_portfolio_startatlayout, R.id.my_portfolio_endlayout, R.id.my_portfolio_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_portfolio_lingyulayout:
                showLIngyuSelect(view);
                break;
            case R.id.my_portfolio_startatlayout:
                showLstartSelect(view);
                break;
            case R.id.my_portfolio_endlayout:
                showLendSelect(view);
                break;
            case R.id.my_portfolio_delete:
                // The delete button is only visible in edit mode, and the delete handler does
                // nothing when userPfsBean is null.
                elete_user_portfolio();
                break;
        }
    }

    private void showLIngyuSelect(View view) {
        final List<String> scoplist = new ArrayList<>();
        final List<Integer> scopIdlist = new ArrayList<>();

        // Labels at indices 0 to 7 pair with ids 1 to 8 from the loop below. For example, index 0
        // "Web网站" maps to id 1, and index 7 "其他" maps to id 8.
        scoplist.add(0, "Web" + "网站");
        scoplist.add(1, "APP");
        scoplist.add(2, "微信相关");
        scoplist.add(3, "HTML5应用");
        scoplist.add(4, "桌面软件");
        scoplist.add(5, "设计方案");
        scoplist.add(6, "服务器开发");
        scoplist.add(7, "其他");
        // i runs from 1 to 8, so each label's id is its index plus one.
        for (int i = 1; i < 9; i++) {
            scopIdlist.add(i);
        }
        CharacterPickerWindow mOptions;
        mOptions = new CharacterPickerWindow(this);
        mOptions.getPickerView().setPicker(scoplist);
        mOptions.setSelectOptions(0);
        mOptions.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                lingyu.setText(scoplist.get(options1));
                // A chosen id is never 0, so after any pick saveMessage includes pattern_id. An
                // edit that never opens this picker keeps the shown pattern text but sends no id.
                pattern_id = scopIdlist.get(options1);
                checkIsSave();
            }
        });
        mOptions.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private void showLstartSelect(View view) {
        // The wheel opens at the current time. Only year and month are kept, joined with "." to
        // match the "yyyy.MM" layout that saveMessage compares and parses.
        WheelUtil.showTimeSelect(this, view, System.currentTimeMillis(), false, new WheelUtil.TimeSelectInterface() {
            @Override
            public void onTimeSelect(String year, String month, String day) {
                // Picking a date re-checks whether saving is allowed.
                startText.setText(year + "." + month);
                checkIsSave();
            }
        });
    }

    private void showLendSelect(View view) {
        WheelUtil.showTimeSelect(this, view, System.currentTimeMillis(), false, new WheelUtil.TimeSelectInterface() {
            @Override
            public void onTimeSelect(String year, String month, String day) {
                // A picked end date replaces "至今", so the entry then sends a fixed end time
                // instead of the current time.
                endText.setText(year + "." + month);
                checkIsSave();
            }
        });
    }

    private void elete_user_portfolio() {
        if (userPfsBean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
            map.put("id", "" + userPfsBean.getId());
            // The delete request runs without the progress dialog or the isLoadData guard. A
            // failure is silently ignored, and success finishes the activity.
            ZenbeNixApi.delete_team_portfolio(map, new DefaultObserver<BaseBean>() {
                @Override
                public void onFail() {

                }

                @Override
                public void onSuccess(BaseBean baseBean) {
                    ToastUtils.showToast("删除成功");
                    finish();
                }
            });
        }
    }

    private void post_user_portfolio(Map<String, String> map) {
        ZenbeNixApi.post_team_portfolio(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {
                // Clearing the flag on failure lets the user submit again from the same form.
                isLoadData = false;
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("创建成功");
                isLoadData = false;
                finish();
            }
        });
    }

    private void put_user_portfolio(Map<String, String> map) {
        ZenbeNixApi.put_team_portfolio(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {
                isLoadData = false;
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("修改成功");
                // The activity closes here without clearing isLoadData, so any later tap in this
                // instance returns early from saveMessage.
                finish();
            }
        });
    }
}
