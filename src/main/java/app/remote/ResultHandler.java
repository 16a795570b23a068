package app.remote;

/**
 * A service request of the wallet server, as decrypted from a remote-management message.
 */
public class ResultHandler {

    public String serviceID;
    public String serviceData;
    public String serviceRequestID;

    @Override
    public String toString() {
        return "ServiceRequest[" + serviceID + ", " + serviceRequestID + "]";
    }
}
