/*
 * Dismissals and disabling are plain calls, while the show decision comes back asynchronously as a
 * Single.
 */
package app.renralio

import io.reactivex.Single

/**
 * Decides whether the order form shows the surge pricing popup, counting how often the user
 * dismissed it.
 */
interface SurgePricingProvider {

    fun onSurgePopupDismissed()

    fun disableSurgePopup()

    fun shouldShowSurgePopup(): Single<Boolean>
}
