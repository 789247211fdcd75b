/*
 * Decodes Base64 text into raw bytes using Android's Base64 with DEFAULT flags.
 */
package base64

import android.util.Base64

internal class Base64DecoderImpl : Base64Decoder {
    override fun decode(base64String: String): ByteArray {
        val bytes = base64String.toByteArray()
        return Base64.decode(bytes, Base64.DEFAULT)
    }
}
