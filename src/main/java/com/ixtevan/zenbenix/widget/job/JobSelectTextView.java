/*
 * A filter tab: it inflates a title and a tip image, switches their look between selected and
 * unselected, and passes clicks to a JobTextListener together with the current title text. The
 * layout is built in the constructor, so setTitle, setSelected and showTip can be called as soon
 * as the view exists.
 */
package com.ixtevan.zenbenix.widget.job;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ScreenUtil;

public class JobSelectTextView extends RelativeLayout implements View.OnClickListener {

    public interface JobTextListener{
        void onClick(View view, String title);
    }
    private JobTextListener mJobTextListener;


    private Context mContext;
    private View mView;
    private RelativeLayout mMainView;
    private TextView mTitleView;
    private ImageView mTipView;


    public void setJobTextListener(JobTextListener jobTextListener) {
        mJobTextListener = jobTextListener;
    }

    public JobSelectTextView(Context context) {
        this(context, null);
    }

    public JobSelectTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobSelectTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();

    }

    private void initView() {

        // Both the inflated root and the title carry this click handler, so a tap on either
        // reaches onClick.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.job_select_text_view, null, false);
        mView.setOnClickListener(this);
        mMainView = mView.findViewById(R.id.rl_main);
        mTitleView = mView.findViewById(R.id.tv_title);
        mTitleView.setOnClickListener(this);
        mTipView = mView.findViewById(R.id.tv_tip);
        // Width wraps the content while the height is fixed, whatever the inflated layout
        // declares.
        addView(mView, new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ScreenUtil.dip2px(28)));
    }

    public void setTitle(String title){
        mTitleView.setText(title);
    }

    /**
     * Only swaps the background drawables and title color; super is not called, so the view's own
     * selected state is left as it was.
     */
    @Override
    public void setSelected(boolean isSelected) {
        if (isSelected){
            mMainView.setBackgroundResource(R.drawable.bg_job_select_text);
            mTitleView.setTextColor(ContextCompat.getColor(mContext,R.color.color_tag_f46a00));
            mTipView.setBackgroundResource(R.drawable.select_rect);
        }else {
            mMainView.setBackgroundResource(R.drawable.bg_job_select_text_default_bg);
            mTitleView.setTextColor(ContextCompat.getColor(mContext,R.color.hui15));
            mTipView.setBackgroundResource(R.drawable.un_select_rect);
        }
    }

    /**
     * Hidden tips use GONE, so they take no space in the layout.
     */
    public void showTip(boolean isShow){
        mTipView.setVisibility(isShow?VISIBLE:GONE);
    }

    /**
     * The listener gets the inflated root view, not the tapped child, plus the title text; with no
     * listener set the tap is ignored.
     */
    @Override
    public void onClick(View v) {
        if(mJobTextListener!=null)
            mJobTextListener.onClick(mView,mTitleView.getText().toString());
    }

}
