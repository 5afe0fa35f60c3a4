/*
 * A compound LinearLayout that inflates a progress layout and binds its child views once. When
 * given a profile, it fills a ProgressBar with score out of next_score, sets the level view and
 * text, and animates img_jiantou and txt_jifen sideways to the filled position. setData reads
 * current view widths, so it gives useful positions only after layout. The ProgressBar's tag holds
 * the last computed offset, so a repeat call with the same offset skips the animation.
 */
package com.ixtevan.zenbenix.view.workconsole;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.integral.IntegralActivity;
import com.ixtevan.zenbenix.widget.IntegralLevelView;
import com.ixtevan.tt.retrofit.model.zenbenix.PerIntegralPreviewBean;

public class IntegralProgressView extends LinearLayout{
    private Context mContext;
    private TextView txt_gonglv;
    private ImageView img_jiantou;
    private TextView txt_jifen;
    private LinearLayout lin_jifen;
    private IntegralLevelView level_view;
    private ProgressBar my_progress;

    public IntegralProgressView(Context context) {
        this(context,null);
    }

    public IntegralProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The other two constructors chain here, so initView binds the children once per instance.
     */
    public IntegralProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_progress_integral,this);
        my_progress = view.findViewById(R.id.my_progress);
        txt_gonglv = view.findViewById(R.id.txt_gonglv);

        txt_gonglv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens IntegralActivity with the stored UUID and the argument 1, using the
                // context given at construction.
                IntegralActivity.open(mContext, SharedPreferencesUtil.instance().getUUid(),1);
            }
        });

        img_jiantou = view.findViewById(R.id.img_jiantou);
        txt_jifen = view.findViewById(R.id.txt_jifen);
        lin_jifen = view.findViewById(R.id.lin_jifen);
        level_view = view.findViewById(R.id.level_view);

    }

    public void setData(PerIntegralPreviewBean.ResultBean.ProfileBean profile) {

        // lin_jifen is shown before any early return, so the text appears even when no animation
        // runs.
        lin_jifen.setVisibility(VISIBLE);
        my_progress.setMax(profile.getNext_score());
        my_progress.setProgress(profile.getScore());
        level_view.initData(profile.getLevel(),"");
        //计算还需要多少积分
        int surplus_score = profile.getNext_score() - profile.getScore();
        txt_jifen.setText("还需要"+surplus_score+"积分");
        // A score above next_score, or a next_score of 0, stops here after the bar and text are
        // set, before any division.
        if (surplus_score < 0 || profile.getNext_score() == 0) return ;
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // An UNSPECIFIED measure gives txt_jifen's natural width for the new text, which the
        // clamping below relies on.
        txt_jifen.measure(w,w);
        // The division is integer division. With width 600, score 300 and next_score 1000 the
        // result is 180, minus half the arrow width, plus 3dp. A next_score of 0 returns at the
        // guard above.
        float fMark = (float) (( my_progress.getWidth() * profile.getScore() / profile.getNext_score() ) - img_jiantou.getWidth()
                / 2 + ScreenUtil.dip2px(3));

        // An offset equal to the stored one means the views already sit there, so nothing replays.
        if (my_progress.getTag() != null && fMark == (Float) my_progress.getTag()){
            return;
        }
        my_progress.setTag(fMark);
        // Both animations start from 0, so each run slides in again from the left edge.
        ObjectAnimator img = ObjectAnimator.ofFloat(img_jiantou,"translationX",0,  + fMark);
        // maxWidth keeps the text inside lin_jifen, and minWidth centres it 18dp past the arrow
        // offset. For example, with fMark 170, 18dp as 54px and a text width of 100, minWidth is
        // 174; with lin_jifen 600 wide, maxWidth is 500, so 174 is used.
        int maxWidth = lin_jifen.getWidth() - txt_jifen.getMeasuredWidth();
        int minWidth = (int) fMark + ScreenUtil.dip2px(18) - txt_jifen.getMeasuredWidth() / 2;
        ObjectAnimator txt;
        if (minWidth > maxWidth){
            txt = ObjectAnimator.ofFloat(txt_jifen,"translationX",0,maxWidth );
        } else {
            if (minWidth < 0){
                minWidth = 0;
            }
            txt = ObjectAnimator.ofFloat(txt_jifen,"translationX",0,minWidth);
        }

        AnimatorSet set = new AnimatorSet();
        set.playTogether(img,txt);
        // The arrow and text move together over 800ms.
        set.setDuration(800);
        set.start();
    }


    public void resetView(){
    }
}
