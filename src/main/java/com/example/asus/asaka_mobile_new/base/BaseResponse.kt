/*
 * Generic server reply: a result code, a message and an optional error-message number.
 */
package com.example.asus.asaka_mobile_new.base

data class BaseResponse(val result: String, val msg: String, val errorMessage: Int? = null)
