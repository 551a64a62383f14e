// Stand-in for the Tencent IM SDK (left off the class path: it needs its native library and the
// Tencent IM servers): the data of a custom message.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private final byte[] data;

    public V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
