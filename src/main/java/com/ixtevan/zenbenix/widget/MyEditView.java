/*
 * An EditText that records every text watcher added to it so they can all be removed in one call.
 */
package com.ixtevan.zenbenix.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

public class MyEditView extends EditText  {

    /**
     * Filled by addTextChangedListener in the order watchers are added. A watcher added twice is
     * kept as two entries.
     */
    private List<TextWatcher> textWatcherList = new ArrayList<>();

    public MyEditView(Context context) {
        super(context);
    }

    public MyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public MyEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MyEditView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        // Recorded before delegating so removeAllTextChagedListener can find it later.
        textWatcherList.add(watcher);
        super.addTextChangedListener(watcher);
    }

    /**
     * Walks the recorded list and removes each watcher from the EditText. An empty list returns at
     * once.
     */
    public void removeAllTextChagedListener(){
        if (textWatcherList.size() == 0) {
            return ;
        }

        for (TextWatcher textWatcher : textWatcherList) {
            removeTextChangedListener(textWatcher);
        }
    }
}
