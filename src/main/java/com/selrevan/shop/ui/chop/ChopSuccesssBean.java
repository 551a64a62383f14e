/*
 * Holds an int code and a list of entries, each pairing a member name with a goods name, with no
 * logic beyond get and set.
 */
package com.selrevan.shop.ui.chop;

import java.util.List;

/**
 * 砍价成功的用户（跑马灯）
 */
public class ChopSuccesssBean {

    private int code;
    /**
     * Null until set; a null list and an empty list are both possible, and nothing here tells them
     * apart or guards against either.
     */
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private String member_name;
        private String goods_name;

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }
    }
}
