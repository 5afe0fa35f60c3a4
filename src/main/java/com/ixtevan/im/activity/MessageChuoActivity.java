/*
 * Builds a screen for sending a text to one or more chat users through IMApi.post_pokes, tied to
 * the chat id and message id passed in the launching intent. In a single chat, onCreate and
 * initView look up the friend in the local database and preselect them. In a group chat, they
 * fetch the group from the server and either preselect the one other member or require a pick in
 * ChuoSelectUserActivity. Fields such as selectUserIds, wayType and the text field feed checkSend,
 * which sets isSend. The ok button sends only while isSend is true, and a success response closes
 * the screen.
 */
package com.ixtevan.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.fynn.fluidlayout.FluidLayout;
import com.ixtevan.im.DB.clouderChatDB.ClouderChatDBUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.tt.R;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.im.CodeBean;
import com.ixtevan.tt.retrofit.base.im.FriendBean;
import com.ixtevan.tt.retrofit.base.im.UserProfileBean;
import com.ixtevan.tt.retrofit.model.im.GroupInfoBean;
import com.ixtevan.tt.retrofit.net.api.im.IMApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 戳一下
 */
public class MessageChuoActivity extends BaseActivity {

    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.ok_tv)
    TextView okTv;
    @BindView(R.id.activity_chuo_edittext)
    EditText editText;
    @BindView(R.id.activity_chuo_userLayout)
    FluidLayout userLayout;
    @BindView(R.id.activity_chuo_userSelectLayout)
    RelativeLayout userSelectLayout;
    @BindView(R.id.activity_chuo_appText)
    TextView appText;
    @BindView(R.id.activity_chuo_user_numText)
    TextView user_numText;
    @BindView(R.id.activity_chuo_simText)
    TextView simText;
    @BindView(R.id.activity_chuo_imageview)
    ImageView imageView;


    /**
     * Holds "sim" or "app". sendChuo maps these to an urgent value of 1 or 0.
     */
    private String wayType;
    /**
     * A leading "g" marks a group chat, which changes how recipients are found.
     */
    private String cid;
    private boolean isGroup;
    /**
     * Parsed with Long.valueOf when sending, so a null or non-numeric extra makes sendChuo throw.
     */
    private String message_id;
    private String contentStr;
    /**
     * Only checkSend writes this, and the ok button is ignored while it is false.
     */
    private boolean isSend;//已经可以发送了
    /**
     * Holds a single uuid when auto-selected, or the picker's semicolon-separated list. While it
     * is null or empty, sending stays blocked.
     */
    private String selectUserIds;
    /**
     * Only when this is true does tapping the user area open the picker.
     */
    private boolean isGotoUserSelect;
    /**
     * Kept from the group fetch so picked uuids can be shown as avatars. It stays null for single
     * chats and after a failed fetch, so initSelectUserLayout then draws none.
     */
    GroupInfoBean groupInfoBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 修改title start
         */
        titleTv.setText("戳一下");
        cancelTv.setText("取消");
        cancelTv.setTextColor(getResources().getColor(R.color.lan));
        okTv.setText("发送");
        /**
         * 修改title end
         */
        contentStr = getIntent().getStringExtra("content");
        cid = getIntent().getStringExtra("cid");
        message_id = getIntent().getStringExtra("message_id");

        // With no chat id the screen closes, and the return skips initView.
        if (TextUtils.isEmpty(cid)) {
            finish();
            return;
        }
        if (cid.startsWith("g")) {
            isGroup = true;
        } else {
            isGroup = false;
        }
        // Delivery defaults to "sim", so urgent is sent as 1 unless the user taps the app option.
        wayType = "sim";
        if (!TextUtils.isEmpty(contentStr)) {
            editText.setText(contentStr);
        }
        user_numText.setText("");
        initView();
    }

    private void initView() {
        // Clears the avatar row first so only the current recipients appear.
        userLayout.removeAllViews();
        if (!isGroup) {//单聊
            // An unknown friend ends the activity, since there would be no recipient.
            FriendBean friendBean = ClouderChatDBUtil.instance().getFriendByCid(cid);
            if (friendBean != null) {
                isGotoUserSelect = false;
                selectUserIds = friendBean.getUuid();
                CircleImageView circleImageView = new CircleImageView(this);
                FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(ScreenUtil.instance(this).dip2px(22), ScreenUtil.instance(this).dip2px(22));
                circleImageView.setLayoutParams(params);
                GlideUtils.loadImageCacheStrategy(friendBean.getAvatar(), circleImageView);
                userLayout.addView(circleImageView);
                checkSend();
            } else {
                finish();
            }
        } else {//群聊
            // The result arrives asynchronously. Until then selectUserIds is unset and isSend
            // keeps its default false.
            IMApi.getGroupByGid(this, cid, SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<GroupInfoBean>() {
                @Override
                public void onFail() {
                    ToastUtils.showToast("获取群信息失败");
                    // The picker is enabled after a failure, but without group data picked avatars
                    // cannot be drawn.
                    isGotoUserSelect = true;
                }

                @Override
                public void onSuccess(GroupInfoBean groupInfoBean) {
                    groupInfoBeans = groupInfoBean;
                    // Exactly two members means the other one is picked automatically. Five
                    // members, or a null member list, shows the add icon and requires the picker.
                    if (groupInfoBean.getData().getMember() == null || groupInfoBean.getData().getMember().size() != 2) {//群聊只有自己和一个人才不需要进入选择页面
                        isGotoUserSelect = true;
                        selectUserIds = "";
                        ImageView imageView = new ImageView(MessageChuoActivity.this);
                        FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(ScreenUtil.instance(MessageChuoActivity.this).dip2px(22), ScreenUtil.instance(MessageChuoActivity.this).dip2px(22));
                        imageView.setLayoutParams(params);
                        imageView.setImageResource(R.drawable.msg_icon_chuo_add);
                        userLayout.addView(imageView);
                    } else {
                        for (UserProfileBean userProfileBean : groupInfoBean.getData().getMember()) {
                            // Picks the first member whose uuid differs from the stored own uuid,
                            // then the break stops the loop.
                            if (!userProfileBean.getUuid().equals(SharedPreferencesUtil.instance().getUUid())) {
                                isGotoUserSelect = false;
                                selectUserIds = userProfileBean.getUuid();
                                CircleImageView circleImageView = new CircleImageView(MessageChuoActivity.this);
                                FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(ScreenUtil.instance(MessageChuoActivity.this).dip2px(22), ScreenUtil.instance(MessageChuoActivity.this).dip2px(22));
                                circleImageView.setLayoutParams(params);
                                GlideUtils.loadImageCacheStrategy(userProfileBean.getAvatar(), circleImageView);
                                userLayout.addView(circleImageView);
                                checkSend();
                                break;
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_message_chuo;
    }

    @OnTextChanged(R.id.activity_chuo_edittext)
    public void onTextChage() {
        // Re-evaluates the send state after every edit of the text.
        checkSend();
    }

    /**
     * 检查是否可以发送
     */
    private void checkSend() {
        String content = editText.getText().toString();
        // Sending needs non-empty text, at least one recipient and a chosen way. Missing any one
        // grays the ok button.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(selectUserIds) || TextUtils.isEmpty(wayType)) {
            isSend = false;
            okTv.setTextColor(getResources().getColor(R.color.hui4));
        } else {
            isSend = true;
            okTv.setTextColor(getResources().getColor(R.color.lan));
        }
    }

    @OnClick({R.id.cancel_tv, R.id.ok_tv, R.id.activity_chuo_userSelectLayout, R.id.activity_chuo_appText, R.id.activity_chuo_simText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                String content = editText.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    finish();
                } else {
                    // Asks for confirmation only when text was typed. The second button's listener
                    // finishes the activity, while the other button only dismisses the dialog.
                    Tools.showAlertDialog(this, "是否要放弃编辑？若放弃，已输入的内容不会被保存", null, "取消", "放弃", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
                break;
            case R.id.ok_tv:
                if (isSend) {
                    sendChuo();
                }
                break;
            case R.id.activity_chuo_userSelectLayout:
                // With an auto-selected recipient, tapping this area does nothing.
                if (isGotoUserSelect) {
                    Intent intent = new Intent(this, ChuoSelectUserActivity.class);
                    intent.putExtra("cid", cid);
                    intent.putExtra("select_ids", selectUserIds);
                    // Request code 100 is what onActivityResult checks for.
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.activity_chuo_appText:
                // Tapping the already chosen option changes nothing. Otherwise it swaps the two
                // buttons' styles and rechecks the send state.
                if (!wayType.equals("app")) {
                    appText.setBackgroundResource(R.drawable.layout_yuanjiao4_strokelv2);
                    appText.setTextColor(getResources().getColor(R.color.lv2));
                    simText.setBackgroundResource(R.drawable.layout_yuanjiao4_solidw_strokehui6);
                    simText.setTextColor(getResources().getColor(R.color.hui2));
                    wayType = "app";
                    checkSend();
                }
                break;
            case R.id.activity_chuo_simText:
                if (!wayType.equals("sim")) {
                    simText.setBackgroundResource(R.drawable.layout_yuanjiao4_strokelv2);
                    simText.setTextColor(getResources().getColor(R.color.lv2));
                    appText.setBackgroundResource(R.drawable.layout_yuanjiao4_solidw_strokehui6);
                    appText.setTextColor(getResources().getColor(R.color.hui2));
                    wayType = "sim";
                    checkSend();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // Replaces the whole selection with the picker's result. A null result leaves sending
            // blocked, because checkSend treats it as empty.
            selectUserIds = data.getStringExtra("select_ids");
            initSelectUserLayout();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 发送戳一下
     */
    private void sendChuo() {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        map.put("mid", Long.valueOf(message_id));
        map.put("content", editText.getText().toString());
        // Converts the list for the request, for example "u1;u2;" becomes "u1,u2," and then the
        // trailing-comma step makes it "u1,u2". Only one trailing comma is removed.
        selectUserIds = selectUserIds.replaceAll(";", ",");
        if (selectUserIds.endsWith(",")) {
            selectUserIds = selectUserIds.substring(0, selectUserIds.length() - 1);
        }
        map.put("cnee", selectUserIds);
        // If wayType held any other value, no urgent entry would be sent.
        if (wayType.equals("sim")) {
            map.put("urgent", 1);
        } else if (wayType.equals("app")) {
            map.put("urgent", 0);
        }
        IMApi.post_pokes(SharedPreferencesUtil.instance().getSession_token(), map, new DefaultObserver<CodeBean>() {
            @Override
            public void onFail() {
                ToastUtils.showToast("发送失败");
            }

            @Override
            public void onSuccess(CodeBean codeBean) {
                // Only code 0 counts as success. Any other code shows the failure toast and leaves
                // the screen open for another try.
                if (codeBean.getCode() == 0) {
                    showSendSuccess();
                } else {
                    ToastUtils.showToast("发送失败");
                }
            }
        });

    }

    /**
     * 发送成功
     */
    private void showSendSuccess() {
        ToastUtils.showToast("发送成功");
        finish();
    }

    /**
     * 初始化提醒的人
     */
    private void initSelectUserLayout() {
        // Runs before the empty check so an empty selection still grays the ok button.
        checkSend();
        if (TextUtils.isEmpty(selectUserIds)) {
            return;
        }
        // split drops trailing empty strings, so "a;b;" counts as 2 people.
        user_numText.setText(selectUserIds.split(";").length + "人");
        userLayout.removeAllViews();
        int index = 0;
        // Avatars come only from the cached group members, so single chats show no picked avatars
        // here.
        if (groupInfoBeans != null && groupInfoBeans.getData().getMember() != null) {
            for (UserProfileBean userProfileBean : groupInfoBeans.getData().getMember()) {
                // This is a substring match against the whole id list, not a comparison per id.
                if (selectUserIds.contains(userProfileBean.getUuid())) {
                    index ++;
                    // At most three avatars are drawn. The fourth match breaks the loop, though
                    // the count text still shows the full number.
                    if (index <= 3) {//只显示3个
                        CircleImageView circleImageView = new CircleImageView(this);
                        FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(ScreenUtil.instance(this).dip2px(22), ScreenUtil.instance(this).dip2px(22));
                        // A 5dp left margin separates the avatars, unlike the single auto-selected
                        // avatar, which has none.
                        params.leftMargin = ScreenUtil.instance(this).dip2px(5);
                        circleImageView.setLayoutParams(params);
                        GlideUtils.loadImageCacheStrategy(userProfileBean.getAvatar(), circleImageView);
                        userLayout.addView(circleImageView);
                    } else {
                        break;
                    }
                }
            }
        }
    }
}
