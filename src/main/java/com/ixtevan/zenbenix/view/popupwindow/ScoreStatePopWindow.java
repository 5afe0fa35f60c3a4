/*
 * Small popup, 88 dp wide on a fully transparent background, offering three state options. A tap
 * on any option passes the tapped view's id to OnStateClickListener. The popup does not dismiss
 * itself on selection, so closing it is left to the caller. The listener must be set through
 * setOnDisposeClickListener before an option is tapped.
 */
package com.ixtevan.zenbenix.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ScreenUtil;

public class ScoreStatePopWindow extends PopupWindow {


    @BindView(R.id.tv_score_state_all)
    TextView tvScoreStateAll;
    @BindView(R.id.tv_score_state_get)
    TextView tvScoreStateGet;
    @BindView(R.id.tv_score_state_set)
    TextView tvScoreStateSet;
    private Context context;

    private OnStateClickListener mOnClickListener;

    public ScoreStatePopWindow(Context context) {
        super(context);
        this.context = context;
        initView();

    }

    private void initView() {

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_score_state_popwindow, null);
        ButterKnife.bind(this, contentView);

        setContentView(contentView);
        ScreenUtil.instance(context);
        // Only the width is fixed, at 88 dp converted to pixels; the height follows the content.
        int width = ScreenUtil.dip2px(88);
        setWidth(width);

        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);

    }

    public void setOnDisposeClickListener(OnStateClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public interface OnStateClickListener {
        void setOnStateClickListener(int viewId);
    }

    @OnClick({R.id.tv_score_state_all, R.id.tv_score_state_get, R.id.tv_score_state_set})
    public void onClick(View view) {
        // The id is one of tv_score_state_all, tv_score_state_get or tv_score_state_set, so the
        // listener can tell the options apart by comparing it with those R.id values.
        mOnClickListener.setOnStateClickListener(view.getId());
    }
}
