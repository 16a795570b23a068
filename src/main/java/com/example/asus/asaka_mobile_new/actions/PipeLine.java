/*
 * Sends one encrypted request to the server synchronously and records the outcome, with all the
 * work done inside whichever constructor is called. Each constructor stores the request body and
 * the PipeLineResponse, then runs run() while holding a lock shared by every instance, so requests
 * through the shared NetworkHelper go one at a time. run() writes the session id followed by the
 * Triple-DES-encrypted message, wraps both in an MBMessage whose id comes from
 * pipeLineResponse.dbTypes, and decodes the reply into responseText. Failures land in errorCodeId
 * and, for server-reported errors, in the response's message and resultCode.
 */
package com.example.asus.asaka_mobile_new.actions;

import com.example.asus.asaka_mobile_new.AppPreferences;
import com.example.asus.asaka_mobile_new.AppSettings;
import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.ConnectionException;
import com.example.asus.asaka_mobile_new.network.MBMessage;
import com.example.asus.asaka_mobile_new.network.NetworkHelper;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.start.fragments.SplashFragment;
import com.example.asus.asaka_mobile_new.utils.Gzip;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.MessageUtil;
import com.example.asus.asaka_mobile_new.utils.PipeLineResponse;
import com.example.asus.asaka_mobile_new.utils.crypto.TripleDES;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.UUID;

import org.json.JSONObject;

public class PipeLine {
    /**
     * Class-wide lock: every constructor calls run() under it, so concurrent PipeLine instances
     * wait for each other instead of using the connection at once.
     */
    private static Object obj = new Object();

    /**
     * 0 on success; otherwise either a small negative code or an R.string resource id, depending
     * on which branch of run() was taken.
     */
    public int errorCodeId = 0;

    private Main activity;

    private PipeLineResponse pipeLineResponse;

    /**
     * When non-null, run() adds a request_id to it and serializes it into message, replacing any
     * earlier message text.
     */
    public JsonObject jsonObject;

public PipeLine(Main activity, PipeLineResponse pipeLineResponse, JsonObject jsonObject) {
    this.activity = activity;
    this.jsonObject = jsonObject;
    this.pipeLineResponse = pipeLineResponse;
    // Reset before the request so the response object carries no result from earlier use.
    pipeLineResponse.result = null;
    Logger.writeLog("==================000------------------");

    // The request runs on the calling thread and blocks until the server replies or the send
    // fails.
    synchronized (obj) {
        run();
    }
}
    /**
     * String variant: the JSON text is sent as given, and this class adds no request_id to it.
     */
    public PipeLine(Main activity, PipeLineResponse pipeLineResponse, String json) {
        this.activity = activity;
        this.message = json;
        this.pipeLineResponse = pipeLineResponse;
        pipeLineResponse.result = null;
        Logger.writeLog("==================000------------------");

        synchronized (obj) {
            run();
        }
    }

