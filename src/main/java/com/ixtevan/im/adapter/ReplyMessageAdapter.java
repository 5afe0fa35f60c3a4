/*
 * Renders the replies under one main message, wrapping each Msg in a Message for display, and
 * helps the owning ReplyMessageActivity with previews and voice playback. convert resets per-row
 * view state and decides whether to show a time header by comparing with the previous reply. It
 * also marks starred, pinned, sent-to-all and located messages, and routes taps in the message
 * body back to the activity. getItemImages and getVoiceMsgList scan all adapter data and merge in
 * the main message's image or voice item from the activity. locationMessageId is shared state that
 * is cleared the first time its message is bound.
 */
package com.ixtevan.im.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.im.activity.ReplyMessageActivity;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.common.MsgParentViewClickDefault;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imui.messages.msgview.MsgViewParent;
import com.ixtevan.imui.utils.TimeUtils;
import com.ixtevan.tt.retrofit.base.im.FilePreBean;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;

import java.util.ArrayList;
import java.util.List;

public class ReplyMessageAdapter extends BaseQuickAdapter<Msg, BaseViewHolder> {
    /**
     * This is the same list reference given to the super constructor; convert reads neighbouring
     * items from it by index.
     */
    private List<Msg> data;
    private ReplyMessageActivity mActivity;
    /**
     * Id of a message to highlight once; it is set to null after its row is bound.
     */
    private String locationMessageId;
    private OnMessageLongClickListener onLongClickListener;

