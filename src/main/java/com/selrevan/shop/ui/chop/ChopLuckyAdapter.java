/*
 * Drives a grid of cards that flip between a back image and a face panel, with all cards sharing
 * one set of counters and flags. Binding with type 1 starts each card flipping: startAnima2 and
 * startAnima1 call each other from their end callbacks, and before any tap the shared scnum2
 * limits the loop, after which setdh slides each card and back. Tapping a card back switches the
 * shared fptype to 2, which makes every running loop take the post-tap branch until three card
 * backs have collapsed, then the listener's onClick fires once. initData must be called before the
 * cards are shown again, since none of these counters reset themselves.
 */
package com.selrevan.shop.ui.chop;

import android.animation.ObjectAnimator;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;

import java.util.List;

public class ChopLuckyAdapter extends BaseQuickAdapter<ChopListBean, BaseViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private int type = 1;           //1:可以创建，3：暂不可以创建
    /**
     * Set to 1 by a tap and to 0 when the listener fires, so onClick is delivered only once per
     * tap.
     */
    private int num = 0;//可以创建多少个
    /**
     * Counts card-back collapses after a tap; at 3 the flipping stops.
     */
    private int scnum = 0;//创建了多少个
    /**
     * Counts face animations that end before any tap, summed across all cards.
     */
    private int scnum2 = 0;//翻牌
    /**
     * Shared by all cards, so once a tap sets 2 every card's running loop follows the post-tap
     * branch.
     */
    private int fptype = 1;//1正,2反

    public ChopLuckyAdapter(List<ChopListBean> data) {
        super(R.layout.item_chop_lucky, data);
    }

    //初始值
    public void initData() {
        // Restores the pre-tap state so a reopened grid flips from the start again.
        type = 1;
        this.fptype = 1;
        num = 0;
        scnum = 0;
        scnum2 = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChopListBean item) {
        TextView tv_cjz = helper.getView(R.id.tv_cjz);
        // Puts the item's name in a large red font after the string resource's text.
        String ss = "<font color=\"#ff3d26\"><big>" + item.getName() + "</big></font>";
        tv_cjz.setText(Html.fromHtml(getContext().getString(R.string.tx_luckcard) + ss));

        ImageView iv_cjf = helper.getView(R.id.iv_cjf);
        RelativeLayout rl_cjz = helper.getView(R.id.rl_cjz);

        iv_cjf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps once a tap has been handled, until initData resets the flag.
                if (fptype == 2) {
                    return;
                }
                num = 1;
                scnum = 0;
                fptype = 2;
                // Starts the post-tap sequence on the tapped card, using its position at tap time.
                startAnima1(iv_cjf, rl_cjz, tv_cjz, helper.getAdapterPosition());
            }
        });
        // Type 1 starts the flip loop on every bind, and type 3 just shows the card back with no
        // animation.
        if (type == 1) {
            startAnima2(iv_cjf, rl_cjz, tv_cjz, helper.getAdapterPosition());
        } else if (type == 3) {
            iv_cjf.setVisibility(View.VISIBLE);
            rl_cjz.setVisibility(View.GONE);
        }

    }


    /**
     * Slides the card 400 px and back over one second, with the direction chosen by position. In a
     * three-column grid, positions 0 to 2 are the top row and move down, while 3 to 5 move up; the
     * outer columns also move sideways toward the middle, and positions beyond 5 do not move.
     */
    private void setdh(ImageView mImageview, int pos) {
        ObjectAnimator animator = null;
        ObjectAnimator animator1 = null;
        int px = 400;
        if (pos == 0) {
            animator = ObjectAnimator.ofFloat(mImageview, "translationY", 0, px, 0);
            animator1 = ObjectAnimator.ofFloat(mImageview, "translationX", 0, px, 0);
        } else if (pos == 1) {
            animator = ObjectAnimator.ofFloat(mImageview, "translationY", 0, px, 0);
        } else if (pos == 2) {
            animator = ObjectAnimator.ofFloat(mImageview, "translationY", 0, px, 0);
            animator1 = ObjectAnimator.ofFloat(mImageview, "translationX", 0, -px, 0);
        } else if (pos == 3) {
            animator = ObjectAnimator.ofFloat(mImageview, "translationY", 0, -px, 0);
            animator1 = ObjectAnimator.ofFloat(mImageview, "translationX", 0, px, 0);
        } else if (pos == 4) {
            animator = ObjectAnimator.ofFloat(mImageview, "translationY", 0, -px, 0);
        } else if (pos == 5) {
            animator = ObjectAnimator.ofFloat(mImageview, "translationY", 0, -px, 0);
            animator1 = ObjectAnimator.ofFloat(mImageview, "translationX", 0, -px, 0);

        }
        if (animator != null) {
            animator.setDuration(1000);
            animator.start();
        }
        if (animator1 != null) {
            animator1.setDuration(1000);
            animator1.start();
        }
    }

    private void startAnima1(ImageView iv_cjf, RelativeLayout rl_cjz, TextView tv_cjz, int pos) {
        // Shrinks the card back's width from full to zero around its center in 150 ms.
        ScaleAnimation sa = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        sa.setDuration(150);
        sa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iv_cjf.setVisibility(View.GONE);

                rl_cjz.setVisibility(View.VISIBLE);
                // After a tap each collapse adds to scnum and shows the 50% text; the first two
                // lead into another flip, and the third stops the loop and fires the listener if
                // num is still 1.
                if (fptype == 2) {
                    scnum++;
                    tv_cjz.setText(Html.fromHtml(getContext().getString(R.string.tx_luckcard) + "<font color=\"#ff3d26\"><big>50%</big></font>"));
                    if (scnum < 3) {
                        startAnima2(iv_cjf, rl_cjz, tv_cjz, pos);
                    } else {
                        if (num == 1 && mOnItemClickListener != null) {
                            num = 0;
                            mOnItemClickListener.onClick();
                        }
                    }
                } else {
                    startAnima2(iv_cjf, rl_cjz, tv_cjz, pos);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        iv_cjf.startAnimation(sa);
    }

    private void startAnima2(ImageView iv_cjf, RelativeLayout rl_cjz, TextView tv_cjz, int pos) {
        // Grows the face panel's width from zero to full around its center in 150 ms, then swaps
        // back to the card back when it ends.
        ScaleAnimation sa = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        sa.setDuration(150);

        sa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iv_cjf.setVisibility(View.VISIBLE);
                rl_cjz.setVisibility(View.GONE);

                // Before a tap each end adds to scnum2. With six cards ending in step, rounds
                // reach 1 to 6 and 7 to 12 and keep flipping, and the third round reaches 13 to
                // 18, so every card moves instead.
                if (fptype == 2) {
                    startAnima1(iv_cjf, rl_cjz, tv_cjz, pos);
                } else {
                    scnum2++;
                    if (scnum2 < 13) {
                        startAnima1(iv_cjf, rl_cjz, tv_cjz, pos);
                    } else {
                        setdh(iv_cjf, pos);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rl_cjz.startAnimation(sa);
    }


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick();

    }
}
