/*
 * Presents a third-party sign-in choice for WeChat, QQ and Sina Weibo plus a back action. Tapping
 * a platform icon hands that platform's name to LoginApi, starts the login against the host
 * activity and shows a progress overlay. The back button shows nothing itself; it only posts
 * notifyLoginBackEvent on RxBus for whichever subscriber handles navigation.
 */
package com.ixtevan.shao.view.fragment.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.utils.rxbus.RxBusBean;
import com.ixtevan.shao.view.activity.login.LoginApi;
import com.ixtevan.shao.view.activity.login.OnLoginListener;
import com.ixtevan.shao.view.activity.login.UserInfo;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;

import java.util.HashMap;

public class LoginFirstOtherFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_login_first_other, null);
        ButterKnife.bind(this, mView);
        initView();
        return  mView;
    }

    private void initView() {
    }

    /**
     * ButterKnife routes taps on these four views here after the bind call in onCreateView.
     */
    @OnClick({R.id.img_login_other_wechat, R.id.img_login_other_qq, R.id.img_login_other_microblog, R.id.text_login_other_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_login_other_wechat:
                // The login is started first and the progress overlay is shown right after, using
                // the host activity.
                login(Wechat.NAME);
                //显示阴影
                MyProgressUtil.showProgress(getActivity());
                break;
            case R.id.img_login_other_qq:
                login(QQ.NAME);
                //显示阴影
                MyProgressUtil.showProgress(getActivity());
                break;
            case R.id.img_login_other_microblog:
                login(SinaWeibo.NAME);
                //显示阴影
                MyProgressUtil.showProgress(getActivity());
                break;
            case R.id.text_login_other_back:
                // Posts an event instead of navigating directly, leaving the back handling to the
                // RxBus subscriber.
                RxBus.getDefault().post(new RxBusBean.notifyLoginBackEvent());
                break;
        }
    }

    /**
     * 第三方登陆
     *
     * @param platName
     */
    private void login(String platName) {
        LoginApi api = new LoginApi();
        api.setPlatform(platName);
        // Both callbacks return true without using the platform, result map or user info passed to
        // them.
        api.setOnLoginListener(new OnLoginListener() {
            @Override
            public boolean onLogin(String platform, HashMap<String, Object> res) {
                return true;
            }

            @Override
            public boolean onRegister(UserInfo info) {
                return true;
            }
        });
        // Runs the login with the host activity, so the fragment has to be attached when a
        // platform icon is tapped.
        api.login(getActivity());
    }
}
