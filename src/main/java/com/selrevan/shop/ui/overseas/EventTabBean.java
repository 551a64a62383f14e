/*
 * Holds four values for one event tab, an int position and three string fields, each reached
 * through its own getter and setter with no validation, so unset strings stay null and the
 * position stays 0.
 */
package com.selrevan.shop.ui.overseas;

public class EventTabBean {

    private int Position;
    private String gc_id;
    private String keyword;
    private String opt_id;

    public int getPosition() {
        return Position;
    }

    public void setPosition(int Position) {
        this.Position = Position;
    }

    public String getGc_id() {
        return gc_id;
    }

    public void setGc_id(String gc_id) {
        this.gc_id = gc_id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getOpt_id() {
        return opt_id;
    }

    public void setOpt_id(String opt_id) {
        this.opt_id = opt_id;
    }
}
