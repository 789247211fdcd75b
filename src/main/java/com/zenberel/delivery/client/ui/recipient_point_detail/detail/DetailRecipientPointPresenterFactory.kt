/*
 * Builds the presenter for the recipient point detail view from its fragment and the repositories
 * and formatters passed in. The two findParentCoordinator calls return parent coordinators, one
 * typed as DetailRecipientPointFlowRouter and one as DetailRecipientPointCallback. Both go to the
 * DetailRecipientPointPresenter constructor with the other dependencies and the fragment's
 * fullscreenMode flag.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import clipboard.ClipboardProvider
import localization.StringProvider
import app.phone.CountryProvider2
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.ui.base.findParentCoordinator
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.order.RecipientPointRepository
import ru.mibetec.model.region.RegionRepository
import app.ui.FragmentRouterResolver

class DetailRecipientPointPresenterFactory : FragmentRouterResolver() {
    fun createPresenter(
        fragment: DetailRecipientPointFragment,
        strings: StringProvider,
        dateFormatter: DateFormatter2,
        appConfigProvider: AppConfigRepository,
        clipboardProvider: ClipboardProvider,
        phoneFormatProvider: CountryProvider2,
        regionsProvider: RegionRepository,
        recipientPointProvider: RecipientPointRepository
    ): DetailRecipientPointPresenter {
        // The declared type on each val is what findParentCoordinator is inferred to return, so
        // changing it changes which coordinator is found.
        val detailCoordinator: DetailRecipientPointFlowRouter = fragment.findParentCoordinator()
        val flowCoordinator: DetailRecipientPointCallback = fragment.findParentCoordinator()
        // Arguments are positional, so they follow the presenter constructor's order, not this
        // method's parameter order.
        return DetailRecipientPointPresenter(
            detailCoordinator,
            flowCoordinator,
            strings,
            recipientPointProvider,
            dateFormatter,
            appConfigProvider,
            phoneFormatProvider,
            clipboardProvider, fragment.fullscreenMode,
            regionsProvider
        )
    }
}
