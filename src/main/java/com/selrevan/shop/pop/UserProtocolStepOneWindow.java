/*
 * Shows a centred dialog that asks the user to accept the terms, with two tappable link phrases
 * embedded in the message. The two phrases are formatted into the message, found again with
 * indexOf, and covered with ClickableSpans that open MainWebViewActivity on a language-specific
 * URL. Confirm and cancel call the listeners registered through addListener and then dismiss. The
 * dialog cannot be cancelled any other way.
 */
package com.selrevan.shop.pop;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.selrevan.shop.R;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.web.MainWebViewActivity;

public class UserProtocolStepOneWindow extends BaseDialogFragment {
    TextView title;
    TextView content;
    TextView confirm;
    TextView cancel;


    @Override
    protected int getWidth() {
        // The division runs first on integers, so a 1080-pixel-wide screen gives 1080 / 4 = 270,
        // then 270 * 3 = 810. The truncation can lose up to 3 pixels.
        return mContext.getResources().getDisplayMetrics().widthPixels / 4 * 3;
    }

    @Override
    protected int getHeight() {
        // The same three-quarter rule applies to height: 1920 pixels gives 480 * 3 = 1440.
        return mContext.getResources().getDisplayMetrics().heightPixels / 4 * 3;
    }

    @Override
    protected int getAnim() {
        return R.style.WindowGrowCenterAnimation;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayout() {
        return R.layout.window_user_protocol;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        title = (TextView) getView().findViewById(R.id.title);
        content = (TextView) getView().findViewById(R.id.content);
        confirm = (TextView) getView().findViewById(R.id.confirm);
        cancel = (TextView) getView().findViewById(R.id.cancel);
        title.setText(R.string.primary_tips_title);
        // The two phrases are loaded as final locals so that the click handlers below can reuse
        // them as web view titles. The same strings are later found inside the formatted message.
        final String part1 = getString(R.string.register_protocol_second_parts);
        final String part2 = getString(R.string.register_protocol_third_parts);
        String showContent = getString(R.string.user_protocol_show_content, part1, part2);
        SpannableString spanStr = new SpannableString(showContent);
        //包含的第一部分文字，添加点击事件
        ClickableSpan clickable1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The URL is the user-agreement base plus the current remote language code, so the
                // page follows the language the account reports.
                Intent intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra(
                        "webViewUrl",
                        UrlConfig.userxy + AccountManager.getInstance().getRemoteLanguage()
                );
                // The flag is passed as the string "true", not as a boolean, so the receiving
                // activity has to read it as a string.
                intent.putExtra("isHideToolBar", "true");
                intent.putExtra("title", part1);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#6AA5FA"));//设置文字颜色
                ds.setUnderlineText(false);//下划线的模式 true 当前要设置的文字显示下划线，false不设显示下划线
            }
        };

        //包含的第二部分文字，添加点击事件
        ClickableSpan clickable2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Same as the first link, but it uses the protocol base URL and part2 as the
                // title.
                Intent intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra(
                        "webViewUrl",
                        UrlConfig.protocol + AccountManager.getInstance().getRemoteLanguage()
                );
                intent.putExtra("isHideToolBar", "true");
                intent.putExtra("title", part2);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#6AA5FA"));//设置文字颜色
                ds.setUnderlineText(false);//下划线的模式 true 当前要设置的文字显示下划线，false不设显示下划线
            }
        };

        // indexOf finds the first match, so the message must contain part1. If the same text also
        // appears earlier in the message, the link lands on that earlier copy.
        int indexOfPart1 = showContent.indexOf(part1);
        spanStr.setSpan(clickable1, indexOfPart1, indexOfPart1 + part1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // part2 is searched in the whole message, so if part2 also occurs inside part1, its span
        // can overlap the first link.
        int indexOfPart2 = showContent.indexOf(part2);
        spanStr.setSpan(clickable2, indexOfPart2, indexOfPart2 + part2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        content.setText(spanStr);

        content.setMovementMethod(LinkMovementMethod.getInstance()); //文字支持点击，不添加点击不能跳转

        // The confirm button runs the left listener first and then dismisses, so the listener runs
        // while the dialog is still attached.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLeftClickListener != null)
                    onLeftClickListener.onClick();
                dismiss();
            }
        });


        // Cancel follows the same order with the right listener.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightClickListener != null)
                    onRightClickListener.onClick();
                dismiss();
            }
        });

    }

    private OnLeftClickListener onLeftClickListener;
    private OnRightClickListener onRightClickListener;

    /**
     * Both listeners are replaced together, so passing null for one removes it. Either button then
     * only dismisses the dialog.
     */
    public void addListener(OnLeftClickListener onLeftClickListener
            , OnRightClickListener onRightClickListener) {
        this.onLeftClickListener = onLeftClickListener;
        this.onRightClickListener = onRightClickListener;

    }


    @Override
    public void onStart() {
        super.onStart();
        // Disabling cancel here blocks back presses and outside touches, so the dialog can close
        // only through confirm or cancel.
        setCancelable(false);
    }

    public interface OnLeftClickListener {
        void onClick();
    }

    public interface OnRightClickListener {
        void onClick();
    }
}
