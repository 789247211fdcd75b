/*
 * Describes an update the app should prompt for: why it is needed and whether the user may skip
 * it.
 */
package com.zenberel.delivery.client.model.auto_update.auto_update_provder.local

data class PendingUpdate(
  val cause: Cause,
  val necessity: Necessity
) {

  enum class Cause {
    INVALID_API_VERSION_ERROR,
    LOWER_THAN_CRITICAL_MIN_VERSION,
    NEWER_APP_VERSION_AVAILABLE
  }

  enum class Necessity {
    OPTIONAL,
    REQUIRED
  }

}
