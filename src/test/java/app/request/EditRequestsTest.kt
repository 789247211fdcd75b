/*
 * Serializes the profile, white-label and email edit requests with a default Gson and reads each
 * result back as a JsonObject, checking the field names and values the server receives. A default
 * Gson leaves null fields out of its output, which is what the absence checks rely on.
 */
package app.request

import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import ru.mibetec.client.model.auth.local.EmailEditParams
import ru.mibetec.client.model.auth.local.ProfileEditParams
import ru.mibetec.client.model.auth.local.WhiteLabelEditParams

class EditRequestsTest {

    private val gson = Gson()

    /**
     * Parsing the JSON into a tree lets the test compare fields by name, whatever order Gson
     * writes them in.
     */
    private fun json(request: Any) = JsonParser.parseString(gson.toJson(request)).asJsonObject

    @Test
    fun profileEditRequestSendsTheParamsUnderTheServerNames() {
        // The params are given in order: first name, surname, a null middle name, phone and email.
        val body = json(ProfileEditRequest(ProfileEditParams("Anna", "Ivanova", null, "79001234567", "a@b.c")))

        assertEquals("Anna", body["user_name"].asString)
        assertEquals("Ivanova", body["user_surname"].asString)
        assertEquals("79001234567", body["phone"].asString)
        assertEquals("a@b.c", body["email"].asString)
        // Null fields, including the sender name the params never carry, are left out of the body.
        assertFalse(body.has("user_middlename"))
        assertFalse(body.has("sender_name_for_recipients"))
    }

    @Test
    fun whiteLabelAndEmailRequestsCarryTheirParams() {
        val whiteLabel = json(WhiteLabelEditRequest(WhiteLabelEditParams("Shop", false)))
        // The params' name is sent as sender_name_for_recipients and their flag as
        // are_order_settings_confirmed.
        assertEquals("Shop", whiteLabel["sender_name_for_recipients"].asString)
        assertEquals(false, whiteLabel["are_order_settings_confirmed"].asBoolean)
        // A request built without params still sends are_order_settings_confirmed, set to true.
        assertEquals(true, json(WhiteLabelEditRequest())["are_order_settings_confirmed"].asBoolean)

        assertEquals("new@b.c", json(EmailEditRequest(EmailEditParams("new@b.c")))["email"].asString)
    }
}
