/*
 * Shows a popup menu of actions for one chat message bubble, or call and track actions when no
 * message is set. At setup, init builds one MenuBean per entry of two parallel string arrays and
 * hands that list to MenuAdapter, which binds every entry. Each call to setMessage or setOtherInfo
 * runs setViewStyle, which hides all entries and then unhides only the MenuItem values chosen from
 * the conversation type, real message type, sender, message age and the flags from setOtherInfo.
 * The dialog and its adapter share the message, position, voice mode and track flag, so a tap
 * forwards that state to OnBubblePopListener and then dismisses the popup.
 */
package com.ixtevan.imui.messages.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.imui.R;
import com.ixtevan.imui.utils.IMSPUtil;
import com.ixtevan.imui.utils.UIConfigs;
import com.ixtevan.imui.view.easypopup.BasePopup;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.MenuBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic over the message type so the listener gets back the same MESSAGE subtype that was passed
 * to setMessage.
 */
public class BubbleDialog<MESSAGE extends IMessage> extends BasePopup<BubbleDialog> {

    private RecyclerView mRecyclerView;
    private MenuAdapter mAdapter;
    private List<MenuBean> mData;
    private MESSAGE message;
    private Context mContext;
    private OnBubblePopListener<MESSAGE> mOnBubblePopListener;
    /**
     * Adapter position of the bubble; it is not used for layout and is only passed back to the
     * delete, copy, withdraw and reply callbacks.
     */
    private int position;
    private boolean isDelete;
    private int fromType;
    /**
     * Voice playback mode: 0 for speaker and 1 for earpiece, matching the values documented on
     * onChangeVoice.
     */
    private int voicePlayTye=0;
    private boolean isTrack;
    private int replyCount;
    private boolean isArchived;
    private boolean isGroup;
    private boolean isJoinGroup;

    /**
     * Callbacks fired by itemOnClick, one per menu action; every call is made only when a listener
     * is set.
     */
    public interface OnBubblePopListener<MESSAGE extends IMessage> {
        void onDeleteMessage(MESSAGE message, int position);

        void onCopyMessage(MESSAGE message, int position);

        void onWithdrawMessage(MESSAGE message, int position);

        /**
         * 声音播放模式
         *
         * @param type 0扬声器模式；1听筒模式；
         */
        void onChangeVoice(int type);

        void onChuoMessage(MESSAGE message);

        void onCall(int type);//音视频

        void onCollect(MESSAGE message, int type);

        void onShare(MESSAGE message);

        void onReplyMsg(MESSAGE message, int position);

        void onDealLater(MESSAGE message);

        void onPin(MESSAGE message);

        void onSave2CloudDisk(MESSAGE message); //发到网盘

        void onTrackMsg(MESSAGE message, int track);
    }

    /**
     * The context is kept in mContext because buildData, icon lookup and the toasts all read it.
     */
    public BubbleDialog(Context context) {
        this.mContext = context;
        setContext(context);
        apply();
    }

    public static BubbleDialog create(Context context) {
        return new BubbleDialog(context);
    }

