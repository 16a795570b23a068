/*
 * Sends one JSON request to the server over a socket and records the outcome in a shared
 * PipeLineResponse. The constructor adds a random request_id to the JSON, serialises it, and
 * resets the pipeline response to a default error. run() connects, builds an MBMessage from the
 * session id plus the TripleDES-encrypted request, sends it, and decrypts a reply whose id matches
 * the pipeline's dbTypes value. Callers read responseText for data and
 * pipeLineResponse.baseResponse for failures, so the constructor must run before run().
 */
package com.example.asus.asaka_mobile_new.base

import com.example.asus.asaka_mobile_new.AppPreferences
import com.example.asus.asaka_mobile_new.R
import com.example.asus.asaka_mobile_new.enums.DB_TYPES
import com.example.asus.asaka_mobile_new.network.ConnectionException
import com.example.asus.asaka_mobile_new.network.MBMessage
import com.example.asus.asaka_mobile_new.network.NetworkHelper
import com.example.asus.asaka_mobile_new.utils.Gzip
import com.example.asus.asaka_mobile_new.utils.Logger
import com.example.asus.asaka_mobile_new.utils.MessageUtil
import com.example.asus.asaka_mobile_new.utils.PipeLineResponse
import com.example.asus.asaka_mobile_new.utils.crypto.TripleDES
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * addProperty changes the caller's JsonObject itself, so the request_id stays on it after
 * construction.
 */
class SocketConnection(private var pipeLineResponse: PipeLineResponse, var jsonObject: JsonObject) {

    /**
     * Set only by the matching-id branch of run(), and cleared again when the parsed result is not
     * "0".
     */
    var responseText: String? = null

    /**
     * Captured once in init, so later edits to jsonObject are not sent.
     */
    var message: String? = null

    init {
        try {
            // Added before serialising so the id is part of message; if this fails, the error is
            // only logged and the request goes out without it.
            jsonObject.addProperty("request_id", createTransactionID())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        message = jsonObject.toString()
        pipeLineResponse.result = null
        pipeLineResponse.message = ""
        // Default outcome: if run() ends without overwriting it, for example on an unmatched reply
        // id, callers see this error.
        pipeLineResponse.baseResponse = BaseResponse("110", "", R.string.error_received_message)
    }

    private fun createTransactionID(): String {
        // Produces 32 uppercase hex characters, the UUID with its hyphens removed.
        return UUID.randomUUID().toString().replace("-".toRegex(), "").toUpperCase()
    }

    suspend fun run() {
        // All socket work runs on the IO dispatcher, and the caller suspends until it finishes.
        withContext(Dispatchers.IO) {
            val networkHelper = NetworkHelper()
            try {
                if (!networkHelper.isConnected) {
                    networkHelper.connect()
                }

                // Checked again because connect() may leave it disconnected; then nothing is sent
                // and the default error stays.
                if (networkHelper.isConnected) {
                    val tripleDES = TripleDES.getInstance()
                    val baos = ByteArrayOutputStream()
                    val out = DataOutputStream(baos)

                    // Packet body: session id in clear text, followed by the encrypted request
                    out.writeUTF(AppPreferences.getSessionId())
                    val baos2 = ByteArrayOutputStream()
                    val out2 = DataOutputStream(baos2)
                    // writeUTF prefixes a two-byte length; text longer than 65535 encoded bytes
                    // throws UTFDataFormatException, which the IOException handler reports as no
                    // connection.
                    out2.writeUTF(message!!)
                    val encrypt = tripleDES.encrypt(baos2.toByteArray(), AppPreferences.getKey())
                    out2.close()
                    baos2.close()
                    out.write(encrypt)
                    // The message id is the pipeline's dbTypes value, and the reply id is matched
                    // against the same value below.
                    var mbMessage = MBMessage(pipeLineResponse.dbTypes!!.value, 50, baos.toByteArray())
                    out.close()
                    baos.close()
                    Logger.writeLogByKey("request ", "$pipeLineResponse $jsonObject")
                    Logger.writeLogByKey("========request", "0 sec")
                    val start = Calendar.getInstance()
                    var start2 = start.timeInMillis

                    // The reply replaces the request in mbMessage.
                    mbMessage = networkHelper.send(mbMessage)
                    val stop = Calendar.getInstance()
                    val stop2 = stop.timeInMillis
                    Logger.writeLogByKey("========response", "${stop2 - start2} milliseconds")

                    when (mbMessage.id) {
                        pipeLineResponse.dbTypes!!.value -> {
                            val webServiceResponse = tripleDES.decrypt(mbMessage.body, AppPreferences.getKey())
                            val bais = ByteArrayInputStream(webServiceResponse)
                            val `in` = DataInputStream(bais)
                            // On a ByteArrayInputStream, available() is the full remaining length,
                            // so b receives the whole decrypted buffer.
                            val b = ByteArray(`in`.available())
                            `in`.readFully(b)
                            responseText =
                                    if (pipeLineResponse.dbTypes === DB_TYPES.DOWNLOAD_PAYMENTS) {
                                        Gzip.decompress(b)
                                    } else {
                                        String(b, charset("UTF-8")).trim { it <= ' ' }
                                    }
                            Logger.writeLogByKey("response ", "$pipeLineResponse$responseText")

                            var baseResponse : BaseResponse
                            try {
                                baseResponse = Gson().fromJson(responseText, BaseResponse::class.java)
                            } catch (e: Exception) {
                                // Unparseable text becomes a "404" response carrying the raw
                                // reply, which then fails the result check below.
                                baseResponse = BaseResponse("404", "" + responseText, R.string.error_data)
                            }

                            // Any result other than "0" drops the body, so callers see only the
                            // error in baseResponse.
                            if (baseResponse.result != "0") {
                                responseText = null
                                pipeLineResponse.baseResponse = baseResponse
                            }
                        }
                        (-3).toByte() -> {
                            // Error replies carry their error text in the body.
                            val errorText = MessageUtil.getErrorText(mbMessage.body)
                            pipeLineResponse.baseResponse = BaseResponse("110", errorText, R.string.error_timeout)
                            networkHelper.close()
                        }
                        (-5).toByte() -> {
                            val errorText = MessageUtil.getErrorText(mbMessage.body)
                            pipeLineResponse.baseResponse = BaseResponse("-5", errorText, R.string.error_timeout)
                            networkHelper.close()
                        }
                        else -> {
                        }
                    }
                }
            } catch (e: UnknownHostException) {
                pipeLineResponse.baseResponse = BaseResponse("101", "", R.string.no_connection_title)
                e.printStackTrace()
            } catch (e: SocketTimeoutException) {
                pipeLineResponse.baseResponse = BaseResponse("110", "", R.string.error_timeout)
                e.printStackTrace()
            } catch (e: ConnectionException) {
                pipeLineResponse.baseResponse = BaseResponse("110", "", R.string.no_connection_title)
                e.printStackTrace()
            } catch (e: IOException) {
                pipeLineResponse.baseResponse = BaseResponse("110", "", R.string.no_connection_title)
                e.printStackTrace()
            } catch (e: Exception) {
                pipeLineResponse.baseResponse = BaseResponse("110", "", R.string.error_received_message)
                e.printStackTrace()
            } finally {
                // Runs on every path, including after a successful reply.
                networkHelper.close()
            }
        }
    }
}
