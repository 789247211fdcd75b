/*
 * Exposes one constant ByteString, decoded from hex once when the class loads and returned by a
 * static getter.
 */
package app.bytes;

import okio.ByteString;

public abstract class ByteStrings {
    private static final ByteString marker = ByteString.decodeHex("000000ffff");

    public static final ByteString getMarker() {
        return marker;
    }
}
