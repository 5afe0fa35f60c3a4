/*
 * Holds the chat's messages newest first and binds each one to a view holder chosen by its
 * MessageType. getItemViewType returns the type's ordinal, and onCreateViewHolder turns it back
 * into the enum, inflates the layout that HoldersConfig maps to it and builds the matching holder.
 * onBindViewHolder then copies the context, density, date flag, image loader and most of the
 * listeners into the holder before calling onBind. MessageList calls setLayoutManager and setStyle
 * before it installs the adapter; without them, scrolling does nothing and styles are skipped. The
 * data methods edit mItems and send the matching RecyclerView notifications.
 */
package com.ixtevan.imui.messages;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.imui.R;
import com.ixtevan.imui.commons.ImageLoader;
import com.ixtevan.imui.messages.view.GroupNoticeViewHolder;
import com.ixtevan.imui.messages.view.WeekReportHolder;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.view.AudioPlayer;
import com.ixtevan.tt.retrofit.base.im.FilePreBean;
import com.ixtevan.tt.retrofit.model.im.bean.ApplyContactBean;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage.MessageType;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter of the chat message list. Position 0 is the newest message: the list is laid out
 * reversed (see MessageList), so new messages are added at the start and history at the end.
 */
public class MsgListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<BaseMessageViewHolder<MESSAGE>> {

    /** Five minutes in seconds: a longer gap to the previous message shows a date label. */
    private static final int DATE_INTERVAL = 300;

    private final String mSenderId;
    /**
     * Its constructor gives every MessageType a layout, so the lookup in onCreateViewHolder always
     * finds an entry.
     */
    private final HoldersConfig mHoldersConfig;
    private final ImageLoader mImageLoader;
    /**
     * Newest first: index 0 is the bottom row and index size-1 the oldest. getMessageList returns
     * this list itself, so edits made through it send no notifications.
     */
    private final List<MESSAGE> mItems = new ArrayList<>();
    /**
     * Set only by setStyle. While it is null, binding falls back to each holder's view context and
     * setAudioPlayByEarPhone does nothing.
     */
    private Context mContext;
    /**
     * Needed only by scrollToTop; while it is null, every scroll request is ignored.
     */
    private RecyclerView.LayoutManager mLayoutManager;
    private MessageListStyle mStyle;

    /**
     * Listeners are copied into a holder only in onBindViewHolder, so a setter called after rows
     * are bound reaches those rows only when they are bound again.
     */
    private OnMsgClickListener<MESSAGE> mMsgClickListener;
    private OnMsgLongClickListener<MESSAGE> mMsgLongClickListener;
    private OnAvatarClickListener<MESSAGE> mAvatarClickListener;
    private OnAvatarLoneClickListener<MESSAGE> mAvatarLoneClickListener;
    private OnMsgStatusViewClickListener<MESSAGE> mMsgStatusViewClickListener;
    private OnMsgReadStatusListener<MESSAGE> mOnMsgReadStatusListener;
    private OnMsgReadClickListener<MESSAGE> mOnMsgReadClickListener;
    private OnAtInfoClickListener<MESSAGE> mOnAtInfoClickListener;
    private OnLinkClickListener mOnLinkClickListener;
    private OnFileClickListener<MESSAGE> mOnFileClickListener;
    private OnApplyForContactClickListener<MESSAGE> mOnApplyForContactClickListener;
    private OnReplyInfoClickListener mOnReplyInfoClickListener;
    private OnMsgWithdrawCheckListener<MESSAGE> mOnMsgWithdrawCheckListener;
    private OnHeaderUserClickListener<MESSAGE> mOnHeaderUserClickListener;
    private OnRecruitClickListener<MESSAGE> mOnRecruitClickListener;
    private OnMorePostProgressClickListener<MESSAGE> mOnMorePostProgressClickListener;
    private OnCommonCardButtonsClickListener<MESSAGE> mOnCommonCardButtonsClickListener;
    private OnBotWwwNotifyLinkClickListener mOnBotWwwNotifyLinkClickListener;
    private OnCommonNoticeLinkClickListener mOnCommonNoticeLinkClickListener;
    private OnConversationInfoListener mOnConversationInfoListener;

    public MsgListAdapter(String senderId, HoldersConfig holdersConfig, ImageLoader imageLoader) {
        mSenderId = senderId;
        mHoldersConfig = holdersConfig;
        mImageLoader = imageLoader;
    }

    // ---------------------------------------------------------------- holders

    @Override
    public int getItemViewType(int position) {
        // The type is a MessageType ordinal, and onCreateViewHolder maps it back with
        // values()[viewType]. A value outside that range throws there.
        return mItems.get(position).getType();
    }

