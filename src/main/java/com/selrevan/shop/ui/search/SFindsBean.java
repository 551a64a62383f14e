/*
 * Holds recommended search words as a plain list of strings under data.
 */
package com.selrevan.shop.ui.search;

import java.util.List;

/**
 * Recommended search words (Recommend).
 */
public class SFindsBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
