/*
 * Runs a Diffie-Hellman exchange in memory. A server built from the app's p and g swaps public
 * values with the app, and both sides must derive the same key K although their public values
 * differ.
 */
package com.example.asus.asaka_mobile_new.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.math.BigInteger;

import org.junit.Test;

public class DiffieHellmanTest {

    @Test
    public void bothPartiesDeriveTheSameKeyFromTheOthersPublicValue() {
        DiffieHellman app = DiffieHellman.getDiffieHellman();
        // p and g cross as strings and are rebuilt as BigInteger, so both sides work in the same
        // group.
        DiffieHellman server = new DiffieHellman(new BigInteger(app.get_p()), new BigInteger(app.get_g()));

        server.SetKeyB(app.getKeyA());
        app.SetKeyB(server.getKeyA());

        assertNotEquals(app.getKeyA(), server.getKeyA());
        assertEquals(app.getKeyK(), server.getKeyK());
    }
}
