/*
 * Shows and manages the settings screen for one group conversation, named by the "conversation_id"
 * intent extra. Each onResume, and several callbacks, ask GroupPresenter for the group info.
 * getGroupInfoSuccess stores the TeamInfoBean, and inview derives every label, icon and visibility
 * from it. Clicks either call presenters (mute, leave, archive) or open other screens; a header
 * change runs from a storage permission request through photo picking, a token fetch, an OSS
 * upload and a conversation modify call, which then reloads the info. RxBus subscriptions,
 * registered in onCreate and removed in onDestroy, keep mute, star, notice and membership state in
 * step with events raised elsewhere.
 */
package com.ixtevan.im.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.GroupTagUtils;
import com.ixtevan.zenbenix.utils.StringUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.zenbenix.widget.IPhoneDialog;
import com.ixtevan.im.presenter.AttentionPresenter;
import com.ixtevan.im.presenter.GroupPresenter;
import com.ixtevan.im.presenter.view.GroupInfoView;
import com.ixtevan.im.presenter.view.KeepAttentionView;
import com.ixtevan.im.presenter.view.LeaveGroupView;
import com.ixtevan.im.presenter.view.SetArchivedGroupView;
import com.ixtevan.im.presenter.view.SetGroupSoundView;
import com.ixtevan.im.rxpermission.RxPermissions;
import com.ixtevan.im.utils.Utils;
import com.ixtevan.imsdk.bean.ReceiveStatusChangedCmd;
import com.ixtevan.imsdk.enumdef.ChatReceiveStatus;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imui.utils.TextViewUtils;
import com.ixtevan.imui.utils.ThreadPoolUtil;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.im.bean.AliToken;
import com.ixtevan.tt.retrofit.model.im.bean.TeamInfoBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.HtmlUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 群聊信息
 */

public class TeamInfoActivity extends BaseActivity implements KeepAttentionView, GroupInfoView, LeaveGroupView, SetGroupSoundView, SetArchivedGroupView {

