/*
 * Adapts the HCE SDK's HTTP client interface to OkHttp. Only the callback form works; the
 * synchronous call always throws an HTTPException with code 405. The async call builds a Request
 * with request(), enqueues it on the supplied OkHttpClient, and turns OkHttp's outcome into an
 * HTTPResponse or an HTTPException on the SDK callback. Timeouts are reported as Reason.Timeout,
 * and every other I/O or body-reading error as Reason.Unknown. Relative URLs are resolved against
 * a fixed server base.
 */
package com.example.asus.asaka_mobile_new.pages.nfc;

import com.quatalin.hce.http.HTTPCallback;
import com.quatalin.hce.http.HTTPClient;
import com.quatalin.hce.http.HTTPException;
import com.quatalin.hce.http.HTTPResponse;
import com.example.asus.asaka_mobile_new.utils.Logger;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CustomHttpClient implements HTTPClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Prepended to any url that does not start with "http", so "/cards" becomes this base followed
     * by "/cards".
     */
    private String SERVER_URL = "https://203.0.113.10:9443";

    private final OkHttpClient client;

    public CustomHttpClient(OkHttpClient client) {
        this.client = client;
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
        client.newCall(request(method, url, headers, body)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                Logger.writeLogError("onFailure: " + e.getMessage());

                HTTPException.Reason reason = HTTPException.Reason.Unknown;

                // Only SocketTimeoutException maps to Timeout; a ConnectException, for example,
                // stays Unknown.
                if (e instanceof SocketTimeoutException) {
                    reason = HTTPException.Reason.Timeout;
                }

                callback.onFailure(new HTTPException(reason, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response)
                    throws IOException {
                // The whole body is read into memory. A read error, or a null body that throws on
                // .bytes(), is caught below and reported as an Unknown failure.
                try {
                    callback.onResponse(new HTTPResponse(response.code(),
                            response
                                    .body()
                                    .bytes()));
                } catch (Exception e) {
                    Logger.writeLogError("onFailure exception: " + e.getMessage());

                    callback.onFailure(new HTTPException(HTTPException.Reason.Unknown, e.getMessage()));
                }
            }
        });
    }

    private Request request(String method, String url, Map<String, String> headers, byte[] body) {
        // The check matches both "http" and "https" prefixes, so either kind of absolute URL
        // passes through unchanged.
        String urlStr = url.startsWith("http") ? url : SERVER_URL + url;
        HttpUrl httpUrl = HttpUrl.parse(urlStr);
        // HttpUrl.parse returns null for a malformed URL, and in that case no Request is built.
        if (httpUrl == null) {
            Logger.writeLogError("OkHTTP   Invalid URL " + url);
            return null;
        }

        // Decodes the bytes with the platform default charset and trims them, so leading and
        // trailing whitespace is dropped before the body is re-encoded.
        String bodyStr = new String(body).trim();

        Logger.writeLogError("bodyStr length: " + bodyStr.length());

        Request.Builder rb = new Request.Builder().url(httpUrl);
        // The match is case-sensitive and only "POST" attaches a body; every other method leaves
        // the builder at its default GET.
        if (method.equals("POST"))
            rb = rb.post(RequestBody.create(JSON, bodyStr.getBytes()));
        // header() replaces any earlier value under the same name, so each key ends up with one
        // value.
        for (Map.Entry<String, String> entry : headers.entrySet())
            rb = rb.header(entry.getKey(), entry.getValue());

        return rb.build();
    }

    public String session() {
        return "";
    }
}
