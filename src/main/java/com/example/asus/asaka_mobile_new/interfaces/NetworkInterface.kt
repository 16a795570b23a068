/*
 * Callback contract for network results; both handlers default to no-ops.
 */
package com.example.asus.asaka_mobile_new.interfaces

interface NetworkInterface {

    fun onResponse(`object`: Any?) {

    }

    fun onError(message: String?) {}

}
