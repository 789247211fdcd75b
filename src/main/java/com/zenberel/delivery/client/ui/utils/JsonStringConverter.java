/*
 * Converts values read from org.json objects into strings: null and JSONObject.NULL give null,
 * strings pass through, numbers use toString, and any other type throws ClassCastException.
 */
package com.zenberel.delivery.client.ui.utils;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

public abstract class JsonStringConverter {

    private static final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd hh:ss");

    public static final String asString(final Object value) {
        if (value == null) return null;
        if (value.equals(JSONObject.NULL)) return null;
        if (value instanceof String) return (String) value;
        if (value instanceof Number) return ((Number)value).toString();
        throw new ClassCastException("Cannot parse string from " + value.getClass().toString());
    }

}
