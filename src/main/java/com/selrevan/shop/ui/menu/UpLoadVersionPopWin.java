/*
 * Centered popup announcing a new app version with its notes and an upgrade button that opens the
 * download address. A forced update hides the close icon and its divider, and touches outside do
 * not dismiss the popup, leaving the upgrade button as the only control.
 */
package com.selrevan.shop.ui.menu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.selrevan.shop.R;
import com.selrevan.shop.pop.BasePopWinup;

public class UpLoadVersionPopWin extends BasePopWinup implements View.OnClickListener {

    Button btnUpgrade;
    AppCompatImageView  ivCloseUpgrade;
    View ivCloseLine;
    TextView tv_title,tvUpgradeTitle;
    /**
     * Download address from the last showPopMessage call; the upgrade button reads it.
     */
    String mUrl;
    public UpLoadVersionPopWin(Activity mContext) {
        super(mContext);
    }

    @Override
    public void initView() {
        ivCloseUpgrade= mPopView.findViewById(R.id.iv_close);
        ivCloseLine= mPopView.findViewById(R.id.line);
        btnUpgrade= mPopView.findViewById(R.id.btn_update);
        tv_title= mPopView.findViewById(R.id.tv_title);
        tvUpgradeTitle= mPopView.findViewById(R.id.tv_update_info);

        btnUpgrade.setOnClickListener(this);
        ivCloseUpgrade.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // Touches outside do not dismiss the popup, and it does not take focus.
        this.getPopupWindow().setOutsideTouchable(false);
        this.getPopupWindow().setFocusable(false);
        this.getPopupWindow().setClippingEnabled(false);
    }

    @Override
    public void initEvent() {

    }

    public void showPopMessage(Version bean) {
        // The version string fills the tx_sfsjbb format template.
        tv_title.setText(String.format(getmContext().getString(R.string.tx_sfsjbb),bean.getDatas().getVersion()));
        // Only is_force equal to 1 hides the close icon and its divider line; other values leave
        // their visibility as it is.
        if (bean.getDatas().getIs_force() == 1){
            ivCloseUpgrade.setVisibility(View.INVISIBLE);
            ivCloseLine.setVisibility(View.INVISIBLE);
        }
        mUrl = bean.getDatas().getDownload_address();
        tvUpgradeTitle.setText(bean.getDatas().getMsg());
        showAtLocation(mPopView, Gravity.CENTER, 0, 0);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_update:
                // Opens the address with ACTION_VIEW, letting whatever app handles the URL do the
                // download; the popup stays open.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(mUrl));
                getmContext().startActivity(intent);
                break;
            case R.id.iv_close:
                  hidePopWin();
                break;
        }

    }

    @Override
    public int getLayoutById() {
        return R.layout.pop_up_load_version;
    }
}
