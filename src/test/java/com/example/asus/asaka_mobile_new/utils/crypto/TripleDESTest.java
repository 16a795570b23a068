/*
 * Round-trips a small JSON body through TripleDES, with keys made by Digest.getDigest from short
 * strings. Encrypting and decrypting with the same key must give back the same bytes. Decrypting
 * with another key must not, whether it yields different bytes or throws a
 * GeneralSecurityException.
 */
package com.example.asus.asaka_mobile_new.utils.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import org.junit.Test;

public class TripleDESTest {

    private final TripleDES tripleDES = TripleDES.getInstance();
    private final byte[] plain = "{\"phone_number\":\"998901234567\"}".getBytes(StandardCharsets.UTF_8);

    @Test
    public void decryptWithTheSameDigestKeyGivesThePlainTextBack() throws Exception {
        byte[] key = Digest.getDigest("12345".getBytes());
        assertArrayEquals(plain, tripleDES.decrypt(tripleDES.encrypt(plain, key), key));
    }

    @Test
    public void decryptWithAnotherKeyDoesNotGiveThePlainText() throws Exception {
        byte[] cipher = tripleDES.encrypt(plain, Digest.getDigest("12345".getBytes()));
        try {
            // With a wrong key, decryption may fail outright instead of returning different bytes;
            // the catch counts that as a pass as well.
            assertFalse(Arrays.equals(plain, tripleDES.decrypt(cipher, Digest.getDigest("12346".getBytes()))));
        } catch (GeneralSecurityException expected) {
        }
    }
}
