package com.example.asus.asaka_mobile_new.pages.order_card.beans;

/**
 * An item of a card order price list (region, commission, card type), or a HUMO limit type, whose
 * ref_type is kept in additionalInfo.
 */
public class AllServiceLists {
    private String code;
    private String name;
    private String price;
    private String additionalInfo;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }
}
