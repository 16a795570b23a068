/*
 * One entry of a reference list, with a ref_code of the kind PaymentParams also holds, its own
 * code, an order, a display name and four language names. The four-argument constructor sets
 * ref_code, code, order and name and leaves the language names null; the no-arg constructor leaves
 * everything null.
 */
package com.example.asus.asaka_mobile_new.pages.payment.beans;

public class RefParam {
    private String ref_code;
    private String code;
    private String name_ru;
    private String name_en;
    private String name_uzc;
    private String name_uzl;
    /**
     * order is text, so sorting by it numerically needs parsing.
     */
    private String order;
    /**
     * name has a getter but no setter, so it can only be given through the four-argument
     * constructor.
     */
    private String name;

    public RefParam(String ref_code, String code, String order,String name) {
        this.ref_code = ref_code;
        this.code = code;
        this.order = order;
        this.name= name;

    }
    public RefParam() {

    }

    public String getName() {
        return name;
    }

    public String getRef_code() {
        return ref_code;
    }

    public void setRef_code(String ref_code) {
        this.ref_code = ref_code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName_ru() {
        return name_ru;
    }

    public void setName_ru(String name_ru) {
        this.name_ru = name_ru;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getName_uzc() {
        return name_uzc;
    }

    public void setName_uzc(String name_uzc) {
        this.name_uzc = name_uzc;
    }

    public String getName_uzl() {
        return name_uzl;
    }

    public void setName_uzl(String name_uzl) {
        this.name_uzl = name_uzl;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
