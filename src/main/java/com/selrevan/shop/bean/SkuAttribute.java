/*
 * Carries one attribute as four strings (key, value, txt, spename) that can be passed between
 * Android components as a Parcelable. writeToParcel and the protected Parcel constructor must read
 * and write the fields in the same order, because a Parcel is read back by position. CREATOR is
 * the hook the framework uses to rebuild single instances and arrays.
 */
package com.selrevan.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 属性， Attribute
 */

public class SkuAttribute implements Parcelable {
    private String key;
    private String value;
    private String txt;

    private String spename;

    public SkuAttribute() {

    }

    public SkuAttribute(String key, String value,String txt,String spename) {
        this.key = key;
        this.value = value;
        this.txt = txt;
        this.spename = spename;
    }


    public String getSpename() {
        return spename;
    }

    public void setSpename(String spename) {
        this.spename = spename;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    @Override
    public String toString() {
        // The txt field is printed under the label "text".
        return "SkuAttribute{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                ", text='" + txt + '\'' +
                ", spename='" + spename + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order key, value, txt, spename must match the reads in the Parcel constructor, so a
        // new field has to go at the same position in both.
        dest.writeString(this.key);
        dest.writeString(this.value);
        dest.writeString(this.txt);
        dest.writeString(this.spename);
    }

    /**
     * Reached through CREATOR.createFromParcel; a null string written by writeToParcel is read
     * back as null.
     */
    protected SkuAttribute(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
        this.txt = in.readString();
        this.spename = in.readString();
    }

    public static final Parcelable.Creator<SkuAttribute> CREATOR = new Parcelable.Creator<SkuAttribute>() {
        @Override
        public SkuAttribute createFromParcel(Parcel source) {
            return new SkuAttribute(source);
        }

        @Override
        public SkuAttribute[] newArray(int size) {
            return new SkuAttribute[size];
        }
    };
}
