/*
 * Lets the user create, edit or delete one project-experience entry on a résumé, then sends it to
 * the ZenbeNixApi portfolio endpoints. onCreate reads an optional existing entry from the intent,
 * and initView fills the fields from it. Text watchers and picker callbacks call checkIsSave after
 * each change, which turns the toolbar save action on or off. saveMessage builds the request map
 * and chooses update or create. The isLoadData flag keeps a second request from starting while one
 * is in flight.
 */
package com.ixtevan.zenbenix.view.activity.user;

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
import com.ixtevan.tt.retrofit.base.clouderwoek.UserPfsBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.ScopeListBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Works in create mode when no entry arrives in the intent, and in edit mode otherwise.
 */
public class MyPortfolioActivity extends BaseActivity {


    @BindView(R.id.my_portfolio_nameEdit)
    EditText nameEdit;

    @BindView(R.id.my_portfolio_lingyu)
    TextView lingyu;
    @BindView(R.id.my_portfolio_lingyulayout)
    RelativeLayout myPortfolioLingyulayout;

    @BindView(R.id.my_portfolio_juese)
    TextView juese;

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

    /**
     * Stays null in create mode. Its presence decides whether the delete button shows, and whether
     * saving sends a put or a post.
     */
    UserPfsBean userPfsBean;
    @BindView(R.id.my_portfolio_jueselayout)
    RelativeLayout myPortfolioJueselayout;
    @BindView(R.id.my_portfolio_link)
    EditText linkText;

