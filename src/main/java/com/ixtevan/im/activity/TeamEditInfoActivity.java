/*
 * Edits a group's name, purpose and topic. onCreate binds a GroupPresenter and asks it for the
 * group info. Its callback, getGroupInfoSuccess, fills the fields and keeps the loaded data as a
 * baseline. Text watchers strip disallowed characters from the name as it is typed and colour the
 * underlines below the name and purpose. The toolbar save action checks the name, then postdata
 * sends only the fields that differ from the baseline through IMApiBase.postTeamedit, closing the
 * screen on success.
 */
package com.ixtevan.im.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.presenter.GroupPresenter;
import com.ixtevan.im.presenter.view.GroupInfoView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.im.bean.TeamEditBean;
import com.ixtevan.tt.retrofit.model.im.bean.TeamInfoBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONObject;

public class TeamEditInfoActivity extends BaseActivity implements GroupInfoView {

    @BindView(R.id.group_name)
    TextView groupName;
    @BindView(R.id.et_groupname)
    AppCompatEditText etGroupname;
    @BindView(butterknife.R.id.line1)
    View line1;
    @BindView(R.id.tv_groupexplain)
    TextView tvGroupexplain;
    @BindView(R.id.group_purpose)
    TextView groupPurpose;
    @BindView(R.id.et_group_purpose)
    AppCompatEditText etGroupPurpose;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.group_theme)
    TextView groupTheme;
    @BindView(R.id.et_group_theme)
    AppCompatEditText etGroupTheme;
    @BindView(butterknife.R.id.line3)
    View line3;
    @BindView(R.id.group_name_lin)
    LinearLayout group_name_lin;
    private GroupPresenter groupPresenter;
    /**
     * Group data from the last successful load, null until getGroupInfoSuccess runs; postdata
     * compares the fields against it.
     */
    private TeamInfoBean.DataBean teamData;
    //传递过来的群id
    private String conversation_id;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.team_editinfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("编辑群组信息");
        initListener();
        // Stays null if the intent carries no such extra, and is sent as is in the edit request.
        conversation_id = getIntent().getStringExtra("conversation_id");
        // Must run before getGroupInfo, because bindPresenter is what creates groupPresenter and
        // registers this screen as its view.
        bindPresenter();
        groupPresenter.getGroupInfo(mContext, conversation_id);
        setRightTitle("保存", getResources().getColor(R.color.red_4), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name is rejected before any length check.
                if (TextUtils.isEmpty(etGroupname.getText().toString())) {
                    ToastUtils.showToast("群名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etGroupname.getText().toString()) == false && etGroupname.getText().toString().length() < 1) {
                    ToastUtils.showToast("群名过短");
                    return;
                }
                // Length counts UTF-16 chars, so a 21-char name is saved and a 22-char one is
                // refused.
                if (TextUtils.isEmpty(etGroupname.getText().toString()) == false && etGroupname.getText().toString().length() > 21) {
                    ToastUtils.showToast("群名过长");
                    return;
                }
                postdata();
            }
        });

    }

    private void initListener() {
        etGroupname.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }



            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Kept so afterTextChanged can check it.
                temp = s;
                System.out.println("s=" + s);
                String text = etGroupname.getText().toString();
                // Because setText below fires this watcher again, the second pass finds the text
                // already filtered, so it does not loop.
                String filtered = stringFilter(text);
                if (!text.equals(filtered)) {
                    etGroupname.setText(filtered);
                    // Replacing the text would otherwise move the cursor, so it is put at the end
                    // of the filtered text.
                    etGroupname.setSelection(filtered.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                selectionStart = etGroupname.getSelectionStart();
                selectionEnd = etGroupname.getSelectionEnd();
                // The test holds for any text, so the underline colour is updated after every
                // change.
                if (temp.length() >= 0) {
                    // With a collapsed cursor, start equals end and nothing is removed; only a
                    // selected range is deleted.
                    s.delete(selectionStart, selectionEnd);
                    int tempSelection = selectionStart;
                    etGroupname.setSelection(tempSelection);
                    if (etGroupname.getText().toString().length() > 0) {
                        // The underline is red while the field has text and the hui18 colour when
                        // it is empty.
                        line1.setBackgroundResource(R.color.red_4);
                    } else {
                        line1.setBackgroundResource(R.color.hui18);
                    }
                }
            }
        });
        etGroupPurpose.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                temp = charSequence;
                System.out.println("s=" + charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                selectionStart = etGroupPurpose.getSelectionStart();
                selectionEnd = etGroupPurpose.getSelectionEnd();
                // Same handling as the name field, but the purpose text is not filtered.
                if (temp.length() >= 0) {
                    editable.delete(selectionStart, selectionEnd);
                    int tempSelection = selectionStart;
                    etGroupPurpose.setSelection(tempSelection);
                    if (etGroupPurpose.getText().toString().length() > 0) {
                        line2.setBackgroundResource(R.color.red_4);
                    } else {
                        line2.setBackgroundResource(R.color.hui18);
                    }
                }
            }
        });
    }

    /**
     * Removes every character outside the class: ASCII letters and digits, CJK ideographs U+4E00
     * to U+9FA5, and the listed full-width and ASCII punctuation. It then trims the result. For
     * example "ab c!" becomes "abc", since both the space and the ASCII '!' fall outside the
     * class; only the full-width '！' is listed.
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        //清除掉所有特殊字符
        String regEx = "[^，,。？！//-/：；（）—@“”…～、.。【】｛｝#%^*+=_\\|《》¥$&•’…～｀a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * Builds conversation_data as a JSON object holding only the fields whose text differs from
     * teamData. It sends that object with conversation_id and shows a progress dialog while the
     * request runs.
     */
    public void postdata() {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("conversation_id", conversation_id);
        try {
            JSONObject jsonObject = new JSONObject();
            // While teamData is still null no field is added, so the object stays empty and the
            // method returns at the not-modified check.
            if (teamData != null) {
                if (!teamData.getName().equals(etGroupname.getText().toString())) {
                    jsonObject.put("name", etGroupname.getText().toString());
                }
            }
            if (teamData != null) {
                // A null purpose or topic on the server counts as empty, so an untouched empty
                // field is not sent as a change.
                if (!TextUtils.equals(teamData.getPurpose() == null ? "" : teamData.getPurpose(), etGroupPurpose.getText().toString())) {
                    jsonObject.put("purpose", etGroupPurpose.getText().toString());
                }
            }
            if (teamData != null) {
                if (!TextUtils.equals(teamData.getTopic() == null ? "" : teamData.getTopic(), etGroupTheme.getText().toString())) {
                    jsonObject.put("topic", etGroupTheme.getText().toString());
                }
            }
            // Nothing changed, so no request is made.
            if (jsonObject.length() == 0) {
                Toast.makeText(mContext, "群信息没有被修改", Toast.LENGTH_SHORT).show();
                return;
            }
            stringStringMap.put("conversation_data", jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        MyProgressUtil.showProgress(this);// 显示进度条
        IMApiBase.postTeamedit(this, stringStringMap, new DefaultObserver<TeamEditBean>() {
            @Override
            public void onFail(int code, String errorMsg) {
                ToastUtils.showToast("修改失败");
            }

            @Override
            public void onSuccess(TeamEditBean teamEditBean) {
                // The screen closes only after the server accepts the edit; on failure it stays
                // open with the user's text.
                TeamEditInfoActivity.this.finish();//成功后退出界面
            }
        });
    }

    @Override
    public void getGroupInfoSuccess(TeamInfoBean team) {
        if (team != null) {
            if (team.getData() != null) {
                // Stored before the fields are set, so it is the baseline postdata compares
                // against.
                teamData = team.getData();
                // The name watcher is already attached, so the loaded name passes through
                // stringFilter.
                etGroupname.setText(team.getData().getName());// 群名称
                // Topic and purpose are set only when non-empty, so the fields keep their hint
                // otherwise.
                if (!TextUtils.isEmpty(team.getData().getTopic())) {
                    etGroupTheme.setText(team.getData().getTopic());//主题
                }
                if (!TextUtils.isEmpty(team.getData().getPurpose())) {
                    etGroupPurpose.setText(team.getData().getPurpose());//目的
                }
                // The name row is shown only for an owner of a group where isOtherGroup holds.
                // When creator is null its visibility is left as the layout defines it.
                if (team.getData().getCreator() != null) {
                    if (team.isOwner() && team.isOtherGroup()) {
                        group_name_lin.setVisibility(View.VISIBLE);
                    } else {
                        group_name_lin.setVisibility(View.GONE);
                    }

                }
            }

        }
    }

    @Override
    public void bindPresenter() {
        groupPresenter = new GroupPresenter();
        groupPresenter.setmGroupInfoView(this);
    }

    @Override
    public void unbindPresenter() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // groupPresenter is non-null here because bindPresenter runs in onCreate.
        groupPresenter.onDestory();
    }
}
