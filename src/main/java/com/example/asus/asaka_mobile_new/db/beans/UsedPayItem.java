/*
 * Mutable holder for six strings describing one payment entry: contract, icon name and status,
 * payment name, detail code and type. The constructor fills every field, setters change them one
 * at a time, and toString builds a single bracketed line listing all six for logging.
 */
package com.example.asus.asaka_mobile_new.db.beans;

public class UsedPayItem {
    private String contractID;
    private String iconName;
    private String paymentname;
    private String payment_detail_code;
    private String payment_type;
    private String iconStatus;

    /**
     * All six parameters are Strings, so swapping two arguments still compiles; keep the order
     * contractID, iconName, paymentname, payment_detail_code, payment_type, iconStatus when
     * calling.
     */
    public UsedPayItem(String contractID, String iconName, String paymentname, String payment_detail_code, String payment_type, String iconStatus) {
        this.contractID = contractID;
        this.iconName = iconName;
        this.paymentname = paymentname;
        this.payment_detail_code = payment_detail_code;
        this.payment_type = payment_type;
        this.iconStatus = iconStatus;
    }

    @Override
    public String toString() {
        return "[ ContractID: " + contractID + " , iconName: "+ iconName + "  , paymentName: "+ paymentname +
                ", payment_detail_code: " + payment_detail_code + "  , paymentType: "+ payment_type + "  , iconStatus: "+ iconStatus +" ]";
    }

    public String getContractID() {
        return contractID;
    }

    public void setContractID(String contractID) {
        this.contractID = contractID;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getPaymentname() {
        return paymentname;
    }

    public void setPaymentname(String paymentname) {
        this.paymentname = paymentname;
    }

    public String getPayment_detail_code() {
        return payment_detail_code;
    }

    public void setPayment_detail_code(String payment_detail_code) {
        this.payment_detail_code = payment_detail_code;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getIconStatus() {
        return iconStatus;
    }

    public void setIconStatus(String iconStatus) {
        this.iconStatus = iconStatus;
    }
}
