/*
 * Fills an MFlowLayout with tag views in two ways. setTags clears the layout and inflates one view
 * per string from a layout resource, putting the text into the first TextView found depth-first.
 * setTagsLine does the same after limiting the layout to one line. addTags appends plain TextViews
 * styled by each Tag without clearing existing children, so views from both methods can sit
 * together.
 */
package com.ixtevan.zenbenix.widget.taglistview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixtevan.zenbenix.widget.flowlayout.MFlowLayout;

import java.util.List;

/**
 * Shows texts as tags in wrapping rows: from a list of strings with an item layout, or from Tag
 * objects that carry their own look.
 */
public class TagListView extends MFlowLayout {

    public TagListView(Context context) {
        super(context);
    }

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One tag per text, each inflated from layoutId (its root or first TextView gets the text). */
    public void setTags(List<String> tags, int layoutId) {
        removeAllViews();
        // A null list leaves the layout empty, since the old children were already removed.
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            // Inflating with this view as parent but without attaching gives the item layout
            // params suited to this layout; addView attaches it afterwards.
            View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            TextView text = findText(view);
            // An item layout with no TextView is still added, just without text.
            if (text != null) {
                text.setText(tag);
            }
            addView(view);
        }
    }

    /** Like setTags, on a single row. */
    public void setTagsLine(List<String> tags, int layoutId) {
        setMaxLines(1);
        setTags(tags, layoutId);
    }

    public void addTags(List<Tag> tags) {
        float d = getResources().getDisplayMetrics().density;
        for (Tag tag : tags) {
            TextView text = new TextView(getContext());
            text.setText(tag.getTitle());
            // 8 dp at the sides and 3 dp at the top and bottom; at density 2 that is 16 and 6
            // pixels.
            text.setPadding((int) (8 * d), (int) (3 * d), (int) (8 * d), (int) (3 * d));
            if (tag.getBackgroundResId() != 0) {
                text.setBackgroundResource(tag.getBackgroundResId());
            }
            if (tag.getTextColorResId() != 0) {
                text.setTextColor(ContextCompat.getColor(getContext(), tag.getTextColorResId()));
            }
            if (tag.getTextSize() > 0) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, tag.getTextSize());
            }
            addView(text);
        }
    }

    /**
     * Pre-order search: the view itself, then each child subtree in order, returning the first
     * TextView met, including subclasses such as Button.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView text = findText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
