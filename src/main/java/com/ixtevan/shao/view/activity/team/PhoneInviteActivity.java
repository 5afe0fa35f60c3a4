/*
 * Shows one phone contact's avatar, name, nickname and number and sends that contact a team
 * invitation. initView reads the data from Intent extras. The toolbar's send button picks the
 * invite type from two check boxes, optionally opening an SMS first, and showInviteData posts the
 * request. On success the screen returns result code 0 with invite=true and closes, and the
 * contact list screen uses that result to mark the row as invited.
 */
package com.ixtevan.shao.view.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机通讯录好友点击进入的界面
 */

public class PhoneInviteActivity extends BaseActivity {

    @BindView(R.id.img_phone_herder)
    ImageView imgPhoneHerder;
    @BindView(R.id.tv_phone_name)
    TextView tvPhoneName;
    @BindView(R.id.tv_phone_position)
    TextView tvPhonePosition;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.text_phone_number)
    TextView textPhoneNumber;
    @BindView(R.id.text_phone_number_hint)
    TextView textPhoneNumberHint;
    @BindView(R.id.cheb_phone_yunwoke_note)
    CheckBox chebYunwokeNote;
    @BindView(R.id.cheb_phone_me_note)
    CheckBox chebMeNote;
    @BindView(R.id.llayout_invite_type)
    LinearLayout llayoutInviteType;
    /**
     * Number from the Intent; used both for the SMS and for the request's phones parameter.
     */
    private String phone;
    private String team_id;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_go_phone_invite;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        team_id = getIntent().getStringExtra("team_id");
        initView();

    }

    private void initView() {
        setTitle("邀请成员");
        setRightText("发送", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The me-note box wins if both are checked: it sends an SMS with a fixed
                // invitation text and posts type "local". The other box posts "sys". With neither
                // checked, the button does nothing.
                if (chebMeNote.isChecked()) {
                    ContextUtils.sendSMS(PhoneInviteActivity.this, phone, "Hi ~我发现了一个可以赚钱的云工作平台，邀请你注册协作通加入我的团队，一起开展云工作！现在就去加入吧m.teamhub.example");
                    showInviteData("local");
                } else if (chebYunwokeNote.isChecked()) {
                    showInviteData("sys");
                }
            }
        });

        String name = getIntent().getStringExtra("name");
        String nickname = getIntent().getStringExtra("nickname");
        phone = getIntent().getStringExtra("phone");
        String avatar = getIntent().getStringExtra("avatar");
        // Tells whether the number is already registered, which decides below whether the
        // invite-type choice is shown and which hint is displayed.
        boolean isYunwoke = getIntent().getBooleanExtra("is_yunwoke", false);
        if (!TextUtils.isEmpty(phone)) {
            String text = "手机号   " + phone;
            // Colours only the number: with phone "12345" the text is 11 characters long and the
            // range is 6 to 11, which skips the label and its three spaces.
            ContextUtils.reseTextColour(textPhoneNumber, text, R.color.lan_main, text.length() - phone.length(), text.length());

        }
        GlideUtils.loadImageCircle(avatar, imgPhoneHerder);
        tvPhoneName.setText(TextUtils.isEmpty(name) ? "" : name);
        // The nickname line is hidden when there is no nickname.
        if (!TextUtils.isEmpty(nickname)) {
            tvPhonePosition.setVisibility(View.VISIBLE);
            tvPhonePosition.setText("协作通:  " + nickname);
        } else {
            tvPhonePosition.setVisibility(View.GONE);
            tvPhonePosition.setText("协作通：");
        }

        //判断该手机号是否已注册
        if (isYunwoke) {
            llayoutInviteType.setVisibility(View.GONE);
            textPhoneNumberHint.setText("邀请将以短信及站内信的方式发送至该帐号");
        } else {
            llayoutInviteType.setVisibility(View.VISIBLE);
            textPhoneNumberHint.setText("该手机号尚未注册，先邀请朋友加入协作通吧！");
        }


    }

    /**
     * 邀请成员
     */
    public void showInviteData(final String inviteType) {
        // An empty type is rejected with a toast; the send button only ever passes "local" or
        // "sys".
        if (TextUtils.isEmpty(inviteType)) {
            ToastUtils.showToast("参数错误");
            return;
        }

        // Request body: the session token from SharedPreferences, the single phone number, the
        // team id from the Intent and the invite type under key t.
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("phones", phone);
        params.put("team_id", team_id);
        params.put("t", inviteType);


        ZenbeNixApi.post_contacts_invite(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(BaseBean mBean) {

                // Both types set the same result and close the screen; only "sys" shows a success
                // toast.
                if (inviteType.equals("sys")) {
                    ToastUtils.showToast("邀请成功");
                    PhoneInviteActivity.this.setResult(0, new Intent().putExtra("invite", true));
                    PhoneInviteActivity.this.finish();
                } else {
                    PhoneInviteActivity.this.setResult(0, new Intent().putExtra("invite", true));
                    PhoneInviteActivity.this.finish();
                }
            }
        });
    }

    @OnClick({R.id.cheb_phone_yunwoke_note, R.id.cheb_phone_me_note})
    public void onClick(View view) {
        // Makes the two boxes act as a radio pair: checking one clears the other, and tapping a
        // checked box to clear it checks it again, so a tap never leaves both empty.
        switch (view.getId()) {
            case R.id.cheb_phone_yunwoke_note:
                if (chebYunwokeNote.isChecked()) {
                    chebMeNote.setChecked(false);
                } else {
                    chebYunwokeNote.setChecked(true);
                }
                break;
            case R.id.cheb_phone_me_note:
                if (chebMeNote.isChecked()) {
                    chebYunwokeNote.setChecked(false);
                } else {
                    chebMeNote.setChecked(true);
                }
                break;
        }
    }
}
