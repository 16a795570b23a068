package com.example.asus.asaka_mobile_new.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import org.junit.Test;

public class MBMessageTest {

    private static MBMessage roundTrip(byte[] body) throws Exception {
        byte[] frame = new MBMessage((byte) 7, MBMessage.VERSION50, body).toByteArray();
        MBMessage read = new MBMessage();
        read.fromInputStream(new ByteArrayInputStream(frame));
        assertEquals(7, read.getId());
        assertEquals(MBMessage.VERSION50, read.getVersion());
        return read;
    }

    @Test
    public void frameReadsBackItsIdVersionAndBody() throws Exception {
        byte[] body = "{\"phone\":\"+998901234567\"}".getBytes("UTF-8");
        MBMessage read = roundTrip(body);
        assertEquals(body.length, read.getBodyLength());
        assertArrayEquals(body, read.getBody());
    }

    @Test
    public void bodyOver32KiBKeepsItsLength() throws Exception {
        byte[] body = new byte[40_000];
        Arrays.fill(body, (byte) 'x');
        MBMessage read = roundTrip(body);
        assertEquals(40_000, read.getBodyLength());
        assertArrayEquals(body, read.getBody());
    }
}
