/*
 * Holds a category tree two levels deep: datas.goods_class lists GoodsClassBean entries, each with
 * an id, name, image and a child list of ChildBean entries. ChildBean carries the same three
 * fields but has no child list of its own. The nesting stops there, so these types cannot hold a
 * deeper level.
 */
package com.selrevan.shop.ui.choices;

import java.util.List;

/**
 * 二级、三级分类
 */
public class LevelTwoBean {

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
         * Outer entries of the tree; null when absent.
         */
        private List<GoodsClassBean> goods_class;

        public List<GoodsClassBean> getGoods_class() {
            return goods_class;
        }

        public void setGoods_class(List<GoodsClassBean> goods_class) {
            this.goods_class = goods_class;
        }

        /**
         * Static nested like its parent, so a reflective mapper can build it without an enclosing
         * instance.
         */
        public static class GoodsClassBean {

            private String gc_id;
            private String gc_name;
            /**
             * Image reference as text; it may be null for an entry that has none.
             */
            private String gc_image;
            /**
             * Entries nested under this category; the list may be null or empty, so check it
             * before iterating when walking the tree.
             */
            private List<ChildBean> child;

            public String getGc_id() {
                return gc_id;
            }

            public void setGc_id(String gc_id) {
                this.gc_id = gc_id;
            }

            public String getGc_name() {
                return gc_name;
            }

            public void setGc_name(String gc_name) {
                this.gc_name = gc_name;
            }

            public String getGc_image() {
                return gc_image;
            }

            public void setGc_image(String gc_image) {
                this.gc_image = gc_image;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public void setChild(List<ChildBean> child) {
                this.child = child;
            }

            /**
             * Repeats the parent's fields without child, so it ends the tree.
             */
            public static class ChildBean {

                /**
                 * Same field name as the parent's gc_id but a separate value; only its place in
                 * the list links a child to its parent.
                 */
                private String gc_id;
                private String gc_name;
                private String gc_image;

                public String getGc_id() {
                    return gc_id;
                }

                public void setGc_id(String gc_id) {
                    this.gc_id = gc_id;
                }

                public String getGc_name() {
                    return gc_name;
                }

                public void setGc_name(String gc_name) {
                    this.gc_name = gc_name;
                }

                public String getGc_image() {
                    return gc_image;
                }

                public void setGc_image(String gc_image) {
                    this.gc_image = gc_image;
                }
            }
        }
    }
}
