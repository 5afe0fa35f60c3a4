/*
 * Shows whether hosted (subscribe) mode is on and lets the user switch it. Each onResume reads the
 * sticky UserProfileBean, and initView maps its hosted value to the toggle: 0 or no profile hides
 * it, 1 checks it, and any other value unchecks it. A click that differs from the stored value
 * posts the new status; after success or failure initView runs again, so the box ends up showing
 * the stored value. A server refusal opens a prompt asking for at least three project entries, and
 * confirming it opens MyResumeActivity with slide_project set.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.activity.task.FunctionActivityShao;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SubscribeActivity extends BaseActivity {
    @BindView(R.id.subscribe_layout)
    RelativeLayout subscribeLayout;
    @BindView(R.id.subscribe_isOpenLayout)
    RelativeLayout subscribeIsOpenLayout;
    @BindView(R.id.subscribe_openCheck)
    CheckBox subscribeOpenCheck;

    /**
     * Refreshed in every onResume, so a profile changed on another screen is picked up on return.
     */
    UserProfileBean userProfileBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("订阅模式");
        subscribeOpenCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hosted 0 means the toggle row is hidden, so such clicks do nothing; the inner
                // test sends a request only when the new box state differs from the stored one.
                if (userProfileBean != null && userProfileBean.getHosted() != 0) {
                    if ((subscribeOpenCheck.isChecked() && userProfileBean.getHosted() != 1) || (!subscribeOpenCheck.isChecked() && userProfileBean.getHosted() == 1)) {
                        // 1 turns the mode on and 2 turns it off: checked while stored 2 gives 1,
                        // and unchecked while stored 1 gives 2.
                        int status = (subscribeOpenCheck.isChecked() && userProfileBean.getHosted() != 1) ? 1 : 2;
                        Map<String, String> map = new HashMap<>();
                        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
                        map.put("status", status + "");
                        map.put("t", "hosted");
                        ZenbeNixApi.post_user_subscribe(map, new DefaultObserver<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                // Only error code 0 stores the new status. Any other code keeps
                                // the old one, so initView below puts the box back, and the prompt
                                // is shown for any such code.
                                if (baseBean.getError_code() == 0) {
                                    userProfileBean.setHosted(status);
                                } else {
                                    showDialog();
                                }
                                initView();
                            }

                            // On network failure the box is reset to the stored value and the message is shown.
                            @Override
                            public void onFail(int code, String message) {
                                initView();
                                Toast.makeText(SubscribeActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        initView();
        super.onResume();
    }

    void initView() {
        if (userProfileBean != null) {
            if (userProfileBean.getHosted() != 0) {
                subscribeIsOpenLayout.setVisibility(View.VISIBLE);
                if (userProfileBean.getHosted() == 1) {
                    subscribeOpenCheck.setChecked(true);
                } else {
                    subscribeOpenCheck.setChecked(false);
                }
            } else {
                subscribeIsOpenLayout.setVisibility(View.GONE);
            }
        } else {
            subscribeIsOpenLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_subscribe2;
    }

    @OnClick(R.id.subscribe_layout)
    public void onClick() {
        startIntent(DispatchActivity.class);
    }


    private void showDialog() {
        Intent it = new Intent(this, FunctionActivityShao.class);
        ArrayList<String> functionList = new ArrayList<>();
        functionList.add("去完善");
        it.putExtra("functionStr", functionList);
        it.putExtra("title", "开启前请至少填写三个项目经验");
        // Request code 100 is matched in onActivityResult.
        startActivityForResult(it, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a prompt confirmed with RESULT_OK opens the resume.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            startActivity(new Intent(this, MyResumeActivity.class).putExtra("slide_project", true));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
