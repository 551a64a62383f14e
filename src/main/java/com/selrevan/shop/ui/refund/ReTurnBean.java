/*
 * Models one page of return records and the list of express companies, both under one datas object
 * beside the hasmore paging flag. ReturnListBean, PicListBean and ExpressListBean are marked
 * Serializable, but ReTurnBean and DatasBean are not. A single row can therefore go through Java
 * serialization, while serializing a whole page throws NotSerializableException. Every value is a
 * string or a list, and each is null until set.
 */
package com.selrevan.shop.ui.refund;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's returns, with the express companies a return can be sent by.
 */
public class ReTurnBean {

    /**
     * Defaults to false, which paging code reads as no further page.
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
         * Null until set. The getter returns this list itself, so a caller that edits it changes
         * the page.
         */
        private List<ReturnListBean> return_list;
        /**
         * The express companies sit in the same datas object as the returns, so each page object
         * carries its own copy of this list.
         */
        private List<ExpressListBean> express_list;

        public List<ReturnListBean> getReturn_list() {
            return return_list;
        }

        public void setReturn_list(List<ReturnListBean> return_list) {
            this.return_list = return_list;
        }

        public List<ExpressListBean> getExpress_list() {
            return express_list;
        }

        public void setExpress_list(List<ExpressListBean> express_list) {
            this.express_list = express_list;
        }

        /**
         * One return record: ids, goods, amount, several state fields, three messages, and the
         * address for sending goods back. Most fields have accessors, but express_name and
         * pic_list are public and have none.
         */
        public static class ReturnListBean implements Serializable {

            /**
             * refund_id and refund_sn are separate strings. This class keeps both and does not
             * relate them.
             */
            private String refund_id;
            private String refund_sn;
            private String order_sn;
            private String store_name;
            private String goods_name;
            private String goods_image;
            /**
             * The quantity is text and is not parsed here.
             */
            private String goods_num;
            private String goods_state;
            /**
             * The refund amount is a string, so parse it before comparing it with an order amount.
             */
            private String refund_amount;
            /**
             * Four state strings are stored as given: goods, refund, refund type and seller. No
             * method here combines them into a single status.
             */
            private String refund_state;
            private String refund_type;
            private String seller_state;
            private String add_time;
            private String reason_info;
            /**
             * The buyer, seller and admin messages are independent, and any one of them may be
             * null.
             */
            private String buyer_message;
            private String seller_message;
            private String admin_message;
            /**
             * The cancel time is kept as text, under the spelling that its getter and setter also
             * use.
             */
            private String buyer_cancle_time;
            /**
             * The invoice number is set like every other field. Nothing here ties it to
             * express_name.
             */
            private String invoice_no;
            /**
             * The address, name and telephone for sending goods back are three loose strings.
             * Nothing checks that all three are present together.
             */
            private String return_address;
            private String return_seller_name;
            private String return_telphone;
            /**
             * A public field with no accessor, written and read directly.
             */
            public String express_name;
            /**
             * A public list with no accessor. For the row to serialize, the list object stored
             * here must itself be serializable.
             */
            public List<PicListBean> pic_list;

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

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public String getGoods_state() {
                return goods_state;
            }

            public void setGoods_state(String goods_state) {
                this.goods_state = goods_state;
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

            public String getRefund_type() {
                return refund_type;
            }

            public void setRefund_type(String refund_type) {
                this.refund_type = refund_type;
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

            public String getInvoice_no() {
                return invoice_no;
            }

            public void setInvoice_no(String invoice_no) {
                this.invoice_no = invoice_no;
            }

            public String getReturn_address() {
                return return_address;
            }

            public void setReturn_address(String return_address) {
                this.return_address = return_address;
            }

            public String getReturn_seller_name() {
                return return_seller_name;
            }

            public void setReturn_seller_name(String return_seller_name) {
                this.return_seller_name = return_seller_name;
            }

            public String getReturn_telphone() {
                return return_telphone;
            }

            public void setReturn_telphone(String return_telphone) {
                this.return_telphone = return_telphone;
            }

            /**
             * One picture as a single public URL string. It is Serializable so it can be written
             * inside a serialized ReturnListBean.
             */
            public static class PicListBean implements Serializable {

                public String imgurl;
            }
        }

        /**
         * An express company a return can be sent with: an id and a name, both strings.
         */
        public static class ExpressListBean implements Serializable {

            /**
             * The id is text, so companies are matched by string equality.
             */
            private String id;
            private String e_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getE_name() {
                return e_name;
            }

            public void setE_name(String e_name) {
                this.e_name = e_name;
            }
        }
    }
}
