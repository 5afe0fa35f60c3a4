/*
 * A quantity stepper made of a minus button, an editable number and a plus button that keeps the
 * count between 1 and max_num. Both button clicks write the new count into the text field, and
 * afterTextChanged then runs because the view is registered as the field's TextWatcher.
 * afterTextChanged clamps the typed value, stores it in num, updates the button states through
 * checkNum and reports the value to the optional listener. setData sets the count and the limit
 * from outside through the same text path. The nested InputFilterMinMax is a separate decimal
 * range filter.
 */
package com.ixtevan.im.activity.onlineshop.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.ixtevan.zenbenix.R;

public class AutoLessAndPlusView extends LinearLayout implements TextWatcher {
    private Context mContext;
    private RelativeLayout rl_less;
    private RelativeLayout rl_num;
    private RelativeLayout rl_pluss;
    private ImageView iv_less;
    private ImageView iv_pluss;
    private EditText txt_num;
    private int num = 1;
    /**
     * Hard ceiling on the count; setData lowers any larger limit to this same value.
     */
    private int max_num = 999999;
    private OnTextChangeListener onTextChangeListener;

    public AutoLessAndPlusView(Context context) {
        this(context, null);
    }

    public AutoLessAndPlusView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AutoLessAndPlusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_auto_less_and_plus, this);
        rl_less = view.findViewById(R.id.rl_less);
        rl_num = view.findViewById(R.id.rl_num);
        rl_pluss = view.findViewById(R.id.rl_pluss);
        txt_num = view.findViewById(R.id.txt_num);
        iv_less = view.findViewById(R.id.iv_less);
        iv_pluss = view.findViewById(R.id.iv_pluss);
        //点击减
        rl_less.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count never drops below 1, and setting the text also triggers
                // afterTextChanged, which notifies the listener.
                if (num > 1) {
                    num--;
                    txt_num.setText(num + "");
                }
                // Runs even when the count did not change, so the button states are refreshed on
                // every click.
                checkNum();
            }
        });

        //点击加
        rl_pluss.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (num < max_num) {
                    num++;
                    txt_num.setText(num + "");
                }
                checkNum();
            }
        });

        //文本输入分析
        txt_num.addTextChangedListener(this);
    }

    /**
     * 根据输入分析按钮状态
     */
    private void checkNum() {
        // Each button is made unclickable and tinted with the first color at its end of the range,
        // and is re-enabled with the second color otherwise.
        if (num >= max_num) {
            rl_pluss.setClickable(false);
            iv_pluss.setColorFilter(Color.parseColor("#FFCCCCCC"));
        } else {
            rl_pluss.setClickable(true);
            iv_pluss.setColorFilter(Color.parseColor("#FF262626"));
        }

        if (num <= 1) {
            rl_less.setClickable(false);
            iv_less.setColorFilter(Color.parseColor("#FFCCCCCC"));
        } else {
            rl_less.setClickable(true);
            iv_less.setColorFilter(Color.parseColor("#FF262626"));
        }
    }

    /**
     * The count itself is not checked here; setting the text triggers afterTextChanged, which
     * clamps it against the new limit, so setData(0, 5) ends with num 1.
     */
    public void setData(int num, int maxnum) {
        this.num = num;
        this.max_num = maxnum;
        if (max_num > 999999) {
            max_num = 999999;
        }
        if (txt_num != null) {
            txt_num.setText(this.num + "");
        }
        checkNum();
    }

    public int getNum() {
        return num;
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    /**
     * Accepts an edit only if the resulting text parses as a float inside the range; null keeps
     * the typed input and "" discards it.
     */
    public class InputFilterMinMax implements InputFilter {
        private float min;
        private float max;

        public InputFilterMinMax(float min, float max) {
            this.min = min;
            this.max = max;
        }

        public InputFilterMinMax(String min, String max) {
            this.min = Float.valueOf(min);
            this.max = Float.valueOf(max);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                   int dend) {
            try {
                // A lone "." typed into an empty field is replaced by "0.".
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                // Once the text holds a dot followed by two characters, as in "1.25", the
                // substring from the dot has length 3 and every further insertion is rejected.
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3) {
                        return "";
                    }
                }
                // Builds the text the field would hold if the edit were accepted.
                String StrInput = dest.toString().substring(0, dstart)
                        + source.subSequence(start, end).toString() + dest.toString().substring(dend);
                Float input = Float.valueOf(StrInput);
                if (isInRange(min, max, input)) {
                    return null;
                }
            } catch (Exception nfe) {
            }
            // Reached for out-of-range values and for text that fails to parse, such as "-".
            return "";
        }

        private boolean isInRange(float a, float b, float c) {
            // Works with bounds in either order, so isInRange(10, 1, 5) is true.
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // An empty field is left alone and num keeps its last value, so the user can clear the
        // field and retype.
        if (TextUtils.isEmpty(txt_num.getText().toString())) {
            return;
        }
        int cNum = Integer.parseInt(txt_num.getText().toString());
        // For example, with max_num 50, typing "75" rewrites the field to "50".
        if (cNum < 1 || cNum > max_num) {
            if (cNum < 1) {
                cNum = 1;
            }
            if (cNum > max_num) {
                cNum = max_num;
            }
            // The watcher is removed while the clamped text is written, so this method is not
            // re-entered for its own change.
            txt_num.removeTextChangedListener(this);
            txt_num.setText(cNum + "");
            txt_num.addTextChangedListener(this);
            // Puts the cursor at the end of the rewritten text.
            txt_num.setSelection(txt_num.getText().length());
        }

        num = cNum;
        checkNum();
        //外部回调
        if (onTextChangeListener != null) {
            onTextChangeListener.onChanged(num);
        }
    }

    /**
     * Receives the count after clamping, for both clicks and typed input.
     */
    public interface OnTextChangeListener {
        void onChanged(int num);
    }
}
