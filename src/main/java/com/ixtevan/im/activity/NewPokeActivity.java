/*
 * Shows one chat message (voice, text, share or link, image or file) as a preview and lets the
 * user choose people to poke about it, then sends the poke through IMApiBase.newPoke. onCreate
 * reads the message and ids from the Intent, registers on RxBus, builds the preview with initView
 * and preloads receivers with getNoticePerinfo. noticePersonList is the shared state: the
 * person-info or member-list request fills it, CHUO_RECEIVERS events replace it, setNoticePerson
 * draws it and sendPoke joins its ids. The RxBus registration in onCreate is paired with the
 * unregister in onDestroy.
 */
package com.ixtevan.im.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.zenbenix.widget.CommonFileShowView;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.common.MsgParentViewClickDefault;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imui.messages.MsgListAdapter;
import com.ixtevan.imui.messages.msgview.MsgViewParent;
import com.ixtevan.imui.utils.ByteToKB;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.utils.TextViewUtils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.PersonInfoBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ReaderListBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.TeamADListBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewPokeActivity extends BaseActivity {
    @BindView(R.id.msg_view_message)
    MsgViewParent msg_view_message;
    @BindView(R.id.file_view)
    CommonFileShowView file_view;
    @BindView(R.id.chuo_txt)
    EditText chuoTxt;
    @BindView(R.id.notice_person_1)
    CircleImageView noticePerson1;
    @BindView(R.id.notice_person_2)
    CircleImageView noticePerson2;
    @BindView(R.id.notice_person_3)
    CircleImageView noticePerson3;
    @BindView(R.id.notice_person_num)
    TextView noticePersonNum;
    @BindView(R.id.add_poke_person)
    ImageView addPokePerson;
    @BindView(R.id.poke_type_choice)
    ImageView pokeTypeChoice;

    /**
     * Starts true and flips on each tap of pokeTypeChoice. The icon and the sent remind type (1 in
     * the app, 2 by SMS) are always set from this flag.
     */
    private boolean sendTypeIsApp = true;
    /**
     * People to be reminded, in display order: only the first three get an avatar slot, but every
     * entry's user_id goes into the id string that sendPoke sends.
     */
    private List<ReaderListBean.DataBean.ReadersBean> noticePersonList = new ArrayList<>();
    /**
     * The message being poked about, from the "msg" extra and replaced by FILE_RENAME events;
     * initView, getNoticePerinfo, click and sendPoke all call its getters, so it has to be set
     * before they run.
     */
    private Message message;
    /**
     * Fallback chat id for the receiver picker, used only when the message's own chat id is empty.
     */
    private String conversation_id;
    /**
     * The user looked up by getNoticePerinfo when the conversation type is 0 or 1.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        message = (Message) getIntent().getSerializableExtra("msg");
        userId = getIntent().getStringExtra("userId");
        conversation_id = getIntent().getStringExtra("conversationId");
        // Registering here lets the CHUO_RECEIVERS, FILE_RENAME and AUDIO_* subscribers below
        // reach this instance until onDestroy unregisters it.
        RxBus.get().register(this);
        setTitle("新建戳");
        // The toolbar's right-hand "发送" action is the only trigger for sendPoke.
        setRightTitle("发送", Color.parseColor("#FF6710"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendPoke();
            }
        });
        initView();
        // Sets the initial icon the same way the poke_type_choice tap does, so the icon matches
        // sendTypeIsApp before any tap.
        if (sendTypeIsApp){
            pokeTypeChoice.setImageResource(R.drawable.poke_for_application);
        }else {
            pokeTypeChoice.setImageResource(R.drawable.poke_for_duanxin);
        }
        // Asynchronous; the receiver avatars appear only once a request succeeds.
        getNoticePerinfo();
    }

    @OnClick({R.id.add_poke_person,R.id.poke_type_choice})
    public void click(View view){
        switch (view.getId()){
            case R.id.add_poke_person:
                // Passes the message's chat id, or conversation_id when that is empty, along with
                // the current receiver list.
                IMRouter.startChuoReceiverList(mContext,
                        TextUtils.isEmpty(message.getChatId())?conversation_id:message.getChatId(),
                        noticePersonList);
                break;
            case R.id.poke_type_choice:
                // Each tap flips the flag, then redraws the icon from it; true shows the in-app
                // icon and makes sendPoke send type 1, false the SMS icon and type 2.
                sendTypeIsApp = !sendTypeIsApp;
                if (sendTypeIsApp){
                    pokeTypeChoice.setImageResource(R.drawable.poke_for_application);
                }else {
                    pokeTypeChoice.setImageResource(R.drawable.poke_for_duanxin);
                }
                break;
        }
    }

    /**获取消息提醒人*/
    private void getNoticePerinfo(){
        // Types 0 and 1 look up the single person given by userId; every other type loads the
        // conversation's members instead.
        final int conversationType = message.getConversationType();
        if (conversationType == 0 ||
                conversationType == 1){
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("user_id", userId);
            // On success, the person's userinfo is copied into a ReadersBean, appended and
            // redrawn; a failure is ignored and leaves the list as it was.
            IMApiBase.getPersonInfo(mContext, hashMap, new DefaultObserver<PersonInfoBean>() {
                @Override
                public void onSuccess(PersonInfoBean responsebody) {
                    ReaderListBean.DataBean.ReadersBean readersBean = new ReaderListBean.DataBean.ReadersBean();
                    readersBean.setAvatar(responsebody.getData().getUserinfo().getAvatar());
                    readersBean.setName(responsebody.getData().getUserinfo().getName());
                    readersBean.setNickname(responsebody.getData().getUserinfo().getNickname());
                    readersBean.setStatus(responsebody.getData().getUserinfo().getStatus());
                    readersBean.setUser_id(responsebody.getData().getUserinfo().getUser_id());
                    noticePersonList.add(readersBean);
                    setNoticePerson();
                }

                @Override
                public void onFail(int e, String message) {
                }
            });
        }else {
            getConversationMemberList();
        }
    }

    /**获取团队成员列表*/
    private void getConversationMemberList() {
        // With no chat id, no request is made, the list stays empty and sendPoke will stop with
        // "请选择提醒人".
        if (TextUtils.isEmpty(message.getChatId())){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("conversation_id", message.getChatId());
        IMApiBase.getTeamAddDellist(mContext, map, new DefaultObserver<TeamADListBean>() {
            @Override
            public void onFail(int e, String message) {
                // Shows the server's message, or a default text when that message is empty.
                ToastUtils.showToast(TextUtils.isEmpty(message)?"获取成员列表失败":message);
            }

            @Override
            public void onSuccess(TeamADListBean responsebody) {
                // A null or empty member list changes nothing, not even the add button's
                // visibility.
                if (responsebody != null && responsebody.getData() != null &&
                        responsebody.getData().getMembers() != null &&
                        !responsebody.getData().getMembers().isEmpty()) {

                    // With one member, that member becomes the receiver and the add button is
                    // hidden, so the choice can't be changed.
                    if (responsebody.getData().getMembers().size() == 1){
                        addPokePerson.setVisibility(View.GONE);
                        ReaderListBean.DataBean.ReadersBean readersBean = new ReaderListBean.DataBean.ReadersBean();
                        readersBean.setAvatar(responsebody.getData().getMembers().get(0).getAvatar());
                        readersBean.setName(responsebody.getData().getMembers().get(0).getName());
                        readersBean.setNickname(responsebody.getData().getMembers().get(0).getNickname());
                        readersBean.setStatus(responsebody.getData().getMembers().get(0).getStatus());
                        readersBean.setUser_id(responsebody.getData().getMembers().get(0).getUser_id());
                        noticePersonList.add(readersBean);
                        setNoticePerson();
                    }else if (responsebody.getData().getMembers().size() == 2){
                        //两人
                        addPokePerson.setVisibility(View.VISIBLE);
                        // With two members, the receiver is the one who isn't the current user:
                        // members [me, other] give index 1, [other, me] keep index 0. If neither
                        // id matches the UUID, index 0 is used.
                        int index = 0;
                        if (responsebody.getData().getMembers().get(0).getUser_id().equals(IMToken.init().getUUID())){
                            index = 1;
                        }
                        ReaderListBean.DataBean.ReadersBean readersBean = new ReaderListBean.DataBean.ReadersBean();
                        readersBean.setAvatar(responsebody.getData().getMembers().get(index).getAvatar());
                        readersBean.setName(responsebody.getData().getMembers().get(index).getName());
                        readersBean.setNickname(responsebody.getData().getMembers().get(index).getNickname());
                        readersBean.setStatus(responsebody.getData().getMembers().get(index).getStatus());
                        readersBean.setUser_id(responsebody.getData().getMembers().get(index).getUser_id());
                        noticePersonList.add(readersBean);
                        setNoticePerson();
                    }else {
                        // With three or more members, nothing is preselected and the user must
                        // pick through the add button.
                        addPokePerson.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Resets the slots first: slot 1 stays visible and slots 2 and 3 are hidden, then each of the
     * first three entries shows its slot and loads its avatar. For example, five people give three
     * avatars and the text "5人". With an empty list, slot 1 stays visible with no image loaded and
     * the count label is left as it was.
     */
    private void setNoticePerson(){
        noticePerson1.setVisibility(View.VISIBLE);
        noticePerson2.setVisibility(View.GONE);
        noticePerson3.setVisibility(View.GONE);
        if (noticePersonList!= null && noticePersonList.size()>0){
            noticePersonNum.setVisibility(View.VISIBLE);
            noticePersonNum.setText(noticePersonList.size()+"人");
        }
        for (int j = 0; j < noticePersonList.size(); j++) {
            ReaderListBean.DataBean.ReadersBean readersBean = noticePersonList.get(j);
            switch (j){
                case 0:
                    noticePerson1.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(readersBean.getAvatar(), noticePerson1);
                    break;
                case 1:
                    noticePerson2.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(readersBean.getAvatar(), noticePerson2);
                    break;
                case 2:
                    noticePerson3.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(readersBean.getAvatar(), noticePerson3);
                    break;
            }
        }
    }
    //开始播放语音
    @Subscribe(tags = {@Tag("AUDIO_START")})
    public void audioStart(HashMap<String, Object> hashMap) {
        // Starts the voice animation only if it isn't already running, so repeated AUDIO_START
        // events don't restart it.
        if (!msg_view_message.getVoiceMsgView().getmVoiceAnimation().isRunning()) {
            msg_view_message.getVoiceMsgView().getmVoiceAnimation().start();
        }
    }
    //播放完成
    @Subscribe(tags = {@Tag("AUDIO_FINISH")})
    public void audioFinish(HashMap<String, Object> hashMap) {
        msg_view_message.getVoiceMsgView().getmVoiceAnimation().stop();
    }

    /**
     * Hides all three preview views first, so a later call from FILE_RENAME doesn't leave the
     * previous type's view showing.
     */
    private void initView() {
        file_view.setVisibility(View.GONE);
        chuoTxt.setVisibility(View.GONE);
        msg_view_message.setVisibility(View.GONE);
        msg_view_message.setMsgViewParentClick(new MsgParentViewClickDefault(NewPokeActivity.this));
        // getRealType is used as an index into MessageType.values(); a type not listed below
        // leaves all three views hidden.
        switch (IMessage.MessageType.values()[message.getRealType()]) {
            case SEND_VOICE:
            case RECEIVE_VOICE:
                msg_view_message.setVisibility(View.VISIBLE);
                msg_view_message.init(message);
                break;
            case SEND_TEXT:
            case RECEIVE_TEXT:
            case SEND_GROUP_NOTICE:
            case RECEIVE_GROUP_NOTICE:
                chuoTxt.setVisibility(View.VISIBLE);
                TextViewUtils.setTextNoAtColor(mContext, chuoTxt, message.getText(), new MsgListAdapter.OnLinkClickListener() {
                    @Override
                    public void onLinkClick(String clickText, int which) {
                        IMRouter.startCommonWebActivity(mContext, clickText);
                    }
                });
                // Makes the edit box read-only, so the message text is shown but can't be edited.
                chuoTxt.setFocusable(false);
                chuoTxt.setFocusableInTouchMode(false);
                break;
            case SEND_SHARE:
            case RECEIVE_SHARE:
            case SEND_HREF:
            case RECEIVE_HREF:
            case SEND_FILE_S:
            case RECEIVE_FILE_S:
                if (message == null) {
                    return;
                }
                // The edit box is always shown here, but it is filled and locked only when the
                // message has a description; otherwise it stays empty and editable, and what the
                // user types is sent with the poke.
                chuoTxt.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(message.getDesc())) {
                    TextViewUtils.setTextNoAtColor(mContext, chuoTxt, message.getDesc(), new MsgListAdapter.OnLinkClickListener() {
                        @Override
                        public void onLinkClick(String clickText, int which) {
                            IMRouter.startCommonWebActivity(mContext, clickText);
                        }
                    });
                    chuoTxt.setFocusable(false);
                    chuoTxt.setFocusableInTouchMode(false);
                }
                msg_view_message.setVisibility(View.VISIBLE);
               msg_view_message.init(message);
                break;
            case SEND_IMAGE:
            case RECEIVE_IMAGE:
                // The edit box is left editable and empty, so the user can add text. The file view
                // gets the received file's path plus its name and formatted size.
                chuoTxt.setVisibility(View.VISIBLE);
                String fileUrl = message.getReceiveFilePath();
                file_view.setVisibility(View.VISIBLE);
                file_view.init(fileUrl, message.getFileName(), ByteToKB.getPrintSize(message.getFileSize()));
                break;
            case SEND_FILE:
            case RECEIVE_FILE:
                chuoTxt.setVisibility(View.VISIBLE);
                String iconUrl;
                // Image files show their thumbnail URL; other files show an icon chosen from the
                // file name.
                if (FileUtils.getFileEnumType(message.getFileName()) == FileUtils.FileEnumType.image) {
                    iconUrl = message.getFileImageThumbUrl();
                } else {
                    iconUrl = FileUtils.getFileIconUrl(message.getFileName());
                }
                file_view.setVisibility(View.VISIBLE);
                file_view.init(iconUrl,
                        message.getFileName(), ByteToKB.getPrintSize(message.getFileSize()));
                // As with shares, the description fills and locks the edit box only when it is
                // present.
                if (!TextUtils.isEmpty(message.getDesc())) {
                    TextViewUtils.setTextNoAtColor(mContext, chuoTxt, message.getDesc(), new MsgListAdapter.OnLinkClickListener() {
                        @Override
                        public void onLinkClick(String clickText, int which) {
                            IMRouter.startCommonWebActivity(mContext, clickText);
                        }
                    });
                    chuoTxt.setFocusable(false);
                    chuoTxt.setFocusableInTouchMode(false);
                }
                break;
        }
    }

    private void sendPoke() {
        // Stops before any request when there are no receivers; this also guarantees the id string
        // below is non-empty.
        if (noticePersonList.isEmpty()){
            ToastUtils.showToast("请选择提醒人");
            return;
        }
        MyProgressUtil.showProgress(mContext);
        StringBuilder sb = new StringBuilder();
        for (ReaderListBean.DataBean.ReadersBean readersBean : noticePersonList) {
            sb.append(readersBean.getUser_id());
            sb.append(",");
        }
        // Drops the trailing comma: ids "a" and "b" build "a,b," and become "a,b". The check above
        // means at least one id, so the length is at least 1.
        String readusers = sb.toString().substring(0, sb.length() - 1);
        // Text messages send no extra text; other types send the edit box content
        String foucsTxt = "";
        // Text messages send an empty string; every other type sends whatever the edit box holds,
        // whether that is a locked description or typed text.
        if (IMessage.MessageType.SEND_TEXT != IMessage.MessageType.values()[message.getRealType()] &&
                IMessage.MessageType.RECEIVE_TEXT != IMessage.MessageType.values()[message.getRealType()]){
            foucsTxt = chuoTxt.getText().toString();
        }
        // The last number is the remind type: 1 when sendTypeIsApp is true, 2 otherwise.
        IMApiBase.newPoke(mContext, message.getChatId(), message.getThreadId(),
                message.getMsgId(), readusers, foucsTxt,sendTypeIsApp?1:2,
                new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean responsebody) {
                ToastUtils.showToast("发送成功");
                  // Closes the screen only after a successful send; onFail does nothing and the
                  // screen stays open.
                  finish();
            }

            @Override
            public void onFail(int e, String message) {
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_newpoke;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    //消息提醒人选择
    @Subscribe(tags = {@Tag("CHUO_RECEIVERS")})
    public void getNoitcePersonList(ArrayList<ReaderListBean.DataBean.ReadersBean> noticePersionList) {
        // Replaces the whole list rather than appending, so the picker's selection overrides any
        // preselected receiver.
        noticePersonList.clear();
        noticePersonList.addAll(noticePersionList);
        setNoticePerson();
    }
    //文件重命名 更新
    @Subscribe(tags = {@Tag("FILE_RENAME")})
    public void FILE_RENAME(Message message) {
        // Swaps in the updated message and rebuilds the preview; the chosen receivers are kept.
        if (message != null){
            this.message = message;
            initView();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from RxBus, matching the register call in onCreate.
        RxBus.get().unregister(this);
    }
}
