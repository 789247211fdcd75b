package ru.mibetec.client.model.white_label

import time.Clock
import com.talledor.base.jsonstorage.JsonStorage2
import org.joda.time.DateTime
import org.joda.time.Days
import ru.mibetec.base.storage.dateTimeDelegate
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

/**
 * Holds the White Label promotion visibility.
 *
 * isEnabled - promo is enabled, if [MIN_DELAY_SINCE_LAST_SHOWN] days have passed since the shown date
 * (or promo wasn't shown before), and firebase tells to enable this promo.
 *
 * [reset] remembers the current date as the shown date.
 */
 class WhitelabelPromotionControl(
  private val storage: JsonStorage2,
  private val firebaseConfigProvider: FirebaseConfigProviderContract,
  private val clock: Clock
) : WhiteLabelStateHolder {

  private var whiteLabelPromotionShownDate: DateTime? by storage.dateTimeDelegate(SHOWN_DATE_KEY)

  /**
   * Returns if promotion is due.
   *
   * Promo is due if [MIN_DELAY_SINCE_LAST_SHOWN] is passed since last show, or promo wasn't shown before.
   */
  private fun isPromotionDue(): Boolean {
    val oldTime = whiteLabelPromotionShownDate ?: return true
    // Whole days are counted, so a show at 23:00 followed by a check at 01:00 the next day gives 1
    // day, not 0.
    val newTime = clock.now()
    // With a minimum of 30, the promotion is due again on the 30th full day after the stored date.
    return Days.daysBetween(oldTime, newTime).days >= MIN_DELAY_SINCE_LAST_SHOWN
  }


  /**
   * Returns true, if promotion is due and enabled by firebase.
   */
  override fun isEnabled(): Boolean =
    isPromotionDue() && firebaseConfigProvider.shouldShowWhiteLabelPromotion

  /**
   * Reset the promo date. After this call promotion will not act for at least [MIN_DELAY_SINCE_LAST_SHOWN] days
   */
  override fun reset() {
    // Persisted through storage, so the delay survives app restarts.
    whiteLabelPromotionShownDate = clock.now()
  }

  companion object {

    const val MIN_DELAY_SINCE_LAST_SHOWN = 30
    /**
     * Storage key for the shown date; changing it drops the stored date and makes the promotion
     * due at once.
     */
    const val SHOWN_DATE_KEY = "whiteLabelPromotionShownDate"
  }

}
