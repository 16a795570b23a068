package app.remote;

import flexjson.JSON;

/**
 * Proof that a service request was carried out, with its result if it has one.
 */
public final class ProofContainer {

    @JSON(name = "activationProof")
    public final String activationProof;
    @JSON(name = "result")
    public final String result;

    public ProofContainer(String activationProof, String result) {
        this.activationProof = activationProof;
        this.result = result;
    }
}
