/*
 * Controls two "new message" tips in a conversation. The top tip points at the first offline
 * message stored on the conversation, and the bottom tip at a newer message known only by sid.
 * setData reads the conversation and sets both visibilities. setTopMsgId and setBottomMsgSid feed
 * later values. A click reports the sid to the listener and clears that tip's state, while update
 * clears the top tip once its message id is reported, saving the emptied firstOfflineMsg through
 * IMManager. A non-empty atInfo on the conversation hides the top tip.
 */
package com.ixtevan.im.activity.host;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

public class NewMsgSuspensionHost implements View.OnClickListener {
    private Context context;
    private OnNewMsgSuspClickListener mOnNewMsgSuspClickListener;

    private TextView mTopDisplay;
    private RelativeLayout mTopLayout;

    private TextView mBottomDisplay;
    private RelativeLayout mBottomLayout;

    private Conversation mConversation;
    private String mTopMsgId;  //第一条离线消息
    private Msg firstOfflineMsg;

    /**
     * 0 means there is no bottom tip.
     */
    private long mBottomMsgSid;  //底部新消息的sid

    public NewMsgSuspensionHost(Context context, View rootTop, View rootBottom) {
        this.context = context;
        initView(rootTop, rootBottom);
    }

    private void initView(View rootTop, View rootBottom) {
        mTopDisplay = rootTop.findViewById(R.id.tv_display);
        mTopLayout = rootTop.findViewById(R.id.rl_new_msg);
        mTopLayout.setOnClickListener(this);

        mBottomDisplay = rootBottom.findViewById(R.id.tv_display_bottom);
        mBottomLayout = rootBottom.findViewById(R.id.rl_new_msg_bottom);
        mBottomLayout.setOnClickListener(this);

        mTopDisplay.setText(context.getString(R.string.new_msg));
        mBottomDisplay.setText(context.getString(R.string.new_msg));
    }

    //设置新消息悬浮条底部是否显示
    public void setBottomPopVisible(boolean visible){
        mBottomLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The argument is parsed as a JSON Msg. The method returns true only when that message becomes
     * the top tip, and it does nothing before setData has supplied a conversation.
     */
    public boolean setTopMsgId(String firstOfflineMsgId) {
        boolean isMatch = false;
        if (mConversation == null) {
            return isMatch;
        }
        if(!TextUtils.isEmpty(mConversation.getAtInfo())){
            mTopLayout.setVisibility(View.GONE);
            return isMatch;
        }
        if (!TextUtils.isEmpty(firstOfflineMsgId)) {
            firstOfflineMsg = GsonUtils.fromJson(firstOfflineMsgId, Msg.class);
            if (firstOfflineMsg == null) {
                return false;
            }
            //底部新消息与第一条离线消息相同时不显示顶部提示
            if ((mBottomMsgSid == 0 || (mBottomMsgSid > 0 && mBottomMsgSid != firstOfflineMsg.getSid()))) {
                isMatch = true;
                mTopMsgId = firstOfflineMsg.getMsg_id();
                // initTopData re-reads the conversation's stored offline message, and when one is
                // stored its id replaces the one just set.
                initTopData();
            } else {
                firstOfflineMsg = null;
                mTopMsgId = "";
            }
        }
        return isMatch;
    }

    public void setBottomMsgSid(long mBottomMsgSid) {
        this.mBottomMsgSid = mBottomMsgSid;
        initBottomData();
    }

    public void setData(Conversation conversation) {
        mConversation = conversation;
        initTopData();
        initBottomData();
    }

    public void setOnNewMsgSuspClickListener(OnNewMsgSuspClickListener onNewMsgSuspClickListener) {
        this.mOnNewMsgSuspClickListener = onNewMsgSuspClickListener;
    }

    private void initTopData() {
        if (mConversation == null) {
            return;
        }
        if(!TextUtils.isEmpty(mConversation.getAtInfo())){
            mTopLayout.setVisibility(View.GONE);
            return;
        }
        // With nothing stored, mTopMsgId keeps whatever value it had before.
        if (!TextUtils.isEmpty(mConversation.getFirstOfflineMsg())) {
            firstOfflineMsg = GsonUtils.fromJson(mConversation.getFirstOfflineMsg(), Msg.class);
            if (firstOfflineMsg != null) {
                mTopMsgId = firstOfflineMsg.getMsg_id();
            }
        }
        if (TextUtils.isEmpty(mTopMsgId)) {
            mTopLayout.setVisibility(View.GONE);
        } else {
            mTopLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initBottomData() {
        if (mConversation == null) {
            return;
        }
        // Runs only after setData, so a sid set earlier is just stored until a conversation
        // arrives.
        if (mBottomMsgSid == 0) {
            mBottomLayout.setVisibility(View.GONE);
        } else {
            mBottomLayout.setVisibility(View.VISIBLE);
        }
    }

    public void update(String[] msgIds) {
        // Does nothing unless a top tip is pending.
        if (msgIds == null || msgIds.length == 0 || TextUtils.isEmpty(mTopMsgId)) {
            return;
        }
        boolean isExit = false;
        for (int i = 0; i < msgIds.length; i++) {
            // Only an exact match with the top message id clears the tip.
            if (msgIds[i].equals(mTopMsgId)) {
                mTopMsgId = "";
                isExit = true;
                break;
            }
        }
        if (isExit) {
            // Clears the stored offline message and saves the conversation, so reloading it will
            // not bring the top tip back.
            mConversation.setFirstOfflineMsg("");
            IMManager.updateConversation(mConversation);
            if(mOnNewMsgSuspClickListener !=null){
                mOnNewMsgSuspClickListener.onUpdateMsgTip(mConversation);
            }
            mTopLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // A top tap needs both a listener and a pending id. The sid is reported only while
        // firstOfflineMsg is still held, but the tip is hidden either way.
        if (v.getId() == R.id.rl_new_msg) {
            if(mOnNewMsgSuspClickListener!=null&&!TextUtils.isEmpty(mTopMsgId)){
                if(firstOfflineMsg!=null){
                    mOnNewMsgSuspClickListener.onNewMsgUpClick(firstOfflineMsg.getSid());
                    firstOfflineMsg = null;
                }
                mTopMsgId = "";
                mTopLayout.setVisibility(View.GONE);
            }
        } else {
            mBottomLayout.setVisibility(View.GONE);
            if (mOnNewMsgSuspClickListener != null) {
                mOnNewMsgSuspClickListener.onNewMsgDownClick(mBottomMsgSid);
            }
            // Reset after the callback so the listener still receives the sid.
            mBottomMsgSid = 0;
        }
    }


    public interface OnNewMsgSuspClickListener {
        void onNewMsgUpClick(long msgSid);
        void onNewMsgDownClick(long msgSid);
        /**
         * Called after update has cleared and saved the top tip.
         */
        void onUpdateMsgTip(Conversation conversation);
    }

}
