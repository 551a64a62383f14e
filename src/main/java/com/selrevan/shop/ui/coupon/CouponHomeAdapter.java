/*
 * Renders platform coupons as grid cells, each showing the whole-number part of the price, the
 * spend threshold and a claim or use button. getItemCount decides how many cells appear: all of
 * them while mOpen is true, or only the first three when it is false and there are more than
 * three. Each bind also reinstalls the listener on the activity's more/less bar, which flips
 * mOpen, redraws the grid and swaps the bar's text. Button taps go back to the activity through
 * HomePlatformInterface, with code 1 for held coupons and 2 for unclaimed ones.
 */
package com.selrevan.shop.ui.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrevan.shop.R;

import java.util.List;

public class CouponHomeAdapter extends RecyclerView.Adapter<CouponHomeAdapter.SeeMoreViewHolder> {

    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_SEE_MORE = 1;
    private static final int TYPE_HIDE = 2; // 再加个状态

    /**
     * Starts expanded, so every coupon shows until the bar is tapped to collapse the grid.
     */
    private boolean mOpen = true;
    private List<CouponHomeBean.DatasBean.ListBean> mList;
    /**
     * Typed as the activity rather than a plain Context because binding reads and writes its
     * tv_more and ll_more fields directly.
     */
    private CouponHomeActivity context;
    private HomePlatformInterface homePlatformInterface;

    CouponHomeAdapter(List<CouponHomeBean.DatasBean.ListBean> mList, CouponHomeActivity context) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public SeeMoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_home_list, parent, false);
        return new SeeMoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SeeMoreViewHolder helper, final int position) {
        // The bar's label is read once at bind time; the click listener below compares against
        // this snapshot, not the label shown at the moment of the tap.
        final String mes = context.tv_more.getText().toString();

        // Every bind replaces the single listener on ll_more, so only the one set by the last
        // bound cell runs.
        context.ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with 7 coupons and the label at tx_put_away, a tap sets mOpen to false,
                // getItemCount drops to 3 and the label becomes tx_more. The reverse tap restores
                // all 7.
                if (mes.equals(context.getString(R.string.tx_put_away))) {//东西展示全部
                    mOpen = false;
                    notifyDataSetChanged();
                    context.tv_more.setText(context.getString(R.string.tx_more));
                } else if (mes.equals(context.getString(R.string.tx_more))) {//tex东西还能更多
                    mOpen = true;
                    notifyDataSetChanged();
                    context.tv_more.setText(context.getString(R.string.tx_put_away));
                }
            }
        });

        String coupon_price = mList.get(position).getCoupon_price();

        // Only the integer part is shown: "10.50" splits on the escaped dot into "10" and "50",
        // and "10" is displayed.
        if (coupon_price.contains(".")) {
            String[] split = coupon_price.split("\\.");
            helper.tv_money.setText(split[0]);
        } else {
            helper.tv_money.setText(coupon_price);
        }

        // Only a limit of exactly "0" shows the no-threshold text; any other string, including
        // "0.00", is formatted into tx_mky.
        if (mList.get(position).getCoupon_limit().equals("0")) {
            helper.tv_need.setText(R.string.tx_no_threshold);
        } else {
            helper.tv_need.setText(String.format(context.getString(R.string.tx_mky), mList.get(position).getCoupon_limit()));
        }

        if (mList.get(position).getIs_received() == 1) {
            helper.tv_ishas.setText(R.string.tx_use_coupon);
        } else {
            helper.tv_ishas.setText(R.string.tx_get_coupon);
        }

        // The row's data is looked up by the position captured at bind time, while the index
        // passed on is the holder's current adapter position.
        helper.tv_ishas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mList.get(position).getIs_received() == 1) {
                    if (homePlatformInterface != null)
                        homePlatformInterface.toGet(1, helper.getAdapterPosition(), mList.get(position).getCoupon_id());
                } else {
                    if (homePlatformInterface != null)
                        homePlatformInterface.toGet(2, helper.getAdapterPosition(), mList.get(position).getCoupon_id());

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Null or empty lists give zero cells, and three or fewer coupons are shown in full
        // whatever mOpen holds.
        if (mList == null || mList.size() == 0) {
            return 0;
        } else {
            if (mList.size() > 3) {
                if (mOpen) {
                    return mList.size();
                } else {
                    return 3;
                }
            } else {
                return mList.size();
            }
        }
    }

    class SeeMoreViewHolder extends RecyclerView.ViewHolder {
        TextView tv_money;
        TextView tv_need;
        TextView tv_ishas;

        public SeeMoreViewHolder(View view) {
            super(view);
            tv_money = view.findViewById(R.id.tv_money);
            tv_need = view.findViewById(R.id.tv_need);
            tv_ishas = view.findViewById(R.id.tv_ishas);
        }
    }

    public void setHomePlatformInterface(HomePlatformInterface homePlatformInterface) {
        this.homePlatformInterface = homePlatformInterface;
    }

    public interface HomePlatformInterface {
        void toGet(int i, int index, String coupon_id);
    }
}
