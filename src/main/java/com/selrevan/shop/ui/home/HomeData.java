/*
 * Describes the home-page layout response: an int code and a list of DatasBean blocks, where each
 * block may carry a carousel (adv_list) and a navigation section, each with its own item list.
 * Beside these, DatasBean declares static nested types for other layout modules (single image,
 * square plus two rectangles, image grids, goods lists, takeaway tiles). None of those types is a
 * field of DatasBean, so they are created on their own rather than reached through a block. Every
 * type is a mutable bean whose getters return stored references as they are, so nulls and shared
 * lists pass straight through to callers.
 */
package com.selrevan.shop.ui.home;

import java.util.List;

/**
 * 首页装修数据：每个模块（轮播、导航、图片组合、商品、外卖）一种结构
 */
public class HomeData {

    /**
     * Reads 0 until set, just like the other response codes; it tells nothing about whether datas
     * was filled.
     */
    private int code;
    /**
     * A list of blocks, not the single object the group-buy bean uses; a null here means no blocks
     * were set, which is a different state from an empty list.
     */
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself, so an element added through it ends up in this bean, and
     * null comes back when setDatas was never called.
     */
    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * Each block holds at most one carousel and one navigation section; either field may be null
     * when a block carries only the other, so check each one before use.
     */
    public static class DatasBean {

        /**
         * A single object even though the name reads like a list; the actual entries sit one level
         * down, in AdvListBean.item.
         */
        private AdvListBean adv_list;
        private NavigationBean navigation;

        public AdvListBean getAdv_list() {
            return adv_list;
        }

        public void setAdv_list(AdvListBean adv_list) {
            this.adv_list = adv_list;
        }

        public NavigationBean getNavigation() {
            return navigation;
        }

        public void setNavigation(NavigationBean navigation) {
            this.navigation = navigation;
        }

        /**
         * A wrapper whose only content is the item list; getItem() returns that stored list, or
         * null.
         */
        public static class AdvListBean {

            private List<ItemBean> item;

            public List<ItemBean> getItem() {
                return item;
            }

            public void setItem(List<ItemBean> item) {
                this.item = item;
            }

            /**
             * One carousel slide: an image address, a type string, a data string and image_key,
             * all stored as given. Nothing in this class ties a particular type value to a
             * particular data format.
             */
            public static class ItemBean {

                private String image;
                private String type;
                private String data;
                private String image_key;

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getData() {
                    return data;
                }

                public void setData(String data) {
                    this.data = data;
                }

                public String getImage_key() {
                    return image_key;
                }

                public void setImage_key(String image_key) {
                    this.image_key = image_key;
                }
            }
        }

        /**
         * A navigation section: a single head_log entry plus a list of ItemBeanX entries. The head
         * entry has the same four fields as a carousel slide but is its own class, so a slide
         * object cannot be passed where a HeadLogBean is expected.
         */
        public static class NavigationBean {

            /**
             * May be null whether or not item is set; the two fields are filled independently.
             */
            private HeadLogBean head_log;
            private List<ItemBeanX> item;

            public HeadLogBean getHead_log() {
                return head_log;
            }

            public void setHead_log(HeadLogBean head_log) {
                this.head_log = head_log;
            }

            /**
             * Returns the navigation list as stored, or null if it was never set; an empty list
             * and a null list are different states here.
             */
            public List<ItemBeanX> getItem() {
                return item;
            }

            public void setItem(List<ItemBeanX> item) {
                this.item = item;
            }

            public static class HeadLogBean {

                private String image;
                private String type;
                private String data;
                private String image_key;

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getData() {
                    return data;
                }

                public void setData(String data) {
                    this.data = data;
                }

                public String getImage_key() {
                    return image_key;
                }

                public void setImage_key(String image_key) {
                    this.image_key = image_key;
                }
            }

            /**
             * A navigation entry whose name, colour, type and data fields carry the navigation_
             * prefix while image and image_key do not, so the picture accessors are getImage and
             * getImage_key.
             */
            public static class ItemBeanX {

                private String navigation_name;
                /**
                 * The colour is held as raw text; a null or malformed string comes back unchanged,
                 * and any conversion to a colour value has to happen outside this bean.
                 */
                private String navigation_color;
                private String navigation_type;
                private String navigation_data;
                private String image;
                private String image_key;

