/*
 * Lets the user create, edit or delete one project-experience entry for a team. onCreate reads the
 * team id and an optional existing entry (null means create), then initView fills the form in edit
 * mode and attaches one shared text watcher. Each text edit or picker choice reruns checkIsSave,
 * which turns the toolbar save action on only when name, scope, start and end are all filled.
 * saveMessage builds the request map and sends it as an update keyed by the entry id when an entry
 * exists, or as a create carrying team_id otherwise. isLoadData blocks a second submit while a
 * request is pending.
 */
package com.ixtevan.zenbenix.view.activity.team;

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

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.WheelUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.ScopeListBean;
import com.ixtevan.tt.retrofit.model.zenbenix.TeamProjectBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 团队项目经验
 */
public class TeamPortfolioActivity extends BaseActivity {


    @BindView(R.id.my_portfolio_nameEdit)
    EditText nameEdit;
    @BindView(R.id.my_portfolio_lingyu)
    TextView lingyu;
    @BindView(R.id.my_portfolio_lingyulayout)
    RelativeLayout myPortfolioLingyulayout;
    @BindView(R.id.my_portfolio_start)
    TextView startText;
    @BindView(R.id.my_portfolio_startatlayout)
    RelativeLayout startatlayout;
    @BindView(R.id.my_portfolio_end)
    TextView endText;
    @BindView(R.id.my_portfolio_detileTag)
    TextView detitlesTagText;
    @BindView(R.id.my_portfolio_endlayout)
    RelativeLayout endlayout;
    @BindView(R.id.my_portfolio_detile)
    EditText detileEdit;
    @BindView(R.id.my_portfolio_delete)
    TextView deleteText;
    @BindView(R.id.my_portfolio_jueselayout)
    RelativeLayout myPortfolioJueselayout;
    @BindView(R.id.my_portfolio_link)
    EditText linkText;

    /**
     * Scope id chosen in the picker, from 1 to 8; 0 means nothing was picked on this screen, and
     * saveMessage then leaves pattern_id out of the request.
     */
    private int pattern_id;
    String team_id;
    TeamProjectBean.PfsBean userPfsBean;//为null时新建，否则为编辑
    ScopeListBean scopeListBean;
    /**
     * Set just before a create or update is sent; saveMessage returns at once while it is true,
     * and the failure callbacks clear it so the user can retry.
     */
    private boolean isLoadData;

    @Override
    protected int getViewId() {
        return R.layout.activity_my_portfolio;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        team_id = getIntent().getStringExtra("team_id");
        scopeListBean = RxBus.getDefault().getStickyEvent(ScopeListBean.class);
        userPfsBean = (TeamProjectBean.PfsBean) getIntent().getSerializableExtra("UserPfsBean");
        setTitle("项目经验");
        // The save action starts grey with no click listener; checkIsSave swaps in the blue,
        // clickable version once the form is complete.
        setRightTitle("保存", getResources().getColor(R.color.hui5), null);
        initView();
    }


    private void initView() {
        // The role row stays hidden because saveMessage sends a fixed role list instead of a user
        // choice.
        myPortfolioJueselayout.setVisibility(View.GONE);
        if (userPfsBean == null) {
            deleteText.setVisibility(View.GONE);
        } else {
            deleteText.setVisibility(View.VISIBLE);
            nameEdit.setText(userPfsBean.getName());
            lingyu.setText(userPfsBean.getPattern());
            startText.setText(DateUtil.getDateToString("yyyy.MM", userPfsBean.getStart_at()));
            // An end_at of 0 marks an ongoing project and is shown as the present marker, which
            // saveMessage turns back into the current time; any other value is scaled by 1000
            // before formatting as year.month.
            if (userPfsBean.getEnd_at() == 0) {
                endText.setText("至今");
            } else {
                endText.setText(DateUtil.getDateToString("yyyy.MM", userPfsBean.getEnd_at() * 1000L));
            }
            detileEdit.setText(userPfsBean.getDetail());
            linkText.setText(userPfsBean.getLink());
        }
        // Removing before adding keeps one registration per field if initView runs again. The
        // prefill above runs before the watcher is attached, so it fires no callbacks, which is
        // why the counter, hint and save state are set by hand below.
        detileEdit.removeTextChangedListener(textWatcher);
        nameEdit.removeTextChangedListener(textWatcher);
        linkText.removeTextChangedListener(textWatcher);
        detileEdit.addTextChangedListener(textWatcher);
        nameEdit.addTextChangedListener(textWatcher);
        linkText.addTextChangedListener(textWatcher);
        // Shows the detail length against 200, e.g. 37 characters gives "37/200"; this only
        // displays the count and does not cut the text.
        detitlesTagText.setText(detileEdit.getText().length() + "/200");
        if (detileEdit.getText().length() == 0) {
            detileEdit.setHint(getResources().getString(R.string.my_resume_work_describe));
        } else {
            detileEdit.setHint("");
        }
        checkIsSave();
    }


