/*
 * Fills the error screen once, on first view attach. NO_INTERNET gets its own message, while any
 * other or null error gets the generic one, and the button text is always retry. Back exits the
 * current screen through the router, and retry only asks the coordinator to close.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.error

import com.github.terrakok.cicerone.Router
import localization.StringProvider
import app.resources.StringResIds
import ru.mibetec.base.ui.base.BaseMoxyPresenter

class DetailOrderErrorV2Presenter(
    private val router: Router,
    private val coordinator: DetailOrderErrorV2Actions,
    private val strings: StringProvider,
    private val error: DetailOrderError?
) : BaseMoxyPresenter<DetailOrderErrorV2View>() {
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setErrorMessage(
            when (error) {
                DetailOrderError.NO_INTERNET ->
                    strings.getString(StringResIds.noInternet)

                else                         ->
                    strings.getString(StringResIds.somethingWentWrong)
            }
        )
        viewState.setRetryButtonText(strings.getString(StringResIds.retry))
    }

    fun onBackClick() {
        router.exit()
    }

    fun onRetryClick() {
        coordinator.close()
    }
}
