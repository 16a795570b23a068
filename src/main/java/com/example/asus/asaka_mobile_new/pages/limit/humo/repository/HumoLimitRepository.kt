/*
 * Builds sub-protocol request messages for Humo card limits, sends each one over a socket and
 * turns the reply into a typed response. Every method follows the same steps. It marks the
 * inherited response holder as a sub-protocol request, fills a JsonObject with the sub-protocol id
 * and its arguments, runs a SocketConnection built from that holder and message, then parses the
 * reply text with Gson. When no reply text is set, the holder's baseResponse is returned instead,
 * so callers receive Any and must check its type. The holder is state shared by all methods, and
 * dbTypes is set again at the start of each call.
 */
package com.example.asus.asaka_mobile_new.pages.limit.humo.repository

import com.example.asus.asaka_mobile_new.base.BaseRepository
import com.example.asus.asaka_mobile_new.base.BaseResponse
import com.example.asus.asaka_mobile_new.base.SocketConnection
import com.example.asus.asaka_mobile_new.enums.DB_TYPES
import com.example.asus.asaka_mobile_new.enums.Sub_protocol
import com.example.asus.asaka_mobile_new.pages.limit.humo.models.HumoLimitListReponse
import com.example.asus.asaka_mobile_new.pages.limit.humo.models.HumoLimitParamsResponse
import com.google.gson.Gson
import com.google.gson.JsonObject

class HumoLimitRepository : BaseRepository() {

    //Get humo limit list
    suspend fun getHumoLimitsList(cardNumber: String?): Any {
        // This is set before the connection is built, because the SocketConnection receives this
        // same response holder.
        response.dbTypes = DB_TYPES.SUB_PROTOCOL
        val subProtocolId = Sub_protocol.Get_humo_limit.toString()

        // The sub_protocol_id key selects the server operation, and the other keys carry its
        // arguments as strings.
        val message = JsonObject()
        message.addProperty("sub_protocol_id", subProtocolId)
        message.addProperty("card_number", cardNumber)
        val socketConnection = SocketConnection(response, message)
        socketConnection.run()
        // A null responseText after run() selects the fallback, which is the baseResponse of the
        // shared holder that the connection was also given.
        return if (socketConnection.responseText != null)
            Gson().fromJson(socketConnection.responseText, HumoLimitListReponse::class.java)
        else response.baseResponse
    }

    //Set humo limit
    suspend fun setHumoLimit(cardNumber: String?,
                             limitAmount: String,
                             dateFrom: String,
                             dateTo: String,
                             limitType: String,
                             limitName: String): Any {
        response.dbTypes = DB_TYPES.SUB_PROTOCOL
        val subProtocolId = Sub_protocol.Set_humo_limit.toString()

        val message = JsonObject()
        message.addProperty("sub_protocol_id", subProtocolId)
        // Gson stores a null card number as a JSON null rather than dropping the key.
        message.addProperty("card_number", cardNumber)
        message.addProperty("limit_amount", limitAmount)
        message.addProperty("date_from", dateFrom)
        message.addProperty("date_to", dateTo)
        message.addProperty("limit_type", limitType)
        message.addProperty("limit_name", limitName)

        val socketConnection = SocketConnection(response, message)
        socketConnection.run()
        return if (socketConnection.responseText != null)
            // Only a BaseResponse is parsed here, so the result carries no limit data, just the
            // fields that BaseResponse declares.
            Gson().fromJson(socketConnection.responseText, BaseResponse::class.java)
        else response.baseResponse
    }

    //Edit Humo limit
    suspend fun editHumoLimit(cardNumber: String?,
                              limitAmount: String,
                              dateFrom: String,
                              dateTo: String,
                              limitId: String,
                              limitName: String): Any {
        response.dbTypes = DB_TYPES.SUB_PROTOCOL
        val subProtocolId = Sub_protocol.Edit_humo_limit.toString()

        val message = JsonObject()
        message.addProperty("sub_protocol_id", subProtocolId)
        message.addProperty("card_number", cardNumber)
        message.addProperty("limit_amount", limitAmount)
        message.addProperty("date_from", dateFrom)
        message.addProperty("date_to", dateTo)
        // Unlike setHumoLimit, this names the limit by limit_id and sends no limit_type.
        message.addProperty("limit_id", limitId)
        message.addProperty("limit_name", limitName)
        val socketConnection = SocketConnection(response, message)
        socketConnection.run()
        return if (socketConnection.responseText != null)
            Gson().fromJson(socketConnection.responseText, BaseResponse::class.java)
        else response.baseResponse
    }

    //Get humo limit params
    suspend fun getHumoLimitParams(): Any {
        response.dbTypes = DB_TYPES.SUB_PROTOCOL
        val subProtocolId = Sub_protocol.Get_Humo_Card_Limits_Ref_Data.toString()

        val message = JsonObject()
        // Only the sub-protocol id is sent, since this request takes no card number or other
        // argument.
        message.addProperty("sub_protocol_id", subProtocolId)

        val socketConnection = SocketConnection(response, message)
        socketConnection.run()
        return if (socketConnection.responseText != null)
            Gson().fromJson(socketConnection.responseText, HumoLimitParamsResponse::class.java)
        else response.baseResponse
    }

    //Get humo limits by subj value
    suspend fun getHumoLimitBySubjValue(cardNumber: String?): Any {
        response.dbTypes = DB_TYPES.SUB_PROTOCOL
        val subProtocolId = Sub_protocol.Get_Humo_Limits_By_Subj_Value.toString()
        val message = JsonObject()
        message.addProperty("sub_protocol_id", subProtocolId)
        message.addProperty("card_number", cardNumber)
        val socketConnection = SocketConnection(response, message)
        socketConnection.run()
        return if (socketConnection.responseText != null)
            // The reply is parsed as BaseResponse, so Gson drops any reply fields that
            // BaseResponse does not declare.
            Gson().fromJson(socketConnection.responseText, BaseResponse::class.java)
        else response.baseResponse
    }

    //Humo limits balance
    suspend fun getHumoLimitsBalance(cardNumber: String?,
                                     limitId: String): Any {
        response.dbTypes = DB_TYPES.SUB_PROTOCOL
        val subProtocolId = Sub_protocol.Get_Humo_Limits_Balance.toString()

        val message = JsonObject()
        message.addProperty("sub_protocol_id", subProtocolId)
        message.addProperty("card_number", cardNumber)
        // The balance request names a single limit, given by the card number and limit id
        // together.
        message.addProperty("limit_id", limitId)

        val socketConnection = SocketConnection(response, message)
        socketConnection.run()
        return if (socketConnection.responseText != null)
            Gson().fromJson(socketConnection.responseText, BaseResponse::class.java)
        else response.baseResponse
    }

}
