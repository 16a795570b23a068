/*
 * Reply to the HUMO info socket request; property names match the reply's JSON keys, which Gson
 * maps by name.
 */
package com.example.asus.asaka_mobile_new.pages.nfc.models

data class NfcHUMOInfoResponse(val result: String,
                               val msg: String,
                               val bank_bin_code: String,
                               val card_holder_id: String,
                               val masked_pan: String? = null)
