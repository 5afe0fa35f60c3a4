/*
 * Shows another user's profile and offers either to open a chat or to send an invite, depending on
 * whether that user is a stored friend. onCreate reads the "uid" and "cid" extras, but only
 * proceeds when uid is non-empty. It then sets the action button's label from the local friend
 * database and sends two requests: one records the user's phone, the other fills in name,
 * introduction, avatar and gender icon. The click handler depends on the label, mPhone, mCId and
 * mUserName that these steps set. A click that arrives before the replies passes on whatever those
 * fields hold at that moment.
 */
package com.ixtevan.im.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.im.DB.clouderChatDB.ClouderChatDBUtil;
import com.ixtevan.im.clouder.message.MessageClouderActivity;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.tt.R;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.base.im.FriendBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.UserProfileMsgBean;
import com.ixtevan.tt.retrofit.model.im.UserProfilesBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.api.im.IMApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class UserInformationActivity extends BaseActivity {

    @BindView(R.id.text_user_name)
    TextView textName;
    @BindView(R.id.image_user_header)
    ImageView imageHeader;
    @BindView(R.id.text_user_introduce)
    TextView textIntroduce;
    @BindView(R.id.but_user_state)
    Button butUserState;
    /**
     * mUId and mCId start from the intent extras, and mCId may be replaced by the friend record's
     * cid. mUserName and mPhone are filled in by the network replies.
     */
    private String mUId;
    private String mCId;
    private String mUserName;
    private String mPhone;


    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_user_information;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("详细资料");
        mUId = getIntent().getStringExtra("uid");
        mCId = getIntent().getStringExtra("cid");
        // With a missing or empty uid nothing is loaded, and the button keeps the text from its
        // layout.
        if (!TextUtils.isEmpty(mUId)) {
            initViews();
            initData();
            initResumeData();
        }
    }

    private void initViews() {
        // For the signed-in user's own uid the label is left unchanged. onClick treats any label
        // other than the add-to-contacts text as "open chat".
        if (!mUId.equals(SharedPreferencesUtil.instance().getUUid())) {
            FriendBean mFriendBean = ClouderChatDBUtil.instance().getFriendByUid(mUId);
            if (mFriendBean != null) {
                // A stored friend's cid takes precedence over the cid passed in the intent.
                mCId = mFriendBean.getCid();
                butUserState.setText("发消息");
            } else {
                butUserState.setText("添加到通讯录");
            }
        }

    }

    private void initData() {
        String token = SharedPreferencesUtil.instance().getSession_token();
        IMApi.get_user_profiles(this, token, mUId, new DefaultObserver<UserProfilesBean>() {
            @Override
            public void onSuccess(UserProfilesBean userProfilesBean) {
                // Only the first profile entry's phone is used. A null or empty list leaves mPhone
                // as it was.
                if (userProfilesBean != null && userProfilesBean.getData() != null && userProfilesBean.getData().size() >= 1) {
                    mPhone = userProfilesBean.getData().get(0).getPhone();
                }

            }

            // Failure is ignored, so mPhone stays unset and the invite screen would receive a null
            // phone extra.
            @Override
            public void onFail() {

            }
        });
    }

    private void initResumeData() {

        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        map.put("user_id", mUId);
        // The profile is requested with the session token and the viewed user's id as form values.
        ZenbeNixApi.get_user_profile(map, new DefaultObserver<UserProfileMsgBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(UserProfileMsgBean userProfileMsgBean) {
                // A null profile is handled by showUserView, which then leaves every view
                // untouched.
                showUserView(userProfileMsgBean.getProfile());

            }
        });
    }

    private void showUserView(UserProfileBean mUserProfileBean) {
        if (mUserProfileBean != null) {
            mUserName = mUserProfileBean.getName();
            textIntroduce.setText(mUserProfileBean.getOverview());
            GlideUtils.loadImageCircle(mUserProfileBean.getAvatar(), imageHeader);
            textName.setText(mUserName);
            // Gender 0 clears the icon, 1 uses the boy icon and 2 the girl icon. Any other value,
            // such as 3 or -1, falls through to the undisclosed-gender icon. Each icon is placed
            // in the right-hand compound slot.
            if (mUserProfileBean.getGender() == 0) {
                textName.setCompoundDrawables(null, null, null, null);

            } else if (mUserProfileBean.getGender() == 1) {
                Drawable drawable = getResources().getDrawable(R.drawable.address_icon_boy);
                // setCompoundDrawables draws using the drawable's existing bounds, so the bounds
                // must be set first or the icon would have zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textName.setCompoundDrawables(null, null, drawable, null);
            } else if (mUserProfileBean.getGender() == 2) {
                Drawable drawable = getResources().getDrawable(R.drawable.address_icon_girl);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textName.setCompoundDrawables(null, null, drawable, null);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.me_icon_resume_baomi);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textName.setCompoundDrawables(null, null, drawable, null);

            }
        }
    }

    @OnClick({R.id.text_user_details, R.id.but_user_state})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_user_details:
                // Passes the uid and whatever name the profile reply has stored so far.
                StartActivityUtil.gotoPersonDetil(this, mUId, mUserName, true, false, "f");
                break;
            case R.id.but_user_state:
                // Routing depends on the exact label text set in initViews, so that string must be
                // changed in both places together.
                if (butUserState.getText().toString().equals("添加到通讯录")) {
                    Intent intent = new Intent(this, QRInviteActivity.class);
                    intent.putExtra("phone", mPhone);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, MessageClouderActivity.class);
                    // Holds either the intent's cid or the one taken from the friend record.
                    intent.putExtra("cid",mCId);
                    startActivity(intent);
                }
                break;
        }
    }
}
