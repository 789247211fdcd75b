/*
 * Builds the advertising-info data source, always returning the Android implementation bound to
 * the given context.
 */
package ru.mibetec.client.ui.compose_order

import android.content.Context

import ru.mibetec.model.compose_order.ZenreRixDataSource

class AdvertisingInfoProviderFactory {
    fun createProvider(context: Context): ZenreRixDataSource {
        return AndroidAdvertisingInfoProvider(context)
    }
}
