/*
 * Room row holding the last stored Play update check result: status, offered version code and
 * staleness in days.
 */
package com.zenberel.delivery.client.model.auto_update.auto_update_provder.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UpdateInfo(
  @PrimaryKey var id: Long,
  val status: UpdateStatus,
  val newVersionCode: Int?,
  val newVersionStalenessDays: Int
)
