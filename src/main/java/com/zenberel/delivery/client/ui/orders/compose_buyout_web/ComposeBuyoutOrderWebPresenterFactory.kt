/*
 * Builds a ComposeBuyoutOrderWebPresenter from its eight dependencies. It keeps no state of its
 * own, so each call returns a new presenter.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web

import buyout.ComposeBuyoutOrderWebProvider
import localization.StringProvider
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.compose_order_info.ZenreRixInfoProvider
import ru.mibetec.model.order.OrderRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.survey.SurveyRepository

class ComposeBuyoutOrderWebPresenterFactory {

    fun createPresenter(
        composeBuyoutOrderWebProvider: ComposeBuyoutOrderWebProvider,
        surveyProvider: SurveyRepository,
        appConfigProvider: AppConfigRepository,
        firebaseConfigProvider: FirebaseConfigProviderContract,
        strings: StringProvider,
        authProvider: AuthProviderContract,
        orderProvider: OrderRepository,
        zenreRixInfoProvider: ZenreRixInfoProvider,
    ): ComposeBuyoutOrderWebPresenter {
        // Arguments are passed by position in the constructor's order, which differs from this
        // method's parameter order because authProvider is second there. A reordering in either
        // list must be matched in this call.
        return ComposeBuyoutOrderWebPresenter(
            composeBuyoutOrderWebProvider,
            authProvider,
            surveyProvider,
            appConfigProvider,
            firebaseConfigProvider,
            strings,
            orderProvider,
            zenreRixInfoProvider
        )
    }
}
