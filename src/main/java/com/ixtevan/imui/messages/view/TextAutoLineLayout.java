/*
 * Lays out label TextViews left to right, wrapping to a new row when the next label does not fit,
 * with LEFT_RIGHT_SPACE between labels and ROW_SPACE between rows. setLables inflates one TextView
 * per label and appends it as a child; the label copy, the child views and the selected-label list
 * are separate state that the three-argument setLables and clearSelected keep in step. Tapping a
 * label reports it to the listener and, when selection is enabled, makes it the only selected
 * label. onMeasure counts rows with the same fit rule onLayout uses, so the computed height
 * matches the rows actually laid out.
 */
package com.ixtevan.imui.messages.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtevan.imui.R;
import com.ixtevan.imui.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class TextAutoLineLayout extends ViewGroup {
    private static final String TAG = "TextAutoLineLayout";
    private List<String> lables;
    private int ROW_SPACE;  //行间距
    private int LEFT_RIGHT_SPACE; //左右间距
    private OnTextClickListener mOnTextClickListener;

    /**
     * Selection is matched by label text, so two tags with the same text share a selected state.
     */
    private List<String> lableSelected = new ArrayList<>();
    private boolean canSelect = true;

    public TextAutoLineLayout(Context context) {
        this(context, null);
    }

    public interface OnTextClickListener {
        void onTextClick(String text);
    }

    public TextAutoLineLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public TextAutoLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextAutoLineLayout);
        // Both gaps fall back to 4dp when the attributes are not set; the TypedArray is recycled
        // once both are read.
        LEFT_RIGHT_SPACE = ta.getDimensionPixelSize(R.styleable.TextAutoLineLayout_leftAndRightSpace, DisplayUtil.dp2px(getContext(), 4));
        ROW_SPACE = ta.getDimensionPixelSize(R.styleable.TextAutoLineLayout_rowSpace, DisplayUtil.dp2px(getContext(), 4));
        ta.recycle();
    }

    public void setOnTextClickListener(OnTextClickListener onTextClickListener) {
        mOnTextClickListener = onTextClickListener;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    /**
     * isAdd only decides whether the label copy is appended to or replaced; the new TextViews are
     * always appended as children, and removing old ones is left to the three-argument overload.
     */
    public void setLables(List<String> lables, boolean isAdd) {
        if (this.lables == null) {
            this.lables = new ArrayList<>();
        }

        if (isAdd) {
            this.lables.addAll(lables);
        } else {
            // 保留自己的副本，避免清空调用方的列表
            this.lables.clear();
            if (lables != null) {
                this.lables.addAll(lables);
            }
        }

        if (lables != null && lables.size() > 0) {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            for (final String lable : lables) {
                // Inflated without a parent, then added with addView, which gives the child
                // ViewGroup's default WRAP_CONTENT layout params for measuring.
                final TextView tv = (TextView) layoutInflater.inflate(R.layout.offer_view_lable, null);
                tv.setText(lable);
                // A label already in lableSelected starts out selected, e.g. when appending more
                // labels after a tap.
                if (lableSelected.contains(lable)) {
                    tv.setSelected(true);
                    tv.setTextColor(getResources().getColor(R.color.un_read_color));
                } else {
                    tv.setSelected(false);
                    tv.setTextColor(getResources().getColor(R.color.read_color));
                }
                // The tag carries the label text passed to the listener.
                tv.setTag(lable);
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is called before the canSelect check, so it fires even when
                        // selection is off.
                        if (mOnTextClickListener != null) {
                            mOnTextClickListener.onTextClick((String) tv.getTag());
                        }
                        if (!canSelect) {
                            return;
                        }
                        // Clearing every child and the selected list first makes the selection
                        // single-choice: only the tapped label ends up in lableSelected.
                        clearSelected();
                        if (tv.isSelected()) {
                            tv.setSelected(false);
                        } else {
                            tv.setSelected(true);
                        }
                        if (tv.isSelected()) {
                            tv.setTextColor(getResources().getColor(R.color.un_read_color));
                            lableSelected.add(lable);

                        }
                    }
                });
                addView(tv);
            }
        }


    }


    /**
     * With isRemoveAllViews true, the selection and every child are cleared before the new labels
     * are added; RecruitHeadView uses this to replace its skills.
     */
    public void setLables(List<String> lables, boolean isAdd, boolean isRemoveAllViews) {
        if (isRemoveAllViews) {
            clearSelected();
            removeAllViews();
        }
        setLables(lables, isAdd);
    }

    public void clearSelected() {
        lableSelected.clear();
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is cast to TextView, so only TextViews may be added to this layout.
            TextView childView = (TextView) getChildAt(i);
            childView.setSelected(false);
            childView.setTextColor(getResources().getColor(R.color.read_color));
        }
    }


    public List<String> getSelectedLables() {
        // Returns the internal list itself, so changes made by the caller alter the selection
        // state.
        return lableSelected;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children must be measured first so their widths and heights are available for the row
        // count below.
        measureChildren(widthMeasureSpec, heightMeasureSpec); // 让子view量测自己的大小
        int heightModel = MeasureSpec.getMode(heightMeasureSpec); // 获取高度的模式
        int height = MeasureSpec.getSize(heightMeasureSpec); // 获取高度的大小
        int width = MeasureSpec.getSize(widthMeasureSpec); // 获取宽度的大小
        int h;

        // For example, with width 300, three labels 120 wide and 10px spacing: bw goes 300 to 170,
        // then 170 to 40, then 40 cannot hold 120, so a second row starts with bw 170; with label
        // height 40 the height is 2*40 + 10*1 = 90.
        if (heightModel != MeasureSpec.EXACTLY) { // 不为精确值的情况
            int childCount = getChildCount();
            if (childCount <= 0) {
                h = 0;
            } else {
                h = 1; // 默认主动有一个行
                int bw = width;
                // 遍历子view，看有几行
                for (int i = 0; i < childCount; i++) {
                    View childView = getChildAt(i);
                    int cw = childView.getMeasuredWidth();
                    if (bw >= cw) {//当前行还可以放下本元素
                        bw = bw - cw;
                    } else {//本元素放不下了
                        h++;
                        bw = width - cw;
                    }
                    bw -= LEFT_RIGHT_SPACE;//每个元素后面多出这个间距
                }
                // 取出一个子view，获取它的高度,以及间隔
                View childView = getChildAt(0);
                // Every row is assumed as tall as the first child.
                int ch = childView.getMeasuredHeight();
                h = h * ch + ROW_SPACE * (h - 1);
            }
        } else {
            h = height; // 精确值的情况，直接取原来的值
        }
        setMeasuredDimension(width, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // bw is the x position just past the last placed label plus its spacing; row is the
        // zero-based row index.
        int bw = 0;
        int row = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);

            // 开始布置
            // 当前行可以放下
            int cw = childView.getMeasuredWidth();
            int ch = childView.getMeasuredHeight();
            // A child fits in the current row while its right edge stays within the view's
            // width. Otherwise it starts the next row at x = 0.
            if (bw + cw <= r - l) {
                bw = bw + cw;
            } else { // 当前行不可以放下，另起一行
                bw = cw;
                row++;
            }

            // 布置当前childitem的位置
            int startX = bw - cw;
            int startY = (ch + ROW_SPACE) * row;
            int endX = startX + cw;
            int endY = startY + ch;
            // Child coordinates are relative to this view, which is why l and t are not added.
            childView.layout(startX, startY, endX, endY);
            bw += LEFT_RIGHT_SPACE; // 宽度增加间隔
        }
    }
}
