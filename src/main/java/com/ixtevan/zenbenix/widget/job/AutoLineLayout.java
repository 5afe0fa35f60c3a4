/*
 * Arranges job-filter labels as TextViews that flow left to right and wrap onto new rows, and
 * tracks a single choice among them. setLables inflates one TextView per NameBean, tags it with
 * the bean, and wires a click handler that leaves at most one clicked entry in a pending list;
 * setselct and setSelctSalary preset that pending list from data. getSelected, getSelectedName,
 * getSelectBean and selectConfirm copy the pending list into the committed list, which setLables
 * reads to restore highlights when it builds views. onMeasure and onLayout apply the same wrap
 * rule, so the measured row count matches where children are placed.
 */
package com.ixtevan.zenbenix.widget.job;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.imui.utils.DisplayUtil;
import com.ixtevan.tt.retrofit.model.job.JobParamsBean;

import java.util.ArrayList;
import java.util.List;

public class AutoLineLayout extends ViewGroup {
    private static final String TAG = "LineBreakLayout";

    private int LEFT_RIGHT_SPACE;// 左右间距
    private int ROW_SPACE;// 上下间距
    private List<JobParamsBean.ParamsBean.NameBean> lables;
    /**
     * Committed selection: filled only by copying lableSelectedTemp in the getters and
     * selectConfirm, emptied by clearSelected, and read by setLables when it colors new views.
     */
    private List<JobParamsBean.ParamsBean.NameBean> lableSelected=new ArrayList<>();
    /**
     * Pending selection, changed by clicks, setselct and setSelctSalary; it does not reach
     * lableSelected until a commit method runs.
     */
    private List<JobParamsBean.ParamsBean.NameBean> lableSelectedTemp=new ArrayList<>();
    /**
     * When false, clicks still reach mOnTextClickListener but leave the highlight and the pending
     * selection unchanged.
     */
    private boolean canSelect=true;
    private OnTextClickListener mOnTextClickListener;

    public AutoLineLayout(Context context) {
        this(context,null);
    }

