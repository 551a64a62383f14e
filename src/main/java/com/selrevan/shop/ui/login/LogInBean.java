/*
 * Carries a login result: a key, a username, a choose_sex int and a config holding member ids. The
 * class and its nested ConfigBean both implement Serializable, so the whole object can be put into
 * an Intent or Bundle extra. LoginBeanNew wraps it together with a response code.
 */
package com.selrevan.shop.ui.login;

import java.io.Serializable;

/**
 * 登录结果（datas）：密码登录与验证码登录共用
 */
public class LogInBean implements Serializable {

    private String key;
    private String username;
    /**
     * An int that reads 0 when unset.
     */
    private int choose_sex;
    private ConfigBean config;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getChoose_sex() {
        return choose_sex;
    }

    public void setChoose_sex(int choose_sex) {
        this.choose_sex = choose_sex;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    /**
     * Must stay Serializable too: serializing LogInBean walks into this field, and a
     * non-serializable nested type would make that fail with NotSerializableException.
     */
    public static class ConfigBean implements Serializable {

        private String member_id;
        private String jg_member_id;

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getJg_member_id() {
            return jg_member_id;
        }

        public void setJg_member_id(String jg_member_id) {
            this.jg_member_id = jg_member_id;
        }
    }
}
