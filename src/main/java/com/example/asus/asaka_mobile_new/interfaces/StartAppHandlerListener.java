/*
 * Two callbacks: one takes a request code with status, message and data map; the other takes only
 * the code.
 */
package com.example.asus.asaka_mobile_new.interfaces;

import java.util.Map;

public interface StartAppHandlerListener {
    void startAppResult(int requestCode, int status, String message, Map<String,Object> dataAsMap);
    void executeStartApp(int requestCode);
}
