/*
 * Opens the @-mention picker for the reply screen's conversation and passes the users picked there
 * into the screen's chat input.
 */
package com.ixtevan.im.activity.controller.reply;

import android.content.Intent;
import android.view.View;

import com.ixtevan.im.activity.ChooseAtListActivity;
import com.ixtevan.im.activity.ReplyMessageActivity;
import com.ixtevan.imui.chatinput.ChatInputView;

import java.util.ArrayList;

public class ReplyAtController {

    private ReplyMessageActivity context;

    public ReplyAtController(ReplyMessageActivity context) {
        this.context = context;
    }


    public void showPop(View v) {
        // 10086 is the request code that the activity result will carry.
        ChooseAtListActivity.open(context, context.getConversationId(), 10086);
    }

    public void atSelectListResult(Intent data) {
        if (data == null) return;
        ArrayList selectList = (ArrayList) data.getSerializableExtra("ChooseUserResult");
        // A missing Intent or an empty list returns without changing the input.
        if (selectList == null || selectList.size() <= 0) return;
        ChatInputView chatInputView = context.getChatInputView();
        if (chatInputView != null) {
            chatInputView.atSelectList(selectList);
        }
    }
}
