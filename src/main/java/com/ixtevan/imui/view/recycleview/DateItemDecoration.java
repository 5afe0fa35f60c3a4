/*
 * Labels a chat message list by drawing a centred time and a date divider into space reserved
 * above message rows. For each row, getItemOffsets measures how much space to reserve, and onDraw
 * paints into it. Both compare the row's message with the message at the next adapter position: a
 * new calendar day adds a date band, and a gap of more than DATE_SHOW_INTERVAL adds a time band.
 * Both also re-read the adapter's message list into mData before the comparison helpers use it.
 */
package com.ixtevan.imui.view.recycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.imui.R;
import com.ixtevan.imui.messages.MsgListAdapter;
import com.ixtevan.imui.utils.TimeUtils;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;

import java.util.List;

public class DateItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "TitleItemDecoration";
    /**
     * Compared with raw getTime() differences, the same values the drawing code multiplies by 1000
     * before formatting. A gap of 301 passes and 300 does not.
     */
    private static final int DATE_SHOW_INTERVAL = 300;
    /**
     * Used only as a modulus in getItemOffsets to find the first slot of each page.
     */
    private static final int DATA_PAGE_SIZE = 20;
    private int mStrokeWidth;
    /**
     * Height of one label band; a row reserves zero, one or two of these above it.
     */
    private int mItemDcorationHeight;
    private int mTitleTextSize;
    private int mTitleTextPadding;
    private int mLineColor;
    private int mLineShadeColor;
    private int mTitleTextColor;
    private int mTimeTextColor;

    /**
     * Shared by every draw call, so each drawing step sets its own colour and shader rather than
     * relying on what the previous step left.
     */
    private Paint mPaint = new Paint();
    private Rect mBounds = new Rect();
    private Rect timeBounds = new Rect();
    /**
     * Refreshed from the adapter in getItemOffsets and drawTitle; every helper below reads this
     * field, so they must run after one of those refreshes.
     */
    private List<IMessage> mData;

    public DateItemDecoration(Context context) {
        mStrokeWidth = (int) context.getResources().getDimension(R.dimen.dp_1);//线的厚度
        mItemDcorationHeight = (int) context.getResources().getDimension(R.dimen.date_title_height);
        mTitleTextSize = (int) context.getResources().getDimension(R.dimen.sp_14);//文字大小
        mTitleTextPadding = (int) context.getResources().getDimension(R.dimen.dp_12);//文字左右padding
        mLineColor = ContextCompat.getColor(context, R.color.txt_color_20);  //横线的颜色
        // The line gradients run from mLineColor to this transparent colour, so the divider lines
        // fade out toward the list edges.
        mLineShadeColor = ContextCompat.getColor(context, android.R.color.transparent);//横线的渐变颜色
        mTitleTextColor = ContextCompat.getColor(context, R.color.txt_color_85);    //状态文本颜色
        mTimeTextColor = ContextCompat.getColor(context, R.color.txt_color_45);//时间文本颜色
        // Set once; both the date and the time strings are measured and drawn at this size.
        mPaint.setTextSize(mTitleTextSize);
        mPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Labels are centred within the content area between the left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = parent.getChildAdapterPosition(child);
            // Children with no adapter position, such as views being removed, get no label.
            if (position > -1) {
                drawTitle(c, left, right, child, parent, layoutParams, position);
            }
        }
    }

    private void drawTitle(Canvas c, int left, int right, View child, RecyclerView parent, RecyclerView.LayoutParams layoutParams, int position) {
        // Reads the same list getItemOffsets used, so the label checks match the space that was
        // reserved.
        mData = ((MsgListAdapter) parent.getAdapter()).getMessageList();
        if (mData == null || mData.isEmpty()) {
            return;
        }
        // The adapter can report more items than this list holds (isSameDateWithBehind compares
        // the two), so positions past the list are skipped.
        if (position > mData.size() - 1) {
            return;
        }
        IMessage message = mData.get(position);
        if (message == null) {
            return;
        }
        // A list whose only item is a header gets no labels, matching getItemOffsets, which
        // reserves no space in that case.
        if (isOnlyHeaderView()) {
            return;
        }
        boolean sameDateWithBehind = isSameDateWithBehind(position, parent);
        boolean fiveMinuAwayWithBehind = isFiveMinuAwayWithBehind(position);
        // The time method draws only when the gap flag is set. Multiplying by 1000L makes the
        // product a long before it is formatted.
        drawTime(c, child, layoutParams, left, right, sameDateWithBehind, fiveMinuAwayWithBehind, message.getTime() * 1000L);//画时间
        // drawDate is reached only when the dates differ, so its sameDateWithBehind branches that
        // return 0 are not taken from here.
        if (sameDateWithBehind) {
            return;
        }
        drawDate(c, child, layoutParams, left, right, sameDateWithBehind, fiveMinuAwayWithBehind, message.getTime() * 1000L);//画日期
    }

    /**
     * 画日期
     */
    private void drawDate(Canvas c, View child, RecyclerView.LayoutParams layoutParams, int left, int right, boolean sameDateWithBehind, boolean fiveMinuAwayWithBehind, long time) {
        String title = TimeUtils.getTime(8, time);
        mPaint.getTextBounds(title, 0, title.length(), mBounds);
        int textWidth = mBounds.width();
        mPaint.setColor(mLineColor);
        mPaint.setStrokeWidth(mStrokeWidth);

        int width = right - left;
        // Centres the text: with left 0, right 1080 and a 200 px text width, firstX = 540 - 100 =
        // 440.
        int firstX = left + width / 2 - textWidth / 2;
        // Each gradient starts beside the text in the line colour and fades toward the outer edge,
        // so the two lines are brightest next to the date.
        LinearGradient firstLG = new LinearGradient(firstX - mTitleTextPadding, 0, left + mTitleTextPadding, 0,
                new int[]{mLineColor, mLineShadeColor}, null, Shader.TileMode.MIRROR);
        LinearGradient secondLG = new LinearGradient(firstX + textWidth + mTitleTextPadding, 0, right - mTitleTextPadding, 0,
                new int[]{mLineColor, mLineShadeColor}, null, Shader.TileMode.MIRROR);

        int lineY = 0;
        int dateBottom = 0;
        if (sameDateWithBehind && fiveMinuAwayWithBehind) {
            lineY = 0;
            dateBottom = 0;
        } else if (!sameDateWithBehind && fiveMinuAwayWithBehind) {
            // When a time band is also reserved, the date sits 1.5 band heights above the child.
            // With a top of 300, no margin and a band of 40, lineY = 300 - 60 = 240, leaving the
            // lower band for the time.
            lineY = child.getTop() - layoutParams.topMargin - mItemDcorationHeight * 3 / 2;
            // Adding half the text height puts the text baseline below the line so the label
            // straddles it vertically.
            dateBottom = lineY + mBounds.height() / 2;
        } else if (sameDateWithBehind && !fiveMinuAwayWithBehind) {
            lineY = 0;
            dateBottom = 0;
        } else {
            // With only a date band, the line sits half a band above the child: with the same
            // numbers, lineY = 280.
            lineY = child.getTop() - layoutParams.topMargin - mItemDcorationHeight / 2;
            dateBottom = lineY + mBounds.height() / 2;
        }
        mPaint.setShader(firstLG);
        c.drawLine(left + mTitleTextPadding, lineY, firstX - mTitleTextPadding, lineY, mPaint);
        mPaint.setShader(secondLG);
        c.drawLine(firstX + textWidth + mTitleTextPadding, lineY, right - mTitleTextPadding, lineY, mPaint);
        // The shader must be cleared, or the text would be painted with the line gradient.
        mPaint.setShader(null);
        mPaint.setColor(mTitleTextColor);
        c.drawText(title, firstX, dateBottom, mPaint);
        mPaint.setColor(mTitleTextColor);
    }

    /**
     * 画时间
     */
    private void drawTime(Canvas c, View child, RecyclerView.LayoutParams layoutParams, int left, int right, boolean sameDateWithBehind, boolean fiveMinuAwayWithBehind, long time) {
        String timeStr = TimeUtils.getTime(0, time);
        int textHeight = 0;
        int left_right = 0;
        mPaint.getTextBounds(timeStr, 0, timeStr.length(), timeBounds);
        if (sameDateWithBehind && fiveMinuAwayWithBehind) {
            // Places the baseline half a band above the child, plus half the text height. With a
            // top of 300, a band of 40 and a text height of 20, that gives 290, the band nearest
            // the child.
            textHeight = child.getTop() - layoutParams.topMargin - (mItemDcorationHeight / 2) + timeBounds.height() / 2;
        } else if (!sameDateWithBehind && fiveMinuAwayWithBehind) {
            // For non-negative heights, h * 2 / 4 equals h / 2 in integer math, so this gives the
            // same baseline as the branch above.
            textHeight = child.getTop() - layoutParams.topMargin - (mItemDcorationHeight * 2 / 4) + timeBounds.height() / 2;
        } else if (sameDateWithBehind && !fiveMinuAwayWithBehind) {
            textHeight = 0;
        } else {
            textHeight = 0;
        }
        // The zero baselines above belong to cases where nothing is drawn.
        if (fiveMinuAwayWithBehind) {
            int textWidth = timeBounds.width();
            int width = right - left;
            left_right = left + width / 2 - textWidth / 2;
            mPaint.setShader(null);
            mPaint.setColor(mTimeTextColor);
            c.drawText(timeStr, left_right, textHeight, mPaint);
        }
    }


    /**
     * True when this message is more than DATE_SHOW_INTERVAL newer than the next one, is a top
     * message, or is the only message. Times of 1000 and 600 give 400, which is true. The last
     * item has no next message, leaving the gap at 0, so it depends on the other two conditions. A
     * time of 0 or less is always false.
     */
    private boolean isFiveMinuAwayWithBehind(int pos) {
        if (mData == null || mData.isEmpty()) {
            return false;
        }
        if (pos >= mData.size()) {
            return false;
        }
        IMessage message = mData.get(pos);
        if (message == null) {
            return false;
        }
        long time = message.getTime();
        if (time <= 0) {
            return false;
        }
        IMessage behindMessage = null;
        if (mData != null && (pos < mData.size() - 1)) {
            behindMessage = mData.get(pos + 1);
        }
        long beh_time = 0;
        if (behindMessage != null) {
            beh_time = time - behindMessage.getTime();
        }
        if (beh_time > DATE_SHOW_INTERVAL || message.isTopMsg() || (
                mData != null && mData.size() == 1)) {
            return true;
        }
        return false;
    }

    /**
     * Compares with the previous item instead, and only for positions strictly between 0 and the
     * last index; the first and last items return false. Times of 2000 before 1600 give 400, which
     * is true.
     */
    private boolean isFiveMinAwayWithFront(int pos) {
        if (mData == null || mData.isEmpty()) {
            return false;
        }
        if (pos >= mData.size()) {
            return false;
        }
        IMessage message = mData.get(pos);
        if (message == null) {

            return false;
        }
        long time = message.getTime();
        if (time <= 0) {
            return false;
        }
        IMessage frontMessage = null;
        if (mData != null && (pos > 0) && (pos < mData.size() - 1)) {
            frontMessage = mData.get(pos - 1);
        }
        long front_time = 0;
        if (frontMessage != null) {
            front_time = frontMessage.getTime() - time;
        }
        if (front_time > DATE_SHOW_INTERVAL) {
            return true;
        }
        return false;
    }

    /**
     * 与后一条消息是否同一天；
     * 最后一条消息仅在没有更多数据、非置顶且不是唯一一条时为true
     */
    private boolean isSameDateWithBehind(int pos, RecyclerView parent) {
        // Missing data counts as the same date, which means no date band and no reserved space.
        if (mData == null || mData.isEmpty()) {
            return true;
        }
        if (pos >= mData.size()) {
            return true;
        }
        IMessage message = mData.get(pos);
        if (message == null) {

            return true;
        }
        boolean isShow = false;
        if (pos < mData.size() - 1) {
            IMessage behindMessage = mData.get(pos + 1);
            // Times are converted to milliseconds for TimeUtils.isSameData.
            long time = message.getTime() * 1000L;
            long beh_time = behindMessage.getTime() * 1000L;
            if (behindMessage != null) {
                isShow = TimeUtils.isSameData(time, beh_time);
            }
        } else if (pos == mData.size() - 1) {
            if (parent.getAdapter().getItemCount() > mData.size()) {
                return false;
            }
            if (mData.get(pos).isTopMsg()) {
                return false;
            }
            if (mData != null && mData.size() == 1) {
                return false;
            }
            isShow = true;
        }
        return isShow;
    }

    /**
     * Defaults to true and compares only interior positions with the previous item, so the first
     * and last items never count as starting a new date here.
     */
    private boolean isSameDateWithFront(int pos) {
        if (mData == null || mData.isEmpty()) {
            return true;
        }
        if (pos >= mData.size()) {
            return true;
        }
        IMessage message = mData.get(pos);
        if (message == null) {
            return true;
        }
        boolean isShow = true;
        if (pos > 0 && pos < mData.size() - 1) {
            IMessage frontMessage = mData.get(pos - 1);
            long time = message.getTime() * 1000L;
            long front_time = frontMessage.getTime() * 1000L;
            if (frontMessage != null) {
                isShow = TimeUtils.isSameData(time, front_time);
            }

        }
        return isShow;
    }

    /**
     * Expects mData to be set; true when the list's single item has content type "header".
     */
    private boolean isOnlyHeaderView() {
        return mData.size() == 1 && "header".equals(mData.get(0).getContentType());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // With any other adapter, the offsets stay as the superclass left them.
        if (!(parent.getAdapter() instanceof MsgListAdapter)) {
            return;
        }
        mData = ((MsgListAdapter) parent.getAdapter()).getMessageList();
        if (isOnlyHeaderView()) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        if (position > -1) {
            int tempPos;
            // Every item gets top space for the labels drawn above it. Only the first slot of each
            // 20-item page gets bottom space; position 40 gives 40 % 20 = 0, which takes the
            // bottom check.
            tempPos = position % DATA_PAGE_SIZE;
            boolean isFront = tempPos == 0;
            int top = 0;
            // top ends up as 0, 1 or 2 bands. A date change plus a 400-unit gap gives 2 bands (80
            // px at a band of 40), matching the positions drawDate and drawTime use.
            if (!isSameDateWithBehind(position, parent)) {
                top = mItemDcorationHeight;
            }
            if (isFiveMinuAwayWithBehind(position)) {
                top = top + mItemDcorationHeight;
            }
            int bottom = 0;
            // At position 0, the front checks give the same date and no gap, so bottom stays 0. At
            // position 20, a previous item on another day adds one band.
            if (isFront) {
                if (!isSameDateWithFront(position)) {
                    bottom = mItemDcorationHeight;
                }
                if (isFiveMinAwayWithFront(position)) {
                    bottom = bottom + mItemDcorationHeight;
                }
            }
            // Only vertical space is reserved; the labels are drawn only above each child's top.
            outRect.set(0, top, 0, bottom);
        } else {
            // Views without an adapter position get no extra space.
            outRect.set(0, 0, 0, 0);
        }
    }
}
