/*
 * Builds the order details presenter from injected services plus two collaborators found in the
 * fragment hierarchy. findParent walks up from the details fragment through its parent fragments,
 * checking each one's presenter and then the fragment itself, and falls back to the activity. The
 * first match for the requested type wins. createFlowProvider separately supplies the mapper for
 * the flow items.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details

import androidx.fragment.app.Fragment
import app.phone.CountryProvider2
import clipboard.ClipboardProvider
import com.zenberel.delivery.client.model.document.DocumentDownloader
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailOrderFlowItemMapper
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DownloadDocumentsMapper
import currency.CurrencyFormatProvider
import localization.StringProvider
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.order.OrderRepository
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.vehicle_type.VehicleTypeRepository
import time.Clock

/**
 * Dagger module for the order details page: the order router and the progress view are taken from
 * the enclosing flow (a parent fragment or its presenter), as DetailOrderMapV2FlowPresenterFactory does.
 */
class DetailOrderV2PresenterFactory {
    /**
     * Arguments go by position. Unlike this parameter list, orders comes right after appConfig and
     * country comes before clipboard, so any change must follow the order of the presenter's
     * constructor. fullscreenMode is read once, when the presenter is built.
     */
    fun createPresenter(
        fragment: DetailOrderV2Fragment,
        strings: StringProvider,
        dateFormatter: DateFormatter2,
        appConfig: AppConfigRepository,
        clipboard: ClipboardProvider,
        country: CountryProvider2,
        vehicleTypes: VehicleTypeRepository,
        currencyFormat: CurrencyFormatProvider,
        documents: DocumentDownloader,
        clock: Clock,
        regions: RegionRepository,
        orders: OrderRepository,
    ): DetailOrderV2Presenter = DetailOrderV2Presenter(
        findParent(fragment, DetailOrderV2Router::class.java),
        findParent(fragment, DetailOrderV2ProgressView::class.java),
        strings,
        dateFormatter,
        appConfig,
        orders,
        country,
        clipboard,
        vehicleTypes,
        fragment.fullscreenMode,
        currencyFormat,
        documents,
        clock,
        regions,
    )

    fun createFlowProvider(strings: StringProvider): DownloadDocumentsMapper = DetailOrderFlowItemMapper(strings)

    // The nearest parent fragment (or its presenter), else the activity, that is a T.
    private fun <T> findParent(fragment: Fragment, type: Class<T>): T {
        // The walk starts at the parent, so the details fragment itself is never checked. On a
        // detached fragment, both parentFragment and activity are null, and the lookup throws.
        var parent: Fragment? = fragment.parentFragment
        while (parent != null) {
            val presenter = when (parent) {
                is BaseMoxyFragment<*> -> parent.presenter
                is BaseMoxyBottomPanelFlowFragment<*> -> parent.presenter
                else -> null
            }
            // At each level the presenter is tried before its fragment, and a null presenter fails
            // isInstance and is skipped. For example, if the parent is a BaseMoxyFragment whose
            // presenter implements DetailOrderV2Router, that presenter is returned even when an
            // outer fragment also matches.
            if (type.isInstance(presenter)) return type.cast(presenter)!!
            if (type.isInstance(parent)) return type.cast(parent)!!
            parent = parent.parentFragment
        }
        val activity = fragment.activity
        // When the activity does not match either, checkNotNull throws IllegalStateException
        // naming both the fragment class and the wanted type.
        return checkNotNull(activity?.takeIf { type.isInstance(it) }?.let { type.cast(it) }) {
            "Fragment ${fragment::class.java.simpleName} has no parent ${type.simpleName}"
        }
    }
}
