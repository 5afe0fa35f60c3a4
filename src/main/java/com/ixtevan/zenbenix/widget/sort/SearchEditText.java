/*
 * Wraps one TextWatcher that classifies each edit for an OnSearchInputListener. beforeTextChanged
 * keeps the text about to be removed. onTextChanged then reports either a net deletion with that
 * text, or an insertion that leaves the text ending in "@" or "#". The public
 * addTextChangedListener and removeTextChangedListener attach and detach that watcher, and the
 * watching flag keeps it from being added twice.
 */
package com.ixtevan.zenbenix.widget.sort;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The message search field. Typing "@" asks for a person, "#" for a group; deleting text reports
 * what was removed. The own watcher can be detached while the screen rewrites the text.
 */
public class SearchEditText extends AppCompatEditText {
    private OnSearchInputListener listener;
    private final TextWatcher watcher = new TextWatcher() {
        private String deleted = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // When count exceeds after, characters are lost. For example, replacing "abc" with one
            // char at start 0 (count 3, after 1) keeps subSequence(1, 3), which is "bc".
            deleted = count > after ? s.subSequence(start + after, start + count).toString() : "";
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (listener == null) {
                return;
            }
            String text = s.toString();
            // Checked before the suffix tests, so deleting back to a trailing "@" is reported as a
            // deletion, not as a new search.
            if (before > count) {
                listener.onDeleteMsg(deleted, text);
            } else if (count > 0 && text.endsWith("@")) {
                listener.onSearchAt(text);
            } else if (count > 0 && text.endsWith("#")) {
                listener.onSearchJing(text);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    private boolean watching;

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener();
    }

    public void setOnSearchInputListener(OnSearchInputListener listener) {
        this.listener = listener;
    }

    /**
     * A second call while watching does nothing, so each edit is still reported once.
     */
    public void addTextChangedListener() {
        if (!watching) {
            addTextChangedListener(watcher);
            watching = true;
        }
    }

    public void removeTextChangedListener() {
        removeTextChangedListener(watcher);
        watching = false;
    }

    public interface OnSearchInputListener {
        void onSearchAt(String str);

        void onSearchJing(String str);

        void onDeleteMsg(String keys, String text);
    }
}
