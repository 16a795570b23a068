/*
 * Holds one mobile URL entry, with a base url, a description, a code and a URL per language, in
 * public fields that the getters and setters simply mirror.
 */
package com.example.asus.asaka_mobile_new.pages.payment.beans;

public class MobileUrl {

    public String url;
    /**
     * The Description accessors below read and write this field, so getDescription and direct
     * access to discription see the same value.
     */
    public String discription;
    public String code;
    /**
     * The language variants sit beside the base url, and nothing here falls back to url when one
     * is null.
     */
    public String url_ru;
    public String url_uzl;
    public String url_uzc;
    public String url_en;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return discription;
    }

    public void setDescription(String discription) {
        this.discription = discription;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUrl_ru() {
        return url_ru;
    }

    public void setUrl_ru(String url_ru) {
        this.url_ru = url_ru;
    }

    public String getUrl_uzl() {
        return url_uzl;
    }

    public void setUrl_uzl(String url_uzl) {
        this.url_uzl = url_uzl;
    }

    public String getUrl_uzc() {
        return url_uzc;
    }

    public void setUrl_uzc(String url_uzc) {
        this.url_uzc = url_uzc;
    }

    public String getUrl_en() {
        return url_en;
    }

    public void setUrl_en(String url_en) {
        this.url_en = url_en;
    }
}
