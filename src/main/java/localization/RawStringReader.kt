/*
 * Contract for loading a raw resource's whole content as one String.
 */
package localization

/** Reads a raw resource file as text. */
interface RawStringReader {

    fun readRawString(resourceId: Int): String
}
