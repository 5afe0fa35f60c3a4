/*
 * Edits the user's profile overview text. onCreate fills the editor from the sticky profile; every
 * text change updates a character count and turns the toolbar "完成" action on or off; tapping it
 * sends the overview to the server and, on success, updates the cached profile and closes the
 * screen.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

import java.util.HashMap;
import java.util.Map;

public class MyBaseDescActivity extends BaseActivity {

    @BindView(R.id.base_desc_edit)
    EditText baseDescEdit;
    @BindView(R.id.base_desc_text)
    TextView baseDescText;
    /**
     * The sticky profile instance, updated in place after a save.
     */
    UserProfileBean userProfileBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("个人简介");
        // The right title starts grey with no click listener, so nothing can be saved yet.
        setRightTitle("完成",getResources().getColor(R.color.hui5),null);
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if(userProfileBean!=null){
            baseDescEdit.setText(userProfileBean.getOverview());
        }
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_base_desc;
    }

    /**
     * Empty text gives a grey title with a null listener, so saving is not possible; any text
     * gives the main colour and a listener that calls saveData. The counter shows the length, for
     * example "hello" shows 5.
     */
    @OnTextChanged(R.id.base_desc_edit)
    public void onTextchage() {

        if (TextUtils.isEmpty(baseDescEdit.getText().toString())) {
            setRightTitle("完成",getResources().getColor(R.color.hui5),null);
        } else {
            setRightTitle("完成",getResources().getColor(R.color.lan_main), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveData();
                }
            });
        }
        baseDescText.setText(baseDescEdit.getText().toString().length() + "");
    }

    /**
     * overview is captured once so the cached profile gets exactly the text that was sent. The
     * session token goes both in the map and as the first argument. On success the shared sticky
     * object is changed in place, so screens reading it see the new overview without a refetch; on
     * failure the screen stays open.
     */
    void saveData(){
        final String overview = baseDescEdit.getText().toString();
        Map<String,String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("overview", overview);
        MyProgressUtil.showProgress(MyBaseDescActivity.this);
        ZenbeNixApi.put_user_profile(SharedPreferencesUtil.instance().getSession_token(),map,new DefaultObserver<BaseBean>(){
            @Override
            public void onSuccess(BaseBean data) {
                if(userProfileBean!=null)userProfileBean.setOverview(overview);
                finish();
            }

            @Override
            public void onFail(int state, String msg) {

            }
        });
    }
}
