package com.quatalin.hce.http;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Turns an asynchronous call into a blocking one: getResponse() waits for the callback, at most
 * TIMEOUT_SECONDS, since a transport may end without calling back.
 */
public class SynchronousHTTPCallback implements HTTPCallback {

    public static final int TIMEOUT_SECONDS = 30;

    private final CountDownLatch done = new CountDownLatch(1);
    private HTTPResponse response;
    private HTTPException failure;

    @Override
    public void onFailure(HTTPException e) {
        failure = e;
        done.countDown();
    }

    @Override
    public void onResponse(HTTPResponse response) {
        this.response = response;
        done.countDown();
    }

    public HTTPResponse getResponse() throws HTTPException {
        try {
            if (!done.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                throw new HTTPException(HTTPException.Reason.Timeout, "No answer in " + TIMEOUT_SECONDS + " s");
            }
        } catch (InterruptedException e) {
            throw new HTTPException(HTTPException.Reason.Unknown, "Interrupted");
        }
        if (failure != null) throw failure;
        return response;
    }
}