    public AutoLineLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLineLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // styleable indices: 0 item count per row, 1 item spacing, 2 row spacing
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutoLineLayout);
        LEFT_RIGHT_SPACE = ta.getDimensionPixelSize(1, ScreenUtil.dip2px(12));
        ROW_SPACE = ta.getDimensionPixelSize(2, ScreenUtil.dip2px(16));
        // The default of 0 means labels keep their own width instead of being sized to fit that
        // many per row.
        childCount=ta.getInteger(0, 0);
        ta.recycle();
        // Must run after childCount is read, because it divides by it.
        computeChildSiz();
    }

    public void setOnTextClickListener(OnTextClickListener onTextClickListener) {
        mOnTextClickListener = onTextClickListener;
    }

    public interface OnTextClickListener {
        void onTextClick(JobParamsBean.ParamsBean.NameBean key);
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    /**
     * Fixed label width in pixels, set by computeChildSiz and applied in setLables only when
     * childCount is positive.
     */
    private int childWidth=0 ;
    /**
     * Field initializers run after super() and before the rest of the constructor body, so the
     * value read from attributes is not overwritten by this 0.
     */
    private int childCount=0 ;

    private void computeChildSiz(){
            if (childCount==0){
                return;
            }
            // Example: a 1080px screen at density 3 with childCount 3 gives (1080 - 192) / 3 =
            // 296px per label.
            childWidth=( (ScreenUtil.getScreenWidth()-DisplayUtil.dp2px(getContext(),64.0F))/childCount);

    }

    /**
     * With add true the list is appended to lables and the new views follow the existing ones;
     * with add false the existing views are dropped first. In both cases only the passed list is
     * inflated.
     */
    public void setLables(List<JobParamsBean.ParamsBean.NameBean> list, boolean add) {
        if (null == lables) {
            lables = new ArrayList<>();
        }
        if (add) {
            lables.addAll(list);
        } else {
            removeAllViews();
        }


        if (null != list && list.size() > 0) {
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            for (JobParamsBean.ParamsBean.NameBean lable : list) {
                // With a null parent the view gets no layout params from the XML, so addView gives
                // it the ViewGroup defaults.
                final TextView tv = (TextView) mInflater.inflate(R.layout.view_job_search_lable, null);
                tv.setText(lable.getName());
                if (childCount>0){
                    tv.setWidth(childWidth);
                }
                // The highlight comes from the committed list, so a rebuilt view shows the last
                // confirmed choice, not a pending click.
                if (lableSelected.contains(lable)) {
                    tv.setSelected(true);
                    tv.setTextColor(getResources().getColor(R.color.main));
                } else {
                    tv.setSelected(false);
                    tv.setTextColor(getResources().getColor(R.color.hui15));
                }
                tv.setTag(lable);
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is notified before the canSelect check, so it fires on
                        // every click.
                        if (null != mOnTextClickListener) {
                            mOnTextClickListener.onTextClick((JobParamsBean.ParamsBean.NameBean) tv.getTag());
                        }

                        if (!canSelect) {
                            return;
                        }

                        // Clicking the pending label again clears its highlight and empties the
                        // pending list.
                        if (lableSelectedTemp.contains(lable)) {
                            tv.setSelected(false);
                            tv.setTextColor(getResources().getColor(R.color.hui15));
                            lableSelectedTemp.clear();
                        } else {
                            // clearSelectedTemp deselects every child first, so the toggle below
                            // always turns this view on and it becomes the only pending label.
                            clearSelectedTemp();
                            tv.setSelected(!tv.isSelected());
                            if (tv.isSelected()) {
                                tv.setTextColor(getResources().getColor(R.color.main));
                                lableSelectedTemp.add(lable);
                            }

                        }
                    }
                });
                addView(tv);
            }
        }

    }

    /**
     * Resets the pending list and highlights each child whose tagged bean has this id; several
     * children match if ids repeat. The committed list is not touched.
     */
    public void setselct(int id){
        if (getChildCount() == 0) {
            return;
        }
        lableSelectedTemp.clear();
        for (int i = 0; i < getChildCount(); i++) {
            TextView v = (TextView) getChildAt(i);
            if (null== v.getTag())continue;
            JobParamsBean.ParamsBean.NameBean bean=(JobParamsBean.ParamsBean.NameBean)v.getTag();
            if (null!=bean && bean.getId()==id ) {
                v.setSelected(true);
                v.setTextColor(getResources().getColor(R.color.main));
                lableSelectedTemp.add((JobParamsBean.ParamsBean.NameBean)v.getTag());
            } else {
                v.setSelected(false);
                v.setTextColor(getResources().getColor(R.color.hui15));
            }


        }
    }
    /**
     * Works like setselct, but a child matches only when both its minimum and its maximum salary
     * equal the arguments.
     */
    public void setSelctSalary(int minSalary,int maxSalary){
        if (getChildCount() == 0) {

            return;
        }
        lableSelectedTemp.clear();
        for (int i = 0; i < getChildCount(); i++) {
            TextView v = (TextView) getChildAt(i);
            if (null== v.getTag())continue;
            JobParamsBean.ParamsBean.NameBean bean=(JobParamsBean.ParamsBean.NameBean)v.getTag();
            if (null!=bean && bean.getMax_salary()==maxSalary && bean.getMin_salary()==minSalary) {
                v.setSelected(true);
                v.setTextColor(getResources().getColor(R.color.main));
                lableSelectedTemp.add((JobParamsBean.ParamsBean.NameBean)v.getTag());
            } else {
                v.setSelected(false);
                v.setTextColor(getResources().getColor(R.color.hui15));
            }


        }
    }

    /**
     * When the flag is true, the committed and pending selections are cleared and all views
     * removed before delegating, so the rebuilt views show nothing highlighted.
     */
    public void setLables(List<JobParamsBean.ParamsBean.NameBean> list, boolean add, boolean notClearSelected) {
        if (notClearSelected) {
            clearSelected();
            removeAllViews();
        }
        setLables(list, add);
    }

    /**
     * Empties the pending list and paints every child unselected; the committed list stays as it
     * was.
     */
    public void clearSelectedTemp() {
        lableSelectedTemp.clear();
        for (int i = 0; i < getChildCount(); i++) {
            TextView v = (TextView) getChildAt(i);
            v.setSelected(false);
            v.setTextColor(getResources().getColor(R.color.hui15));
        }
    }

    public void clearSelected() {
        lableSelected.clear();
        clearSelectedTemp();

    }
    /**
     * Returns the committed list itself, so later commits or clears change what the caller holds.
     */
    public List<JobParamsBean.ParamsBean.NameBean> getSelectedLables() {
        return lableSelected;
    }
    /**
     * Commits the pending selection, then returns the first entry's id, or -1 when it is empty;
     * getSelectedName and getSelectBean commit the same way and return "" or null when empty.
     */
    public int getSelected() {
        lableSelected.clear();
        lableSelected.addAll(lableSelectedTemp);
        if (null!=lableSelected && !lableSelected.isEmpty())
            return  lableSelected.get(0).getId();
        return -1;
    }
    public String getSelectedName() {
        lableSelected.clear();
        lableSelected.addAll(lableSelectedTemp);
        if (null!=lableSelected && !lableSelected.isEmpty())
            return  lableSelected.get(0).getName();
        return "";
    }
    public JobParamsBean.ParamsBean.NameBean getSelectBean() {
        lableSelected.clear();
        lableSelected.addAll(lableSelectedTemp);
        if (null!=lableSelected && !lableSelected.isEmpty())
            return  lableSelected.get(0);
        return null;
    }

    /**
     * Commits without reading anything back, so the choice is kept for the next setLables.
     */
    public void selectConfirm() {
        lableSelected.clear();
        lableSelected.addAll(lableSelectedTemp);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured against this layout's own specs before their widths are used
        // below.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // An exact height is kept as given; otherwise the height comes from how many rows the
        // children fill.
        if (mode == MeasureSpec.EXACTLY)//精确父容器已经测量出高度
        {

        } else {
            int count = getChildCount();
            if (count <= 0) {
                height = 0;
            } else {
                // lineLenght is the room left on the current row: width minus the left edge the
                // next child would get in onLayout, so fitting here matches right <= width there.
                int lineLenght = width;
                int rowCount=1;

                for (int i = 0; i < count; i++) {
                    View child = getChildAt(i);
                    int childWidth = child.getMeasuredWidth();
                    // Example: width 900, spacing 36, children 280 wide: after two children 900 -
                    // 280 - 36 - 280 - 36 = 268 remains, so the third child starts row 2.
                    if (lineLenght >= childWidth) {
                        lineLenght -= childWidth;
                    } else {
                        rowCount++;
                        lineLenght = width - childWidth;
                    }

                    // The gap is charged after every child, including the last one on a row,
                    // matching left = LEFT_RIGHT_SPACE + right in onLayout.
                    lineLenght -= LEFT_RIGHT_SPACE;
                }

                // Every row is taken to be as tall as the first child, with ROW_SPACE between rows
                // but not after the last; two rows of 90px with 48px spacing give 228.
                int allItemHeight=getChildAt(0).getMeasuredHeight()* rowCount;
                int rowSpace = ROW_SPACE * (rowCount - 1);
                height = allItemHeight+rowSpace;
            }
        }

        // The width is always the spec size, whatever the width mode.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // left is where the next child would start on the current row; row is its zero-based row
        // index.
        int left = 0;
        int right = 0;
        int bottom = 0;
        int row = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            right = left + childWidth;
            // The bottom edge depends only on the row index: row 1 with 90px children and 48px
            // spacing gives (48 + 90) * 1 + 90 = 228.
            bottom=(ROW_SPACE + childHeight) * row + childHeight;
            // An item wraps when its right edge would pass the layout width. The wrapped
            // item starts again at x = 0.
            if (right > r - l) {
                row = row + 1;
                right = childWidth;
                bottom = (ROW_SPACE + childHeight) * row + childHeight;
            }

            // The top is the bottom minus the child's height, and the left is the right minus its
            // width, so each child gets exactly its measured size.
            child.layout(right - childWidth, bottom-childHeight, right, bottom);
            // The next child starts one gap after this child's right edge.
            left = LEFT_RIGHT_SPACE + right;
        }
    }

}