    @BindView(R.id.group_list)
    RelativeLayout groupList;
    @BindView(R.id.group_img)
    CircleImageView groupImg;
    @BindView(R.id.group_listcount)
    TextView groupListcount;
    @BindView(R.id.on_off)
    ImageView onOff;
    @BindView(R.id.novoice)
    RelativeLayout novoice;
    @BindView(R.id.novoice_img)
    ImageView novoiceimg;
    @BindView(R.id.group_file)
    RelativeLayout groupFile;
    @BindView(R.id.group_exit)
    RelativeLayout groupExit;
    @BindView(R.id.senior)
    RelativeLayout senior;
    @BindView(R.id.team_theme)
    TextView teamTheme;
    @BindView(R.id.team_objective)
    TextView teamObjective;
    @BindView(R.id.team_objectivedet)
    TextView teamObjectivedet;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.caozuo_lin)
    LinearLayout caozuo_lin;
    @BindView(R.id.team_shuoming)
    TextView team_shuoming;//说明
    @BindView(R.id.term_text)
    TextView term_text;

    @BindView(R.id.text_archive)
    TextView text_archive;//是否归档 tetx
    @BindView(R.id.tv_tag_show)
    TextView tv_tag_show;

    /**
     * Last group info accepted from the presenter; null until the first successful load, which is
     * why onClick ignores taps before then.
     */
    private TeamInfoBean mTeamInfoBean;

    @BindView(R.id.team_nickname)
    TextView team_nickname;

    private Context mContext;
    /**
     * Mirrors the star icon on the right toolbar button; set from getStarat in inview and flipped
     * by onAttention.
     */
    private boolean isGuanZhu = false;
    private AttentionPresenter attentionPresenter;
    private GroupPresenter groupPresenter;
    /**
     * Replaced in onCreate by the intent extra; every presenter call and every event filter in
     * this class uses it.
     */
    private String mConversationId = "";
    private RxPermissions rxPermissions;


    @BindView(R.id.edit_header_imageView)
    ImageView editHeaderImageView;


    @BindView(R.id.notice_content)
    TextView mNoticeContent;
    @BindView(R.id.notice)
    LinearLayout mNotice;

    @BindView(R.id.tv_notice_des)
    TextView mNoticeDes;
    @BindView(R.id.iv_red)
    ImageView mPinRed;
    @BindView(R.id.edit_group)
    RelativeLayout editGroup;

    @BindView(R.id.layout_login)
    LinearLayout layoutLogin;

    /**
     * Holds the storage permission subscription so onDestroy can dispose it if it is still
     * pending.
     */
    private Disposable disposable;


    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; until then the bus delivers the tagged events
        // below to this instance.
        RxBus.get().register(this);
        // Only calls the presenter; the flag and icon are not changed here but in onAttention.
        // Before the first load isGuanZhu is false, so a tap then calls the add method.
        setRightButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isGuanZhu) {
                    attentionPresenter.conversatinoStarsRemove(mContext, mConversationId);

                } else {
                    attentionPresenter.conversatinoStarsAdd(mContext, mConversationId);
                }
            }
        });
        // Read before bindPresenter and before any presenter call, since onResume and all click
        // paths pass this id.
        mConversationId = getIntent().getStringExtra("conversation_id");
        bindPresenter();
        mContext = this;
        setTitle("群组设置");
        // Default switch icon until inview replaces it from receive_status.
        onOff.setBackgroundResource(R.drawable.msg_icon_kai);
        rxPermissions = new RxPermissions(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.groupinfo;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on every resume, so edits made on the edit, notice or member screens show on
        // return; the result arrives in getGroupInfoSuccess or is dropped there.
        groupPresenter.getGroupInfo(mContext, mConversationId);

    }

    @Override
    public void getGroupInfoSuccess(TeamInfoBean bean) {
        // A null bean or null data is ignored, leaving the previous bean and views untouched.
        if (bean == null || bean.getData() == null) {
            return;
        }
        mTeamInfoBean = bean;
        inview();

    }

    @Override
    public void leaveGroupSuccess(String data) {
        finish();
    }

    @Override
    public void setGroupSoundOff() {
        // Re-enables the row that onClick disabled, records the quiet state in IMManager, then
        // refetches so the icons follow the server value. Also reached from receiveStatusChanged.
        novoice.setEnabled(true);
        IMManager.muteConversation(mConversationId, ChatReceiveStatus.quiet);
        groupPresenter.getGroupInfo(mContext, mConversationId);
    }

    @Override
    public void setGroupSound() {
        // Same steps as setGroupSoundOff but records the notify state.
        novoice.setEnabled(true);
        IMManager.muteConversation(mConversationId, ChatReceiveStatus.notify);
        groupPresenter.getGroupInfo(mContext, mConversationId);
    }

    @Subscribe(
                    tags = {
                                    @Tag("RECEIVE_STATUS_CHANGED_TAG")
                    }
    )
    public void receiveStatusChanged(ReceiveStatusChangedCmd cmd) {
        // Events for other conversations are ignored. A receive_status of 0 maps to setGroupSound
        // (notify); any other value maps to setGroupSoundOff (quiet).
        if (!mConversationId.equals(cmd.getConversation_id())) {
            return;
        }
        if (0 == cmd.getReceive_status()) {
            setGroupSound();
        } else {
            setGroupSoundOff();
        }
    }


    @Override
    public void setGroupSoundFail() {
        // Only re-enables the row; no refetch, so the icons keep their previous state.
        novoice.setEnabled(true);
    }

    @Override
    public void setGroupArchived(String data) {
        // Archiving closes the screen, while cancelling the archive (below) refetches to show the
        // restored state.
        finish();
    }

    @Override
    public void cancelGroupArchived(String data) {
        groupPresenter.getGroupInfo(mContext, mConversationId);
    }

    /**
     * 结合群信息 设置状态
     */
    private void inview() {
        // Rerun after every fetch, so each branch below sets both the shown and the hidden state
        // explicitly; otherwise a view hidden by an earlier load would stay hidden.
        TeamInfoBean bean = mTeamInfoBean;
        if (bean.getData() == null) return;


        // Tag label is chosen from the conversation type and the business type together.
        GroupTagUtils.setTag(tv_tag_show, bean.getData().getConversation_type(), bean.getData().getBusiness_type());
        if (bean.getData().getStarat() == 0) {
            isGuanZhu = false;
            setRightButton(R.drawable.nav_icon_weiguanzhu);
        } else {
            isGuanZhu = true;
            setRightButton(R.drawable.nav_icon_guanzhu);
        }
        team_nickname.setText(bean.getData().getName());
        // The placeholder appears only when there is no notice; otherwise this line is cleared,
        // because the notice text itself goes to mNoticeContent further down.
        if (StringUtils.isEmpty(mTeamInfoBean.getData().getSimply_notice())) {
            mNoticeDes.setText("未设置");
        } else {
            mNoticeDes.setText("");
        }
        String createTime = DateUtil.getNewSessionTime1(bean.getData().getCreateat());
        // The owner sees the "你" form; anyone else sees the creator's display name picked by
        // Utils.getName from nickname and name.
        if (bean.isOwner()) {
            term_text.setText("你于" + createTime + "创建了该群");
        } else {
            term_text.setText(Utils.getName(bean.getData().getCreator().getNickname(), bean.getData().getCreator().getName()) + "于" + createTime + "创建了该群");
        }

        // Types 2 and 4 keep the plain name and add the siyou drawable at position 0; types 3 and
        // 5 prefix "#", e.g. name "design" becomes "#design"; 0, 1 and unlisted types keep the
        // name set above.
        switch (bean.getData().getConversation_type()) {
            case 0:
            case 1:
                break;
            case 2:
                team_nickname.setText(bean.getData().getName());
                TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_siyou, team_nickname, 0);
                break;
            case 3:
                team_nickname.setText("#" + bean.getData().getName());
                break;
            case 4:
                team_nickname.setText(bean.getData().getName());
                TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_siyou, team_nickname, 0);
                break;
            case 5:
                team_nickname.setText("#" + bean.getData().getName());
                break;
        }
        // receive_status 1 selects the "kai" switch and the "_s" mute icon; any other value
        // selects the "guan" switch and the plain icon.
        if (bean.getData().getReceive_status() == 1) {
            onOff.setBackgroundResource(R.drawable.msg_icon_kai);
            novoiceimg.setBackgroundResource(R.drawable.msg_icon_xiangqing_jingyin_s);
        } else {
            onOff.setBackgroundResource(R.drawable.msg_icon_guan);
            novoiceimg.setBackgroundResource(R.drawable.msg_icon_xiangqing_jingyin);
        }

        // Empty or null purpose and topic fall back to fixed placeholder texts.
        if (TextUtils.isEmpty(bean.getData().getPurpose())) {
            teamObjectivedet.setText("未填写目的");
        } else {
            teamObjectivedet.setText(bean.getData().getPurpose());
        }
        if (TextUtils.isEmpty(bean.getData().getTopic())) {
            textView1.setText("未填写主题");
        } else {
            textView1.setText(bean.getData().getTopic());
        }
        team_shuoming.setText(getString(R.string.group_guidang_msg, bean.getData().getName()));
        // e.g. member_num 12 gives "群成员(12)".
        groupListcount.setText("群成员(" + bean.getData().getMember_num() + ")");

        GlideUtils.loadImageCacheStrategy(bean.getData().getHeadimage(), groupImg);//头像

        // The exit row is hidden if any one of these holds; it shows only for a non-owner whose
        // belong is not 0, in a group with status 1 that is neither a department nor a whole
        // group.
        if (bean.isOwner() || mTeamInfoBean.getData().getStatus() != 1 || mTeamInfoBean.getData().getBelong() == 0
                        || bean.isDepGroup() || bean.isWholeGroup()

        ) {
            groupExit.setVisibility(View.GONE);
        } else {
            groupExit.setVisibility(View.VISIBLE);
        }

        // Same conditions as the exit row except the owner check, so the owner still sees this
        // explanation.
        if (mTeamInfoBean.getData().getBelong() == 0 || mTeamInfoBean.getData().getStatus() != 1 || bean.isWholeGroup() ||
                bean.isDepGroup()) {
            team_shuoming.setVisibility(View.GONE);
        } else {
            team_shuoming.setVisibility(View.VISIBLE);
        }

        //不在群内或群已归档时，隐藏右上角按钮、编辑入口和公告
        if (mTeamInfoBean.getData().getBelong() == 0 || mTeamInfoBean.getData().getStatus() != 1) {
            // topBatRight is not declared here, so it comes from BaseActivity; hiding it also
            // removes the star toggle.
            topBatRight.setVisibility(View.GONE);
            editGroup.setVisibility(View.GONE);
            editHeaderImageView.setVisibility(View.GONE);
            mNotice.setVisibility(View.GONE);
        } else {
            topBatRight.setVisibility(View.VISIBLE);
            mNotice.setVisibility(View.VISIBLE);
            // A non-empty notice is passed through HtmlUtils.formatterHtml before display. An
            // empty one hides only the content line, while the notice row stays, so tapping it
            // opens the editor.
            String notice = mTeamInfoBean.getData().getSimply_notice();
            if (!StringUtils.isEmpty(notice)) {
                String formatterHtml = HtmlUtils.formatterHtml(notice);
                mNoticeContent.setVisibility(View.VISIBLE);


                mNoticeContent.setText(formatterHtml);
            } else {
                mNoticeContent.setVisibility(View.GONE);
            }
            // Only the owner gets the name editing row and the header edit icon.
            if (bean.isOwner()) {
                editGroup.setVisibility(View.VISIBLE);
                editHeaderImageView.setVisibility(View.VISIBLE);
            } else {
                editGroup.setVisibility(View.GONE);
                editHeaderImageView.setVisibility(View.GONE);
            }

        }


        // The mute row shows only when status is 1 and belong is not 0.
        if (mTeamInfoBean.getData().getStatus() != 1 || mTeamInfoBean.getData().getBelong() == 0) {
            novoice.setVisibility(View.GONE);
        } else {
            novoice.setVisibility(View.VISIBLE);
        }
        // A status other than 1 hides the member list and switches the archive label to the cancel
        // text; the group_file click makes the same status test to choose archive or unarchive.
        if (mTeamInfoBean.getData().getStatus() != 1) {
            groupList.setVisibility(View.GONE);
            text_archive.setText("取消归档");

        } else {
            groupList.setVisibility(View.VISIBLE);
            text_archive.setText("归档");
        }


        // Advanced settings and the archive row are hidden when belong is 0 or the type equals
        // groupTeamPersonal or groupTeamOrg.
        if (mTeamInfoBean.getData().getBelong() == 0 || mTeamInfoBean.getData().getConversation_type() == ChatType.groupTeamPersonal.value() || mTeamInfoBean.getData().getConversation_type() == ChatType.groupTeamOrg.value()) {
            senior.setVisibility(View.GONE);
            groupFile.setVisibility(View.GONE);
        } else {
            groupFile.setVisibility(View.VISIBLE);
            senior.setVisibility(View.VISIBLE);
        }

        // Must run after the three visibility decisions above, since it reads their current state;
        // the whole operations block hides only when all three rows are gone.
        if (novoice.getVisibility() == View.GONE && groupList.getVisibility() == View.GONE && groupExit.getVisibility() == View.GONE) {
            caozuo_lin.setVisibility(View.GONE);
        } else {
            caozuo_lin.setVisibility(View.VISIBLE);
        }


        // A red dot appears when is_new_pin is 1; the rl_pin click hides it locally until the next
        // fetch sets it again.
        if (mTeamInfoBean.getData().getIs_new_pin() == 1) {
            mPinRed.setVisibility(View.VISIBLE);
        } else {
            mPinRed.setVisibility(View.GONE);
        }
    }


    @Override
    public void finish() {
        super.finish();
    }

    @OnClick({R.id.group_list, R.id.group_exit, R.id.group_file, R.id.group_tipoff, R.id.novoice, R.id.edit_group, R.id.edit_header_imageView, R.id.notice, R.id.rl_pin})
    public void onClick(View view) {
        // Every case below may call getData without checks, because taps are dropped until a bean
        // with data has been loaded.
        if (mTeamInfoBean == null || mTeamInfoBean.getData() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.group_list://群成员列表
                if (mTeamInfoBean != null) {
                    Intent intent = new Intent(TeamInfoActivity.this, TeamGroupMemberListActivity.class);
                    intent.putExtra("teaminfo", mTeamInfoBean);
                    startActivity(intent);
                }
                break;
            case R.id.novoice://消息免打扰
                // Sends the opposite of the current value: receive_status 1 sends 0, anything else
                // sends 1. The row stays disabled until a success or failure callback re-enables
                // it, so repeat taps cannot stack requests.
                int receiveStatus = 0;
                if (mTeamInfoBean.getData().getReceive_status() == 1) {
                    receiveStatus = 0;
                } else {
                    receiveStatus = 1;
                }
                novoice.setEnabled(false);
                groupPresenter.setGroupSound(mContext, mConversationId, receiveStatus);
                break;

            case R.id.group_exit://群组退出
                // The leave call is made only from ok; its success lands in leaveGroupSuccess,
                // which finishes the screen.
                new IPhoneDialog.Builder()
                                .setContext(mContext)
                                .setTitleText("退出后仅通知群主，且不会再接收该群消息")
                                .setCancelText("取消")
                                .setIosStyle(true)
                                .setEnsureText("离开")
                                .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                                    @Override
                                    public void ok() {
                                        groupPresenter.leaveGroup(mContext, mConversationId);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                })
                                .build();

                break;
            case R.id.group_file:
                // Status 1 asks for confirmation, then calls postarchive, whose success finishes
                // the screen; any other status unarchives at once, and cancelGroupArchived then
                // refetches.
                if (mTeamInfoBean.getData().getStatus() == 1) {//活跃群，点击归档
                    new IPhoneDialog.Builder()
                                    .setContext(mContext)
                                    .setTitleText("归档确认")
                                    .setCancelText("取消")
                                    .setCenterText("如果你认为该群不再被使用,可以选择归档它,群组被归档后所有群成员都无法发送消息,后续可以取消存档")
                                    .setEnsureText("确认")
                                    .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {

                                        @Override
                                        public void ok() {
                                            groupPresenter.postarchive(mContext, mConversationId);

                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    })
                                    .build();

                } else {//取消归档
                    groupPresenter.postunarchive(mContext, mConversationId);
                }

                break;
            case R.id.group_tipoff://群组举报

                TipOff01Activity.open(mContext);
                break;

            case R.id.notice:
                //1、判断是否已有公告
                String notice = mTeamInfoBean.getData().getSimply_notice();
                // Uses the id from the loaded data rather than mConversationId for both target
                // screens.
                String conversation_id = mTeamInfoBean.getData().getConversation_id();
                if (!StringUtils.isEmpty(notice)) {
                    //2、已有公告，则跳转至公告详情
                    Intent intent = new Intent(TeamInfoActivity.this, GroupNoticeActivity.class);
                    intent.putExtra("conversation_id", conversation_id);
                    startActivity(intent);
                } else {
                    //3、没有公告，则跳转至公告编辑
                    Intent intent = new Intent(TeamInfoActivity.this, GroupNoticeEditActivity.class);
                    intent.putExtra("conversation_id", conversation_id);
                    startActivity(intent);

                }
                break;
            case R.id.edit_header_imageView:
                // The photo picker opens only when the read permission is granted; a denial does
                // nothing. The subscription is kept so it can be disposed in onDestroy.
                disposable = rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            startChoicePhoto();
                        }
                    }
                });
                break;
            case R.id.edit_group:
                if (mTeamInfoBean == null) return;

                Intent intent = new Intent(TeamInfoActivity.this, TeamEditInfoActivity.class);
                // Changes made on the edit screen are picked up by the refetch in onResume on
                // return.
                intent.putExtra("conversation_id", mConversationId);

                startActivity(intent);
                break;
            case R.id.rl_pin:
                String conversationId = mTeamInfoBean.getData().getConversation_id();
                // The dot is hidden right away without waiting for a refetch.
                PinListActivity.start(mContext, conversationId);
                mPinRed.setVisibility(View.GONE);
                break;
        }

    }

    private void startChoicePhoto() {
        Intent intent = new Intent(mContext, ChoicePhotoActivity.class);
        // Request code 1002 is what onActivityResult matches to start the upload.
        startActivityForResult(intent, 1002);

    }


    private void upFile(final String avatarUri) {
        // Fetches a temporary OSS token first. Only error_code 0 with non-null data continues; any
        // other result ends here silently, and only a transport failure reaches onFail's toast.
        IMApiBase.getAliToken(mContext, new DefaultObserver<AliToken>() {
            @Override
            public void onSuccess(AliToken aliToken) {
                if (aliToken.getError_code() == 0) {
                    if (aliToken.getData() != null) {

                        String access_key_id = aliToken.getData().getAccess_key_id();
                        String access_key_secret = aliToken.getData().getAccess_key_secret();
                        String security_token = aliToken.getData().getSecurity_token();
                        String endPoint = aliToken.getData().getEnd_point();
                        String bucket = aliToken.getData().getBucket();

                        // STS credentials built from the token's key id, secret and security
                        // token.
                        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(access_key_id, access_key_secret, security_token);

                        ClientConfiguration conf = new ClientConfiguration();
                        // 15 s connect and socket timeouts, at most 5 concurrent requests, and 2
                        // retries on error.
                        conf.setConnectionTimeout(15000);
                        conf.setSocketTimeout(15000);
                        conf.setMaxConcurrentRequest(5);
                        conf.setMaxErrorRetry(2);

                        // Object key is a millisecond timestamp plus ".png" at the bucket root, so
                        // each upload gets a new key rather than overwriting the old header.
                        final String fileName = System.currentTimeMillis() + ".png";


                        // avatarUri is used here as the path of the local file to upload, with
                        // CRC64 checking turned on.
                        final PutObjectRequest put = new PutObjectRequest(bucket, fileName, avatarUri);
                        put.setCRC64(OSSRequest.CRC64Config.YES);

                        MyProgressUtil.showProgress(mContext);
                        // The client is created on a pool thread and the upload runs
                        // asynchronously; its callbacks are not on the UI thread, hence
                        // runOnUiThread below.
                        ThreadPoolUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                OSSClient oss = new OSSClient(mContext.getApplicationContext(), endPoint, credentialProvider, conf);
                                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                    @Override
                                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                        Log.d("PutObject", "UploadSuccess");

                                        Log.d("ETag", result.getETag());
                                        Log.d("RequestId", result.getRequestId());
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Public image URL is the token's host, a slash and
                                                // the object key, e.g. host plus "/" plus
                                                // "<millis>.png".
                                                String host = aliToken.getData().getHost();
                                                String iamge = host + "/" + fileName;
                                                modifyConversationInfo(iamge);

                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                        // 请求异常
                                        MyProgressUtil.hideProgress();
                                    }
                                });
                            }
                        });
                    }
                }
            }

            @Override
            public void onFail(int errCode, String msg) {
                // Shown when the token request itself fails.
                Toast.makeText(mContext, "头像修改失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Subscribe(
                    tags = {
                                    @Tag("MEMBER_CHANGE")}
    )
    public void memberChange(String conversation_id) {

        // Any MEMBER_CHANGE event carrying this conversation's id closes the screen; empty or
        // other ids are ignored.
        if (!TextUtils.isEmpty(conversation_id) && conversation_id.equals(mConversationId)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindPresenter();
        RxBus.get().unregister(this);
        // Disposes a permission request still waiting for the user so its callback cannot open the
        // picker after the screen is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

    }

    private void modifyConversationInfo(String head_image) {
        // Request body: conversation_id plus conversation_data as a JSON string, e.g.
        // {"head_image":"<host>/<millis>.png"}.
        Map<String, Object> map = new HashMap<>();
        map.put("conversation_id", mConversationId);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("head_image", head_image);
        map.put("conversation_data", jsonObject.toString());
        IMApiBase.modifyConversationInfo(mContext, map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Refetching runs inview again, which loads the new header through Glide.
                groupPresenter.getGroupInfo(mContext, mConversationId);
            }

            @Override
            public void onFail(int errCode, String msg) {
                Toast.makeText(mContext, "头像修改失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1002 with non-null data starts the upload; the picker
        // returns the file path as the string extra "uri".
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1002) {
                if (data != null) {
                    String uri = data.getStringExtra("uri");
                    upFile(uri);
                }
            }
        }
    }

    @Subscribe(
                    tags = {
                                    @Tag("ATTENTION_OR_CANCEL")}
    )
    public void onAttention(String result) {
        // Flips the flag on every event, whatever the payload or conversation, and the icon
        // follows the new value.
        isGuanZhu = !isGuanZhu;
        if (isGuanZhu) {
            setRightButton(R.drawable.nav_icon_guanzhu);
        } else {
            setRightButton(R.drawable.nav_icon_weiguanzhu);
        }
    }


    @Subscribe(
                    tags = {
                                    @Tag("NOTICE_ADD")
                    }
    )
    public void onGroupNoticeAdd(String conversationid) {
        // The argument is not compared, so a notice added in any conversation triggers a reload of
        // this group.
        groupPresenter.getGroupInfo(mContext, mConversationId);
    }

    @Subscribe(
                    tags = {
                                    @Tag("GROUP_NOTICE_DEL")
                    }
    )
    public void onGroupNoticeDel(String conversationid) {
        // Same as onGroupNoticeAdd: every deletion event reloads this group's info.
        groupPresenter.getGroupInfo(mContext, mConversationId);
    }

    /**
     * Left empty; the star flag and icon are updated in onAttention instead.
     */
    @Override
    public void addAttentionSuccess(String s, int errorMsg) {

    }

    @Override
    public void removeAttentionSuccess(String s, int errorMsg) {

    }

    @Override
    public void bindPresenter() {
        // Called from onCreate, so all presenters exist before onResume makes the first fetch.
        // This activity is attached as the view for every presenter callback it implements.
        attentionPresenter = new AttentionPresenter();
        attentionPresenter.setContactsAddView(this);
        groupPresenter = new GroupPresenter();
        groupPresenter.setmGroupInfoView(this);
        groupPresenter.setmLeaveGroupView(this);
        groupPresenter.setmSetGroupSoundView(this);
        groupPresenter.setmSetArchivedGroupView(this);
    }

    @Override
    public void unbindPresenter() {
        attentionPresenter.unbindView();
    }


}
