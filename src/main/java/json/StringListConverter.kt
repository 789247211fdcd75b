/*
 * Converts string lists to and from JSON array text.
 */
package json

import org.json.JSONArray
import org.json.JSONException

/** Stores a list of strings as a JSON array string (Room columns of string lists). */
class StringListConverter {
    fun encode(list: List<String>): String = JSONArray(list).toString()

    @Throws(JSONException::class)
    fun decode(json: String): List<String> {
        val array = JSONArray(json)
        // Malformed text throws JSONException; "[]" gives an empty list.
        return List(array.length()) { array.getString(it) }
    }
}
