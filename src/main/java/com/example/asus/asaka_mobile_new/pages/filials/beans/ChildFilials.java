/*
 * Data holder for one sub-location of a bank location, with contact, address, coordinates as
 * strings, transport and working hours, readable through getters only.
 */
package com.example.asus.asaka_mobile_new.pages.filials.beans;

public class ChildFilials {
    private int filial_id;
    private String fillial_code;
    private String name;
    private String phone;
    private String address;
    private String latitude;
    private String longitude;
    private String helpline;
    private String transport;
    private String working_days;
    private String working_time;

    /**
     * Sets only these seven fields, so name, phone and fillial_code stay null and filial_id stays
     * 0. The argument order differs from the field order: working_time is passed before
     * working_days.
     */
    public ChildFilials(String helpline, String address, String latitude, String longitude, String transport, String working_time, String working_days) {
        this.helpline = helpline;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.transport = transport;
        this.working_days = working_days;
        this.working_time = working_time;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getFilial_id() {
        return filial_id;
    }

    public String getFillial_code() {
        return fillial_code;
    }

    public String getHelpline() {
        return helpline;
    }

    public String getTransport() {
        return transport;
    }

    public String getWorking_time() {
        return working_time;
    }

    public String getWorking_days() {
        return working_days;
    }
}
