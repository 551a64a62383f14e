/*
 * Wraps a themed goods response as an int code and a data object that holds the theme's name and
 * the goods entries. The goods sit two levels deep: DataBean.list is a ListBean object whose own
 * list field holds the entries, so the path is getData().getList().getList(). Any step on that
 * path may be null when unset.
 */
package com.selrevan.shop.ui.home;

import java.util.List;

/**
 * 首页专题商品（them_goods）
 */
public class HomeGoodsBean {

    /**
     * A primitive int, so it reads 0 when never set and cannot tell a missing code from a zero
     * one.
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

    public static class DataBean {

        private ThemInfoBean them_info;
        private ListBean list;

        public ThemInfoBean getThem_info() {
            return them_info;
        }

        public void setThem_info(ThemInfoBean them_info) {
            this.them_info = them_info;
        }

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ThemInfoBean {

            private String ac_name;

            public String getAc_name() {
                return ac_name;
            }

            public void setAc_name(String ac_name) {
                this.ac_name = ac_name;
            }
        }

        public static class ListBean {

            private List<ListDateBean> list;

            public List<ListDateBean> getList() {
                return list;
            }

            public void setList(List<ListDateBean> list) {
                this.list = list;
            }

            /**
             * One goods entry with only an id and an image URL, both kept as strings.
             */
            public static class ListDateBean {

                private String goods_id;
                private String goods_image_url;

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getGoods_image_url() {
                    return goods_image_url;
                }

                public void setGoods_image_url(String goods_image_url) {
                    this.goods_image_url = goods_image_url;
                }
            }
        }
    }
}
