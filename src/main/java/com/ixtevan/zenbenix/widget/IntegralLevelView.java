/*
 * Shows a level badge made of a flag image, a number and a caption, inflated into this
 * FrameLayout. A style read from the first IntegralLevelView XML attribute, 0 by default, picks
 * the flag drawable and the number's text color at construction. setLevelStyle can change the
 * style later, and initData fills in the number and the caption.
 */
package com.ixtevan.zenbenix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtevan.zenbenix.R;

public class IntegralLevelView extends FrameLayout {
    private ImageView iv_level_flag;
    private TextView tv_level_number;
    private TextView tv_level_content;

    /**
     * Read in the constructor before initView, which applies it.
     */
    private int style = 0;

    public IntegralLevelView(@NonNull Context context) {
        this(context, null);
    }

    public IntegralLevelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntegralLevelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IntegralLevelView);
        // Index 0 is the first attribute of the IntegralLevelView styleable; if it is absent from
        // the XML, the style is 0.
        style = typedArray.getInteger(0, 0);
        typedArray.recycle();
        initView();
    }


    private void initView() {
        View.inflate(getContext(), R.layout.layout_integral_level_view, this);
        iv_level_flag = findViewById(R.id.iv_level_flag);
        tv_level_number = findViewById(R.id.tv_level_number);
        tv_level_content = findViewById(R.id.tv_level_content);

        setLevelStyle(style);
    }

    /**
     * Styles 0 and 2 look the same; any value outside 0–3 leaves the current drawable and color
     * untouched.
     */
    public void setLevelStyle(int style) {
        if (style == 0) {
            iv_level_flag.setBackgroundResource(R.drawable.icon_integral_progress_level_flag2);
            tv_level_number.setTextColor(Color.parseColor("#333335"));
        } else if (style == 1) {
            iv_level_flag.setBackgroundResource(R.drawable.icon_integral_progress_level_flag);
            tv_level_number.setTextColor(Color.parseColor("#B99D6F"));
        } else if (style == 2) {
            iv_level_flag.setBackgroundResource(R.drawable.icon_integral_progress_level_flag2);
            tv_level_number.setTextColor(Color.parseColor("#333335"));
        } else if (style == 3) {
            iv_level_flag.setBackgroundResource(R.drawable.icon_integral_progress_level_flag3);
            tv_level_number.setTextColor(Color.parseColor("#F46A00"));
        }
    }

    /**
     * A null or empty content clears the caption, so a reused view doesn't keep an old one.
     */
    public void initData(int number, String content) {
        tv_level_number.setText(String.valueOf(number));

        if (!TextUtils.isEmpty(content)) {
            tv_level_content.setText(content);
        } else {
            tv_level_content.setText("");
        }
    }
}
