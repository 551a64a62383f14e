/*
 * Reacts to a video download started by the product activity. On success it copies the file out
 * through a helper that depends on the Android version, toasts, and sets the activity's flag to 2.
 * On failure it toasts and sets flag to 0. onPrepare does nothing.
 */
package com.selrevan.shop.ui.groupbuy;

import android.os.Build;

import com.selrevan.shop.R;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.download.AndroidDownloadManagerListener;
import com.selrevan.shop.utils.download.FileUtils;

import java.io.File;

class VideoDownloadListener implements AndroidDownloadManagerListener {
final GroupBuyProductDetailsActivity productActivity;

      VideoDownloadListener(GroupBuyProductDetailsActivity productActivity) {
        this.productActivity = productActivity;
       }

        @Override
        public void onPrepare() {
        }

        @Override
        public void onSuccess(String path) {
            // On Android 10 (Q) and later the file goes through
            // CommonUtil.copyPrivateVideoToCommen with its own name; older versions use
            // FileUtils.saveVideo.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                CommonUtil.copyPrivateVideoToCommen(productActivity.mContext,path,new File(path).getName());
            } else {

                FileUtils.saveVideo(productActivity.mContext,new File(path));
            }
            productActivity.toast( productActivity.getString(R.string.tx_spybcdxc));
            productActivity.flag=2;
       }

        @Override
        public void onFailed(Throwable e) {
            productActivity.toast( productActivity.getString(R.string.tx_spxzsb));
            productActivity.flag=0;
        }
}
