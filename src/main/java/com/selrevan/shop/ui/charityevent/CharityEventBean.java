/*
 * Holds one page of review entries as nested data: code, then datas with the paging fields and
 * goodsevallist, which has one GoodsevallistBean per entry. The types only store values and apply
 * no checks, so every reference field may be null.
 */
package com.selrevan.shop.ui.charityevent;

import java.util.List;

/**
 * 慈善集市评论
 */
public class CharityEventBean {

    /**
     * Response-level int code; it reads 0 when absent.
     */
    private int code;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        /**
         * The total is kept as text, so arithmetic needs Integer.parseInt, which throws
         * NumberFormatException on an empty or non-numeric value.
         */
        private String list_total;
        /**
         * Next-page marker as an int; it reads 0 when the key is missing, so a missing value and a
         * real 0 look the same.
         */
        private int is_nextpage;
        /**
         * Entries keep the source order; the list may be null rather than empty when absent.
         */
        private List<GoodsevallistBean> goodsevallist;

        public String getList_total() {
            return list_total;
        }

        public void setList_total(String list_total) {
            this.list_total = list_total;
        }

        public int getIs_nextpage() {
            return is_nextpage;
        }

        public void setIs_nextpage(int is_nextpage) {
            this.is_nextpage = is_nextpage;
        }

        public List<GoodsevallistBean> getGoodsevallist() {
            return goodsevallist;
        }

        public void setGoodsevallist(List<GoodsevallistBean> goodsevallist) {
            this.goodsevallist = goodsevallist;
        }

        public static class GoodsevallistBean {

            private String member_avatar;
            private String member_name;
            private String geval_content;
            /**
             * A count kept as a String; parse it before any arithmetic.
             */
            private String activity_buy_num;
            /**
             * Image addresses for the entry; the list may be null or empty, so callers must handle
             * entries with no images.
             */
            private List<String> geval_image;

            public String getMember_avatar() {
                return member_avatar;
            }

            public void setMember_avatar(String member_avatar) {
                this.member_avatar = member_avatar;
            }

            public String getMember_name() {
                return member_name;
            }

            public void setMember_name(String member_name) {
                this.member_name = member_name;
            }

            public String getGeval_content() {
                return geval_content;
            }

            public void setGeval_content(String geval_content) {
                this.geval_content = geval_content;
            }

            public String getActivity_buy_num() {
                return activity_buy_num;
            }

            public void setActivity_buy_num(String activity_buy_num) {
                this.activity_buy_num = activity_buy_num;
            }

            public List<String> getGeval_image() {
                return geval_image;
            }

            public void setGeval_image(List<String> geval_image) {
                this.geval_image = geval_image;
            }
        }
    }
}
