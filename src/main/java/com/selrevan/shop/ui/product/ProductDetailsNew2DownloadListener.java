package com.selrevan.shop.ui.product;

import android.os.Build;

import com.selrevan.shop.R;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.download.AndroidDownloadManagerListener;
import com.selrevan.shop.utils.download.FileUtils;

import java.io.File;

class ProductDetailsNew2DownloadListener implements AndroidDownloadManagerListener {
    final ProductDetailsActivityNew2 this$0;

    ProductDetailsNew2DownloadListener(ProductDetailsActivityNew2 productDetailsActivityNew2) {
        this.this$0 = productDetailsActivityNew2;
    }

    @Override
    public void onFailed(Throwable error) {
        // On failure, flag goes back to 0. onPrepare never changes it.
        this.this$0.toast(this.this$0.getString(R.string.tx_spxzsb));
        this.this$0.flag = 0;
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onSuccess(String path) {
        // Android 10+ copies the downloaded video into shared storage
        if (Build.VERSION.SDK_INT >= 29) {
            // The copy in shared storage keeps the downloaded file's own name.
            CommonUtil.copyPrivateVideoToCommen(this.this$0.mContext, path, new File(path).getName());
        } else {
            FileUtils.saveVideo(this.this$0.mContext, new File(path));
        }
        this.this$0.toast(this.this$0.getString(R.string.tx_spybcdxc));
        // flag is set only after the save and the toast return. If either one throws, flag keeps
        // its earlier value.
        this.this$0.flag = 2;
    }
}
