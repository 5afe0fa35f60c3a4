/*
 * Full-screen popup with twelve month buttons for picking a score month. All buttons start
 * disabled. Those whose month entry in the bean has a non-zero score, or matches newTime, are
 * enabled, and the newTime month is checked. A click checks the button, reports its zero-based
 * index to the listener set through setOnClickListener and dismisses.
 */
package com.ixtevan.shao.view.popupwindow;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.ScoreMonthBean;

public class ScoreMonthPopWindow extends PopupWindow {
    private Context context;
    /**
     * Compared as a string against each month number, so "3" matches month 3 but "03" does not.
     */
    private String newTime;
    private ScoreMonthBean mScoreMonthBean;
    private OnMonthClickListener mOnClickListener;

    @BindView(R.id.horizontal_scroll_view)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;

    public ScoreMonthPopWindow(Context context, ScoreMonthBean bean, String newTime) {
        this.context = context;
        this.newTime = newTime;
        this.mScoreMonthBean = bean;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMenuView = inflater.inflate(R.layout.layout_score_month_popwindow, null);
        ButterKnife.bind(this, mMenuView);
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        initRadioGroup();
    }

    private void initRadioGroup() {
        // Clearing first leaves exactly the twelve buttons as children, so child j lines up with
        // month entry j.
        mRadioGroup.removeAllViews();
        for (int i = 0; i < 12; i++) {
            final RadioButton mView = (RadioButton) ContextUtils.inflate(context, R.layout.layout_score_radio_button);
            // Labels run from "1月" to "12月"; finalI keeps the zero-based index for the click, so
            // March reports 2.
            mView.setText(i + 1 + "月");
            final int finalI = i;
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mView.setChecked(true);
                    // Expects setOnClickListener to have been called before any month is clicked,
                    // because the listener is invoked directly.
                    mOnClickListener.setOnMonthClickListener(v, finalI);
                    dismiss();
                }
            });
            mView.setEnabled(false);
            mRadioGroup.addView(mView);
        }
        // Month entries are matched to buttons by list position, not by their month value, so
        // entry 0 drives January's button.
        if (mScoreMonthBean != null && mScoreMonthBean.getMonths() != null) {
            for (int j = 0; j < mScoreMonthBean.getMonths().size(); j++) {
                RadioButton radioBtn= (RadioButton) mRadioGroup.getChildAt(j);
                // With newTime "5", an entry for month 5 with score 0 is still enabled, while
                // month 4 with score 0 stays disabled.
                if (mScoreMonthBean.getMonths().get(j).getScore() != 0 || String.valueOf(mScoreMonthBean.getMonths().get(j).getMonth()).equals(newTime)) {
                    radioBtn.setEnabled(true);
                }
                if (String.valueOf(mScoreMonthBean.getMonths().get(j).getMonth()).equals(newTime)) {
                    radioBtn.setChecked(true);
                }
            }
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        /**Android 7.0 上 popupwindow 可能显示为整个屏幕大小，这里按锚点下方的剩余高度设置*/
        if (Build.VERSION.SDK_INT == 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // For example, a 1920-pixel-high display with the anchor's bottom at 400 gives a
            // height of 1520.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            this.setHeight(h);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * description：月份选择
     */
    public void setOnClickListener(OnMonthClickListener l) {
        mOnClickListener = l;
    }

    public interface OnMonthClickListener {
        void setOnMonthClickListener(View v, int index);
    }

    /**
     * Tapping the et_search view closes the popup without a selection.
     */
    @OnClick(R.id.et_search)
    public void onClick() {
        dismiss();
    }
}
