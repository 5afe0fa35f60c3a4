/*
 * Lets the user share either a single file or an existing chat message into a conversation, with
 * the mode chosen by which intent extra is present. onCreate reads the "fileBean" and "msg"
 * extras, initView fills either the file card or the message preview, and setShareToName shows the
 * target taken from the "usersBean" extra. Tapping the target row opens a chooser with request
 * code 1001, whose result comes back through onActivityResult into setShareToName again. The
 * toolbar's right-hand button sends: files go through IMFileMessageService to the picked
 * conversation, and messages go through IMApiBase.shareMsg. The fields fileListBean,
 * teamAndFriendBean and message carry the state between these steps.
 */
package com.ixtevan.im.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.im.activity.company.CompanyShareActivity;
import com.ixtevan.im.activity.company.constant.AppVersionType;
import com.ixtevan.im.activity.company.utils.CpySharedPreferencesUtil;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.utils.Utils;
import com.ixtevan.imsdk.R;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.enumdef.MsgSectionType;
import com.ixtevan.imsdk.manager.IMFileMessageService;
import com.ixtevan.imui.chatinput.emoji.EmojiUtils;
import com.ixtevan.imui.messages.MsgListAdapter;
import com.ixtevan.imui.utils.ByteToKB;
import com.ixtevan.imui.utils.DisplayUtil;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.utils.MediaUtils;
import com.ixtevan.imui.utils.TextSpan;
import com.ixtevan.imui.utils.TextViewUtils;
import com.ixtevan.imui.utils.TimeUtils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.im.FilePreBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.dao.bean.TeamAndFriendBean;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends BaseActivity {

    @BindView(com.ixtevan.zenbenix.R.id.message_avatar)
    CircleImageView messageAvatar;
    @BindView(com.ixtevan.zenbenix.R.id.message_name)
    TextView messageName;
    @BindView(com.ixtevan.zenbenix.R.id.message_time)
    TextView messageTime;
    @BindView(com.ixtevan.zenbenix.R.id.message_content)
    TextView messageContent;
    @BindView(com.ixtevan.zenbenix.R.id.share_to_name)
    TextView shareToName;
    @BindView(com.ixtevan.zenbenix.R.id.share_content)
    EditText shareContent;
    @BindView(com.ixtevan.zenbenix.R.id.messeage_file_name)
    TextView messeageFileName;
    @BindView(R.id.file_image)
    ImageView fileImage;
    @BindView(R.id.file_name)
    TextView fileName;
    @BindView(R.id.file_size)
    TextView fileSize;
    @BindView(com.ixtevan.zenbenix.R.id.share_file)
    FrameLayout shareFile;
    @BindView(com.ixtevan.zenbenix.R.id.share_messeage)
    FrameLayout shareMesseage;
    @BindView(com.ixtevan.zenbenix.R.id.status)
    ImageView status;
    @BindView(com.ixtevan.zenbenix.R.id.message_chat)
    TextView messageChat;
    @BindView(com.ixtevan.zenbenix.R.id.message_chat_name)
    TextView messageChatName;
    /**
     * Container that initFileName fills with one clickable row per file; it is hidden when the
     * message has a single file name, which messeageFileName shows instead.
     */
    @BindView(com.ixtevan.zenbenix.R.id.messeage_file_names)
    LinearLayout messeage_file_names;
    @BindView(R.id.v_spit)
    TextView vSpit;
    @BindView(com.ixtevan.zenbenix.R.id.message_lin)
    LinearLayout messageLin;
    @BindView(com.ixtevan.zenbenix.R.id.share_to_name_lin)
    LinearLayout shareToNameLin;

    /**
     * File to share, from the "fileBean" extra; when it is non-null the screen is in file mode and
     * the send button uses it, otherwise the message path runs.
     */
    private Msg.MultiFileBean fileListBean;
    /**
     * Conversation chosen as the target, from the "usersBean" extra; file sharing requires it,
     * while message sharing falls back to the message's own chat without it.
     */
    private TeamAndFriendBean teamAndFriendBean;
    /**
     * Message to share, from the "msg" extra; it is read only in message mode.
     */
    private Message message;

    @Override
    protected int getViewId() {
        return com.ixtevan.zenbenix.R.layout.activity_share;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener reads the fields when it is clicked, so registering it before they are
        // loaded below works. A file with no chosen target only shows a toast; with no file at
        // all, shareMesseage runs.
        setRightText("发送", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fileListBean != null) {
                    if (teamAndFriendBean != null) {
                        List<Msg.MultiFileBean> multiFileBeanList = new ArrayList<>();
                        // Video width and height start from the stored file_h and file_w and are
                        // replaced by the measured frame if the async loader returns one; the
                        // progress dialog covers that wait.
                        if (FileUtils.getFileTypeBySuffix(fileListBean.getFile_type()) == FileUtils.FileEnumType.video) {
                            fileListBean.setType(MsgSectionType.video.value());
                            fileListBean.setHeight(fileListBean.getFile_h());
                            fileListBean.setWidth(fileListBean.getFile_w());
                            MyProgressUtil.showProgress(mContext);

                            MediaUtils.getImageForVideo(mContext, fileListBean.getFile_url(), new MediaUtils.OnLoadVideoImageListener() {
                                @Override
                                public void onLoadImage(MediaUtils.VideoInfoBean bitmap) {
                                    // A null result keeps the stored width and height, and the
                                    // file is still sent.
                                    if (bitmap != null) {
                                        fileListBean.setWidth(bitmap.width);
                                        fileListBean.setFile_w(bitmap.width);
                                        fileListBean.setHeight(bitmap.height);
                                        fileListBean.setFile_h(bitmap.height);
                                        fileListBean.setDuration(bitmap.duration);
                                    }
                                    MyProgressUtil.hideProgress();
                                    // Sending inside the callback makes the measured size and
                                    // duration go out with the file.
                                    multiFileBeanList.add(fileListBean);
                                    IMFileMessageService.getInstance().sendFileReq(teamAndFriendBean.getConversation_id(), teamAndFriendBean.getConversation_type(), shareContent.getText(), multiFileBeanList);
                                    ToastUtils.showToast("分享成功");
                                    finish();
                                }
                            });
                            // Returning here skips the synchronous send below, which would
                            // otherwise send the video before its info has loaded.
                            return;
                        } else if (FileUtils.getFileTypeBySuffix(fileListBean.getFile_type()) == FileUtils.FileEnumType.image) {
                            fileListBean.setType(MsgSectionType.image.value());
                        } else {
                            fileListBean.setType(MsgSectionType.file.value());
                        }
                        multiFileBeanList.add(fileListBean);
                        IMFileMessageService.getInstance().sendFileReq(teamAndFriendBean.getConversation_id(), teamAndFriendBean.getConversation_type(), shareContent.getText(), multiFileBeanList);
                        ToastUtils.showToast("分享成功");
                        finish();
                    } else {
                        ToastUtils.showToast("请选择分享的群或者个人");
                    }
                } else {
                    shareMesseage();
                }
            }
        });
        setRightTextColor(Color.parseColor("#FF6710"));

        // The extras must be read before initView, which picks file or message mode from them.
        fileListBean = (Msg.MultiFileBean) getIntent().getSerializableExtra("fileBean");
        message = (Message) getIntent().getSerializableExtra("msg");
        initView();
        // Runs after initView so that a target passed in by the caller replaces the
        // conversation-based text initView put into shareToName.
        setShareToName(getIntent());
    }

    /**
     * Fills either the file card or the message preview. In message mode with no message, only the
     * title is set and both layouts keep the visibility the layout declares.
     */
    private void initView() {
        if (fileListBean != null) {
            shareMesseage.setVisibility(View.GONE);
            shareFile.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(FileUtils.getFileIconUrl(fileListBean.getFile_name()), R.drawable.file_default, fileImage);
            fileName.setText(fileListBean.getFile_name());
            fileSize.setText(ByteToKB.getPrintSize(fileListBean.getFile_size()));
            setTitle("分享文件");
        } else {
            setTitle("分享消息");
            if (message == null) {
                return;
            }
            shareMesseage.setVisibility(View.VISIBLE);
            shareFile.setVisibility(View.GONE);
            GlideUtils.loadImage(message.getSenderHeadImg(), messageAvatar);
            messageName.setText(message.getSenderName());
            // The message's own share text takes priority; only when it is empty does the else
            // branch fall back to the original message's text and file data.
            if (!TextUtils.isEmpty(message.getShareText())) {
                messageContent.setVisibility(View.VISIBLE);
                // Mentions in the text become clickable, and a tap opens that person's details
                // unless the ID is the at-all ID.
                SpannableString spannableString = TextSpan.getText(messageContent, message.getShareText(), new MsgListAdapter.OnAtInfoClickListener() {
                    @Override
                    public void onAtInfoClick(String userId) {
                        if (!IMToken.init().isAtAllUserId(userId)) {
                            IMRouter.staPersonDetail(mContext, ((AppCompatActivity) mContext).getSupportFragmentManager(), userId);
                        }
                    }
                });

                EmojiUtils.setEmojiAndText(mContext, message.getShareText(), spannableString, messageContent);
                // Multi-file messages list each file; other types show the single file name, or
                // hide that row when the name is empty.
                int msgType = message.getRealType();
                if (msgType == IMessage.MessageType.SEND_FILE_S.ordinal() || msgType == IMessage.MessageType.RECEIVE_FILE_S.ordinal()) {
                    initFileName(message.getFilesList());
                } else {
                    if (TextUtils.isEmpty(message.getFileName())) {
                        messeageFileName.setVisibility(View.GONE);
                    } else {
                        messeageFileName.setVisibility(View.VISIBLE);
                        messeageFileName.setText(message.getFileName());
                    }
                }

            } else {
                // This branch calls getOriginal() directly, so a message that reaches it must have
                // an original.
                if (!TextUtils.isEmpty(message.getOriginal().getShareText())) {
                    messageContent.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(message.getOriginal().getShareText())) {
                        SpannableString spannableString = TextSpan.getText(messageContent, message.getOriginal().getShareText(), new MsgListAdapter.OnAtInfoClickListener() {
                            @Override
                            public void onAtInfoClick(String userId) {
                                if (!IMToken.init().isAtAllUserId(userId)) {
                                    IMRouter.staPersonDetail(mContext, ((AppCompatActivity) mContext).getSupportFragmentManager(), userId);
                                }
                            }
                        });
                        EmojiUtils.setEmojiAndText(mContext, message.getOriginal().getShareText(), spannableString, messageContent);
                    }
                } else {
                    messageContent.setVisibility(View.GONE);
                }
                int msgType = message.getRealType();
                // Share messages take their file list from the original. For other types the
                // single file name prefers the original's name: with an empty original name and an
                // own name of "a.pdf", "a.pdf" is shown.
                if (msgType == IMessage.MessageType.SEND_FILE_S.ordinal() || msgType == IMessage.MessageType.RECEIVE_FILE_S.ordinal()) {
                    initFileName(message.getFilesList());
                } else if (msgType == IMessage.MessageType.SEND_SHARE.ordinal() || msgType == IMessage.MessageType.RECEIVE_SHARE.ordinal()) {
                    initFileName(message.getOriginal().getFilesList());
                } else {
                    messeage_file_names.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(message.getOriginal().getFileName()) && TextUtils.isEmpty(message.getFileName())) {
                        messeageFileName.setVisibility(View.GONE);
                    } else {
                        messeageFileName.setVisibility(View.VISIBLE);
                        messeageFileName.setText(TextUtils.isEmpty(message.getOriginal().getFileName()) ? message.getFileName() : message.getOriginal().getFileName());
                    }
                }
            }

            // The conversation type sets the target row. Types 0 and 1, 2 and 4, and 3 and 5 each
            // get the same texts; 0, 1, 2 and 4 also disable the target row, so no other target
            // can be picked, while 3 and 5 leave it tappable. Any other value changes nothing
            // here.
            int converType = message.getConversationType();
            switch (converType) {
                case 0:
                case 1:
                    shareToName.setText("一对一的消息只能被分享给相同的人");
                    messageChat.setText("即时消息");
                    messageChatName.setVisibility(View.GONE);
                    shareToNameLin.setEnabled(false);
                    break;
                case 2:
                    shareToName.setText("私有的对话消息仅能被分享到本群");
                    TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_qunliao_lock, shareToName, 0);
                    messageChat.setText("发布自");
                    TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_qunliao_lock, messageChatName, 0);
                    messageChatName.setText(message.getConversationName());
                    shareToNameLin.setEnabled(false);
                    break;
                case 3:
                    shareToName.setText("#" + message.getConversationName());
                    messageChat.setText("发布自");
                    messageChatName.setText("#" + message.getConversationName());
                    break;
                case 4:
                    shareToName.setText("私有的对话消息仅能被分享到本群");
                    TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_qunliao_lock, shareToName, 0);
                    messageChat.setText("发布自");
                    TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_qunliao_lock, messageChatName, 0);
                    messageChatName.setText(message.getConversationName());
                    shareToNameLin.setEnabled(false);
                    break;
                case 5:
                    shareToName.setText("#" + message.getConversationName());
                    messageChat.setText("发布自");
                    messageChatName.setText("#" + message.getConversationName());
                    break;
            }
            // The stored time is multiplied by 1000 as a long before it is formatted. For example,
            // 3,000,000 becomes 3,000,000,000, which would overflow an int, whose maximum is
            // 2,147,483,647.
            String time = TimeUtils.getTime(6, message.getTime() * 1000L);
            // Reply messages get an extra label before the separator and time.
            if (message.isReplyMsg()) {
                messageTime.setText(" 的回复消息" + " | " + time);
            } else {
                messageTime.setText(" | " + time);
            }
        }
    }

    /**
     * Appends one single-line, middle-ellipsized row per file to messeage_file_names, then shows
     * that container in place of messeageFileName. Existing rows are not removed, so each call
     * adds to them, and an empty list just shows an empty container.
     */
    private void initFileName(final List<Msg.MultiFileBean> filesList) {
        for (int i = 0; i < filesList.size(); i++) {
            final Msg.MultiFileBean fileBean = filesList.get(i);
            TextView textView = new TextView(this);
            textView.setTextSize(17);
            textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            textView.setMaxLines(1);
            textView.setSingleLine(true);
            textView.setTextColor(Color.parseColor("#607FA6"));
            textView.setPadding(0, 0, 0, DisplayUtil.dp2px(this, 5));
            textView.setText(fileBean.getFile_name());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Files whose suffix cannot be previewed stop here with a toast, whatever
                    // their type.
                    if (!FileUtils.fileCanPreview(FileUtils.getFileSuffix(fileBean.getFile_name()))) {
                        ToastUtils.showToast("该文件暂不支持预览");
                        return;
                    }

                    // Clicking an image opens a gallery of every image in this message, not just
                    // the clicked one.
                    if (!TextUtils.isEmpty(fileBean.getType()) && fileBean.getType().equals(MsgSectionType.image.value())) {
                        FilePreBean preBean = new FilePreBean();
                        ArrayList<FilePreBean.PreBean> list = new ArrayList<>();
                        int index = 0;
                        for (int i = 0; i < filesList.size(); i++) {
                            Msg.MultiFileBean bean = filesList.get(i);
                            if (!TextUtils.isEmpty(bean.getType()) && bean.getType().equals(MsgSectionType.image.value())) {
                                FilePreBean.PreBean preItem = new FilePreBean.PreBean();
                                preItem.setMsgId(message.getMsgId());
                                preItem.setFileId(bean.getFile_id());
                                preItem.setFileUrl(bean.getFilePath());
                                preItem.setThumbUrl(bean.getThumbnail_url());
                                preItem.setChatId(message.getChatId());
                                // The position is the index in the full file list, not in the
                                // image-only list.
                                preItem.setPosition(i);
                                preItem.setPosition_files(-1);
                                preItem.setMsgType(message.getRealType());
                                preItem.setMsgSectionType(fileBean.getType());
                                list.add(preItem);
                            }
                        }
                        preBean.setPreBeanList(list);
                        // Finds the clicked file's place in the image-only list by file ID. For
                        // files [doc, imgA, imgB], clicking imgB builds [imgA, imgB] and sets
                        // index 1. If IDs repeat, the last match wins.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getFileId().equals(fileBean.getFile_id())) {
                                index = i;
                            }
                        }
                        preBean.setIndex(index);
                        IMRouter.starFileDetailForSearch(mContext, null, null, preBean);
                    } else if (!TextUtils.isEmpty(fileBean.getType()) && fileBean.getType().equals(MsgSectionType.video.value())) {
                        IMRouter.starFilePreView(mContext, fileBean.getFile_id(), message.getChatId(), message.getMsgId());
                    } else {
                        IMRouter.starFileDetailForSearch(mContext, fileBean.getFile_id(), fileBean.getFile_name(), message.getChatId(), message.getMsgId());
                    }

                }
            });
            messeage_file_names.addView(textView);
        }
        messeage_file_names.setVisibility(View.VISIBLE);
        messeageFileName.setVisibility(View.GONE);
    }

    /**
     * 分享消息
     */
    private void shareMesseage() {
        MyProgressUtil.showProgress(mContext);
        // The text typed into the edit box goes along with the shared message.
        String quote_msg = shareContent.getText().toString();
        String toChatId;
        if (teamAndFriendBean == null) {
            toChatId = message.getChatId();
        } else {
            toChatId = teamAndFriendBean.getConversation_id();
            if (TextUtils.isEmpty(toChatId)) {
                toChatId = message.getChatId();
            }
        }
        if (TextUtils.isEmpty(toChatId)) {
            toChatId = message.getThreadId();
        }
        // On success a toast is shown and the screen closes; onFail takes no action.
        IMApiBase.shareMsg(mContext, message.getMsgId(), toChatId, "", quote_msg, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("分享成功");
                finish();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Handles taps on the single file name and on the target row.
     */
    @OnClick({com.ixtevan.zenbenix.R.id.messeage_file_name, com.ixtevan.zenbenix.R.id.share_to_name_lin})
    public void click(View view) {
        switch (view.getId()) {
            case com.ixtevan.zenbenix.R.id.messeage_file_name:
                if (message == null) {
                    return;
                }
                // The type is looked up by ordinal from getType(), not getRealType() as in
                // initView; types not listed here do nothing.
                switch (IMessage.MessageType.values()[message.getType()]) {
                    case SEND_IMAGE:
                    case RECEIVE_IMAGE:
                        ArrayList<String> list = new ArrayList<>();
                        // The image preview gets a one-item list holding only the thumbnail URL.
                        list.add(message.getFileImageThumbUrl());
                        IMRouter.startPhotoPre(mContext, 0, list, false);
                        break;

                    case SEND_FILE:
                    case RECEIVE_FILE:
                        IMRouter.starFileDetailForSearch(mContext, message.getFileId(), message.getFileName(), message.getChatId(), message.getMsgId());
                        break;

                    case SEND_SHARE:
                    case RECEIVE_SHARE:
                        // Share messages prefer their own file ID and name and fall back to the
                        // original's, each field independently.
                        IMRouter.starFileDetailForSearch(mContext, TextUtils.isEmpty(message.getFileId()) ? message.getOriginal().getFileId() : message.getFileId(), TextUtils.isEmpty(message.getFileName()) ? message.getOriginal().getFileName() : message.getFileName(), message.getChatId(), message.getMsgId());
                        break;
                }
                break;

            case com.ixtevan.zenbenix.R.id.share_to_name_lin:
                // The person app version uses the friend chooser, and the other versions use the
                // company chooser; both report back under request code 1001.
                if (CpySharedPreferencesUtil.instance().getDefalutVersionType() == AppVersionType.person.ordinal()) {
                    Intent intentPerson = new Intent(mContext, ShareChoiceFriendActivity.class);
                    intentPerson.putExtra("isStartShareActivity", false);
                    startActivityForResult(intentPerson, 1001);
                } else {
                    Intent intentCompany = new Intent(mContext, CompanyShareActivity.class);
                    startActivityForResult(intentCompany, 1001);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads the target from the "usersBean" extra of the given intent and shows its name. The
     * field is overwritten even when the extra is absent, so a returned intent without it clears
     * an earlier choice and leaves the status icon hidden.
     */
    private void setShareToName(Intent data) {
        // The status icon is hidden first, so only types 0 and 1 below can show it again.
        status.setVisibility(View.GONE);
        teamAndFriendBean = (TeamAndFriendBean) data.getSerializableExtra("usersBean");
        if (teamAndFriendBean != null) {
            TextViewUtils.setTextDrawable(mContext, com.ixtevan.zenbenix.R.drawable.msg_icon_siyou, shareToName, 4);
            switch (teamAndFriendBean.getConversation_type()) {
                case 0:
                case 1:
                    // The online indicator is visible only in the person app version; workonline 1
                    // selects the online icon and any other value selects the offline one.
                    if (CpySharedPreferencesUtil.instance().getDefalutVersionType() == AppVersionType.person.ordinal()) {
                        status.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.GONE);
                    }
                    status.setImageResource(teamAndFriendBean.getWorkonline() == 1 ? com.ixtevan.zenbenix.R.drawable.msg_icon_lianxiren_zaixian : com.ixtevan.zenbenix.R.drawable.msg_icon_lianxiren_zaixian_no);
                    shareToName.setText(Utils.getName(teamAndFriendBean.getNickname(), teamAndFriendBean.getName()));
                    break;
                case 2:
                    shareToName.setText(Utils.getName(teamAndFriendBean.getNickname(), teamAndFriendBean.getName()));
                    TextViewUtils.setTextDrawable(mContext, com.ixtevan.zenbenix.R.drawable.msg_icon_siyou, shareToName, 0);
                    break;
                case 3:
                    // Types 3 and 5 get a "#" prefix, matching the texts initView sets for the
                    // same types.
                    shareToName.setText("#" + Utils.getName(teamAndFriendBean.getNickname(), teamAndFriendBean.getName()));
                    break;
                case 4:
                    shareToName.setText(Utils.getName(teamAndFriendBean.getNickname(), teamAndFriendBean.getName()));
                    TextViewUtils.setTextDrawable(mContext, com.ixtevan.zenbenix.R.drawable.msg_icon_siyou, shareToName, 0);
                    break;
                case 5:
                    shareToName.setText("#" + Utils.getName(teamAndFriendBean.getNickname(), teamAndFriendBean.getName()));
                    break;
            }

        }
    }

    /**
     * Only request code 1001 from the chooser is handled. The result code is not checked, and a
     * null intent keeps the current target.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (data == null) {
                return;
            }
            setShareToName(data);
        }
    }
}
