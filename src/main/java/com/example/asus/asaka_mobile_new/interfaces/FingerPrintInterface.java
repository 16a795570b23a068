/*
 * Single callback reporting a new on/off state together with a token string.
 */
package com.example.asus.asaka_mobile_new.interfaces;

public interface FingerPrintInterface {
    void changeState(boolean isOn, String token);
}
