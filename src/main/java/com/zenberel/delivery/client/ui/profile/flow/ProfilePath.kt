/*
 * Maps deep links to profile destinations. fromLink drops everything up to the first "app-links"
 * and any leading slashes, then needs an exact match with a link. For example,
 * "x/app-links//profile/top-up" gives TopUp, while a blank, null or unmatched link gives Root.
 */
package com.zenberel.delivery.client.ui.profile.flow

sealed class ProfilePath(val link: String) {
    object Root : ProfilePath("profile")
    object NotificationCenter : ProfilePath("profile/notification-center")
    object ReferralProgram : ProfilePath("profile/referral-program")
    object SubscriptionPlan : ProfilePath("profile/subscription-plan")
    object TopUp : ProfilePath("profile/top-up")

    companion object {
        fun fromLink(link: String?): ProfilePath {
            if (link.isNullOrBlank()) return Root
            val path = link.substringAfter("app-links").trimStart('/')
            return ProfilePath::class.sealedSubclasses
                .firstNotNullOfOrNull { it.objectInstance?.takeIf { path == it.link } }
                ?: Root
        }
    }
}
