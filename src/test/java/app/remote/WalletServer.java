package app.remote;

import com.quatalin.hce.http.HTTPCallback;
import com.quatalin.hce.http.HTTPClient;
import com.quatalin.hce.http.HTTPResponse;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * Test helper: the wallet server's side of the HCE layer's HTTP calls. It registers the wallet,
 * gives an added card the id C1, and answers one remote-management session with the card's
 * profile, then its single-use keys, then RESULT.
 */
final class WalletServer implements HTTPClient {

    static final String CARD = "************1234";
    static final String AID = "F048554D4F01";
    static final String CDOL1 = "9F02069F1A025F2A029A039C019F3704";
    static final String PROFILE = "{\"cardId\": \"C1\", \"externalId\": \"" + CARD + "\", \"aid\": \"" + AID + "\", \"label\": \"HUMO\", "
            + "\"aip\": \"1980\", \"records\": [\"70105A0886001234567812345F2403291231\"], \"cdol1\": \"" + CDOL1 + "\", \"iad\": \"0110A000\"}";
    static final String KEY = "0123456789ABCDEFFEDCBA9876543210";

    private final byte[] decryptKey = HashUtil.fromHex("000102030405060708090A0B0C0D0E0F");
    private final byte[] macKey = HashUtil.fromHex("101112131415161718191A1B1C1D1E1F");
    private final byte[] sessionId = Arrays.copyOf(HashUtil.fromHex("5E5510"), 29);
    private final Deque<String> serviceRequests = new ArrayDeque<>();
    private int counter;

    @Override
    public HTTPResponse call(String method, String url, Map<String, String> headers, byte[] body) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void call(String method, String url, Map<String, String> headers, byte[] body, HTTPCallback callback) {
        try {
            String reply;
            if (url.equals(ResponseHandler.REGISTER_URL)) {
                reply = "{\"walletId\": \"W1\", \"cmsMpaId\": \"0A0B0C0D\", \"decryptKey\": \"" + HashUtil.toHex(decryptKey)
                        + "\", \"macKey\": \"" + HashUtil.toHex(macKey) + "\"}";
            } else if (url.equals(HceService.PROVISION_URL)) {
                reply = new JSONObject(new String(body)).put("cardRef", "C1").toString();
            } else {
                reply = "\"" + HashUtil.toHex(encrypt(serviceRequests.remove())) + "\"";
            }
            callback.onResponse(new HTTPResponse(200, reply.getBytes()));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The push that starts a session bringing the card's profile and these keys.
     */
    String provisioningPush(String keys) throws Exception {
        serviceRequests.add(new JSONObject().put("serviceID", "PROVISIONCP").put("serviceRequestID", "1").put("serviceData", PROFILE).toString());
        serviceRequests.add("{\"serviceData\": \"{\"cardId\": \"C1\", \"keys\": " + keys + "}\", \"serviceID\": \"PROVISIONSUK\", \"serviceRequestID\": \"2\"}");
        serviceRequests.add("{\"serviceID\": \"RESULT\", \"serviceRequestID\": \"3\"}");
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(decryptKey, "AES"), new IvParameterSpec(new byte[16]));
        byte[] raw = new byte[32];
        System.arraycopy(sessionId, 0, raw, 3, 29);
        byte[] encrypted = cipher.doFinal(raw);
        return "D8WLT" + HashUtil.toHex(encrypted) + HashUtil.toHex(HashUtil.combine(encrypted, macKey)) + "0000000000000001";
    }

    private byte[] encrypt(String serviceRequest) throws Exception {
        counter++;
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(HashUtil.deriveKey(macKey, sessionId), "AES"),
                new IvParameterSpec(Arrays.copyOf(HashUtil.buildHeader(counter, false), 16)));
        byte[] encrypted = cipher.doFinal(serviceRequest.getBytes());
        byte[] message = new byte[3 + encrypted.length + 8];
        System.arraycopy(HashUtil.buildHeader(counter, false), 1, message, 0, 3);
        System.arraycopy(encrypted, 0, message, 3, encrypted.length);
        System.arraycopy(HashUtil.combine(encrypted, HashUtil.deriveKey(decryptKey, sessionId)), 0, message, 3 + encrypted.length, 8);
        return message;
    }
}
