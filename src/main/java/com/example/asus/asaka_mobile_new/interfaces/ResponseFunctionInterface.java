/*
 * Two callbacks: getResponse receives a request code and getError receives an error message
 * string.
 */
package com.example.asus.asaka_mobile_new.interfaces;

public interface ResponseFunctionInterface {
    void getResponse(int requestCode);
    void getError(String error);
}
