/*
 * Declares the auto-update source: its network resource, a pending update, a version string, an
 * update stream of type io.reactivex.a_2, and a reset call.
 */
package com.zenberel.delivery.client.model.auto_update.auto_update_provder;

import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.PendingUpdate;

import ru.mibetec.base.model.base.NetworkResource;

public interface AutoUpdateProvider {

    NetworkResource getNetworkResource();

    PendingUpdate getPendingUpdate();

    String getVersion();

    io.reactivex.a_2 observeUpdate();

    void reset();
}