                public String getNavigation_name() {
                    return navigation_name;
                }

                public void setNavigation_name(String navigation_name) {
                    this.navigation_name = navigation_name;
                }

                public String getNavigation_color() {
                    return navigation_color;
                }

                public void setNavigation_color(String navigation_color) {
                    this.navigation_color = navigation_color;
                }

                public String getNavigation_type() {
                    return navigation_type;
                }

                public void setNavigation_type(String navigation_type) {
                    this.navigation_type = navigation_type;
                }

                public String getNavigation_data() {
                    return navigation_data;
                }

                public void setNavigation_data(String navigation_data) {
                    this.navigation_data = navigation_data;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getImage_key() {
                    return image_key;
                }

                public void setImage_key(String image_key) {
                    this.image_key = image_key;
                }
            }
        }

        /**
         * A single-image module: a title plus one image with its type, data and image_key, which
         * is a slide's shape with a title added.
         */
        public static class Home1Bean {

            private String title;
            private String image;
            private String type;
            private String data;
            /**
             * Held as its own String beside image; setting one leaves the other untouched.
             */
            private String image_key;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getData() {
                return data;
            }

            public void setData(String data) {
                this.data = data;
            }

            public String getImage_key() {
                return image_key;
            }

            public void setImage_key(String image_key) {
                this.image_key = image_key;
            }
        }

        /**
         * A three-slot module with a square slot and two rectangle slots, each with image, type
         * and data; the keys image_key, image_key1 and image_key2 follow each group in that order.
         */
        public static class Home2Bean {

            private String title;
            private String square_image;
            private String square_type;
            private String square_data;
            /**
             * The square's key has no prefix, while the rectangle keys carry a digit suffix
             * instead; keep these three names in step with their getters when editing.
             */
            private String image_key;
            private String rectangle1_image;
            private String rectangle1_type;
            private String rectangle1_data;
            private String image_key1;
            private String rectangle2_image;
            private String rectangle2_type;
            private String rectangle2_data;
            private String image_key2;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSquare_image() {
                return square_image;
            }

            public void setSquare_image(String square_image) {
                this.square_image = square_image;
            }

            public String getSquare_type() {
                return square_type;
            }

            public void setSquare_type(String square_type) {
                this.square_type = square_type;
            }

            public String getSquare_data() {
                return square_data;
            }

            public void setSquare_data(String square_data) {
                this.square_data = square_data;
            }

            public String getImage_key() {
                return image_key;
            }

            public void setImage_key(String image_key) {
                this.image_key = image_key;
            }

            public String getRectangle1_image() {
                return rectangle1_image;
            }

            public void setRectangle1_image(String rectangle1_image) {
                this.rectangle1_image = rectangle1_image;
            }

            public String getRectangle1_type() {
                return rectangle1_type;
            }

            public void setRectangle1_type(String rectangle1_type) {
                this.rectangle1_type = rectangle1_type;
            }

            public String getRectangle1_data() {
                return rectangle1_data;
            }

            public void setRectangle1_data(String rectangle1_data) {
                this.rectangle1_data = rectangle1_data;
            }

            public String getImage_key1() {
                return image_key1;
            }

            public void setImage_key1(String image_key1) {
                this.image_key1 = image_key1;
            }

            public String getRectangle2_image() {
                return rectangle2_image;
            }

            public void setRectangle2_image(String rectangle2_image) {
                this.rectangle2_image = rectangle2_image;
            }

            public String getRectangle2_type() {
                return rectangle2_type;
            }

            public void setRectangle2_type(String rectangle2_type) {
                this.rectangle2_type = rectangle2_type;
            }

            public String getRectangle2_data() {
                return rectangle2_data;
            }

            public void setRectangle2_data(String rectangle2_data) {
                this.rectangle2_data = rectangle2_data;
            }

            public String getImage_key2() {
                return image_key2;
            }

            public void setImage_key2(String image_key2) {
                this.image_key2 = image_key2;
            }
        }

        /**
         * An image grid: only an item list, with no title; each item adds title and color to the
         * usual image, type, data and image_key.
         */
        public static class Home3Bean {

            private List<ItemBean> item;

