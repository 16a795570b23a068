package com.quatalin.hce.http;

/**
 * A failed HTTP call: a status other than 200, a timeout or a transport error.
 */
public class HTTPException extends Exception {

    public enum Reason {
        Unknown,
        Timeout
    }

    private final int statusCode;
    private final Reason reason;

    public HTTPException(int statusCode, Reason reason, String message) {
        super(message);
        this.statusCode = statusCode;
        this.reason = reason;
    }

    public HTTPException(Reason reason, String message) {
        this(0, reason, message);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Reason getReason() {
        return reason;
    }
}
