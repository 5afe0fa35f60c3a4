/*
 * TextWatcher for amount fields that trims the text after each change. Every edit it makes to the
 * Editable calls afterTextChanged again, so each pass applies at most one rule and returns. The
 * next pass checks the remaining rules.
 */
package com.ixtevan.zenbenix.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a typed amount to at most intDigits digits before the dot (-1: no limit) and dotDigits
 * after it.
 */
public class EditTextLimitDotTextWatcher implements TextWatcher {
    private final int intDigits;
    private final int dotDigits;

    public EditTextLimitDotTextWatcher(int intDigits, int dotDigits) {
        this.intDigits = intDigits;
        this.dotDigits = dotDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // A leading dot becomes "0.", e.g. ".5" gives "0.5"; the re-entered call then checks the
        // digit limits.
        if (text.startsWith(".")) {
            s.insert(0, "0");
            return;
        }
        int dot = text.indexOf('.');
        String intPart = dot < 0 ? text : text.substring(0, dot);
        if (intDigits >= 0 && intPart.length() > intDigits) {
            // Cuts the excess integer digits, e.g. intDigits 3 turns "12345.678" into "123.678";
            // the decimal check runs on the next pass.
            s.delete(intDigits, intPart.length());
            return;
        }
        if (dot >= 0 && text.length() - dot - 1 > dotDigits) {
            // With dotDigits 2, "123.678" has 3 decimals, so chars 6..7 are deleted, giving
            // "123.67"; dotDigits 0 keeps the bare dot.
            s.delete(dot + dotDigits + 1, text.length());
        }
    }
}
