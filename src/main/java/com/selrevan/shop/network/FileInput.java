/*
 * Holds one file for a form upload: the form field key, the file name to send, and the File to
 * read.
 */
package com.selrevan.shop.network;

import java.io.File;

/**
 * 表单上传的文件
 */
public class FileInput {

    public static class FileInputs {
        public String key;
        public String filename;
        public File file;

        public FileInputs(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }
}
