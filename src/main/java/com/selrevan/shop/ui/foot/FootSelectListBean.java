/*
 * Lazily creates a single static map of selected goods ids that all callers of getmap share.
 */
package com.selrevan.shop.ui.foot;

import androidx.collection.ArrayMap;

import java.util.Map;

public class FootSelectListBean {

    public static ArrayMap<String, String> maps;

    public static Map<String, String> getmap() {
        if (maps == null) {
            maps = new ArrayMap<>();
        }
        return maps;
    }
}
