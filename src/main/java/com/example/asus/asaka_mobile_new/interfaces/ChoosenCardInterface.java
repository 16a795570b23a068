/*
 * Single callback reporting a chosen card by its token, number and bank name.
 */
package com.example.asus.asaka_mobile_new.interfaces;

public interface ChoosenCardInterface {
    void chosenCard(String cardToken, String cardNumber, String cardBankName);
}
