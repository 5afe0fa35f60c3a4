/*
 * Login entry screen with three tap targets. Two of them start LoginActivity or Register1Activity,
 * and the third only posts a notifyLoginOpenEvent on the RxBus for whatever subscriber handles it.
 */
package com.ixtevan.shao.view.fragment.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.utils.rxbus.RxBusBean;
import com.ixtevan.shao.view.activity.login.LoginActivity;
import com.ixtevan.shao.view.activity.login.Register1Activity;

public class LoginFirstNormalFragment extends Fragment{

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_login_first_normal, null);
        // Binding is what connects the @OnClick method below to the three view ids.
        ButterKnife.bind(this, mView);
        initView();
        return  mView;
    }

    private void initView() {
    }

    @OnClick({R.id.activity_login_first, R.id.fragment_login_register, R.id.fragment_login_register_other})
    public void onClick(View view) {
        Intent intent=null;
        // Only the three ids listed in @OnClick reach this method; any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.activity_login_first:
                intent=new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_login_register:
                intent=new Intent(getActivity(), Register1Activity.class);
                startActivity(intent);
                break;
            case R.id.fragment_login_register_other:
                // No activity is started here; the effect of this tap depends entirely on the bus
                // subscribers.
                RxBus.getDefault().post(new RxBusBean.notifyLoginOpenEvent());
                break;
        }
    }
}
