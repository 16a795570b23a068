/*
 * Converts text to gzip-compressed bytes and back, encoding and decoding the text as UTF-8.
 */
package com.example.asus.asaka_mobile_new.utils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class Gzip {
    public static byte[] compress(String text) throws IOException {
        // The initial size is only a hint, and the buffer grows as needed.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(text.length());

        GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
        gzipOutputStream.write(text.getBytes("UTF-8"));
        // Closing the gzip stream finishes compression and writes the trailer, so the bytes must
        // be read only after this.
        gzipOutputStream.close();

        byte[] compressed = outputStream.toByteArray();
        outputStream.close();

        return compressed;
    }

    public static String decompress(byte[] compressed) throws IOException {
        ByteArrayInputStream inputStream = new ByteArrayInputStream(compressed);
        GZIPInputStream gzipInputStream = new GZIPInputStream(inputStream);
        BufferedReader bf = new BufferedReader(new InputStreamReader(gzipInputStream, "UTF-8"));
        StringBuilder sb = new StringBuilder();
        String line;
        // readLine drops line terminators, so newlines in the original text are not kept: "a\nb"
        // comes back as "ab".
        while ((line = bf.readLine()) != null) {
            sb.append(line);
        }

        bf.close();
        gzipInputStream.close();
        inputStream.close();

        return sb.toString();
    }
}