    public ReplyMessageAdapter(ReplyMessageActivity mActivity, @Nullable List<Msg> data,String locationMessageId) {
        super(R.layout.adapter_reply_message_item, data);
        this.data = data;
        this.locationMessageId = locationMessageId;
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Msg item) {
        TextView tv_time = helper.getView(R.id.tv_time);
        ImageView iv_avatar = helper.getView(com.ixtevan.imsdk.R.id.iv_avatar);
        TextView tv_name = helper.getView(com.ixtevan.imsdk.R.id.tv_name);
        TextView tv_time02 = helper.getView(R.id.tv_time02);
        ImageView iv_msg_collect = helper.getView(R.id.iv_msg_collect);
        RelativeLayout view_msg_content = helper.getView(R.id.view_msg_content);
        MsgViewParent msg_view_parent = helper.getView(R.id.msg_view_parent);
        LinearLayout ll_has_send_all = helper.getView(R.id.ll_has_send_all);
        LinearLayout ll_root = helper.getView(R.id.ll_root);
        TextView tv_has_send_all_chat_type = helper.getView(R.id.tv_has_send_all_chat_type);
        TextView tv_pin = helper.getView(com.ixtevan.imsdk.R.id.tv_pin);

        //代表收到同步的回复给全员的   的消息背景变化
        ll_root.setBackgroundColor(Color.WHITE);
        // Each conditionally shown view is reset first because holders are reused and would
        // otherwise keep the previous row's state.
        iv_msg_collect.setVisibility(View.GONE);
        ll_has_send_all.setVisibility(View.GONE);
        tv_time.setVisibility(View.GONE);
        tv_pin.setVisibility(View.GONE);
        final Message message = new Message(item);
        // Message time is in seconds and is multiplied by 1000 for the millisecond formatter. The
        // same format 5 is applied to the previous reply below so the two strings can be compared.
        String timeStr = TimeUtils.getTime(5, message.getTime() * 1000l);
        tv_time.setText(timeStr);

        // Adapter position 1 always shows the header. For later rows, position 3 for example
        // compares against data.get(1), and equal time strings hide the header.
        if (helper.getAdapterPosition() == 1) {
            tv_time.setVisibility(View.VISIBLE);
        } else {
            //第一个是主消息，第二个是提示消息，所以后续消息应该下标减去2
            Msg lastItem = data.get(helper.getAdapterPosition() - 1 - 1);
            String lastTimeStr = TimeUtils.getTime(5, new Message(lastItem).getTime() * 1000l);
            if (lastTimeStr.equals(timeStr)) {
                tv_time.setVisibility(View.GONE);
            } else {
                tv_time.setVisibility(View.VISIBLE);
            }
        }
        // A second hour-minute time is always set, independent of the header logic.
        tv_time02.setText(DateUtil.getDateToStringAmPm("HH:mm", message.getTime() * 1000l));
        tv_name.setText(message.getSenderName());
        Glide.with(tv_time.getContext()).load(message.getSenderHeadImg()).into(iv_avatar);
        // Starred value 1 shows the collect icon; any other value leaves it hidden by the reset
        // above.
        if (1 == message.getStarred()) {
            iv_msg_collect.setVisibility(View.VISIBLE);
        }

        iv_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMRouter.staPersonDetail(mContext, mActivity.getSupportFragmentManager(), message.getSenderId());
            }
        });

        // Replies also sent to the whole conversation get the sent-to-all strip, a tinted
        // background and a label that differs between group and non-group conversations.
        if (message.isReplyMsgAndSend2All()) { // 此消息为回复原消息,同时发送所有会话
            ll_has_send_all.setVisibility(View.VISIBLE);
            ll_root.setBackgroundColor(Color.parseColor("#34FAAD14"));
            if (mActivity.getConversation().isGroup()) {
                tv_has_send_all_chat_type.setText("也已发送到该群");
            } else {
                tv_has_send_all_chat_type.setText("也已发送到该会话");
            }
        }
        // The located message is highlighted once. The id is cleared on the first match so later
        // binds skip it, and 3000 ms later a full redraw repaints that row with the reset
        // background.
        if (!TextUtils.isEmpty(locationMessageId)) {
            if (message.getMsgId().equals(locationMessageId)) {
                locationMessageId = null;
                ll_root.setBackgroundColor(Color.parseColor("#FEF6E7"));
                mActivity.getUIHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                }, 3000);
            }
        }

        // init fills the message body before the click handler is attached.
        msg_view_parent.init(message);
        msg_view_parent.setMsgViewParentClick(new MsgParentViewClickDefault(mContext) {
            @Override
            public void onPublicLongClick(IMessage message1) {
                if (onLongClickListener != null) {
                    // Subtracting the header count turns the layout position into an index into
                    // the data list.
                    onLongClickListener.onLongClick(msg_view_parent, message, helper.getLayoutPosition() - getHeaderLayoutCount());
                }
            }

            @Override
            public void onLinkClick(String url, int position) {
                IMRouter.startCommonWebActivity(mContext, url);
            }

            @Override
            public void photoMsgSingleClick(IMessage message, View view) {
                // Single taps on photos take the file-tap path and end in the activity's
                // onFileClick.
                fileMsgClick(message);
            }

            @Override
            public void fileMsgClick(IMessage message1) {
                mActivity.onFileClick((Message) message1, msg_view_parent);
            }
        });

        setPinText(message, tv_pin);
    }

    public void setOnMessageLongClickListener(OnMessageLongClickListener l) {
        this.onLongClickListener = l;
    }

    public interface OnMessageLongClickListener {
        void onLongClick(View view, Message message, int position);
    }

    /**
     * Builds preview entries for each non-withdrawn image among the replies. It returns them with
     * the index of the entry whose file id matches image_fileId; the index stays 0 when nothing
     * matches or image_fileId is empty.
     */
    public FilePreBean getItemImages(String image_fileId) {
        FilePreBean filePreBean = new FilePreBean();
        ArrayList<FilePreBean.PreBean> preBeans = new ArrayList();
        int image_position = 0;

        for (int i = 0; i < getData().size(); i++) {
            Msg item = getData().get(i);
            Message message = new Message(item);
            if (message.getWithdraw() != 1) { //不是撤回的消息
                if (message.getRealType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal() || message.getRealType() == IMessage.MessageType.SEND_IMAGE.ordinal() || message.getSpecificSectionType().equals("image")) { //如果是图片信息

                    String filePath = "";
                    // The file path comes from the receive path for received images, and from the
                    // send path for sent images and for section type "image".
                    if (message.getRealType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal()) { //接收的图片消息
                        filePath = message.getReceiveFilePath();//接收图片地址
                    } else if (message.getRealType() == IMessage.MessageType.SEND_IMAGE.ordinal()) { //发送的图片消息
                        filePath = message.getSendFilePath();//发送图片地址
                    } else if (message.getSpecificSectionType().equals("image")) {//收藏图片消息
                        filePath = message.getSendFilePath();//发送图片地址
                    }
                    FilePreBean.PreBean preBean1 = new FilePreBean.PreBean();
                    preBean1.setMsgId(message.getMsgId());
                    preBean1.setFileId(message.getFileId());
                    preBean1.setFileUrl(filePath);
                    preBean1.setThumbUrl(message.getFileImageThumbUrl());
                    preBean1.setChatId(message.getChatId());
                    // The stored position is i + 1, one more than the index in getData().
                    preBean1.setPosition(i + 1);
                    preBean1.setMsgType(message.getRealType());
                    preBean1.setMsgSectionType(message.getSectionType());
                    preBeans.add(preBean1);
                }

            }
        }
        //原消息和回复消息都是图片，要保证主消息（原消息）的图片下标靠前
        FilePreBean.PreBean mainMsgItem = mActivity.getMainMsgFileImageInfo();
        // Inserting at 0 shifts every reply image's index by one. For example, reply images A and
        // B plus a main image give [main, A, B], and a match on B returns 2.
        if (mainMsgItem != null) preBeans.add(0, mainMsgItem);
        // Matching ignores case and stops at the first hit; entries without a file id are skipped.
        for (int i = 0; i < preBeans.size(); i++) {
            if (!TextUtils.isEmpty(image_fileId) && !TextUtils.isEmpty(preBeans.get(i).getFileId())) {
                if (image_fileId.equalsIgnoreCase(preBeans.get(i).getFileId())) {
                    image_position = i;
                    break;
                }
            }
        }
        filePreBean.setPreBeanList(preBeans);
        filePreBean.setIndex(image_position);
        return filePreBean;
    }

    private void setPinText(Message message, TextView textView) {
        if (!message.isPin()) {
            textView.setVisibility(View.GONE);
        }
        textView.setVisibility(View.VISIBLE);
        String content = "";
        // If the current user's UUID is known and differs from the pinner's id, the pinner's name
        // is used. Otherwise, including when the UUID is empty, the fixed self label is used.
        if (!TextUtils.isEmpty(IMToken.init().getUUID()) && !IMToken.init().getUUID().equals(message.getPinUserId())) {
            content = message.getPinUserName();
        } else {
            content = "我";
        }
        // An empty pinner name hides the view; otherwise the name fills the pin_txt format string.
        if (!TextUtils.isEmpty(content)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(mContext.getString(com.ixtevan.imsdk.R.string.pin_txt, content));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 返回 sid 大于指定值的未播放语音消息（含主消息的语音）
     */
    public ArrayList<Message> getVoiceMsgList(long mySid) {
        // Replies are collected in data order and the main voice item is appended last. The sid
        // filter runs on the combined list, and the main item is not checked for played or
        // withdrawn state.
        ArrayList<Message> listAll = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            Msg item = getData().get(i);
            Message message = new Message(item);
            if (message.getWithdraw() != 1) {  //不是撤回的信息
                if ((message.getRealType() == IMessage.MessageType.SEND_VOICE.ordinal() || message.getRealType() == IMessage.MessageType.RECEIVE_VOICE.ordinal()) && message.getIsPlayed() == 0) { //如果是语音信息
                    listAll.add(message);
                }
            }
        }

        Message mainItem = mActivity.getMainVocieMsg();
        if (mainItem != null) listAll.add(mainItem);
        ArrayList<Message> list = new ArrayList<>();
        for (Message messages : listAll) {
            // The comparison is strict: mySid 10 keeps messages with sid 11 and up and drops sid
            // 10.
            if (messages.getSid() > mySid) {
                list.add(messages);
            }
        }
        return list;
    }
}
