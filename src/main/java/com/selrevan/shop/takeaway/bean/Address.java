/*
 * Holds a delivery address as a title and a map coordinate. It is Parcelable so it can travel in
 * Intent extras, and the parcel constructor rebuilds it by reading the fields in the same order
 * writeToParcel writes them: title first, then latLng.
 */
package com.selrevan.shop.takeaway.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * 外卖收货地址：名称和坐标，经 Intent 在首页与地址页之间传递
 */
public class Address implements Parcelable {
    public String title;
    public LatLng latLng;

    public Address() {
    }

    /**
     * The read order must match writeToParcel exactly; swapping these lines would misread the
     * parcel.
     */
    protected Address(Parcel in) {
        title = in.readString();
        latLng = in.readParcelable(LatLng.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeParcelable(latLng, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
