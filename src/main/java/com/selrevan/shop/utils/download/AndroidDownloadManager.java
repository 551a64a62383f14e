/*
 * Downloads one URL with OkHttp into an app-specific folder, streams the body into a file named
 * from the URL, and reports to up to three optional listener kinds. Every callback is posted to a
 * main-looper Handler, so callbacks arrive on the UI thread in posting order: prepare and
 * connection first, then progress values, then either success followed by complete or a single
 * failure. Set listeners with the chained setListener overloads before calling download(); each
 * overload replaces only its own kind.
 */
package com.selrevan.shop.utils.download;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.selrevan.shop.utils.CommonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载视频到 getExternalFilesDir(Movies) + "SELREVAN" 目录，文件名取自网址（详情页据此判断是否已保存）。
 * download() 在调用线程（后台线程）同步下载，回调都转到主线程
 */
public class AndroidDownloadManager {
    private final Context context;
    private final String url;
    /**
     * Bound to the main looper so callbacks can touch views whatever thread runs download().
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private DownloadListener downloadListener;
    private AndroidDownloadManagerListener managerListener;

    public interface Listener {
        void onSuccess(String path);

        void onFail();
    }

    public interface DownloadListener {
        void connection();

        void progress(int progress);

        void success(String path);

        void error(int code, String err);

        void complete(String filepath);
    }

    public AndroidDownloadManager(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public AndroidDownloadManager setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public AndroidDownloadManager setListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
        return this;
    }

    public AndroidDownloadManager setListener(AndroidDownloadManagerListener managerListener) {
        this.managerListener = managerListener;
        return this;
    }

    public void download() {
        post(new Runnable() {
            @Override
            public void run() {
                if (managerListener != null) managerListener.onPrepare();
                if (downloadListener != null) downloadListener.connection();
            }
        });
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) + "SELREVAN");
        // The mkdirs result is not checked; if the folder cannot be made, opening the output
        // stream throws and the download fails through the catch.
        dir.mkdirs();
        final File file = new File(dir, CommonUtil.getFileNameByUrl(url));
        // try-with-resources closes the response, and with it the connection, on every path
        // including the early return.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx status fails with that status as the code, before the output file is
            // opened.
            if (!response.isSuccessful()) {
                fail(response.code(), new Exception("response code " + response.code()));
                return;
            }
            // contentLength is -1 when the server sends no length; the progress line then reports
            // 0.
            long total = response.body().contentLength();
            long sum = 0;
            int lastProgress = -1;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                    sum += len;
                    // Whole percent: e.g. total 2,000,000 and sum 500,000 gives 25; sum is a long,
                    // so sum * 100 does not overflow for large files.
                    final int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                    // Posted only when the whole percent changes, so at most about 101 progress
                    // callbacks reach the main thread instead of one per 8 KB read.
                    if (progress != lastProgress && downloadListener != null) {
                        lastProgress = progress;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                downloadListener.progress(progress);
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            // Any partly written file is deleted, so a later check by file name does not find an
            // incomplete video.
            file.delete();
            // -1 marks an exception rather than an HTTP status.
            fail(-1, e);
            return;
        }
        // Reached only after the read loop ended and both streams closed, so the file is complete
        // when success is reported.
        final String path = file.getPath();
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onSuccess(path);
                if (managerListener != null) managerListener.onSuccess(path);
                if (downloadListener != null) {
                    downloadListener.success(path);
                    downloadListener.complete(path);
                }
            }
        });
    }

    /**
     * Logs, then posts one failure to each listener that is set, with the exception text as the
     * error string.
     */
    private void fail(final int code, final Exception e) {
        CommonUtil.loge("AndroidDownloadManager", e.toString());
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onFail();
                if (managerListener != null) managerListener.onFailed(e);
                if (downloadListener != null) downloadListener.error(code, e.toString());
            }
        });
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }
}
