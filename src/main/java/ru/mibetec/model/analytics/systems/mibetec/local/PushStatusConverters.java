/*
 * Maps PushStatus.Status to and from its enum name and keeps null as null; valueOf throws on an
 * unknown name.
 */
package ru.mibetec.model.analytics.systems.mibetec.local;

public final class PushStatusConverters {

    public final PushStatus.Status toStatus(String value) {
        return value == null ? null : PushStatus.Status.valueOf(value);
    }

    public final String fromStatus(PushStatus.Status value) {
        return value != null ? value.name() : null;
    }
}
