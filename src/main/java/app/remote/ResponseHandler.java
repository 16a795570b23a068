/*
 * Posts a wallet registration to the wallet server through ServiceClient. On success it stores the
 * returned ids and keys in the CardStore, initializes the security API and tells the
 * WalletListener. attach must set the HceSecurityApi before a reply arrives, since handle uses it.
 * A failed HTTP call and a failed parse, store or initialize in the reply path both reach
 * walletCreationFailed. response just returns a command's bytes.
 */
package app.remote;

import com.quatalin.hce.http.HTTPCallback;
import com.quatalin.hce.http.HTTPException;
import com.quatalin.hce.http.HTTPResponse;
import com.quatalin.hce.listeners.WalletListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registers the wallet with the wallet server (POST /wallet/register; the reply
 * {"walletId", "cmsMpaId", "decryptKey", "macKey"} is kept in the CardStore), and sends a card's
 * answers back to the terminal.
 */
public final class ResponseHandler {

    public static final String REGISTER_URL = "/wallet/register";

    private final CardStore cardStore;
    private final ServiceClient client;
    private final WalletListener walletListener;
    /**
     * Set by attach, not by the constructor, so it is null until attach runs.
     */
    private HceSecurityApi api;

    public ResponseHandler(CardStore cardStore, ServiceClient client, WalletListener walletListener) {
        this.cardStore = cardStore;
        this.client = client;
        this.walletListener = walletListener;
    }

    public void attach(HceSecurityApi api) {
        this.api = api;
    }

    public void create(String pushToken, String customerId, DeviceInfo deviceInfo, String cardNumber, String expiry, String cvv,
                       String appId, String appName, String cardType, String address, String city, String postalCode, String extra) {
        // LinkedHashMap keeps insertion order, so the fields are serialized in the order they are
        // put here.
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("pushToken", pushToken);
        request.put("customerId", customerId);
        request.put("deviceInfo", deviceInfo);
        request.put("cardNumber", cardNumber);
        request.put("expiry", expiry);
        request.put("cvv", cvv);
        request.put("appId", appId);
        request.put("appName", appName);
        request.put("cardType", cardType);
        request.put("address", address);
        request.put("city", city);
        request.put("postalCode", postalCode);
        request.put("extra", extra);
        // No wallet id exists yet, so no Wallet-Id header is sent. The call is asynchronous and
        // its outcome arrives only through the callback.
        client.post(REGISTER_URL, null, request, new HTTPCallback() {
            @Override
            public void onFailure(HTTPException e) {
                walletListener.walletCreationFailed(e);
            }

            @Override
            public void onResponse(HTTPResponse response) {
                try {
                    // Parsed as a plain Map and each value cast to String. A non-string value
                    // throws ClassCastException, caught below.
                    Map<?, ?> wallet = client.parse(response.getContent(), Map.class);
                    // Only walletId is required; cmsMpaId, decryptKey and macKey are stored even
                    // when null.
                    if (wallet.get("walletId") == null) throw new IllegalStateException("The wallet server gave no wallet id");
                    cardStore.setWallet((String) wallet.get("walletId"), (String) wallet.get("cmsMpaId"),
                            (String) wallet.get("decryptKey"), (String) wallet.get("macKey"));
                    handle(ResponseHandler.this);
                } catch (RuntimeException e) {
                    walletListener.walletCreationFailed(e);
                }
            }
        });
    }

    /**
     * The wallet is registered: initialize it and tell the app.
     */
    public static void handle(ResponseHandler handler) {
        // initialize runs before walletCreated, so the app hears of the wallet only after
        // initialization returns.
        handler.api.initialize();
        handler.walletListener.walletCreated();
    }

    /**
     * The target is not used; the command's bytes are returned unchanged.
     */
    public static byte[] response(ResponseCommand command, WalletTarget target) {
        return command.toBytes();
    }
}