    @NonNull
    @Override
    public BaseMessageViewHolder<MESSAGE> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MessageType type = MessageType.values()[viewType];
        // The send side is read from the name prefix: SEND_IMAGE gives true and RECEIVE_IMAGE
        // gives false. Types without a prefix, such as OFFER or SYSTEM, give false.
        boolean send = type.name().startsWith("SEND_");
        // The layout comes from HoldersConfig, so a new type needs an entry there as well as a
        // case here.
        View v = LayoutInflater.from(parent.getContext()).inflate(mHoldersConfig.getLayout(type), parent, false);
        switch (type) {
            // Plain text and reply messages share one holder and one pair of layouts.
            case SEND_TEXT: case RECEIVE_TEXT: case SEND_REPLY_MSG: case RECEIVE_REPLY_MSG:
                return new ReplyViewHolder<>(v, send);
            case SEND_IMAGE: case RECEIVE_IMAGE:
                return new PhotoViewHolder<>(v, send);
            case SEND_VOICE: case RECEIVE_VOICE:
                return new VoiceViewHolder<>(v, send);
            case SEND_VIDEO: case RECEIVE_VIDEO: case SEND_VIDEO_VOICE: case RECEIVE_VIDEO_VOICE:
                return new VideoViewHolder<>(v, send);
            case SEND_FILE: case RECEIVE_FILE:
                return new FileViewHolder<>(v, send);
            case SEND_FILE_S: case RECEIVE_FILE_S:
                return new FilesViewHolder<>(v, send);
            case SEND_SHARE: case RECEIVE_SHARE:
                return new ShareViewHolder<>(v, send);
            case SEND_HREF: case RECEIVE_HREF:
                return new HrefViewHolder<>(v, send);
            case SEND_TASK: case RECEIVE_TASK:
                return new TaskCardViewHolder<>(v, send);
            case SEND_PROJECT_PROGRESS: case RECEIVE_PROJECT_PROGRESS:
                return new ProjectProgressViewHolder<>(v, send);
            case SEND_GROUP_NOTICE: case RECEIVE_GROUP_NOTICE:
                return new GroupNoticeViewHolder<>(v, send);
            case SEND_COMMON_CARD: case RECEIVE_COMMON_CARD:
                return new CommonCardViewHolder<>(v, send);
            case SEND_SECTION: case RECEIVE_SECTION:
                return new SectionViewHolder<>(v, send);
            case SEND_RECOMMEND_RESUME: case RECEIVE_RECOMMEND_RESUME:
                return new RecommendResumeViewHolder<>(v, send);
            // The single-sided types below pass a fixed false instead of the prefix result.
            case OFFER:
                return new OfferViewHolder<>(v, false);
            case OFFER_INTERVIEW_VIDEO: case OFFER_INTERVIEW_SITE: case OFFER_EXAM: case OFFER_ENTRY:
                // This holder alone receives the view type instead of a send flag, so it can tell
                // the four offer step types apart.
                return new OfferInterviewViewHolder<>(v, viewType);
            case BOT_UNIFORM:
                return new BotUniformViewHolder<>(v, false);
            case BOT_UNIFORM_PROJECT:
                return new BotUniformProjectViewHolder<>(v, false);
            case BOT_UNIFORM_OFFER:
                return new BotUniformOfferViewHolder<>(v, false);
            case BOT_UNIFORM_RECRUIT:
                return new PostProgressViewHolder<>(v, false);
            case BOT_WWW_NOTIFY:
                return new BotWwwNotifyViewHolder<>(v, false);
            case SYSTEM:
                return new SystemViewHolder<>(v, false);
            case PROJECT_INFO:
                return new ProjectInfoViewHolder<>(v, false);
            case MONITORWEEKLYREPORT:
                return new WeekReportHolder<>(v, false);
            case COMMON_NOTICE:
                return new CommonNoticeViewHolder<>(v);
            case HEADER:
                return new HeaderViewHolder<>(v, false);
            // Any type not listed, such as the event types, gets the default item_send_event or
            // item_receive_event layout from HoldersConfig.
            default:
                return new EventViewHolder<>(v, send);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseMessageViewHolder<MESSAGE> holder, int position) {
        MESSAGE message = mItems.get(position);
        // Prefers the context from setStyle. Before setStyle, the row's own view context is used,
        // so density can still be read.
        holder.mContext = mContext != null ? mContext : holder.itemView.getContext();
        holder.mDensity = holder.mContext.getResources().getDisplayMetrics().density;
        holder.mPosition = position;
        // Worked out again on every bind, because the flag depends on the next, older row.
        holder.mShowDate = isShowDate(position);
        holder.mImageLoader = mImageLoader;
        holder.mMsgClickListener = mMsgClickListener;
        holder.mMsgLongClickListener = mMsgLongClickListener;
        holder.mAvatarClickListener = mAvatarClickListener;
        holder.mAvatarLoneClickListener = mAvatarLoneClickListener;
        holder.mMsgStatusViewClickListener = mMsgStatusViewClickListener;
        holder.mOnMsgReadStatusListener = mOnMsgReadStatusListener;
        holder.mOnMsgReadClickListener = mOnMsgReadClickListener;
        holder.mOnAtInfoClickListener = mOnAtInfoClickListener;
        holder.mOnLinkClickListener = mOnLinkClickListener;
        holder.mOnReplyInfoClickListener = mOnReplyInfoClickListener;
        holder.mOnMsgWithdrawCheckListener = mOnMsgWithdrawCheckListener;
        holder.mOnHeaderUserClickListener = mOnHeaderUserClickListener;
        holder.mOnReCruitHeadClickListener = mOnRecruitClickListener;
        holder.mOnMorePostProgressClickListener = mOnMorePostProgressClickListener;
        holder.mOnCommonCardButtonsClickListener = mOnCommonCardButtonsClickListener;
        holder.mOnBotWwwNotifyLinkClickListener = mOnBotWwwNotifyLinkClickListener;
        holder.mOnCommonNoticeLinkClickListener = mOnCommonNoticeLinkClickListener;
        holder.mOnConversationInfoListener = mOnConversationInfoListener;
        // Styling needs both the marker interface and a style from setStyle; otherwise the holder
        // keeps its layout defaults.
        if (holder instanceof DefaultMessageViewHolder && mStyle != null) {
            ((DefaultMessageViewHolder) holder).applyStyle(mStyle);
        }
        // Called last, so onBind sees every field set above.
        holder.onBind(message);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Compares a row with the row after it, which is older. Times 1000 and 650 differ by 350,
     * which is over 300, so the date shows; times 1000 and 800 differ by 200, so it does not. The
     * oldest row, at size-1, always shows a date.
     */
    private boolean isShowDate(int position) {
        if (position >= mItems.size() - 1) {
            return true;
        }
        return mItems.get(position).getTime() - mItems.get(position + 1).getTime() > DATE_INTERVAL;
    }

    // ---------------------------------------------------------------- set up (MessageList)

    void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        // Package-private; MessageList calls it with the reversed manager it creates.
        mLayoutManager = layoutManager;
    }

