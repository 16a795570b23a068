/*
 * Immutable reply to one service request, serialized by Flexjson. The @JSON names fix the keys
 * serviceRequestID, status and proofContainer whatever the field names.
 */
package app.remote;

import flexjson.JSON;

/**
 * The wallet's reply to one service request.
 */
public final class ServiceResponse {

    @JSON(name = "serviceRequestID")
    public final String serviceRequestID;
    @JSON(name = "status")
    public final String status;
    @JSON(name = "proofContainer")
    public final String proofContainer;

    public ServiceResponse(String serviceRequestID, String status, String proofContainer) {
        this.serviceRequestID = serviceRequestID;
        this.status = status;
        this.proofContainer = proofContainer;
    }
}
