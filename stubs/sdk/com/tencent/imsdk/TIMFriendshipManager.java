// Stand-in for the Tencent IM SDK (left off the class path: it needs its native library and the
// Tencent IM servers): the own IM profile, kept in memory.
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();
    private final Map<String, Object> profile = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    public void modifySelfProfile(HashMap<String, Object> values, TIMCallBack callBack) {
        profile.putAll(values);
        callBack.onSuccess();
    }
}
