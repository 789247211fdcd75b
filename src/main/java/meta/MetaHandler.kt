/*
 * Pulls server_datetime out of a response's meta block and saves it to ServerTimeStore.
 */
package meta

import com.google.gson.JsonElement
import org.joda.time.DateTime
import servertime.ServerTimeStore

/**
 * Reads the "meta" block that the legacy API client ([com.zenberel.delivery.client.api.Api])
 * gets with a successful response. The server time found there is kept in [ServerTimeStore], as
 * the Retrofit calls keep the envelope's server_datetime.
 */
object MetaHandler {

    fun handle(meta: JsonElement) {
        // A meta that is not an object, such as JSON null, is ignored.
        if (!meta.isJsonObject) return
        val serverDatetime = meta.asJsonObject.get("server_datetime")
        // A missing or non-primitive value is ignored too, leaving the stored time.
        if (serverDatetime == null || !serverDatetime.isJsonPrimitive) return
        try {
            ServerTimeStore.save(DateTime.parse(serverDatetime.asString))
        } catch (ignored: IllegalArgumentException) {
            // An unparsable time leaves the stored one as it was.
        }
    }
}
