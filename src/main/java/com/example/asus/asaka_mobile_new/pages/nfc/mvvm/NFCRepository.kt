/*
 * Fetches card data for the NFC screens from two sources: a socket request for HUMO info and the
 * HCE library's card details. getHUMOInfo builds a JSON request, runs a SocketConnection and
 * parses its reply. getHUMOInfo does not switch dispatcher itself, so the caller picks the thread,
 * while getCardInfo moves the library call onto IO.
 */
package com.example.asus.asaka_mobile_new.pages.nfc.mvvm

import com.quatalin.hce.dao.HCECard
import com.quatalin.hce.dao.HCECardDetails
import com.example.asus.asaka_mobile_new.FidoApplication
import com.example.asus.asaka_mobile_new.base.BaseRepository
import com.example.asus.asaka_mobile_new.base.SocketConnection
import com.example.asus.asaka_mobile_new.enums.DB_TYPES
import com.example.asus.asaka_mobile_new.enums.Sub_protocol
import com.example.asus.asaka_mobile_new.pages.nfc.models.NfcHUMOInfoResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NFCRepository : BaseRepository() {

    // Returns the parsed HUMO info, or the base response when the socket gave no text
    suspend fun getHUMOInfo(cardNumber: String?): Any {
        val jo = JsonObject()
        val sub_protocol_id = Sub_protocol.GET_HUMO_INFO.toString()
        jo.addProperty("card_number", cardNumber)
        jo.addProperty("sub_protocol_id", sub_protocol_id)

        // Set on the inherited response object before SocketConnection is given that same object.
        response.dbTypes = DB_TYPES.SUB_PROTOCOL
        val sc = SocketConnection(response, jo)
        // responseText is read right after run returns.
        sc.run()
        // A null responseText returns the base response instead of a parsed reply.
        return if (sc.responseText != null) {
            Gson().fromJson(sc.responseText, NfcHUMOInfoResponse::class.java)
        } else {
            response.baseResponse
        }
    }

    suspend fun getCardInfo(hceCard: HCECard?): HCECardDetails {
        return withContext(Dispatchers.IO) {
            FidoApplication.HCE.getCardDetails(hceCard)
        }
    }
}
