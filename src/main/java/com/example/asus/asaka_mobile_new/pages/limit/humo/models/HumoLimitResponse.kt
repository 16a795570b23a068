/*
 * Carries a server reply: result and msg strings plus a list of HumoLimit records.
 */
package com.example.asus.asaka_mobile_new.pages.limit.humo.models

data class HumoLimitResponse(
        val result: String,
        val msg: String,
        val code_owner: String,
        val ref_type: String,
        val ref_data_all: ArrayList<HumoLimit>)
