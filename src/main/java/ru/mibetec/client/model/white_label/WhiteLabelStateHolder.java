/*
 * Declares an isEnabled query and a reset command, both without arguments.
 */
package ru.mibetec.client.model.white_label;

public interface WhiteLabelStateHolder {
    boolean isEnabled();

    void reset();
}
