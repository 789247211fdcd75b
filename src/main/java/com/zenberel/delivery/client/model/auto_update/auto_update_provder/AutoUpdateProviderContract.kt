/*
 * Splits update checking into a NetworkResource of UpdateInfo, a nullable PendingUpdate, the
 * version string and reset. observeUpdate is the Completable that recomputes what getPendingUpdate
 * returns.
 */
package com.zenberel.delivery.client.model.auto_update.auto_update_provder

import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.PendingUpdate
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfo
import io.reactivex.Completable
import ru.mibetec.base.model.base.NetworkResource

/**
 * Tells whether the app must or may be updated, from the server config and Google Play.
 */
interface AutoUpdateProviderContract {

    fun getNetworkResource(): NetworkResource<UpdateInfo>

    fun getPendingUpdate(): PendingUpdate?

    fun getVersion(): String

    /** Recomputes the pending update. */
    fun observeUpdate(): Completable

    fun reset()
}
