/*
 * Builds a tab-bar button in code: a vertical icon-and-title column filling the frame, with a red
 * count badge laid over its top. setInfo stores the title and the two icon resources, then
 * setSelectedButton picks the icon and title colour from the current selection flag. Unread
 * messages and pokes are kept apart and summed whenever either changes, so each setter can be
 * called on its own.
 */
package com.ixtevan.zenbenix.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A button of the bottom tab bar: icon and title (selected or normal look) and an unread badge.
 */
public class NaviTabButton extends FrameLayout {
    /**
     * Public, so other classes can reach the icon-and-title column directly.
     */
    public LinearLayout tab_btn_layout;
    private final ImageView icon;
    private final TextView title;
    private final TextView badge;
    private int selectedRes;
    private int normalRes;
    /**
     * Kept so setInfo can redraw with the current look; it is false until setSelectedButton(true)
     * is called.
     */
    private boolean isSelect;
    private int messageNum;
    private int pokeNum;

    public NaviTabButton(Context context) {
        this(context, null);
    }

    public NaviTabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pixels per dp, used to convert the 24dp icon, the 16dp badge and its margin.
        float d = getResources().getDisplayMetrics().density;
        tab_btn_layout = new LinearLayout(context);
        tab_btn_layout.setOrientation(LinearLayout.VERTICAL);
        tab_btn_layout.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        tab_btn_layout.addView(icon, new LinearLayout.LayoutParams((int) (24 * d), (int) (24 * d)));
        title = new TextView(context);
        title.setTextSize(10);
        tab_btn_layout.addView(title);
        addView(tab_btn_layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        badge = new TextView(context);
        badge.setTextSize(9);
        badge.setTextColor(Color.WHITE);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable dot = new GradientDrawable();
        dot.setColor(Color.RED);
        // A corner radius of half the 16dp height makes the badge a circle for one digit and a
        // pill for wider text.
        dot.setCornerRadius(8 * d);
        badge.setBackground(dot);
        badge.setMinWidth((int) (16 * d));
        badge.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (16 * d), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Top-centred gravity plus an 18dp left margin moves the badge right of centre, past the
        // 12dp half-width of the icon.
        lp.leftMargin = (int) (18 * d);
        addView(badge, lp);
    }

    public void setInfo(String text, int selectedRes, int normalRes) {
        title.setText(text);
        this.selectedRes = selectedRes;
        this.normalRes = normalRes;
        // Reapplies the current selection so the new resources show at once; before any
        // setSelectedButton call this is the normal icon.
        setSelectedButton(isSelect);
    }

    public void setSelectedButton(boolean selected) {
        isSelect = selected;
        icon.setImageResource(selected ? selectedRes : normalRes);
        title.setTextColor(selected ? Color.parseColor("#3399FF") : Color.parseColor("#999999"));
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    /** Unread messages: shown as a number (99+ above 99). */
    public void setMesseageNum(int num) {
        messageNum = num;
        showBadge();
    }

    /** Unread pokes: counted in with the messages. */
    public void setPokeNum(int num) {
        pokeNum = num;
        showBadge();
    }

    private void showBadge() {
        // Example: 120 messages and 5 pokes give 125, shown as "99+"; a total of zero or below
        // hides the badge.
        int total = messageNum + pokeNum;
        badge.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
        badge.setText(total > 99 ? "99+" : String.valueOf(total));
    }
}
