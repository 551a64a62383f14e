/*
 * Handles download callbacks for ProductDetailsActivityNew. On failure it shows a toast and sets
 * the activity's flag to 0. On success it saves the file by a route that depends on the API level,
 * shows a toast and sets flag to 2. onPrepare does nothing.
 */
package com.selrevan.shop.ui.product;

import android.os.Build;

import com.selrevan.shop.R;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.download.AndroidDownloadManagerListener;
import com.selrevan.shop.utils.download.FileUtils;

import java.io.File;

class DownloadListener implements AndroidDownloadManagerListener {
    final ProductDetailsActivityNew activity;

    DownloadListener(ProductDetailsActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(Throwable error) {
        this.activity.toast(this.activity.getString(R.string.tx_spxzsb));
        // Writes straight into the activity's package-visible flag field, which the activity
        // shares with this listener.
        this.activity.flag = 0;
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onSuccess(String path) {
        // Android 10+ copies the downloaded video into shared storage
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            CommonUtil.copyPrivateVideoToCommen(this.activity.mContext, path, new File(path).getName());
        } else {
            FileUtils.saveVideo(this.activity.mContext, new File(path));
        }
        this.activity.toast(this.activity.getString(R.string.tx_spybcdxc));
        this.activity.flag = 2;
    }
}
