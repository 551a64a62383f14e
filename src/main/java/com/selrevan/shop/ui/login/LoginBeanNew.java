/*
 * Pairs a response code with a LogInBean payload; since both are Serializable, the whole reply can
 * be passed between screens as one extra.
 */
package com.selrevan.shop.ui.login;

import java.io.Serializable;

/**
 * 验证码登录返回（可序列化，传给选择性别页）
 */
public class LoginBeanNew implements Serializable {

    private int code;
    private LogInBean datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public LogInBean getDatas() {
        return datas;
    }

    public void setDatas(LogInBean datas) {
        this.datas = datas;
    }
}
