/*
 * Full-screen popup that shows twelve month radio buttons and reports which one the user taps.
 * Every button starts disabled. Entries in the ScoreMonthBean month list then enable a button when
 * their score is nonzero or their month matches newTime, and the one matching newTime is checked.
 * A tap checks the button, calls OnMonthClickListener with its zero-based index and dismisses. The
 * listener must be set through setOnClickListener before an enabled month is tapped, since the
 * click handler calls it directly.
 */
package com.ixtevan.zenbenix.view.popupwindow;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.ScoreMonthBean;

public class ScoreMonthPopWindow extends PopupWindow {


    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.horizontal_scroll_view)
    HorizontalScrollView mHorizontalScrollView;
    private Context context;
    private String newTime;
    private ScoreMonthBean mScoreMonthBean;

    private OnMonthClickListener mOnClickListener;

    public ScoreMonthPopWindow(Context context, ScoreMonthBean mScoreMonthBean, String newTime) {
        // Made with no context; the content view inflated from the stored context supplies the UI.
        super();
        this.context = context;
        this.newTime = newTime;
        this.mScoreMonthBean = mScoreMonthBean;
        initView();
    }

    private void initView() {

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_score_month_popwindow, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

        initRadioGroup();
    }

    private void initRadioGroup() {

        // Clears the group so the twelve buttons below are its only children and child index i is
        // button i.
        mRadioGroup.removeAllViews();
        // Labels run from "1月" to "12月"; clickedIndex is zero-based, so tapping "3月" reports 2.
        for (int i = 0; i < 12; i++) {
            final int clickedIndex = i;
            final RadioButton mView = (RadioButton) ContextUtils.inflate(context, R.layout.layout_score_radio_button);
            mView.setText((i + 1) + "月");
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mView.setChecked(true);
                    mOnClickListener.setOnMonthClickListener(v, clickedIndex);
                    dismiss();
                }
            });
            // Disabled by default; only the months enabled below can be tapped.
            mView.setEnabled(false);
            mRadioGroup.addView(mView);
        }
        if (mScoreMonthBean != null && mScoreMonthBean.getMonths() != null) {
            // List entries are matched to buttons by position, not by their month value, so entry
            // i drives button i and the list must hold no more than twelve entries.
            for (int i = 0; i < mScoreMonthBean.getMonths().size(); i++) {
                RadioButton childAt = (RadioButton) mRadioGroup.getChildAt(i);
                // The month is compared as a string, so month 5 becomes "5" and matches a newTime
                // of "5" but not "05".
                if (mScoreMonthBean.getMonths().get(i).getScore() != 0 || String.valueOf(mScoreMonthBean.getMonths().get(i).getMonth()).equals(newTime)) {
                    childAt.setEnabled(true);
                }
                if (String.valueOf(mScoreMonthBean.getMonths().get(i).getMonth()).equals(newTime)) {
                    childAt.setChecked(true);
                }
            }
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // On API 24 only, the height is reset to the space between the anchor's visible bottom and
        // the screen bottom; a 1920 px display with rect.bottom 300 gives 1620.
        if (Build.VERSION.SDK_INT == 24) {

            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    public void setOnClickListener(OnMonthClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public interface OnMonthClickListener {
        void setOnMonthClickListener(View view, int postion);
    }

    /**
     * Tapping the outer layout closes the popup without reporting a month.
     */
    @OnClick(R.id.score_pop_layout)
    public void onClick() {
        dismiss();
    }
}
