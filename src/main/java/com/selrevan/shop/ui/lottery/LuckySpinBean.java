/*
 * Holds one spin result: a code and a datas object with the slot index pos, a type, the award
 * text, record and goods ids, and the remaining count and points as text. Because the remaining
 * values come with each result, counters can be refreshed from this reply alone. All text fields
 * may be null when not set.
 */
package com.selrevan.shop.ui.lottery;

/**
 * 幸运转盘抽奖结果
 */
public class LuckySpinBean {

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
         * A sector index. If it is passed to LuckPanLayout.rotate it should lie between 0 and the
         * pan's sector count minus one; with 8 sectors, pos 3 ends with sector 3 at the top.
         */
        private int pos;
        /**
         * An int that reads 0 when unset; its values are not defined here.
         */
        private int type;
        private String award_text;
        private String rec_id;
        private String goods_id;
        /**
         * Text, as in LotteryDisFailBean; parse it before doing arithmetic or comparing.
         */
        private String count_left;
        private String points_left;

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAward_text() {
            return award_text;
        }

        public void setAward_text(String award_text) {
            this.award_text = award_text;
        }

        public String getRec_id() {
            return rec_id;
        }

        public void setRec_id(String rec_id) {
            this.rec_id = rec_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getCount_left() {
            return count_left;
        }

        public void setCount_left(String count_left) {
            this.count_left = count_left;
        }

        public String getPoints_left() {
            return points_left;
        }

        public void setPoints_left(String points_left) {
            this.points_left = points_left;
        }
    }
}
