package com.quatalin.hce.http;

/**
 * An HTTP reply: status and body.
 */
public class HTTPResponse {

    private final int statusCode;
    private final byte[] content;

    public HTTPResponse(int statusCode, byte[] content) {
        this.statusCode = statusCode;
        this.content = content;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public byte[] getContent() {
        return content;
    }

    @Override
    public String toString() {
        return statusCode + " " + new String(content);
    }
}
