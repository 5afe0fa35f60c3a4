/*
 * Shows one contact's details from intent extras and sends a team invitation to that phone number.
 * initView fills in the avatar, name, nickname and number, and sets up a toolbar send action that
 * reads the two note check boxes. Choosing the own-SMS option opens an SMS to the number and posts
 * the invite with type "local"; the other option posts type "sys". showInviteData sends the
 * session token, phone, team id and type, and on success returns result code 0 with invite=true,
 * which PhoneBookActivity.onActivityResult uses to mark the contact invited.
 */
package com.ixtevan.zenbenix.view.activity.team;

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

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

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
     * Both are set during onCreate and then used by the send action and by showInviteData.
     */
    private String phone,team_id;

    @Override
    protected int getViewId() {
        return R.layout.activity_team_go_phone_invite;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        team_id = getIntent().getStringExtra("team_id");
        initView();
    }

    private void initView() {
        setTitle("邀请成员");

        // The own-SMS box is checked first; if neither box is checked, tapping send does nothing.
        setRightText("发送", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chebMeNote.isChecked()) {
                    ContextUtils.sendSMS(PhoneInviteActivity.this,
                            phone, "Hi ~我发现了一个可以赚钱的云工作平台，邀请你注册云沃客加入我的团队，一起开展云工作！现在就去加入吧m.invite-app.example");
                    // The post starts right after the SMS screen is opened and does not wait for
                    // the message to be sent.
                    showInviteData("local");
                } else if (chebYunwokeNote.isChecked()) {
                    showInviteData("sys");
                }
            }
        });

        String name = getIntent().getStringExtra("name");
        String nickName =getIntent().getStringExtra("nickname");
        phone = getIntent().getStringExtra("phone");
        String avatar = getIntent().getStringExtra("avatar");
        boolean isYunwoke = getIntent().getBooleanExtra("is_yunwoke",false);

        //手机号码
        if (!TextUtils.isEmpty(phone)) {
            String str = "手机号   " + phone;
            // Colours only the number part: the prefix is 6 characters, so for an 11-digit number
            // the string is 17 long and the range runs from 6 to 17.
            ContextUtils.reseTextColour(textPhoneNumber, str, R.color.lan_main, str.length() - phone.length(), str.length());
        }
        //头像
        GlideUtils.loadImageCircle(avatar,imgPhoneHerder);
        //名字
        tvPhoneName.setText(TextUtils.isEmpty(name) ? "" : name);
        //云窝客
        if (!TextUtils.isEmpty(nickName)) {
            tvPhonePosition.setVisibility(View.VISIBLE);
            tvPhonePosition.setText("云沃客:  "+nickName);
        }else {
            tvPhonePosition.setVisibility(View.GONE);
            tvPhonePosition.setText("云沃客：");
        }

        //判断用户是否注册
        if (isYunwoke){
            llayoutInviteType.setVisibility(View.GONE);
            textPhoneNumberHint.setText("邀请将以短信及站内信的方式发送至该帐号");
        }else {
            llayoutInviteType.setVisibility(View.VISIBLE);
            textPhoneNumberHint.setText("该手机号尚未注册，先邀请朋友加入云沃客吧！");
        }
    }

    /**
     * Posts the invite for this phone and team, where inviteType is "local" or "sys". Both types
     * return invite=true on success, but only "sys" shows a toast. On failure the screen stays
     * open and shows the error message.
     */
    public void showInviteData(final String inviteType) {
        if (TextUtils.isEmpty(inviteType)) {
            ToastUtils.showToast("参数错误");
            return;
        }
        // All values go in as strings; phone holds the single number from the intent under the
        // "phones" key.
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("phones", phone);
        map.put("team_id", team_id);
        map.put("t", inviteType);

        ZenbeNixApi.post_contacts_invite(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean entity) {
                if (inviteType.equals("sys")) {
                    ToastUtils.showToast("邀请成功");
                    setResult(0, new Intent().putExtra("invite",true));
                    finish();
                } else {
                    setResult(0, new Intent().putExtra("invite",true));
                    finish();
                }
            }
            @Override
            public void onFail(int code, String msg) {
                // Falls back to a generic failure toast when the server gives no message.
                ToastUtils.showToast(TextUtils.isEmpty(msg) ? "邀请失败" : msg);
            }
        });
    }

    /**
     * The two boxes act as a pair: checking one clears the other, and a tap that would uncheck a
     * box checks it again. For example, tapping a checked SMS box unchecks it, so the handler sets
     * it back to checked.
     */
    @OnClick({R.id.cheb_phone_yunwoke_note, R.id.cheb_phone_me_note})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cheb_phone_yunwoke_note:
                if (chebYunwokeNote.isChecked())
                    chebMeNote.setChecked(false);
                else
                    chebYunwokeNote.setChecked(true);
                break;
            case R.id.cheb_phone_me_note:
                if (chebMeNote.isChecked())
                    chebYunwokeNote.setChecked(false);
                else
                    chebMeNote.setChecked(true);
                break;
            default:
                break;
        }
    }
}
