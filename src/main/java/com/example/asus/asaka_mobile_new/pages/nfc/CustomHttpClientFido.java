/*
 * Implements the same SDK HTTP client interface, but instead of calling the target server it wraps
 * the method, relative URL, body and headers into one JSON object. That object is sent through
 * DbApi's transporter request on a background task. The backend reply arrives as a
 * PipeLineResponse. The response_type field of its result JSON says whether the relayed call
 * produced a response or a failure, and this becomes the SDK's HTTPResponse or HTTPException. The
 * synchronous call always throws an HTTPException with code 405.
 */
package com.example.asus.asaka_mobile_new.pages.nfc;

import android.content.Context;

import com.quatalin.hce.http.HTTPCallback;
import com.quatalin.hce.http.HTTPClient;
import com.quatalin.hce.http.HTTPException;
import com.quatalin.hce.http.HTTPResponse;
import com.example.asus.asaka_mobile_new.interfaces.NetworkInterface;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.PipeLineResponse;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

public class CustomHttpClientFido implements HTTPClient {

    private static final MediaType JSON = MediaType.parse("application / json ; charset=utf\u22128");

    private String SERVER_URL = "https://203.0.113.10:9443";

    private final OkHttpClient client;
    Context context;

    /**
     * Holds the task for the most recent call; onError cancels whichever task this field points to
     * when the error arrives.
     */
    TopLevelAsyncTask.CustomStaticAsyncTask customAsyncTask = null;


    public CustomHttpClientFido(OkHttpClient client) {
        this.client = client;
    }

    public CustomHttpClientFido(OkHttpClient client, Context context) {
        this.client = client;
        this.context = context;
    }

    @Override
    public HTTPResponse call(String method, String url, Map<String, String> headers, byte[] body)
            throws HTTPException {
        throw new HTTPException(405, HTTPException.Reason.Unknown,
                "Synchronous HTTP client call is deprecated . Use method with callback . ");
    }

    @Override
    public void call(String method, String url, Map<String, String> headers, byte[] body, final HTTPCallback callback) {
        Logger.writeLogError("\n \n \n");

        try {

            // The request is relayed through the app backend instead of being sent directly
            String bodyStr = new String(body).trim();
            // Example payload: {"method":"POST","relativeUrl":"/path","body":"<trimmed body
            // text>","headers":{...}}. The body is decoded with the default charset and trimmed,
            // and the header map becomes a nested JSON object.
            JSONObject sendData = new JSONObject();
            sendData.put("method", method);
            sendData.put("relativeUrl", url);
            sendData.put("body", bodyStr);
            sendData.put("headers", new JSONObject(headers));

            Logger.writeLogError(method + " " + url);

            // When the task runs, it builds a DbApi with this listener and sends sendData; the SDK
            // callback is invoked only from the listener's two methods below.
            customAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(() -> new DbApi(new NetworkInterface() {
                @Override
                public void onResponse(Object data) {

                    PipeLineResponse response = (PipeLineResponse) data;

                    String resultCode = response.resultCode;

                    org.json.JSONObject result = (JSONObject) response.result;



                    try {

                        // If response_type is missing, getString throws a JSONException, which the
                        // outer catch reports as an Unknown failure.
                        String responseType = result.getString("response_type");


                        if (responseType.equalsIgnoreCase("onResponse")) {

                            try {

                                // Logs the byte length of resp_body under the given key.
                                Logger.writeLogByKey("onResponse transporter bytes", String.valueOf(result.getString("resp_body").getBytes().length));

                                // resp_body comes back as a JSON string and is re-encoded with the
                                // default charset; resp_code becomes the HTTP status.
                                callback.onResponse(new HTTPResponse(result.getInt("resp_code"),
                                        result.getString("resp_body").getBytes()));
                            } catch (Exception e) {
                                Logger.writeLogError("onFailure exception: " + e.getMessage());
                                callback.onFailure(new HTTPException(HTTPException.Reason.Unknown, e.getMessage()));
                            }

                        } else if (responseType.equalsIgnoreCase("onFailure")) {
                            Logger.writeLogError("onFailure transporter ");


                            // "SocketTimeoutException" maps to Reason.Timeout and "Unknown" to
                            // Reason.Unknown, compared without regard to case; exception_msg
                            // becomes the message in both cases.
                            if (result.getString("exception_type").equalsIgnoreCase("SocketTimeoutException")) {
                                callback.onFailure(new HTTPException(HTTPException.Reason.Timeout, result.getString("exception_msg")));
                            } else if (result.getString("exception_type").equalsIgnoreCase("Unknown")) {
                                callback.onFailure(new HTTPException(HTTPException.Reason.Unknown, result.getString("exception_msg")));
                            }
                        }

                    } catch (Exception e) {
                        callback.onFailure(new HTTPException(HTTPException.Reason.Unknown, e.getMessage()));
                    }

                }

                @Override
                public void onError(String msg) {
                    // The stored task is cancelled with interruption allowed before the failure is
                    // passed on with DbApi's message.
                    customAsyncTask.cancel(true);

                    callback.onFailure(new HTTPException(HTTPException.Reason.Unknown, msg));


                }
            }).nfc_Transporter_Request(sendData));

            // execute comes after the assignment, because onError reads customAsyncTask to cancel
            // it.
            customAsyncTask.execute();

        } catch (Exception e) {




            // Errors while building or starting the relay, such as a JSONException from put, are
            // logged with their message.
            Logger.writeLogError(e.getMessage());

        }

    }
}
