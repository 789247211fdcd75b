/*
 * Drives the legend view: on first attach it sends every marker type from RecipientPointMapItems
 * plus localized hint, title and footer texts, and close leaves the screen through the injected
 * router.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.legend

import app.resources.StringResIds
import com.github.terrakok.cicerone.Router
import com.zenberel.delivery.client.ui.recipient_point_detail.map.RecipientPointMapItems
import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyPresenter

class DetailRecipientPointLegendPresenter(
    private val router: Router,
    private val strings: StringProvider,
    private val coordinator: DetailRecipientPointLegendCoordinator
) : BaseMoxyPresenter<DetailRecipientPointLegendView>() {

    private val legendMapper = RecipientPointMapItems(strings)

    /**
     * Moxy calls this once per presenter rather than on every view attach, so the legend content
     * and texts are sent a single time.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.showLegendItems(legendMapper.allMarkerTypes())

        viewState.setHint(
            strings.getString(StringResIds.REC_POINT_DETAIL_LEGEND_HINT)
        )
        viewState.setTitle(
            strings.getString(StringResIds.REC_POINT_DETAIL_LEGEND_TITLE)
        )
        viewState.setFooterHint(
            strings.getString(StringResIds.REC_POINT_DETAIL_LEGEND_FOOTER)
        )
    }

    fun close() {
        router.exit()
    }
}
