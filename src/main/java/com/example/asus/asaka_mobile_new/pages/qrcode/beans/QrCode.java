package com.example.asus.asaka_mobile_new.pages.qrcode.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One tag of a merchant QR payload: its title, EMV tag id, the value read for it, and its fixed
 * length (null while the payload gives the length).
 */
public class QrCode implements Parcelable {
    public String name;
    public String id;
    public String value;
    public Integer length;

    public QrCode(String name, String id, String value, Integer length) {
        this.name = name;
        this.id = id;
        this.value = value;
        this.length = length;
    }

    protected QrCode(Parcel in) {
        name = in.readString();
        id = in.readString();
        value = in.readString();
        length = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(id);
        dest.writeString(value);
        dest.writeValue(length);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QrCode> CREATOR = new Creator<QrCode>() {
        @Override
        public QrCode createFromParcel(Parcel in) {
            return new QrCode(in);
        }

        @Override
        public QrCode[] newArray(int size) {
            return new QrCode[size];
        }
    };
}
