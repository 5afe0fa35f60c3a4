/*
 * Shows a small drop-down with three score-state options and reports which one was tapped. The
 * constructor inflates the layout, binds the three text views through ButterKnife and sizes the
 * window. A click on any option forwards that view's resource id to the OnStateClickListener
 * registered through setOnDisposeClickListener.
 */
package com.ixtevan.shao.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ScreenUtil;

/**
 * 评分状态的PopupWindow
 */

public class ScoreStatePopWindow extends PopupWindow {
    private Context        context;
    @BindView(R.id.tv_score_state_all)
    TextView               tvScoreStateAll;
    @BindView(R.id.tv_score_state_set)
    TextView               tvScoreStateSet;
    @BindView(R.id.tv_score_state_get)
    TextView               tvScoreStateGet;
    /**
     * Receives the clicked view id; onClick calls it without a null check, so it has to be set
     * before the window is shown.
     */
    private OnStateClickListener mOnClickListener;

    public ScoreStatePopWindow(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMenuView = inflater.inflate(R.layout.layout_score_state_popwindow, null);
        // Binding against the inflated view fills the @BindView fields and wires onClick to the
        // three option ids.
        ButterKnife.bind(this,mMenuView);
        //设置弹出窗口的View
        this.setContentView(mMenuView);
        //设置弹出窗口的宽
        this.setWidth(ScreenUtil.instance(context).dip2px(88));
        //设置弹出窗口的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗口可点击
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为全透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置弹出窗口的背景
        this.setBackgroundDrawable(dw);
    }

    public void setOnDisposeClickListener(OnStateClickListener eventListener){
        mOnClickListener=eventListener;
    }
    @OnClick({R.id.tv_score_state_all,R.id.tv_score_state_set,R.id.tv_score_state_get})
    public void onClick(View view){
        mOnClickListener.setOnStateClickListener(view.getId());
    }

    /**
     * The single method gets the id of the tapped option, for example R.id.tv_score_state_set, so
     * callers can switch on that id.
     */
    public interface OnStateClickListener {
        void setOnStateClickListener(int id);
    }
}
