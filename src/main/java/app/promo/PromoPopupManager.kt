/*
 * Chooses at most one promo popup, referral program or subscription plan, for a signed-in user and
 * records what was shown. getNextPopup reads per-type display counts, last-shown dates and visited
 * flags from storage and checks them against URLs and limits from the app config. markShown and
 * markSectionVisited write those same keys, so later checks see their effect.
 */
package app.promo

import android.webkit.URLUtil
import com.talledor.base.jsonstorage.JsonStorage2
import com.zenberel.delivery.client.model.promo.PromoPopupType
import org.joda.time.DateTime
import org.joda.time.Days
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository

class PromoPopupManager(
    private val storage: JsonStorage2,
    private val authProvider: AuthProviderContract,
    private val appConfigProvider: AppConfigRepository
) : PromoPopupRepository {
    companion object

    /**
     * Set on the first getNextPopup call before any other check, so an instance can return a popup
     * only once; later calls return null even if the first call found nothing or the user was not
     * yet signed in.
     */
    private var alreadyChecked = false

    /**
     * Each key is a fixed prefix plus the enum name, for example displayCountREFERRAL_PROGRAM; a
     * missing count reads as 0.
     */
    private fun getDisplayCount(type: PromoPopupType) = storage.getInt("displayCount${type.name}", 0)
    private fun getPreviousDisplayDate(type: PromoPopupType) =
        storage.getStringOrNull("previousDisplayDate${type.name}")?.let { DateTime.parse(it) }

    private fun isSectionVisited(type: PromoPopupType) =
        storage.getBoolean("relativeSectionVisited${type.name}", false)

    override fun getNextPopup(): PromoPopup? {
        if (alreadyChecked) return null
        alreadyChecked = true

        if (!authProvider.isAuthorized()) return null

        // A null or malformed URL makes that popup type ineligible, whatever its stored counters
        // say.
        val referralProgramUrl = appConfigProvider.clientLocal.referralProgramPromoUrl
        val isReferralProgramUrlValid =
            referralProgramUrl != null &&
                    URLUtil.isValidUrl(referralProgramUrl)

        val subscriptionPlanUrl = appConfigProvider.clientLocal.subscriptionPlanPromoUrl
        val isSubscriptionPlanUrlValid =
            subscriptionPlanUrl != null &&
                    URLUtil.isValidUrl(subscriptionPlanUrl)

        val referralProgramPreviousTime = getPreviousDisplayDate(PromoPopupType.REFERRAL_PROGRAM)
        val subscriptionPlanPreviousTime = getPreviousDisplayDate(PromoPopupType.SUBSCRIPTION_PLAN)
        // The most recent display of either popup
        val previousTime =
            if (
                referralProgramPreviousTime != null &&
                subscriptionPlanPreviousTime != null
            ) {
                if (referralProgramPreviousTime.isAfter(subscriptionPlanPreviousTime)) referralProgramPreviousTime
                else subscriptionPlanPreviousTime
            } else referralProgramPreviousTime ?: subscriptionPlanPreviousTime

        // One interval covers both types, so a recent display of either blocks both.
        // Days.daysBetween counts whole days: with an interval of 7, a popup shown 6 days and 23
        // hours ago gives 6, and nothing is offered.
        val isTimeToDisplay = previousTime == null ||
                Days.daysBetween(
                    previousTime,
                    DateTime.now()
                ).days >= appConfigProvider.clientLocal.promoPopupDisplayIntervalDays

        val isMaxPopupCountNotReached =
            getDisplayCount(PromoPopupType.REFERRAL_PROGRAM) < appConfigProvider.clientLocal.promoPopupMaxDisplayCount
        val referralPopup =
            if (isReferralProgramUrlValid &&
                isMaxPopupCountNotReached &&
                isTimeToDisplay &&
                !isSectionVisited(PromoPopupType.REFERRAL_PROGRAM)
            ) {
                // With a maximum of 3 and a stored count of 2, the popup is marked final; after
                // markShown raises the count to 3, the limit check excludes it.
                PromoPopup(
                    type = PromoPopupType.REFERRAL_PROGRAM,
                    isFinalDisplay = getDisplayCount(PromoPopupType.REFERRAL_PROGRAM) ==
                            appConfigProvider.clientLocal.promoPopupMaxDisplayCount - 1,
                    url = referralProgramUrl
                )
            } else null

        val isSubscriptionPlanMaxPopupCountNotReached =
            getDisplayCount(PromoPopupType.SUBSCRIPTION_PLAN) <
                    appConfigProvider.clientLocal.promoPopupMaxDisplayCount
        val subscriptionPlanPopup =
            if (
                isSubscriptionPlanUrlValid &&
                isSubscriptionPlanMaxPopupCountNotReached &&
                isTimeToDisplay &&
                !isSectionVisited(PromoPopupType.SUBSCRIPTION_PLAN)
            ) {
                PromoPopup(
                    type = PromoPopupType.SUBSCRIPTION_PLAN,
                    isFinalDisplay = getDisplayCount(PromoPopupType.SUBSCRIPTION_PLAN) ==
                            appConfigProvider.clientLocal.promoPopupMaxDisplayCount - 1,
                    url = subscriptionPlanUrl
                )
            } else null

        // When both types qualify, the one shown fewer times wins, and a tie goes to the
        // subscription plan. Counts of 1 for referral and 2 for subscription pick referral; 2 and
        // 2 pick the subscription plan.
        return when {
            referralPopup != null && subscriptionPlanPopup != null ->
                if (
                    getDisplayCount(PromoPopupType.SUBSCRIPTION_PLAN) >
                    getDisplayCount(PromoPopupType.REFERRAL_PROGRAM)
                ) referralPopup
                else subscriptionPlanPopup
            referralPopup == null -> subscriptionPlanPopup
            subscriptionPlanPopup == null -> referralPopup
            else -> null
        }
    }

    /**
     * Stores the current time as a DateTime string, which getPreviousDisplayDate parses back, and
     * increments that type's display count.
     */
    override fun markShown(popup: PromoPopup) {
        storage.putString(
            "previousDisplayDate${popup.type.name}",
            DateTime.now().toString()
        )
        storage.putInt("displayCount${popup.type.name}", getDisplayCount(popup.type) + 1)
    }

    /**
     * Nothing here clears this flag, so once it is set getNextPopup no longer offers this type.
     */
    override fun markSectionVisited(popup: PromoPopup) {
        storage.putBoolean(
            "relativeSectionVisited${popup.type.name}",
            true
        )
    }
}
