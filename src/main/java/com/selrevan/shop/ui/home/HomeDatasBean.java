/*
 * Holds three independent shapes of home-page layout data as plain mutable objects: a block with
 * two rectangle slots and a list of items, the same block without the list, and a single-image
 * advert. The outer class has no fields or methods and serves only as a namespace, so each nested
 * class is created and filled on its own. Every member is a private String or List reached through
 * a matching getter and setter. These store and return the value unchanged, with no checks,
 * defaults or copying, so any value is null until its setter runs.
 */
package com.selrevan.shop.ui.home;

import java.util.List;

/**
 * 首页装修数据中的活动模块（activity1、activity2）和单图广告（adv_one）
 */
public class HomeDatasBean {

    /**
     * An activity block made of a title, a list of items and two rectangle slots. Its rectangle
     * fields mirror ActivityTwo one for one, but nothing links the two classes, so an edit to one
     * is not carried to the other.
     */
    public static class ActivityOne {

        private String title;
        /**
         * Null until setItem runs, so code that iterates it must check for null first; an empty
         * list is kept as is.
         */
        private List<ItemBean> item;
        /**
         * The first slot is described by four fields: rectangle1_image, rectangle1_type,
         * rectangle1_data and image_key1. The second slot repeats the group with 2. Type and data
         * are raw strings, so any reading of them happens in the caller.
         */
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

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
         * this bean and by every other holder of the same reference.
         */
        public List<ItemBean> getItem() {
            return item;
        }

        /**
         * Keeps the passed reference as given, including null.
         */
        public void setItem(List<ItemBean> item) {
            this.item = item;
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

        /**
         * One entry of the item list. It carries its own image, type, data and key in the same
         * form as a rectangle slot, but with unnumbered field names.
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
     * Has the same title and two rectangle slots as ActivityOne but no item list. There is no
     * shared base type, so code written against one of the two classes cannot take the other.
     */
    public static class ActivityTwo {

        private String title;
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
     * A single advert made of one title plus one image, type, data and key group, the unnumbered
     * form also used by ItemBean.
     */
    public static class AdvOne {

        private String title;
        private String image;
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
