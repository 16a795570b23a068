package com.example.asus.asaka_mobile_new.network;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Diffie-Hellman key agreement over BigInteger. The app's one party (getDiffieHellman) uses the
 * 2048-bit MODP group of RFC 3526 with g = 2; the bank server makes a party on the group the app
 * sends. All values travel as decimal text: A = g^a mod p, and after SetKeyB(B), K = B^a mod p.
 */
public class DiffieHellman {

    private static final BigInteger MODP_2048 = new BigInteger(
            "FFFFFFFFFFFFFFFFC90FDAA22168C234C4C6628B80DC1CD129024E088A67CC74020BBEA63B139B22"
            + "514A08798E3404DDEF9519B3CD3A431B302B0A6DF25F14374FE1356D6D51C245E485B576625E7EC6"
            + "F44C42E9A637ED6B0BFF5CB6F406B7EDEE386BFB5A899FA5AE9F24117C4B1FE649286651ECE45B3D"
            + "C2007CB8A163BF0598DA48361C55D39A69163FA8FD24CF5F83655D23DCA3AD961C62F356208552BB"
            + "9ED529077096966D670C354E4ABC9804F1746C08CA18217C32905E462E36CE3BE39E772C180E8603"
            + "9B2783A2EC07A28FB5C55DF06F4C52C9DE2BCBF6955817183995497CEA956AE515D2261898FA0510"
            + "15728E5A8AACAA68FFFFFFFFFFFFFFFF", 16);

    private static DiffieHellman diffieHellman;

    private final BigInteger p;
    private final BigInteger g;
    private final BigInteger secret;
    private final BigInteger keyA;
    private BigInteger keyK;

    /** A party with a fresh 256-bit secret on the group (p, g). */
    public DiffieHellman(BigInteger p, BigInteger g) {
        this.p = p;
        this.g = g;
        this.secret = new BigInteger(256, new SecureRandom()).setBit(255);
        this.keyA = g.modPow(secret, p);
    }

    public static synchronized DiffieHellman getDiffieHellman() {
        if (diffieHellman == null) {
            diffieHellman = new DiffieHellman(MODP_2048, BigInteger.valueOf(2));
        }
        return diffieHellman;
    }

    public String getKeyA() {
        return keyA.toString();
    }

    public String get_p() {
        return p.toString();
    }

    public String get_g() {
        return g.toString();
    }

    public void SetKeyB(String keyB) {
        keyK = new BigInteger(keyB).modPow(secret, p);
    }

    public String getKeyK() {
        return keyK.toString();
    }
}
