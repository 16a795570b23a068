/*
 * Mutable record for one bank location, holding name, contact, coordinates as text, schedule, a
 * type code, sort order, background and a display distance. CategoryAdapter reads the name and
 * coordinates and writes the measured distance back. MyRenderer picks a map icon from filial_type,
 * and MyMarkers carries one instance per map marker. The coordinates must parse as decimals
 * wherever they are turned into a LatLng.
 */
package com.example.asus.asaka_mobile_new.pages.filials.beans;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Filials {
    private String name;
    private String phone;
    private String address;
    private String latitude;
    private String longitude;
    private int filial_id;
    private String fillial_code;
    private String helpline;
    private String transport;
    private String working_time;
    private String admission_days;
    /**
     * One-letter type code; MyRenderer maps "F", "B", "M", "H" and "K" to icons.
     */
    private String filial_type;
    /**
     * Separate from fillial_code (double l); the full constructor fills only this one.
     */
    private String filial_code;
    private int order;
    private int background;
    /**
     * Whole-kilometre text such as "13", set by CategoryAdapter once a location fix arrives.
     */
    private String distance;
    private List<ChildFilials> list;

    /**
     * Reads only the first five fields, in this fixed order. The Parcel must hold name, phone,
     * address, latitude and longitude in the same sequence, or the values land in the wrong
     * fields; everything else keeps its default.
     */
    protected Filials(Parcel in) {
        name = in.readString();
        phone = in.readString();
        address = in.readString();
        latitude = in.readString();
        longitude = in.readString();
    }

    public Filials(ChildFilials list, String name, String phone, String address, String latitude, String longitude, String filial_code, int order, String filial_type, int background, String distance) {
        // Arrays.asList wraps the single child in a fixed-size one-element list, so add or remove
        // on it throws UnsupportedOperationException; setList replaces it with a resizable
        // ArrayList.
        this.list = Arrays.asList(list);
        this.name = name;
        this.phone = phone;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.filial_code = filial_code;
        this.order = order;
        this.filial_type = filial_type;
        this.background = background;
        this.distance = distance;
    }

    public void setList(ArrayList<ChildFilials> list) {
        this.list = list;
    }

    /**
     * No-argument constructor for building the object field by field through the setters.
     */
    public Filials(){

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getFilial_id() {
        return filial_id;
    }

    public void setFilial_id(int filial_id) {
        this.filial_id = filial_id;
    }

    public String getFillial_code() {
        return fillial_code;
    }

    public void setFillial_code(String fillial_code) {
        this.fillial_code = fillial_code;
    }

    public String getHelpline() {
        return helpline;
    }

    public void setHelpline(String helpline) {
        this.helpline = helpline;
    }

    public String getTransport() {
        return transport;
    }

    public void setTransport(String transport) {
        this.transport = transport;
    }

    public String getWorking_time() {
        return working_time;
    }

    public void setWorking_time(String working_time) {
        this.working_time = working_time;
    }

    public String getFilial_type() {
        return filial_type;
    }

    public void setFilial_type(String filial_type) {
        this.filial_type = filial_type;
    }

    public String getFilial_code() {
        return filial_code;
    }

    public void setFilial_code(String filial_code) {
        this.filial_code = filial_code;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getAdmission_days() {
        return admission_days;
    }

    public void setAdmission_days(String admission_days) {
        this.admission_days = admission_days;
    }


}
