/*
 * Turns one legacy API call into a result object. The body-parsing constructor fills the success
 * flag, error codes, parameter errors, session and meta, and the other constructor records a
 * single locally made error. The collections start empty and are filled only during construction,
 * and the getters return them directly rather than as copies.
 */
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenberel.delivery.client.api.Error;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.mibetec.client.model.shared.ParameterError;

/**
 * The result of one call of the legacy client ({@link com.zenberel.delivery.client.api.Api}): either
 * the server's JSON envelope (is_successful, errors, parameter_errors, session, meta), or a failure
 * made on this side (no connection, server error, captcha) that carries only its error.
 */
public class ApiErrorResponse {
    private final boolean successful;
    private final List<Error> errors = new ArrayList<>();
    private final Set<ParameterError> parameterErrors = new LinkedHashSet<>();
    private String session;
    private JsonElement meta;
    private String body;

    /**
     * Parses the body the server sent with the given status. A body that is not a JSON object
     * counts as a failed call with UNEXPECTED_ERROR.
     */
    public ApiErrorResponse(int statusCode, String body) {
        this.body = body;
        JsonObject json = null;
        try {
            // A null body skips parsing; malformed text makes JsonParser throw, and the catch
            // treats that the same as an array or primitive body.
            JsonElement parsed = body == null ? null : JsonParser.parseString(body);
            if (parsed != null && parsed.isJsonObject()) {
                json = parsed.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            json = null;
        }
        // Any body that is not a JSON object, e.g. "[]", ends here as unsuccessful with
        // UNEXPECTED_ERROR, leaving session, meta and parameter errors empty.
        if (json == null) {
            successful = false;
            errors.add(Error.UNEXPECTED_ERROR);
            return;
        }
        // A missing is_successful key counts as failure, even when the errors array is empty.
        successful = json.has("is_successful") && json.get("is_successful").getAsBoolean();
        if (json.has("errors") && json.get("errors").isJsonArray()) {
            for (JsonElement error : json.getAsJsonArray("errors")) {
                // Error labels keep the server's order, and each element is read as a string.
                errors.add(Error.fromLabel(error.getAsString()));
            }
        }
        if (json.has("parameter_errors") && json.get("parameter_errors").isJsonObject()) {
            // Codes from all parameters go into one insertion-ordered set without their parameter
            // names, so an equal code under two parameters is kept once; values that are not
            // arrays are skipped.
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("parameter_errors").entrySet()) {
                if (entry.getValue().isJsonArray()) {
                    JsonArray codes = entry.getValue().getAsJsonArray();
                    for (JsonElement code : codes) {
                        parameterErrors.add(ParameterError.fromLabel(code.getAsString()));
                    }
                }
            }
        }
        // An explicit JSON null leaves session null, the same as a missing key.
        if (json.has("session") && !json.get("session").isJsonNull()) {
            session = json.get("session").getAsString();
        }
        if (json.has("meta") && !json.get("meta").isJsonNull()) {
            // meta is kept as a raw, unparsed JsonElement.
            meta = json.get("meta");
        }
    }

    /**
     * A failure found on this side; nothing came from the server.
     */
    public ApiErrorResponse(Error error) {
        this.successful = false;
        this.errors.add(error);
    }

    public boolean isSuccessful() {
        return successful;
    }

    public List<Error> getErrors() {
        return errors;
    }

    public Set<ParameterError> getParameterErrors() {
        return parameterErrors;
    }

    public String getSession() {
        return session;
    }

    public JsonElement getMeta() {
        return meta;
    }

    /**
     * The raw body the server sent; null for a failure made on this side.
     */
    public String getBody() {
        return body;
    }
}
