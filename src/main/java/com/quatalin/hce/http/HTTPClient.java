package com.quatalin.hce.http;

import java.util.Map;

/**
 * The host app's HTTP transport to the wallet server; the url is relative.
 */
public interface HTTPClient {

    HTTPResponse call(String method, String url, Map<String, String> headers, byte[] body) throws HTTPException;

    void call(String method, String url, Map<String, String> headers, byte[] body, HTTPCallback callback);
}
