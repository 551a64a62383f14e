/*
 * Holds a prize redemption response: a code and a datas object with the goods name, the award
 * number and a URL for a QR code image.
 */
package com.selrevan.shop.ui.lottery;

/**
 * 中奖兑换码
 */
public class SpinCodeBean {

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

        private String goods_name;
        /**
         * Kept as text, so any leading zeros are preserved.
         */
        private String award_no;
        /**
         * Only a URL string; loading the image is left to the caller, and null means there is
         * nothing to load.
         */
        private String qr_code_url;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getAward_no() {
            return award_no;
        }

        public void setAward_no(String award_no) {
            this.award_no = award_no;
        }

        public String getQr_code_url() {
            return qr_code_url;
        }

        public void setQr_code_url(String qr_code_url) {
            this.qr_code_url = qr_code_url;
        }
    }
}
