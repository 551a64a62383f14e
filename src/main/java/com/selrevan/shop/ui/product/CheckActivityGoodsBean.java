/*
 * Holds a response made of an integer code and a nested DataBean, read and written only through
 * plain getters and setters. No conversion or checking happens here, so callers get back exactly
 * what was stored or parsed.
 */
package com.selrevan.shop.ui.product;

public class CheckActivityGoodsBean {

    /**
     * As an int it reads 0 until it is set.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The end times, group stock and sales are kept as strings exactly as received. Only
     * surplus_stock and group_end are ints, so any arithmetic on the string fields needs parsing
     * by the caller.
     */
    public static class DataBean {
        private String group_end_time;
        private String team_closing_date;

        private String group_stock;
        private String group_goods_sales;
        private int surplus_stock;//拼团还剩多少库存

        public String getGroup_end_time() {
            return group_end_time;
        }

        public void setGroup_end_time(String group_end_time) {
            this.group_end_time = group_end_time;
        }

        public String getTeam_closing_date() {
            return team_closing_date;
        }

        public void setTeam_closing_date(String team_closing_date) {
            this.team_closing_date = team_closing_date;
        }

        public String getGroup_stock() {
            return group_stock;
        }

        public void setGroup_stock(String group_stock) {
            this.group_stock = group_stock;
        }

        public String getGroup_goods_sales() {
            return group_goods_sales;
        }

        public void setGroup_goods_sales(String group_goods_sales) {
            this.group_goods_sales = group_goods_sales;
        }

        public int getSurplus_stock() {
            return surplus_stock;
        }

        public void setSurplus_stock(int surplus_stock) {
            this.surplus_stock = surplus_stock;
        }

        public int getGroup_end() {
            return group_end;
        }

        public void setGroup_end(int group_end) {
            this.group_end = group_end;
        }

        /**
         * Declared after its accessors but behaves like the other fields. If it is never set, it
         * reads 0.
         */
        private int group_end;
    }
}
