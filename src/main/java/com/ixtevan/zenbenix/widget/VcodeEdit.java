package com.ixtevan.zenbenix.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The field for a verification code sent by SMS: digits only, at most six.
 */
public class VcodeEdit extends AppCompatEditText {

    public VcodeEdit(Context context) {
        this(context, null);
    }

    public VcodeEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }
}