    /**
     * Read as a sticky event, so it only holds a value if some earlier screen posted one. The
     * field and role pickers return early while it is null.
     */
    ScopeListBean scopeListBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes back null if no ScopeListBean sticky event is held.
        scopeListBean = RxBus.getDefault().getStickyEvent(ScopeListBean.class);
        // The extra key must match the one the sender used, or the screen opens in create mode.
        userPfsBean = (UserPfsBean) getIntent().getSerializableExtra("UserPfsBean");
        setTitle("项目经验");
        // Starts grey with a null listener, so saving is off until checkIsSave finds every
        // required field filled.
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
            // The server stores seconds and DateUtil takes milliseconds, so 1500000000 becomes
            // 1500000000000 before formatting.
            startText.setText(DateUtil.getDateToString("yyyy.MM", userPfsBean.getStart_at() * 1000L));
            // An end_at of 0 marks an ongoing project, so the "until now" label is shown instead
            // of a date.
            if (userPfsBean.getEnd_at() == 0) {
                endText.setText("至今");
            } else {
                endText.setText(DateUtil.getDateToString("yyyy.MM", userPfsBean.getEnd_at() * 1000L));
            }
            detileEdit.setText(userPfsBean.getDetail());
            linkText.setText(userPfsBean.getLink());
        }

        // Removing each watcher before adding it keeps a repeated initView call from attaching the
        // same watcher twice, which would fire checkIsSave twice per keystroke.
        detileEdit.removeTextChangedListener(textWatcher);
        nameEdit.removeTextChangedListener(textWatcher);
        linkText.removeTextChangedListener(textWatcher);
        detileEdit.addTextChangedListener(textWatcher);
        nameEdit.addTextChangedListener(textWatcher);
        linkText.addTextChangedListener(textWatcher);
        // Sets the character counter and hint once here, because filling the fields above ran
        // before the watchers were attached.
        detitlesTagText.setText(detileEdit.getText().length() + "/200");
        if (detileEdit.getText().length() == 0) {
            detileEdit.setHint(getResources().getString(R.string.my_resume_work_describe));
        } else {
            detileEdit.setHint("");
        }
        // In edit mode every required field is already filled, so this enables saving at once.
        checkIsSave();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_portfolio;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * Field initializers run at construction, before onCreate, so this is non-null when initView
     * attaches it. It is shared by the name, detail and link fields, so typing in any of them
     * refreshes the detail counter.
     */
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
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
     * Detail and link are optional and are not checked. Each call replaces the toolbar listener,
     * so a field that is later cleared turns saving off again.
     */
    void checkIsSave() {
        String name = nameEdit.getText().toString();
        String lingyuStr = lingyu.getText().toString();
        String jueseStr = juese.getText().toString();
        String startTime = startText.getText().toString();
        String endTime = endText.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(lingyuStr) ||
                TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)||TextUtils.isEmpty(jueseStr)
               ) {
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
     * Both stay 0 until the matching picker is used. In edit mode an entry saved without
     * re-picking sends neither "title" nor "pattern_id".
     */
    int pattern_id;
    int juese_id;

    /**
     * Set just before a request starts, and checked first in saveMessage so repeated taps on save
     * start no second request.
     */
    boolean isLoadData;

    void saveMessage() {
        if (isLoadData) {
            return;
        }
        String name = nameEdit.getText().toString();
        String jueseStr = juese.getText().toString();
        String startTime = startText.getText().toString();
        String endTime = endText.getText().toString();

        // Compares the strings as text. For zero-padded yyyy.MM values, "2019.03" vs "2019.11"
        // gives a negative result and passes. Equal months are rejected. The "until now" label
        // begins with a character whose code is above any digit, so any digit-led start date sorts
        // before it and passes.
        if (startTime.compareTo(endTime) >= 0) {
            ToastUtils.showToast("结束时间应大于开始时间");
            return;
        }

        String detile = detileEdit.getText().toString();
        String linkStr = linkText.getText().toString();
        Map<String, String> params = new HashMap<>();

        // Each request carries the stored session token alongside the entry fields.
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("name", name);
        params.put("detail", detile);
        if (!TextUtils.isEmpty(linkStr)) {
            params.put("link", linkStr);
        }

        // The role is sent under "title" as its numeric id, not as the text shown.
        if (juese_id != 0) {
            params.put("title", juese_id + "");
        }
        if (pattern_id != 0) {
            params.put("pattern_id", pattern_id + "");
        }
        // only year and month are shown, so a fixed day is appended before parsing
        params.put("start_at", DateUtil.getStringToDate(startTime + ".02", "yyyy.MM.dd") / 1000 + "");
        // An ongoing project sends the current time in seconds as its end.
        if (endTime.equals("至今")) {
            params.put("end_at", (System.currentTimeMillis() / 1000) + "");
        } else {
            params.put("end_at", DateUtil.getStringToDate(endTime + ".02", "yyyy.MM.dd") / 1000 + "");
        }
        // The progress dialog and the flag are set only after validation passes, so a rejected
        // date range leaves the form usable.
        MyProgressUtil.showProgress(this);
        isLoadData = true;
        // Only updates carry the entry id. A create lets the server assign one.
        if (userPfsBean != null) {
            params.put("id", userPfsBean.getId() + "");
            put_user_portfolio(params);
        } else {
            post_user_portfolio(params);
        }
    }

    /**
     * Each bound row opens its picker, except the delete row, which sends a delete request.
     */
    @OnClick({R.id.my_portfolio_endlayout, R.id.my_portfolio_startatlayout, R.id.my_portfolio_delete,R.id.my_portfolio_lingyulayout, R.id.my_portfolio_jueselayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_portfolio_lingyulayout://领域
                showLIngyuSelect(view);
                break;
            case R.id.my_portfolio_jueselayout://角色
                showLjuesSelect(view);
                break;
            case R.id.my_portfolio_startatlayout://开始时间
                showLstartSelect(view);
                break;
            case R.id.my_portfolio_endlayout://结束时间
                showLendSelect(view);
                break;
            case R.id.my_portfolio_delete://删除
                elete_user_portfolio();
                break;

        }
    }
/**
 * Offers a fixed list of project fields. The sticky scope list only acts as a guard here.
 */
void showLIngyuSelect(View view){
    if(scopeListBean==null){
        return;
    }
    List<String> scoplist = new ArrayList<>();
    List<Integer> scopIdlist = new ArrayList<>();
    scoplist.add(0, "Web网站");
    scoplist.add(1, "APP");
    scoplist.add(2, "微信相关");
    scoplist.add(3, "HTML5应用");
    scoplist.add(4, "桌面软件");
    scoplist.add(5, "设计方案");
    scoplist.add(6, "服务器开发");
    scoplist.add(7, "其他");
    // Builds ids 1 to 8 in step with the eight labels above, so index i maps to id i+1. Picking
    // index 2 "微信相关" sets pattern_id to 3.
    for (int i = 1; i < 9; i++) {
        scopIdlist.add(i);
    }
    for (ScopeListBean.DomainsBean domainsBean : scopeListBean.getDomains()) {
                if(!(juese.getText().toString().equals(domainsBean.getName()+""))){
            continue;
        }
        for (ScopeListBean.DomainsBean.ScopesBean scopesBean:domainsBean.getScopes()) {

        }
        break;
    }

    CharacterPickerWindow window = new CharacterPickerWindow(this);
    window.getPickerView().setPicker(scoplist);//显示字符串选择器。
    // The picker always opens on the first option, even when a field is already chosen.
    window.setSelectOptions(0);//选中默认选中项
    window.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            // The label and the id are set together, so the text shown and the id sent stay in
            // step.
            lingyu.setText(scoplist.get(options1));
            pattern_id = scopIdlist.get(options1);
            checkIsSave();
        }
    });
    window.showAtLocation(view, Gravity.BOTTOM, 0, 0);//显示
}
    /**
     * Offers a fixed list of roles. Ids 1 to 4 line up with the four labels, so choosing "开发工程师"
     * at index 2 gives juese_id 3.
     */
    void showLjuesSelect(View view) {
        if(scopeListBean==null){
            return;
        }
        List<String> scoplist = new ArrayList<>();
        List<Integer> scopIdlist = new ArrayList<>();
        scoplist.add(0, "产品经理");
        scoplist.add(1, "设计师");
        scoplist.add(2, "开发工程师");
        scoplist.add(3, "其他");
        for (int i = 1; i < 5; i++) {
            scopIdlist.add(i);
        }
        CharacterPickerWindow window = new CharacterPickerWindow(this);
        window.getPickerView().setPicker(scoplist);//显示字符串选择器。
        window.setSelectOptions(0);//选中默认选中项
        window.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                juese.setText(scoplist.get(options1));
                juese_id = scopIdlist.get(options1);
                checkIsSave();
            }
        });
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);//显示
    }

    /**
     * The wheel opens at the current time. Only year and month are kept, and the selected day is
     * dropped.
     */
    void showLstartSelect(View view) {
        WheelUtil.showTimeSelect(this, view, System.currentTimeMillis(), false, new WheelUtil.TimeSelectInterface() {
            @Override
            public void onTimeSelect(String year, String month, String day) {
                startText.setText(year + "." + month);
                checkIsSave();
            }
        });
    }

    /**
     * Only the picker can set a date. After this runs the end field always shows year.month, so an
     * existing "until now" value is replaced.
     */
    void showLendSelect(View view) {
        WheelUtil.showTimeSelect(this, view, System.currentTimeMillis(), false, new WheelUtil.TimeSelectInterface() {
            @Override
            public void onTimeSelect(String year, String month, String day) {
                endText.setText(year + "." + month);
                checkIsSave();
            }
        });
    }

    /**
     * Only edit mode can delete. On success the screen closes.
     */
    void elete_user_portfolio() {
        if (userPfsBean == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("id", userPfsBean.getId() + "");
        ZenbeNixApi.delete_user_portfolio(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                ToastUtils.showToast("删除成功");
                finish();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
            }
        });
    }

    /**
     * Clears the flag on both success and failure, so a failed create can be retried.
     */
    void post_user_portfolio(Map<String, String> params) {

        ZenbeNixApi.post_user_portfolio(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {

                ToastUtils.showToast("创建成功");
                isLoadData = false;
                finish();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                isLoadData = false;
            }
        });


    }


    /**
     * Clears the flag only on failure, so the user can retry. On success the screen closes.
     */
    void put_user_portfolio(Map<String, String> params) {

        ZenbeNixApi.put_user_portfolio(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {

                ToastUtils.showToast("修改成功");
                finish();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                isLoadData = false;
            }
        });


    }

}
