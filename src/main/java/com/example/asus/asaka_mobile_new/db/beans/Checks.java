package com.example.asus.asaka_mobile_new.db.beans;

/**
 * One saved receipt as SavedDbHelper.getAllChecks reads it from saved_checks or saved_checks_payment:
 * the stored form of a monitoring SvGateHistory, under the SV-Gate names (utrnno, udate, utime, reqamt,
 * hpan). credit is "true" or "false" for history rows and "" for payment rows.
 */
public class Checks {
    private String utrnno;
    private String udate;
    private String merchantName;
    private String merchant;
    private String utime;
    private String reqamt;
    private String terminal;
    private String hpan;
    private String credit;

    public String getUtrnno() {
        return utrnno;
    }

    public void setUtrnno(String utrnno) {
        this.utrnno = utrnno;
    }

    public String getUdate() {
        return udate;
    }

    public void setUdate(String udate) {
        this.udate = udate;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchant() {
        return merchant;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public String getUtime() {
        return utime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    public String getReqamt() {
        return reqamt;
    }

    public void setReqamt(String reqamt) {
        this.reqamt = reqamt;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getHpan() {
        return hpan;
    }

    public void setHpan(String hpan) {
        this.hpan = hpan;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }
}
