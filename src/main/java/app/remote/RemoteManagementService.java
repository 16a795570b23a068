/*
 * Runs a remote management session started by an encrypted push message. processPushNotification
 * decrypts the payload with the stored keys, authenticates with a MAC over the cmsId, a session id
 * and fresh random bytes, then loops while the server answers with status 200. Each answer carries
 * a counter and an encrypted service request: decryptServiceRequest turns it into a ResultHandler,
 * createServiceTask maps its service id to a WalletTask, and sendServiceResponse returns an
 * encrypted proof whose reply becomes the next request. When the session ends, keys and session
 * buffers are wiped and the card repository forgets its cards.
 */
package app.remote;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.valbelix.hce.sec.interfaces.RemoteManagementIF;
import com.quatalin.hce.http.HTTPClient;
import com.quatalin.hce.http.HTTPException;
import com.quatalin.hce.http.HTTPResponse;
import com.quatalin.hce.internal.common.HCELogger;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class RemoteManagementService implements RemoteManagementIF {
    public final Context context;
    public final CardStore cardStore;
    public final CardRepository cardRepository;
    public final CardsDeletedListener cardsListener;
    public final HCELogger logger;
    /**
     * Holds the injected NetworkSettings; createServiceTask uses it to build tasks for codes that
     * have no dedicated branch.
     */
    public final NetworkSettings taskFactory;
    public final ServiceClient serviceClient;
    /**
     * Lookups are case-sensitive, so an id in another case, or one not among the eight registered,
     * yields null.
     */
    public final HashMap<String, ServiceCode> serviceCodes;
    public final WalletLockManager walletLock;
    public final ProvisionHandler provisionHandler;
    public final SessionFactory2 keyChangeHandler;
    public final StatusHandler statusHandler;

    @Inject
    public RemoteManagementService(Context context, CardStore cardStore, CardRepository cardRepository, HTTPClient client, HCELogger logger, CardsDeletedListener cardsListener
            , WalletLockManager walletLock, ProvisionHandler provisionHandler, SessionFactory2 keyChangeHandler, StatusHandler statusHandler, NetworkSettings networkSettings) {
        this.context = context;
        this.cardStore = cardStore;
        this.cardRepository = cardRepository;
        this.cardsListener = cardsListener;
        this.logger = logger;
        this.taskFactory = networkSettings;
        this.walletLock = walletLock;
        this.serviceClient = new ServiceClient(client, logger);
        this.serviceCodes = new HashMap<>(17);
        // Must run after the map is created on the line above, since it writes into it.
        this.registerServiceCodes();
        getAppInfo(context, logger);
        this.provisionHandler = provisionHandler;
        this.keyChangeHandler = keyChangeHandler;
        this.statusHandler = statusHandler;
    }

    public final void registerServiceCodes() {
        this.serviceCodes.put("GETDEVICEINFORMATION", ServiceCode.GETDEVICEINFORMATION);
        this.serviceCodes.put("REMOTEWIPE", ServiceCode.REMOTEWIPE);
        this.serviceCodes.put("RESETMPA", ServiceCode.RESETMPA);
        this.serviceCodes.put("DESTKNKEYCHANGE", ServiceCode.DESTKNKEYCHANGE);
        this.serviceCodes.put("DESTKNSTATUS", ServiceCode.DESTKNSTATUS);
        this.serviceCodes.put("DESREPRESO", ServiceCode.DESREPRESO);
        this.serviceCodes.put("PROVISIONCP", ServiceCode.PROVISIONCP);
        this.serviceCodes.put("PROVISIONSUK", ServiceCode.PROVISIONSUK);
    }

    @Override
    public void processPushNotification(String hexPayload) {
        // Without a decryption key nothing is attempted and the else branch only logs a warning.
        byte[] deKey = this.cardStore.getDecryptKey();
        if (deKey != null && deKey.length != 0) {
            byte[] maKey = this.cardStore.getMacKey();
            PushPayload payload = null;
            byte[] raw;
            try {
                // A parse or decryption failure returns before any request is sent, so no cards
                // are forgotten in that case.
                payload = new PushPayload(HashUtil.fromHex(hexPayload));
                raw = HashUtil.decryptPayload(payload.getRandomPart(), payload.getMacPart(), deKey, maKey);
            } catch (Exception decryptionException) {
                this.logger.e(decryptionException, "Push message decryption failed");
                return;
            }

            byte[] sessionId = null;
            byte[] nonce = null;
            SessionState sState = null;
            byte[] serviceResponseXor = null;
            try {
                // Bytes 0 to 2 of the plaintext are only logged; bytes 3 to 31 become the 29-byte
                // session id used for the auth code and for every decryption and encryption in
                // this session.
                sessionId = Arrays.copyOfRange(raw, 3, 32);
                // Fresh random bytes act as the device fingerprint mixed into the auth code.
                nonce = this.statusHandler.getRandomBytes();
                this.logger.d("DECRYPTED_RNS_MESSAGE;DATA([REM_MGT_INFO:%s,SESSION_ID:%s])", HashUtil.toHex(Arrays.copyOfRange(raw, 0, 3)), HashUtil.toHex(sessionId));
                String cmsId = this.cardStore.getCmsId();
                this.logger.d("GENERATING_AUTHENTICATION_CODE;DATA([CMS_MPA_ID:%s,DEVICE_FINGER_PRINT:%s])", cmsId, HashUtil.toHex(nonce));
                String authCode = this.buildAuthCode(HashUtil.fromHex(cmsId), sessionId, nonce);
                AuthRequest idRequest = new AuthRequest(cmsId, authCode, HashUtil.toHex(payload.getSignaturePart()));
                this.logger.d("HTTP_REQ;DATA([" + idRequest.toString() + "])");
                // The reply to the auth request carries the first service request of the session.
                HTTPResponse response = this.serviceClient.sendRequest(idRequest);
                sState = new SessionState();

                // Each answered request brings the next one until the counter stops increasing
                while (response.getStatusCode() == 200) {
                    // The body is a quoted hex string, so the quotes are stripped before decoding.
                    String respDataHex = (new String(response.getContent(), StandardCharsets.US_ASCII)).replaceAll("\"", "");
                    this.logger.d("responseDataHex: %s", respDataHex);
                    serviceResponseXor = HashUtil.fromHex(respDataHex);
                    byte[] counter = (new CmsCounter(serviceResponseXor)).decode();
                    this.logger.d("cmsToMpaCounter: %s", HashUtil.toHex(counter));
                    // The counter bytes are read as an unsigned hex number, e.g. 00 00 07 gives 7;
                    // a value too large for an int makes parseInt throw, which ends the session
                    // through the catch below.
                    int mpaCounter = Integer.parseInt(HashUtil.toHex(counter), 16);
                    // Only a counter strictly greater than the last accepted one is processed:
                    // with a stored limit of 7, a counter of 7 or less ends the loop, while 8 is
                    // accepted and becomes the new limit.
                    if (sState.getLimit() >= mpaCounter) {
                        break;
                    }

                    sState.setLimit(mpaCounter);
                    ResultHandler serviceRequest = this.decryptServiceRequest(serviceResponseXor, deKey, maKey, sessionId);
                    sState.setHandler(serviceRequest);
                    this.logger.d(serviceRequest == null ? "Service request is null" : serviceRequest.toString());
                    // A failed decryption, or an id of ERROR or RESULT in any letter case, ends
                    // the session without sending a response.
                    if (serviceRequest == null || "ERROR".equalsIgnoreCase(serviceRequest.serviceID) || "RESULT".equalsIgnoreCase(serviceRequest.serviceID)) {
                        break;
                    }

                    WalletTask task = this.createServiceTask(serviceRequest, cmsId);
                    this.logger.d("RemoteManagementTask: " + task);
                    if (task != null) {
                        // Called on every non-null task, before the response is sent.
                        task.onRemoteWipe();
                    }

                    byte[] signature = payload.getSignaturePart();
                    // The reply to the proof is what the loop condition checks next, so it must
                    // carry the next request for the session to continue.
                    response = this.sendServiceResponse(sState, task, maKey, deKey, sessionId, signature, cmsId);
                    // A task runs only after the server has accepted its proof with status 200.
                    if (response.getStatusCode() == 200 && task != null) {
                        task.execute(this.cardsListener);
                    }
                }
            } catch (Exception e) {
                this.logger.e(e, "Remote management session failed");
                // A failed exchange ends the session; the cleanup below still runs
            } finally {
                // Runs on every exit from the loop, including exceptions, so key material and
                // session buffers do not outlive the session.
                ByteWiper.wipe(sessionId);
                ByteWiper.wipe(nonce);
                ByteWiper.wipe(payload.getSignaturePart());
                ByteWiper.wipe(payload.getRandomPart());
                ByteWiper.wipe(payload.getMacPart());
                ByteWiper.wipe(raw);
                ByteWiper.wipe(maKey);
                ByteWiper.wipe(deKey);
                ByteWiper.wipe(serviceResponseXor);
                if (sState != null) {
                    sState.clearHandler();
                }
            }

            // Runs after every session that got past decryption, whether it ended normally or by
            // an exception.
            this.cardRepository.forgetCards();
        } else {
            this.logger.w("Ignoring remote management message because decryption keys are not set");
        }
    }

    /**
     * The name and category stay empty; the version is the package's versionName and stays 1.0
     * only when the package lookup throws.
     */
    public static AppInfo getAppInfo(Context context, HCELogger logger) {
        String appName = "";
        String version = "1.0";
        String category = "";

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException notFoundException) {
            logger.e(notFoundException, "Application version retrieval failed");
        }

        return new AppInfo(appName, version, category);
    }

    /**
     * Concatenates cmdId, sessionId and fp in that order before the MAC, so changing the order
     * changes the code sent to the server.
     */
    public final String buildAuthCode(byte[] cmdId, byte[] sessionId, byte[] fp) throws HashUtil.CryptoException {
        byte[] combined = this.concatBytes(new byte[][]{cmdId, sessionId, fp});
        byte[] authCode = HashUtil.computeMac(combined);
        return HashUtil.toHex(authCode);
    }

    /**
     * Returns null when decryption fails, which ends the session; otherwise the plaintext is
     * reshaped so it parses as JSON, then mapped to a ResultHandler.
     */
    public final ResultHandler decryptServiceRequest(byte[] encData, byte[] deKey, byte[] maKey, byte[] sessionId) {
        byte[] plain;
        try {
            plain = HashUtil.decryptServiceResponse(encData, deKey, maKey, sessionId);
        } catch (HashUtil.CryptoException cryptoException) {
            this.logger.e(cryptoException, "Service response decryption failed");
            return null;
        }
        String delimiter = new String(plain, StandardCharsets.US_ASCII);
        byte[] decrypted_data_cms = plain;
        if (delimiter.contains("PROVISIONSUK")) {
            // Escapes the quotes inside serviceData so that the JSON can be parsed
            Pattern pattern_lkey = Pattern.compile("(\\{\"serviceData\": \")(.*)(\", \"serviceID\": \"PROVISIONSUK\".*)");
            Matcher matcher_lkey = pattern_lkey.matcher(delimiter);
            // The greedy middle group runs up to the last serviceID marker, so every quote inside
            // serviceData is escaped, e.g. {"k": "v"} becomes {\"k\": \"v\"}; without a match the
            // text passes through unchanged.
            if (matcher_lkey.find()) {
                delimiter = matcher_lkey.group(1) + matcher_lkey.group(2).replaceAll("\"", "\\\\\"") + matcher_lkey.group(3);
            }
            decrypted_data_cms = delimiter.getBytes();
        } else {
            // Other requests are searched in hex form, and only when a fixed marker sequence is
            // present are the five field patterns applied in order.
            String csm_hex = HashUtil.toHex(decrypted_data_cms);
            if(csm_hex.contains("50524F564953494F4E4350")){
                // The middle group of each pattern is hex-encoded once more
                String[] patterns = {
                        "(.*4943435F707269766174654B65795F615C223A205C22)(.*)(5C222C2020202020205C224943435F707269766174654B65795F6471.*)",
                        "(.*4943435F707269766174654B65795F64715C223A205C22)(.*)(5C222C2020202020205C224943435F707269766174654B65795F6470.*)",
                        "(.*4943435F707269766174654B65795F64705C223A205C22)(.*)(5C222C2020202020205C224943435F707269766174654B65795F71.*)",
                        "(.*4943435F707269766174654B65795F715C223A205C22)(.*)(5C222C2020202020205C224943435F707269766174654B65795F70.*)",
                        "(.*4943435F707269766174654B65795F705C223A205C22)(.*)(5C222C2020202020205C2250494E5F49565F435643335F547261636B32.*)"
                };
                for(int i = 0; i < 5; i++){
                    csm_hex = this.replaceHexGroup(csm_hex, Pattern.compile(patterns[i]));
                }
                decrypted_data_cms = HashUtil.fromHex(csm_hex);
            }
        }
        ResultHandler res = this.serviceClient.parse(decrypted_data_cms, ResultHandler.class);
        return res;
    }

    /**
     * An unknown id gives null; processPushNotification still sends a response for it but executes
     * nothing.
     */
    public final WalletTask createServiceTask(ResultHandler handler, String cmsId) {
        String serviceID = handler.serviceID;
        ServiceCode code = this.serviceCodes.get(serviceID);
        if (code == null) {
            this.logger.w("Service code for service id %s not known", serviceID);
            return null;
        } else {
            switch (code) {
                case REMOTEWIPE:
                    return new RemoteWipeTask(this.logger, this.walletLock);
                case RESETMPA:
                    return new ResetMpaTask(this.logger, this.walletLock, this.context);
                case DESTKNKEYCHANGE:
                    logger.d("DESTKNKEYCHANGE");
                    // serviceData holds JSON of its own, and the key change session is built from
                    // its provisionTokenReference.
                    KeyChangeRequest req = this.serviceClient.parse(handler.serviceData, KeyChangeRequest.class);
                    return this.keyChangeHandler.createSession(req.provisionTokenReference);
                case DESTKNSTATUS:
                    DestStatusRequest destStatusRequest = this.serviceClient.parse(handler.serviceData, DestStatusRequest.class);
                    return this.provisionHandler.handle(destStatusRequest);
                // GETDEVICEINFORMATION, PROVISIONCP and PROVISIONSUK reach this branch; if the
                // factory throws, the error is logged and control falls through to the DESREPRESO
                // label and the null return below.
                default:
                    try {
                        return this.taskFactory.createTask(code, handler);
                    } catch (Exception e) {
                        this.logger.e(e, e + "");
                    }
                case DESREPRESO:
            }

            return null;
        }
    }

    /**
     * The session counter is incremented first, so each response is encrypted with a counter one
     * higher than the one before.
     */
    public final HTTPResponse sendServiceResponse(SessionState sessionState, WalletTask task, byte[] maKey, byte[] dKey, byte[] sessionId, byte[] signature,
                                             String cmsId) throws HashUtil.CryptoException, HTTPException {
        sessionState.incrementCount();
        ServiceCode serviceCode = this.serviceCodes.get(sessionState.getHandler().serviceID);
        byte[] activationProof = null;
        String serializedProofContainer = null;
        // Only GETDEVICEINFORMATION, REMOTEWIPE and RESETMPA get an activation proof, a MAC over
        // the ASCII text OK; any other code sends an empty hex string.
        if(serviceCode != null){
            switch (serviceCode){
                case GETDEVICEINFORMATION:
                case REMOTEWIPE:
                case RESETMPA:
                    activationProof = "OK".getBytes(StandardCharsets.US_ASCII);
                    activationProof = HashUtil.computeMac(activationProof);
                    break;
            }
        }


        String serializedProofContainerActivationProof = HashUtil.toHex(activationProof == null ? new byte[0] : activationProof);
        this.logger.d("ACTIVATION_PROOF:%s", serializedProofContainerActivationProof);
        ByteWiper.wipe(activationProof);
        // For GETDEVICEINFORMATION the task must be non-null and its result a JsonModel, whose
        // JSON becomes the container's second value; otherwise that value is null.
        if (serviceCode == ServiceCode.GETDEVICEINFORMATION) {
            serializedProofContainer = ((JsonModel) task.getResult()).toJson();
        }
        ProofContainer proofContainer = new ProofContainer(serializedProofContainerActivationProof, serializedProofContainer);
        serializedProofContainer = this.serviceClient.serialize(proofContainer);
        this.logger.d("serializedProofContainer: %s", serializedProofContainer);
        // The status is always OK, and the request id comes from the handler stored in the session
        // state.
        ServiceResponse response = new ServiceResponse(sessionState.getHandler().serviceRequestID, "OK", serializedProofContainer);
        String serviceRespoonse = this.serviceClient.serialize(response);
        this.logger.d("SERVICE_RESPONSE:DATA([%s])", serviceRespoonse);
        byte[] serviceResponseBytes = serviceRespoonse.getBytes();
        byte[] serviceResponseXor = this.buildEncryptedPayload(serviceResponseBytes, maKey, dKey, sessionId, sessionState.getCount());

        HTTPResponse proofResponse;
        // Plaintext and ciphertext are wiped even when sending throws; the exception then
        // propagates and ends the session.
        try {
            String serviceResponseHex = HashUtil.toHex(serviceResponseXor);
            String signatureHex = HashUtil.toHex(signature);
            ProofRequest proofRequest = new ProofRequest(cmsId, serviceResponseHex, signatureHex);
            proofResponse = this.serviceClient.sendRequest(proofRequest);
            this.logger.d("Proof response %s", proofResponse);
        } finally {
            ByteWiper.wipe(serviceResponseBytes);
            ByteWiper.wipe(serviceResponseXor);
        }

        return proofResponse;
    }

    /**
     * Copies each array in argument order into one buffer sized to their total, e.g. {1,2} and {3}
     * give {1,2,3}; every array must be non-null.
     */
    public final byte[] concatBytes(byte[]... arrays) {
        int length = 0;
        for (byte[] array : arrays) {
            length += array.length;
        }

        byte[] result = new byte[length];
        int offset = 0;
        for (byte[] array : arrays) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }

        return result;
    }

    /**
     * Only the first match is rewritten: its middle group becomes the hex of its characters, e.g.
     * 4142 becomes 34313432, so after the whole string is decoded the field holds the text 4142;
     * without a match the input is returned unchanged.
     */
    public final String replaceHexGroup(String csm_hex, Pattern pan) {
        Matcher matcher_pan = pan.matcher(csm_hex);
        if (matcher_pan.find()) {
            String group1 = matcher_pan.group(1);
            String group2 = matcher_pan.group(2);
            String group3 = matcher_pan.group(3);

            String pan_converted = HashUtil.toHex(group2.getBytes());

            return group1 + pan_converted + group3;
        }
        return csm_hex;
    }

    // Layout: three counter bytes, the encrypted data, then the combined trailer
    public final byte[] buildEncryptedPayload(byte[] data, byte[] maKey, byte[] dKey, byte[] sessionId, int counter) throws HashUtil.CryptoException {
        // The encryption key is derived from maKey and the trailer key from dKey, both bound to
        // the session id.
        byte[] encKey = HashUtil.deriveKey(maKey, sessionId);
        byte[] derMacKey = HashUtil.deriveKey(dKey, sessionId);
        byte[] encData = HashUtil.encrypt(data, encKey, counter);
        byte[] encPayloadMacNonce = HashUtil.combine(encData, derMacKey);
        // Only bytes 1 to 3 of the header are copied, so it must hold at least four bytes; e.g. 48
        // bytes of encData and an 8-byte trailer give 59 bytes, with encData at offsets 3 to 50.
        byte[] fullCountVal = HashUtil.buildHeader(counter, true);
        byte[] encCardInfo = new byte[encData.length + 3 + encPayloadMacNonce.length];
        System.arraycopy(fullCountVal, 1, encCardInfo, 0, 3);
        System.arraycopy(encData, 0, encCardInfo, 3, encData.length);
        System.arraycopy(encPayloadMacNonce, 0, encCardInfo, encData.length + 3, encPayloadMacNonce.length);
        // All intermediate buffers are wiped here; the returned array belongs to the caller, which
        // wipes it after sending.
        ByteWiper.wipe(encKey);
        ByteWiper.wipe(derMacKey);
        ByteWiper.wipe(encData);
        ByteWiper.wipe(encPayloadMacNonce);
        ByteWiper.wipe(fullCountVal);
        return encCardInfo;
    }
}