    /**
     * Package-private; MessageList calls it before installing the adapter.
     */
    void setStyle(Context context, MessageListStyle style) {
        mContext = context;
        mStyle = style;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    /**
     * Index 0 is the newest message, and the reversed layout draws it at the bottom, so this
     * scrolls to the latest message.
     */
    private void scrollToTop(boolean scroll) {
        if (scroll && mLayoutManager != null) {
            mLayoutManager.scrollToPosition(0);
        }
    }

    // ---------------------------------------------------------------- data

    public List<MESSAGE> getMessageList() {
        return mItems;
    }

    public MESSAGE getMessage(int position) {
        // Returns null instead of throwing for any index outside 0..size-1, including -1 from
        // getMessagePositionById.
        return position >= 0 && position < mItems.size() ? mItems.get(position) : null;
    }

    /** The newest message, or null. */
    public MESSAGE getFirstMessage() {
        return mItems.isEmpty() ? null : mItems.get(0);
    }

    /** The oldest message, or null. */
    public MESSAGE getLastMessage() {
        return mItems.isEmpty() ? null : mItems.get(mItems.size() - 1);
    }

    /**
     * Linear search that returns the first row whose id matches. A null msgId never matches, so it
     * gives -1.
     */
    public int getMessagePositionById(String msgId) {
        for (int i = 0; i < mItems.size(); i++) {
            if (msgId != null && msgId.equals(mItems.get(i).getMsgId())) {
                return i;
            }
        }
        return -1;
    }

    /** Adds the newest message at the bottom of the chat. */
    public void addToStart(MESSAGE message, boolean scroll) {
        // The new row becomes index 0 and the former newest row moves to 1.
        mItems.add(0, message);
        notifyItemInserted(0);
        // Rebinds the former newest row so its holder's mPosition changes from 0 to 1. Its date
        // flag compares with index 2 and does not change.
        notifyItemChanged(1);
        scrollToTop(scroll);
    }

    /** Adds newer messages, given newest first, below the ones shown. */
    public void addToStart(List<MESSAGE> messages, boolean scroll) {
        // addAll at 0 keeps the given order, so messages[0] becomes index 0. The list must
        // therefore be newest first.
        mItems.addAll(0, messages);
        notifyItemRangeInserted(0, messages.size());
        scrollToTop(scroll);
    }

    /** Appends older messages, given newest first. */
    public void addToEnd(List<MESSAGE> messages, boolean refreshAll) {
        // Start is read before the add, so the inserted range is right: with 20 rows and 10 added,
        // rows 20 to 29 are inserted. refreshAll rebinds every row instead.
        int start = mItems.size();
        mItems.addAll(messages);
        if (refreshAll) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, messages.size());
        }
    }

    /**
     * Rebinds everything, without insert animations, then optionally returns to the newest row.
     */
    public void addToEndWithoutAnimi(List<MESSAGE> messages, boolean scroll) {
        mItems.addAll(messages);
        notifyDataSetChanged();
        scrollToTop(scroll);
    }

    /** Appends a page of history given oldest first (as loaded). */
    public void addToEndChronologically(List<MESSAGE> messages) {
        int start = mItems.size();
        // Walks the page backwards to keep the list newest first. A page [m1 oldest, m2, m3] is
        // appended as m3, m2, m1.
        for (int i = messages.size() - 1; i >= 0; i--) {
            mItems.add(messages.get(i));
        }
        notifyItemRangeInserted(start, messages.size());
        // The former oldest row, at start-1, was bound as the last row, where isShowDate always
        // returns true. Rebinding lets it compare with its new older neighbour. An empty list has
        // no such row.
        if (start > 0) {
            notifyItemChanged(start - 1);
        }
    }

    /**
     * refresh: the page is the newest one; it covers the messages already shown (same id) and the
     * list is ordered by sid again, newest first.
     */
    public void addToEndChronologically(List<MESSAGE> messages, boolean refresh) {
        if (!refresh) {
            addToEndChronologically(messages);
            return;
        }
        // Merges by id: a message whose id is already shown replaces that row in place, and any
        // other message is appended. Each lookup is a linear search.
        for (MESSAGE message : messages) {
            int position = getMessagePositionById(message.getMsgId());
            if (position >= 0) {
                mItems.set(position, message);
            } else {
                mItems.add(message);
            }
        }
        // Restores newest-first order by sid. With sids 12 and 10 shown and a page of 11 and 10,
        // row 10 is replaced and 11 appended, and the sort gives 12, 11, 10. Collections.sort is
        // stable, so rows with equal sids keep their order.
        Collections.sort(mItems, new Comparator<MESSAGE>() {
            @Override
            public int compare(MESSAGE o1, MESSAGE o2) {
                // Long.compare avoids the overflow that subtracting two longs could cause. Passing
                // o2 before o1 gives descending order.
                return Long.compare(o2.getMsgSid(), o1.getMsgSid());
            }
        });
        notifyDataSetChanged();
    }

    public void updateMessage(MESSAGE message) {
        // Does nothing when no row has this id.
        int position = getMessagePositionById(message.getMsgId());
        if (position >= 0) {
            mItems.set(position, message);
            notifyItemChanged(position);
        }
    }

    /**
     * Replaces the row sent with this sequence id (a sent message gets its server id, sid and state
     * here), falling back to the message id.
     */
    public void updateMessageBySeq(int seqId, MESSAGE message, boolean scroll) {
        int position = -1;
        for (int i = 0; i < mItems.size(); i++) {
            // A row matches only while its sid is still Long.MAX_VALUE - 1. Once it has been
            // replaced by a message with another sid, the same seqId no longer finds it, and the
            // lookup by msgId is used instead.
            if (mItems.get(i).getMsgSeqId() == seqId && mItems.get(i).getMsgSid() == Long.MAX_VALUE - 1) {
                position = i;
                break;
            }
        }
        if (position < 0) {
            position = getMessagePositionById(message.getMsgId());
        }
        if (position >= 0) {
            mItems.set(position, message);
            notifyItemChanged(position);
            // Scrolls only when the replaced row is the newest one, at index 0.
            scrollToTop(scroll && position == 0);
        }
    }

    /**
     * Searches again after each removal, so the shifted indexes stay correct. Ids not present are
     * skipped. The removed rows can be scattered, so the whole list is rebound.
     */
    public void delete(List<MESSAGE> messages) {
        for (MESSAGE message : messages) {
            int position = getMessagePositionById(message.getMsgId());
            if (position >= 0) {
                mItems.remove(position);
            }
        }
        notifyDataSetChanged();
    }

    public void deleteById(String msgId) {
        int position = getMessagePositionById(msgId);
        if (position >= 0) {
            deleteByIndex(position);
        }
    }

    public void deleteByIndex(int position) {
        // An index outside the list is ignored, so -1 from a failed lookup is harmless.
        if (position >= 0 && position < mItems.size()) {
            mItems.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public void clearNotNotify() {
        // getItemCount already returns 0, so the caller must send a notification, such as
        // notifyDataSetChanged, before the list lays out again.
        mItems.clear();
    }

    /** Highlights the message with this sid; returns its position or -1. */
    public int locationMsg(long sid) {
        // Marks only the first row with this sid. The flag is stored on the message object, so it
        // stays until clearLocationMsg resets it.
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).getMsgSid() == sid) {
                mItems.get(i).setLocationMsg(1);
                notifyItemChanged(i);
                return i;
            }
        }
        return -1;
    }

    public void clearLocationMsg() {
        // Rebinds only the rows whose flag was set, after setting it back to 0.
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).getLocationMsg() == 1) {
                mItems.get(i).setLocationMsg(0);
                notifyItemChanged(i);
            }
        }
    }

    /** Ids of the messages between the two positions (the ones on screen). */
    public String[] setVisibleStatus(int first, int last) {
        List<String> ids = new ArrayList<>();
        // Clamps the range to the list: first=-1 and last=5 over 3 rows read indexes 0 to 2. If
        // nothing is in range, an empty array is returned.
        for (int i = Math.max(first, 0); i <= last && i < mItems.size(); i++) {
            // Rows with an empty or null id are left out, so the array can be shorter than the
            // range.
            if (!TextUtils.isEmpty(mItems.get(i).getMsgId())) {
                ids.add(mItems.get(i).getMsgId());
            }
        }
        return ids.toArray(new String[0]);
    }

    public List<MESSAGE> getUnPlayVoiceMsgList() {
        List<MESSAGE> list = new ArrayList<>();
        for (MESSAGE message : mItems) {
            // Keeps unplayed voice messages that are not withdrawn, in list order, newest first.
            if (message.isUnPlayVoice() && message.getWithdraw() != 1) {
                list.add(message);
            }
        }
        return list;
    }

    /**
     * Every picture and video of the list, oldest first, for the preview pager; the index is the
     * one of fileId.
     */
    public FilePreBean getItemImages(String fileId) {
        ArrayList<FilePreBean.PreBean> beans = new ArrayList<>();
        int index = 0;
        // Walks from the end, so the pager gets the oldest media first. Withdrawn messages are
        // skipped.
        for (int i = mItems.size() - 1; i >= 0; i--) {
            MESSAGE message = mItems.get(i);
            if (message.getWithdraw() == 1) {
                continue;
            }
            int type = message.getType();
            // Multi-file messages add only their image and video entries, each with its index j in
            // the file list.
            if (type == MessageType.SEND_FILE_S.ordinal() || type == MessageType.RECEIVE_FILE_S.ordinal()) {
                List<Msg.MultiFileBean> files = message.getFilesList();
                for (int j = 0; j < files.size(); j++) {
                    Msg.MultiFileBean file = files.get(j);
                    FileUtils.FileEnumType kind = FileUtils.getFileEnumType(file.getFile_name());
                    if (kind == FileUtils.FileEnumType.image || kind == FileUtils.FileEnumType.video) {
                        beans.add(preBean(message, i, j, file.getFile_id(), file.getFile_url(), file.getThumbnail_url(), kind.value()));
                    }
                }
            } else if (type == MessageType.SEND_IMAGE.ordinal() || type == MessageType.RECEIVE_IMAGE.ordinal()
                    || ((type == MessageType.SEND_FILE.ordinal() || type == MessageType.RECEIVE_FILE.ordinal())
                    && FileUtils.getFileEnumType(message.getFileName()) == FileUtils.FileEnumType.image)) {
                // Single images, and single files whose name is an image, use the send path for
                // the user's own messages and the receive path for the others.
                String url = message.isSelfMessasge() ? message.getSendFilePath() : message.getReceiveFilePath();
                beans.add(preBean(message, i, -1, message.getFileId(), url, message.getFileImageThumbUrl(), FileUtils.FileEnumType.image.value()));
            }
        }
        // Index stays 0 when fileId is null or not found. Otherwise it is the first
        // case-insensitive match.
        for (int i = 0; i < beans.size(); i++) {
            if (fileId != null && fileId.equalsIgnoreCase(beans.get(i).getFileId())) {
                index = i;
                break;
            }
        }
        FilePreBean filePreBean = new FilePreBean();
        filePreBean.setPreBeanList(beans);
        filePreBean.setIndex(index);
        return filePreBean;
    }

    /**
     * position is the message's index in mItems, which is newest first, not its place in the
     * pager. filePosition is -1 for single-file messages.
     */
    private FilePreBean.PreBean preBean(MESSAGE message, int position, int filePosition, String fileId, String url, String thumb, String sectionType) {
        FilePreBean.PreBean bean = new FilePreBean.PreBean();
        bean.setMsgId(message.getMsgId());
        bean.setChatId(message.getChatId());
        bean.setFileId(fileId);
        bean.setFileUrl(url);
        // An empty thumbnail falls back to the full URL.
        bean.setThumbUrl(TextUtils.isEmpty(thumb) ? url : thumb);
        bean.setPosition(position);
        bean.setPosition_files(filePosition);
        bean.setMsgType(message.getType());
        bean.setMsgSectionType(sectionType);
        return bean;
    }

    // ---------------------------------------------------------------- audio

    public AudioPlayer getMediaPlayer() {
        // Every caller gets the one shared player, not a player owned by this adapter.
        return AudioPlayer.getInstance();
    }

    /**
     * 0 plays voice messages on the loudspeaker, 1 and 2 on the earpiece.
     */
    public void setAudioPlayByEarPhone(int mode) {
        // Before setStyle there is no context, so the request is dropped.
        if (mContext == null) {
            return;
        }
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // Only 0 selects the loudspeaker. Any other value, not just 1 or 2, switches to
        // communication mode with the speaker off.
        if (mode == 0) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
        } else {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(false);
        }
    }

    // ---------------------------------------------------------------- listeners

    public void setOnMsgClickListener(OnMsgClickListener<MESSAGE> listener) {
        mMsgClickListener = listener;
    }

    public void setMsgLongClickListener(OnMsgLongClickListener<MESSAGE> listener) {
        mMsgLongClickListener = listener;
    }

    public void setOnAvatarClickListener(OnAvatarClickListener<MESSAGE> listener) {
        mAvatarClickListener = listener;
    }

    public void setOnAvatarLoneClickListener(OnAvatarLoneClickListener<MESSAGE> listener) {
        mAvatarLoneClickListener = listener;
    }

    public void setMsgStatusViewClickListener(OnMsgStatusViewClickListener<MESSAGE> listener) {
        mMsgStatusViewClickListener = listener;
    }

    public void setOnMsgReadStatusListener(OnMsgReadStatusListener<MESSAGE> listener) {
        mOnMsgReadStatusListener = listener;
    }

    public void setOnMsgReadClickListener(OnMsgReadClickListener<MESSAGE> listener) {
        mOnMsgReadClickListener = listener;
    }

    public void setOnAtInfoClickListener(OnAtInfoClickListener<MESSAGE> listener) {
        mOnAtInfoClickListener = listener;
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        mOnLinkClickListener = listener;
    }

    public void setOnFileClickListener(OnFileClickListener<MESSAGE> listener) {
        mOnFileClickListener = listener;
    }

    public void setOnApplyForContactClickListener(OnApplyForContactClickListener<MESSAGE> listener) {
        mOnApplyForContactClickListener = listener;
    }

    public void setOnReplyInfoClickListener(OnReplyInfoClickListener listener) {
        mOnReplyInfoClickListener = listener;
    }

    public void setOnMsgWithdrawCheckListener(OnMsgWithdrawCheckListener<MESSAGE> listener) {
        mOnMsgWithdrawCheckListener = listener;
    }

    public void setmOnHeaderUserClickListener(OnHeaderUserClickListener<MESSAGE> listener) {
        mOnHeaderUserClickListener = listener;
    }

    public void setOnReCruitHeadClickListener(OnRecruitClickListener<MESSAGE> listener) {
        mOnRecruitClickListener = listener;
    }

    public void setOnMorePostProgressClickListener(OnMorePostProgressClickListener<MESSAGE> listener) {
        mOnMorePostProgressClickListener = listener;
    }

    public void setOnCommonCardButtonsClickListener(OnCommonCardButtonsClickListener<MESSAGE> listener) {
        mOnCommonCardButtonsClickListener = listener;
    }

    public void setOnBotWwwNotifyLinkClickListener(OnBotWwwNotifyLinkClickListener listener) {
        mOnBotWwwNotifyLinkClickListener = listener;
    }

    public void setOnCommonNoticeLinkClickListener(OnCommonNoticeLinkClickListener listener) {
        mOnCommonNoticeLinkClickListener = listener;
    }

    public void setOnConversationInfoListener(OnConversationInfoListener listener) {
        mOnConversationInfoListener = listener;
    }

    // ---------------------------------------------------------------- types

    /**
     * Item layout of each message type (send and receive rows differ).
     */
    public static class HoldersConfig {
        /**
         * EnumMap keeps one entry per type, so a later put for the same type replaces the earlier
         * layout.
         */
        private final Map<MessageType, Integer> mLayouts = new EnumMap<>(MessageType.class);

        public HoldersConfig() {
            // Gives every type an event layout by its prefix first. The calls below then override
            // the types that have their own rows.
            for (MessageType type : MessageType.values()) {
                mLayouts.put(type, type.name().startsWith("SEND_") ? R.layout.item_send_event : R.layout.item_receive_event);
            }
            put(R.layout.item_send_reply, R.layout.item_receive_reply, MessageType.SEND_TEXT, MessageType.RECEIVE_TEXT, MessageType.SEND_REPLY_MSG, MessageType.RECEIVE_REPLY_MSG);
            put(R.layout.item_send_photo, R.layout.item_receive_photo, MessageType.SEND_IMAGE, MessageType.RECEIVE_IMAGE);
            put(R.layout.item_send_voice, R.layout.item_receive_voice, MessageType.SEND_VOICE, MessageType.RECEIVE_VOICE);
            put(R.layout.item_send_video, R.layout.item_receive_video, MessageType.SEND_VIDEO, MessageType.RECEIVE_VIDEO, MessageType.SEND_VIDEO_VOICE, MessageType.RECEIVE_VIDEO_VOICE);
            put(R.layout.item_send_file, R.layout.item_receive_file, MessageType.SEND_FILE, MessageType.RECEIVE_FILE);
            put(R.layout.item_send_files, R.layout.item_receive_files, MessageType.SEND_FILE_S, MessageType.RECEIVE_FILE_S);
            put(R.layout.item_send_share, R.layout.item_receive_share, MessageType.SEND_SHARE, MessageType.RECEIVE_SHARE);
            put(R.layout.item_send_href, R.layout.item_receive_href, MessageType.SEND_HREF, MessageType.RECEIVE_HREF);
            put(R.layout.item_send_task, R.layout.item_receive_task, MessageType.SEND_TASK, MessageType.RECEIVE_TASK);
            put(R.layout.item_send_project_progress, R.layout.item_receive_project_progress, MessageType.SEND_PROJECT_PROGRESS, MessageType.RECEIVE_PROJECT_PROGRESS);
            put(R.layout.item_send_group_notice, R.layout.item_receive_group_notice, MessageType.SEND_GROUP_NOTICE, MessageType.RECEIVE_GROUP_NOTICE);
            put(R.layout.item_send_common_card, R.layout.item_receive_common_card, MessageType.SEND_COMMON_CARD, MessageType.RECEIVE_COMMON_CARD);
            put(R.layout.item_send_section, R.layout.item_receive_section, MessageType.SEND_SECTION, MessageType.RECEIVE_SECTION);
            put(R.layout.item_send_recommend_resume, R.layout.item_receive_recommend_resume, MessageType.SEND_RECOMMEND_RESUME, MessageType.RECEIVE_RECOMMEND_RESUME);
            // The single-sided types pass the same layout twice. Their names have no SEND_ prefix,
            // so the second argument is the one used.
            put(R.layout.item_offer, R.layout.item_offer, MessageType.OFFER);
            put(R.layout.item_offer_interview, R.layout.item_offer_interview, MessageType.OFFER_INTERVIEW_VIDEO, MessageType.OFFER_INTERVIEW_SITE, MessageType.OFFER_EXAM, MessageType.OFFER_ENTRY);
            put(R.layout.item_bot_uniform, R.layout.item_bot_uniform, MessageType.BOT_UNIFORM);
            put(R.layout.item_bot_uniform_project, R.layout.item_bot_uniform_project, MessageType.BOT_UNIFORM_PROJECT);
            put(R.layout.item_bot_uniform_offer, R.layout.item_bot_uniform_offer, MessageType.BOT_UNIFORM_OFFER);
            put(R.layout.item_post_progress, R.layout.item_post_progress, MessageType.BOT_UNIFORM_RECRUIT);
            put(R.layout.item_bot_www_notify, R.layout.item_bot_www_notify, MessageType.BOT_WWW_NOTIFY);
            put(R.layout.item_system, R.layout.item_system, MessageType.SYSTEM);
            put(R.layout.item_project_info, R.layout.item_project_info, MessageType.PROJECT_INFO);
            put(R.layout.item_week_report, R.layout.item_week_report, MessageType.MONITORWEEKLYREPORT);
            put(R.layout.item_common_notice, R.layout.item_common_notice, MessageType.COMMON_NOTICE);
            put(R.layout.item_chat_header, R.layout.item_chat_header, MessageType.HEADER);
        }

        private void put(int sendLayout, int receiveLayout, MessageType... types) {
            for (MessageType type : types) {
                // Picks the layout by the same prefix rule as onCreateViewHolder, so holder and
                // layout stay on the same side.
                mLayouts.put(type, type.name().startsWith("SEND_") ? sendLayout : receiveLayout);
            }
        }

        int getLayout(MessageType type) {
            // Unboxing a missing entry would throw, but the constructor fills an entry for every
            // type.
            return mLayouts.get(type);
        }
    }

    /**
     * Holders that implement this get the shared MessageListStyle on each bind, once setStyle has
     * been called.
     */
    public interface DefaultMessageViewHolder {
        void applyStyle(MessageListStyle style);
    }

    public interface OnMsgClickListener<MESSAGE extends IMessage> {
        void onMessageClick(IMessage message, int position);

        void onReplyMessageClick(IMessage replyMessage, IMessage originMessage, int position);

        void onReplyMessageLocation(IMessage message);

        void shareFileClick(IMessage message, int position, Msg.MultiFileBean fileBean);

        void onProjectClick(IMessage message, String projectUuid);
    }

    public interface OnMsgLongClickListener<MESSAGE extends IMessage> {
        void onMessageLongClick(View view, IMessage message, int position);
    }

    public interface OnAvatarClickListener<MESSAGE extends IMessage> {
        void onAvatarClick(String userId);
    }

    public interface OnAvatarLoneClickListener<MESSAGE extends IMessage> {
        void onAvatarLoneClick(MESSAGE message);
    }

    public interface OnMsgStatusViewClickListener<MESSAGE extends IMessage> {
        void onStatusViewClick(MESSAGE message, int position);
    }

    public interface OnMsgReadStatusListener<MESSAGE extends IMessage> {
        void onMsgRead(MESSAGE message);
    }

    public interface OnMsgReadClickListener<MESSAGE extends IMessage> {
        void onMsgReadClick(String msgId, String chatId);
    }

    public interface OnAtInfoClickListener<MESSAGE extends IMessage> {
        void onAtInfoClick(String atInfo);
    }

    public interface OnLinkClickListener {
        void onLinkClick(String url, int type);
    }

    public interface OnFileClickListener<MESSAGE extends IMessage> {
        void onFileClick(MESSAGE message, String fileName, String fileId);
    }

    public interface OnApplyForContactClickListener<MESSAGE extends IMessage> {
        void onApplyForContactClick(int clickType, MESSAGE message, ApplyContactBean applyContactBean);
    }

    public interface OnReplyInfoClickListener {
        void onReplyInfoClick(IMessage message);
    }

    public interface OnMsgWithdrawCheckListener<MESSAGE extends IMessage> {
        void onMsgWithdrawCheck(String msgId, long withdrawTime);

        void onMsgWithdrawEdit(CharSequence text);

        void onInviteWithdraw(MESSAGE message);
    }

    public interface OnHeaderUserClickListener<MESSAGE extends IMessage> {
        void onHeaderUserClick(MESSAGE message);
    }

    public interface OnRecruitClickListener<MESSAGE extends IMessage> {
        void onRecruitHeadClick(MESSAGE message);
    }

    public interface OnMorePostProgressClickListener<MESSAGE extends IMessage> {
        void onMorePostProgressClick(MESSAGE message);
    }

    public interface OnCommonCardButtonsClickListener<MESSAGE extends IMessage> {
        void onCommonCardButtonsClick(MESSAGE message, int type, View view, String url);
    }

    public interface OnBotWwwNotifyLinkClickListener {
        void onBotWwwNotifyLinkClick(IMessage message, String url);
    }

    public interface OnCommonNoticeLinkClickListener {
        void onCommonNoticeLinkClick(IMessage message, String url, boolean absolute);
    }

    /**
     * The only listener here that returns a value: whoever holds it gets a string back instead of
     * only sending an event.
     */
    public interface OnConversationInfoListener {
        String onGetConversationHeadImg();
    }
}
