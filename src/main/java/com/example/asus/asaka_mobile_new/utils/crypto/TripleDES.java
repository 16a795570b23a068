package com.example.asus.asaka_mobile_new.utils.crypto;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DESede/ECB/PKCS5Padding, as the bank server uses it. A 16-byte key k (a Digest) is taken as the
 * two-key form k[0..15] + k[0..7]; a longer key gives its first 24 bytes.
 */
public class TripleDES {

    private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";

    private static TripleDES instance;

    public static synchronized TripleDES getInstance() {
        if (instance == null) {
            instance = new TripleDES();
        }
        return instance;
    }

    public byte[] encrypt(byte[] data, byte[] key) throws GeneralSecurityException {
        return cipher(Cipher.ENCRYPT_MODE, key).doFinal(data);
    }

    public byte[] decrypt(byte[] data, byte[] key) throws GeneralSecurityException {
        return cipher(Cipher.DECRYPT_MODE, key).doFinal(data);
    }

    private static Cipher cipher(int mode, byte[] key) throws GeneralSecurityException {
        byte[] key24 = Arrays.copyOf(key, 24);
        if (key.length < 24) {
            System.arraycopy(key, 0, key24, 16, 8);
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(key24, "DESede"));
        return cipher;
    }
}
