/*
 * Wraps the host HTTPClient for JSON POSTs. Bodies are serialized with Flexjson, leaving out class
 * properties, and sent as UTF-8 with a JSON content type. Replies are parsed back with Flexjson
 * into the requested type. The blocking post returns the HTTPResponse or throws HTTPException,
 * while the callback form hands the outcome to an HTTPCallback. Both sendRequest overloads post
 * without a wallet id.
 */
package app.remote;

import com.quatalin.hce.http.HTTPCallback;
import com.quatalin.hce.http.HTTPClient;
import com.quatalin.hce.http.HTTPException;
import com.quatalin.hce.http.HTTPResponse;
import com.quatalin.hce.internal.common.HCELogger;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

/**
 * JSON over the host app's HTTP client to the wallet server. Every call is a POST to a URL
 * relative to the wallet server; card calls name the wallet in the Wallet-Id header.
 */
public final class ServiceClient {

    public static final String AUTH_URL = "/rm/auth";
    public static final String PROOF_URL = "/rm/proof";

    private final HTTPClient client;
    private final HCELogger logger;

    public ServiceClient(HTTPClient client, HCELogger logger) {
        this.client = client;
        this.logger = logger;
    }

    public HTTPResponse sendRequest(AuthRequest request) throws HTTPException {
        return post(AUTH_URL, null, request);
    }

    public HTTPResponse sendRequest(ProofRequest request) throws HTTPException {
        return post(PROOF_URL, null, request);
    }

    public HTTPResponse post(String url, String walletId, Object body) throws HTTPException {
        // Blocks until the reply. Unlike the callback form, it does not log the URL.
        return client.call("POST", url, headers(walletId), serialize(body).getBytes(StandardCharsets.UTF_8));
    }

    public void post(String url, String walletId, Object body, HTTPCallback callback) {
        logger.d("POST %s", url);
        client.call("POST", url, headers(walletId), serialize(body).getBytes(StandardCharsets.UTF_8), callback);
    }

    /**
     * Decodes the bytes as UTF-8, the same charset used to encode request bodies.
     */
    public <T> T parse(byte[] json, Class<T> type) {
        return parse(new String(json, StandardCharsets.UTF_8), type);
    }

    public <T> T parse(String json, Class<T> type) {
        // A new deserializer is made for each call; the given class sets the type of the root
        // object.
        return new JSONDeserializer<T>().deserialize(json, type);
    }

    public String serialize(Object value) {
        // exclude("*.class") drops the class property Flexjson otherwise writes for every bean, so
        // only data fields are sent.
        return new JSONSerializer().exclude("*.class").serialize(value);
    }

    private static Map<String, String> headers(String walletId) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        // A null wallet id sends no Wallet-Id header at all, rather than an empty one.
        if (walletId != null) headers.put("Wallet-Id", walletId);
        return headers;
    }
}
