package com.selrevan.shop.ui.myorders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.selrevan.shop.R;

/**
 * Popup of up to four order action buttons whose visibility, labels and result codes are set in
 * the constructor from the order flags. A tap sends the button's code to the huidiao listener and
 * dismisses the popup. btn_one sends type_one, btn_two sends type_two, btn_cancle sends 3 and
 * btn_cancle2 sends 45.
 */
public class ShowGoodsPopu extends PopupWindow {

    private Context mContext;
    /**
     * Result codes for the two main buttons; the defaults 1 and 2 stay unless the after-sales
     * status or delete rules below replace them.
     */
    private int type_one = 1, type_two = 2;




    public ShowGoodsPopu(Context mContext, boolean IfGetGoods, boolean IfDel, boolean IfRefund, int AfterSalesStatus,boolean isCancle) {
        super();
        this.mContext = mContext;
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View conentView = View.inflate(mContext, R.layout.popu_show_goods, null);
        this.setContentView(conentView);

        this.setFocusable(true);//获取焦点

        Button btn_one = (Button) conentView.findViewById(R.id.btn_one);//主按钮一
        Button btn_two = (Button) conentView.findViewById(R.id.btn_two);//主按钮二
        Button btn_cancle = (Button) conentView.findViewById(R.id.btn_cancle);//取消

        Button btn_cancle2 = (Button) conentView.findViewById(R.id.btn_cancle2);


        // The IfGetGoods branch below sets btn_cancle, btn_one and btn_two again, and its else
        // branch also resets btn_cancle2. So isCancle only decides btn_cancle2, and only when
        // IfGetGoods is true.
        if (isCancle){
            btn_cancle.setVisibility(View.VISIBLE);
            btn_cancle2.setVisibility(View.VISIBLE);
            btn_one.setVisibility(View.GONE);
            btn_two.setVisibility(View.GONE);
        }else {
            btn_cancle.setVisibility(View.GONE);
            btn_cancle2.setVisibility(View.GONE);
            btn_one.setVisibility(View.VISIBLE);
            btn_two.setVisibility(View.VISIBLE);
        }


        if (IfGetGoods) {//拿货
            btn_cancle.setVisibility(View.VISIBLE);
            btn_one.setVisibility(View.GONE);
            btn_two.setVisibility(View.GONE);
        } else {
            btn_cancle.setVisibility(View.GONE);
            btn_cancle2.setVisibility(View.GONE);
            btn_one.setVisibility(View.VISIBLE);
            btn_two.setVisibility(View.VISIBLE);

            // Statuses 6, 4 and 5 relabel btn_one and make its code equal the status; any other
            // status keeps the default label and code 1.
            if (AfterSalesStatus==6){
                btn_one.setText(mContext.getString(R.string.goodsdatails_reminder21));
                type_one=AfterSalesStatus;
            }else if (AfterSalesStatus==4){
                btn_one.setText(mContext.getString(R.string.refund_onlay_action));
                type_one=AfterSalesStatus;
            }else if (AfterSalesStatus==5){
                btn_one.setText(mContext.getString(R.string.return_onlay_action));
                type_one=AfterSalesStatus;
            }

            // With IfRefund and one of those statuses, btn_two is relabelled and sends 1 instead
            // of 2; for example, IfRefund true with status 4 gives btn_one code 4 and btn_two code
            // 1.
            if (IfRefund&&(AfterSalesStatus==4||AfterSalesStatus==5||AfterSalesStatus==6)) {//打开退款按钮
                type_two=1;
                btn_two.setText(mContext.getString(R.string.goodsdatails_reminder27));
            }
            if (IfDel) {//打开删除订单
                // Delete replaces btn_one only when there is no refund and the status is not 4, 5
                // or 6; for example, IfDel true, IfRefund false and status 0 give btn_one code 2
                // with btn_two hidden. Otherwise the buttons keep the values set above.
                if (!IfRefund&&(AfterSalesStatus!=4&&AfterSalesStatus!=5&&AfterSalesStatus!=6)) {
                    type_one=2;
                    btn_one.setText(mContext.getString(R.string.delete));
                    btn_two.setVisibility(View.GONE);
                }
            } else {
                // Without delete, btn_two stays visible only if the refund rule set its code to 1.
                if (type_two!=1)
                    btn_two.setVisibility(View.GONE);

            }
        }

        btn_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap neither reports a code nor dismisses the popup.
                if (mhuidiao != null) {
                    mhuidiao.onItemClick(type_one);
                    dismiss();
                }
            }
        });
        btn_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mhuidiao != null) {
                    mhuidiao.onItemClick(type_two);
                    dismiss();
                }
            }
        });
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mhuidiao != null) {
                    mhuidiao.onItemClick(3);
                    dismiss();
                }
            }
        });
        btn_cancle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mhuidiao != null) {
                    mhuidiao.onItemClick(45);
                    dismiss();
                }
            }
        });
    }


    /**
     * Read at click time, so sethuidiao can be called after construction.
     */
    private huidiao mhuidiao = null;


    public void sethuidiao(huidiao mhuidiao) {
        this.mhuidiao = mhuidiao;
    }

    /**
     * Receives the result code of the tapped button.
     */
    public interface huidiao {
        void onItemClick(int type);
    }

}
