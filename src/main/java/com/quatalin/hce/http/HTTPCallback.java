package com.quatalin.hce.http;

/**
 * Receives the result of an asynchronous HTTP call.
 */
public interface HTTPCallback {

    void onFailure(HTTPException e);

    void onResponse(HTTPResponse response);
}
