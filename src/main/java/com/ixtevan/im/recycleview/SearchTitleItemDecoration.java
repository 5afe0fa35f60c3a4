/*
 * Draws grouped section headers for a RecyclerView of search messages, where a run of adjacent
 * items with the same getSortString value forms one group. getItemOffsets leaves a title-height
 * gap above the first item of each group and a line-height gap above the others. onDraw fills
 * those gaps with a title band or a divider line, and onDrawOver paints a pinned copy of the first
 * visible item's title at the top of the list. All three index mData by layout position, so the
 * list must match the adapter's order and size. One Paint and one Rect are reused by every drawing
 * step.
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

import com.fendetra.dfileselector.R;
import com.ixtevan.tt.retrofit.model.im.bean.ISearchMessage;

import java.util.List;

public class SearchTitleItemDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "TitleItemDecoration";

    private Context context;
    /**
     * Grouping compares each item's sort string only with the one just before it, so equal strings
     * must be adjacent to form one group.
     */
    private List<ISearchMessage> mData;
    /**
     * Every drawing step sets its own color before drawing, because the previous step may have
     * left a different one on this shared Paint.
     */
    private Paint mPaint;
    /**
     * Reused buffer for measured text bounds; its height is used to center title text vertically.
     */
    private Rect mBounds;

    private int mTitleHeight;//title的高度
    private int mTitleTextSize;
    private int mTitleTextPadding;
    private int mTitleTextBgColor;
    private int mTitleTextColor;
    /**
     * Gap height above items that do not start a group, and also the divider's stroke width.
     */
    private int mlineHeight;
    private int mLineColor;
    /**
     * Indent used only for divider lines; title text uses mTitleTextPadding instead.
     */
    private int mMarginLeft;

    public SearchTitleItemDecoration(Context context, List<ISearchMessage> mData) {
        this.context = context;
        this.mData = mData;
        mPaint = new Paint();
        mBounds = new Rect();
        mTitleHeight = (int) context.getResources().getDimension(R.dimen.dp_44);

        mTitleTextSize = (int) context.getResources().getDimension(com.chad.library.R.dimen.sp_14);
        mTitleTextPadding = (int) context.getResources().getDimension(R.dimen.dp_16);
        mTitleTextBgColor = ContextCompat.getColor(context, com.ixtevan.zenbenix.R.color.hui6);
        mTitleTextColor = ContextCompat.getColor(context, com.ixtevan.zenbenix.R.color.hui12);

        mlineHeight = (int) context.getResources().getDimension(com.ixtevan.imsdk.R.dimen.dp_1);
        mLineColor = ContextCompat.getColor(context, com.ixtevan.zenbenix.R.color.item_line_color);

        // Text size is set once here, while colors are switched on each draw.
        mPaint.setTextSize(mTitleTextSize);
        mPaint.setAntiAlias(true);

        mMarginLeft = (int) context.getResources().getDimension(R.dimen.dp_17);
    }

    /**
     * Only the reference is swapped and no relayout is requested, so offsets and headers follow
     * the new list on the next layout and draw pass.
     */
    public void setData(List<ISearchMessage> mData) {
        this.mData = mData;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (mData == null || mData.isEmpty()) {
            return;
        }
        //获取减去左右padding的布局宽度
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        String currentTitle;
        String prevTitle;
        //遍历屏幕上显示的item个数，此处要注意由于可以看到的item可能只展示了一半
        //也会参与绘制，所以最后一个item位置也要考虑在内
        for (int ii = 0; ii < parent.getChildCount(); ii++) {
            //它是一个RecyclerView的特有元素，无论你怎么滑动，都能知道child在adapter中的位置
            //通过这个属性，我们可以获取每个子View对应的首字母
            View child = parent.getChildAt(ii);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            int top = child.getTop();

            // Returning here ends the whole loop, so later visible children get neither a title
            // nor a line.
            if (position >= mData.size()) {
                return;
            }
            currentTitle = mData.get(position).getSortString();
            //当前位置的item的首字母
            if (position > -1) {

                if (position == 0) {
                    //每个sticky布局的第一个一直要绘制
                    if (!TextUtils.isEmpty(currentTitle)) {
                        // The title goes into the band that getItemOffsets reserved above the
                        // first item.
                        drawTitle(c, left, right, child, params, position);
                    }
                } else {
                    //前一个元素位置
                    prevTitle = mData.get(position - 1).getSortString();
                    //分组的情况只绘制每个sticky布局的第一个item
                    if (!TextUtils.isEmpty(currentTitle) && !currentTitle.equals(prevTitle)) {
                        drawTitle(c, left, right, child, params, position);
                    } else {
                        // Items that continue a group, or have an empty title, get a divider along
                        // the child's top edge, indented by mMarginLeft, inside the line-height
                        // gap.
                        drawLine(c, mMarginLeft + left, top, right);
                    }
                }
            }
        }
    }

    private void drawLine(Canvas c, int left, int top, int right) {
        if (mData == null || mData.isEmpty()) {
            return;
        }
        mPaint.setColor(mLineColor);
        mPaint.setStrokeWidth(mlineHeight);
        c.drawLine(left, top, right, top, mPaint);
    }

    /**
     * 绘制title
     *
     * @param left   title的左边起点位置
     * @param right  title的右边终点位置
     */
    private void drawTitle(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        if (mData == null || mData.isEmpty() || position >= mData.size()) {
            return;
        }
        //分组的第一个才绘制title
        mPaint.setColor(mTitleTextBgColor);
        //绘制一个和item左右都相同的矩形
        c.drawRect(left, child.getTop() - params.topMargin - mTitleHeight, right, child.getTop() - params.topMargin, mPaint);
        mPaint.setColor(mTitleTextColor);
        //获取当前title的文本的bounds
        //此时的mBounds记录了文本的left、top、right、bottom
        mPaint.getTextBounds(mData.get(position).getSortString(), 0, mData.get(position).getSortString().length(), mBounds);
        //绘制title的文字，起始x即left向右偏移padding的距离，
        // 起始y即child的top向上偏移header的高度并且要去掉文字的高度（最后的减法是为了让文字居中显示）
        c.drawText(mData.get(position).getSortString(), child.getPaddingLeft() + mTitleTextPadding, child.getTop() - params.topMargin - (mTitleHeight / 2 - mBounds.height() / 2), mPaint);

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The cast means the list must use a LinearLayoutManager; any other layout manager throws
        // ClassCastException here.
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        //组内最后一个view的Titile是否需要切换了
        if (position == -1)
            return;
        if (mData == null || mData.isEmpty() || position >= mData.size()) {
            return;
        }
        //获取最常见的RecyclerView和LinearLayoutManager，实现吸顶效果的关键是获取当前组内第一个item，获取它的首字母进行绘制
        String currentTag = mData.get(position).getSortString();
        if (TextUtils.isEmpty(currentTag)) {
            return;
        }
        // The view at the first visible position supplies the bottom edge used for the push-up
        // effect and the left padding for the text.
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position); //找到这个view
        View underView = holder.itemView; //手动绘制一个吸顶的title在RecyclerView上
        boolean flag = false;
        // This branch covers the case where the first visible item is the last of its group,
        // because the next item's sort string differs.
        if ((position + 1) < mData.size() && currentTag != null && !currentTag.equals(mData.get(position + 1).getSortString())) {
            //说明是当前组内最后一个view，但是还需要判断，当它滑动了一定距离，我们的吸顶title需要跟着它走
            //同时要在屏幕上把header canvas变化上去
            if (underView.getHeight() + underView.getTop() < mTitleHeight) {
                // Example: an item 100 px tall with top -70 has its bottom at 30, so with
                // mTitleHeight 44 the canvas moves up by 14 and the pinned title slides away as
                // the next header arrives. The flag pairs this save with the restore at the end.
                c.save();
                flag = true;
                //开始绘制，其中header canvas向上移动可以通过canvas.translate，y为负方向移动了
                c.translate(0, underView.getHeight() + underView.getTop() - mTitleHeight);
            }
        }
        mPaint.setColor(mTitleTextBgColor);
        // onDrawOver runs after the items are drawn, so this band stays on top of them across the
        // padded top of the list.
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(),
                parent.getPaddingTop() + mTitleHeight, mPaint);
        mPaint.setColor(mTitleTextColor);
        mPaint.getTextBounds(currentTag, 0, currentTag.length(), mBounds);
        // Uses the same centering as drawTitle, measured from the list's top padding instead of a
        // child's top.
        c.drawText(currentTag, underView.getPaddingLeft() + mTitleTextPadding, parent.getPaddingTop() + mTitleHeight - (mTitleHeight / 2 - mBounds.height() / 2), mPaint);
        if (flag)
            c.restore();//使用restore
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //此处是用于确定多少的padding，如果有画布的大小限制则画不出title
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = params.getViewLayoutPosition();
        if (mData == null || mData.isEmpty() || position >= mData.size()) {
            return;
        }
        String currentTag = mData.get(position).getSortString();
        if (position > -1) {
            // 如果是第一个
            if (position == 0) {
                // 如果存在分类文字
                if (!TextUtils.isEmpty(currentTag)) {
                    // Position 0 gets a title gap only when it has a title; with an empty one it
                    // gets no gap at all, unlike later empty-title items.
                    outRect.set(0, mTitleHeight, 0, 0);
                }
            } else {
                // 如果分类文字存在
                if (!TextUtils.isEmpty(currentTag)) {
                    // 如果和前一个分类不同
                    if (!currentTag.equals(mData.get(position - 1).getSortString())) {
                        outRect.set(0, mTitleHeight, 0, 0);
                    } else {
                        // A same-group item gets only the line gap, where onDraw draws its
                        // divider.
                        outRect.set(0, mlineHeight, 0, 0);
                    }
                } else {
                    outRect.set(0, mlineHeight, 0, 0);
                }
            }
        }
    }
}
