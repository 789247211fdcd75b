/*
 * Chooses and drives the screens of the profile flow. On attach it reads the current
 * authorization, then follows the session stream until detach. Each value is written to
 * isAuthorized, whose delegate sets the router's root to the authorized or unauthorized profile
 * screen when the value changes. onProfilePath opens extra screens only for authorized users and
 * only when the config allows them. The state is a fixed singleton and Effect has no subtypes, so
 * all output goes through the router.
 */
package com.zenberel.delivery.client.ui.profile.flow

import android.webkit.URLUtil
import com.talledor.base.mvvm.ViewModel
import com.zenberel.delivery.client.ui.profile.authorized.ProfileScreen
import com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfileFragmentFactory
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.rx2.asFlow
import localization.StringProvider
import com.github.terrakok.cicerone.Router
import app.resources.StringResIds
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository

class ProfileFlowViewModel(
    private val innerRouter: Router,
    private val authProvider: AuthProviderContract,
    private val appConfigProvider: AppConfigRepository,
    private val screenFactory: ProfileFlowRouter,
    private val strings: StringProvider
) : ViewModel<ProfileFlowSingleton, ProfileFlowViewModel.Effect>() {

    override fun createInitialState(): ProfileFlowSingleton = ProfileFlowSingleton.INSTANCE

    /**
     * Starts as null, so the first real value always sets a root screen. A later write of the same
     * value leaves the back stack alone.
     */
    private var isAuthorized: Boolean? by AuthorizedDelegate(null, this)

    /**
     * Renames the JVM method so it does not clash with the setter generated for the isAuthorized
     * property.
     */
    @JvmName("updateAuthorized")
    private fun setAuthorized(value: Boolean?) {
        isAuthorized = value
    }

    private fun applyAuthorized(isAuthorized: Boolean) {
        if (isAuthorized) {
            innerRouter.newRootScreen(ProfileScreen())
        } else {
            innerRouter.newRootScreen(UnauthorizedProfileFragmentFactory())
        }
    }

    fun onProfilePath(profilePath: ProfilePath) {
        // When the user is not authorized, the path is dropped rather than kept for later.
        if (!authProvider.isAuthorized()) return

        when (profilePath) {
            ProfilePath.NotificationCenter -> {
                if (appConfigProvider.getClientLocal().isNotificationCenterEnabled()) {
                    innerRouter.navigateTo(screenFactory.createOrdersScreen())
                }
            }

            ProfilePath.ReferralProgram -> {
                // A missing or invalid URL ends the call with no navigation.
                val url = appConfigProvider.getClientLocal().getReferralProgramPromoUrl()
                    ?.takeIf { URLUtil.isValidUrl(it) } ?: return
                innerRouter.navigateTo(
                    screenFactory.createSettingsScreen(
                        url,
                        strings.getString(StringResIds.referralProgramTitle),
                    )
                )
            }

            ProfilePath.Root -> Unit
            // createHelpScreen takes the title first and the url second, which is the reverse of
            // createSettingsScreen above.
            ProfilePath.SubscriptionPlan -> {
                val url = appConfigProvider.getClientLocal().getSubscriptionPlanPromoUrl()
                    ?.takeIf { URLUtil.isValidUrl(it) } ?: return
                innerRouter.navigateTo(
                    screenFactory.createHelpScreen(
                        strings.getString(StringResIds.subscriptionPlanTitle),
                        url,
                    )
                )
            }

            ProfilePath.TopUp -> {
                // Navigation needs both the client flag and a server-side top-up provider.
                if (
                    appConfigProvider.getClientLocal().isTopUpEnabled() &&
                    appConfigProvider.getServerLocal().topUpBalanceProvider != null
                ) {
                    innerRouter.navigateTo(screenFactory.createProfileScreen())
                }
            }
        }
    }

    override fun onAttach() {
        super.onAttach()
        setAuthorized(authProvider.isAuthorized())
        launchUntilDetach {
            // A session with a null value counts as signed out.
            authProvider.sessionStatus.asFlow().collect { session ->
                setAuthorized(session.value != null)
            }
        }
    }

    fun goBack() {
        innerRouter.exit()
    }

    sealed interface Effect

    private class AuthorizedDelegate(
        initialValue: Boolean?,
        private val model: ProfileFlowViewModel
    ) : ObservableProperty<Boolean?>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean?, newValue: Boolean?) {
            if (newValue != null && oldValue != newValue) model.applyAuthorized(newValue)
        }
    }
}
