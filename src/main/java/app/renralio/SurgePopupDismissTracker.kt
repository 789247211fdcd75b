/*
 * Decides whether the surge popup may show from a stored dismissal count and an in-memory disable
 * flag. Dismissals increment the count on the IO scheduler, where the check also runs inside a
 * Single.
 */
package app.renralio

import com.talledor.base.jsonstorage.JsonStorage2
import com.talledor.base.jsonstorage.intPreference
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

class SurgePopupDismissTracker(
    private val storage: JsonStorage2
) : SurgePricingProvider {

    /**
     * Stored in the section under its key, starting at 0.
     */
    private var surgePopupDismissCount by storage.intPreference("surgePopupDismissCount", 0)
    /**
     * Kept only in memory, so it resets with each new tracker.
     */
    private var disabled = false

    override fun onSurgePopupDismissed() {
        Schedulers.io().scheduleDirect {
            incrementDismissCount()
        }
    }

    override fun disableSurgePopup() {
        disabled = true
    }

    override fun shouldShowSurgePopup(): Single<Boolean> {
        return Single.fromCallable { 
            canShowSurgePopup() 
        }.subscribeOn(Schedulers.io())
    }

    // Hidden once disabled or after two dismissals.
    private fun canShowSurgePopup(): Boolean {
        if (disabled) return false
        if (surgePopupDismissCount >= 2) return false
        return true
    }

    private fun incrementDismissCount() {
        val count = surgePopupDismissCount
        surgePopupDismissCount = count + 1
    }
}