    private void checkIsSave() {
        String name = nameEdit.getText().toString();
        String lingyuText = this.lingyu.getText().toString();
        String startText = this.startText.getText().toString();
        String endText = this.endText.getText().toString();
        // Scope, start and end are TextViews filled by pickers, so their callbacks call this
        // method directly; only name and detail text reach it through the watcher.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(lingyuText) || TextUtils.isEmpty(startText) || TextUtils.isEmpty(endText)) {
            setRightTitle("保存", getResources().getColor(R.color.hui5), null);
        } else {
            setRightTitle("保存", getResources().getColor(R.color.lan_main), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveMessage();
                }
            });
        }

    }

    /**
     * One watcher shared by the detail, name and link fields; afterTextChanged refreshes the
     * counter and hint from the detail field whichever field changed, then rechecks the save
     * state.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            detitlesTagText.setText(detileEdit.getText().length() + "/" + 200);
            if (detileEdit.getText().length() == 0) {
                detileEdit.setHint(getResources().getString(R.string.my_resume_work_describe));
            } else {
                detileEdit.setHint("");
            }
            checkIsSave();
        }
    };

    private void saveMessage() {
        // Guards against a second tap sending a duplicate request before the first one answers.
        if (isLoadData) {
            return;
        }
        String name = nameEdit.getText().toString();
        String startDate = startText.getText().toString();
        String endDate = endText.getText().toString();
        // Compares the displayed strings as text, e.g. "2016.08" against "2017.01" is negative and
        // passes, while equal months are rejected with a toast.
        if (startDate.compareTo(endDate) >= 0) {
            ToastUtils.showToast("结束时间应大于开始时间");
            return;
        }
        String detail = detileEdit.getText().toString();
        String link = linkText.getText().toString();
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("name", name);
        params.put("roles", "1,2,3,4");//角色默认 1,2,3,4
        params.put("detail", detail);
        // An empty link is left out of the request rather than sent as an empty value.
        if (!TextUtils.isEmpty(link)) {
            params.put("link", link);
        }
        if (pattern_id != 0) {
            params.put("pattern_id", pattern_id + "");
        }
        //"2016.08.02"
        params.put("start_at", (DateUtil.getStringToDate(startDate + ".02", "yyyy.MM.dd") / 1000) + "");
        // Month strings get day 02 appended and are parsed as yyyy.MM.dd, e.g. "2016.08" becomes
        // "2016.08.02", and the parsed value divided by 1000 is sent; the present marker sends the
        // current time in the same scale.
        if (endDate.equals("至今")) {
            params.put("end_at", System.currentTimeMillis() / 1000 + "");
        } else {
            params.put("end_at", (DateUtil.getStringToDate(endDate + ".02", "yyyy.MM.dd") / 1000) + "");
        }
        // The progress dialog and the flag are set before the branch, so both the create and the
        // update path run under the guard.
        MyProgressUtil.showProgress(this);
        isLoadData = true;
        // An existing entry is updated by its id; a new one is created under the team passed in
        // the intent.
        if (userPfsBean != null) {
            params.put("id", userPfsBean.getId() + "");
            put_user_portfolio(params);
        } else {
            params.put("team_id", team_id + "");
            post_user_portfolio(params);
        }
    }

    @OnClick({R.id.my_portfolio_delete, R.id.my_portfolio_endlayout, R.id.my_portfolio_lingyulayout, R.id.my_portfolio_startatlayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_portfolio_delete:
                elete_user_portfolio();
                break;
            case R.id.my_portfolio_endlayout:
                showLendSelect(view);
                break;
            case R.id.my_portfolio_lingyulayout:
                showLIngyuSelect(view);
                break;
            case R.id.my_portfolio_startatlayout:
                showLstartSelect(view);
                break;
        }
    }

    private void showLIngyuSelect(View view) {
        final List<String> scopeNames = new ArrayList<>();
        final List<Integer> scopeIdList = new ArrayList<>();
        scopeNames.add(0, "Web网站");
        scopeNames.add(1, "APP");
        scopeNames.add(2, "微信相关");
        scopeNames.add(3, "HTML5应用");
        scopeNames.add(4, "桌面软件");
        scopeNames.add(5, "设计方案");
        scopeNames.add(6, "服务器开发");
        scopeNames.add(7, "其他");
        // Builds ids 1 to 8 in step with the eight names, so index i maps to id i+1, e.g. "APP" at
        // index 1 gives pattern_id 2.
        for (int i = 1; i < 9; i++) {
            scopeIdList.add(i);
        }
        CharacterPickerWindow window = new CharacterPickerWindow(this);
        window.getPickerView().setPicker(scopeNames);
        // The picker opens on the first option each time, not on the current choice.
        window.setSelectOptions(0);
        window.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int index1, int index2, int index3) {
                // Only the first picker level is used; index2 and index3 are ignored.
                lingyu.setText(scopeNames.get(index1));
                pattern_id = scopeIdList.get(index1);
                checkIsSave();
            }
        });
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 开始时间选择弹窗
     */
    private void showLstartSelect(View parent) {
        // The wheel starts at the current time, and the picked year and month are joined with a
        // dot, e.g. "2016" and "08" give "2016.08", the form saveMessage later parses.
        WheelUtil.showTimeSelect(this, parent, System.currentTimeMillis(), false, new WheelUtil.TimeSelectInterface() {
            @Override
            public void onTimeSelect(String year, String month, String data) {
                startText.setText(year + "." + month);
                checkIsSave();
            }
        });
    }

    private void showLendSelect(View parent) {
        WheelUtil.showTimeSelect(this, parent, System.currentTimeMillis(), false, new WheelUtil.TimeSelectInterface() {
            @Override
            public void onTimeSelect(String year, String month, String data) {
                endText.setText(year + "." + month);
                checkIsSave();
            }
        });
    }

    /**
     * 删除团队项目经验
     */
    private void elete_user_portfolio() {
        // Deleting needs an existing entry; the delete button is also hidden in create mode.
        if (userPfsBean == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("id", userPfsBean.getId() + "");
        ZenbeNixApi.delete_team_portfolio(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(BaseBean o) {
                // The screen closes only after the server confirms; on failure nothing happens and
                // the form stays open.
                ToastUtils.showToast("删除成功");
                finish();
            }
        });
    }

    /**
     * 新建团队项目经验
     */
    private void post_user_portfolio(Map<String, String> params) {
        ZenbeNixApi.post_team_portfolio(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                // Clearing the flag lets the user press save again after a failed create.
                isLoadData = false;
            }

            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtils.showToast("创建成功");
                isLoadData = false;
                finish();
            }
        });
    }

    /**
     * 更新团队项目经验
     */
    private void put_user_portfolio(Map<String, String> params) {
        ZenbeNixApi.put_team_portfolio(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                isLoadData = false;
            }

            @Override
            public void onSuccess(BaseBean o) {
                // A successful update closes the screen, so the flag is not needed again.
                ToastUtils.showToast("修改成功");
                finish();
            }
        });
    }
}
