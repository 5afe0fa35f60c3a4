/*
 * Drives an "@ me" floating tip in a conversation. setData parses the conversation's atInfo JSON
 * into AtCmd entries, sorts them by msg_sid with the largest first, and shows the tip only while
 * atInfo is non-empty. Each tap removes the head entry, writes the shortened list back into the
 * conversation through IMManager, and passes the removed entry's msg_sid to the listener.
 * updateAtCmd(String[]) removes entries whose message ids are passed in, saving them the same way.
 */
package com.ixtevan.im.activity.host;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ixtevan.zenbenix.R;
import com.ixtevan.imsdk.bean.AtCmd;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AtSuspensionHost implements View.OnClickListener {
    private Context context;
    private OnAtSuspClickListener mOnAtSuspClickListener;

    private TextView mDisplay;
    private RelativeLayout mAtLayout;

    private Conversation mConversation;
    private List<AtCmd> atCmdList;  //cmd里的集合，点击at悬浮窗按下标依次显示
    /**
     * Only ever set to 0, so each tap takes the head of the sorted list.
     */
    private int currentAtCmdPosition;

    public AtSuspensionHost(Context context, View root) {
        this.context = context;
        initView(root);
    }

    public void setData(Conversation conversation) {
        mConversation = conversation;
        initData();
    }

    public void setOnAtSuspClickListener(OnAtSuspClickListener onAtSuspClickListener) {
        this.mOnAtSuspClickListener = onAtSuspClickListener;
    }

    private void initView(View root) {
        mDisplay = root.findViewById(R.id.tv_display);
        mDisplay.setText(R.string.at_me);
        mAtLayout = root.findViewById(R.id.rl_at);
        mAtLayout.setOnClickListener(this);
    }

    private void initData() {
        if (mConversation == null) {
            return;
        }
        // Empty atInfo hides the tip and leaves atCmdList as it was.
        if(TextUtils.isEmpty(mConversation.getAtInfo())){
            mAtLayout.setVisibility(View.GONE);
            return;
        }else {
            mAtLayout.setVisibility(View.VISIBLE);
        }
        atCmdList = GsonUtils.fromJson(mConversation.getAtInfo(), new TypeToken<List<AtCmd>>() {}.getType());
        if (atCmdList != null && !atCmdList.isEmpty()) {
            // Sorts descending by msg_sid: sids 5, 9 and 7 become 9, 7 and 5, so the first tap
            // jumps to sid 9.
            Collections.sort(atCmdList, new Comparator<AtCmd>() {
                @Override
                public int compare(AtCmd o1, AtCmd o2) {
                    return o1.getMsg_sid()<o2.getMsg_sid()?1:-1;
                }
            });
            currentAtCmdPosition = 0;
        }
    }

    /**
     * 从会话的at信息重新解析at列表
     */
    public void setCmd(){
        if (mConversation == null) {
            return;
        }
        if(TextUtils.isEmpty(mConversation.getAtInfo())){
            return;
        }
        // Re-parses without sorting or changing visibility. The stored JSON keeps the order in
        // which updateAtCmd last wrote it.
        atCmdList = GsonUtils.fromJson(mConversation.getAtInfo(), new TypeToken<List<AtCmd>>() {}.getType());
    }
    @Override
    public void onClick(View v) {
        if (atCmdList == null || atCmdList.isEmpty()) {
            return;
        }
        AtCmd data = atCmdList.get(currentAtCmdPosition);
        // Without a listener, a tap neither removes nor saves anything.
        if (data != null && mOnAtSuspClickListener != null) {
            if(!atCmdList.isEmpty()){
                atCmdList.remove(currentAtCmdPosition);
            }
            // Saves before the callback, so the listener already sees the shortened atInfo on the
            // conversation.
            updateAtCmd();
            mOnAtSuspClickListener.onAtSuspClick(data.getMsg_sid());
        }
    }


    public void updateAtCmd() {
        if (mConversation == null) {
            return;
        }
        // An emptied list is stored as "" and hides the tip; otherwise the remaining entries are
        // stored as JSON. Both branches save the conversation.
        if (atCmdList == null || atCmdList.isEmpty()) {
            mConversation.setAtInfo("");
            mAtLayout.setVisibility(View.GONE);
        } else {
            mConversation.setAtInfo(GsonUtils.toJson(atCmdList));
            mAtLayout.setVisibility(View.VISIBLE);
        }
        IMManager.updateConversation(mConversation);
    }

    public void updateAtCmd(String[] msgIds) {
        if (msgIds == null || msgIds.length == 0 || atCmdList == null || atCmdList.isEmpty()) {
            return;
        }
        List<AtCmd> deleteList = new ArrayList<>();
        // Each id removes at most its first matching entry, and entries with an empty msg_id never
        // match. The list is saved only when something was removed.
        for (int i = 0; i < msgIds.length; i++) {
            for (AtCmd dataTemp : atCmdList) {
                if (!TextUtils.isEmpty(dataTemp.getMsg_id()) && dataTemp.getMsg_id().equals(msgIds[i])) {
                    deleteList.add(dataTemp);
                    break;
                }
            }
        }
        if (!deleteList.isEmpty()) {
            atCmdList.removeAll(deleteList);
            updateAtCmd();
        }
    }

    public interface OnAtSuspClickListener {
        /***
         * @param msg_sid 被点击的at消息的sid
         */

        void onAtSuspClick(long msg_sid);
    }
}
