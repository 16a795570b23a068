package com.quatalin.hce.http;

/**
 * A failed HTTP call: a status other than 200, a timeout or a transport error.
 */
public class HTTPException extends Exception {

    public enum Reason {
        Unknown,
        Timeout
    }

    public HTTPException(int statusCode, Reason reason, String message) {
        super(reason + " " + statusCode + ": " + message);
    }

    public HTTPException(Reason reason, String message) {
        super(reason + ": " + message);
    }
}
