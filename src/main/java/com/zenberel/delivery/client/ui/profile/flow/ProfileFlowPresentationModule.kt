/*
 * Supplies a ProfileFlowViewModel for a ProfileFlowFragment through
 * RetainedViewModels.getOrCreate, keyed by the fragment's uniqueId. The lambda builds the model
 * with the router of the fragment's own Cicerone, so the model's navigation targets that
 * fragment's flow.
 */
package com.zenberel.delivery.client.ui.profile.flow

import localization.StringProvider
import app.ui.FragmentRouterResolver
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import retained.RetainedViewModels

class ProfileFlowPresentationModule : FragmentRouterResolver() {

    fun createViewModel(
        fragment: ProfileFlowFragment,
        authProvider: AuthProviderContract,
        appConfigProvider: AppConfigRepository,
        screenFactory: ProfileFlowRouter,
        strings: StringProvider
    ): ProfileFlowViewModel = RetainedViewModels.getOrCreate(fragment.uniqueId) {
        ProfileFlowViewModel(
            fragment.getCicerone().router,
            authProvider,
            appConfigProvider,
            screenFactory,
            strings
        )
    }
}
