/*
 * Callers depend on this one method rather than on any particular decoder.
 */
package base64

/** Decodes Base64 text into bytes. */
interface Base64Decoder {

    fun decode(base64String: String): ByteArray
}
