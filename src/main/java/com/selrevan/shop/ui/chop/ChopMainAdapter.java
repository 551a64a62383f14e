/*
 * Binds each chop goods item to an item_chop_main row: image, name, a two-line button label, a
 * formatted success count and a button background chosen by the item's chop type. Taps on the row
 * and on the button go to one OnItemClickListener, with a type code and the row's current adapter
 * position. The first row may also show an emphasis icon. A shared-preference flag gates that
 * icon, and the icon's closing animation rewrites the flag, so later binds skip it.
 */
package com.selrevan.shop.ui.chop;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.chop.ChopMainBean.DatasBean.ChopGoodsListBean.ItemsBean;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.SharePreferencesHelper;

import java.util.List;

/**
 *  砍价活动展示
 */
public class ChopMainAdapter extends BaseQuickAdapter<ItemsBean, BaseViewHolder> {

    /**
     * One receiver for both tap kinds. Each setOnItemClickListener call replaces it, and while it
     * is null every tap is ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public ChopMainAdapter(List<ItemsBean> data) {
        // Every row is inflated from item_chop_main, and the given list is passed to
        // BaseQuickAdapter as its data.
        super(R.layout.item_chop_main,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemsBean item) {
        ImageLoad.load(getContext(),item.getChg_goods_image(),(ImageView)helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name,item.getChg_goods_name());
        //闪烁标志
        final ImageView iv_emphasize = (ImageView)helper.getView(R.id.iv_emphasize);
        // The position is checked on every bind, so this branch runs each time the first row is
        // bound, not only the first time it appears.
        if(helper.getAdapterPosition()==0){
            //只给第一个显示并添加闪烁动画
            final SharePreferencesHelper sharedPreferencesUtil = new SharePreferencesHelper(getContext(), "chopyd");
            // Only the exact value "isShow" under "chopyd"/"chopone" shows the icon. A missing key
            // reads as the empty default and skips the whole block.
            if(sharedPreferencesUtil.getSharePreference("chopone","").equals("isShow")){
                iv_emphasize.setVisibility(View.VISIBLE);
                //抖动动画
                // The offsets are relative to the icon's own position, so it shakes in place
                // wherever the row sits on screen.
                TranslateAnimation anim = new TranslateAnimation(0, -35, 0, -35 );
                anim.setDuration(200);
                // A repeat count of 7 gives 8 runs of 200 ms. With REVERSE the runs alternate
                // direction, so the icon goes out and back four times, about 1.6 s in all.
                anim.setRepeatCount(7);
                anim.setRepeatMode(Animation.REVERSE);
                iv_emphasize.setAnimation(anim);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        //添加渐渐消失动画
                        AlphaAnimation aa = new AlphaAnimation(1, 0);
                        aa.setDuration(200);
                        // The fade starts only after the shake ends, so the icon stays on screen
                        // for about 1.8 s in total before it is hidden.
                        iv_emphasize.startAnimation(aa);
                        aa.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                iv_emphasize.setVisibility(View.GONE);
                                // Writing "isShowed" makes the "isShow" check above fail on later
                                // binds, so after this fade finishes once the icon stops
                                // appearing.
                                sharedPreferencesUtil.put("chopone","isShowed");
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                    }
                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                anim.start();
            }
        }else{
            // Hiding the icon on every other row stops a recycled view that last held the first
            // row from keeping the icon visible.
            iv_emphasize.setVisibility(View.GONE);
        }

        TextView tvSentOut = (TextView)helper.getView(R.id.tv_sent_out);
        TextView tvFree = (TextView) helper.getView(R.id.tv_free);
        // The two button texts share one button, one per line.
        tvFree.setText(item.getChg_btn_txt_1()+"\n"+item.getChg_btn_txt_2());
        // The success count string is substituted into the tx_deal format resource.
        tvSentOut.setText(String.format(getContext().getString(R.string.tx_deal),item.getChg_success_num()));
        //按钮背景随砍价类型变化
        if(!TextUtils.isEmpty(item.getChg_chop_type())&&item.getChg_chop_type().equals("1")){
            // Only chop type "1" selects bg_chop_btn24. A null, empty or any other value falls
            // back to bg_chop_btn23.
            tvFree.setBackgroundResource(R.drawable.bg_chop_btn24);
        }else{
            tvFree.setBackgroundResource(R.drawable.bg_chop_btn23);
        }
        tvFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemClickListener!=null){
                    // The position is read at tap time, not captured at bind time, so it stays
                    // right after rows above are inserted or removed.
                    mOnItemClickListener.onClick(2, helper.getAdapterPosition());
                }
            }
        });

        helper.getView(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemClickListener!=null){
                    // Type 1 marks a tap anywhere on the ll_main row, as opposed to type 2 for the
                    // button.
                    mOnItemClickListener.onClick(1, helper.getAdapterPosition());
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        // Can be called before or after rows are bound, because the click handlers read the field
        // at tap time.
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener{
        //点击类型（1 条目，2 按钮），位置
        void onClick(int type,int position);
    }
}
