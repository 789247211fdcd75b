/*
 * Reads an InputStream to its end as a UTF-8 string, for use by the API client.
 */
package com.zenberel.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stream helpers of the legacy API client.
 */
public final class StreamUtils {

    private StreamUtils() {
    }

    /**
     * Reads the stream to its end as UTF-8 text and closes it. A null stream (such as the error
     * stream of a connection that has none) gives null.
     */
    public static String readString(InputStream stream) throws IOException {
        if (stream == null) {
            return null;
        }
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            // Bytes are collected before decoding, so a multi-byte character split across two
            // 8192-byte reads still decodes correctly.
            byte[] chunk = new byte[8192];
            int read;
            while ((read = stream.read(chunk)) != -1) {
                buffer.write(chunk, 0, read);
            }
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // The stream is closed even when a read throws, and an IOException from read or close
            // reaches the caller.
            stream.close();
        }
    }
}
