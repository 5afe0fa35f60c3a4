/*
 * Edits the user's nickname. The "完成" (done) action in the title bar is enabled only while the
 * text is 4 to 30 bytes long in GBK. Tapping it sends the name with put_user_profile. On success
 * it writes the name into the sticky UserProfileBean and finishes, and MyBaseEditActivity shows
 * the new name on resume.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class MyBaseNameActivity extends BaseActivity {

    @BindView(R.id.base_name_edit)
    EditText nameEdit;

    UserProfileBean userProfileBean;

    @Override
    protected int getViewId() {
        return R.layout.activity_my_base_name;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("昵称");
        // Starts grey with no click handler, which leaves the action disabled until onTextchage
        // finds a valid length.
        setRightTitle("完成", getResources().getColor(R.color.hui5), null);
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (userProfileBean != null) {
            nameEdit.setText(userProfileBean.getName());
        }
    }


    @OnTextChanged(R.id.base_name_edit)
    public void onTextchage() {
        try {
            // name length is measured in GBK bytes
            int len = nameEdit.getText().toString().getBytes("GBK").length;
            if (len >= 4 && len <= 30) {
                setRightTitle("完成", getResources().getColor(R.color.lan_main), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveData();
                    }
                });
            } else {
                // Out of range: the action is greyed and its handler removed, so tapping does
                // nothing.
                setRightTitle("完成", getResources().getColor(R.color.hui5), null);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    void saveData() {
        final String name = nameEdit.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("name", name);
        MyProgressUtil.showProgress(this);
        ZenbeNixApi.put_user_profile(SharedPreferencesUtil.instance().getSession_token(), map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The sticky bean may be absent; the name is still saved on the server, and the
                // screen closes either way.
                if (userProfileBean != null) {
                    userProfileBean.setName(name);
                }
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
}
