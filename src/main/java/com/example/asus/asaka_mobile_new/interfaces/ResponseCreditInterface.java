/*
 * Single callback passing an int mode, a list of strings and a position.
 */
package com.example.asus.asaka_mobile_new.interfaces;

import java.util.List;

public interface ResponseCreditInterface {
    void responseFromCredit(int checkSaveOrPay, List<String> list, int positon);
}
