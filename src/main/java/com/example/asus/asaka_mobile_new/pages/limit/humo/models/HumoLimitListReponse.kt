/*
 * Reply to a limit list request: result code, message, limit entries.
 */
package com.example.asus.asaka_mobile_new.pages.limit.humo.models

import java.util.ArrayList

data class HumoLimitListReponse(
     val result : String,
     val msg : String,
     val list : ArrayList<HumoLimit>
)