            public List<ItemBean> getItem() {
                return item;
            }

            public void setItem(List<ItemBean> item) {
                this.item = item;
            }

            /**
             * A different class from AdvListBean.ItemBean despite the shared simple name; code
             * outside must qualify it as Home3Bean.ItemBean to pick this one.
             */
            public static class ItemBean {

                private String title;
                private String image;
                /**
                 * Raw text, like navigation_color; nothing here checks its format.
                 */
                private String color;
                private String type;
                private String data;
                private String image_key;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getData() {
                    return data;
                }

                public void setData(String data) {
                    this.data = data;
                }

                public String getImage_key() {
                    return image_key;
                }

                public void setImage_key(String image_key) {
                    this.image_key = image_key;
                }
            }
        }

        /**
         * Declares exactly the same thirteen fields as Home2Bean but is a distinct type, so an
         * instance of one cannot be assigned to the other, and a change to one shape must be
         * copied to the other by hand.
         */
        public static class Home4Bean {

            private String title;
            private String square_image;
            private String square_type;
            private String square_data;
            private String image_key;
            private String rectangle1_image;
            private String rectangle1_type;
            private String rectangle1_data;
            private String image_key1;
            private String rectangle2_image;
            private String rectangle2_type;
            private String rectangle2_data;
            private String image_key2;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSquare_image() {
                return square_image;
            }

            public void setSquare_image(String square_image) {
                this.square_image = square_image;
            }

            public String getSquare_type() {
                return square_type;
            }

            public void setSquare_type(String square_type) {
                this.square_type = square_type;
            }

            public String getSquare_data() {
                return square_data;
            }

            public void setSquare_data(String square_data) {
                this.square_data = square_data;
            }

            public String getImage_key() {
                return image_key;
            }

            public void setImage_key(String image_key) {
                this.image_key = image_key;
            }

            public String getRectangle1_image() {
                return rectangle1_image;
            }

            public void setRectangle1_image(String rectangle1_image) {
                this.rectangle1_image = rectangle1_image;
            }

            public String getRectangle1_type() {
                return rectangle1_type;
            }

            public void setRectangle1_type(String rectangle1_type) {
                this.rectangle1_type = rectangle1_type;
            }

            public String getRectangle1_data() {
                return rectangle1_data;
            }

            public void setRectangle1_data(String rectangle1_data) {
                this.rectangle1_data = rectangle1_data;
            }

            public String getImage_key1() {
                return image_key1;
            }

            public void setImage_key1(String image_key1) {
                this.image_key1 = image_key1;
            }

            public String getRectangle2_image() {
                return rectangle2_image;
            }

            public void setRectangle2_image(String rectangle2_image) {
                this.rectangle2_image = rectangle2_image;
            }

            public String getRectangle2_type() {
                return rectangle2_type;
            }

            public void setRectangle2_type(String rectangle2_type) {
                this.rectangle2_type = rectangle2_type;
            }

            public String getRectangle2_data() {
                return rectangle2_data;
            }

            public void setRectangle2_data(String rectangle2_data) {
                this.rectangle2_data = rectangle2_data;
            }

            public String getImage_key2() {
                return image_key2;
            }

            public void setImage_key2(String image_key2) {
                this.image_key2 = image_key2;
            }
        }

        /**
         * A titled list of image entries; each ItemBeanXX has a carousel slide's four fields, with
         * no title or colour of its own.
         */
        public static class Home5Bean {

            private String title;
            /**
             * Null until setItem runs; a title can be present with no items, so a renderer must
             * handle a titled module whose list is null or empty.
             */
            private List<ItemBeanXX> item;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<ItemBeanXX> getItem() {
                return item;
            }

            public void setItem(List<ItemBeanXX> item) {
                this.item = item;
            }

            /**
             * Declared inside Home5Bean, so outside code names it Home5Bean.ItemBeanXX; a slide or
             * head entry of the same shape cannot stand in for it.
             */
            public static class ItemBeanXX {

                private String image;
                private String type;
                private String data;
                private String image_key;

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getData() {
                    return data;
                }

                public void setData(String data) {
                    this.data = data;
                }

                public String getImage_key() {
                    return image_key;
                }

