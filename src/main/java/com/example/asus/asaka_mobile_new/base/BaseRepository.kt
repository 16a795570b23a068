/*
 * Sends requests over a socket connection and turns the reply text into response objects. Each
 * method sets the request type on the one shared PipeLineResponse, builds a JSON payload, runs a
 * SocketConnection on it, and parses responseText with Gson when it is present. When responseText
 * is null, the method instead returns whatever baseResponse the shared object holds. Because that
 * object is shared, each call's settings last only until the next call changes them.
 */
package com.example.asus.asaka_mobile_new.base

import com.example.asus.asaka_mobile_new.enums.DB_TYPES
import com.example.asus.asaka_mobile_new.enums.MessageFormat
import com.example.asus.asaka_mobile_new.enums.Sub_protocol
import com.example.asus.asaka_mobile_new.pages.main.beans.Operation3DSecurityResponse
import com.example.asus.asaka_mobile_new.utils.PipeLineResponse
import com.google.gson.Gson
import com.google.gson.JsonObject

open class BaseRepository {
    val responseHandler = ResponseHandler()
    val response: PipeLineResponse = PipeLineResponse()

    init {
        // Every request from this repository is sent as JSON.
        response.messageFormat = MessageFormat.JSON
    }

    suspend fun operation3DSecurity(cardNumber: String?, operation: String): Any {
        response.dbTypes = DB_TYPES.SUB_PROTOCOL
        val subProtocol = Sub_protocol.Security_3D_Operation.toString()
        val param = JsonObject()
        param.addProperty("sub_protocol_id", subProtocol)
        param.addProperty("card_number", cardNumber)
        param.addProperty("operation_type", operation)

        val connection = SocketConnection(response, param)
        connection.run()
        // The return type is Any because a reply yields an Operation3DSecurityResponse while a
        // null reply yields a BaseResponse.
        return if (connection.responseText != null) {
            Gson().fromJson(
                connection.responseText,
                Operation3DSecurityResponse::class.java
            )
        } else response.baseResponse
    }

    suspend fun initPin(phoneNumber: String, jsonObject: JsonObject): BaseResponse {
        response.dbTypes = DB_TYPES.INIT_PIN
        // Adds the phone number to the caller's own object, so the JsonObject passed in is
        // changed.
        jsonObject.addProperty("phone_number", phoneNumber)

        val connection = SocketConnection(response, jsonObject)
        connection.run()
        return if (connection.responseText != null) {
            Gson().fromJson(connection.responseText, BaseResponse::class.java)
        } else response.baseResponse
    }

}
