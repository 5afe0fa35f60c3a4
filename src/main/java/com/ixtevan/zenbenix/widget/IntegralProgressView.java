/*
 * Renders a points progress bar in one of three layouts, chosen by the view's first styleable
 * attribute. Values 0 and 1 share a text block but use different badges and number panels, and any
 * other value uses a separate level row with a remaining-points line. The constructor reads the
 * style, then initView inflates the layout, hides every optional block, shows the chosen one and
 * fills zero placeholders through initData. Callers then pass fresh numbers to initData, which
 * rewrites every text field for all layouts and recomputes the bar. It switches to a full-level
 * display when the current value passes the total.
 */
package com.ixtevan.zenbenix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixtevan.zenbenix.R;

public class IntegralProgressView extends RelativeLayout {
    /**
     * Layout selector read once in the constructor and never changed afterwards; initView and
     * every initData call branch on it.
     */
    private int style;
    private ProgressBar progress_bar;
    private TextView tv_level_number, tv_level;
    private LinearLayout ll_style_01, ll_style_02;
    private RelativeLayout rl_style0102_text_view;
    private TextView tv_style_01_current_integral, tv_style_01_total_integral;

    private LinearLayout ll_style03_level;
    private RelativeLayout rl_style03_text_view;
    private TextView tv_style_02_content;
    private TextView tv_style03_next_need_score, tv_style03_next_score;
    private ImageView iv_progress_level_flag;
    private ImageView iv_progress_level_flag2;

    private TextView tv_level_number2;
    private LinearLayout ll_style_full_level;
    private TextView tv_style_full_level;

    private Context context;

    public IntegralProgressView(Context context) {
        this(context, null);
    }

    public IntegralProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntegralProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IntegralProgressView);
        // Index 0 is the first attribute of the IntegralProgressView styleable, and a missing
        // attribute or null attrs gives 0. This must run before initView, which branches on style.
        style = typedArray.getInteger(0, 0);
        typedArray.recycle();

        initView();
    }

    private void initView() {
        View.inflate(context, R.layout.layout_integral_progress_view, this);

        progress_bar = findViewById(R.id.progress_bar);
        tv_level_number = findViewById(R.id.tv_level_number);
        tv_level_number2 = findViewById(R.id.tv_level_number2);
        tv_level = findViewById(R.id.tv_level);
        ll_style_01 = findViewById(R.id.ll_style_01);
        tv_style_01_current_integral = findViewById(R.id.tv_style_01_current_integral);
        tv_style_01_total_integral = findViewById(R.id.tv_style_01_total_integral);
        ll_style_02 = findViewById(R.id.ll_style_02);
        tv_style_02_content = findViewById(R.id.tv_style_02_content);
        iv_progress_level_flag = findViewById(R.id.iv_progress_level_flag);
        ll_style03_level = findViewById(R.id.ll_style03_level);
        rl_style0102_text_view = findViewById(R.id.rl_style0102_text_view);
        rl_style03_text_view = findViewById(R.id.rl_style03_text_view);
        tv_style03_next_need_score = findViewById(R.id.tv_style03_next_need_score);
        tv_style03_next_score = findViewById(R.id.tv_style03_next_score);
        iv_progress_level_flag2 = findViewById(R.id.iv_progress_level_flag2);
        ll_style_full_level = findViewById(R.id.ll_style_full_level);
        tv_style_full_level = findViewById(R.id.tv_style_full_level);

        // Every optional block is hidden first, so only the blocks of the chosen style end up
        // visible below.
        ll_style_01.setVisibility(GONE);
        ll_style_02.setVisibility(GONE);
        rl_style0102_text_view.setVisibility(GONE);
        ll_style03_level.setVisibility(GONE);
        rl_style03_text_view.setVisibility(GONE);
        ll_style_full_level.setVisibility(GONE);

        if (style == 0) {
            ll_style_02.setVisibility(VISIBLE);
            rl_style0102_text_view.setVisibility(VISIBLE);
            iv_progress_level_flag.setBackgroundResource(R.drawable.icon_integral_progress_level_flag2);
            tv_level_number.setTextColor(Color.parseColor("#333335"));
        } else if (style == 1) {
            ll_style_01.setVisibility(VISIBLE);
            rl_style0102_text_view.setVisibility(VISIBLE);
            iv_progress_level_flag.setBackgroundResource(R.drawable.icon_integral_progress_level_flag);
            tv_level_number.setTextColor(Color.parseColor("#B99D6F"));
        } else {
            ll_style03_level.setVisibility(VISIBLE);
            rl_style03_text_view.setVisibility(VISIBLE);
            iv_progress_level_flag2.setBackgroundResource(R.drawable.icon_integral_progress_level_flag2);
            tv_level_number2.setTextColor(Color.parseColor("#333335"));
        }
        // Fills zero placeholders; with total 0 and current 0 the bar stays at 0 and no full-level
        // view appears.
        initData(0, 0, 0, "");
    }



    /**
     * Can be called any number of times. Each call writes every text view whatever the style, then
     * clears and recomputes the full-level state.
     */
    public void initData(int current, int total, int user_level, String level_title) {
        tv_style_01_current_integral.setText("" + current);
        tv_style_01_total_integral.setText("" + total);
        tv_style_02_content.setText(current + " / " + total);
        tv_level_number.setText("" + user_level);
        tv_level_number2.setText("" + user_level);
        tv_level.setText(level_title);
        // A zero total would divide by zero below, so the bar is emptied instead.
        if (total == 0) {
            progress_bar.setProgress(0);
        } else {
            // Progress is a whole percentage of current over total. For example, 150 of 200 gives
            // 75, and 3 of 400 gives 300 / 400 = 0, which is raised to 1 so a positive score never
            // shows an empty bar.
            int r = current * 100 / total;
            if (r == 0 && current > 0) {
                r = 1;
            }
            progress_bar.setProgress(r);
        }
        // The remaining-points line uses total minus current; for example, 150 of 200 gives 50.
        tv_style03_next_need_score.setText("距离下一等级还需" + (total - current) + "积分");
        tv_style03_next_score.setText(current + "/" + total);

        // Restores the normal number panel and hides the full-level block, which an earlier call
        // may have shown. Without this reset, a later in-range value would stay on the full-level
        // display.
        if (style == 0 || style == 1) {
            ll_style_01.setVisibility(style == 1 ? VISIBLE : GONE);
            ll_style_02.setVisibility(style == 0 ? VISIBLE : GONE);
            ll_style_full_level.setVisibility(GONE);
        }
        // Full level means a zero total or a current past the total, and it only counts when
        // current is positive. For example, current 250 with total 200 fills the bar to 100 and
        // shows 250 on its own.
        if (total == 0 || current > total) {
            if (current > 0) {
                progress_bar.setProgress(100);
                if (style == 1 || style == 0) {
                    ll_style_01.setVisibility(GONE);
                    ll_style_02.setVisibility(GONE);
                    ll_style_full_level.setVisibility(VISIBLE);
                    tv_style_full_level.setText("" + current);
                } else if (style == 2) {
                    // Style 2 has no full-level block, so its score line shows only the current
                    // value and the remaining-points text becomes a top-level message.
                    tv_style03_next_score.setText("" + current);
                    tv_style03_next_need_score.setText("恭喜你，已达到最高级");
                }
            }
        }
    }
}
