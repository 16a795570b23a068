/*
 * Single limit record as received, with every field, including dates and values, held as String.
 */
package com.example.asus.asaka_mobile_new.pages.limit.humo.models

data class HumoLimit(
    val key_type : String,
    val key_value : String,
    val code_owner : String,
    val limit_type  : String,
    val limit_value : String,
    val limit_date_from : String,
    val limit_date_to : String,
)
