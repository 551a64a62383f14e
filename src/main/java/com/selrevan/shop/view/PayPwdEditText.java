/*
 * A PIN-style entry widget: a hidden EditText takes the keystrokes, and a row of TextView boxes
 * drawn over it shows one character per box. initStyle must run before any other method, because
 * it creates both the EditText and the boxes; until then editText and textViews are null. Each
 * edit goes through the TextWatcher to initDatas, which copies the characters into the boxes. Once
 * the text reaches pwdlength, the finish listener gets the trimmed text. setFocus and the keyboard
 * helpers open and close the soft keyboard through InputMethodManager, aimed at the hidden
 * EditText.
 */
package com.selrevan.shop.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrevan.shop.R;

public class PayPwdEditText extends RelativeLayout {
    /**
     * Defaults to 6 until initStyle replaces it; it sets the LengthFilter cap and the loop bounds
     * in clearText and initDatas.
     */
    private int pwdlength = 6;
    private EditText editText;
    private LinearLayout linearLayout;
    private TextView[] textViews;
    private Context context;
    private OnTextFinishListener onTextFinishListener;

    public interface OnTextFinishListener {
        void onFinish(String text);
    }

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayPwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 参数
     *
     * @param cursordrawable 背景资源
     * @param length         密码长度
     * @param pwdDivide      分割符的大小
     * @param diviceColor    分割符颜色
     * @param textColor      输入字符的颜色
     * @param textSize       字符的大小
     */
    public void initStyle(int cursordrawable, int length, float pwdDivide, int diviceColor, int textColor, int textSize) {
        // Must be set before initEdit, because the LengthFilter built there reads pwdlength.
        this.pwdlength = length;
        initEdit(cursordrawable);
        initShowInput(cursordrawable, length, pwdDivide, diviceColor, textColor, textSize);
    }

    private void initEdit(int cursordrawable) {
        editText = new EditText(context);

        editText.setBackgroundResource(cursordrawable);
        editText.setCursorVisible(false);
        // A text size of 0 keeps typed characters from showing in the EditText itself, so they
        // appear only in the boxes.
        editText.setTextSize(0);

        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Capping input at pwdlength characters keeps initDatas from indexing past the end of
        // textViews.
        InputFilter[] filters = {new InputFilter.LengthFilter(pwdlength)};
        editText.setFilters(filters);
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Keep the cursor at the end of the input
                Editable text = editText.getText();
                Selection.setSelection(text, text.length());

            }

            @Override
            public void afterTextChanged(Editable s) {
                initDatas(s);

                // Fires on every change that leaves exactly pwdlength characters: with length 6,
                // typing the sixth digit fires it, and deleting one digit and retyping it fires it
                // again.
                if (s.length() == pwdlength && onTextFinishListener != null) {
                    onTextFinishListener.onFinish(s.toString().trim());
                }
            }
        });
        // The EditText fills the parent and is added first, so the box row that initShowInput adds
        // later is drawn on top of it.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        addView(editText, params);
    }


    /**
     * Builds a horizontal row of length equal-weight boxes, with a divider pwdDivide dp wide
     * between each pair; length 6 gives 6 boxes and 5 dividers, 11 children in all.
     */
    public void initShowInput(int cursordrawable, int length, float pwdDivide, int diviceColor, int textColor, int textSize) {
        linearLayout = new LinearLayout(context);
        linearLayout.setBackgroundResource(cursordrawable);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(linearLayout);

        textViews = new TextView[length];

        LinearLayout.LayoutParams textparam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        textparam.weight = 1;
        textparam.gravity = Gravity.CENTER;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dip2px(context, pwdDivide), ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < textViews.length; i++) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textViews[i] = textView;
            textViews[i].setTextSize(textSize);
            // textColor and diviceColor are color resource ids, resolved here through getColor,
            // not raw ARGB values.
            textViews[i].setTextColor(context.getResources().getColor(textColor));
            textViews[i].setBackground(context.getResources().getDrawable(R.drawable.juxing_gray_background3));
            textViews[i].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            linearLayout.addView(textView, textparam);

            // Skips the divider after the last box, so dividers appear only between boxes.
            if (i < textViews.length - 1) {
                View view = new View(context);

                view.setBackgroundColor(context.getResources().getColor(diviceColor));
                linearLayout.addView(view, params);
            }
        }

    }


    /**
     * 设置密码是否可见
     */
    public void setShowPwd(boolean isShow) {
        // true applies HideReturnsTransformationMethod to the boxes; false applies
        // PasswordTransformationMethod.
        for (int i = 0, length = textViews.length; i < length; i++) {
            if (isShow) {
                textViews[i].setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                textViews[i].setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }

    /**
     * 设置输入字符的类型
     */
    public void setInputType(int type) {
        // Changes only the display boxes; the hidden EditText keeps its number-password type, so
        // the keyboard that opens does not change.
        for (int i = 0, length = textViews.length; i < length; i++) {
            textViews[i].setInputType(type);
        }
    }

    public void clearText() {
        // Clearing the EditText also fires afterTextChanged, which empties the boxes through
        // initDatas; the loop below clears them again.
        editText.setText("");
        for (int i = 0; i < pwdlength; i++) {
            textViews[i].setText("");
        }
    }

    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        this.onTextFinishListener = onTextFinishListener;
    }

    /**
     * Boxes at indexes below the text length get the matching character and the rest are cleared.
     * For "123" with pwdlength 6, boxes 0–2 show 1, 2, 3 (the inner loop rewrites them on each of
     * the first three passes) and boxes 3–5 are cleared.
     */
    public void initDatas(Editable s) {
        if (s.length() > 0) {
            int length = s.length();
            for (int i = 0; i < pwdlength; i++) {
                if (i < length) {
                    char str = 0;
                    for (int j = 0; j < length; j++) {
                        str = s.charAt(j);
                        textViews[j].setText(String.valueOf(str));
                    }
                } else {
                    textViews[i].setText("");
                }

            }
        } else {
            for (int i = 0; i < pwdlength; i++) {
                textViews[i].setText("");
            }
        }
    }

    /**
     * 获取输入的值
     */
    public String getPwdText() {
        // Before initStyle the EditText does not exist, so this returns an empty string instead of
        // reading it.
        if (editText != null) {
            return editText.getText().toString().trim();
        }
        return "";
    }

    /**
     * Multiplies dp by screen density and adds 0.5 before truncating, which rounds to the nearest
     * pixel: 1 dp at density 2.75 gives 3.25, so 3 px.
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 设置焦点
     */
    public void setFocus() {
        editText.requestFocus();
        editText.setFocusable(true);
        // The keyboard is shown for the EditText, not for the boxes, so input reaches the
        // TextWatcher.
        showKeyBord(editText);
    }

    public void showKeyBord(View view) {

        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public void hideKeyBord() {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the EditText's window token, so this only works once the widget is attached to a
        // window.
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);

    }


}
