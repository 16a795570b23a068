/*
 * One reference entry of name, type and code, all strings.
 */
package com.example.asus.asaka_mobile_new.pages.limit.humo.models

data class HumoLimitParams(
    val ref_name : String,
    val ref_type : String,
    val ref_code : String,
)
