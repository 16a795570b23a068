/*
 * Reply with result, message, owner code, reference type and its reference entries.
 */
package com.example.asus.asaka_mobile_new.pages.limit.humo.models

import java.util.ArrayList

data class HumoLimitParamsResponse(
val result : String,
val msg : String,
val code_owner : String,
val ref_type : String,
val ref_data_all : ArrayList<HumoLimitParams>

)
