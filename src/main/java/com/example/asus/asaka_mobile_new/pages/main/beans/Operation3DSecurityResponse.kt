/*
 * Holds a reply's result and msg; status is "Deleted" when the constructor is given none.
 */
package com.example.asus.asaka_mobile_new.pages.main.beans

data class Operation3DSecurityResponse(
    val result: String,
    val msg: String,
    val status: String = "Deleted"
)
