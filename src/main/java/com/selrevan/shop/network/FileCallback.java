/*
 * Download callback that streams a response body into the file at the path given at construction
 * and returns that File as the parsed result. parseNetworkResponse runs on the worker thread, per
 * the base class. For each chunk read, it posts a progress fraction to OkhttpUtils' handler, so
 * the subclass's inProgress runs on that handler's thread and not on the reading thread.
 */
package com.selrevan.shop.network;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

/**
 * 下载文件时调用
 */

public abstract class FileCallback extends Callback<File> {

    /**
     * 下载下来的文件存放路径
     */
    private String path;

    /**
     * @param path 下载文件存放路径
     */
    public FileCallback(String path) {
        this.path = path;
    }

    @Override
    public File parseNetworkResponse(Response response) throws IOException {

        return saveFile(response);
    }

    public File saveFile(Response response) throws IOException {
        InputStream is = null;
        // Reads up to 2048 bytes at a time and posts once per read, so a 1 MB body yields at least
        // 512 progress posts.
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;

        try {
            is = response.body().byteStream();
            final long total = response.body().contentLength();

            long sum = 0;

            File file = new File(path);
            if (!file.getParentFile().exists()) {
                file.mkdirs();
            }
            // An existing file at the path is deleted and recreated, so each download writes into
            // an empty file instead of appending.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();

            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);

                // The anonymous Runnable needs a final copy because sum keeps changing while
                // earlier posts are still queued.
                final long finalSum = sum;
                OkhttpUtils.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(finalSum * 1.0f / total);
                    }
                });
            }
            fos.flush();

            return file;

        } finally {
            // Both streams are closed on success and on failure alike. Errors from close are
            // swallowed, so an exception from the read loop is the one that propagates.
            try {
                if (is != null) is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
            }
        }
    }

    @Override
    public abstract void inProgress(float progress);
}
