/*
 * Scrolls the chat to a target message, identified by its sid, and briefly highlights it. When the
 * message is not in the adapter, it loads the surrounding page through IMManager. locationMessage
 * first asks the adapter for a position. If found, it scrolls there, shows the back-to-bottom
 * button when the list is not at the bottom, and clears the activity's search id. Otherwise it
 * starts a load whose results arrive on the GET_LOCATION_MSGS_TAG handler, which rebuilds the
 * adapter from that page, flags the matching message and schedules the flag's removal.
 */
package com.ixtevan.im.activity.controller.chat;

import android.os.Handler;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imui.messages.MessageList;
import com.ixtevan.imui.messages.MsgListAdapter;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;

import java.util.ArrayList;

/**
 * 消息定位
 */
public class MsgLocationController extends BaseChatController {
    /**
     * Set at the start of locationMessage; cleared 500 ms after an in-list scroll, straight away
     * for the jump to newest messages, or by callers through setSearchStatus.
     */
    private boolean isSearchStatus;
    /**
     * Main-looper handler for every delayed action here; onDestroy removes all of its callbacks.
     */
    private Handler mHandler;

    public MsgLocationController(ChatActivity context) {
        this.context = context;
        mHandler = new Handler(context.getMainLooper());
        RxBus.get().register(this);
    }

    public boolean isSearchStatus() {
        return isSearchStatus;
    }

    public void setSearchStatus(boolean searchStatus) {
        isSearchStatus = searchStatus;
    }
    public void locationSearchMsg(boolean isDelay) {
        // The sid is read now and captured, so a later change to the activity's search id does not
        // alter the posted run; zero or a negative value means there is nothing to locate.
        final long mSearchMsgSid = context.getSearchMsgId();
        if (mSearchMsgSid > 0) {
            long delayMillis = isDelay ? 200 : 0;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    locationMessage(mSearchMsgSid);
                }
            }, delayMillis);
        }
    }
    public boolean locationMessage(long sid) {
        return locationMessage(sid,0);
    }

    public boolean locationMessage(long sid,int type) {
        // A sid of 0 means no target: nothing changes, and the method reports true as it does on
        // every path.
        if (sid == 0) {
            return true;
        }
        isSearchStatus = true;
        MsgListAdapter<Message> mAdapter = context.getAdapter();
        MessageList mMessageList = context.getMessageList();
        // A negative position means the message is not currently loaded in the adapter.
        final int locationMsgId = mAdapter.locationMsg(sid);
        if (locationMsgId < 0) {
            Conversation conversation = context.getConversation();

            /**
             * 倘若点击置底按钮，则是定位未读消息
             * 倘若点击搜索结果，则定位搜索结果
             */
            if (sid==Long.MAX_VALUE&&type==1){
                // The jump to newest (sid Long.MAX_VALUE with type 1) clears the adapter and
                // search state at once and reloads from the current time in seconds, without a
                // progress dialog.
                mAdapter.clear();
                context.setSearchMsgId(0);
                setSearchStatus(false);
                IMManager.getConversationMsgList(conversation, sid,System.currentTimeMillis()/1000);
            }else {
                // The progress dialog is hidden in onLocationMsg; for type 0 an extra argument of
                // 1 is passed to IMManager.locationMsg.
                MyProgressUtil.showProgress(context);
                if (type==0){
                    IMManager.locationMsg(conversation, sid,type,1);
                }else {
                    IMManager.locationMsg(conversation, sid,type);

                }
            }
        } else {
            mMessageList.scrollToPosition(locationMsgId);
            // Drops every pending callback on the handler, including earlier highlight clears and
            // delayed searches, before posting the 500 ms reset.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isSearchStatus = false ;
                }
            }, 500);
            // Posted after the removal above, so this highlight clear is not discarded with the
            // older callbacks.
            cancelMsgBg(locationMsgId);
            if (!context.hasScrollBottom()) {
                context.getChatView().showBackBottom(true);
            }
            context.setSearchMsgId(0);
        }
        return true;
    }

    /**
     * After 3 s, clears the location flag of whatever message then sits at this position and
     * refreshes the list; negative positions are ignored.
     */
    private void cancelMsgBg(final int position) {
        //关闭高亮背景
        if (position<0)return;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MsgListAdapter<Message> mAdapter = context.getAdapter();
                Message message = mAdapter.getMessage(position);
                if (message != null && message.getLocationMsg() == 1) {
                    message.setLocationMsg(0);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }, 3000);
    }
    /**
     * 消息定位回调
     * @param messages
     */
    @Subscribe(tags = {@Tag("GET_LOCATION_MSGS_TAG")})
    public void onLocationMsg(ArrayList<Message> messages){
        // Hidden first, so the progress dialog also closes when the load came back empty.
        MyProgressUtil.hideProgress();
        int locationPosition = -1;
        if (messages != null && !messages.isEmpty()) {

            //消息定位
            long sid = context.getSearchMsgId();

            // Only the message whose sid equals the activity's search id is flagged 1, and all
            // others are reset to 0; if several match, locationPosition keeps the last one.
            for (int i = 0; i < messages.size(); i++) {
                Message message = messages.get(i);
                if (message != null && sid == message.getMsgSid()) {
                    locationPosition = i;
                    message.setLocationMsg(1);
                } else {
                    message.setLocationMsg(0);
                }
            }
            // The last message of the page supplies the activity's new start sid and start time;
            // with 20 messages, index 19 supplies both.
            context.setStartSid(messages.get(messages.size() - 1).getSid());
            context.setStartTime(messages.get(messages.size() - 1).getTime());
            MsgListAdapter<Message> mAdapter = context.getAdapter();
            // The adapter's contents are replaced wholesale by the located page.
            mAdapter.clear();
            mAdapter.addToEnd(messages, true);
            cancelMsgBg(locationPosition);
        } else {
            ToastUtils.showToast("定位失败");
        }
        // The search id is cleared whether or not the load succeeded.
        context.setSearchMsgId(0);
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
    }
}
