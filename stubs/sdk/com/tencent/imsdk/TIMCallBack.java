// Stand-in for the Tencent IM SDK (served, but it needs its native library and the Tencent IM
// servers, so it is left off the class path): the result of a profile change.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
