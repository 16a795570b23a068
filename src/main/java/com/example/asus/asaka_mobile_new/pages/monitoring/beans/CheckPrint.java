/*
 * Holds one receipt line as four strings, each with a getter and setter. The class neither checks
 * nor formats them, so each value is returned exactly as it was set.
 */
package com.example.asus.asaka_mobile_new.pages.monitoring.beans;

/**
 * One line of a receipt ("print_check", or saved_checks_detailed): its name, code, value and icon.
 */
public class CheckPrint {
    private String name;
    private String value;
    private String code;
    private String icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
