/*
 * Joins a MsgListAdapter to this list. setAdapter builds a reversed vertical LinearLayoutManager
 * and hands it, with a new MessageListStyle, to the adapter. Only then does it install the
 * adapter, so scrolling and styling already work on the first bind.
 */
package com.ixtevan.imui.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.tt.retrofit.model.im.bean.IMessage;

/**
 * The chat's message RecyclerView: laid out bottom-up, so position 0 (the newest message) is at
 * the bottom.
 */
public class MessageList extends RecyclerView {

    public MessageList(Context context) {
        this(context, null);
    }

    public MessageList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Overloads rather than overrides RecyclerView.setAdapter, so a call typed with a plain
     * RecyclerView.Adapter reaches the parent method and skips this setup.
     */
    public <MESSAGE extends IMessage> void setAdapter(MsgListAdapter<MESSAGE> adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        setLayoutManager(layoutManager);
        adapter.setLayoutManager(layoutManager);
        adapter.setStyle(getContext(), new MessageListStyle(getContext()));
        super.setAdapter(adapter);
    }
}
