package app.remote;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Cryptography of the remote-management protocol with the wallet server (AES-128 keys from wallet
 * registration):
 * <ul>
 * <li>push: AES/CBC (zero IV, decrypt key) of 32 bytes, then the first 8 bytes of
 * HMAC-SHA256(MAC key) over them, then the message id;</li>
 * <li>session messages: 3-byte counter, AES/CTR of the JSON, 8-byte trailer. The encryption key is
 * HMAC-SHA256(MAC key, session id) and the trailer key HMAC-SHA256(decrypt key, session id), both
 * cut to 16 bytes; the trailer is the first 8 bytes of HMAC-SHA256(trailer key) over the
 * ciphertext; the CTR IV is the 4-byte header (01 from the wallet, 00 from the server, then the
 * counter) followed by 12 zero bytes.</li>
 * </ul>
 */
public final class HashUtil {

    public static final class CryptoException extends Exception {
        public CryptoException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public static byte[] fromHex(String hex) {
        return HexBytes.fromHex(hex).getData();
    }

    public static String toHex(byte[] data) {
        return new String(HexUtils.encode(data));
    }

    public static byte[] decryptPayload(byte[] encrypted, byte[] mac, byte[] decKey, byte[] macKey) throws CryptoException {
        if (!MessageDigest.isEqual(combine(encrypted, macKey), mac)) throw new CryptoException("Push MAC does not match", null);
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(decKey, "AES"), new IvParameterSpec(new byte[16]));
            return cipher.doFinal(encrypted);
        } catch (GeneralSecurityException e) {
            throw new CryptoException("Push decryption failed", e);
        }
    }

    public static byte[] computeMac(byte[] data) throws CryptoException {
        return digest(data);
    }

    public static byte[] decryptServiceResponse(byte[] message, byte[] decKey, byte[] macKey, byte[] sessionId) throws CryptoException {
        if (message.length < 11) throw new CryptoException("Message too short", null);
        byte[] encData = Arrays.copyOfRange(message, 3, message.length - 8);
        if (!MessageDigest.isEqual(combine(encData, deriveKey(decKey, sessionId)), Arrays.copyOfRange(message, message.length - 8, message.length))) {
            throw new CryptoException("Message MAC does not match", null);
        }
        int counter = ((message[0] & 0xFF) << 16) | ((message[1] & 0xFF) << 8) | (message[2] & 0xFF);
        return crypt(encData, deriveKey(macKey, sessionId), buildHeader(counter, false));
    }

    public static byte[] deriveKey(byte[] key, byte[] sessionId) throws CryptoException {
        return Arrays.copyOf(hmac(key, sessionId), 16);
    }

    public static byte[] encrypt(byte[] data, byte[] key, int counter) throws CryptoException {
        return crypt(data, key, buildHeader(counter, true));
    }

    public static byte[] combine(byte[] encData, byte[] macKey) throws CryptoException {
        return Arrays.copyOf(hmac(macKey, encData), 8);
    }

    public static byte[] buildHeader(int counter, boolean fromWallet) {
        return new byte[]{(byte) (fromWallet ? 1 : 0), (byte) (counter >> 16), (byte) (counter >> 8), (byte) counter};
    }

    public static byte[] digest(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hmac(byte[] key, byte[] data) throws CryptoException {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new CryptoException("MAC failed", e);
        }
    }

    private static byte[] crypt(byte[] data, byte[] key, byte[] header) throws CryptoException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(Arrays.copyOf(header, 16)));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new CryptoException("AES failed", e);
        }
    }
}
