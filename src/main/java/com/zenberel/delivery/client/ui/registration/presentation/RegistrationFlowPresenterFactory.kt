/*
 * Builds a RegistrationFlowPresenter for a given fragment. It takes the router from the fragment's
 * Cicerone and the initial phone, custom title and subtitle from the fragment's properties, and
 * passes the remaining dependencies straight through.
 */
package com.zenberel.delivery.client.ui.registration.presentation

import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.AuthSession
import ru.mibetec.client.model.auth.local.LocalAuthStore
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.survey.SurveyRepository
import localization.StringProvider
import app.ui.FragmentRouterResolver

class RegistrationFlowPresenterFactory : FragmentRouterResolver() {

    fun createPresenter(
        fragment: RegistrationFlowFragment,
        screenFactory: RegistrationFlowStreams,
        authProvider: AuthProviderContract,
        credentialsStorage: LocalAuthStore,
        appConfigProvider: AppConfigRepository,
        firebaseConfigProvider: FirebaseConfigProviderContract,
        surveyProvider: SurveyRepository,
        otpRetriever: AuthSession,
        strings: StringProvider
    ): RegistrationFlowPresenter {
        // Arguments are positional, and the constructor's order differs from this method's
        // parameters. For example, otpRetriever comes second, and firebaseConfigProvider comes
        // before appConfigProvider, so keep the two lists aligned when editing.
        return RegistrationFlowPresenter(
            fragment.getCicerone().router,
            otpRetriever,
            screenFactory,
            authProvider,
            firebaseConfigProvider,
            appConfigProvider,
            surveyProvider,
            credentialsStorage,
            strings,
            fragment.initialPhone,
            fragment.customTitle,
            fragment.customSubtitle
        )
    }
}
