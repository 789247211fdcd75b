/*
 * Whether a stored Play check found an installable newer version.
 */
package com.zenberel.delivery.client.model.auto_update.auto_update_provder.local

enum class UpdateStatus {
  NOT_AVAILABLE,
  AVAILABLE
}
