/*
 * Feeds ApiErrorResponse raw HTTP bodies and local errors, then checks how the server's envelope
 * turns into isSuccessful, errors, parameterErrors and session.
 */
package api

import com.zenberel.delivery.client.api.Error
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.mibetec.client.model.shared.ParameterError

class ApiErrorResponseTest {

    @Test
    fun successfulEnvelopeCarriesTheSession() {
        val response = ApiErrorResponse(200, """{"is_successful":true,"session":"abc","errors":[]}""")

        assertTrue(response.isSuccessful)
        assertEquals("abc", response.session)
        assertTrue(response.errors.isEmpty())
    }

    @Test
    fun failedEnvelopeListsErrorsAndParameterErrorsUnknownLabelsIncluded() {
        val response = ApiErrorResponse(
            400,
            """{"is_successful":false,"errors":["not_logged_in","something_new"],
               "parameter_errors":{"password":["invalid_password_easy"],"rating":["not_nullable","?"]}}"""
        )

        assertFalse(response.isSuccessful)
        // Known labels map to their Error constant and unknown ones to UNEXPECTED_ERROR, and their
        // order is kept.
        assertEquals(listOf(Error.NOT_LOGGED_IN, Error.UNEXPECTED_ERROR), response.errors)
        // Parameter errors from every field merge into one set without field names; the unknown
        // "?" becomes UNKNOWN_PARAMETER_ERROR.
        assertEquals(
            setOf(ParameterError.INVALID_PASSWORD_EASY, ParameterError.NOT_NULLABLE, ParameterError.UNKNOWN_PARAMETER_ERROR),
            response.parameterErrors
        )
        assertNull(response.session)
    }

    @Test
    fun bodyThatIsNoJsonObjectIsAnUnexpectedError() {
        val response = ApiErrorResponse(200, "<html>bad gateway</html>")

        // Status 200 alone does not make a response successful; an unreadable body fails.
        assertFalse(response.isSuccessful)
        assertEquals(listOf(Error.UNEXPECTED_ERROR), response.errors)
    }

    @Test
    fun localFailureCarriesOnlyItsError() {
        // This constructor takes only an Error, with no status or body.
        val response = ApiErrorResponse(Error.NO_CONNECTION)

        assertFalse(response.isSuccessful)
        assertEquals(listOf(Error.NO_CONNECTION), response.errors)
        assertTrue(response.parameterErrors.isEmpty())
    }
}
