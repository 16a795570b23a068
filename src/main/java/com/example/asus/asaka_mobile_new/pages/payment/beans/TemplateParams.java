/*
 * Holds one stored parameter of a template: its own id, a template_id, a service parameter id, a
 * value, a display text and a spinner position. Only the six-argument constructor exists, so every
 * instance gets all fields at creation, though setters can change them later.
 */
package com.example.asus.asaka_mobile_new.pages.payment.beans;

public class TemplateParams {
    private int _id, template_id, service_param_id, spinner_position;
    /**
     * The constructor takes display before param_value, the reverse of this declaration, so the
     * two Strings are easy to swap by mistake.
     */
    private String param_value,display;

    public TemplateParams(int _id, int template_id, int service_param_id, String display, String param_value, int spinner_position) {
        this._id = _id;
        this.template_id = template_id;
        this.service_param_id = service_param_id;
        this.display = display;
        this.param_value = param_value;
        this.spinner_position = spinner_position;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(int template_id) {
        this.template_id = template_id;
    }

    public int getService_param_id() {
        return service_param_id;
    }

    public void setService_param_id(int service_param_id) {
        this.service_param_id = service_param_id;
    }

    public String getParam_value() {
        return param_value;
    }

    public void setParam_value(String param_value) {
        this.param_value = param_value;
    }

    public int getSpinner_position() {
        return spinner_position;
    }

    public void setSpinner_position(int spinner_position) {
        this.spinner_position = spinner_position;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }
}
