/*
 * Holds the per-tag look that TagListView.addTags reads. A background or colour resource id of 0,
 * and a text size of 0 or less, are skipped, so the TextView default stays. textSize is applied in
 * sp, and textColorResId is a colour resource id, not a colour value.
 */
package com.ixtevan.zenbenix.widget.taglistview;

/**
 * A tag of a TagListView: its text and, optionally, its background, text colour and size.
 */
public class Tag {
    private String title;
    private int backgroundResId;
    private int textColorResId;
    private float textSize;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    public int getTextColorResId() {
        return textColorResId;
    }

    public void setTextColorResId(int textColorResId) {
        this.textColorResId = textColorResId;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
