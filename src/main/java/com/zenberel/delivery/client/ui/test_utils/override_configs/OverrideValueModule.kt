/*
 * Builds the presenter from the fragment's fields, which newInstance must have set first, or the
 * !! calls throw NullPointerException.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs

import app.ui.FragmentRouterResolver
import com.github.terrakok.cicerone.Router
import app.storage.PreferenceStore

class OverrideValueModule : FragmentRouterResolver() {

    fun createPresenter(
        fragment: OverrideValueFragment,
        fieldStorage: PreferenceStore,
        router: Router
    ) = OverrideValuePresenter(router, fieldStorage, fragment.fieldKey!!, fragment.fieldType!!, fragment.currentValue!!)
}
