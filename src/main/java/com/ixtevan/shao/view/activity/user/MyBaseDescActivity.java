/*
 * Edits the user's profile overview text, prefilled from the sticky UserProfileBean held by RxBus.
 * Each text change recolours the top-bar 完成 title, attaching the save action only when the text is
 * non-empty, and shows the current character count. Saving sends the text with the session token
 * through put_user_profile. On success it writes the text into the same bean and closes the
 * screen.
 */
package com.ixtevan.shao.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class MyBaseDescActivity extends BaseActivity {
    @BindView(R.id.base_desc_edit)
    EditText baseDescEdit;
    @BindView(R.id.base_desc_text)
    TextView baseDescText;
    UserProfileBean userProfileBean;

    @Override
    protected int getViewId() {
        return R.layout.activity_my_base_desc;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("个人简介");
        setRightTitle("完成", getResources().getColor(R.color.hui5), null);
        // Null when no sticky profile has been posted; in that case the prefill and the later
        // in-place update are both skipped.
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (userProfileBean != null) {
            baseDescEdit.setText(userProfileBean.getOverview());
        }
    }

    @OnTextChanged(R.id.base_desc_edit)
    public void onTextchage() {
        if (TextUtils.isEmpty(baseDescEdit.getText().toString())) {
            setRightTitle("完成", getResources().getColor(R.color.hui5), null);
        } else {
            // Only this non-empty branch attaches a listener, so saveData runs only when the text
            // has at least one character; spaces count.
            setRightTitle("完成", getResources().getColor(R.color.lan_main), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveData();
                }
            });
        }
        // Counts characters of the raw, untrimmed text; for example, "abc " shows 4.
        baseDescText.setText("" + baseDescEdit.getText().toString().length());

    }

    void saveData() {
        String overview=baseDescEdit.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("overview", overview);
        MyProgressUtil.showProgress(this);
        ZenbeNixApi.put_user_profile(SharedPreferencesUtil.instance().getSession_token(), map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (userProfileBean!=null){
                    // Keeps the bean taken from RxBus in step with the overview the server
                    // accepted.
                    userProfileBean.setOverview(overview);
                }
                finish();

            }
        });
    }
}
