/*
 * Start, saved-path and failure callbacks that AndroidDownloadManager posts on the main thread.
 */
package com.selrevan.shop.utils.download;

/**
 * 下载回调（主线程）
 */
public interface AndroidDownloadManagerListener {
    void onPrepare();

    void onSuccess(String path);

    void onFailed(Throwable throwable);
}
