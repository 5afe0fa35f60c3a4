/*
 * Draws letter group headers for a RecyclerView whose items carry a sort tag. getItemOffsets
 * reserves space above each row: the title height for the first row of a group, and the line
 * height for any other row except row 0. onDraw paints a band or a divider into that space.
 * onDrawOver paints a pinned band for the first visible row's tag and pushes it up when the next
 * group's header arrives. All three read the same tag lookup over mData, so the list must stay in
 * the order the adapter shows.
 */
package com.ixtevan.im.recycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.sort.GroupMemberBean;
import com.ixtevan.tt.retrofit.model.im.bean.ListItemSortListener;

import java.util.List;

/**
 * Letter headers for a sorted contact list: a title band above the first item of each letter, a
 * divider between the others, and the current letter pinned at the top (like SearchTitleItemDecoration).
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Read by layout position on every pass and never changed here, so it must match the adapter's
     * current contents.
     */
    private final List<?> mData;
    /**
     * One paint for bands, lines and text, so color and stroke width are set right before each
     * use.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();
    /**
     * Pixel sizes read once from dimension resources in the constructor.
     */
    private final int mTitleHeight, mTitlePadding, mLineHeight, mMarginLeft;
    private final int mBgColor, mTextColor, mLineColor;

    /** data: ListItemSortListener items, or GroupMemberBean (phone contacts, sorted by getSortLetters). */
    public TitleItemDecoration(Context context, List<?> data) {
        mData = data;
        mTitleHeight = (int) context.getResources().getDimension(R.dimen.dp_44);
        mTitlePadding = (int) context.getResources().getDimension(R.dimen.dp_16);
        mMarginLeft = (int) context.getResources().getDimension(R.dimen.dp_17);
        mLineHeight = (int) context.getResources().getDimension(R.dimen.dp_1);
        mPaint.setTextSize(context.getResources().getDimension(R.dimen.sp_14));
        mBgColor = ContextCompat.getColor(context, R.color.hui6);
        mTextColor = ContextCompat.getColor(context, R.color.hui12);
        mLineColor = ContextCompat.getColor(context, R.color.item_line_color);
    }

    /**
     * Null for a null list or a position outside it, such as -1 from findFirstVisibleItemPosition
     * on an empty list, or the row after the last. Any item that is not a GroupMemberBean is cast
     * to ListItemSortListener, so other item types throw ClassCastException.
     */
    private String tag(int position) {
        if (mData == null || position < 0 || position >= mData.size()) return null;
        Object item = mData.get(position);
        return item instanceof GroupMemberBean ? ((GroupMemberBean) item).getSortLetters() : ((ListItemSortListener) item).getSortString();
    }

    /**
     * A row with an empty tag never starts a group. Example: the tags A, A, B give true, false,
     * true. A tag that comes back after a different one starts a new group again.
     */
    private boolean startsGroup(int position) {
        String tag = tag(position);
        return !TextUtils.isEmpty(tag) && (position == 0 || !tag.equals(tag(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (mData == null || position >= mData.size()) return;
        // Only the top offset is set; row 0 with an empty tag keeps the zero rect, so dividers
        // appear only between rows.
        if (startsGroup(position)) outRect.set(0, mTitleHeight, 0, 0);
        else if (position > 0) outRect.set(0, mLineHeight, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft(), right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (mData == null || position >= mData.size()) return;
            if (startsGroup(position)) {
                // The band ends above the child's top margin, filling the offset that
                // getItemOffsets reserved.
                int bottom = child.getTop() - params.topMargin;
                drawBand(c, left, right, bottom, tag(position), child.getPaddingLeft());
            } else if (position > 0) {
                mPaint.setColor(mLineColor);
                mPaint.setStrokeWidth(mLineHeight);
                // The divider is indented by mMarginLeft and centered on the child's top with
                // width mLineHeight, so half of it lies over the child.
                c.drawLine(left + mMarginLeft, child.getTop(), right, child.getTop(), mPaint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only LinearLayoutManager gives the first visible position; other layout managers get no
        // pinned band.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) return;
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        String tag = tag(position);
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
        // No pinned band when the top row has no tag or no view holder is laid out for that
        // position.
        if (TextUtils.isEmpty(tag) || holder == null) return;
        View under = holder.itemView;
        int bottom = parent.getPaddingTop() + mTitleHeight;
        String next = tag(position + 1);
        // The push-up happens when the next row starts another group and the top row's bottom is
        // above the band height. Example: with mTitleHeight 44 and a row bottom of 30, the band
        // spans paddingTop-14 to paddingTop+30.
        if (next != null && !tag.equals(next) && under.getBottom() < mTitleHeight) {
            bottom = parent.getPaddingTop() + under.getBottom();
        }
        drawBand(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), bottom, tag, under.getPaddingLeft());
    }

    /**
     * Centers the text vertically from its measured bounds: baseline = bottom - (height/2 -
     * textHeight/2). The title must be non-null, and both callers pass only non-empty tags.
     */
    private void drawBand(Canvas c, int left, int right, int bottom, String title, int paddingLeft) {
        mPaint.setColor(mBgColor);
        c.drawRect(left, bottom - mTitleHeight, right, bottom, mPaint);
        mPaint.setColor(mTextColor);
        mPaint.getTextBounds(title, 0, title.length(), mBounds);
        c.drawText(title, paddingLeft + mTitlePadding, bottom - (mTitleHeight / 2f - mBounds.height() / 2f), mPaint);
    }
}
