/*
 * Checks the text an edit would produce and refuses the edit unless the result is a plain decimal
 * amount.
 */
package com.selrevan.shop.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入：只允许数字和一个小数点，小数最多两位
 */
public class CashierInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Rebuilds the proposed text as kept prefix, inserted text and kept suffix; e.g. "12.3"
        // plus "4" gives "12.34" and is accepted, while "12.345" is refused.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.matches("\\d*(\\.\\d{0,2})?")) {
            return null;
        }
        // Returning the replaced range keeps the old text, which cancels the edit.
        return dest.subSequence(dstart, dend);
    }
}
