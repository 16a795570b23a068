/*
 * Round-trips a 40 000-byte body through MBMessage. toByteArray writes a frame and fromInputStream
 * reads it back; the id, version, length and bytes must all survive.
 */
package com.example.asus.asaka_mobile_new.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import org.junit.Test;

public class MBMessageTest {

    @Test
    public void bodyOver32KiBKeepsItsLength() throws Exception {
        // 40 000 is above 32 767, the largest signed 16-bit value, so the length must be carried
        // without that limit.
        byte[] body = new byte[40_000];
        Arrays.fill(body, (byte) 'x');
        byte[] frame = new MBMessage((byte) 7, MBMessage.VERSION50, body).toByteArray();
        MBMessage read = new MBMessage();
        read.fromInputStream(new ByteArrayInputStream(frame));
        assertEquals(7, read.getId());
        assertEquals(MBMessage.VERSION50, read.getVersion());
        assertEquals(40_000, read.getBodyLength());
        assertArrayEquals(body, read.getBody());
    }
}
