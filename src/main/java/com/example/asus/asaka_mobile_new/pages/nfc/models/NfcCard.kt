/*
 * One NFC card; only the default flag can change after construction.
 */
package com.example.asus.asaka_mobile_new.pages.nfc.models

import com.quatalin.hce.dao.CardStatus

data class NfcCard(val externalId: String,
                   var isDefault: Boolean,
                   val cardStatus: CardStatus)
