/*
 * Container with a result, a message, a version string and lists of services, groups, payment
 * details, references and mobile URLs.
 */
package com.example.asus.asaka_mobile_new.pages.payment.beans;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class PaymentModel {
    @Expose
    public  String result;
    @Expose
    public  String msg;
    @Expose
    public  String curr_version;
    @Expose
    public  ArrayList<Service> service_list;
    @Expose
    public  ArrayList<Group> service_groups;
    @Expose
    public  ArrayList<PaymentParams> payment_details;
    @Expose
    public  ArrayList<RefParam> references_list;
    @Expose
    public  ArrayList<MobileUrl> mobile_urls;
}
