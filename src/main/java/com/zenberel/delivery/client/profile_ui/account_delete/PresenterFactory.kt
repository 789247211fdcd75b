/*
 * Builds the flow presenter on the router of the fragment's own Cicerone, so the flow's screens
 * navigate inside that fragment and not in the activity's navigation.
 */
package com.zenberel.delivery.client.profile_ui.account_delete

import localization.StringProvider
import ru.mibetec.client.model.auth.AuthProviderContract
import app.ui.FragmentRouterResolver

class PresenterFactory : FragmentRouterResolver() {
    fun createPresenter(
        fragment: DeleteAccountFlowFragment,
        screenFactory: DeleteAccountFlowFactory,
        strings: StringProvider,
        authProviderContract: AuthProviderContract
    ): DeleteAccountFlowPresenter {
        return DeleteAccountFlowPresenter(
            fragment.getCicerone().router,
            strings,
            screenFactory,
            authProviderContract
        )
    }
}