                public void setImage_key(String image_key) {
                    this.image_key = image_key;
                }
            }
        }

        /**
         * Reuses Home3Bean.ItemBean instead of declaring its own item type, so adding or renaming
         * a field on Home3Bean.ItemBean also changes what Home6Bean items carry.
         */
        public static class Home6Bean {

            private String title;
            /**
             * The qualifier is needed because two nested classes are called ItemBean; the plain
             * name is not in scope here and would not resolve.
             */
            private List<Home3Bean.ItemBean> item;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<Home3Bean.ItemBean> getItem() {
                return item;
            }

            public void setItem(List<Home3Bean.ItemBean> item) {
                this.item = item;
            }
        }

        /**
         * A titled goods list whose items carry goods_price; in Goods3Bean, items have goods_name
         * in that place and no price.
         */
        public static class Goods2Bean {

            private String title;
            private List<ItemBeanXXX> item;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<ItemBeanXXX> getItem() {
                return item;
            }

            public void setItem(List<ItemBeanXXX> item) {
                this.item = item;
            }

            public static class ItemBeanXXX {

                /**
                 * Two separate String ids that are both stored as given; nothing here derives one
                 * from the other.
                 */
                private String goods_id;
                private String goods_commonid;
                /**
                 * A String, not a boolean; code testing it must compare text, and null means it
                 * was never set.
                 */
                private String is_third;
                private String goods_image;
                private String goods_price;
                /**
                 * Held as text with no parsing; numeric use needs an explicit conversion and a
                 * null check.
                 */
                private String goods_off;

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getGoods_commonid() {
                    return goods_commonid;
                }

                public void setGoods_commonid(String goods_commonid) {
                    this.goods_commonid = goods_commonid;
                }

                public String getIs_third() {
                    return is_third;
                }

                public void setIs_third(String is_third) {
                    this.is_third = is_third;
                }

                public String getGoods_image() {
                    return goods_image;
                }

                public void setGoods_image(String goods_image) {
                    this.goods_image = goods_image;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }

                public String getGoods_off() {
                    return goods_off;
                }

                public void setGoods_off(String goods_off) {
                    this.goods_off = goods_off;
                }
            }
        }

        /**
         * Its wrapper has the same shape as Goods2Bean, a title plus an item list, but
         * ItemBeanXXXX swaps goods_price for goods_name, so the two item types are not
         * interchangeable.
         */
        public static class Goods3Bean {

            private String title;
            private List<ItemBeanXXXX> item;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<ItemBeanXXXX> getItem() {
                return item;
            }

            public void setItem(List<ItemBeanXXXX> item) {
                this.item = item;
            }

            public static class ItemBeanXXXX {

                /**
                 * Uses the same id field names as Goods2Bean items, but the two classes share no
                 * supertype, so generic code must go through each class's own getters.
                 */
                private String goods_id;
                private String goods_commonid;
                private String is_third;
                private String goods_image;
                private String goods_name;
                private String goods_off;

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getGoods_commonid() {
                    return goods_commonid;
                }

                public void setGoods_commonid(String goods_commonid) {
                    this.goods_commonid = goods_commonid;
                }

                public String getIs_third() {
                    return is_third;
                }

                public void setIs_third(String is_third) {
                    this.is_third = is_third;
                }

                public String getGoods_image() {
                    return goods_image;
                }

                public void setGoods_image(String goods_image) {
                    this.goods_image = goods_image;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getGoods_off() {
                    return goods_off;
                }

                public void setGoods_off(String goods_off) {
                    this.goods_off = goods_off;
                }
            }
        }

        /**
         * Takeaway tiles: an item list with no title; each item holds only image and title, with
         * none of the type, data or image_key fields the other image entries carry.
         */
        public static class Takeaway1Bean {

            /**
             * getItem() hands back this list as stored, with no copy, so a caller's edits are seen
             * by every other holder of this bean.
             */
            private List<ItemBeanXXXXX> item;

            public List<ItemBeanXXXXX> getItem() {
                return item;
            }

            public void setItem(List<ItemBeanXXXXX> item) {
                this.item = item;
            }

            /**
             * Both fields are Strings returned unchanged, and each is null when never set.
             */
            public static class ItemBeanXXXXX {

                private String image;
                private String title;

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
