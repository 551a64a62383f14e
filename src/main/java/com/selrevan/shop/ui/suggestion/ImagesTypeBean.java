/*
 * Pairs a picked image file with an int type flag in plain mutable fields with no checks; type
 * reads 0 until set.
 */
package com.selrevan.shop.ui.suggestion;

import java.io.File;

/**
 * A picked image and its upload state.
 */
public class ImagesTypeBean {

    private File imgurl;
    private int type;

    public File getImgurl() {
        return imgurl;
    }

    public void setImgurl(File imgurl) {
        this.imgurl = imgurl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