    @Override
    protected void initAttributes() {
        // Full-width, wrap-content popup whose layout must contain the recyclerView id that init
        // looks up.
        setContentView(R.layout.bubble_dialog_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setDimValue(0.5f);
    }

    @Override
    protected void initViews(View view, BubbleDialog dialog) {
        init(view);
    }

    /**
     * Re-reads the stored voice mode before rebuilding, so the voice-change entry shows the mode
     * that is currently saved.
     */
    public void setMessage(MESSAGE message) {
        this.message = message;
        voicePlayTye = IMSPUtil.instance().getVoicePlayType();
        setViewStyle();
    }

    /**
     * Rebuilds the menu right away, so calling this and setMessage runs setViewStyle twice; only
     * the last pass's visibility counts.
     */
    public void setOtherInfo(int fromType, boolean isDelete, boolean isTrack, boolean isArchived, boolean isGroup, boolean isJoinGroup, int replyCount) {
        this.fromType = fromType;
        this.isDelete = isDelete;
        this.isTrack = isTrack;
        this.isArchived = isArchived;
        this.isGroup = isGroup;
        this.isJoinGroup = isJoinGroup;
        this.replyCount = replyCount;
        setViewStyle();
    }

    /**
     * Does not rebuild the menu, so it only takes effect if it is called before setMessage or
     * setOtherInfo.
     */
    public void setJoinGroup(boolean joinGroup) {
        isJoinGroup = joinGroup;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOnBubblePopListener(OnBubblePopListener<MESSAGE> onBubblePopListener) {
        this.mOnBubblePopListener = onBubblePopListener;
    }

    public int getFromType() {
        return fromType;
    }

    /**
     * setViewStyle dereferences mAdapter, so setMessage and setOtherInfo must not run before this
     * has created the adapter.
     */
    private void init(View contentView) {
        buildData();
        mRecyclerView = contentView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MenuAdapter(mContext, mData);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Builds the master entry list, with entry i taking name i and icon i; the icon array must be
     * at least as long as the name array or the loop throws ArrayIndexOutOfBoundsException.
     */
    private void buildData() {
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            if (!mData.isEmpty()) {
                mData.clear();
            }
        }
        String[] menuNames = mContext.getResources().getStringArray(R.array.conversation_menu);
        String[] menuIcons = mContext.getResources().getStringArray(R.array.conversation_menu_icon);
        for (int i = 0; i < menuNames.length; i++) {
            MenuBean bean = new MenuBean();
            bean.setName(menuNames[i]);
            bean.setIcon(menuIcons[i]);
            // The array index becomes the item value, and showData later uses value() as a list
            // index, so the array order must match the MenuItem values.
            bean.setItem(i);
            mData.add(bean);
        }
    }

    private void resetView() {
        mAdapter.clearData();
    }

    /**
     * Chooses which entries to show; the order of additions to showItem does not matter, because
     * rows keep the array order and are only unhidden. Example: a text message with conversation
     * type 1, isJoinGroup true and fromType 0, sent by the current user within the time limit,
     * shows delete, deal later, pin, copy, collect, share, poke, reply and withdraw.
     */
    private void setViewStyle() {
        // Every entry starts hidden, so only what this pass adds becomes visible.
        resetView();
        List<MenuBean.MenuItem> showItem = new ArrayList<>();
        // With no message, setItemName is skipped: for fromType 0 only the two call entries show,
        // otherwise at most the track entry.
        if (message == null) {
            if (fromType == 0)  {
                showItem.add(MenuBean.MenuItem.itemVideo);  //音视频通话
                showItem.add(MenuBean.MenuItem.itemVoice); //语音通话
            }else {
                checkFollowMsgStatus(showItem);
            }
            mAdapter.showData(showItem);
            return;
        }
        // Names and icons are set before the visibility is chosen, so collect, deal later, pin and
        // voice entries reflect the message's current state.
        mAdapter.setItemName();
        int type = message.getConversationType();
        int realType = message.getRealType();

        // Card messages stop here with a fixed set of three actions, whatever the conversation
        // type or sender.
        if (IMessage.MessageType.SEND_COMMON_CARD.ordinal() == realType
                || IMessage.MessageType.RECEIVE_COMMON_CARD.ordinal() == realType) {
            //如果是卡片消息，直接给定必要功能即可（删除、稍后处理、置顶）
            showItem.add(MenuBean.MenuItem.itemDel);
            showItem.add(MenuBean.MenuItem.itemDealLater);
            showItem.add(MenuBean.MenuItem.itemPin);
            mAdapter.showData(showItem);
            return;
        }
        // Example: conversation type 7 with a text message shows only copy, while type 6 or 303
        // with text shows delete, deal later and copy.
        if (type >= 6) {
            //会话类型大于等于6时只给删除、稍后处理和复制菜单
            if (type == 303 || type == 6) {
                showItem.add(MenuBean.MenuItem.itemDel);
                showItem.add(MenuBean.MenuItem.itemDealLater);
            }
            if (IMessage.MessageType.SEND_TEXT.ordinal() == realType
                    || IMessage.MessageType.RECEIVE_TEXT.ordinal() == realType) {
                showItem.add(MenuBean.MenuItem.itemCopy);
            }
            mAdapter.showData(showItem);
            return;
        }
        // Every message with conversation type below 6 can be deleted.
        showItem.add(MenuBean.MenuItem.itemDel);
        // Video-voice and unknown messages get no deal-later or pin entries, even for a joined
        // group.
        if (!(IMessage.MessageType.SEND_VIDEO_VOICE.ordinal() == realType
                || IMessage.MessageType.RECEIVE_VIDEO_VOICE.ordinal() == realType
                || IMessage.MessageType.SEND_UNKNOW.ordinal() == realType
                || IMessage.MessageType.RECEIVE_UNKNOW.ordinal() == realType)) {
            //只有已加入群聊才显示稍后处理和置顶
            if (isJoinGroup){
                showItem.add(MenuBean.MenuItem.itemDealLater);
                showItem.add(MenuBean.MenuItem.itemPin);
            }
        }
        if (IMessage.MessageType.SEND_TEXT.ordinal() == realType
                || IMessage.MessageType.RECEIVE_TEXT.ordinal() == realType
                || IMessage.MessageType.SEND_REPLY_MSG.ordinal() == realType
                || IMessage.MessageType.RECEIVE_REPLY_MSG.ordinal() == realType
                || IMessage.MessageType.SEND_HREF.ordinal() == realType
                || IMessage.MessageType.RECEIVE_HREF.ordinal() == realType) {
            showItem.add(MenuBean.MenuItem.itemCopy);
            showItem.add(MenuBean.MenuItem.itemCollect);
            showItem.add(MenuBean.MenuItem.itemShare);
            showItem.add(MenuBean.MenuItem.itemPoke);
            showItem.add(MenuBean.MenuItem.itemReply);
        } else if (IMessage.MessageType.SEND_IMAGE.ordinal() == realType
                || IMessage.MessageType.RECEIVE_IMAGE.ordinal() == realType
                || IMessage.MessageType.SEND_FILE.ordinal() == realType
                || IMessage.MessageType.RECEIVE_FILE.ordinal() == realType
                || IMessage.MessageType.SEND_FILE_S.ordinal() == realType
                || IMessage.MessageType.RECEIVE_FILE_S.ordinal() == realType
                || IMessage.MessageType.SEND_SHARE.ordinal() == realType
                || IMessage.MessageType.RECEIVE_SHARE.ordinal() == realType) {
            showItem.add(MenuBean.MenuItem.itemCollect);
            showItem.add(MenuBean.MenuItem.itemShare);
            showItem.add(MenuBean.MenuItem.itemPoke);
            showItem.add(MenuBean.MenuItem.itemReply);
        } else if (IMessage.MessageType.SEND_VOICE.ordinal() == realType
                || IMessage.MessageType.RECEIVE_VOICE.ordinal() == realType) {
            showItem.add(MenuBean.MenuItem.itemVoiceChange);
            showItem.add(MenuBean.MenuItem.itemCollect);
            showItem.add(MenuBean.MenuItem.itemPoke);
            showItem.add(MenuBean.MenuItem.itemReply);
        } else if(IMessage.MessageType.SEND_GROUP_NOTICE.ordinal() == realType
                || IMessage.MessageType.RECEIVE_GROUP_NOTICE.ordinal() == realType){
            showItem.add(MenuBean.MenuItem.itemCopy);
            showItem.add(MenuBean.MenuItem.itemCollect);
            showItem.add(MenuBean.MenuItem.itemShare);
            showItem.add(MenuBean.MenuItem.itemPoke);
        }
        long time = message.getTime();
        // Message age in seconds, since the time is compared with the clock divided by 1000; for
        // example, sent at 1000 and now 1090 gives 90.
        long timeCha = (System.currentTimeMillis() / 1000) - time;
        // Withdraw needs the current user to be the sender and the age to be below
        // COUNT_LIMIT_TIME, and it is never offered for video or video-voice messages.
        if (IMToken.init().getUUID() != null
                && IMToken.init().getUUID().equals(message.getSenderUserId())
                && timeCha < UIConfigs.COUNT_LIMIT_TIME //未超过撤回时限
                && IMessage.MessageType.SEND_VIDEO.ordinal() != realType
                && IMessage.MessageType.RECEIVE_VIDEO.ordinal() != realType
                && IMessage.MessageType.SEND_VIDEO_VOICE.ordinal() != realType
                && IMessage.MessageType.RECEIVE_VIDEO_VOICE.ordinal() != realType) {
            //自己发送的消息可撤回
            showItem.add(MenuBean.MenuItem.itemWithdraw);
        }
        // fromType 2 keeps the list as built. For fromType 1, a deleted or withdrawn message loses
        // every entry, and then the track check may add one back; for example, a withdrawn reply
        // thread with replyCount 3 outside a group shows only the track entry.
        if(fromType == 1 || fromType == 2){
            if (fromType == 1) {
                if (isDelete || message.getWithdraw() == 1) {
                    resetView();
                    showItem.clear();
                }
                checkFollowMsgStatus(showItem);
            }
        }
        mAdapter.showData(showItem);
    }

    /**
     * Adds track only when the message has replies and it is either not a group or a joined,
     * unarchived group; the label toggles with isTrack.
     */
    private void checkFollowMsgStatus(List<MenuBean.MenuItem> showItem) {
        if(replyCount > 0){
            if(((isGroup && !isArchived && isJoinGroup)||!isGroup)){
                showItem.add(MenuBean.MenuItem.itemTrack);
                String trackName = isTrack ? "取消跟踪" : "跟踪消息";
                mAdapter.setTrackName(trackName);
            }
        }

    }


    @Override
    public void showAtLocation(View anchor, int gravity, int offsetX, int offsetY) {
        // Nothing is shown when the last showData call had no item, so a popup with no menu
        // entries does not appear.
        if (mAdapter != null && !mAdapter.isEmptyList()) {
            super.showAtLocation(anchor, gravity, offsetX, offsetY);
        }
    }

    /**
     * Returns its argument unchanged; the position field is not read here.
     */
    public int getPosition(int position) {
        return position;
    }

    /**
     * Always binds the full master list; hidden entries stay in the count but are laid out as GONE
     * rows.
     */
    class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

        private Context context;
        private List<MenuBean> dataList;
        private List<MenuBean.MenuItem> showItem;

        public MenuAdapter(Context context, List<MenuBean> dataList) {
            this.context = context;
            this.dataList = dataList;
        }

        public void setDataList(List<MenuBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * The list is stored before the empty check, so isEmptyList reflects this call, and an
         * empty list leaves every entry hidden from clearData.
         */
        public void showData(List<MenuBean.MenuItem> showItem) {
            this.showItem = showItem;
            if (showItem == null || showItem.isEmpty()) {
                return;
            }
            for (MenuBean.MenuItem item : showItem) {
                MenuBean bean = new MenuBean(item);
                // The lookup depends on MenuBean equality for a bean built from the item alone; on
                // a match, the entry at value() is unhidden.
                if (dataList.contains(bean)) {
                    dataList.get(bean.getItem().value()).setHide(false);
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Renames only the first track entry; since buildData runs once, the name stays until the
         * next call.
         */
        public void setTrackName(String trackName) {
            for (MenuBean menuBean : dataList) {
                if (menuBean.getItem() == MenuBean.MenuItem.itemTrack) {
                    menuBean.setName(trackName);
                    return;
                }
            }
        }

        public boolean isEmptyList() {
            return (showItem == null || showItem.isEmpty());
        }

        //根据需求变动菜单名和图标
        public void setItemName() {
            int isCollect = message.getStarred(); //1为已收藏
            boolean isHandler = message.isHandle();
            boolean isPin = message.isPin();
            for (MenuBean bean : dataList) {
                if (bean.getItem() == MenuBean.MenuItem.itemCollect) {
                    // The starred value 1 means the message is already collected, so the entry
                    // offers to cancel.
                    bean.setName(isCollect == 1 ? context.getString(R.string.cancel_collect) : context.getString(R.string.collect));
                    bean.setIcon(isCollect == 1 ? "msg_icon_dialog_uncollect" : "msg_icon_dialog_collect");
                }
                if (bean.getItem() == MenuBean.MenuItem.itemVoiceChange) {
                    // The label offers the mode to switch to: speaker mode (0) shows the headset
                    // text and the earpiece icon.
                    bean.setName(voicePlayTye == 0 ? context.getString(R.string.headset) : context.getString(R.string.speaker));
                    bean.setIcon(voicePlayTye == 0 ? "icon_tingtong" : "aurora_receivevoice_receive_3");
                }
                if (bean.getItem() == MenuBean.MenuItem.itemDealLater) {
                    bean.setName(isHandler ?  context.getString(R.string.deal) : context.getString(R.string.deal_later));
                    bean.setIcon(isHandler ? "msg_icon_dialog_deal" : "msg_icon_dialog_deal_later");
                }
                if (bean.getItem() == MenuBean.MenuItem.itemPin) {
                    bean.setName(isPin ? context.getString(R.string.un_pin) : context.getString(R.string.pin));
                    bean.setIcon(isPin ? "msg_icon_dialog_unpin" : "msg_icon_dialog_pin");
                }
            }
        }

        /**
         * Hides every entry without dropping any, so showData can unhide a subset by index later.
         */
        public void clearData() {
            if (dataList != null) {
                for (MenuBean bean : dataList) {
                    bean.setHide(true);
                }
                notifyDataSetChanged();
            }
        }

        @Override
        public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.bubble_dialog_item_layout, parent, false);
            return new MenuViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MenuViewHolder holder, int position) {
            final MenuBean menuBean = dataList.get(position);
            boolean isHide = menuBean.isHide();
            // The icon string is resolved as a drawable name at bind time; getIdentifier returns 0
            // if no drawable has that name.
            int resId = mContext.getResources().getIdentifier(menuBean.getIcon(), "drawable", mContext.getPackageName());
            holder.icon.setImageResource(resId);
            holder.name.setText(menuBean.getName());
            // Visibility is set on every bind because recycled holders may come from rows with the
            // other state.
            holder.parent.setVisibility(isHide ? View.GONE : View.VISIBLE);


            // The bean is captured per bind, so a tap acts on the entry shown in that row.
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemOnClick(menuBean);
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList != null ? dataList.size() : 0;
        }

        class MenuViewHolder extends RecyclerView.ViewHolder {
            View parent;
            ImageView icon;
            TextView name;

            public MenuViewHolder(View itemView) {
                super(itemView);
                parent = itemView.findViewById(R.id.rl_menu);
                icon = itemView.findViewById(R.id.iv_icon);
                name = itemView.findViewById(R.id.tv_name);
            }
        }

        /**
         * Dispatches on the tapped item and then always dismisses, even when no listener is set or
         * the item matches no branch.
         */
        public void itemOnClick(MenuBean bean) {
            if (bean.getItem() == MenuBean.MenuItem.itemDel) { //删除
                if (mOnBubblePopListener != null) {
                    mOnBubblePopListener.onDeleteMessage(message, position);
                }
            } else if (bean.getItem() == MenuBean.MenuItem.itemCopy) { //复制
                if (mOnBubblePopListener != null) {
                    mOnBubblePopListener.onCopyMessage(message, position);
                }
            } else if (bean.getItem() == MenuBean.MenuItem.itemVoiceChange) {//切换听筒和扬声器
                // Flips between 0 and 1, then toasts the new mode, saves it so the next setMessage
                // reads it, and tells the listener.
                voicePlayTye = voicePlayTye == 0 ? 1 : 0;
                if (voicePlayTye == 0) {
                    Toast.makeText(mContext, "已切换扬声器播放模式", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "已切换听筒播放模式", Toast.LENGTH_SHORT).show();
                }
                IMSPUtil.instance().saveVoicePlayType(voicePlayTye);
                if (mOnBubblePopListener != null) {
                    mOnBubblePopListener.onChangeVoice(voicePlayTye);
                }

            } else if (bean.getItem() == MenuBean.MenuItem.itemWithdraw) { //自定义消息撤回
                if (mOnBubblePopListener != null) {
                    mOnBubblePopListener.onWithdrawMessage(message, position);
                }

            } else if (bean.getItem() == MenuBean.MenuItem.itemPoke) { //戳一戳
                if (mOnBubblePopListener != null) {
                    mOnBubblePopListener.onChuoMessage(message);
                }
            } else if (bean.getItem() == MenuBean.MenuItem.itemVideo) {//音视频
                if (mOnBubblePopListener != null) {
                    mOnBubblePopListener.onCall(0);
                }
            } else if (bean.getItem() == MenuBean.MenuItem.itemVoice) {//语音
                if (mOnBubblePopListener != null) {
                    mOnBubblePopListener.onCall(1);
                }
            } else if (bean.getItem() == MenuBean.MenuItem.itemCollect) {//收藏
                if (mOnBubblePopListener != null) {
                    // Requests the opposite of the current state: starred 1 sends 0 to uncollect,
                    // any other value sends 1 to collect.
                    int type = message.getStarred() == 1 ? 0 : 1;
                    mOnBubblePopListener.onCollect(message, type);
                }
            } else if (bean.getItem() == MenuBean.MenuItem.itemShare) {
                if (mOnBubblePopListener != null) {
                    mOnBubblePopListener.onShare(message);
                }
            } else if (bean.getItem() == MenuBean.MenuItem.itemReply) {
                if (mOnBubblePopListener != null) {
                    mOnBubblePopListener.onReplyMsg(message, position);
                }
            } else if (bean.getItem() == MenuBean.MenuItem.itemTrack) {
                if (mOnBubblePopListener != null) {
                    // Like collect, this sends the opposite state: 0 stops tracking a tracked
                    // message and 1 starts it.
                    mOnBubblePopListener.onTrackMsg(message, isTrack ? 0 : 1);
                }
            }else if (bean.getItem() == MenuBean.MenuItem.itemDealLater) { //稍后处理
                if (mOnBubblePopListener != null) {
                    mOnBubblePopListener.onDealLater(message);
                }
            }else if (bean.getItem() == MenuBean.MenuItem.itemPin) { //置顶消息
                if (mOnBubblePopListener != null) {
                    mOnBubblePopListener.onPin(message);
                }
            }else if (bean.getItem() == MenuBean.MenuItem.itemCloudDisk) {  //发到云盘
                if (mOnBubblePopListener != null) {
                    mOnBubblePopListener.onSave2CloudDisk(message);
                }
            }
            // Closes the popup after any tap, so the listener never sees the menu still open.
            dismiss();
        }
    }

}
