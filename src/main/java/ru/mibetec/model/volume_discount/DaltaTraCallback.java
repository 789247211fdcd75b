/*
 * Callback with a refresh action and a check for whether it is active.
 */
package ru.mibetec.model.volume_discount;

public interface DaltaTraCallback {
  void refresh();

  boolean isActive();
}