    /**
     * Activity-less variant: the request_id is put into the caller's own object before it becomes
     * message, and activity stays null, so run() skips the splash-screen switch when no key is
     * stored.
     */
    public PipeLine(PipeLineResponse pipeLineResponse, JSONObject jsonObject) {
        try {
            // A failure to add the id is only printed, and the request is still sent.
            jsonObject.put("request_id", createTransactionID());
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.message = jsonObject.toString();
        this.pipeLineResponse = pipeLineResponse;
        pipeLineResponse.result = null;
        synchronized (obj) {
            run();
        }
    }
    /**
     * Decoded reply body, set only when the reply id matches the request's dbTypes value.
     */
    public String responseText;
    public String message;

    private void run() {
        NetworkHelper networkHelper = AppSettings.getNetworkHelper();
        // Uses the "other" timeout, while the start-up handshake uses the payment timeout.
        networkHelper.setTimeout(AppPreferences.getTimeoutOther());
        try {
            // Connects lazily; if the helper is still unconnected afterwards without having
            // thrown, nothing is sent and errorCodeId keeps its value.
            if (!networkHelper.isConnected()) {
                networkHelper.connect();
            }
            if (networkHelper.isConnected()) {

                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                DataOutputStream out = new DataOutputStream(buffer);

                // Outer frame: the session id via writeUTF (two-byte length prefix, then modified
                // UTF-8), followed by the raw encrypted inner block, which has no length of its
                // own.
                out.writeUTF(AppPreferences.getSessionId());

                TripleDES tripleDES = TripleDES.getInstance();
                ByteArrayOutputStream bufferReq = new ByteArrayOutputStream();
                DataOutputStream outReq = new DataOutputStream(bufferReq);

                // Each call gets a fresh request_id of 32 uppercase hex characters; addProperty
                // overwrites any earlier one.
                if (jsonObject != null) {
                    jsonObject.addProperty("request_id", createTransactionID());

                    message = jsonObject.toString();

                    Logger.writeLogByKey("request===", message);

                }
                // writeUTF limits the message to 65535 encoded bytes; a longer one throws
                // UTFDataFormatException, which is caught below as an IOException.
                outReq.writeUTF(message);


                // The key is the one StartAppHandler derives and stores after its handshake;
                // without it nothing is sent and the screen returns to the splash fragment.
                if (AppPreferences.getKey() != null) {
                    byte[] encryptedReq = tripleDES.encrypt(bufferReq.toByteArray(), AppPreferences.getKey());
                    outReq.close();
                    bufferReq.close();
                    out.write(encryptedReq);


                    // The message id doubles as the request type: the reply counts as success only
                    // if it comes back with the same id.
                    MBMessage mbMessage = new MBMessage(pipeLineResponse.dbTypes.getValue(), MBMessage.VERSION50, buffer.toByteArray());
                    out.close();
                    buffer.close();
                    // send() returns the reply, which replaces the request object.
                    mbMessage = networkHelper.send(mbMessage);

                    if (mbMessage.getId() == pipeLineResponse.dbTypes.getValue()) {
                        byte[] encryptedBody = tripleDES.decrypt(mbMessage.getBody(), AppPreferences.getKey());
                        ByteArrayInputStream inRe = new ByteArrayInputStream(encryptedBody);
                        DataInputStream in = new DataInputStream(inRe);
                        // On an in-memory stream available() equals the remaining byte count, so
                        // this copies the whole decrypted body.
                        int count = in.available();
                        byte[] bts = new byte[count];
                        in.readFully(bts);

                        // payment downloads arrive gzip-compressed
                        if (pipeLineResponse.dbTypes == DB_TYPES.DOWNLOAD_PAYMENTS) {
                            responseText = Gzip.decompress(bts);
                        } else {
                            // trim() drops leading and trailing characters at or below a space,
                            // including any NUL bytes left after decryption.
                            responseText = new String(bts, "UTF-8").trim();
                        }
                        errorCodeId = 0;
                    } else if (mbMessage.getId() == MBMessage.ERROR_SESSION_TIMEOUT) {
                        errorCodeId = -10;

                        // Server error replies carry their text in the body, which MessageUtil
                        // turns into a readable message.
                        pipeLineResponse.message = MessageUtil.getErrorText(mbMessage.getBody());
                        pipeLineResponse.resultCode = "-10";
                    } else if (mbMessage.getId() == MBMessage.ERROR_VERSION) {
                            errorCodeId = -6;

                        errorCodeId = R.string.error_version;

                        pipeLineResponse.message = MessageUtil.getErrorText(mbMessage.getBody());
                        // A version mismatch leaves errorCodeId holding the error_version resource
                        // id, with resultCode "-12".
                        pipeLineResponse.resultCode = "-12";
                    } else if (mbMessage.getId() == MBMessage.ERROR_GENERAL_CODE) {

                            errorCodeId = R.string.error_version;

                        pipeLineResponse.message = MessageUtil.getErrorText(mbMessage.getBody());
                        // The decoded server text is replaced by the local error_sms string;
                        // errorCodeId ends as -5.
                        pipeLineResponse.message = activity.getString(R.string.error_sms);
                        pipeLineResponse.resultCode = "-5";

                        errorCodeId = -5;
                    } else {
                        // Any other reply id, for example one not matching the request's dbTypes,
                        // gives errorCodeId -6 and resultCode "-13".
                        errorCodeId = -6;
                        pipeLineResponse.resultCode = "-13";
                        pipeLineResponse.message = MessageUtil.getErrorText(mbMessage.getBody());
                    }
                } else {
                    errorCodeId = R.string.error_unknown;
                    if (activity != null) {
                        activity.switchContent(SplashFragment.newInstance());
                    }
                }
            }
        } catch (SocketTimeoutException e) {
            // Local failures store only an R.string id in errorCodeId; pipeLineResponse.message
            // and resultCode are left untouched.
            errorCodeId = R.string.error_timeout;

            e.printStackTrace();
        } catch (ConnectionException e) {
            errorCodeId = R.string.error_network_other;
            e.printStackTrace();
        } catch (IOException e) {
            errorCodeId = R.string.error_network_other;
            e.printStackTrace();
        } catch (Exception e) {
            errorCodeId = R.string.error_unknown;
            e.printStackTrace();
        } finally {
            // The connection is closed after every request, so the next PipeLine reconnects in
            // run().
            networkHelper.close();
        }
    }

    /**
     * A random UUID with its dashes removed and letters uppercased, which gives 32 hex characters.
     */
    private String createTransactionID() throws Exception {
        return UUID.randomUUID().toString().replaceAll("-", "").toUpperCase();
    }

}
