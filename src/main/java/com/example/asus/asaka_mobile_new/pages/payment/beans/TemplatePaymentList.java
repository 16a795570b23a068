/*
 * Mutable bean for one template in a list: template id, client id, contract id, detail code, icon
 * name, name, a personal-account value and a template type. All are Strings that start null,
 * because no constructor sets them.
 */
package com.example.asus.asaka_mobile_new.pages.payment.beans;

public class TemplatePaymentList {
    private String temp_id;
    private String client_id;
    /**
     * contract_id is a String here, while TemplateItem and PaymentService hold it as an int, so
     * converting between them needs parsing that fails on non-numeric text.
     */
    private String contract_id;
    private String detail_code;
    private String icon_name;
    private String name;
    /**
     * is_personal_account is text, not a boolean, so callers compare it against the value they
     * expect rather than testing it directly.
     */
    private String is_personal_account;
    private String template_type;

    public String getTemp_id() {
        return temp_id;
    }

    public void setTemp_id(String temp_id) {
        this.temp_id = temp_id;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public String getDetail_code() {
        return detail_code;
    }

    public void setDetail_code(String detail_code) {
        this.detail_code = detail_code;
    }

    public String getIcon_name() {
        return icon_name;
    }

    public void setIcon_name(String icon_name) {
        this.icon_name = icon_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIs_personal_account() {
        return is_personal_account;
    }

    public void setIs_personal_account(String is_personal_account) {
        this.is_personal_account = is_personal_account;
    }

    public String getTemplate_type() {
        return template_type;
    }

    public void setTemplate_type(String template_type) {
        this.template_type = template_type;
    }
}
