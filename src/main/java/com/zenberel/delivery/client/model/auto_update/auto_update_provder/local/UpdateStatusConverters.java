/*
 * Converts UpdateStatus to its text name and back, passing null through unchanged both ways; text
 * matching no constant makes valueOf throw IllegalArgumentException.
 */
package com.zenberel.delivery.client.model.auto_update.auto_update_provder.local;

public final class UpdateStatusConverters {

    public final String convertToString(UpdateStatus value) {
        return value != null ? value.toString() : null;
    }

    public final UpdateStatus convertToStatus(String value) {
        return value == null ? null : UpdateStatus.valueOf(value);
    }
}
