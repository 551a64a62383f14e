/*
 * Shows a password entry dialog pinned to the bottom of the screen and hands the finished text to
 * the listener set through setOnDialogListener. onCreateView inflates and binds the views and
 * wires the field's finish callback. onStart places and sizes the window and focuses the field.
 * onDestroyView releases the bindings. The forget and close buttons both close the dialog without
 * reporting any text.
 */
package com.selrevan.shop.ui.topay;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selrevan.shop.R;
import com.selrevan.shop.ui.password.ChangePassWordActivityNew;
import com.selrevan.shop.view.PayPwdEditText;

/**
 * 余额支付输入支付密码：输满 6 位即关闭并回传密码；忘记密码跳到修改支付密码
 */
public class CardPayDialogFragment extends DialogFragment {

    @BindView(R.id.pay_password_ed)
    PayPwdEditText payPasswordEd;

    private Unbinder unbinder;
    /**
     * Optional; when it is null, the entered password is dropped once the dialog closes.
     */
    private OnDialogListener onDialogListener;

    public interface OnDialogListener {
        void onDialogClick(String text);
    }

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Has to run before the content view is added, because window features can't be requested
        // after content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.pop_card_pay_password, container, false);
        unbinder = ButterKnife.bind(this, view);
        payPasswordEd.initStyle(R.drawable.juxing_gray_background2, 6, 20, R.color.white, R.color.black, 30);
        payPasswordEd.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                payPasswordEd.hideKeyBord();
                // The keyboard is hidden and the dialog dismissed before the listener runs, so the
                // listener receives the text after the dialog has begun closing.
                dismiss();
                if (onDialogListener != null) {
                    onDialogListener.onDialogClick(str);
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, once the dialog and its window exist: the window is stretched to full
        // width at the bottom, given a transparent background so only the layout's own shape
        // shows, and resized when the soft keyboard opens.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Focus is requested on every start, so coming back to the dialog puts the cursor in the
        // field again.
        payPasswordEd.setFocus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, so payPasswordEd must not be used after this point.
        unbinder.unbind();
    }

    @OnClick({R.id.forget_tv, R.id.close_iv})
    public void onClick(View v) {
        payPasswordEd.hideKeyBord();
        dismiss();
        // Both buttons have already dismissed the dialog; only forget_tv goes on to open the
        // change-password screen with changeType 1.
        if (v.getId() == R.id.forget_tv) {
            Intent intent = new Intent(getActivity(), ChangePassWordActivityNew.class);
            intent.putExtra("changeType", 1);
            startActivity(intent);
        }
    }
}
