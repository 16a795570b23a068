/*
 * Serializable record of a template item: an id, a service name, a creation time as a long,
 * payment, service and form types, a contract id and an active value. The eight-argument
 * constructor fills every field, and the no-arg one leaves the Strings null and the numbers 0.
 */
package com.example.asus.asaka_mobile_new.pages.payment.beans;

import java.io.Serializable;

public class TemplateItem implements Serializable {
    /**
     * Fixed so that objects written with ObjectOutputStream can still be read after the class is
     * recompiled; changing it makes reading older data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 2808021582977164739L;
    /**
     * active is an int rather than a boolean, so callers decide which values mean active, and an
     * unset instance reports 0.
     */
    private int contract_id,_id, active;
    private String service_name, payment_type, service_type, form_type;
    /**
     * create_date is a long with no unit fixed here, so the code that stores it decides whether it
     * holds milliseconds or seconds.
     */
    private long create_date;

    public TemplateItem(int _id, String service_name, long create_date, String payment_type, String service_type, String form_type, int contract_id, int active) {
        this._id = _id;
        this.service_name = service_name;
        this.create_date = create_date;
        this.payment_type = payment_type;
        this.service_type = service_type;
        this.form_type = form_type;
        this.contract_id = contract_id;
        this.active = active;
    }

    public TemplateItem() {
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public long getCreate_date() {
        return create_date;
    }

    public void setCreate_date(long create_date) {
        this.create_date = create_date;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public int getContract_id() {
        return contract_id;
    }

    public void setContract_id(int contract_id) {
        this.contract_id = contract_id;
    }

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getForm_type() {
        return form_type;
    }

    public void setForm_type(String form_type) {
        this.form_type = form_type;
    }
}
