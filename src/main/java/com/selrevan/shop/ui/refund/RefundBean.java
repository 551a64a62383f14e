/*
 * Models one page of refund records under a datas object, with the hasmore paging flag beside it.
 * Each RefundListBean holds one refund's ids, amount, states and messages. It also holds picture
 * URLs as plain strings and a list of GoodsListBean items, each with a name and an image.
 * RefundListBean and GoodsListBean are marked Serializable, while RefundBean and DatasBean are
 * not, so only a single row can be serialized. No method does anything but store or return a
 * value.
 */
package com.selrevan.shop.ui.refund;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's refunds.
 */
public class RefundBean {

    /**
     * Defaults to false when never set, which reads as the last page.
     */
    private boolean hasmore;
    private DatasBean datas;

    public boolean isHasmore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        /**
         * The only field of DatasBean. Unlike ReTurnBean's page, it carries no express company
         * list.
         */
        private List<RefundListBean> refund_list;

        public List<RefundListBean> getRefund_list() {
            return refund_list;
        }

        public void setRefund_list(List<RefundListBean> refund_list) {
            this.refund_list = refund_list;
        }

        /**
         * One refund record. It holds both a single goods_name and a goods_list, and nothing keeps
         * the two consistent.
         */
        public static class RefundListBean implements Serializable {

            /**
             * refund_id and refund_sn are two separate strings, and neither is derived from the
             * other.
             */
            private String refund_id;
            private String refund_sn;
            private String order_sn;
            private String store_name;
            private String goods_name;
            /**
             * The refund amount is a string, so parse it before any comparison or sum.
             */
            private String refund_amount;
            /**
             * The refund state and the seller state are stored separately, exactly as given.
             */
            private String refund_state;
            private String seller_state;
            private String add_time;
            /**
             * The reason text is stored alongside the record. No reason id is kept here to link it
             * to a ReasonsBean entry.
             */
            private String reason_info;
            private String buyer_message;
            private String seller_message;
            private String admin_message;
            /**
             * The cancel time is text, under the same spelling as its getter and setter.
             */
            private String buyer_cancle_time;
            /**
             * Pictures are bare URL strings here, whereas ReTurnBean wraps each one in a
             * PicListBean. Code that moves data between the two must convert.
             */
            private List<String> pic_image;
            /**
             * The getter returns this list itself, so changes made by callers change the bean. The
             * list object must be serializable for the row to serialize.
             */
            private List<GoodsListBean> goods_list;

            public String getRefund_id() {
                return refund_id;
            }

            public void setRefund_id(String refund_id) {
                this.refund_id = refund_id;
            }

            public String getRefund_sn() {
                return refund_sn;
            }

            public void setRefund_sn(String refund_sn) {
                this.refund_sn = refund_sn;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getRefund_amount() {
                return refund_amount;
            }

            public void setRefund_amount(String refund_amount) {
                this.refund_amount = refund_amount;
            }

            public String getRefund_state() {
                return refund_state;
            }

            public void setRefund_state(String refund_state) {
                this.refund_state = refund_state;
            }

            public String getSeller_state() {
                return seller_state;
            }

            public void setSeller_state(String seller_state) {
                this.seller_state = seller_state;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getReason_info() {
                return reason_info;
            }

            public void setReason_info(String reason_info) {
                this.reason_info = reason_info;
            }

            public String getBuyer_message() {
                return buyer_message;
            }

            public void setBuyer_message(String buyer_message) {
                this.buyer_message = buyer_message;
            }

            public String getSeller_message() {
                return seller_message;
            }

            public void setSeller_message(String seller_message) {
                this.seller_message = seller_message;
            }

            public String getAdmin_message() {
                return admin_message;
            }

            public void setAdmin_message(String admin_message) {
                this.admin_message = admin_message;
            }

            public String getBuyer_cancle_time() {
                return buyer_cancle_time;
            }

            public void setBuyer_cancle_time(String buyer_cancle_time) {
                this.buyer_cancle_time = buyer_cancle_time;
            }

            public List<String> getPic_image() {
                return pic_image;
            }

            public void setPic_image(List<String> pic_image) {
                this.pic_image = pic_image;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            /**
             * The name and image of one item in the refund. It is Serializable so the enclosing
             * row can be serialized with this list inside it.
             */
            public static class GoodsListBean implements Serializable {

                private String goods_name;
                private String goods_image_url;

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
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
