/*
 * findState yields null when no row matches both owner fields; NetworkResourceStateDaoImpl writes
 * save with INSERT OR REPLACE.
 */
package app.database.room

import ru.mibetec.base.model.base.RoomNetworkResource

/**
 * Keeps the last successful update of each [RoomNetworkResource] in the RoomNetworkResource table,
 * keyed by the owner class and the owner id.
 */
interface NetworkResourceStateDao {

    fun findState(ownerClassName: String, ownerId: String): RoomNetworkResource.State?

    fun save(state: RoomNetworkResource.State)
}
