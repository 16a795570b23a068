package com.example.asus.asaka_mobile_new.utils.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Key material for TripleDES: the MD5 digest (16 bytes) of the given bytes. The bank server derives
 * the same keys from the same inputs (the handshake constant, rand, K + rand, SMS code, PIN).
 */
public class Digest {

    public static byte[] getDigest(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
